/*
 * Shows a modal consent dialog whose text links to a user agreement page and a privacy policy
 * page, and reports the user's choice through an AgreementCallBack. Companion.showAgreementDialog,
 * or the static wrapper, creates the dialog, sets the callback and owner activity, then shows it.
 * onCreate prepares the window and then fills the views. The cancel button calls onDelay and
 * leaves the dialog open. The agree button calls onAgree and then dismisses it, and the back key
 * finishes the owner activity.
 */
package com.jy.wifi.optimization.expert.ui.splash;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.jy.wifi.optimization.expert.R;
import com.jy.wifi.optimization.expert.ui.web.WebHelper;

import app.anim.util.math.AnimationMath;

public final class AgreementDialog extends Dialog {
    public static final AgreementDialog.Companion Companion = new AgreementDialog.Companion();
    /**
     * Read when a button is tapped, so a callback set after show still takes effect.
     */
    private AgreementDialog.AgreementCallBack mCallBack;

    private final void initView() {
        ((TextView) this.findViewById(com.jy.wifi.optimization.R.id.tv_agreement)).setHighlightColor(Color.TRANSPARENT);
        TextView agreementView = (TextView) this.findViewById(com.jy.wifi.optimization.R.id.tv_agreement);
        // SpanUtils styles the segment appended last, so each color and click span below must come
        // after the append of the text it applies to.
        SpanUtils utils = SpanUtils.with(agreementView);
        String intro = AnimationMath.start("尊敬的用户，感谢您使用").append(this.getContext().getString(R.string.app_name)).append("，在使用前请您务必审阅").toString();
        utils.append(intro);
        String title = "《用户协议》";
        utils.append(title);
        // setForegroundColor returns the same builder, so styled and utils refer to one object.
        SpanUtils styled = utils.setForegroundColor(Color.parseColor("#48C9E6"));
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#48C9E6"));
                // Drawn in the link color without an underline, matching the foreground color set
                // above.
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                Helper.INSTANCE.showAgreement(getContext());
            }
        };
        styled.setClickSpan(clickSpan);
        // Appending new text starts a fresh segment, so this connector gets none of the link
        // styling.
        utils.append("和");
        title = "《隐私政策》";
        utils.append(title);
        styled = utils.setForegroundColor(Color.parseColor("#48C9E6"));
        clickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#48C9E6"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Helper.INSTANCE.showPrivacy(getContext());
            }
        };
        styled.setClickSpan(clickSpan);
        utils.append("内的所有条款，我们会在协议允许的范围内合理安全地使用您的信息。");
        // The appended segments reach the TextView passed to with() only when create() is called.
        utils.create();
        // Cancel only notifies the callback; the dialog stays on screen.
        this.findViewById(com.jy.wifi.optimization.R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                AgreementDialog.AgreementCallBack callBack = mCallBack;
                // A callback must be set before the buttons are pressed, or this call throws.
                callBack.onDelay();
            }
        });
        this.findViewById(com.jy.wifi.optimization.R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                AgreementDialog.AgreementCallBack callBack = mCallBack;
                // onAgree runs before dismiss, so the callback runs while the dialog is still
                // showing.
                callBack.onAgree();
                dismiss();
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FEATURE_NO_TITLE must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.app_splash_dialog_agreement);
        // Taps outside never close the dialog, so the choice has to come from the buttons or the
        // back key.
        this.setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        // The transparent window background lets the layout's own background show; the width spans
        // the screen while the height wraps the content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.initView();
    }

    /**
     * Because the key is consumed, Dialog's own back handling, which would cancel the dialog,
     * never runs; with no owner activity set, back does nothing at all.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the owning activity; every key is consumed
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Activity ownerActivity = this.getOwnerActivity();
            if (ownerActivity != null) {
                ownerActivity.finish();
            }
        }

        return true;
    }

    /** Kotlin's view of Companion.showAgreementDialog. */
    public static void showAgreementDialog(Activity activity, AgreementDialog.AgreementCallBack callBack) {
        Companion.showAgreementDialog(activity, callBack);
    }

    public final void setCallBack(AgreementDialog.AgreementCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public AgreementDialog(Context context, int theme) {
        super(context, theme);
    }

    public AgreementDialog(Context context) {
        super(context);
    }

    /**
     * Passes a fixed address and a page title to WebHelper.showWeb; the two link spans are its
     * callers.
     */
    public static final class Helper {
        public static final AgreementDialog.Helper INSTANCE = new AgreementDialog.Helper();

        public final void showPrivacy(Context context) {
            WebHelper.INSTANCE.showWeb(context, "https://h5.policies.example/protocol/privacy-policy.html", "隐私协议");
        }

        public final void showAgreement(Context context) {
            WebHelper.INSTANCE.showWeb(context, "https://h5.policies.example/protocol/user-agreement.html", "用户协议");
        }

        private Helper() {
        }
    }

    /**
     * onDelay comes from the cancel button and onAgree from the agree button.
     */
    public interface AgreementCallBack {
        void onDelay();

        void onAgree();
    }

    public static final class Companion {
        public final void showAgreementDialog(Activity activity, AgreementDialog.AgreementCallBack callBack) {
            // A null activity creates no dialog, so nothing is shown and no error is raised.
            AgreementDialog dialog = activity != null ? new AgreementDialog(activity) : null;
            if (dialog != null) {
                dialog.setCallBack(callBack);
                // The owner activity is the one onKeyDown finishes when back is pressed.
                dialog.setOwnerActivity(activity);
                dialog.show();
            }

        }

        private Companion() {
        }
    }
}
