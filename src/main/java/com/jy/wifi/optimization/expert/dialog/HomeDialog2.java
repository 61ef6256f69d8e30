/*
 * Shows one of three home-screen prompts, picked by the type passed to the constructor, each with
 * an animated image that also acts as the action button. init wires a close button for every
 * dialog, then for type 1 fills the texts and opens DeepClearActivity, and for types 2 and 4 shows
 * a random speed-up figure and opens PhoneSpeedActivity. Type 4 also writes isFirst=true to
 * preferences on either button and adds an isGuide extra. Any other type leaves only the close
 * button working.
 */
package com.jy.wifi.optimization.expert.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jy.wifi.optimization.expert.R;
import com.jy.wifi.optimization.expert.ui.home.DeepClearActivity;
import com.jy.wifi.optimization.expert.ui.home.PhoneSpeedActivity;

import java.util.Random;

import lib.prefs.core.util.PreferenceHelper;

public final class HomeDialog2 extends BaseDialog {


    /**
     * Context used both to load the image with Glide and to start the next activity, so it must be
     * able to start activities.
     */
    private Context hcontext;
    /**
     * Holds the last Intent started by an action button, so getIntent returns null until one is
     * clicked.
     */
    private Intent intent;


    private Integer type = -1;//1 深度清理，2 网络加速，4 网络加速引导

    private final int contentViewId = R.layout.dialog_home2;

    public HomeDialog2(Context context,int type) {
        super(context);
        this.hcontext = context;
        this.type = type;

    }

    @Override
    public int getContentViewId() {
        return contentViewId;
    }

    @Override
    public float setWidthScale() {
        return 0.8f;
    }

    @Override
    public Void setEnterAnim() {
        return null;
    }

    @Override
    public Void setExitAnim() {
        return null;
    }

    /**
     * Reads type once to choose the branch, while the click handlers read it again when clicked.
     */
    @Override
    public void init() {

        // For type 4 the close button writes the same isFirst flag as the action button, so both
        // ways out of that dialog record it.
        findViewById(R.id.iv_push_cancle).setOnClickListener(view -> {
            if (type!=null && type == 4){
                PreferenceHelper.getInstance().put("isFirst",true);
            }
            HomeDialog2.this.dismiss();
        });

        if (type != null && type == 1 ){
            // The same view, tv_submit_te, shows the GIF and takes the click that starts the
            // activity.
            Glide.with(hcontext).load(R.mipmap.wfyhzj_iv_gif_zq).into((ImageView) findViewById(R.id.tv_submit_te));
            ((TextView) findViewById(R.id.tv_title)).setText("深度清理");
            ((TextView) findViewById(R.id.tv_content)).setText("手机垃圾过多");

            findViewById(R.id.tv_submit_te).setOnClickListener(view -> {
                intent= new Intent(hcontext, DeepClearActivity.class);
                hcontext.startActivity(intent);
                HomeDialog2.this.dismiss();
            });
        }else if (type != null && type == 2){

            Glide.with(hcontext).load(R.mipmap.wfyhzj_iv_gif_js).into((ImageView) findViewById(R.id.tv_submit_te));
            ((TextView) findViewById(R.id.tv_title)).setText("网络加速");
            ((TextView) findViewById(R.id.tv_content)).setText("当前网络可提速"+(new Random().nextInt(10)+20)+"%");

            findViewById(R.id.tv_submit_te).setOnClickListener(view -> {
                intent= new Intent(hcontext, PhoneSpeedActivity.class);
                hcontext.startActivity(intent);
                HomeDialog2.this.dismiss();
            });
        }else if (type !=null && type ==4){
            Glide.with(hcontext).load(R.mipmap.wfyhzj_iv_gif_js).into((ImageView) findViewById(R.id.tv_submit_te));
            ((TextView) findViewById(R.id.tv_title)).setText("网络加速");
            ((TextView) findViewById(R.id.tv_content)).setText("当前网络可提速"+(new Random().nextInt(10)+20)+"%");

            findViewById(R.id.tv_submit_te).setOnClickListener(view -> {
                // Checks type again at click time, because setType can change it after init has
                // wired this handler.
                if (type!=null && type == 4){
                    PreferenceHelper.getInstance().put("isFirst",true);
                }
                // The local variable hides the field, so it is copied into the field and getIntent
                // returns the same object that was started.
                Intent intent= new Intent(hcontext,PhoneSpeedActivity.class);
                this.intent = intent;
                intent.putExtra("isGuide",true);
                hcontext.startActivity(this.intent);
                HomeDialog2.this.dismiss();
            });
        }
    }

    public final Integer getType() {
        return this.type;
    }

    /**
     * Changing type after init does not rebuild the views; only the type checks inside the click
     * handlers see the new value.
     */
    public final void setType(Integer type) {
        this.type = type;
    }

    public final Context getHcontext() {
        return this.hcontext;
    }

    public final void setHcontext( Context hcontext) {
        this.hcontext = hcontext;
    }

    public final Intent getIntent() {
        return this.intent;
    }

    public final void setIntent(Intent intent) {
        this.intent = intent;
    }

}
