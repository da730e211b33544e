// Stand-in for the appnext ad SDK's ad-loaded callback, which can't be had here.
package com.appnext.core.callbacks;

public interface OnAdLoaded {
    void adLoaded(String s);
}
