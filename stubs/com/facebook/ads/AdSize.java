package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network: a banner's size.
 */
public final class AdSize {
    public static final AdSize BANNER_320_50 = new AdSize();
}
