package app.listeners;

import android.view.View;

import com.privevex.cartooneffect.cartoonseek.SeekEditActivity;

/**
 * Switches the edit screen to its compare view.
 */
public class SeekEditPanelListener implements View.OnClickListener {

    public final SeekEditActivity activity;

    public SeekEditPanelListener(SeekEditActivity seekEditActivity) {
        this.activity = seekEditActivity;
    }

    @Override
    public void onClick(View view) {
        // Toolbar and slider go to GONE (8) while the compare layout becomes VISIBLE (0).
        this.activity.toolbarLayout.setVisibility(8);
        this.activity.compareLayout.setVisibility(0);
        this.activity.sliderLayout.setVisibility(8);
    }

}
