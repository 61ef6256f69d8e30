package com.talrevo.base;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrevo.base.data.YConfig;
import com.talrevo.base.ext.XCallback;
import com.talrevo.base.ext.XextKt;
import com.talrevo.base.mode.LastClickValidTimeBean;
import com.talrevo.base.mode.LuckTypeId;
import com.talrevo.base.mode.YBean;
import com.talrevo.base.mode.YConfigs;
import com.talrevo.base.mode.YPriceBean;
import com.talrevo.base.ybuts.LogUtils;
import com.talrevo.base.ybuts.StringUtils;
import com.talrevo.base.yuts.YMmkvUtils;

import java.util.List;

import app.ads.util.AdHelper;

public final class YSkyBuild {

    private YSkyBuild(){}

    public static class InstanceHolder {
        public static final YSkyBuild INSTANCE = new YSkyBuild();
    }

    public static YSkyBuild getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public String getUserId() {
        return YSky.getUserId();
    }
    public void setUserId(String strUserId) {
        YSkyHepler.setUserId(strUserId);
    }

    public void init(YConfigs configs, XCallback yCallback){
        YSkyHepler.init(configs,yCallback);
    }


    public Integer getEnv(){
        return  YConfig.getInstance().getEnv();
    }
    public String getPkg(){
        return  YConfig.getInstance().getPackage();
    }
    public String getCnl(){
        return  YConfig.getInstance().getChannel();
    }
    public Boolean isDesktopFinshCountdown(){
        return  YConfig.getInstance().isDesktopFinshCountdown();
    }
    public void setDesktopFinshCountdown(Boolean data){
        YConfig.getInstance().setDesktopFinshCountdown(data);
    }


    public boolean getChannelState(){
        LogUtils.e("getChannelState:STATE_CHANAEL_LONG=" +
                YMmkvUtils.getBoolean("state_channel_long",false));
        if (YMmkvUtils.getBoolean("state_channel_long",false)) return true;

            LogUtils.e("getChannelState:STATE_CHANAEL_LONG=1");
            Object yModeCallBean = YSkyHepler.invoke(63);
            if (yModeCallBean == null || !(yModeCallBean instanceof Boolean)) return false;

            boolean channelState = (Boolean) yModeCallBean;

            AdHelper.logDebug("Y_CHANNEL:" + channelState);
            if (!channelState){
                LogUtils.e("getChannelState:LAST_CLICK_VALID_TIME=" +
                        YMmkvUtils.getString("lastClickValidTime"));
                if (!StringUtils.isEmpty(YMmkvUtils.getString("lastClickValidTime"))){
                    try {
                        long register_fidtime =  Long.parseLong(
                                YMmkvUtils.getString("register_fid_time", "0"));
                        LogUtils.e("getChannelState:STATE_CHANAEL_LONG=2");
                        if (register_fidtime == 0){
                            return false;
                        }
                        LogUtils.e("getChannelState:STATE_CHANAEL_LONG=3");
                        List<LastClickValidTimeBean> lastClickValidTimeBeans =
                                new Gson().fromJson(YMmkvUtils.getString("lastClickValidTime"),
                                        new TypeToken<List<LastClickValidTimeBean>>() {}.getType());
                        if (lastClickValidTimeBeans != null && lastClickValidTimeBeans.size() > 0) {
                            LogUtils.e("getChannelState:STATE_CHANAEL_LONG=4");
                            for (LastClickValidTimeBean lastClickValidTimeBean : lastClickValidTimeBeans) {
                                if (register_fidtime > lastClickValidTimeBean.getStartTime() &&
                                        register_fidtime < lastClickValidTimeBean.getEndTime()) {
                                    LogUtils.e("getChannelState:STATE_CHANAEL_LONG=5");
                                    channelState = true;
                                    break;
                                }
                            }
                        }
                    }catch (Exception exception){
                    }
                }
            }
            LogUtils.e("getChannelState:STATE_CHANAEL_LONG=6");
            YMmkvUtils.set("state_channel_long", channelState);
        LogUtils.e("getChannelState:return="+channelState);
        return channelState;
    }
    public boolean getYCS(){
        Object yModeCallBean = YSkyHepler.invoke(13);
        if (yModeCallBean != null && yModeCallBean instanceof  Boolean){
            Boolean yCacheS = (Boolean) yModeCallBean;
            AdHelper.logDebug("getYCS:" + yCacheS);
            return yCacheS;
        }
        return true;
    }
    public boolean getYIsShow() {
        Object yModeCallBean = YSkyHepler.invoke(34);
        if (yModeCallBean != null && yModeCallBean instanceof  Boolean){
            boolean iSShow = (Boolean) yModeCallBean;
            AdHelper.logDebug("getYIsShow:" + iSShow);
            return iSShow;
        }
        return true;
    }
    public String getYEXT1(){
        String ext1 = (String) YSkyHepler.invoke(60);
        AdHelper.logDebug("getext1:" + ext1);
        return ext1;
    }
    public String getYEXT2(){
        String ext2 = (String) YSkyHepler.invoke(61);
        AdHelper.logDebug("getext2:" + ext2);
        return ext2;
    }
    public String getYEXT3(){
        String ext3 = (String) YSkyHepler.invoke(62);
        AdHelper.logDebug("getext3:" + ext3);
        return ext3;
    }
    public boolean getYHS(){
        Object yModeCallBean = YSkyHepler.invoke(9);
        if (yModeCallBean instanceof  Boolean){
            Boolean yHS = (Boolean) yModeCallBean;
            AdHelper.logDebug("getYHS:" + yHS);
            return yHS;
        }
        return true;
    }
    public int getYHInterTime(){
        Object yModeCallBean = YSkyHepler.invoke(10);
        if (yModeCallBean != null && yModeCallBean instanceof  Integer){
            int H_INTER_TIME = (int) yModeCallBean;
            AdHelper.logDebug("getYHInterTime:" +H_INTER_TIME);
            return H_INTER_TIME;
        }
        return Integer.valueOf(XextKt.decode(""));
    }
    public int getYHDelayTime(){
        Object yModeCallBean = YSkyHepler.invoke(11);
        if (yModeCallBean != null && yModeCallBean instanceof  Integer){
            int h_delay_time = (int) yModeCallBean;
            AdHelper.logDebug("getYHDelayTime:" + h_delay_time);
            return h_delay_time;
        }
        return Integer.valueOf(XextKt.decode(""));
    }
    public List<Integer>  getYHRules(){
        Object yModeCallBean = YSkyHepler.invoke(12);
        if (yModeCallBean != null && yModeCallBean instanceof  List){
            List<Integer> h_rules = (List<Integer>) yModeCallBean;
            AdHelper.logDebug("getYHRules:" + new Gson().toJson((h_rules)));
            return h_rules;
        }
        isAppPay();
        return XextKt.getList(null, XextKt.decode(""));
    }

    public int getYCInterTime(){
        Object yModeCallBean =  YSkyHepler.invoke(14);
        if (yModeCallBean != null && yModeCallBean instanceof  Integer){
            int yCInterTime = (int) yModeCallBean;
            AdHelper.logDebug("getYCInterTime:" + yCInterTime);
            return yCInterTime;
        }
        return Integer.valueOf(XextKt.decode(isAppPay()?"":""));
    }
    public List<Integer>  getYCOn(){
        Object yModeCallBean =  YSkyHepler.invoke(15);
        if (yModeCallBean != null && yModeCallBean instanceof  List){
            List<Integer> cleanupOn = (List<Integer>) yModeCallBean;
            AdHelper.logDebug("getYCOn:" + new Gson().toJson(cleanupOn));
            return cleanupOn;
        }
        isAppPay();
        return XextKt.getList( null, XextKt.decode(""));
    }
    public List<Integer>  getYCOff(){
        Object yModeCallBean =  YSkyHepler.invoke(16);
        if (yModeCallBean != null && yModeCallBean instanceof  List){
            List<Integer> cleanupOff = (List<Integer>) yModeCallBean;
            AdHelper.logDebug("getYCOff:" + new Gson().toJson(cleanupOff));
            return cleanupOff;
        }
        isAppPay();
        return XextKt.getList(null, XextKt.decode(""));
    }

    public boolean getYWS(){
        Object yModeCallBean = YSkyHepler.invoke(17);
        if (yModeCallBean != null && yModeCallBean instanceof  Boolean){
            Boolean yWS = (Boolean) yModeCallBean;
            AdHelper.logDebug("getYWS:" + yWS);
            return yWS;
        }
        return true;
    }
    public int getYWInterTime(){
        Object yModeCallBean = YSkyHepler.invoke(18);
        if (yModeCallBean != null && yModeCallBean instanceof  Integer){
            int yWInterTime = (int) yModeCallBean;
            AdHelper.logDebug("getYWInterTime:" + yWInterTime);
            return yWInterTime;
        }
        return Integer.valueOf(XextKt.decode(""));
    }
    public List<Integer>  getYWOn(){
        Object yModeCallBean = YSkyHepler.invoke(19);
        if (yModeCallBean != null && yModeCallBean instanceof  List){
            List<Integer> wifiOn = (List<Integer>) yModeCallBean;
            AdHelper.logDebug("getYWOn:" + new Gson().toJson(wifiOn));
            return wifiOn;
        }
        isAppPay();
        return XextKt.getList( null, XextKt.decode(""));
    }
    public List<Integer>  getYWOff(){
        Object yModeCallBean = YSkyHepler.invoke(20);
        if (yModeCallBean != null && yModeCallBean instanceof  List){
            List<Integer> wifiOff = (List<Integer>) yModeCallBean;
            AdHelper.logDebug("getYWOff:" + new Gson().toJson(wifiOff));
            return wifiOff;
        }
        isAppPay();
        return XextKt.getList( null, XextKt.decode(""));
    }


    public boolean getYWPS(){
        Object yModeCallBean = YSkyHepler.invoke(25);
        if (yModeCallBean != null && yModeCallBean instanceof  Boolean){
            Boolean yWbS = (Boolean) yModeCallBean;
            AdHelper.logDebug("getYWPS:" + yWbS);
            return yWbS;
        }
        return true;
    }
    public int getYWPInterTime(){
        Object yModeCallBean = YSkyHepler.invoke(26);
        if (yModeCallBean != null && yModeCallBean instanceof  Integer){
            int YWbInterTime = (int) yModeCallBean;
            AdHelper.logDebug("getYWPInterTime:" + YWbInterTime);
            return YWbInterTime;
        }
        return Integer.valueOf(XextKt.decode(isAppPay()?"":""));
    }
    public boolean getYWPSS(){
        Object yModeCallBean = YSkyHepler.invoke(33);
        if (yModeCallBean != null && yModeCallBean instanceof  Boolean){
            Boolean YWbSS = (Boolean) yModeCallBean;
            AdHelper.logDebug("getYWPSS:" + YWbSS);
            return YWbSS;
        }
        return false;
    }

    public int getYRPInterTime(){
        Object yModeCallBean = YSkyHepler.invoke(32);
        if (yModeCallBean != null && yModeCallBean instanceof  Integer){
            int YRPInterTime = (int) yModeCallBean;
            AdHelper.logDebug("getYRPInterTime:" + YRPInterTime);
            return YRPInterTime;
        }
        return  Integer.valueOf(XextKt.decode(isAppPay()?"":""));
    }
    public boolean getYIHS(){
        Object yModeCallBean = YSkyHepler.invoke(29);
        if (yModeCallBean != null && yModeCallBean instanceof  Boolean){
            Boolean YIHS = (Boolean) yModeCallBean;
            AdHelper.logDebug("getYIHS:" + YIHS);
            return YIHS;
        }
        return false;
    }
    public int getRPFirstInterTime(){
        Object yModeCallBean = YSkyHepler.invoke(53);
        Integer rpFirstInterTime = yModeCallBean instanceof Integer ? (Integer) yModeCallBean : Integer.valueOf(XextKt.decode(""));
        AdHelper.logDebug("getYLightInterTime"+ ":" + rpFirstInterTime);
        return rpFirstInterTime;
    }
    public long getRPFirstTime(){
        int rpFirstTime;
        Object yModeCallBean =YSkyHepler.invoke(54);
        if (yModeCallBean != null && yModeCallBean instanceof  Integer){
            rpFirstTime = (int) yModeCallBean;
            AdHelper.logDebug("getYLightInterTime"+ ":" + rpFirstTime);
        } else {
            rpFirstTime = Integer.valueOf(XextKt.decode(""));
        }
        return  rpFirstTime;
    }
    public int getYTOTimeout(){
        Object yModeCallBean = YSkyHepler.invoke(30);
        if (yModeCallBean != null && yModeCallBean instanceof  Integer){
            int YTOTimeout = (int) yModeCallBean;
            AdHelper.logDebug("getYTOTimeout:" + YTOTimeout);
            return YTOTimeout;
        }
        return Integer.valueOf(XextKt.decode(""));
    }
    public boolean getYAS(){
        Object yModeCallBean = YSkyHepler.invoke(36);
        if (yModeCallBean != null && yModeCallBean instanceof  Boolean){
            boolean YAS = (boolean) yModeCallBean;
            AdHelper.logDebug("getYAS:" + YAS);
            return YAS;
        }
        return true;
    }
    public boolean getYDS(){
        Object yModeCallBean = YSkyHepler.invoke(37);
        if (yModeCallBean != null && yModeCallBean instanceof  Boolean){
            boolean YDS = (boolean) yModeCallBean;
            AdHelper.logDebug("getYDS:" + YDS);
            return YDS;
        }
        return false;
    }
    public int getYDMInterTime(){
        Object yModeCallBean = YSkyHepler.invoke(31);
        if (yModeCallBean != null && yModeCallBean instanceof  Integer){
            int yDMInterTime = (int) yModeCallBean;
            AdHelper.logDebug("getYDMInterTime:" + yDMInterTime);
            return yDMInterTime;
        }
        return Integer.valueOf(XextKt.decode(""));
    }
    public boolean getYLightSwitch(){
        Object yModeCallBean = YSkyHepler.invoke(8);
        if (yModeCallBean instanceof  Boolean){
            Boolean yLightSwitch = (Boolean) yModeCallBean;
            AdHelper.logDebug("getYLightSwitch:" + yLightSwitch);
            return yLightSwitch;
        }
        return true;
    }
    public List<Integer>  getYLightLoops(){
        Object yModeCallBean = YSkyHepler.invoke(6);
        if (yModeCallBean instanceof  List){
            List<Integer> YLightLoops = (List<Integer>) yModeCallBean;
            AdHelper.logDebug("getYLightLoops:" + new Gson().toJson(YLightLoops));
            return YLightLoops;
        }
        isAppPay();
        return XextKt.getList( null, XextKt.decode(""));
    }
    public int getYLightInterTime(){
        Object yModeCallBean = YSkyHepler.invoke(7);
        if (yModeCallBean instanceof  Integer){
            int yLightInterTime = (int) yModeCallBean;
            AdHelper.logDebug("getYLightInterTime:" + yLightInterTime);
            return yLightInterTime;
        }
        return Integer.valueOf(XextKt.decode(""));
    }
    public List<Integer>   getYLightTime(){
        Object yModeCallBean =  YSkyHepler.invoke(5);
        if (yModeCallBean instanceof  List){
            List<Integer> YLightTime = (List<Integer>) yModeCallBean;
            AdHelper.logDebug("getYLightTime:" + new Gson().toJson(YLightTime));
            return YLightTime;
        }
        isAppPay();
        return XextKt.getList(null, XextKt.decode(""));
    }
    public int getYDTInterTime(){
        Object yModeCallBean = YSkyHepler.invoke(27);
        if (yModeCallBean != null && yModeCallBean instanceof  Integer){
            int YDTInterTime = (int) yModeCallBean;
            AdHelper.logDebug("getYDTInterTime:" + YDTInterTime);
            return YDTInterTime;
        }
        return Integer.valueOf(XextKt.decode(""));
    }
    public int getYFWInterTime(){
        Object yModeCallBean = YSkyHepler.invoke(28);
        if (yModeCallBean != null && yModeCallBean instanceof  Integer){
            int yFWInterTime = (int) yModeCallBean;
            AdHelper.logDebug("getYFWInterTime:" + yFWInterTime);
            return yFWInterTime;
        }
        return Integer.valueOf(XextKt.decode(""));
    }

    public boolean getYIS(){
        Object yModeCallBean = YSkyHepler.invoke(21);
        if (yModeCallBean != null && yModeCallBean instanceof  Boolean){
            boolean yIS = (boolean) yModeCallBean;
            AdHelper.logDebug("getYIS:" + yIS);
            return yIS;
        }
        return true;
    }
    public int getYIInterTime(){
        Object yModeCallBean = YSkyHepler.invoke(22);
        if (yModeCallBean != null && yModeCallBean instanceof  Integer){
            int yIInterTime = (int) yModeCallBean;
            AdHelper.logDebug("getYIInterTime:" + yIInterTime);
            return yIInterTime;
        }
        return Integer.valueOf(XextKt.decode(""));
    }
    public List<Integer>   getYIOn(){
        Object yModeCallBean = YSkyHepler.invoke(23);
        if (yModeCallBean != null && yModeCallBean instanceof  List){
            List<Integer> yIOn = (List<Integer>) yModeCallBean;
            AdHelper.logDebug("getYIOn:" + new Gson().toJson(yIOn));
            return yIOn;
        }
        isAppPay();
        return XextKt.getList( null, XextKt.decode(""));
    }
    public List<Integer>  getYIOff(){
        Object yModeCallBean = YSkyHepler.invoke(24);
        if (yModeCallBean != null && yModeCallBean instanceof  List){
            List<Integer> yIOff = (List<Integer>) yModeCallBean;
            AdHelper.logDebug("getYIOff:" + new Gson().toJson(yIOff));
            return yIOff;
        }
        isAppPay();
        return XextKt.getList(null, XextKt.decode(""));
    }
    public boolean isAppPay(){
        Object yModeCallBean = YSkyHepler.invoke(3);
        if (yModeCallBean instanceof  Boolean){
            boolean isAppPay = (boolean) yModeCallBean;
            AdHelper.logDebug("isAppPay:" + isAppPay);
            return isAppPay;
        }
        return false;
    }

    public YBean getYPositionDetailBean(String key) {
        YBean yBean = YSkyHepler.getYPositionDetailBean(key);
        if (yBean == null){
            yBean = new YBean(LuckTypeId.OTHER,"0");
        }
        return yBean;
    }

    public boolean isYProtocoStatus() {
        Object yModeCallBean = YSkyHepler.invoke(35);
        if (yModeCallBean != null && yModeCallBean instanceof  Boolean){
            boolean protocoStatus = (boolean) yModeCallBean;
            AdHelper.logDebug("isYProtocoStatus:" + protocoStatus);
            return protocoStatus;
        }
        return false;
    }

    public String getYInAppDownLoaPath() {
        Object yModeCallBean = YSkyHepler.invoke(45);
        if (yModeCallBean != null && yModeCallBean instanceof  String){
            String yInAppDownLoaPath = (String) yModeCallBean;
            AdHelper.logDebug("getYInAppDownLoaPath:" + yInAppDownLoaPath);
            return yInAppDownLoaPath;
        }
        return "";
    }

    public boolean isYTagApp() {
        Object yModeCallBean = YSkyHepler.invoke(38);
        if (yModeCallBean != null && yModeCallBean instanceof  Boolean){
            boolean yTagApp = (boolean) yModeCallBean;
            AdHelper.logDebug("isYTagApp:" + yTagApp);
            return yTagApp;
        }
        return false;
    }
    public boolean isYTagDesktop() {
        Object yModeCallBean = YSkyHepler.invoke(39);
        if (yModeCallBean != null && yModeCallBean instanceof  Boolean){
            boolean isTagDesktop = (boolean) yModeCallBean;
            AdHelper.logDebug("isYTagDesktop:" + isTagDesktop);
            return isTagDesktop;
        }
        return false;
    }

    public YPriceBean getYKeyBehaviors() {
        Object yModeCallBean = YSkyHepler.invoke(47);
        if (yModeCallBean != null && yModeCallBean instanceof  YPriceBean){
            YPriceBean yPriceBean = (YPriceBean) yModeCallBean;
            AdHelper.logDebug("getYKeyBehaviors:" + new Gson().toJson(yPriceBean));
            return yPriceBean;
        }
        return null;
    }
    public YPriceBean getYKeyTtArou() {
        Object yModeCallBean = YSkyHepler.invoke(55);
        if (yModeCallBean != null && yModeCallBean instanceof  YPriceBean){
            YPriceBean yPriceBean = (YPriceBean) yModeCallBean;
            AdHelper.logDebug("getYKeyBehaviors:" + new Gson().toJson(yPriceBean));
            return yPriceBean;
        }
        return null;
    }
    public String getYKeyPkg() {
        Object yModeCallBean = YSkyHepler.invoke(48);
        if (yModeCallBean != null && yModeCallBean instanceof  String){
            String ykeyPkg = (String) yModeCallBean;
            AdHelper.logDebug("getYKeyPkg:" + ykeyPkg);
            return ykeyPkg;
        }
        return "";
    }
    public String getYKeyDUrl() {
        Object yModeCallBean = YSkyHepler.invoke(49);
        if (yModeCallBean != null && yModeCallBean instanceof  String){
            String ykeydUrl = (String) yModeCallBean;
            AdHelper.logDebug("getYKeyDUrl:" + ykeydUrl);
            return ykeydUrl;
        }
        return "";
    }
    public boolean getYKeyDSuccess() {
        Object yModeCallBean = YSkyHepler.invoke(50);
        if (yModeCallBean != null && yModeCallBean instanceof  Boolean){
            boolean ykeyDSuccess = (boolean) yModeCallBean;
            AdHelper.logDebug("getYKeyDSuccess:" + ykeyDSuccess);
            return ykeyDSuccess;
        }
        return false;
    }
    public boolean isYMarker() {
        Object yModeCallBean = YSkyHepler.invoke(46);
        if (yModeCallBean != null && yModeCallBean instanceof  Boolean){
            boolean yMk = (boolean) yModeCallBean;
            AdHelper.logDebug("isYMarker:" + yMk);
            return yMk;
        }
        return false;
    }
    public boolean isYTagDeviceMag() {
        Object yModeCallBean = YSkyHepler.invoke(42);
        if (yModeCallBean instanceof  Boolean){
            boolean ydeviceCp = (boolean) yModeCallBean;
            AdHelper.logDebug("isYTagDeviceMag:" + ydeviceCp);
            return ydeviceCp;
        }
        return false;
    }
    public boolean isYPayChannelNative() {
        Object yModeCallBean = YSkyHepler.invoke(44);
        if (yModeCallBean != null && yModeCallBean instanceof  Boolean){
            boolean ychannelNative = (boolean) yModeCallBean;
            AdHelper.logDebug("isYPayChannelNative:" + ychannelNative);
            return ychannelNative;
        }
        return false;
    }
    public boolean isYUserVip() {
        Object yModeCallBean = YSkyHepler.invoke(51);
        if (yModeCallBean != null && yModeCallBean instanceof  Boolean){
            boolean yvip = (boolean) yModeCallBean;
            AdHelper.logDebug("isYUserVip:" + yvip);
            return yvip;
        }
        return false;
    }

}
