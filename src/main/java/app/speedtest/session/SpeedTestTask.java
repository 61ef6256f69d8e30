package app.speedtest.session;

import app.speed.PingLatencyTask;

import ua531.ua258.ua32b;
import ua531.ua258.ua4f9;

public class SpeedTestTask implements ua32b<Integer> {
    public final SpeedTestSession session;

    public SpeedTestTask(SpeedTestSession session) {
        super();
        this.session = session;
    }

    public void ꉘ(ua4f9<Integer> emitter) throws Exception {
        int delay = -1;
        session.status.index = 2;
        session.statusChannel.ꔼ(session.status);
        try {
            PingLatencyTask delayThread = new PingLatencyTask(null);
            Thread t = new Thread(delayThread);
            t.start();
            t.join(5000);
            delay = delayThread.latency;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Thread.sleep(1000);

        session.status.index = 3;
        session.status.kind = delay;
        session.statusChannel.ꔼ(session.status);
        Thread.sleep(1000);


        session.status.index = 4;
        session.statusChannel.ꔼ(session.status);
        Thread speedThread = new Thread(session.speedMeter);
        speedThread.start();
        Thread.sleep(1000);
        while (speedThread.isAlive()) {
            long value = session.speedMeter.speedInfo.currentSpeed;
            session.status.index = 5;
            session.status.kind = (int) value;
            session.statusChannel.ꔼ(session.status);
            Thread.sleep(600);
        }
        session.status.index = 6;
        session.status.kind = (int) session.speedMeter.speedInfo.finalSpeed();
        session.statusChannel.ꔼ(session.status);
    }
}
