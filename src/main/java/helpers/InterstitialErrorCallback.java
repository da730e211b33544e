/*
 * Stateless error callback: the message is dropped, so a failed load leaves the first screen
 * unchanged.
 */
package helpers;

import com.appnext.core.callbacks.OnAdError;
import com.privevex.cartooneffect.manual.FirstActivity;

/**
 * Interstitial callback of the first screen; nothing to do.
 */
public class InterstitialErrorCallback implements OnAdError {

    public InterstitialErrorCallback(FirstActivity firstActivity) {
    }

    @Override
    public void adError(String s) {
    }
}
