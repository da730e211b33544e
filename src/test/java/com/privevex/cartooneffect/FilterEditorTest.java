/*
 * Robolectric tests of the filter editor (ManualEditActivity). open writes a 300x200 two-colour
 * PNG into a fixed cache file, starts the editor with that file's URI and drains the main looper
 * before returning. item and tap drive the filter strip the way a finger would, and tap hands back
 * whatever bitmap the preview then shows. The tests check three things: a picture replaced through
 * the crop round trip becomes the new base, applying Old-Paper carries that picture into
 * MainEditActivity, and every filter starts from the unfiltered picture.
 * ManualEditActivity.originalBitmap is static, so its value is shared between tests.
 */
package com.privevex.cartooneffect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.privevex.cartooneffect.cartoonseek.MainEditActivity;
import com.privevex.cartooneffect.manual.ManualEditActivity;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FilterEditorTest {
    // Pencil 0, Cartoon 2, Old-Paper 8 in the strip
    ManualEditActivity open() throws Exception {
        // The replacement test relies on the editor cropping back into the same file that its
        // imageUri points at.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "SampleCropImage");
        int[] px = new int[300 * 200];
        // Columns 0 to 149 get the first colour and columns 150 to 299 get the second, so the left
        // half differs from the right half; a later check compares x=10 with x=290 to show that a
        // filter keeps that difference.
        for (int k = 0; k < px.length; k++) px[k] = k % 300 < 150 ? 0xFF8040C0 : 0xFF40A060;
        Bitmap b = Bitmap.createBitmap(px, 300, 200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ManualEditActivity.class)
                .putExtra("imageUri", Uri.fromFile(f).toString());
        ManualEditActivity a = Robolectric.buildActivity(ManualEditActivity.class, i).setup().get();
        // Runs any work the editor posted to the main thread, so the picture and the strip are in
        // place before tests read fields.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void replacementCroppedIntoTheSameFileIsShownAndBecomesTheBase() throws Exception {
        ManualEditActivity a = open();
        File picked = File.createTempFile("other", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands back a picked 100x50 PNG as a picker would. The editor answers by starting a crop
        // activity, which the next line captures.
        a.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(a).getNextStartedActivity();
        // Runs the real UCropActivity on that intent. The equality check shows the crop writes its
        // output over the editor's own file rather than a new one.
        ShadowActivity cropped = shadowOf(Robolectric.buildActivity(UCropActivity.class, crop).setup().get());
        assertEquals(a.imageUri, cropped.getResultIntent().getParcelableExtra("com.yalantis.ucrop.OutputUri"));
        // 69 is UCrop's crop request code. Passing the crop's own result back makes the editor
        // reload from that file, which now holds the 100-wide picture.
        a.onActivityResult(69, cropped.getResultCode(), cropped.getResultIntent());
        assertEquals(100, a.currentBitmap.getWidth());
        // The static original is checked too, because it is the base that later filters start
        // from.
        assertEquals(100, ManualEditActivity.originalBitmap.getWidth());
    }

    static View item(ManualEditActivity a, int pos) {
        // RecyclerView binds holders only for positions on screen, so without the scroll and the
        // idle layout pass, findViewHolderForAdapterPosition could return null.
        a.recyclerView.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        return a.recyclerView.findViewHolderForAdapterPosition(pos).itemView;
    }

    static Bitmap tap(ManualEditActivity a, int pos) {
        View item = item(a, pos);
        // getLeft and the other edges are relative to the RecyclerView, so this centre point is in
        // the coordinates its dispatchTouchEvent expects.
        float x = (item.getLeft() + item.getRight()) / 2f, y = (item.getTop() + item.getBottom()) / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point and time form a tap that the item's click handling
        // sees. Each event is recycled after dispatch.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            a.recyclerView.dispatchTouchEvent(e);
            e.recycle();
        }
        return ((BitmapDrawable) a.previewImageView.getDrawable()).getBitmap();
    }

    @Test
    public void oldPaperThenApplyOpensMainEditorWithThatPicture() throws Exception {
        ManualEditActivity a = open();
        // 19 filters, so 18 is the last position.
        assertEquals(19, a.recyclerView.getAdapter().getItemCount());
        assertEquals("Toaster", ((TextView) item(a, 18).findViewById(R.id.filter_name)).getText());
        assertEquals("Old-Paper", ((TextView) item(a, 8).findViewById(R.id.filter_name)).getText());
        Bitmap shown = tap(a, 8);
        assertEquals(300, shown.getWidth());
        assertEquals(200, shown.getHeight());
        // The preview shows a filtered copy while currentBitmap stays unfiltered, so the two
        // differ at (10,10).
        assertNotEquals(a.currentBitmap.getPixel(10, 10), shown.getPixel(10, 10));
        assertNotEquals(shown.getPixel(10, 10), shown.getPixel(290, 10));
        a.applyButton.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainEditActivity.class.getName(), next.getComponent().getClassName());
        MainEditActivity main = Robolectric.buildActivity(MainEditActivity.class, next).setup().get();
        // sameAs compares pixels, which shows the main editor received the filtered picture itself
        // and not just something of the same size.
        assertTrue(((BitmapDrawable) main.colorPreview.getDrawable()).getBitmap().sameAs(shown));
        a.backButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void filtersStartFromTheUnfilteredPicture() throws Exception {
        ManualEditActivity a = open();
        // Cartoon is tapped again last and must equal its first result exactly. That only holds if
        // each filter is applied to the unfiltered base, not to the previous filter's output.
        Bitmap cartoon = tap(a, 2);
        assertFalse(tap(a, 0).sameAs(cartoon));
        assertFalse(tap(a, 8).sameAs(cartoon));
        assertTrue(tap(a, 2).sameAs(cartoon));
    }
}
