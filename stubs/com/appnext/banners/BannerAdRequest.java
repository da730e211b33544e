// Stand-in for the appnext ad SDK's banner request, which can't be had here: carries nothing.
package com.appnext.banners;

public class BannerAdRequest {
}
