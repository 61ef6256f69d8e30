/*
 * Runs a speed test as an Observable source, reporting progress through the session's status
 * rather than the emitter. It posts stage 2 while pinging, 3 with the latency, 4 when the download
 * starts, 5 with live speed readings and 6 with the average. The calls sleep and join, so the
 * subscribing thread stays blocked for the whole test.
 */
package app.speedtest.session;

import app.speed.PingLatencyTask;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class SpeedTestTask implements ObservableOnSubscribe<Integer> {
    public final SpeedTestSession session;

    public SpeedTestTask(SpeedTestSession session) {
        super();
        this.session = session;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        // Stays -1 only if starting or joining the ping thread throws; otherwise the ping task's
        // latency field is reported.
        int delay = -1;
        session.status.stage = 2;
        session.statusChannel.postValue(session.status);
        try {
            PingLatencyTask delayThread = new PingLatencyTask(null);
            Thread t = new Thread(delayThread);
            t.start();
            // Waits at most 5000 ms. After a timeout the latency is still read, so stage 3 carries
            // whatever value the ping task held at that moment.
            t.join(5000);
            delay = delayThread.latency;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The status object is mutated in place, so this pause lets the posted stage reach
        // observers on the main thread before its fields change again.
        Thread.sleep(1000);

        session.status.stage = 3;
        session.status.value = delay;
        session.statusChannel.postValue(session.status);
        Thread.sleep(1000);


        session.status.stage = 4;
        session.statusChannel.postValue(session.status);
        Thread speedThread = new Thread(session.speedMeter);
        speedThread.start();
        Thread.sleep(1000);
        // Polls while the download thread runs, posting one reading every 600 ms. The long speed
        // is cast to int, so a value above Integer.MAX_VALUE would wrap.
        while (speedThread.isAlive()) {
            long value = session.speedMeter.speedInfo.speed;
            session.status.stage = 5;
            session.status.value = (int) value;
            session.statusChannel.postValue(session.status);
            Thread.sleep(600);
        }
        // Stage 6 is posted only once the download thread has ended, carrying its average speed
        // cast to int.
        session.status.stage = 6;
        session.status.value = (int) session.speedMeter.speedInfo.avgSpeed;
        session.statusChannel.postValue(session.status);
    }
}
