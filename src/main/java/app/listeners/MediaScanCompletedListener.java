/*
 * Media-scan callback that keeps no reference to the activity and ignores the path and URI
 * reported when a scan completes.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.privevex.cartooneffect.cartoonseek.MainEditActivity;

public class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    public MediaScanCompletedListener(MainEditActivity mainEditActivity) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }

}
