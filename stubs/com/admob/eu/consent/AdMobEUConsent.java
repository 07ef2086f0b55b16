package com.admob.eu.consent;

/**
 * Stand-in for the EU consent helper: it holds the user's answer, which the game sets.
 */
public class AdMobEUConsent {
    /** True when the user in the EU asked for non-personalized ads. */
    public static boolean isShowNonPersonalizedAdRequests = false;
}
