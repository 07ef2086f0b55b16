package lc.lcsdk.ads;

/**
 * Every ad id the library uses. The values are placeholders: the game sets its own before
 * AdsManager.Init. An empty id makes that slot's loads fail, so the waterfall passes it by.
 */
public class AdsId {
    public static String appId = "admob-app-id";

    // AdMob tiers: H is tried first, then M, then L.
    public static String admobBannerHId = "admob-banner-h";
    public static String admobBannerMId = "admob-banner-m";
    public static String admobBannerLId = "admob-banner-l";
    public static String admobFullHId = "admob-full-h";
    public static String admobFullMId = "admob-full-m";
    public static String admobFullLId = "admob-full-l";
    public static String admobRewardHId = "admob-reward-h";
    public static String admobRewardMId = "admob-reward-m";
    public static String admobRewardLId = "admob-reward-l";

    // Facebook: the single-id FacebookAd, then the tiers of FacebookV2Lc.
    public static String facebookFullId = "facebook-full";
    public static String facebookBannerId = "facebook-banner";
    public static String fbBannerHId = "fb-banner-h";
    public static String fbBannerMId = "fb-banner-m";
    public static String fbBannerLId = "fb-banner-l";
    public static String fbFullHId = "fb-full-h";
    public static String fbFullMId = "fb-full-m";
    public static String fbFullLId = "fb-full-l";
    public static String fbRewardHId = "fb-reward-h";
    public static String fbRewardMId = "fb-reward-m";
    public static String fbRewardLId = "fb-reward-l";

    public static String chartboostAppId = "chartboost-app-id";
    public static String chartboostAppSign = "chartboost-app-signature";
    public static String ironSourceAppKey = "ironsource-app-key";
    public static String unityId = "unity-game-id";
}
