/*
 * Tests of FirstActivity, the screen whose pictures lead through pick and crop into an editor.
 * open starts it with adcheck 100 and drops the activity it starts at launch, so the next started
 * intent is the one a click causes. pickAndCrop drives the whole round trip through Robolectric
 * shadows: click a picture, answer ACTION_PICK with a file, run the real UCropActivity on the crop
 * intent and deliver its result. The tests then check which editor opens and at what size, the My
 * Creations request, back navigation and the toast for a failed crop.
 */
package com.privevex.cartooneffect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.privevex.cartooneffect.Activity.MainActivity;
import com.privevex.cartooneffect.cartoonseek.MyCreationActivity;
import com.privevex.cartooneffect.cartoonseek.SeekEditActivity;
import com.privevex.cartooneffect.manual.FirstActivity;
import com.privevex.cartooneffect.manual.ManualEditActivity;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FirstScreenTest {
    /**
     * Set by open and shared by the helpers. Every test must call open, directly or through
     * pickAndCrop, before using it.
     */
    private FirstActivity first;

    private FirstActivity open() {
        first = Robolectric.buildActivity(FirstActivity.class, new Intent().putExtra("adcheck", 100)).setup().get();
        // Without this, getNextStartedActivity would return that request before the intent a click
        // starts.
        shadowOf(first).clearNextStartedActivities(); // the storage permission request
        return first;
    }

    /** Taps a picture, answers the pick with the file, runs the crop step and hands its result back. */
    private ShadowActivity pickAndCrop(int pictureId, File photo) {
        open().findViewById(pictureId).performClick();
        Intent pick = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // receiveResult matches the pick intent to its request code and calls onActivityResult, so
        // the test needs no code of its own.
        shadowOf(first).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(first).getNextStartedActivity();
        // Building UCropActivity runs the real crop. Its result code and intent are whatever UCrop
        // sets, whether the crop succeeds or fails.
        ShadowActivity cropped = shadowOf(Robolectric.buildActivity(UCropActivity.class, crop).setup().get());
        shadowOf(first).receiveResult(crop, cropped.getResultCode(), cropped.getResultIntent());
        return cropped;
    }

    /**
     * Only the size matters; the pixels are left blank.
     */
    private static File png(int w, int h) throws Exception {
        File f = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void photoOpensFilterEditorWithCropScaledTo720() throws Exception {
        pickAndCrop(R.id.imeff, png(1600, 1200));
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(ManualEditActivity.class.getName(), next.getComponent().getClassName());
        ManualEditActivity editor = Robolectric.buildActivity(ManualEditActivity.class, next).setup().get();
        // A 1600x1200 crop arrives 720 wide and 540 tall: the ratio 720/1600 = 0.45 applied to
        // 1200 gives 540, so the aspect ratio is kept.
        assertEquals(720, editor.currentBitmap.getWidth());
        assertEquals(540, editor.currentBitmap.getHeight());
    }

    @Test
    public void photoOpensCartoonEditor() throws Exception {
        pickAndCrop(R.id.cartoon, png(300, 200));
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(SeekEditActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(SeekEditActivity.class, next).setup();
        // previewView is static on SeekEditActivity, so it is read from the class after setup.
        Bitmap shown = ((BitmapDrawable) SeekEditActivity.previewView.getDrawable()).getBitmap();
        assertEquals(300, shown.getWidth());
        assertEquals(200, shown.getHeight());
    }

    @Test
    public void myCreationsOpensForResultAndBackAnswersOk() {
        open().findViewById(R.id.cartooneffect).performClick();
        ShadowActivity.IntentForResult shown = shadowOf(first).getNextStartedActivityForResult();
        assertEquals(MyCreationActivity.class.getName(), shown.intent.getComponent().getClassName());
        // Started for a result with request code 100.
        assertEquals(100, shown.requestCode);
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class, shown.intent).setup().get();
        creations.findViewById(R.id.button_back).performClick();
        assertTrue(creations.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(creations).getResultCode());
        // No assertion follows; this passes if FirstActivity handles the OK result without
        // throwing.
        shadowOf(first).receiveResult(shown.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void backLeavesThisScreenForTheStartScreenAboveNoOther() {
        open().onBackPressed();
        Intent start = shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        // Masking checks only CLEAR_TOP, which removes activities above an existing MainActivity;
        // other flags may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, start.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(first.isFinishing());
    }

    @Test
    public void textFileAsPhotoEndsInCropErrorToast() throws Exception {
        File text = File.createTempFile("note", ".txt");
        Files.write(text.toPath(), "not a picture".getBytes());
        ShadowActivity cropped = pickAndCrop(R.id.imeff, text);
        // 96 is UCrop's error result code, and the Throwable is stored under UCrop's error extra.
        assertEquals(96, cropped.getResultCode());
        Throwable error = (Throwable) cropped.getResultIntent().getSerializableExtra("com.yalantis.ucrop.Error");
        // The screen shows the crop error's own message as a toast and starts no editor.
        assertEquals(error.getMessage(), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(first).getNextStartedActivity());
    }
}
