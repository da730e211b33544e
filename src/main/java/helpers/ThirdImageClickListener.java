/*
 * Opens MyCreationActivity for a result under request code 100, which differs from code 1, used by
 * the image pickers on the same screen.
 */
package helpers;

import android.content.Intent;
import android.view.View;

import com.privevex.cartooneffect.cartoonseek.MyCreationActivity;
import com.privevex.cartooneffect.manual.FirstActivity;

/**
 * Third picture: My Creations, for a result with request code 100.
 */
public class ThirdImageClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    public ThirdImageClickListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivityForResult(new Intent(this.activity, MyCreationActivity.class), 100);
    }
}
