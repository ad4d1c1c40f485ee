package com.anythink.splashad.api;

/**
 * Plain stand-in for the AnyThink (TopOn) ad SDK (an ad service is not rebuilt): it never has an ad to show.
 */
public class ATSplashAdExtraInfo {
}
