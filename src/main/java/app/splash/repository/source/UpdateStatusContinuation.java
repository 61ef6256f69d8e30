/*
 * Coroutine continuation for RemoteDataSource's suspending updateStatus call. On resumption it
 * stores the incoming result, sets the sign bit of label, and re-enters the static updateStatus
 * with itself as the continuation.
 */
package app.splash.repository.source;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jy.wifi.optimization.expert.repository.datasource.RemoteDataSource", f = "RemoteDataSource.kt", l = {75}, m = "updateStatu")
public final class UpdateStatusContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RemoteDataSource remoteDataSource;

    public UpdateStatusContinuation(RemoteDataSource remoteDataSource, Continuation<? super UpdateStatusContinuation> completion) {
        super((Continuation) completion);
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever updateStatus returns, including a suspension marker, goes straight back to the
        // resumer.
        return RemoteDataSource.updateStatus(this.remoteDataSource, null, this);
    }
}
