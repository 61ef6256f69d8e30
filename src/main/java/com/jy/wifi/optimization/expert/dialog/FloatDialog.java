/*
 * Shows a BaseDialog built from the dialog_float layout, with tip text coloured in two places and
 * two buttons. The action button closes the dialog, then opens either a vendor-specific screen or
 * the float permission request through AppRomutils, depending on the device maker. The close icon
 * notifies an optional MyOnDismissListener before closing. The context given to the constructor is
 * kept for those AppRomutils calls.
 */
package com.jy.wifi.optimization.expert.dialog;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.jy.wifi.optimization.expert.R;
import com.jy.wifi.optimization.expert.util.AppRomutils;

public class FloatDialog extends BaseDialog {


    private Context mContext;
    /**
     * Bound to the main looper, so posted work runs on the UI thread; the close icon clears every
     * pending message on it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private MyOnDismissListener dismissListener;

    public FloatDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void init() {
        ImageView iv_cancle = findViewById(R.id.iv_rd_cancle);
        TextView gorecord = findViewById(R.id.tv_go_record);
        TextView tv_float_dialog_tip = findViewById(R.id.tv_float_dialog_tip);
        // In SpanUtils each setForegroundColor call styles the segment appended just before it, so
        // only the second and fourth segments get the #FF3B07 colour; create() then sets the built
        // text on the view.
        SpanUtils spanUtils = SpanUtils.with(tv_float_dialog_tip);
        spanUtils.append("监测到手机存在");
        spanUtils.append("安全隐患");
        spanUtils.setForegroundColor(Color.parseColor("#FF3B07"));
        spanUtils.appendLine();
        spanUtils.append("点击下方");
        spanUtils.setForegroundColor(Color.parseColor("#FF3B07"));
        spanUtils.append("按钮，开启实时保护");
        spanUtils.create();
        gorecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The maker check is an exact, case-sensitive match. Any other value takes the
                // float permission path, which casts mContext to Activity and so throws
                // ClassCastException if the dialog was built from a non-Activity context.
                if ("vivo".equals(Build.MANUFACTURER)) {
                    AppRomutils.goVivoMainager(mContext);
                } else {
                    AppRomutils.requestFloatPermission((Activity) mContext);
                }
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 500);
            }
        });
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the close icon notifies the listener; closing through the action button
                // does not.
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
                mHandler.removeCallbacksAndMessages(null);
                dismiss();
            }
        });
    }

    public void setMyOnDismissListener(MyOnDismissListener myOnDismissListener) {
        this.dismissListener = myOnDismissListener;
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_float;
    }

    @Override
    public AnimatorSet setEnterAnim() {
        return null;
    }

    @Override
    public AnimatorSet setExitAnim() {
        return null;
    }

    @Override
    public float setWidthScale() {
        return 0.8f;
    }


    public interface MyOnDismissListener {
        void onDismiss();
    }


}
