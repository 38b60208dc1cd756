/*
 * Abstract facade of the SDK. getInstance hands back the object that DralatecTracebackImpl
 * supplies, and every other method is abstract, so apps code against this type only. The methods
 * cover start and shutdown, user ids and consent, tags and country, purchase and cross-promotion
 * reporting, listeners and custom data, and ad events reported by sub-component and AdType.
 */
package com.dralatec.traceback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dralatec.traceback.ads.DralatecTracebackImpl;

import java.util.List;

import org.json.JSONObject;

/**
 * The SDK's public entry point: an app calls {@link #getInstance()} and then one of the
 * initialize methods.
 */
public abstract class DralatecTraceback {

    /**
     * Protected, so only subclasses such as the implementation can create an instance.
     */
    protected DralatecTraceback() {}

    public static DralatecTraceback getInstance() {
        return DralatecTracebackImpl.getInstance();
    }

    /**
     * The overloads without a DralatecConfig leave the SDK on the builder's defaults.
     */
    public abstract void initialize(Application application, String appKey);

    public abstract void initialize(Application application, String appKey, DralatecConfig config);

    public abstract void initialize(Activity activity, String appKey);

    public abstract void initialize(Activity activity, String appKey, DralatecConfig config);

    public abstract void shutdown();

    public abstract void setUserConsent(boolean consented);

    /**
     * The id comes later through the listener, not as a return value.
     */
    public abstract void getGAIDWithFallbackAsync(Context context, UidReadyCallback listener);

    public abstract void changeUserId(String uid);

    public abstract void addExtraUserId(String id);

    public abstract void setAdListener(AdListener listener);

    public abstract void overrideCountryCode(String countryCode);

    public abstract void addTags(List<String> tagsToAdd);

    public abstract void removeTags(List<String> tagsToRemove);

    public abstract void onInAppPurchaseCompleted(String productId, double localPrice, String currency);

    /**
     * Cross-promotion events name the ad by its object, its AdType and an id string.
     */
    public abstract void onCrossPromotionAdDisplayed(Object adInstance, Advertising.AdType adType, String adId);

    public abstract void onCrossPromotionAdClicked(Object adInstance, Advertising.AdType adType, String adId);

    public abstract void onCrossPromotionAdClosed(Object adInstance, Advertising.AdType adType, String adId);

    public abstract void setConnectorStatusListener(ConnectorStatusListener listener);

    public abstract void setAdsCustomData(DralatecAdsCustomData adsCustomData);

    /**
     * Each ad event takes an optional JSON extra next to the sub-component name and AdType.
     */
    public abstract void onAdDisplayed(String subComponent, Advertising.AdType adType, JSONObject extra);

    public abstract void onAdClicked(String subComponent, Advertising.AdType adType, JSONObject extra);

    public abstract void onVideoCompleted(String subComponent, Advertising.AdType adType, JSONObject extra);

    public abstract void onAdClosed(String subComponent, Advertising.AdType adType, JSONObject extra);
}
