/*
 * Borderless, cancelable dialog that sizes itself to its layout and prompts the user to turn on
 * location. Tapping tv_open_gps opens the system location settings and then dismisses the dialog.
 */
package app.wifi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.jy.wifi.optimization.expert.R;

public class GpsGuideDialog extends Dialog {

    public GpsGuideDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the layout's root size comes from the window layout set
        // below.
        setContentView(View.inflate(context, R.layout.app_wifi_gps_guide_dialog,null));
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        // WRAP_CONTENT for both width and height, so the dialog takes the size of its layout.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the layout's own background and shape show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvOpenGps = findViewById(R.id.tv_open_gps);
        tvOpenGps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GpsGuideDialog.this.openGps();
            }
        });
    }

    private void openGps(){
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Uses the dialog's context, so that context must be able to start activities.
        getContext().startActivity(intent);
        dismiss();
    }
}
