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

/**
 * Screen with three image choices. A picked image goes through uCrop, then opens
 * ManualEditActivity or SeekEditActivity depending on useManual.
 */
public class FirstActivity extends Activity {

    public ImageView firstImageView;
    public ImageView secondImageView;
    public ImageView thirdImageView;
    public int adCheck;
    public Interstitial interstitialAd;
    public boolean useManual;

    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // A successful return for request 100 shows an ad before any other handling.
        if ((i == 100) & (i2 == RESULT_OK)) {
            AdHelper.showAd(this);
        }
        if (i2 == RESULT_OK) {
            // Request 1 is the picked image. Its URI is handed to uCrop, and the crop is always
            // written to the same cache file, so each crop replaces the last one.
            if (i == 1) {
                if (intent.getData() != null) {
                    Uri data = intent.getData();
                    Uri fromFile = Uri.fromFile(new File(getCacheDir(), "SampleCropImage"));
                    Intent intent2 = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("com.yalantis.ucrop.InputUri", data);
                    bundle.putParcelable("com.yalantis.ucrop.OutputUri", fromFile);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
                    // PNG is lossless, so quality 100 costs no detail.
                    bundle2.putInt("com.yalantis.ucrop.CompressionQuality", 100);
                    bundle.putAll(bundle2);
                    // Large and extra-large screens get a bigger crop output
                    int i3;
                    if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        i3 = 1;
                    } else {
                        i3 = 0;
                    }
                    if (i3 != 0) {
                        bundle.putInt("com.yalantis.ucrop.MaxSizeX", 1024);
                        bundle.putInt("com.yalantis.ucrop.MaxSizeY", 1024);
                    } else {
                        bundle.putInt("com.yalantis.ucrop.MaxSizeX", 720);
                        bundle.putInt("com.yalantis.ucrop.MaxSizeY", 720);
                    }
                    intent2.setClass(this, UCropActivity.class);
                    intent2.putExtras(bundle);
                    // 69 is the request code that the branch below matches for the crop result.
                    startActivityForResult(intent2, 69);
                }
            } else if (i == 69) {
                // The two targets read the crop URI under different keys: "imageUri" for
                // ManualEditActivity and "from" for SeekEditActivity.
                if (useManual) {
                    final Uri uri = (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                    if (uri != null) {
                        Intent intent3 = new Intent(FirstActivity.this, ManualEditActivity.class);
                        intent3.putExtra("imageUri", uri.toString());
                        FirstActivity.this.startActivity(intent3);
                    } else {
                        Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
                    }
                } else {
                    final Uri uri2 = (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                    if (uri2 != null) {
                        Intent intent4 = new Intent(getApplicationContext(), SeekEditActivity.class);
                        intent4.putExtra("from", uri2.toString());
                        FirstActivity.this.startActivity(intent4);
                    } else {
                        Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
                    }
                }
            }
        } else if (i2 == 96) {
            // uCrop reports a failed crop with result code 96
            Throwable th = (Throwable) intent.getSerializableExtra("com.yalantis.ucrop.Error");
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
        // Callers must pass extras. An adcheck value of 100 shows an ad as soon as the screen
        // opens.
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
        // Runtime permission requests exist only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List arrayList = new ArrayList();
            List arrayList2 = new ArrayList();
            if (!addMissingPermission(arrayList2, "android.permission.READ_EXTERNAL_STORAGE")) {
                arrayList.add("Read Storage");
            }

            if (!addMissingPermission(arrayList2, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                arrayList.add("Read Storage");
            }
            // Permissions are requested only when at least one is missing; 124 is the request
            // code.
            if (arrayList2.size() > 0) {
                String[] str = (String[]) arrayList2.toArray(new String[arrayList2.size()]);
                requestPermissions(str, 124);
            }
        }
        Appnext.init(this);
        FirstActivity firstActivity = this;
        interstitialAd = new Interstitial(firstActivity, getResources().getString(R.string.appnext_interstitial_id));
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
            list.add(str);
            if (!shouldShowRequestPermissionRationale(str)) {
                return false;
            }
        }
        return true;
    }

}
