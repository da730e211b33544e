/*
 * Click handler for the text dialog. If the sticker layer's current sticker is a TextSticker, it
 * copies the field's text into the activity and that sticker, refreshes the sticker and redraws
 * the layer.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.privevex.cartooneffect.cartoonseek.MainEditActivity;

import sticker.TextSticker;

public class StickerTextApplyListener implements View.OnClickListener {

    public final MainEditActivity activity;
    public final EditText textField;
    public final Dialog dialog;

    public StickerTextApplyListener(MainEditActivity mainEditActivity, EditText editText, Dialog dialog) {
        this.activity = mainEditActivity;
        this.textField = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Any other sticker, or none, skips the update, but the dialog still closes.
        if (this.activity.stickerLayer.getCurrentSticker() instanceof TextSticker) {
            this.activity.currentTextSticker = (TextSticker) this.activity.stickerLayer.getCurrentSticker();
            this.activity.currentText = this.textField.getText().toString();
            // The text is stored on the activity as well as on the sticker, so both hold the same
            // string afterwards.
            this.activity.currentTextSticker.text = this.activity.currentText;
            this.activity.currentTextSticker.refresh();
            this.activity.stickerLayer.invalidate();
        }
        this.dialog.dismiss();
    }

}
