package app.ui.view;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.wifi.optimization.expert.R;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.util.AdapterUtilsKt;

public final class LoadMoreViewProvider extends BaseLoadMoreView {
    // Loading state view
    @Override
    public View getLoadingView(BaseViewHolder holder) {
        // Each state view is looked up by id inside the brvah_quick_view_load_more layout, so
        // those ids must exist there.
        return holder.getView(R.id.load_more_loading_view);
    }

    // "No more data" state view
    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_end_view);
    }

    // Load failure state view
    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_fail_view);
    }

    // Load complete state view
    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_complete_view);
    }

    // Creates the load-more root view from its layout
    @Override
    public View getRootView(ViewGroup parent) {
        // Inflates the layout into the given parent; the four getters above depend on its view
        // ids.
        return AdapterUtilsKt.getItemView(parent, R.layout.brvah_quick_view_load_more);
    }
}
