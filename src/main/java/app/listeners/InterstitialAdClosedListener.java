/*
 * Ad-closed callback that, each time an interstitial is dismissed, fetches the activity's
 * interstitial ad through MainEditActivity.getInterstitialAd and calls loadAd on it.
 */
package app.listeners;

import com.appnext.core.callbacks.OnAdClosed;
import com.privevex.cartooneffect.cartoonseek.MainEditActivity;

public class InterstitialAdClosedListener implements OnAdClosed {

    public final MainEditActivity activity;

    public InterstitialAdClosedListener(MainEditActivity mainEditActivity) {
        this.activity = mainEditActivity;
    }

    @Override
    public void onAdClosed() {
        MainEditActivity.getInterstitialAd(this.activity).loadAd();
    }

}
