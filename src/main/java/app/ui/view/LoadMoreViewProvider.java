package app.ui.view;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.wifi.optimization.expert.R;

import ua27f.ua30f.ua5df;

import ua522.ua338.ua32b.ua3e1_2;

public final class LoadMoreViewProvider extends ua436.ua258.ua258.ua258.ua258.ua53c.ua258 {
    // Loading state view
    @Override
    public View ꉿ(BaseViewHolder holder) {
        // Fails fast on a null holder before any view lookup.
        ua3e1_2.ꔱ(holder, "holder");
        // Each state view is looked up by id inside the brvah_quick_view_load_more layout, so
        // those ids must exist there.
        return holder.getView(R.id.load_more_loading_view);
    }

    // "No more data" state view
    @Override
    public View ꌫ(BaseViewHolder holder) {
        ua3e1_2.ꔱ(holder, "holder");
        return holder.getView(R.id.load_more_load_end_view);
    }

    // Load failure state view
    @Override
    public View ꐶ(BaseViewHolder holder) {
        ua3e1_2.ꔱ(holder, "holder");
        return holder.getView(R.id.load_more_load_fail_view);
    }

    // Load complete state view
    @Override
    public View ꓹ(BaseViewHolder holder) {
        ua3e1_2.ꔱ(holder, "holder");
        return holder.getView(R.id.load_more_load_complete_view);
    }

    // Creates the load-more root view from its layout
    @Override
    public View ꔱ(ViewGroup parent) {
        ua3e1_2.ꔱ(parent, "parent");
        // Inflates the layout into the given parent; the four getters above depend on its view
        // ids.
        return ua5df.ꔼ(parent, R.layout.brvah_quick_view_load_more);
    }
}
