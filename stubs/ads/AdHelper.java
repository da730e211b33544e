// Stand-in for the interstitial ad network helper, which can't be had here: no ad is ever shown.
package ads;

import android.app.Activity;

public class AdHelper {
    public static void showAd(Activity activity) {
    }
}
