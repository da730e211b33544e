/*
 * Stateless banner listener: the constructor drops its activity argument, so events go to the
 * library base class.
 */
package app.listeners;

import android.app.Activity;

/**
 * Banner callbacks of the editor screens; the banner needs no handling, so none is overridden.
 */
public class BannerListener extends com.appnext.banners.BannerListener {

    public BannerListener(Activity activity) {
    }
}
