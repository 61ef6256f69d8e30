package com.jy.wifi.optimization.expert.api;

import com.jy.wifi.optimization.expert.bean.ABean;
import com.jy.wifi.optimization.expert.bean.ASceneConfig;
import com.jy.wifi.optimization.expert.bean.AppListBean;
import com.jy.wifi.optimization.expert.bean.AppListRequest;
import com.jy.wifi.optimization.expert.bean.ChannelResponse;
import com.jy.wifi.optimization.expert.bean.FeedbackBean;
import com.jy.wifi.optimization.expert.bean.FloatResponse;
import com.jy.wifi.optimization.expert.bean.GetATypeRequest;
import com.jy.wifi.optimization.expert.bean.GetATypeResponse;
import com.jy.wifi.optimization.expert.bean.GetMineARequest;
import com.jy.wifi.optimization.expert.bean.GetMineAResponse;
import com.jy.wifi.optimization.expert.bean.HDBean;
import com.jy.wifi.optimization.expert.bean.RegistPopTime;
import com.jy.wifi.optimization.expert.bean.UpdateBean;
import com.jy.wifi.optimization.expert.bean.UpdateRequest;
import com.jy.wifi.optimization.expert.bean.UseDayBean;
import com.jy.wifi.optimization.expert.bean.UseDayRequest;
import com.jy.wifi.optimization.expert.bean.UserRegTime;
import com.jy.wifi.optimization.expert.bean.YhBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ua486.ua571.ua258;
import ua486.ua571.ua27f_2;
import ua486.ua571.ua486_2;
import ua486.ua571.ua531_2;
import ua486.ua571.ua5d1;
import ua486.ua571.ua5f7;

import ua522.ua5df.ua436_2;

public interface ApiService {
    @ua531_2("gj_app/v1/event/tracking/ks/list.json")
    Object postK(@ua5d1 Map<String, Object> map, ua436_2<? super ApiResult<Object>> continuation);

    @ua5f7("gj_app/v1/adv/log/add.json")
    @ua27f_2
    Object postAStatus(@ua486_2 Map<String, Object> map, @ua486.ua571.ua436_2 Map<String, Object> map2, ua436_2<? super ApiResult<Object>> continuation);

    @ua5f7("gj_app/v1/bright/screen/duration/add.json")
    Object addDuration(@ua486_2 Map<String, Object> map, ua436_2<? super ApiResult<Object>> continuation);

    @ua5f7("gj_app/v1/adv/configv2/list.json")
    Object getAConfig(@ua258 GetATypeRequest request, ua436_2<? super ApiResult<List<ABean>>> continuation);

    @ua5f7("gj_app/v1/start/log/add.json")
    Object appStart(@ua486_2 Map<String, Object> map, ua436_2<? super ApiResult<Object>> continuation);

    @ua5f7("gj_app/v1/adv/config/list.json")
    Object getAType(@ua258 GetATypeRequest request, ua436_2<? super ApiResult<GetATypeResponse>> continuation);

    @ua5f7("gj_app/v1/configInfo/list.json")
    Object getUpdate(@ua258 UpdateRequest updateRequest, ua436_2<? super ApiResult<UpdateBean>> continuation);

    @ua5f7("gj_app/v1/configInfo/list.json")
    Object getFloat(@ua258 HDBean hdBean, ua436_2<? super ApiResult<FloatResponse>> continuation);

    @ua5f7("gj_app/v1/feedback/add.json")
    Object getFeedResult(@ua258 FeedbackBean feedbackBean, ua436_2<? super ApiResult<String>> continuation);

    @ua531_2("eventTracking/list")
    Object getCallback(@ua5d1 Map<String, Object> map, ua436_2<? super ApiResult<YhBean>> continuation);

    @ua5f7("gj_app/v1/resource/site/list.json")
    Object getMineA(@ua486_2 Map<String, Object> map, @ua258 GetMineARequest getMineARequest, ua436_2<? super ApiResult<ArrayList<GetMineAResponse>>> continuation);

    @ua5f7("gj_app/v1/configInfo/getRegistPopIntervalTime.json")
    Object getRegistPopIntervalTime(@ua486_2 Map<String, Object> map, ua436_2<? super ApiResult<RegistPopTime>> continuation);

    @ua5f7("gj_app/v1/user/getAPPAuditStatus.json")
    Object getStatuChannel(@ua486_2 Map<String, Object> map, ua436_2<? super ApiResult<ChannelResponse>> continuation);

    @ua5f7("gj_app/v1/app/recommend/list.json")
    Object getApp(@ua258 AppListRequest appListRequest, ua436_2<? super ApiResult<ArrayList<AppListBean>>> continuation);

    @ua5f7("gj_app/v1/user/saveUserDeveice.json")
    Object postDeviceInfo(@ua486_2 Map<String, Object> map, ua436_2<? super ApiResult<Object>> continuation);

    @ua5f7("gj_app/v1/configInfo/getConfigInfo4UserRegTime.json")
    @ua27f_2
    Object getConfigInfo4UserRegTime(@ua486_2 Map<String, Object> map, @ua486.ua571.ua436_2 Map<String, Object> map2, ua436_2<? super ApiResult<UserRegTime>> continuation);

    @ua5f7("gj_app/v1/configInfo/getConfigInfo4AdSceneConfig.json")
    Object getConfigInfo4ASceneConfig(@ua486_2 Map<String, Object> map, ua436_2<? super ApiResult<ASceneConfig>> continuation);

    @ua5f7("gj_app/v1/user/getUserById.json")
    Object getToken(@ua486_2 Map<String, Object> map, @ua258 UseDayRequest useDayRequest, ua436_2<? super ApiResult<UseDayBean>> continuation);

    @ua5f7("gj_app/v1/user/getUserById.json")
    Object getYhDays(@ua486_2 Map<String, Object> map, @ua258 UseDayRequest useDayRequest, ua436_2<? super ApiResult<UseDayBean>> continuation);
}
