/*
 * Keeps the first screen and, on every close, calls loadAd on its interstitialAd, so a new ad is
 * requested before any later show.
 */
package helpers;

import com.appnext.core.callbacks.OnAdClosed;
import com.privevex.cartooneffect.manual.FirstActivity;

/**
 * Loads the next interstitial as soon as one closes.
 */
public class InterstitialClosedCallback implements OnAdClosed {
    public final FirstActivity activity;

    public InterstitialClosedCallback(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public void onAdClosed() {
        this.activity.interstitialAd.loadAd();
    }
}
