/*
 * Click handler that calls onBackPressed on the activity given at construction, so any activity
 * can use it as a back button.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

public class ShareBackClickListener implements View.OnClickListener {

    public final Activity activity;

    public ShareBackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }

}
