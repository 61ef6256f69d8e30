/*
 * Runs a network speed test unless one finished within the last five minutes, in which case it
 * goes straight to FinishActivity. A new run seeds three animated number views, starts a
 * SpeedTestTask on an RxJava io thread and handles the stage updates posted to the shared
 * session's status channel. Stage 3 sets the delay. Stage 5 sets the live speed, the gauge and the
 * running maximum. Stage 6 stores the average, then after 500 ms saves the finish time and opens
 * FinishActivity with from_statu 6. The saved time is what the five-minute check reads on the next
 * launch, and onDestroy drops the delayed step if the activity closes first.
 */
package com.jy.wifi.optimization.expert.ui.netspeed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.jy.wifi.optimization.expert.AA.KK;
import com.jy.wifi.optimization.expert.R;
import com.jy.wifi.optimization.expert.ui.base.BaseActivity;
import com.jy.wifi.optimization.expert.ui.home.FinishActivity;
import com.jy.wifi.optimization.expert.view.NumberAnimTextView;
import com.jy.wifi.optimization.expert.view.SpeedTestView;

import java.util.Date;
import java.util.Objects;

import app.speedtest.session.SpeedObserver;
import app.speedtest.session.SpeedTestSession;
import app.speedtest.session.SpeedTestTask;
import app.speed.SpeedValue;
import app.speed.ProbeResult;
import app.speedtest.model.SpeedResult;
import lib.prefs.core.util.PreferenceHelper;
import app.aaid.preload.CoroutineUtils;

import io.reactivex.Scheduler;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.schedulers.Schedulers;

public final class NetSpeedActivity extends BaseActivity {
    private SpeedTestSession mSpeedViewModel;
    private SpeedResult mSpeedInfo;
    /**
     * Built while the activity is constructed on the main thread, so the delayed step below runs
     * on the UI thread.
     */
    private final Handler handler = new Handler();

    /**
     * Returning true consumes both the down and up events of the back key, so the base class never
     * receives them; all other keys take the normal dispatch path.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The user cannot leave while a test is running.
        // The back key is swallowed on this screen
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        } else return super.dispatchKeyEvent(event);
    }

    @Override
    public int setLayoutId() {
        return R.layout.wywf_activity_net_speed;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Date date = new Date();
        long time = date.getTime();
        // Reads the epoch-millisecond time saved when stage 6 completes below.
        long lastTestTime = PreferenceHelper.getInstance().getLong("net_time");
        // A test run within the last five minutes goes straight to the result page
        if ((time - lastTestTime) < 300000) {
            Intent intent = new Intent(NetSpeedActivity.this, FinishActivity.class);
            intent.putExtra("from_statu", 6);
            startActivity(intent);
            finish();
        } else {
            ((NumberAnimTextView) findViewById(com.jy.wifi.optimization.R.id.tv_nds)).setNumberRange("10", "20");
            ((NumberAnimTextView) findViewById(com.jy.wifi.optimization.R.id.tv_nds)).setDuration(2000);
            ((NumberAnimTextView) findViewById(com.jy.wifi.optimization.R.id.tv_up_speed)).setNumberRange("0.01", "5.00");
            ((NumberAnimTextView) findViewById(com.jy.wifi.optimization.R.id.tv_up_speed)).setDuration(2000);
            ((NumberAnimTextView) findViewById(com.jy.wifi.optimization.R.id.tv_down_speed)).setNumberRange("100", "150");
            ((NumberAnimTextView) findViewById(com.jy.wifi.optimization.R.id.tv_down_speed)).setDuration(2000);

            // ViewModelProvider scopes the session to this activity, so the task, the observer and
            // the status channel below all share this one instance.
            mSpeedViewModel = new ViewModelProvider(this).get(SpeedTestSession.class);
            // Both session fields are set before the task is subscribed, so the task starts from
            // these values.
            this.mSpeedViewModel.enableSpeedMeter.setValue(false);
            this.mSpeedViewModel.status.value = -1;
            SpeedTestTask speedTestTask = new SpeedTestTask(this.mSpeedViewModel);
            // Wrapping the task in ObservableCreate and ObservableSubscribeOn builds the same
            // chain as Observable.create(task).subscribeOn(Schedulers.io()): the task's work runs
            // on an io thread and its emissions go to the SpeedObserver subscribed below.
            ObservableCreate observableCreate = new ObservableCreate<>(speedTestTask);
            Scheduler scheduler = Schedulers.io();
            Objects.requireNonNull(scheduler, "scheduler is null");
            ObservableSubscribeOn subscribeOn = new ObservableSubscribeOn<>(observableCreate, scheduler);
            SpeedObserver speedCallback = new SpeedObserver(this.mSpeedViewModel);
            subscribeOn.subscribe(speedCallback);
            // Collects the delay, maximum and average speed from the stage updates handled below.
            this.mSpeedInfo = new SpeedResult();

            // Each update carries a stage and an integer value; stage 4 and any unlisted stage are
            // ignored.
            this.mSpeedViewModel.statusChannel.observe(this, (ProbeResult data) -> {
                if (data != null) {
                    int status = data.stage;
                    int value = data.value;
                    switch (status) {
                        // Network delay
                        case 3:
                            // A delay of zero or less is shown as 0.00 and stored as -1.
                            if (value > 0) {
                                ((NumberAnimTextView) findViewById(com.jy.wifi.optimization.R.id.tv_nds)).setText("" + value);
                                this.mSpeedInfo.setNetDelay(value);
                            } else {
                                ((NumberAnimTextView) findViewById(com.jy.wifi.optimization.R.id.tv_nds)).setText("0.00");
                                this.mSpeedInfo.setNetDelay(-1);
                            }
                            break;
                        case 4:
                        default:
                            break;
                        // Current speed
                        case 5:
                            // Every branch divides the raw value by 1024; for example, 2048 gives
                            // a SpeedValue of 2.0 and 0 gives 0.0.
                            long speedBytes = value;
                            SpeedValue speedValue;
                            if (speedBytes == 0L) {
                                speedValue = new SpeedValue(0.0D);
                            } else if (speedBytes < 1024L) {
                                speedValue = new SpeedValue((double) speedBytes / (double) 1024);
                            } else if (speedBytes < 1048576L) {
                                speedValue = new SpeedValue((double) speedBytes / (double) 1024);
                            } else {
                                speedValue = new SpeedValue((double) speedBytes / (double) 1024);
                            }

                            ((TextView) findViewById(com.jy.wifi.optimization.R.id.tv_speed)).setText(CoroutineUtils.formatDouble(speedValue.value));
                            ((NumberAnimTextView) findViewById(com.jy.wifi.optimization.R.id.tv_up_speed)).setText("" + CoroutineUtils.formatDouble(speedValue.value));
                            ((SpeedTestView) findViewById(com.jy.wifi.optimization.R.id.speedTestView)).setCreditValue(value);
                            // The maximum is kept in raw units, before the division by 1024.
                            if (value > this.mSpeedInfo.getMaxSpeed()) {
                                this.mSpeedInfo.setMaxSpeed(value);
                            }

                            // The figure is parsed back from the formatted text, so the stored
                            // float carries the same rounding as the text on screen.
                            KK.getInstance().setTestNet(Float.parseFloat(CoroutineUtils.formatDouble(speedValue.value)));
                            break;
                        // Test finished
                        case 6:
                            // Math.random() lies in [0, 1), so nds falls between 100 and 199; for
                            // example, 0.42 gives 142.
                            double base = 100;
                            int nds = (int) (Math.random() * base + base);
                            ((NumberAnimTextView) findViewById(com.jy.wifi.optimization.R.id.tv_down_speed)).setText("" + nds);
                            // The stage-6 value is stored unchanged as the average speed.
                            this.mSpeedInfo.setAverageSpeed(value);
                            // The final figures stay on screen for 500 ms; the isFinishing check
                            // and the callback removal in onDestroy keep this step from running on
                            // a closing activity.
                            handler.postDelayed(() -> {
                                if (isFinishing()) {
                                    return;
                                }
                                // This is the time the five-minute check reads on the next launch;
                                // a run that never reaches stage 6 saves nothing.
                                PreferenceHelper.getInstance().putLong("net_time", new Date().getTime());
                                Intent intent = new Intent(NetSpeedActivity.this, FinishActivity.class);
                                intent.putExtra("from_statu", 6);
                                startActivity(intent);
                                finish();
                            }, 500);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed step so it never starts FinishActivity after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initData() {
    }


}
