/*
 * Callbacks that an implementer receives as a rewarded video is initialised, shown, closed and
 * credited; failures and generic events arrive as plain strings.
 */
package com.zalvebex.ssads.sdk.listeners;

import com.zalvebex.ssads.sdk.data.AdUnitsReady;

public interface OnRewardedVideoListener {
    void onRVInitSuccess(AdUnitsReady aur);
    void onRVInitFail(String error);
    void onRVAdCredited(int reward);
    void onRVShowFail(String error);
    void onRVAdClosed();
    void onRVAdOpened();
    void onRVNoMoreOffers();
    void onRVGeneric(String type, String desc);
}
