/*
 * Click handler that hides the compare layout and shows the slider layout, leaving the toolbar as
 * it was. SeekEditPanelListener makes the opposite change to these two.
 */
package app.listeners;

import android.view.View;

import com.privevex.cartooneffect.cartoonseek.SeekEditActivity;

public class SeekEditShowHideListener implements View.OnClickListener {

    public final SeekEditActivity activity;

    public SeekEditShowHideListener(SeekEditActivity seekEditActivity) {
        this.activity = seekEditActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.compareLayout.setVisibility(View.GONE);
        this.activity.sliderLayout.setVisibility(View.VISIBLE);
    }

}
