/*
 * Pairs the item-click listener that created a sticker with that sticker view. Beyond storing
 * both, it declares no behaviour of its own.
 */
package app.listeners;

import stickerview.StickerView;

public class StickerOperationForwarder implements StickerView.OperationListener {

    public final MainEditItemClickListener parent;
    public final StickerView sticker;

    public StickerOperationForwarder(MainEditItemClickListener mainEditItemClickListener, StickerView stickerView) {
        this.parent = mainEditItemClickListener;
        this.sticker = stickerView;
    }

}
