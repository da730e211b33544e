/*
 * Click handler that switches the seek editor to its compare panel, hiding the toolbar and slider
 * layouts.
 */
package app.listeners;

import android.view.View;

import com.privevex.cartooneffect.cartoonseek.SeekEditActivity;

public class SeekEditPanelListener implements View.OnClickListener {

    public final SeekEditActivity activity;

    public SeekEditPanelListener(SeekEditActivity seekEditActivity) {
        this.activity = seekEditActivity;
    }

    @Override
    public void onClick(View view) {
        // All three visibilities are set, so the result is the same whichever panel was showing
        // before.
        this.activity.toolbarLayout.setVisibility(View.GONE);
        this.activity.compareLayout.setVisibility(View.VISIBLE);
        this.activity.sliderLayout.setVisibility(View.GONE);
    }

}
