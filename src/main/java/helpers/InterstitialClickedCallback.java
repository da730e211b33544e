/*
 * Stateless click callback: the activity argument is dropped and a click changes nothing on the
 * first screen.
 */
package helpers;

import com.appnext.core.callbacks.OnAdClicked;
import com.privevex.cartooneffect.manual.FirstActivity;

/**
 * Interstitial callback of the first screen; nothing to do.
 */
public class InterstitialClickedCallback implements OnAdClicked {

    public InterstitialClickedCallback(FirstActivity firstActivity) {
    }

    @Override
    public void adClicked() {
    }
}
