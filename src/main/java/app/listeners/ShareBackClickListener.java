package app.listeners;

import android.view.View;

import com.privevex.cartooneffect.cartoonseek.ShareActivity;

/**
 * Back button with the same effect as the system back key.
 */
public class ShareBackClickListener implements View.OnClickListener {

    public final ShareActivity activity;

    public ShareBackClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }

}
