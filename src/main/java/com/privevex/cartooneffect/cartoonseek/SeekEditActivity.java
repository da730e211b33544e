/*
 * An editing screen that shows the image whose URI arrives in the "from" intent extra and applies
 * a cartoon filter whose strength comes from a seek bar. onCreate loads a banner ad, creates the
 * shared CartoonEngine, binds the views and attaches listener objects built with this activity.
 * ApplyEffectTask runs the engine off the UI thread, starting from the first bitmap taken from the
 * preview, and puts the filtered result into the preview. The preview, seek bar and engine are
 * static so other classes reach them without an instance; captureView and trimBitmap render the
 * drawing layout and crop it to its non-zero pixels.
 */
package com.privevex.cartooneffect.cartoonseek;

import app.listeners.SeekEditPanelListener;
import app.listeners.SeekEditShowHideListener;
import app.listeners.SeekEditToggleListener;
import app.listeners.RotateImageListener;
import app.listeners.ApplyFirstAnimationClickListener;
import app.listeners.ApplySecondAnimationClickListener;
import app.listeners.SeekEditOpenMainListener;
import app.listeners.StrengthChangeListener;
import app.listeners.BannerListener;
import app.listeners.ShareBackClickListener;
import app.listeners.FlipAnimationListener;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerView;
import com.privevex.cartooneffect.R;

import app.base.BaseActivity;

import app.effects.CartoonEngine;
import app.effects.EffectParams;

public class SeekEditActivity extends BaseActivity {

    public ImageView backButton;

    public ImageView compareButton;
    public LinearLayout compareLayout;
    public RelativeLayout canvasContainer;
    public static FlipAnimationListener flipListener;

    public LinearLayout toolbarLayout;

    public LinearLayout filterLayout;
    public ImageView sketchButton;
    public LinearLayout sketchLayout;

    public LinearLayout sliderLayout;
    public static SeekBar strengthSeekBar;
    public ImageView undoButton;

    public ImageView saveButton;
    public ImageView cancelButton;
    /**
     * The static fields are reassigned on each onCreate, so they refer to the most recently
     * created screen.
     */
    public static CartoonEngine cartoonEngine;
    public static Bitmap cachedBitmap;

    /**
     * Set to the filter input when the first task completes, and kept afterwards.
     */
    public Bitmap resultBitmap = null;

    public static ImageView previewView;
    public String imagePath;
    public Uri imageUri;
    public boolean showingOriginal = true;
    public Bitmap originalBitmap = null;

    /**
     * Renders the drawing layout at its current size into a new ARGB_8888 bitmap. The layout must
     * already be measured, because Bitmap.createBitmap throws for a width or height of 0.
     */
    public static Bitmap captureView(SeekEditActivity activity) {
        Bitmap returnedBitmap;
        activity.canvasContainer.setDrawingCacheEnabled(true);
        returnedBitmap = Bitmap.createBitmap(activity.canvasContainer.getWidth(), activity.canvasContainer.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        canvas.setBitmap(returnedBitmap);
        canvas.drawColor(Color.TRANSPARENT);
        canvas = new Canvas(returnedBitmap);
        activity.canvasContainer.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Crops bmp to the smallest rectangle that holds every non-zero pixel; value 0 is fully
     * transparent black. Four scans run in order: the first column from the left, then the first
     * row from the top within columns from smallX, then the last column and last row, scanning
     * back toward those minimums. Pixels are row-major with stride equal to the width, so (x, y)
     * is pixels[y*width + x].
     */
    public static Bitmap trimBitmap(Bitmap bmp) {
        int imgHeight = bmp.getHeight();
        int imgWidth = bmp.getWidth();
        int[] pixels = new int[bmp.getHeight() * bmp.getWidth()];
        bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        // The defaults cover the whole image, so a bitmap with no non-zero pixel is returned at
        // full size.
        int smallX = 0;
        int largeX = imgWidth - 1;
        int largeY = imgHeight - 1;
        int smallY = 0;
        int i = 0;
        Object obj = null;
        while (i < bmp.getWidth()) {
            Object obj2 = obj;
            for (int j = 0; j < bmp.getHeight(); j++) {
                if (pixels[(j * bmp.getWidth()) + i] != 0) {
                    smallX = i;
                    // A non-null flag means the inner scan hit a pixel, which stops the outer
                    // loop. obj only ever carries a null flag forward.
                    obj2 = 1;
                    break;
                }
            }
            if (obj2 != null) {
                break;
            }
            i++;
            obj = obj2;
        }
        i = 0;
        obj = null;
        while (i < bmp.getHeight()) {
            Object obj3 = obj;
            for (int j2 = smallX; j2 < bmp.getWidth(); j2++) {
                if (pixels[(bmp.getWidth() * i) + j2] != 0) {
                    smallY = i;
                    obj3 = 1;
                    break;
                }
            }
            if (obj3 != null) {
                break;
            }
            i++;
            obj = obj3;
        }
        // Example: a 10x10 bitmap with pixels only at (3,2) and (6,7) yields smallX 3, smallY 2,
        // largeX 6 and largeY 7.
        i = imgWidth - 1;
        obj = null;
        while (i >= smallX) {
            Object obj4 = obj;
            for (int j3 = imgHeight - 1; j3 >= smallY; j3--) {
                if (pixels[(bmp.getWidth() * j3) + i] != 0) {
                    largeX = i;
                    obj4 = 1;
                    break;
                }
            }
            if (obj4 != null) {
                break;
            }
            i--;
            obj = obj4;
        }
        i = imgHeight - 1;
        Object obj5 = null;
        while (i >= smallY) {
            Object obj6 = obj5;
            for (int j4 = imgWidth - 1; j4 >= smallX; j4--) {
                if (pixels[(bmp.getWidth() * i) + j4] != 0) {
                    largeY = i;
                    obj6 = 1;
                    break;
                }
            }
            if (obj6 != null) {
                break;
            }
            i--;
            obj5 = obj6;
        }
        // The size includes both edges, so the example above gives a 4x6 crop starting at (3,2).
        return Bitmap.createBitmap(bmp, smallX, smallY, largeX - smallX + 1, largeY - smallY + 1);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility", "WrongConstant"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seek_edit);

        // The banner request is sent before the rest of the screen is set up. Its callbacks go to
        // a BannerListener that holds this activity.
        BannerView bannerView = (BannerView) findViewById(R.id.bannerView);
        BannerAdRequest bannerAdRequest = new BannerAdRequest();
        bannerView.loadAd(bannerAdRequest);

        bannerView.setBannerListener(new BannerListener(SeekEditActivity.this));

        cartoonEngine = new CartoonEngine(getBaseContext());
        flipListener = new FlipAnimationListener(getBaseContext(), "ImageView");

        canvasContainer = (RelativeLayout) findViewById(R.id.drawingLayout);
        toolbarLayout = (LinearLayout) findViewById(R.id.toolbarLayout);
        filterLayout = (LinearLayout) findViewById(R.id.filterLayout);
        sketchLayout = (LinearLayout) findViewById(R.id.sketchLayout);
        sketchButton = (ImageView) findViewById(R.id.filter_button);

        compareButton = (ImageView) findViewById(R.id.btCompare);

        saveButton = (ImageView) findViewById(R.id.saveFilter);
        cancelButton = (ImageView) findViewById(R.id.cancelFilter);
        strengthSeekBar = (SeekBar) findViewById(R.id.seekBar);
        sliderLayout = (LinearLayout) findViewById(R.id.sliderLayout);
        compareLayout = (LinearLayout) findViewById(R.id.compareLayout);
        compareLayout.setVisibility(View.GONE);
        undoButton = (ImageView) findViewById(R.id.undo_button);
        previewView = (ImageView) findViewById(R.id.imageView);

        // The "from" extra is required, because Uri.parse throws a NullPointerException on null.
        Intent i = getIntent();
        imagePath = i.getStringExtra("from");
        imageUri = Uri.parse(imagePath);
        previewView.setImageURI(imageUri);

        backButton = (ImageView) findViewById(R.id.button_back);
        backButton.setOnClickListener(new ShareBackClickListener(this));

        sketchLayout.setOnClickListener(new SeekEditPanelListener(this));

        undoButton.setOnClickListener(new SeekEditShowHideListener(this));

        filterLayout.setOnClickListener(new SeekEditToggleListener(this));
        compareButton.setOnClickListener(new RotateImageListener(this));

        saveButton.setOnClickListener(new ApplyFirstAnimationClickListener(this));

        cancelButton.setOnClickListener(new ApplySecondAnimationClickListener(this));
        sketchButton.setOnClickListener(new SeekEditOpenMainListener(this));
        strengthSeekBar.setOnSeekBarChangeListener(new StrengthChangeListener(this));

    }

    /**
     * Applies the filter in three phases. onPreExecute on the UI thread reads the seek bar and
     * picks the input bitmap. doInBackground hands both to the engine. onPostExecute shows the
     * engine's filtered bitmap.
     */
    public class ApplyEffectTask extends AsyncTask<Void, Void, Void> {
        public Bitmap inputBitmap;
        public float intensity;
        public ProgressDialog progressDialog = new ProgressDialog(SeekEditActivity.this);
        public float smoothness;

        // The listener argument is not used
        public ApplyEffectTask(BannerListener listener) {}

        @Override
        public Void doInBackground(Void... params) {
            try {
                // On any exception the task cancels itself. AsyncTask then calls onCancelled
                // instead of onPostExecute, so the preview is left unchanged.
                cartoonEngine.setImage(inputBitmap);
                cartoonEngine.setFilter(new EffectParams(smoothness, intensity));
            } catch (Exception e) {
                e.printStackTrace();
                progressDialog.dismiss();
                cancel(true);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            progressDialog.dismiss();
            SeekEditActivity.previewView.setImageBitmap(cartoonEngine.getFilteredBitmap());
            // resultBitmap is assigned only once, on the first run that completes.
            if (resultBitmap == null) {
                resultBitmap = inputBitmap;
            }

            super.onPostExecute(aVoid);
        }

        @Override
        public void onPreExecute() {
            progressDialog.setMessage("Loading");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            try {
                // Captured only while null. Later runs reuse this first bitmap rather than the
                // filtered one that onPostExecute put into the preview, so filters do not stack.
                if (originalBitmap == null) {
                    originalBitmap = ((BitmapDrawable) SeekEditActivity.previewView.getDrawable()).getBitmap();
                }
                inputBitmap = originalBitmap;
                // Both values scale linearly with progress. At 25 they are intensity 5.0 and
                // smoothness 0.15; at 50 they are 10.0 and 0.3.
                intensity = ((float) strengthSeekBar.getProgress()) * 10.0f / 50.0f;
                smoothness = ((float) strengthSeekBar.getProgress()) * 0.3f / 50.0f;
                // Floors: progress below 5 gives an intensity under 1, which is raised to 1.0.
                // Progress of 16 or less gives a smoothness of at most 0.096, which is raised to
                // 0.1.
                if (intensity < 1.0f) {
                    intensity = 1.0f;
                }
                if (smoothness <= 0.1f) {
                    smoothness = 0.1f;
                }

            } catch (Exception e) {
                e.printStackTrace();
                progressDialog.dismiss();
                cancel(true);
            }
            super.onPreExecute();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Clearing after super discards everything saved, including view state. A recreated
        // activity therefore gets an empty bundle and rebuilds from the intent.
        savedInstanceState.clear();
    }
}
