/*
 * Ad-click callback that keeps no reference to the activity and does nothing when an ad is
 * clicked.
 */
package app.listeners;

import com.appnext.core.callbacks.OnAdClicked;
import com.privevex.cartooneffect.cartoonseek.MainEditActivity;

public class EmptyAdClickListener implements OnAdClicked {

    public EmptyAdClickListener(MainEditActivity mainEditActivity) {
    }

    @Override
    public void adClicked() {
    }

}
