/*
 * Stand-in for the Huawei ads SDK (not served): marks members the SDK uses internally.
 */
package com.huawei.openalliance.ad.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface InnerApi {
}
