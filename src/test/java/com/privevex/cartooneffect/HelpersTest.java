/*
 * Checks of small helpers: AppUtils number scaling and image loading, the wrappers that pass
 * objects through a Binder, CustomSeekBar's coloured segment between the middle and the progress
 * point, and ScaledImageView's aspect-keeping measure. The drawing checks lay views out at fixed
 * widths of 400 or 300 pixels, render them into bitmaps and compare single pixels.
 */
package com.privevex.cartooneffect;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Binder;
import android.view.LayoutInflater;
import android.view.View.MeasureSpec;
import android.widget.ImageView;

import app.base.BaseActivity;
import app.util.AppUtils;
import app.wrapper.ObjectValueWrapper;
import app.wrapper.ObjectWrapper.ObjectWrapperStub;

import com.privevex.cartooneffect.Adjust.CustomSeekBar;
import com.privevex.cartooneffect.Views.ScaledImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * Binders that are not ObjectValueWrapper make asInterface and unwrap fall back to reading
     * private declared fields. One field yields its value; two fields raise
     * IllegalArgumentException.
     */
    static class OneField extends Binder { private final String v = "inside"; }
    static class TwoFields extends Binder { private int a, b; }

    private final Context c = RuntimeEnvironment.getApplication();

    private static Bitmap pixels(Object d) {
        return ((BitmapDrawable) d).getBitmap();
    }

    @Test
    public void appUtilsScalesNumbersAndSetsImages() {
        assertEquals(50, AppUtils.scaleRatio(30, 10, 100, 40));
        // A zero last argument throws ArithmeticException, the error Java raises for integer
        // division by zero.
        assertThrows(ArithmeticException.class, () -> AppUtils.scaleRatio(30, 10, 100, 0));
        // A tolerance of 0 means the float result must be exactly 2.
        assertEquals(2.0f, AppUtils.scaleOffset(0.5f, 0, 2, 1), 0f);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).create().get();
        ImageView view = new ImageView(activity);
        // Compares against the same resource decoded directly, by pixels.
        AppUtils.setImageFromResource(activity, R.drawable.lay2, view);
        assertTrue(pixels(view.getDrawable()).sameAs(pixels(c.getDrawable(R.drawable.lay2))));
    }

    @Test
    public void wrappersUnwrapLocalValuesAndTheOnePrivateFieldOfOtherBinders() {
        ObjectValueWrapper<String> local = new ObjectValueWrapper<>("x");
        assertEquals("x", ObjectValueWrapper.unwrap(local));
        // A local binder maps back to the very same wrapper object, and null maps to null.
        assertSame(local, ObjectWrapperStub.asInterface(local.asBinder()));
        assertNull(ObjectWrapperStub.asInterface(null));
        assertEquals("inside", ObjectValueWrapper.unwrap(ObjectWrapperStub.asInterface(new OneField())));
        Exception e = assertThrows(IllegalArgumentException.class,
                () -> ObjectValueWrapper.unwrap(ObjectWrapperStub.asInterface(new TwoFields())));
        // The message is compared word for word, so rewording it breaks this check.
        assertEquals("Unexpected number of IObjectWrapper declared fields: 2", e.getMessage());
    }

    @Test
    public void customSeekBarColoursTheSegmentFromTheMiddleToTheProgress() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).create().get();
        // Inflating the real editor layout gives the bar its XML attributes.
        CustomSeekBar bar = LayoutInflater.from(activity).inflate(R.layout.activity_main_edit, null)
                .findViewById(R.id.tintSeekBar);
        // Progress 50 is the middle, so there is no coloured segment and the track stays gray on
        // both sides.
        int[] neutral = centreRow(bar, 50);
        assertEquals(Color.GRAY, neutral[100]);
        assertEquals(Color.GRAY, neutral[300]);
        // On a 400-pixel bar, progress 80 colours 200 to 319 (400 × 0.8 = 320) and progress 20
        // colours 80 to 199 (400 × 0.2 = 80). The colour used depends on which side of the middle
        // the progress lies.
        assertSegment(centreRow(bar, 80), c.getColor(R.color.sb_value_greater), 200, 320);
        assertSegment(centreRow(bar, 20), c.getColor(R.color.sb_value_gies), 80, 200);
        for (CustomSeekBar inCode : new CustomSeekBar[] {new CustomSeekBar(activity), new CustomSeekBar(activity, null, 0)}) {
            // With the progress drawable transparent, the gray and the segment must come from the
            // bar's own drawing. Both constructors used from code are covered.
            inCode.setProgressDrawable(new ColorDrawable(Color.TRANSPARENT));
            assertSegment(centreRow(inCode, 80), c.getColor(R.color.sb_value_greater), 200, 320);
        }
    }

    // The row through the middle of the track, as the bar draws itself 400 pixels wide
    private static int[] centreRow(CustomSeekBar bar, int progress) {
        bar.setProgress(progress);
        // Exactly 400 wide and whatever height the bar asks for; layout then makes getHeight valid
        // for sizing the bitmap.
        bar.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
        bar.layout(0, 0, 400, bar.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(400, bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        int[] row = new int[400];
        // Copies the single row at half the bar's height.
        bitmap.getPixels(row, 0, 400, 0, bar.getHeight() / 2, 400, 1);
        return row;
    }

    /**
     * Checks one pixel on each side of both edges, so the segment must cover exactly from through
     * to - 1.
     */
    private static void assertSegment(int[] row, int colour, int from, int to) {
        assertEquals(Color.GRAY, row[from - 1]);
        assertEquals(colour, row[from]);
        assertEquals(colour, row[to - 1]);
        assertEquals(Color.GRAY, row[to]);
    }

    @Test
    public void scaledImageViewKeepsTheDrawablesAspect() {
        ScaledImageView view = new ScaledImageView(c, Robolectric.buildAttributeSet().build());
        view.setImageDrawable(new BitmapDrawable(c.getResources(),
                Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)));
        view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
        // A 600x400 drawable measured 300 wide gets 300 × 400 / 600 = 200 high.
        assertEquals(200, view.getMeasuredHeight());
    }
}
