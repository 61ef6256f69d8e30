package app.speedtest.session;

import ua531.ua258.ua436_2;
import ua531.ua258.ua531.ua4f9;

public class SpeedObserver implements ua436_2<Integer> {

    public SpeedObserver(SpeedTestSession session) {
    }

    @Override
    public void ꌫ(ua4f9 disposable) {
    }

    @Override
    public void ꓹ(Throwable error) {
    }
}
