/*
 * Marker interface that adds no methods beyond those inherited from fx.
 */
package ads.callback;

import com.huawei.hms.ads.fx;

public interface BaseAdCallback extends fx{

}
