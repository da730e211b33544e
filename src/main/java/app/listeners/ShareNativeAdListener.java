/*
 * Native-ad callbacks for the share screen. They log clicks, impressions, media downloads and
 * errors, and show a loaded ad in place of the fallback layout.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.privevex.cartooneffect.cartoonseek.ShareActivity;

import app.util.AppUtils;

public class ShareNativeAdListener implements NativeAdListener {

    public final ShareActivity activity;

    public ShareNativeAdListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(this.activity.logTag, "Native ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAd nativeAd = this.activity.nativeAd;
        // Only the ad object the activity currently holds is shown. A load callback for any other
        // ad is ignored, because the check compares identity.
        if (nativeAd != null && nativeAd == ad) {
            this.activity.fallbackAdLayout.setVisibility(View.GONE);
            ShareActivity.showNativeAd(this.activity, this.activity.nativeAd);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Errors are logged under the fixed tag "abc", which is also prefixed to the message,
        // rather than under the activity's logTag.
        Log.e("abc", AppUtils.newBuilder("abc").append(adError.getErrorMessage()).toString());
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(this.activity.logTag, "Native ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e(this.activity.logTag, "Native ad finished downloading all assets.");
    }
}
