/*
 * Shows the picture handed over by the cartoon editor or the filter editor. The four colour
 * sliders, sticker taps and dialogs are routed to listener classes that receive this activity, and
 * on save the sticker container is flattened into a PNG. Image stickers are tracked in stickers
 * and selectedSticker and text stickers live in stickerLayer; bindSticker is the one place that
 * moves edit mode from one sticker to the next. The interstitial is loaded in onCreate and shown
 * at save only if it has finished loading.
 */
package com.privevex.cartooneffect.cartoonseek;

import app.adapters.CreationAdapter;
import app.base.BaseActivity;
import app.listeners.AdErrorIgnoreListener;
import app.listeners.ColorAlphaSeekListener;
import app.listeners.ColorOffsetSeekListener;
import app.listeners.ColorScaleSeekListener;
import app.listeners.ColorTintSeekListener;
import app.listeners.DialogCancelListener;
import app.listeners.EmptyAdClickListener;
import app.listeners.InterstitialAdClosedListener;
import app.listeners.MainEditCanvasTouchListener;
import app.listeners.MainEditItemClickListener;
import app.listeners.MainEditTouchListener;
import app.listeners.MediaScanCompletedListener;
import app.listeners.StickerTextApplyListener;
import app.state.AppState;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.appnext.ads.interstitial.Interstitial;
import com.privevex.cartooneffect.R;
import com.privevex.cartooneffect.manual.ManualEditActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sticker.StickerLayer;
import sticker.TextSticker;
import stickerview.StickerView;

/**
 * The main editor: colour sliders, image and text stickers on the canvas, and save.
 */
public class MainEditActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static copy of the sticker last passed to bindSticker, reachable without a reference to this
     * activity.
     */
    public static StickerView editingSticker;

    public ImageView colorPreview;
    public FrameLayout stickerContainer;
    public StickerLayer stickerLayer;
    public SeekBar tintSeekBar;
    public SeekBar offsetSeekBar;
    public SeekBar scaleSeekBar;
    public SeekBar alphaSeekBar;
    public int tintProgress = 50;
    public int offsetProgress = 50;
    public int scaleProgress = 50;
    public int alphaProgress = 50;
    /**
     * The sticker dialog shows these in list order, so grid position k stands for entry k.
     */
    public List<Integer> stickerResIds = Arrays.asList(R.drawable.sticker_circle, R.drawable.sticker_square,
            R.drawable.sticker_triangle);
    public List<StickerView> stickers = new ArrayList<>();
    public StickerView selectedSticker;
    public int selectedStickerRes;
    public TextSticker currentTextSticker;
    public String currentText;
    public Interstitial interstitialAd;

    /**
     * Static accessor for the activity's interstitial, which is null until onCreate has run.
     */
    public static Interstitial getInterstitialAd(MainEditActivity activity) {
        return activity.interstitialAd;
    }

    /**
     * The new sticker becomes the one in edit; the one before leaves edit. The text layer stays on
     * top of the image stickers.
     */
    public static void bindSticker(MainEditActivity activity, StickerView sticker) {
        // Clearing the previous sticker first means this method leaves at most one sticker in
        // edit.
        if (activity.selectedSticker != null) {
            activity.selectedSticker.setInEdit(false);
        }
        activity.selectedSticker = sticker;
        editingSticker = sticker;
        sticker.setInEdit(true);
        // Called after every bind, so the text layer moves back above any image stickers added
        // since the last one.
        activity.stickerLayer.bringToFront();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main_edit);
        colorPreview = (ImageView) findViewById(R.id.colorPreview);
        stickerContainer = (FrameLayout) findViewById(R.id.stickerContainer);
        stickerLayer = (StickerLayer) findViewById(R.id.stickerLayer);
        // The cartoon editor hands its capture over through needsRefresh; otherwise the picture
        // comes from the filter editor.
        if (AppState.needsRefresh) {
            // Reset at once, so a later open without a new hand-over falls back to
            // ManualEditActivity.resultBitmap.
            AppState.needsRefresh = false;
            colorPreview.setImageBitmap(SeekEditActivity.cachedBitmap);
        } else {
            colorPreview.setImageBitmap(ManualEditActivity.resultBitmap);
        }
        // Touches on the picture and touches on the container go to separate listeners, both given
        // this activity.
        colorPreview.setOnTouchListener(new MainEditTouchListener(this));
        stickerContainer.setOnTouchListener(new MainEditCanvasTouchListener(this));

        tintSeekBar = (SeekBar) findViewById(R.id.tintSeekBar);
        tintSeekBar.setOnSeekBarChangeListener(new ColorTintSeekListener(this));
        offsetSeekBar = (SeekBar) findViewById(R.id.offsetSeekBar);
        offsetSeekBar.setOnSeekBarChangeListener(new ColorOffsetSeekListener(this));
        scaleSeekBar = (SeekBar) findViewById(R.id.scaleSeekBar);
        scaleSeekBar.setOnSeekBarChangeListener(new ColorScaleSeekListener(this));
        alphaSeekBar = (SeekBar) findViewById(R.id.alphaSeekBar);
        alphaSeekBar.setOnSeekBarChangeListener(new ColorAlphaSeekListener(this));

        findViewById(R.id.stickers_button).setOnClickListener(this);
        findViewById(R.id.text_button).setOnClickListener(this);
        findViewById(R.id.save_button).setOnClickListener(this);

        // All three callbacks are set before loadAd, so the outcome of this first load reaches
        // them.
        interstitialAd = new Interstitial(this, getResources().getString(R.string.appnext_interstitial_id));
        interstitialAd.setOnAdClickedCallback(new EmptyAdClickListener(this));
        interstitialAd.setOnAdClosedCallback(new InterstitialAdClosedListener(this));
        interstitialAd.setOnAdErrorCallback(new AdErrorIgnoreListener(this));
        interstitialAd.loadAd();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stickers_button:
                showStickerDialog();
                break;
            case R.id.text_button:
                showTextDialog();
                break;
            case R.id.save_button:
                save();
                break;
            default:
                break;
        }
    }

    public void showStickerDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_stickers);
        List<String> uris = new ArrayList<>();
        for (int resId : stickerResIds) {
            // android.resource URIs built from the package name and the resource id, which
            // CreationAdapter loads through setImageURI.
            uris.add("android.resource://" + getPackageName() + "/" + resId);
        }
        GridView grid = (GridView) dialog.findViewById(R.id.sticker_grid);
        grid.setAdapter(new CreationAdapter(this, uris));
        grid.setOnItemClickListener(new MainEditItemClickListener(this, dialog));
        dialog.show();
    }

    public void showTextDialog() {
        // The text sticker joins the layer as soon as the dialog opens; OK and Cancel are handled
        // by separate listener classes.
        stickerLayer.addSticker(new TextSticker(this));
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_text);
        EditText editText = (EditText) dialog.findViewById(R.id.sticker_text);
        dialog.findViewById(R.id.text_ok).setOnClickListener(new StickerTextApplyListener(this, editText, dialog));
        dialog.findViewById(R.id.text_cancel).setOnClickListener(new DialogCancelListener(this, dialog));
        dialog.show();
    }

    /**
     * Writes the canvas, frames hidden, as a PNG into the creations folder, then opens the share
     * screen. A write that fails shows a toast and stays here.
     */
    public void save() {
        // Selection frames and edit handles are turned off first so that they are not drawn into
        // the saved image.
        stickerLayer.setSelectionHidden(true);
        for (StickerView sticker : stickers) {
            sticker.setInEdit(false);
        }
        // The container must already be laid out, because a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(stickerContainer.getWidth(), stickerContainer.getHeight(),
                Bitmap.Config.ARGB_8888);
        stickerContainer.draw(new Canvas(bitmap));
        File folder = new File("/mnt/sdcard/" + AppState.folderName + "/");
        // If the folder cannot be made, opening the stream throws and the catch below shows the
        // toast.
        folder.mkdirs();
        // The millisecond time gives each save its own file name.
        File file = new File(folder, "Cartoon_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // After a failed write the shared state is left unchanged and the share screen does
            // not open.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        // These shared fields are set only after the write succeeds.
        AppState.savedBitmap = bitmap;
        AppState.savedImagePath = file.getAbsolutePath();
        // The media scan makes the new file known to the media store, and its completion goes to
        // MediaScanCompletedListener.
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null,
                new MediaScanCompletedListener(this));
        // The ad is shown only if loading has finished; the share screen opens either way.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.showAd();
        }
        startActivity(new Intent(this, ShareActivity.class));
    }
}
