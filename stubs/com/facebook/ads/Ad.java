package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network: any ad, as its callbacks name it.
 */
public interface Ad {
}
