/*
 * Runs the first step of an image edit. On entry it may show an ad, gives three image views their
 * click listeners, asks on API 23 and up for any storage permission not yet granted, and loads an
 * Appnext interstitial whose four callbacks receive this activity. Image results come back through
 * onActivityResult: a request-1 result sends its data URI to UCropActivity, which answers as
 * request 69. The cropped file URI then goes to ManualEditActivity or SeekEditActivity depending
 * on useManual, a crop that fails with code 96 shows its error text, and back returns to
 * MainActivity.
 */
package com.privevex.cartooneffect.manual;

import ads.AdHelper;

import helpers.FirstImageClickListener;
import helpers.SecondImageClickListener;
import helpers.ThirdImageClickListener;
import helpers.InterstitialClickedCallback;
import helpers.InterstitialClosedCallback;
import helpers.InterstitialErrorCallback;
import helpers.InterstitialLoadedCallback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.privevex.cartooneffect.Activity.MainActivity;
import com.privevex.cartooneffect.R;
import com.privevex.cartooneffect.cartoonseek.SeekEditActivity;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FirstActivity extends Activity {

    /**
     * The three views are kept as public fields; onCreate looks each one up by id and gives it a
     * click listener built with this activity.
     */
    public ImageView firstImageView;
    public ImageView secondImageView;
    public ImageView thirdImageView;
    /**
     * Holds the adcheck extra read in onCreate; the value 100 shows an ad as soon as the screen is
     * created.
     */
    public int adCheck;
    public Interstitial interstitialAd;
    /**
     * Chooses the editor after a crop: true sends the result to ManualEditActivity, false to
     * SeekEditActivity; it starts false and this class never assigns it.
     */
    public boolean useManual;

    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A successful return for request 100 shows an ad before any other handling.
        if ((requestCode == 100) & (resultCode == RESULT_OK)) {
            AdHelper.showAd(this);
        }
        if (resultCode == RESULT_OK) {
            // Request 1 is a picked image whose data URI becomes uCrop's input; a result with no
            // data URI ends here without any message.
            if (requestCode == 1) {
                if (intent.getData() != null) {
                    Uri data = intent.getData();
                    // Every crop writes to the same SampleCropImage file in the cache directory,
                    // so each new crop replaces the previous one.
                    Uri fromFile = Uri.fromFile(new File(getCacheDir(), "SampleCropImage"));
                    Intent cropIntent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("com.yalantis.ucrop.InputUri", data);
                    bundle.putParcelable("com.yalantis.ucrop.OutputUri", fromFile);
                    Bundle compressionOptions = new Bundle();
                    compressionOptions.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
                    compressionOptions.putInt("com.yalantis.ucrop.CompressionQuality", 100);
                    // putAll merges the PNG format and quality 100 into the same bundle, so a
                    // single putExtras call carries all crop options.
                    bundle.putAll(compressionOptions);
                    // Large and extra-large screens get a bigger crop output
                    int largeScreen;
                    // screenLayout masked by SCREENLAYOUT_SIZE_MASK gives 1 for small, 2 for
                    // normal, 3 for large and 4 for xlarge; a normal phone gives 2, which is below
                    // 3, and gets a 720 by 720 limit, while an xlarge tablet gives 4 and gets 1024
                    // by 1024.
                    if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        largeScreen = 1;
                    } else {
                        largeScreen = 0;
                    }
                    if (largeScreen != 0) {
                        bundle.putInt("com.yalantis.ucrop.MaxSizeX", 1024);
                        bundle.putInt("com.yalantis.ucrop.MaxSizeY", 1024);
                    } else {
                        bundle.putInt("com.yalantis.ucrop.MaxSizeX", 720);
                        bundle.putInt("com.yalantis.ucrop.MaxSizeY", 720);
                    }
                    cropIntent.setClass(this, UCropActivity.class);
                    cropIntent.putExtras(bundle);
                    // Code 69 routes the cropped result back into the branch below.
                    startActivityForResult(cropIntent, 69);
                }
            } else if (requestCode == 69) {
                if (useManual) {
                    // The cropped file URI is passed on as a string extra so the editor can parse
                    // it back; a null URI shows a generic Error toast instead.
                    final Uri uri = (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                    if (uri != null) {
                        Intent manualEditIntent = new Intent(FirstActivity.this, ManualEditActivity.class);
                        manualEditIntent.putExtra("imageUri", uri.toString());
                        FirstActivity.this.startActivity(manualEditIntent);
                    } else {
                        Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
                    }
                } else {
                    final Uri uri2 = (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                    if (uri2 != null) {
                        // SeekEditActivity gets the same URI under the key from, and is started
                        // with the application context rather than the activity.
                        Intent seekEditIntent = new Intent(getApplicationContext(), SeekEditActivity.class);
                        seekEditIntent.putExtra("from", uri2.toString());
                        FirstActivity.this.startActivity(seekEditIntent);
                    } else {
                        Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
                    }
                }
            }
        } else if (resultCode == 96) {
            // uCrop reports a failed crop with result code 96
            Throwable th = (Throwable) intent.getSerializableExtra("com.yalantis.ucrop.Error");
            // When the error extra is missing, no toast appears at all.
            if (th != null) {
                Toast.makeText(this, th.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens MainActivity, clearing what lies above an earlier one, and finishes this
        // screen, so no round of start and back leaves another screen on the back stack.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_first);
        // Full screen hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // getExtras() is null when the launching intent carries no extras, so this screen expects
        // an extras bundle; a missing adcheck key reads as 0 and shows no ad.
        adCheck = getIntent().getExtras().getInt("adcheck");
        if (adCheck == 100) {
            AdHelper.showAd(FirstActivity.this);
        }
        firstImageView = (ImageView) findViewById(R.id.imeff);
        firstImageView.setOnClickListener(new FirstImageClickListener(this));
        secondImageView = (ImageView) findViewById(R.id.cartoon);
        secondImageView.setOnClickListener(new SecondImageClickListener(this));
        thirdImageView = (ImageView) findViewById(R.id.cartooneffect);
        thirdImageView.setOnClickListener(new ThirdImageClickListener(this));
        // Runtime permissions exist only from API 23 (M); on older devices they are granted at
        // install, so the whole check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List permissionNames = new ArrayList();
            List missingPermissions = new ArrayList();
            // With both storage permissions denied, both names end up in missingPermissions
            // whatever the rationale state, and one request with code 124 asks for them together;
            // if both are granted the list stays empty and no request is made.
            if (!addMissingPermission(missingPermissions, "android.permission.READ_EXTERNAL_STORAGE")) {
                permissionNames.add("Read Storage");
            }

            if (!addMissingPermission(missingPermissions, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                permissionNames.add("Read Storage");
            }
            if (missingPermissions.size() > 0) {
                String[] permissions = (String[]) missingPermissions.toArray(new String[missingPermissions.size()]);
                requestPermissions(permissions, 124);
            }
        }
        // Appnext is initialised before the Interstitial is built from the interstitial id string
        // resource and told to load.
        Appnext.init(this);
        interstitialAd = new Interstitial(this, getResources().getString(R.string.appnext_interstitial_id));
        interstitialAd.loadAd();
        interstitialAd.setOnAdClickedCallback(new InterstitialClickedCallback(this));
        interstitialAd.setOnAdClosedCallback(new InterstitialClosedCallback(this));
        interstitialAd.setOnAdErrorCallback(new InterstitialErrorCallback(this));
        interstitialAd.setOnAdLoadedCallback(new InterstitialLoadedCallback(this));
    }

    // Adds the permission to the list when it is not granted yet
    @SuppressLint("WrongConstant")
    public final boolean addMissingPermission(List<String> list, String str) {
        // This returns false only when the permission is missing and no rationale is due;
        // otherwise, including below API 23, it returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
            // The permission is recorded before the rationale check, so the caller's list holds
            // every missing permission regardless of the return value.
            list.add(str);
            if (!shouldShowRequestPermissionRationale(str)) {
                return false;
            }
        }
        return true;
    }

}
