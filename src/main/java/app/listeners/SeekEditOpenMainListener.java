/*
 * Click handler that sends the current edit to the main editor. It sets AppState.needsRefresh and
 * caches a trimmed capture of the seek activity, then starts MainEditActivity.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.privevex.cartooneffect.cartoonseek.MainEditActivity;
import com.privevex.cartooneffect.cartoonseek.SeekEditActivity;

import app.state.AppState;

public class SeekEditOpenMainListener implements View.OnClickListener {

    public final SeekEditActivity activity;

    public SeekEditOpenMainListener(SeekEditActivity seekEditActivity) {
        this.activity = seekEditActivity;
    }

    @Override
    public void onClick(View view) {
        AppState.needsRefresh = true;
        // The static cachedBitmap is filled before the activity starts so the new screen can read
        // it.
        SeekEditActivity.cachedBitmap = SeekEditActivity.trimBitmap(SeekEditActivity.captureView(this.activity));
        this.activity.startActivity(new Intent(this.activity, MainEditActivity.class));
    }

}
