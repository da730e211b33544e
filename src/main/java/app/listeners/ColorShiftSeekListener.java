/*
 * Seek-bar listener that previews a colour filter on colorPreview from the first argument of
 * ColorFilterMath.create, which is shifted differently above and below the centre. When a drag
 * ends, it saves the tint seek bar's position in tintProgress.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.os.Vibrator;
import android.widget.SeekBar;

import com.privevex.cartooneffect.cartoonseek.MainEditActivity;

import filter.ColorFilterMath;

public class ColorShiftSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final MainEditActivity activity;

    public ColorShiftSeekListener(MainEditActivity mainEditActivity) {
        this.activity = mainEditActivity;
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (progress > 50) {
            // Above the centre, progress 60 gives 50 and 51 gives 41. Below it, progress 40 gives
            // -20 and 49 gives -11. Exactly 50 gives 0 and vibrates for 100 ms.
            this.activity.colorPreview.setColorFilter(ColorFilterMath.create(progress - 10, 0, 1, 1));
        } else if (progress < 50) {
            this.activity.colorPreview.setColorFilter(ColorFilterMath.create(progress - 60, 0, 1, 1));
        } else if (progress == 50) {
            ((Vibrator) this.activity.getSystemService("vibrator")).vibrate(100);
            this.activity.colorPreview.setColorFilter(ColorFilterMath.create(progress - progress, 0, 1, 1));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.activity.tintProgress = this.activity.tintSeekBar.getProgress();
    }

}
