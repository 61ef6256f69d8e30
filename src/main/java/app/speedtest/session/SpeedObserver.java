/*
 * Observer for a speed test's Integer stream that keeps nothing. Its constructor ignores the
 * session and every callback body is empty.
 */
package app.speedtest.session;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SpeedObserver implements Observer<Integer> {

    public SpeedObserver(SpeedTestSession session) {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Integer value) {
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onComplete() {
    }
}
