package com.jy.wifi.optimization.expert.AA;

import com.jy.wifi.optimization.expert.bean.ABean;
import com.jy.wifi.optimization.expert.util.MmkvUtil;

import java.util.ArrayList;
import java.util.List;

import lib.prefs.core.util.PreferenceHelper;

public class KK {
    /**
     * Type codes are plain ints shared across several groups, and some values repeat, e.g.
     * TYPE_VID equals TYPE_C_FULL_VIDEO (2) and TYPE_BAN equals TYPE_C_BANNER (1); a switch over
     * mixed groups cannot tell these apart.
     */
    public static final int TYPE_C_SPLASH = 0;
    public static final int TYPE_C_BANNER = 1;
    public static final int TYPE_C_FULL_VIDEO = 2;
    public static final int TYPE_C_VIDEO = 3;
    public static final int TYPE_C_INTER = 5;
    public static final int TYPE_C_FULL_INTER = 19;

    public static final int TYPE_G_SPLASH = 6;
    public static final int TYPE_G_NATIVE = 7;
    public static final int TYPE_G_INTER_VIDEO = 8;
    public static final int TYPE_G_BANNER2 = 9;
    public static final int TYPE_G_NATIVE2 = 10;
    public static final int TYPE_G_BANNER = 13;
    public static final int TYPE_G_INTER = 17;
    public static final int TYPE_G_CUSTOM_INTER = 21;
    public static final int TYPE_G_CUSTOM_INTER2 = 22;
    public static final int TYPE_G_CUSTOM_FULL1 = 23;
    public static final int TYPE_G_CUSTOM_FULL2 = 24;
    public static final int TYPE_G_CUSTOM_FULL3 = 27;
    public static final int TYPE_G_CUSTOM_FULL4 = 28;
    public static final int TYPE_G_CUSTOM_BANNER = 29;
    public static final int TYPE_G_CUSTOM_BANNER2 = 30;

    public static final int TYPE_K_SPLASH = 31;
    public static final int TYPE_K_FULL_VIDEO = 32;
    public static final int TYPE_K_BANNER = 33;
    public static final int TYPE_K_CUSTOM_FULL1 = 34;
    public static final int TYPE_K_CUSTOM_INTER = 36;
    public static final int TYPE_K_VIDEO = 38;

    public static final int TYPE_C_CUSTOM_FULL = 25;
    public static final int TYPE_C_CUSTOM_INTER = 26;

    public static final int TYPE_INFORMATION_FLOW = 4;
    public static final int TYPE_DRAW_INFORMATION_FLOW = 11;
    public static final int TYPE_G_VIDEO = 12;

    public static final int TYPE_VID = 2;
    public static final int TYPE_SPL = 3;

    public static final int TYPE_BAN = 1;
    /**
     * Source ids run 0 to 4 in declaration order; they are a separate numbering from the type
     * codes above.
     */
    public static final int AV_SOURCE_INT_C = 0;
    public static final int AV_SOURCE_INT_G = 1;
    public static final int AV_SOURCE_INT_K = 2;
    public static final int AV_SOURCE_INT_X = 3;
    public static final int AV_SOURCE_INT_B = 4;
    private static volatile KK instance;
    private String text;
    private String img;
    private String callback;
    private String title;
    private String url;

    private boolean showA = false;//展示A占位
    private boolean showC = true;//展示C占位

    /**
     * Fields up to code live only in this object and reset to these defaults on every new process;
     * the getters and setters below that go through MmkvUtil or PreferenceHelper persist instead.
     */
    private List<ABean> aList = new ArrayList<>();
    private double tem0 = 35;//防护界面温度
    private double tem = 26;//多少度展示
    private int saveTime = 30;//扫描时间
    private double wxSize = 1.1;
    private double clearSize = 1.2;
    private double deepSize = 1.4;
    private int netPer = 20; // 最低的网络加速百分比
    private float testNet = 5.0f;
    public String code="0";
    public KK() {
    }

    /**
     * The volatile field plus the second null check inside the lock keep two threads from each
     * creating an instance; the constructor is still public, so other instances can exist outside
     * this accessor.
     */
    public static KK getInstance() {
        if (instance == null) {
            synchronized (KK.class) {
                if (instance == null) {
                    instance = new KK();
                }
            }
        }
        return instance;
    }

    public int uninstall = 37;

    // 读取后重置为 -1
    public int aFrom = -1;

    /**
     * One-shot read: it returns the stored value and resets it to -1, so a second call without a
     * new setAFrom in between returns -1.
     */
    public int getAFrom() {
        int a = aFrom;
        aFrom = -1;
        return a;
    }

    public void setAFrom(int aFrom) {
        this.aFrom = aFrom;
    }

    private boolean save = false;//是否正在保存

    public boolean getSave() {
        return save;
    }

    public void isSave(boolean save) {
        this.save = save;
    }

    public double getClearSize() {
        return clearSize;
    }

    /**
     * Falls back to 6 when nothing has been stored under "timeout".
     */
    public long getATimeOut() {
        return MmkvUtil.getLong("timeout", 6);
    }

    public void setATimeOut(long time) {
        MmkvUtil.setLong("timeout", time);
    }

    /**
     * Writes the same "allSwitch" key that getSwitch reads, where the default is 1 if nothing is
     * stored.
     */
    public void allSwitch(int sw) {
        MmkvUtil.setInt("allSwitch", sw);
    }


    public int getRegistPopIntervalTime() {
        return MmkvUtil.getInt("registPopIntervalTime", 0);
    }

    public void setRegistPopIntervalTime(int sw) {
        MmkvUtil.setInt("registPopIntervalTime", sw);
    }

    /**
     * Default 3600 applies only until a value is stored; the wallpaper, desktop and float
     * intervals below default to 86400.
     */
    public long getInstallAppPopIntervalTime() {
        return MmkvUtil.getLong("installAppPopIntervalTime", 3600);
    }

    public void setInstallAppPopIntervalTime(long time) {
        MmkvUtil.setLong("installAppPopIntervalTime", time);
    }

    public int getInstallUninstallSwitch() {
        return MmkvUtil.getInt("installUninstallSwitch", 1);
    }

    public void installUninstallSwitch(int sw) {
        MmkvUtil.setInt("installUninstallSwitch", sw);
    }

    public long getWallpaperPopIntervalTime() {
        return MmkvUtil.getLong("wallpaperPopIntervalTime", 86400);
    }

    public void setWallpaperPopIntervalTime(long time) {
        MmkvUtil.setLong("wallpaperPopIntervalTime", time);
    }

    public long getDesktopIocPopIntervalTime() {
        return MmkvUtil.getLong("desktopIocPopIntervalTime", 86400);
    }

    public void setDesktopIocPopIntervalTime(long time) {
        MmkvUtil.setLong("desktopIocPopIntervalTime", time);
    }

    public long getFloatPopIntervalTime() {
        return MmkvUtil.getLong("floatPopIntervalTime", 86400);
    }

    public void setFloatPopIntervalTime(long time) {
        MmkvUtil.setLong("floatPopIntervalTime", time);
    }

    public long getBrightScreenIntervalTime() {
        return MmkvUtil.getLong("BrightScreenIntervalTime", 0);
    }

    public void setBrightScreenIntervalTime(long time) {
        MmkvUtil.setLong("BrightScreenIntervalTime", time);
    }

    public int getBrightScreenSwitch() {
        return MmkvUtil.getInt("BrightScreenSwitch", 1);
    }

    public void setBrightScreenSwitch(int sw) {
        MmkvUtil.setInt("BrightScreenSwitch", sw);
    }

    public int getWallpaperPopSwitch() {
        return MmkvUtil.getInt("wallpaperPopSwitch", 1);
    }

    public void wallpaperPopSwitch(int sw) {
        MmkvUtil.setInt("wallpaperPopSwitch", sw);
    }

    /**
     * Unlike most switches here, this one defaults to 0, and its key is "lockSSwitch", not the
     * method name.
     */
    public int getLSSwitch() {
        return MmkvUtil.getInt("lockSSwitch", 0);
    }

    public void lockSwitch(int sw) {
        MmkvUtil.setInt("lockSSwitch", sw);
    }

    public int getWifiSwitch() {
        return MmkvUtil.getInt("wifiSwitch", 1);
    }

    public void wifiSwitch(int sw) {
        MmkvUtil.setInt("wifiSwitch", sw);
    }

    public int getChargingASwitch() {
        return MmkvUtil.getInt("chargingASwitch", 1);
    }

    public void chargingASwitch(int sw) {
        MmkvUtil.setInt("chargingASwitch", sw);
    }

    /**
     * Default 60 * 60 * 2 = 7200.
     */
    public long getChargingAIntervalTime() {
        return MmkvUtil.getLong("chargingAIntervalTime", 60 * 60 * 2);
    }

    public void chargingAIntervalTime(long sw) {
        MmkvUtil.setLong("chargingAIntervalTime", sw);
    }

    /**
     * Key and default must stay in step with allSwitch above.
     */
    public int getSwitch() {
        return MmkvUtil.getInt("allSwitch", 1);
    }

    public double getTem0() {
        return tem0;
    }

    public void setTem0(double tem0) {
        this.tem0 = tem0;
    }

    public double getTem() {
        return tem;
    }

    public void setTem(double tem) {
        this.tem = tem;
    }

    public int getUninstall() {
        return uninstall;
    }

    public double getDeepSize() {
        return deepSize;
    }

    public void setDeepSize(double deepSize) {
        this.deepSize = deepSize;
    }

    public int getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(int saveTime) {
        this.saveTime = saveTime;
    }

    public void setWxSize(double wxSize) {
        this.wxSize = wxSize;
    }

    public double getWxSize() {
        return wxSize;
    }

    public void setClearSize(double clearSize) {
        this.clearSize = clearSize;
    }

    public void setUninstall(int uninstall) {
        this.uninstall = uninstall;
    }

    //进主页是否显示
    public int getHomeA() {
        return MmkvUtil.getInt("home_a", 1);//1显示 0不显示
    }

    public void isHomeA(int ha) {
        MmkvUtil.setInt("home_a", ha);
    }


    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    /**
     * Uses getBooleanNew for reading while setPush writes with set; both use the "person_push"
     * key.
     */
    public boolean getPush() {
        return MmkvUtil.getBooleanNew("person_push");
    }

    public void setPush(boolean push) {
        MmkvUtil.set("person_push", push);
    }

    public float getTestNet() {
        return testNet;
    }

    public void setTestNet(float testNet) {
        this.testNet = testNet;
    }

    //设置是否隐藏图标
    public void isIconShow(int hideS) {
        MmkvUtil.setInt("iconHideSwitch", hideS);
    }

    public int getNetPer() {
        return netPer;
    }

    public void setNetPer(int netPer) {
        this.netPer = netPer;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * These read the stored "show_a" preference, not the showA field.
     */
    public boolean isShowA() {
        return  PreferenceHelper.getInstance().getBoolean("show_a", false);
    }

    public boolean isShowA2() {
        return  PreferenceHelper.getInstance().getBoolean("show_a2", false);
    }

    public void setShowA2(boolean showA) {
        PreferenceHelper.getInstance().putBoolean("show_a2", showA);
    }
    public void setShowA(boolean showA) {
        PreferenceHelper.getInstance().putBoolean("show_a", showA);
    }

    /**
     * Defaults to true when "show_c" was never written, matching the showC field's initial value.
     */
    public boolean isShowC() {
        return  PreferenceHelper.getInstance().getBoolean("show_c", true);
    }

    public void setShowC(boolean showC) {
        PreferenceHelper.getInstance().putBoolean("show_c", showC);
    }
}
