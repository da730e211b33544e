/*
 * Stateless load callback: the string is dropped, and nothing on the first screen reacts to a
 * finished load.
 */
package helpers;

import com.appnext.core.callbacks.OnAdLoaded;
import com.privevex.cartooneffect.manual.FirstActivity;

/**
 * Interstitial callback of the first screen; nothing to do.
 */
public class InterstitialLoadedCallback implements OnAdLoaded {

    public InterstitialLoadedCallback(FirstActivity firstActivity) {
    }

    @Override
    public void adLoaded(String s) {
    }
}
