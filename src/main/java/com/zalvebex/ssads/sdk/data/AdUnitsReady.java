package com.zalvebex.ssads.sdk.data;

/**
 * The ad units that are ready when rewarded video starts; handed to OnRewardedVideoListener.onRVInitSuccess.
 */
public class AdUnitsReady {
}
