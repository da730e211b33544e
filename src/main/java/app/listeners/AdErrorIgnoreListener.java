/*
 * Ad-error callback that keeps no reference to the activity and ignores every error message it
 * receives.
 */
package app.listeners;

import com.appnext.core.callbacks.OnAdError;
import com.privevex.cartooneffect.cartoonseek.MainEditActivity;

public class AdErrorIgnoreListener implements OnAdError {

    public AdErrorIgnoreListener(MainEditActivity mainEditActivity) {
    }

    @Override
    public void adError(String s) {
    }

}
