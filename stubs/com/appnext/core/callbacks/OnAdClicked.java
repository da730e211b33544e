// Stand-in for the appnext ad SDK's ad-clicked callback, which can't be had here.
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}
