// Stand-in for the Facebook Audience Network SDK's native ad, which can't be had here: every load
// answers "no fill" and the ad has no content.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always fails at once on the caller's thread; the SDK fetches an ad and calls back later.
     */
    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError(1001, "No fill"));
        }
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public void unregisterView() {
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView iconView,
            List<View> clickableViews) {
    }
}
