/*
 * Click handler that toggles the seek editor using showingOriginal. From the original view, it
 * resets strength to 50, shows the toolbar and reapplies the effect. Otherwise, it shows
 * resultBitmap and hides the toolbar.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.privevex.cartooneffect.cartoonseek.SeekEditActivity;

public class SeekEditToggleListener implements View.OnClickListener {

    public final SeekEditActivity activity;

    public SeekEditToggleListener(SeekEditActivity seekEditActivity) {
        this.activity = seekEditActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.showingOriginal) {
            SeekEditActivity.strengthSeekBar.setProgress(50);
            this.activity.toolbarLayout.setVisibility(View.VISIBLE);
            // execute runs the task in the background, so the flag flips before the effect
            // finishes.
            this.activity.new ApplyEffectTask(null).execute(new Void[0]);
            this.activity.showingOriginal = !this.activity.showingOriginal;
            return;
        }
        Bitmap bitmap = this.activity.resultBitmap;
        // A null resultBitmap leaves the preview unchanged, but the toolbar still hides and the
        // flag still flips.
        if (bitmap != null) {
            SeekEditActivity.previewView.setImageBitmap(bitmap);
        }
        this.activity.toolbarLayout.setVisibility(View.GONE);
        this.activity.showingOriginal = !this.activity.showingOriginal;
    }

}
