/*
 * Stand-in for TopOn's ATAdSourceStatusListener: per ad-source progress of one request. Every method is a
 * default no-op so that listeners override only what they use.
 */
package com.anythink.core.api;

public interface ATAdSourceStatusListener {
    default void onAdSourceAttempt(ATAdInfo adInfo) {
    }

    default void onAdSourceBiddingAttempt(ATAdInfo adInfo) {
    }

    default void onAdSourceBiddingFilled(ATAdInfo adInfo) {
    }

    default void onAdSourceBiddingFail(ATAdInfo adInfo, AdError adError) {
    }

    default void onAdSourceLoadFilled(ATAdInfo adInfo) {
    }

    default void onAdSourceLoadFail(ATAdInfo adInfo, AdError adError) {
    }
}
