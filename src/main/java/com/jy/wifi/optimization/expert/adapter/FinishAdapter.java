package com.jy.wifi.optimization.expert.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.wifi.optimization.expert.R;
import com.jy.wifi.optimization.expert.bean.FinishBean;

import java.util.List;
import java.util.Random;

import app.aaid.preload.CoroutineUtils;

/**
 * View type 1 uses item_finish, type 2 uses item_finish_content; only type 2 rows are bound in
 * convert.
 */
public final class FinishAdapter extends BaseMultiItemQuickAdapter<FinishBean, BaseViewHolder> {
    public FinishAdapter(List<FinishBean> list) {
        super(list);
        addItemType(1, R.layout.item_finish);
        addItemType(2, R.layout.item_finish_content);
        // Clicks on tv_btn are delivered through the adapter's child-click listener rather than
        // handled here.
        addChildClickViewIds(R.id.tv_btn);
    }

    @Override
    public void convert(BaseViewHolder holder, FinishBean item) {
        // Type 1 rows keep their layout as inflated, with no data bound.
        if (holder.getItemViewType() != 2) {
            return;
        }
        // A null item id, or any id outside 1 to 4, leaves the row's views unchanged, so a
        // recycled holder keeps what it showed before.
        Integer itemId = item.getItemId();
        if (itemId != null && itemId == 1) {
            TextView tvContent = holder.getView(R.id.tv_content);
            // The int additions run before the string join, so the figure is 500 to 999, freshly
            // randomised on every bind, including rebinds while scrolling.
            SpanUtils.with(tvContent).append("发现还有").append(new Random().nextInt(500) + 500 + "MB").setForegroundColor(Color.parseColor("#FD1E23")).setBold().append("垃圾未清理").create();
            holder.setImageResource(R.id.tv_icon, R.mipmap.wfyhzj_finish_sdql);
            holder.setText(R.id.tv_title, "深度清理");
            holder.setTextColor(R.id.tv_title, Color.parseColor("#179EFB"));
            TextView tvBtn = holder.getView(R.id.tv_btn);
            // The tint is applied only when the button has a background; the text is set either
            // way.
            Drawable backgroundDrawable = tvBtn.getBackground();
            if (backgroundDrawable != null) {
                backgroundDrawable.setTint(Color.parseColor("#179EFB"));
                CoroutineUtils.applyTint(tvBtn, backgroundDrawable);
            }
            tvBtn.setText("立即清理");
            return;
        }
        if (itemId != null && itemId == 2) {
            TextView tvContent2 = holder.getView(R.id.tv_content);
            // Shows 20 to 39, chosen again on every bind.
            SpanUtils.with(tvContent2).append("警告！手机温度").append(new Random().nextInt(20) + 20 + "°C").setForegroundColor(Color.parseColor("#FD1E23")).setBold().append("，请尽快降温").create();
            holder.setImageResource(R.id.tv_icon, R.mipmap.wfyhzj_finish_sjjw);
            holder.setText(R.id.tv_title, "手机降温");
            holder.setTextColor(R.id.tv_title, Color.parseColor("#1096FA"));
            TextView tvBtn2 = holder.getView(R.id.tv_btn);
            Drawable backgroundDrawable2 = tvBtn2.getBackground();
            if (backgroundDrawable2 != null) {
                backgroundDrawable2.setTint(Color.parseColor("#1096FA"));
                CoroutineUtils.applyTint(tvBtn2, backgroundDrawable2);
            }
            tvBtn2.setText("立即降温");
            return;
        }
        if (itemId != null && itemId == 3) {
            TextView tvContent3 = holder.getView(R.id.tv_content);
            // Shows 20 to 26 percent; there is no trailing text after the bold span.
            SpanUtils.with(tvContent3).append("发现您手机卡顿！点击立马提速").append(new Random().nextInt(7) + 20 + "%").setForegroundColor(Color.parseColor("#FD1E23")).setBold().create();
            holder.setImageResource(R.id.tv_icon, R.mipmap.wfyhzj_finish_wljs);
            holder.setText(R.id.tv_title, "网络加速");
            holder.setTextColor(R.id.tv_title, Color.parseColor("#947EFE"));
            TextView tvBtn3 = holder.getView(R.id.tv_btn);
            Drawable backgroundDrawable3 = tvBtn3.getBackground();
            if (backgroundDrawable3 != null) {
                backgroundDrawable3.setTint(Color.parseColor("#947EFE"));
                CoroutineUtils.applyTint(tvBtn3, backgroundDrawable3);
            }
            tvBtn3.setText("立即加速");
            return;
        }
        if (itemId != null && itemId == 4) {
            TextView tvContent4 = holder.getView(R.id.tv_content);
            StringBuilder sb3 = new StringBuilder();
            // Count ranges from 2 to 6.
            sb3.append(new Random().nextInt(5) + 2);
            sb3.append((char) 20010);
            // Only colour is set here, without setBold, unlike the other three rows.
            SpanUtils.with(tvContent4).append(sb3.toString()).setForegroundColor(Color.parseColor("#FD1E23")).append("应用正在耗电").create();
            holder.setImageResource(R.id.tv_icon, R.mipmap.wfyhzj_finish_cjsd);
            holder.setText(R.id.tv_title, "一键省电");
            holder.setTextColor(R.id.tv_title, Color.parseColor("#11D5E2"));
            TextView tvBtn4 = holder.getView(R.id.tv_btn);
            Drawable backgroundDrawable4 = tvBtn4.getBackground();
            if (backgroundDrawable4 != null) {
                backgroundDrawable4.setTint(Color.parseColor("#11D5E2"));
                CoroutineUtils.applyTint(tvBtn4, backgroundDrawable4);
            }
            tvBtn4.setText("立即处理");
        }
    }
}
