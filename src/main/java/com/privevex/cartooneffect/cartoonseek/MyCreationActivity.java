/*
 * A gallery screen that lists the app's saved creations in a grid, in descending path order. Paths
 * go into the shared AppState.creationPaths list once storage read permission is available. The
 * list is then sorted, reversed and handed to a CreationAdapter, and a placeholder image replaces
 * the grid when it is empty. If permission has to be requested, the result callback rescans,
 * re-sorts and refreshes the same adapter.
 */
package com.privevex.cartooneffect.cartoonseek;

import app.state.AppState;

import app.adapters.CreationAdapter;

import app.util.AppUtils;

import app.listeners.ShareBackClickListener;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.privevex.cartooneffect.R;

import java.io.File;
import java.util.Collections;

public class MyCreationActivity extends Activity { 
    public CreationAdapter adapter;
    public ImageView backButton;
    public ImageView emptyView;
    public GridView gridView;

    /**
     * Clears the shared list first so a rescan does not keep paths from an earlier load. It then
     * scans the folder path built from /mnt/sdcard/ and AppState.folderName.
     */
    public final void loadCreations() {
        AppState.creationPaths.clear();
        AppState.scanFolder(new File(AppUtils.appendTwo(AppUtils.newBuilder("/mnt/sdcard/"), AppState.folderName, "/")));
    }

    /**
     * Reports RESULT_OK to the caller before closing, so an activity that started this one for a
     * result sees success on back.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_creation);
        emptyView = (ImageView) findViewById(R.id.iv_empty_crop);
        gridView = (GridView) findViewById(R.id.grid_gallery);
        // From API 23 the read permission needs a runtime grant. Request code 5 is matched in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                loadCreations();
            }
            if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 5);
            }
        } else {
            loadCreations();
        }
        // The empty image shows only when the list holds no paths.
        if (AppState.creationPaths.size() > 0) {
            emptyView.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }
        backButton = (ImageView) findViewById(R.id.button_back);
        backButton.setOnClickListener(new ShareBackClickListener(this));
        // Sort then reverse gives descending string order. For example, img_1.jpg, img_3.jpg and
        // img_2.jpg end up as img_3, img_2, img_1.
        Collections.sort(AppState.creationPaths);
        Collections.reverse(AppState.creationPaths);
        // The adapter is given the AppState list object itself. loadCreations only clears it and
        // never reassigns it, so notifyDataSetChanged after a rescan refers to this same list.
        adapter = new CreationAdapter(this, AppState.creationPaths);
        gridView.setAdapter(adapter);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 5:
                // Granted: rescan and show the list as onCreate does. Denied: ask again with the
                // same code 5 only while the system still gives a rationale, so a final denial
                // ends the asking. An interrupted request delivers no results.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadCreations();
                    Collections.sort(AppState.creationPaths);
                    Collections.reverse(AppState.creationPaths);
                    adapter.notifyDataSetChanged();
                    // The same visibility rule as in onCreate, recomputed after the rescan.
                    emptyView.setVisibility(AppState.creationPaths.size() > 0 ? View.GONE : View.VISIBLE);
                    gridView.setVisibility(AppState.creationPaths.size() > 0 ? View.VISIBLE : View.GONE);
                    return;
                } else if (shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                    requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 5);
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
