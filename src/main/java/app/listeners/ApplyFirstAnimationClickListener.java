/*
 * Click handler that plays the flip listener's secondFlipOut animation on the seek editor's
 * preview. It reads previewView and flipListener as static state, which the activity must set
 * before any click.
 */
package app.listeners;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.privevex.cartooneffect.cartoonseek.SeekEditActivity;

public class ApplyFirstAnimationClickListener implements View.OnClickListener {

    public ApplyFirstAnimationClickListener(SeekEditActivity seekEditActivity) {
    }

    @Override
    public void onClick(View view) {
        // Nothing happens when the preview's BitmapDrawable holds no bitmap.
        if (((BitmapDrawable) SeekEditActivity.previewView.getDrawable()).getBitmap() != null) {
            FlipAnimationListener listener = SeekEditActivity.flipListener;
            ImageView view2 = SeekEditActivity.previewView;
            if (listener.targetType.compareTo("ImageView") == 0) {
                listener.imageView = view2;
            }

            listener.targetView = view2;
            // Clearing first drops any flip still running so the new one starts from its
            // beginning.
            listener.targetView.clearAnimation();
            listener.targetView.setAnimation(FlipAnimationListener.secondFlipOut);
            listener.targetView.startAnimation(FlipAnimationListener.secondFlipOut);
        }
    }

}
