package app.ui.finish;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jy.wifi.optimization.expert.ui.home.FinishActivity;

/**
 * Holds an activity instance.
 */
public final class ActivityHolder implements OnItemChildClickListener {
    /**
     * Set once at construction and never reassigned by this class.
     */
    public final FinishActivity activity;

    public ActivityHolder(FinishActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing sets this listener: FinishActivity handles the row buttons in its own lambda.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

}
