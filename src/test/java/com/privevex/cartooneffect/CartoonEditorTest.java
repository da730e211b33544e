/*
 * Robolectric tests of the cartoon editor. open writes a 200x200 test PNG, starts SeekEditActivity
 * with that file's URI in the from extra and drains the main looper; shown reads the bitmap from
 * the static previewView. The first test walks through effect on, strength change, effect off and
 * the hand-over to MainEditActivity; the other two check trimBitmap and the save button.
 */
package com.privevex.cartooneffect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.privevex.cartooneffect.cartoonseek.MainEditActivity;
import com.privevex.cartooneffect.cartoonseek.SeekEditActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class CartoonEditorTest {
    // 200x200: light ground, dark square (40..99, 40..99), grey gradient down columns 120..199
    static int pixel(int x, int y) {
        if (x >= 40 && x < 100 && y >= 40 && y < 100) return 0xFF202020;
        // The right band's grey is y*255/199: row 0 is black and row 199 white, and since 255/199
        // exceeds 1, each of the 200 rows gets its own grey.
        return x < 120 ? 0xFFE0E0E0 : 0xFF000000 | 0x010101 * (y * 255 / 199);
    }

    SeekEditActivity open() throws Exception {
        int[] px = new int[200 * 200];
        for (int k = 0; k < px.length; k++) px[k] = pixel(k % 200, k / 200);
        File f = File.createTempFile("pic", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(px, 200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SeekEditActivity.class)
                .putExtra("from", Uri.fromFile(f).toString());
        SeekEditActivity a = Robolectric.buildActivity(SeekEditActivity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static Bitmap shown() {
        return ((BitmapDrawable) SeekEditActivity.previewView.getDrawable()).getBitmap();
    }

    static int colours(Bitmap b) {
        Set<Integer> s = new HashSet<>();
        for (int y = 0; y < 200; y++) s.add(b.getPixel(160, y));
        return s.size();
    }

    @Test
    public void cartoonEffectThenStrengthThenOriginalThenMainEditor() throws Exception {
        // AsyncTask background work runs inline, so one looper idle is enough to see each effect
        // result.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SeekEditActivity a = open();
        Bitmap original = shown();
        a.filterLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap at50 = shown();
        assertNotSame(original, at50);
        // (40, 70) lies on the square's left side and (70, 99) on its bottom row, both brightness
        // edges, while (70, 70) sits inside the flat square.
        assertEquals(0xFF000000, at50.getPixel(40, 70));
        assertEquals(0xFF000000, at50.getPixel(70, 99));
        assertNotEquals(0xFF000000, at50.getPixel(70, 70));
        // The 200 greys of the gradient column must come out as at most 10 colours.
        assertTrue(colours(at50) <= 10);
        View bar = SeekEditActivity.strengthSeekBar;
        // The touch lands at 90% of the track between the paddings, which the test expects to read
        // as progress 90 on release.
        float x = bar.getPaddingLeft() + 0.9f * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, bar.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(90, SeekEditActivity.strengthSeekBar.getProgress());
        assertFalse(shown().sameAs(at50));
        a.filterLayout.performClick();
        // A second click on the filter layout brings back the unfiltered picture.
        assertTrue(shown().sameAs(original));
        a.findViewById(R.id.filter_button).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainEditActivity.class.getName(), next.getComponent().getClassName());
        MainEditActivity main = Robolectric.buildActivity(MainEditActivity.class, next).setup().get();
        Bitmap handed = ((BitmapDrawable) main.colorPreview.getDrawable()).getBitmap();
        // MainEditActivity shows SeekEditActivity.cachedBitmap only when AppState.needsRefresh is
        // set, so this assertion checks the hand-over itself.
        assertSame(SeekEditActivity.cachedBitmap, handed);
        // The handed bitmap must be narrower than the canvas and have a non-zero corner pixel, as
        // it would after trimming.
        assertTrue(handed.getWidth() < a.canvasContainer.getWidth());
        assertNotEquals(0, handed.getPixel(0, 0));
    }

    @Test
    public void trimKeepsTheWholeBoxAndAnEmptyPictureWhole() {
        Bitmap b = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        b.setPixel(3, 4, 0xFF00FF00);
        b.setPixel(7, 2, 0xFFFF0000);
        b.setPixel(5, 6, 0xFF0000FF);
        // The marked pixels span x 3..7 and y 2..6, so the box is 5 by 5 and the blue pixel at (5,
        // 6) moves to (2, 4).
        Bitmap t = SeekEditActivity.trimBitmap(b);
        assertEquals(5, t.getWidth());
        assertEquals(5, t.getHeight());
        assertEquals(0xFF0000FF, t.getPixel(2, 4));
        // A fully transparent picture has no box and comes back at its full 6 by 4.
        t = SeekEditActivity.trimBitmap(Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888));
        assertEquals(6, t.getWidth());
        assertEquals(4, t.getHeight());
    }

    @Test
    public void saveFilterTurnsThePictureUpsideDown() throws Exception {
        SeekEditActivity a = open();
        Bitmap before = shown();
        a.saveButton.performClick();
        // Without the inline executor, this advances the main looper by 500 ms before the preview
        // is read again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Bitmap after = shown();
        // Every ninth row of column 70 must equal the mirrored row of the earlier picture, which
        // is a vertical flip.
        for (int y = 0; y < 200; y += 9) assertEquals(before.getPixel(70, 199 - y), after.getPixel(70, y));
    }
}
