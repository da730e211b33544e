// Stand-in for the appnext ad SDK's banner callbacks, which can't be had here: every callback is
// empty, so subclasses may override none.
package com.appnext.banners;

public abstract class BannerListener {
    public void onAdLoaded(String s) {
    }

    public void onError(String error) {
    }

    public void adImpression() {
    }

    public void onAdClicked() {
    }
}
