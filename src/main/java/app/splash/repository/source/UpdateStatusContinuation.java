package app.splash.repository.source;

import ua522.ua5df.ua436_2;
import ua522.ua5df.ua486.ua258.ua27f_2;

@ua27f_2(c = "com.jy.wifi.optimization.expert.repository.datasource.RemoteDataSource", f = "RemoteDataSource.kt", l = {75}, m = "updateStatu")
public final class UpdateStatusContinuation extends ua522.ua5df.ua486.ua258.ua32b {
    public int label;
    public Object result;
    public final RemoteDataSource remoteDataSource;

    public UpdateStatusContinuation(RemoteDataSource remoteDataSource, ua436_2<? super UpdateStatusContinuation> completion) {
        super((ua436_2) completion);
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RemoteDataSource.updateStatus(this.remoteDataSource, null, this);
    }
}
