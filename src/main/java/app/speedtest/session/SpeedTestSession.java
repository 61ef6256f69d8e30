package app.speedtest.session;

import ua27f.ua5f7.ua3c7;
import ua27f.ua5f7.ua5df;

import app.speed.DownloadSpeedTask;
import app.speed.ProbeResult;

public class SpeedTestSession extends ua3c7 {
    public ProbeResult status = new ProbeResult();
    public ua5df<ProbeResult> statusChannel = new ua5df<ProbeResult>();
    public DownloadSpeedTask speedMeter = new DownloadSpeedTask();
}
