package common.utils;

import android.widget.Toast;

import com.jy.wifi.optimization.expert.app.MyApplication;

public class ToastUtil {

    public static void show(String text, int duration) {
        // Uses the application context, so it works without an activity.
        Toast.makeText(MyApplication.getContext(), text, duration).show();
    }
}
