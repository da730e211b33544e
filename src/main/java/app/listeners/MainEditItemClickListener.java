/*
 * Item-click handler for the sticker picker dialog. It builds a StickerView from the resource id
 * at the clicked position, then adds it to the activity's container and stickers list. Finally, it
 * binds the view through MainEditActivity.bindSticker and closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.privevex.cartooneffect.cartoonseek.MainEditActivity;

import stickerview.StickerView;

public class MainEditItemClickListener implements AdapterView.OnItemClickListener {

    public final MainEditActivity activity;
    public final Dialog dialog;

    public MainEditItemClickListener(MainEditActivity mainEditActivity, Dialog dialog) {
        this.activity = mainEditActivity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        StickerView stickerView = new StickerView(this.activity);
        // position indexes stickerResIds, so the picker's items must follow that list's order, and
        // an out-of-range position throws.
        this.activity.selectedStickerRes = this.activity.stickerResIds.get(position);
        stickerView.setImageResource(this.activity.selectedStickerRes);
        // The forwarder keeps both this listener and the new view.
        stickerView.setOperationListener(new StickerOperationForwarder(this, stickerView));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        stickerView.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
        this.activity.stickerContainer.addView(stickerView, params);
        // The view is kept in stickers as well as the container so the activity can reach every
        // placed sticker.
        this.activity.stickers.add(stickerView);
        MainEditActivity.bindSticker(this.activity, stickerView);
        // Dismissal comes last, so the dialog stays open if any earlier step throws.
        dialog.dismiss();
    }

}
