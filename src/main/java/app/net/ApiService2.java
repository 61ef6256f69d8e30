package app.net;

import com.talrevo.base.data.TokenBean;
import com.talrevo.base.data.makemoneybean.IpRegion;
import com.talrevo.base.mode.YDeviceBlackBean;
import com.talrevo.base.yapi.YApiResult;

import java.util.Map;

import kotlin.coroutines.Continuation;

import ua486.ua571.ua5d1;
import ua486.ua571.ua5f7;

/**
 * Retrofit-style service whose methods suspend through a Continuation. Paths are relative to the
 * base URL of the client that creates it. Two request-map annotations are used; loadLuck and
 * matchChannelBlack take the second kind.
 */
public interface ApiService2 {

    @ua5f7("track/tags")
    Object getTrackTags(@ua486.ua571.ua258 Map<String, Object> map, Continuation<? super YApiResult<Object>> continuation);

    @ua486.ua571.ua531_2("zero/v1/luck/load")
    Object loadLuck(@ua5d1 Map<String, Object> map, Continuation<? super YApiResult<String>> continuation);

    @ua5f7("user/v1/loginById")
    Object loginById(@ua486.ua571.ua258 Map<String, Object> map, Continuation<? super YApiResult<TokenBean>> continuation);

    @ua5f7("track/adx/meta")
    Object getDeviceBlack(@ua486.ua571.ua258 Map<String, Object> map, Continuation<? super YApiResult<YDeviceBlackBean>> continuation);

    @ua486.ua571.ua531_2("app-customer-web/channel/black-match")
    Object matchChannelBlack(@ua5d1 Map<String, Object> map, Continuation<? super YApiResult<IpRegion>> continuation);

    @ua5f7("track/v2/register")
    Object registerTrack(@ua486.ua571.ua258 Map<String, Object> map, Continuation<? super YApiResult<Object>> continuation);
}
