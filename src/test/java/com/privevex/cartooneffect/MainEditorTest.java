/*
 * Tests of MainEditActivity, reached either from SeekEditActivity's filter button or from
 * ManualEditActivity's Apply button. The helpers write a red 120x80 PNG, open the editor from the
 * intent the upstream activity starts, render a laid-out view to an array of pixels and add a
 * sticker through its dialog grid. The tests cover the colour seek bars with the buzz at the
 * middle, which sticker is in edit, text stickers from the dialog, and saving to a PNG under
 * AppState.folderName before ShareActivity opens. AppState and SeekEditActivity.cachedBitmap are
 * static, so their values carry between tests.
 */
package com.privevex.cartooneffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.privevex.cartooneffect.cartoonseek.MainEditActivity;
import com.privevex.cartooneffect.cartoonseek.SeekEditActivity;
import com.privevex.cartooneffect.cartoonseek.ShareActivity;
import com.privevex.cartooneffect.manual.ManualEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVibrator;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import app.state.AppState;
import sticker.TextSticker;
import stickerview.StickerView;

@RunWith(RobolectricTestRunner.class)
public class MainEditorTest {

    /** A red 120x80 picture in a file, as the URI the editors are given. */
    private static String redPicture() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = File.createTempFile("red", ".png");
        // Each call makes a fresh file, removed when the JVM exits.
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }

    private static MainEditActivity open(Intent intent) {
        return Robolectric.buildActivity(MainEditActivity.class, intent).setup().get();
    }

    /** Arrives from the filter editor through its Apply button. */
    private static MainEditActivity fromFilterEditor() throws Exception {
        ManualEditActivity manual = Robolectric.buildActivity(ManualEditActivity.class,
                new Intent().putExtra("imageUri", redPicture())).setup().get();
        manual.findViewById(R.id.apply_effect_button).performClick();
        // Opens the real editor from the intent that Apply started.
        return open(shadowOf(manual).getNextStartedActivity());
    }

    private static int[] draw(View view) {
        // The view must already be laid out; Bitmap.createBitmap throws for a width or height of
        // 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] pixels = new int[view.getWidth() * view.getHeight()];
        bitmap.getPixels(pixels, 0, view.getWidth(), 0, 0, view.getWidth(), view.getHeight());
        return pixels;
    }

    private static int centre(View view) {
        // Row-major index of the middle pixel; a 120x80 view gives 40 × 120 + 60 = 4860.
        return draw(view)[view.getHeight() / 2 * view.getWidth() + view.getWidth() / 2];
    }

    private static void addSticker(MainEditActivity editor, int position) {
        editor.findViewById(R.id.stickers_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((GridView) dialog.findViewById(R.id.sticker_grid)).performItemClick(null, position, position);
        // Picking an item must dismiss the dialog. The idle that follows lets posted work attach
        // the sticker before callers count children.
        assertFalse(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void coloursFromCartoonEditorTurnHueDarkenAndBuzzAtMiddle() throws Exception {
        SeekEditActivity seek = Robolectric.buildActivity(SeekEditActivity.class,
                new Intent().putExtra("from", redPicture())).setup().get();
        seek.findViewById(R.id.filter_button).performClick();
        MainEditActivity editor = open(shadowOf(seek).getNextStartedActivity());
        // assertSame shows the editor displays SeekEditActivity's cached bitmap object itself, not
        // a decoded copy.
        assertSame(SeekEditActivity.cachedBitmap, ((BitmapDrawable) editor.colorPreview.getDrawable()).getBitmap());
        assertFalse(AppState.needsRefresh);
        assertEquals(Color.RED, centre(editor.colorPreview));

        editor.tintSeekBar.setProgress(80);
        // Tint 80 moves the hue away from red, lifting green above 50.
        assertTrue(Color.green(centre(editor.colorPreview)) > 50);
        editor.offsetSeekBar.setProgress(20);
        // Offset 20 darkens red to about 225, within 3.
        assertEquals(255 - 30, Color.red(centre(editor.colorPreview)), 3);

        ShadowVibrator vibrator = shadowOf((Vibrator) editor.getSystemService(Context.VIBRATOR_SERVICE));
        // Returning the offset to its middle, 50, buzzes for 100 ms, and the centre then reads
        // pure red again.
        editor.offsetSeekBar.setProgress(50);
        assertTrue(vibrator.isVibrating());
        assertEquals(100, vibrator.getMilliseconds());
        assertEquals(Color.RED, centre(editor.colorPreview));
    }

    @Test
    public void twoStickersOnlyLastInEditUntilCanvasTouched() throws Exception {
        MainEditActivity editor = fromFilterEditor();
        addSticker(editor, 0);
        addSticker(editor, 2);
        FrameLayout canvas = editor.stickerContainer;
        assertEquals(4, canvas.getChildCount());
        // The layer is still the top child after two additions, so new stickers go in below it, at
        // 1 and 2 in the order added.
        assertSame(editor.stickerLayer, canvas.getChildAt(3));
        StickerView first = (StickerView) canvas.getChildAt(1);
        StickerView last = (StickerView) canvas.getChildAt(2);
        assertFalse(first.isInEdit());
        // Adding a sticker takes the edit state away from earlier ones.
        assertTrue(last.isInEdit());

        // A down at (5,5) on the container clears the edit state from every sticker.
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertFalse(first.isInEdit());
        assertFalse(last.isInEdit());
    }

    @Test
    public void textOkWritesHelloAndCancelLeavesIt() throws Exception {
        MainEditActivity editor = fromFilterEditor();
        editor.findViewById(R.id.text_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.sticker_text)).setText("Hello");
        dialog.findViewById(R.id.text_ok).performClick();
        assertFalse(dialog.isShowing());
        TextSticker hello = (TextSticker) editor.stickerLayer.getCurrentSticker();
        assertEquals("Hello", hello.text);
        // Some opaque pixel with red under 64 must exist, which means the text was actually drawn
        // dark on the layer.
        assertTrue(Arrays.stream(draw(editor.stickerLayer)).anyMatch(p -> Color.alpha(p) == 255 && Color.red(p) < 64));

        editor.findViewById(R.id.text_button).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.sticker_text)).setText("Bye");
        dialog.findViewById(R.id.text_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Hello", hello.text);
        // Cancel leaves the earlier sticker's text alone, yet the current sticker is still a
        // TextSticker, with empty text.
        assertEquals("", ((TextSticker) editor.stickerLayer.getCurrentSticker()).text);
    }

    @Test
    public void saveWritesCanvasPngAndSharesIt() throws Exception {
        // A unique folder name per run; the test expects the editor to save under /mnt/sdcard plus
        // that name.
        AppState.folderName = "MainEditorTest" + System.nanoTime();
        File folder = new File("/mnt/sdcard/" + AppState.folderName);
        try {
            MainEditActivity editor = fromFilterEditor();
            editor.offsetSeekBar.setProgress(20);
            addSticker(editor, 1);
            editor.findViewById(R.id.save_button).performClick();

            File[] files = folder.listFiles();
            assertEquals(1, files.length);
            // Exactly one file is written, and its path is recorded in AppState.
            assertEquals(files[0].getAbsolutePath(), AppState.savedImagePath);
            Bitmap png = BitmapFactory.decodeFile(AppState.savedImagePath);
            assertTrue(png.sameAs(AppState.savedBitmap));
            int x = png.getWidth() / 2;
            int y = png.getHeight() / 2;
            // x=5 at mid height is the red picture after offset 20. The centre is strongly blue
            // from sticker 1, and 49 pixels left of centre still equals the picture, so the
            // sticker stays within that distance.
            int picture = png.getPixel(5, y);
            assertEquals(255 - 30, Color.red(picture), 3);
            assertTrue(Color.blue(png.getPixel(x, y)) > 200);
            assertEquals(picture, png.getPixel(x - 49, y));

            Intent next = shadowOf(editor).getNextStartedActivity();
            assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
            ShareActivity share = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
            // The share screen shows the very bitmap the save stored.
            assertSame(AppState.savedBitmap, ((BitmapDrawable) share.previewImage.getDrawable()).getBitmap());
        } finally {
            File[] left = folder.listFiles();
            // listFiles returns null if the folder was never created. The files go first because
            // File.delete only removes an empty directory.
            for (File file : left == null ? new File[0] : left) {
                file.delete();
            }
            folder.delete();
        }
    }
}
