/*
 * Stand-in for the generated R of the Huawei ads SDK's base library (the SDK is not rebuilt here): the
 * names the app's Huawei ad code uses, each holding the id of the app's resource of the same name
 * (src/main/res/values/huawei_values.xml, layout/hiad_permission_dialog_cotent.xml).
 */
package com.huawei.hms.ads.base;

public final class R {

    public static final class string {
        public static final int hiad_dialog_close = com.jy.wifi.optimization.expert.R.string.hiad_dialog_close;
        public static final int hiad_dialog_accept = com.jy.wifi.optimization.expert.R.string.hiad_dialog_accept;
        public static final int hiad_dialog_cancel = com.jy.wifi.optimization.expert.R.string.hiad_dialog_cancel;
        public static final int hiad_permission_dialog_title = com.jy.wifi.optimization.expert.R.string.hiad_permission_dialog_title;
        public static final int hiad_wechat_mini_spec = com.jy.wifi.optimization.expert.R.string.hiad_wechat_mini_spec;
        public static final int hiad_fast_app_spec = com.jy.wifi.optimization.expert.R.string.hiad_fast_app_spec;
        public static final int hiad_touch_jump_to = com.jy.wifi.optimization.expert.R.string.hiad_touch_jump_to;
        public static final int hiad_jump_to = com.jy.wifi.optimization.expert.R.string.hiad_jump_to;
    }

    public static final class layout {
        public static final int hiad_permission_dialog_cotent = com.jy.wifi.optimization.expert.R.layout.hiad_permission_dialog_cotent;
    }

    public static final class id {
        public static final int hiad_permissions_dialog_content_title_tv = com.jy.wifi.optimization.expert.R.id.hiad_permissions_dialog_content_title_tv;
        public static final int hiad_permissions_dialog_content_lv = com.jy.wifi.optimization.expert.R.id.hiad_permissions_dialog_content_lv;
    }
}
