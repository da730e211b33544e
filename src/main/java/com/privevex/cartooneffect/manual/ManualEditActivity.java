/*
 * Shows a cropped image with a strip of named filters and hands the result on for further editing.
 * onCreate loads a banner ad, puts the filter list into a FilterAdapter on a RecyclerView, and
 * displays the imageUri extra, keeping a mutable copy in the static originalBitmap. Filter objects
 * are built by reflection from a class: createFilter gives one a texture overlay scaled to
 * currentBitmap, and createFilterWithBitmap gives one originalBitmap. A request-2 result is
 * cropped through UCropActivity and returns as request 69, which replaces the preview and both
 * bitmaps. The apply button stores the shown bitmap in the static resultBitmap and opens
 * MainEditActivity.
 */
package com.privevex.cartooneffect.manual;

import adapters.FilterAdapter;

import helpers.FilterItem;
import helpers.FilterClickListener;
import helpers.RecyclerItemClickListener;

import app.listeners.BannerListener;
import app.listeners.ShareBackClickListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerView;
import com.privevex.cartooneffect.R;
import com.privevex.cartooneffect.cartoonseek.MainEditActivity;
import com.yalantis.ucrop.UCropActivity;

import gc.N_2;
import gc.b_2;
import gc.n_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ManualEditActivity extends Activity implements View.OnClickListener {

    /**
     * These bitmaps are static, so they belong to the class rather than to one screen, and values
     * written here stay reachable from other classes after this activity finishes.
     */
    public static Bitmap blackBitmap;
    public static Bitmap oldBitmap;
    public static Bitmap originalBitmap;
    public static Bitmap resultBitmap;
    public static Bitmap wallBitmap;
    public static Bitmap whiteBitmap;
    public FilterAdapter filterAdapter;
    public RecyclerView recyclerView;
    public ImageView applyButton;
    /**
     * The bitmap currently shown in previewImageView; texture overlays are scaled to its width and
     * height.
     */
    public Bitmap currentBitmap;
    public b_2 overlayHelper;
    public ImageView backButton;
    public List<FilterItem> filterItems = new ArrayList<>();
    public Uri imageUri;
    public Boolean isLandscape = false;
    public RecyclerView.LayoutManager layoutManager;
    public ImageView previewImageView;
    /**
     * Selects the overlay in createFilter; this class only reads it, and only Wall, Black, White
     * and Old select an overlay there.
     */
    public String textureName;

    /**
     * Appends to filterItems rather than replacing it, so a second call would list every filter
     * twice; onCreate calls it once, before the adapter is built, giving 19 entries.
     */
    public void addFilterItems() {

        filterItems.add(new FilterItem("Pencil", R.drawable.pencil));
        filterItems.add(new FilterItem("Col-Toon", R.drawable.cartun));
        filterItems.add(new FilterItem("Cartoon", R.drawable.cartoon));
        filterItems.add(new FilterItem("+Cartoon", R.drawable.cartoon4));
        filterItems.add(new FilterItem("Drawing", R.drawable.draw));
        filterItems.add(new FilterItem("Cool", R.drawable.cool));
        filterItems.add(new FilterItem("Crayon", R.drawable.crayon));
        filterItems.add(new FilterItem("Emboss", R.drawable.emobss));
        filterItems.add(new FilterItem("Old-Paper", R.drawable.oldpaper));
        filterItems.add(new FilterItem("Comic", R.drawable.comic));
        filterItems.add(new FilterItem("Artistic", R.drawable.artistic));
        filterItems.add(new FilterItem("Poster", R.drawable.poster));
        filterItems.add(new FilterItem("1950", R.drawable.islatro));
        filterItems.add(new FilterItem("Brannan", R.drawable.branan));
        filterItems.add(new FilterItem("Lomo90s", R.drawable.lomo90s));
        filterItems.add(new FilterItem("Nash", R.drawable.nash));
        filterItems.add(new FilterItem("Sierra", R.drawable.sierra));
        filterItems.add(new FilterItem("Sutro", R.drawable.sutro));
        filterItems.add(new FilterItem("Toaster", R.drawable.toaster));

    }

    // Texture overlays are scaled to the size of the current image
    public n_2 createFilter(Context mContext, Class<? extends N_2> filterClass) {
        N_2 filter;
        try {
            // newInstance needs an accessible no-argument constructor; any failure, including one
            // thrown while decoding or scaling, is printed and becomes a null return, so callers
            // must handle null.
            filter = filterClass.newInstance();
            if (this.textureName == "Wall") {
                wallBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lay0);
                // createScaledBitmap is static, called here through the instance, and stretches
                // the drawable to exactly the current image size with filtering off; for a 720 by
                // 540 crop the overlay becomes 720 by 540 whatever its own aspect.
                wallBitmap = wallBitmap.createScaledBitmap(wallBitmap, this.currentBitmap.getWidth(), currentBitmap.getHeight(), false);
                filter.a(wallBitmap);
            } else if (this.textureName == "Black") {
                blackBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lay2);
                blackBitmap = blackBitmap.createScaledBitmap(blackBitmap, this.currentBitmap.getWidth(), currentBitmap.getHeight(), false);
                filter.a(blackBitmap);
            } else if (this.textureName == "White") {
                whiteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lay3);
                whiteBitmap = whiteBitmap.createScaledBitmap(whiteBitmap, this.currentBitmap.getWidth(), currentBitmap.getHeight(), false);
                filter.a(whiteBitmap);
            } else if (this.textureName == "Old") {
                oldBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lay4);
                oldBitmap = oldBitmap.createScaledBitmap(oldBitmap, this.currentBitmap.getWidth(), currentBitmap.getHeight(), false);
                filter.a(oldBitmap);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
        // When no overlay branch is taken, the new filter is returned as created, with no bitmap
        // passed to it.
        return filter;
    }

    public n_2 createFilterWithBitmap(Context mContext, Class<? extends N_2> filterClass) {
        N_2 filter;
        try {
            filter = filterClass.newInstance();
            // Unlike createFilter, this passes originalBitmap, the unfiltered copy made at load or
            // after the last crop, rather than the image currently shown.
            filter.a(originalBitmap);
            return filter;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        if (resultCode == RESULT_OK) {
            Uri data;
            switch (requestCode) {
                // Request 2 repeats FirstActivity's crop launch: the same cache file, PNG at
                // quality 100, and the same 720 or 1024 size cap chosen by screen size.
                case 2:
                    if (intent.getData() != null) {
                        data = intent.getData();
                        Uri fromFile = Uri.fromFile(new File(getCacheDir(), "SampleCropImage"));
                        Intent cropIntent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("com.yalantis.ucrop.InputUri", data);
                        bundle.putParcelable("com.yalantis.ucrop.OutputUri", fromFile);
                        Bundle compressionOptions = new Bundle();
                        compressionOptions.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
                        compressionOptions.putInt("com.yalantis.ucrop.CompressionQuality", 100);
                        bundle.putAll(compressionOptions);

                        // Large and extra-large screens get a bigger crop output
                        int largeScreen;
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
                        // Code 69 brings the cropped file back to the case below; a request-2
                        // result without a data URI just returns.
                        startActivityForResult(cropIntent, 69);
                        return;
                    }
                    return;
                case 69:
                    Uri parcelableExtra = (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                    if (parcelableExtra != null) {
                        // Order matters. The old bitmap is dropped before the new URI is shown,
                        // the displayed bitmap is read back, and only then is originalBitmap
                        // replaced. The crop reuses one cache file, and the view skips a URI
                        // equal to its own, so it is cleared first.
                        this.currentBitmap = null;
                        this.filterAdapter.notifyDataSetChanged();
                        this.previewImageView.setImageURI(null);
                        this.previewImageView.setImageURI(parcelableExtra);
                        // The cast assumes setImageURI produced a BitmapDrawable; its bitmap
                        // becomes currentBitmap, so later overlays match the new crop's size.
                        this.currentBitmap = ((BitmapDrawable) this.previewImageView.getDrawable()).getBitmap();
                        // copy with true makes a separate mutable bitmap, so originalBitmap keeps
                        // the crop unchanged even if currentBitmap is altered later.
                        originalBitmap = this.currentBitmap.copy(this.currentBitmap.getConfig(), true);
                        this.filterAdapter.notifyDataSetChanged();
                        this.filterAdapter.notifyDataSetChanged();
                        return;
                    }
                    // A null output URI leaves the previous image and bitmaps in place and only
                    // shows the toast.
                    Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
                    return;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this activity and returns to whichever screen started it.
        super.onBackPressed();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        // Only the apply button registers this activity as its listener, and any other id falls
        // through the switch and does nothing.
        switch (view.getId()) {
            case R.id.apply_effect_button:

                // Whatever drawable is shown, filtered or not, is what gets stored, and
                // resultBitmap is set before MainEditActivity starts with no extras on the intent.
                resultBitmap = ((BitmapDrawable) previewImageView.getDrawable()).getBitmap();
                Intent intent = new Intent(ManualEditActivity.this, MainEditActivity.class);
                ManualEditActivity.this.startActivity(intent);
                break;
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_manual_edit);

        // The banner's events go to a BannerListener built with this activity.
        BannerView banner = (BannerView) findViewById(R.id.banner);
        banner.loadAd(new BannerAdRequest());
        banner.setBannerListener(new BannerListener(this));
        applyButton = (ImageView) findViewById(R.id.apply_effect_button);
        applyButton.setOnClickListener(this);

        previewImageView = (ImageView) findViewById(R.id.image_view_preview);
        recyclerView = (RecyclerView) findViewById(R.id.filter_list_pend);
        addFilterItems();
        backButton = (ImageView) findViewById(R.id.back_button);

        backButton.setOnClickListener(new ShareBackClickListener(this));

        this.filterAdapter = new FilterAdapter(this, this.filterItems);
        // isLandscape starts false, giving a horizontal strip.
        if (this.isLandscape) {
            this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        } else {
            this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        }
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.filterAdapter);
        // The imageUri extra arrives as a string, as FirstActivity sends it; getExtras() must not
        // be null here.
        if (getIntent().getExtras().getString("imageUri") != null) {
            this.imageUri = Uri.parse(getIntent().getExtras().getString("imageUri"));
            previewImageView.setImageURI(imageUri);
            currentBitmap = ((BitmapDrawable) previewImageView.getDrawable()).getBitmap();
        }
        // currentBitmap is assigned only inside the block above, so without the imageUri extra it
        // is still null at this copy.
        originalBitmap = currentBitmap.copy(currentBitmap.getConfig(), true);

        overlayHelper = new b_2(this);


        // Taps on filter items reach a FilterClickListener through a RecyclerItemClickListener,
        // both built with this activity.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new FilterClickListener(this)));

    }
}
