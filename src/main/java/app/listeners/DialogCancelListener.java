/*
 * Click handler that cancels the dialog it was built with. It accepts the activity argument but
 * does not keep it.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.privevex.cartooneffect.cartoonseek.MainEditActivity;

public class DialogCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogCancelListener(MainEditActivity mainEditActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // cancel, unlike dismiss, also runs any cancel listener set on the dialog.
        this.dialog.cancel();
    }

}
