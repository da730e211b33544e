package app.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * Chains each flip-out animation into its flip-in and mirrors the bitmap in between.
 */
public class FlipAnimationListener implements Animation.AnimationListener {
    public static Animation firstFlipIn;
    public static Animation firstFlipOut;
    public static Animation secondFlipIn;
    public static Animation secondFlipOut;
    public ImageView imageView;
    public View targetView;
    public String targetType;

    /**
     * Constructor of flip animation listener
     * @param act context used to load the animations
     * @param targType target type
     */
    public FlipAnimationListener(Context act, String targType) {
        // The four animations are static, so each new instance replaces them and becomes their
        // only listener.
        this.targetType = targType;
        firstFlipOut = AnimationUtils.loadAnimation(act, 2130771984);
        firstFlipIn = AnimationUtils.loadAnimation(act, 2130771983);
        firstFlipOut.setAnimationListener(this);
        firstFlipIn.setAnimationListener(this);
        secondFlipOut = AnimationUtils.loadAnimation(act, 2130771985);
        secondFlipIn = AnimationUtils.loadAnimation(act, 2130771982);
        secondFlipOut.setAnimationListener(this);
        secondFlipIn.setAnimationListener(this);
    }

    /**
     * Flip bitmap
     * @param source source image
     * @param type flip direction: 1 vertical, 2 horizontal
     * @return flipped image, or null for any other type
     */
    public static Bitmap flipBitmap(Bitmap source, int type) {
        // A -1 scale mirrors that axis: (1, -1) flips vertically and (-1, 1) flips horizontally.
        Matrix matrix = new Matrix();

        switch (type) {
            case 1:
                matrix.preScale(1.0f, -1.0f);
                break;
            case 2:
                matrix.preScale(-1.0f, 1.0f);
                break;
            default:
                return null;
        }

        // The result keeps the source size, e.g. 100x50 in gives 100x50 out; filtering is on.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Flips the image once an outgoing animation ends and plays the matching incoming one
     * @param animation animation object
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // Only flip-out ends act; flip-in ends do nothing, so each chain stops after one round.
        if (animation == firstFlipOut) {
            if (targetType.compareTo("ImageView") == 0) {
                // The view's bitmap is replaced, so flips build up: two horizontal flips restore
                // the image.
                imageView.setImageBitmap(flipBitmap(((BitmapDrawable) imageView.getDrawable()).getBitmap(), 2));
            }
            targetView.setAnimation(firstFlipIn);
            targetView.startAnimation(firstFlipIn);
        }
        if (animation == secondFlipOut) {
            if (targetType.compareTo("ImageView") == 0) {
                imageView.setImageBitmap(flipBitmap(((BitmapDrawable) imageView.getDrawable()).getBitmap(), 1));
            }
            targetView.setAnimation(secondFlipIn);
            targetView.startAnimation(secondFlipIn);
        }
    }

    /**
     * Animation started event
     * @param animation current animation
     */
    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * Animation repeat event
     * @param animation current animation
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
