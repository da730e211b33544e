/*
 * Click handler that adds 90 degrees to the static preview view's rotation on each click, so four
 * clicks reach 360.
 */
package app.listeners;

import android.view.View;

import com.privevex.cartooneffect.cartoonseek.SeekEditActivity;

public class RotateImageListener implements View.OnClickListener {

    public RotateImageListener(SeekEditActivity seekEditActivity) {
    }

    @Override
    public void onClick(View view) {
        SeekEditActivity.previewView.setRotation(SeekEditActivity.previewView.getRotation() + 90.0f);
    }

}
