/*
 * Opens the system picker for any image under request code 1 and records on FirstActivity whether
 * the photo is meant for the filter editor; the one-argument constructor chooses true.
 */
package helpers;

import android.content.Intent;
import android.view.View;

import com.privevex.cartooneffect.manual.FirstActivity;

/**
 * First picture: the filter editor. Asks for a photo with request code 1.
 */
public class FirstImageClickListener implements View.OnClickListener {
    public final FirstActivity activity;
    public final boolean useManual;

    public FirstImageClickListener(FirstActivity firstActivity) {
        this(firstActivity, true);
    }

    public FirstImageClickListener(FirstActivity firstActivity, boolean useManual) {
        this.activity = firstActivity;
        this.useManual = useManual;
    }

    @Override
    public void onClick(View view) {
        // Written before the picker opens, so the flag is in place when the result comes back.
        this.activity.useManual = this.useManual;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        this.activity.startActivityForResult(intent, 1);
    }
}
