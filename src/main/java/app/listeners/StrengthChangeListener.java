/*
 * Only the release of the bar does work; progress changes and the start of a touch are ignored, so
 * one drag starts one effect run.
 */
package app.listeners;

import android.widget.SeekBar;

import com.privevex.cartooneffect.cartoonseek.SeekEditActivity;

/**
 * Runs the cartoon effect again with the new strength once the user lets go of the bar.
 */
public class StrengthChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final SeekEditActivity activity;

    public StrengthChangeListener(SeekEditActivity seekEditActivity) {
        this.activity = seekEditActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A fresh task each time, because an AsyncTask instance can execute only once.
        this.activity.new ApplyEffectTask(null).execute(new Void[0]);
    }
}
