/*
 * Seek-bar listener that live-previews a colour filter on colorPreview by passing progress minus
 * 50 as the second argument of ColorFilterMath.create. When a drag ends, it saves the bar's final
 * position in offsetProgress.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.os.Vibrator;
import android.widget.SeekBar;

import com.privevex.cartooneffect.cartoonseek.MainEditActivity;

import filter.ColorFilterMath;

public class ColorOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final MainEditActivity activity;

    public ColorOffsetSeekListener(MainEditActivity mainEditActivity) {
        this.activity = mainEditActivity;
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each branch builds the same filter: progress 70 gives 20, 30 gives -20, and the centre
        // 50 gives 0 plus a 100 ms vibration.
        if (progress > 50) {
            activity.colorPreview.setColorFilter(ColorFilterMath.create(0, progress - 50, 1, 1));
        } else if (progress < 50) {
            activity.colorPreview.setColorFilter(ColorFilterMath.create(0, progress - 50, 1, 1));
        } else if (progress == 50) {
            ((Vibrator) activity.getSystemService("vibrator")).vibrate(100);
            activity.colorPreview.setColorFilter(ColorFilterMath.create(0, progress - 50, 1, 1));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.offsetProgress = activity.offsetSeekBar.getProgress();
    }

}
