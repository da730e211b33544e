/*
 * Tests of MyCreationActivity, which lists the pictures in /mnt/sdcard plus AppState.folderName,
 * and ShareActivity, which shows and sends AppState.savedBitmap. Each test gets a unique folder.
 * The @After method deletes it and restores AppState.folderName, since AppState is static and
 * shared with other tests. openCreations points folderName at the folder and grants read
 * permission before starting; openShare fills savedBitmap and savedImagePath with a blue picture,
 * which the share screen reads when it is built.
 */
package com.privevex.cartooneffect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import app.state.AppState;
import com.privevex.cartooneffect.cartoonseek.MyCreationActivity;
import com.privevex.cartooneffect.cartoonseek.ShareActivity;
import com.privevex.cartooneffect.manual.FirstActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareAndCreationsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so every test gets its own nanoTime folder.
     */
    private final File folder = new File("/mnt/sdcard/creations-test-" + System.nanoTime());
    /**
     * Captured at construction, before any test changes it.
     */
    private final String oldFolderName = AppState.folderName;

    @After
    public void deleteFolder() {
        // Also called partway through a test, so it must cope with a folder that is already gone;
        // listFiles is null then.
        File[] files = folder.listFiles();
        if (files != null) for (File f : files) f.delete();
        folder.delete();
        AppState.folderName = oldFolderName;
    }

    /**
     * A solid 40x30 picture; its colour identifies which file a grid item shows.
     */
    private static File png(File file, int color) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private void saveTwoPictures() throws Exception {
        // mkdirs is true only when it creates the folder, so the folder must not exist beforehand.
        assertTrue(folder.mkdirs());
        png(new File(folder, "a.png"), Color.RED);
        png(new File(folder, "b.png"), Color.GREEN);
    }

    private MyCreationActivity openCreations() {
        AppState.folderName = folder.getName();
        // Granted before creation, so the activity lists the pictures without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MyCreationActivity.class).setup().get();
    }

    private ShareActivity openShare() throws Exception {
        AppState.savedBitmap = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        AppState.savedBitmap.eraseColor(Color.BLUE);
        AppState.savedImagePath = png(File.createTempFile("saved", ".png"), Color.BLUE).getPath();
        return Robolectric.buildActivity(ShareActivity.class).setup().get();
    }

    @Test
    public void myCreationsListsSavedPicturesNewestNameFirstOrShowsEmpty() throws Exception {
        saveTwoPictures();
        MyCreationActivity creations = openCreations();
        assertEquals(View.VISIBLE, creations.gridView.getVisibility());
        assertEquals(View.GONE, creations.emptyView.getVisibility());
        assertEquals(2, creations.gridView.getAdapter().getCount());
        // b.png (green) comes before a.png (red), so the list is ordered by name, descending.
        int[] colors = {Color.GREEN, Color.RED};
        for (int i = 0; i < 2; i++) {
            ImageView item = (ImageView) creations.gridView.getAdapter().getView(i, null, creations.gridView);
            assertEquals(colors[i], ((BitmapDrawable) item.getDrawable()).getBitmap().getPixel(5, 5));
        }

        // After the folder is removed, a new activity shows only the empty view.
        deleteFolder();
        creations = openCreations();
        assertEquals(View.VISIBLE, creations.emptyView.getVisibility());
        assertEquals(View.GONE, creations.gridView.getVisibility());
    }

    @Test
    public void grantingTheAskedPermissionShowsTheSortedPicturesAndADenialAsksNoMore() throws Exception {
        saveTwoPictures();
        AppState.folderName = folder.getName();
        // creationPaths is static, so entries left by earlier tests are cleared first.
        AppState.creationPaths.clear();
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(creations).getLastRequestedPermission();
        // Without the permission the activity asks with request code 5 and meanwhile shows the
        // empty view.
        assertEquals(5, asked.requestCode);
        assertEquals(View.VISIBLE, creations.emptyView.getVisibility());

        creations.onRequestPermissionsResult(5, asked.requestedPermissions, new int[0]);
        creations.onRequestPermissionsResult(5, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        // An empty result and a denial both leave the same request as the last one, so no new
        // request was made.
        assertSame(asked, shadowOf(creations).getLastRequestedPermission());

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Once the permission is held, a granted result fills the grid, sorted with b.png first.
        creations.onRequestPermissionsResult(5, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(View.VISIBLE, creations.gridView.getVisibility());
        assertEquals(View.GONE, creations.emptyView.getVisibility());
        assertEquals(2, creations.gridView.getAdapter().getCount());
        assertTrue(((String) creations.gridView.getAdapter().getItem(0)).endsWith("b.png"));
    }

    @Test
    public void shareShowsPictureAndSendsItThroughChooserOrNamedApp() throws Exception {
        ShareActivity share = openShare();
        assertSame(AppState.savedBitmap, ((BitmapDrawable) share.previewImage.getDrawable()).getBitmap());

        share.findViewById(R.id.share_generic_iv).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND whose stream is a content URI from the app's provider
        // authority, with the file's absolute path at the end.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.privevex.cartooneffect.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(AppState.savedImagePath));
        // Reading through the content resolver returns exactly the bytes of the saved file.
        try (InputStream in = app.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(new File(AppState.savedImagePath).toPath()), in.readAllBytes());
        }

        // With checkActivities on, starting an activity that no app resolves throws, which leads
        // the named-app button to show its toast.
        shadowOf(app).checkActivities(true);
        share.findViewById(R.id.share_whatsapp_iv).performClick();
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeOpensFirstScreenAsNewTask() throws Exception {
        ShareActivity share = openShare();
        share.findViewById(R.id.share_home_iv).performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(200, home.getIntExtra("adcheck", 0));
        assertTrue(home.getBooleanExtra("ToHome", false));
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // NEW_TASK together with CLEAR_TASK replaces the whole task with FirstActivity; the mask
        // ignores any other flags.
        assertEquals(flags, home.getFlags() & flags);
        // FirstActivity must still set up from this intent.
        assertNotNull(Robolectric.buildActivity(FirstActivity.class, home).setup().get().firstImageView);
    }

    @Test
    public void offlineShowsBannerInsteadOfNativeAdSlot() throws Exception {
        ShareActivity online = openShare();
        assertEquals(View.VISIBLE, online.adContainer.getVisibility());
        assertEquals(View.GONE, online.fallbackAdLayout.getVisibility());

        // Robolectric starts with an active network. Clearing it makes the next share screen
        // choose the fallback layout over the ad container.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ShareActivity offline = openShare();
        assertEquals(View.VISIBLE, offline.fallbackAdLayout.getVisibility());
        assertEquals(View.GONE, offline.adContainer.getVisibility());
    }
}
