package com.google.ads.mediation.admob;

/**
 * Stand-in for Google Mobile Ads (AdMob): the adapter class that names whose extras a request
 * carries.
 */
public class AdMobAdapter {
}
