/*
 * Touch listener that ends sticker editing whenever the canvas is touched. It hides the sticker
 * layer's selection and takes selectedSticker and the static editingSticker out of edit mode.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.privevex.cartooneffect.cartoonseek.MainEditActivity;

public class MainEditCanvasTouchListener implements View.OnTouchListener {

    public final MainEditActivity activity;

    public MainEditCanvasTouchListener(MainEditActivity mainEditActivity) {
        this.activity = mainEditActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.stickerLayer.setSelectionHidden(true);
        if (this.activity.selectedSticker != null) {
            this.activity.selectedSticker.setInEdit(false);
        }
        if (MainEditActivity.editingSticker != null) {
            MainEditActivity.editingSticker.setInEdit(false);
        }
        // Returning false leaves the touch unconsumed, so the view's other handling still runs.
        return false;
    }

}
