/*
 * ViewModel holding one speed test's shared state: the single ProbeResult that SpeedTestTask
 * mutates and reposts through statusChannel, a meter flag, and the download task.
 */
package app.speedtest.session;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.speed.DownloadSpeedTask;
import app.speed.ProbeResult;

public class SpeedTestSession extends ViewModel {
    /**
     * The same instance is posted on every update, so observers always receive this one object
     * with its latest fields.
     */
    public ProbeResult status = new ProbeResult();
    public MutableLiveData<ProbeResult> statusChannel = new MutableLiveData<ProbeResult>();
    public MutableLiveData<Boolean> enableSpeedMeter = new MutableLiveData<Boolean>();
    public DownloadSpeedTask speedMeter = new DownloadSpeedTask();
}
