/*
 * The final screen, which previews AppState.savedBitmap over a blurred copy of itself, shares the
 * saved image file through a FileProvider URI and shows an Audience Network native ad. Every share
 * button goes through onClick. Three buttons send an intent restricted to one app package, the
 * generic button opens a chooser, and home restarts FirstActivity in a new task. onCreate requests
 * the native ad only when a network is active and otherwise shows the fallback layout. inflateAd
 * builds the ad views, and the static showNativeAd helper forwards to it.
 */
package com.privevex.cartooneffect.cartoonseek;

import app.listeners.ShareBackClickListener;
import app.listeners.ShareNativeAdListener;

import app.state.AppState;

import app.base.BaseActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.privevex.cartooneffect.R;
import com.privevex.cartooneffect.manual.FirstActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends BaseActivity implements View.OnClickListener{
    public String logTag = "ShareActivity";
    public ImageView previewImage,homeButton,moreButton;
    public ImageView whatsappButton,instagramButton,facebookButton,genericShareButton;
    public LinearLayout blurBackground;

    public LinearLayout adView;
    public LinearLayout fallbackAdLayout;

    public NativeAdLayout adContainer;
    public NativeAd nativeAd;

    /**
     * A static entry point that lets another class, given this activity, put a loaded ad on
     * screen.
     */
    public static void showNativeAd(ShareActivity activity, NativeAd ad) {
        activity.inflateAd(ad);
    }

    /**
     * True only when an active network exists and is connected or connecting. With no active
     * network the info is null, so the result is false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint({"WrongConstant"})
    @Override
    public void onClick(View view) {
        // This intent is built before the switch, on every click including home and generic.
        // FileProvider.getUriForFile throws IllegalArgumentException if AppState.savedImagePath
        // lies outside the provider's configured paths.
        Intent share = new Intent("android.intent.action.SEND");
        share.setType("image/*");
        share.putExtra("android.intent.extra.TEXT", AppState.shareText + " Created By : "+  AppState.creatorName);
        share.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, "com.privevex.cartooneffect.provider", new File(AppState.savedImagePath)));
        switch (view.getId()) {
            case R.id.share_facebook_iv:
                try {
                    // setPackage limits delivery to that one app. If the app is not installed,
                    // startActivity throws and the catch shows a long toast.
                    share.setPackage("com.facebook.katana");
                    startActivity(share);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            // Builds a fresh intent with no package set and wraps it in a chooser, so the user
            // picks the target app.
            case R.id.share_generic_iv:
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.TEXT", AppState.shareText + " Create By : "+  AppState.creatorName);
                intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, "com.privevex.cartooneffect.provider", new File(AppState.savedImagePath)));
                startActivity(Intent.createChooser(intent, "Share Image using"));
                return;
            case R.id.share_home_iv:
                Intent homeIntent = new Intent(this, FirstActivity.class);
                // The back stack is cleared and the home screen starts a new task.
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                homeIntent.putExtra("ToHome", true);
                homeIntent.putExtra("adcheck", 200);
                startActivity(homeIntent);
                return;
            // The same package-restricted send as the case above, with its own toast when the app
            // is missing.
            case R.id.share_instagram_iv:
                try {
                    share.setPackage("com.instagram.android");
                    startActivity(share);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.share_whatsapp_iv:
                try {
                    share.setPackage("com.whatsapp");
                    startActivity(share);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        blurBackground = (LinearLayout) findViewById(R.id.bgContainer);
        previewImage = (ImageView) findViewById(R.id.share_preview_iv);
        // AppState.savedBitmap must be set before this activity starts. It is used here and again
        // for the blurred background.
        previewImage.setImageBitmap(AppState.savedBitmap);
        homeButton = (ImageView) findViewById(R.id.share_home_iv);
        homeButton.setOnClickListener(this);
        whatsappButton = (ImageView) findViewById(R.id.share_whatsapp_iv);
        whatsappButton.setOnClickListener(this);
        instagramButton = (ImageView) findViewById(R.id.share_instagram_iv);
        instagramButton.setOnClickListener(this);
        facebookButton = (ImageView) findViewById(R.id.share_facebook_iv);
        facebookButton.setOnClickListener(this);
        genericShareButton = (ImageView) findViewById(R.id.share_generic_iv);
        genericShareButton.setOnClickListener(this);

        // Downscaling to 40% first means the blur processes only 16% of the pixels; for example, a
        // 1000x800 bitmap becomes 400x320. Scaling is unfiltered because the false argument turns
        // filtering off.
        Bitmap scaledBackground = Bitmap.createScaledBitmap(AppState.savedBitmap, Math.round(((float) AppState.savedBitmap.getWidth()) * 0.4f), Math.round(((float) AppState.savedBitmap.getHeight()) * 0.4f), false);
        Bitmap blurredBitmap = Bitmap.createBitmap(scaledBackground);
        RenderScript rs = RenderScript.create(this);
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation inputIn = Allocation.createFromBitmap(rs, scaledBackground);
        Allocation inputOut = Allocation.createFromBitmap(rs, blurredBitmap);
        // A radius of 7.5 px, within the 0 to 25 range that ScriptIntrinsicBlur accepts.
        script.setRadius(7.5f);
        script.setInput(inputIn);
        script.forEach(inputOut);
        inputOut.copyTo(blurredBitmap);
        // The RenderScript objects hold native resources and are destroyed once the result has
        // been copied out.
        inputIn.destroy();
        inputOut.destroy();
        script.destroy();
        rs.destroy();
        blurBackground.setBackgroundDrawable(new BitmapDrawable(getResources(), blurredBitmap));

        this.adContainer = (NativeAdLayout) findViewById(R.id.native_ad_container);
        fallbackAdLayout = (LinearLayout) findViewById(R.id.banner_container);
        // Online, the native ad container is shown and the ad loads asynchronously, with callbacks
        // going to ShareNativeAdListener. Offline, the fallback layout is shown and the ad
        // container is hidden.
        if (isNetworkAvailable()) {
            adContainer.setVisibility(View.VISIBLE);

            nativeAd = new NativeAd(this, AppState.nativeAdPlacementId);
            nativeAd.setAdListener(new ShareNativeAdListener(this));
            nativeAd.loadAd();
        } else {
            fallbackAdLayout.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.GONE);
        }


        moreButton = (ImageView) findViewById(R.id.share_more_iv);
        moreButton.setOnClickListener(new ShareBackClickListener(ShareActivity.this));


    }

    /**
     * First unregisters any earlier view from the ad, so registering at the end does not leave a
     * prior binding. It then inflates the ad layout without attaching it during inflation and adds
     * it to the container explicitly.
     */
    public final void inflateAd(NativeAd nativeAd) {
        nativeAd.unregisterView();

        adContainer = (NativeAdLayout) findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, adContainer, false);
        adContainer.addView(adView);

        // The ad choices holder is looked up across the whole activity and emptied before the
        // options view goes in at index 0, so repeated calls leave a single options view.
        LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(ShareActivity.this, nativeAd, adContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? Button.VISIBLE : Button.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are clickable.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
