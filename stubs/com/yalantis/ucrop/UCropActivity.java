// Stand-in for an image-crop library's crop activity, written for this app's callers
// (FirstActivity / ManualEditActivity). It shows no screen: it scales the input picture to fit
// the requested maximum size, writes it to the output Uri and returns at once.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    private static final String P = "com.yalantis.ucrop.";
    public static final int RESULT_ERROR = 96;

    /**
     * Unlike uCrop, which shows a crop screen to the user, this stub shows nothing and returns at
     * once; the picture is only scaled down, never cropped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        try {
            Uri output = crop(in);
            setResult(RESULT_OK, new Intent().putExtra(P + "OutputUri", output));
        } catch (Throwable t) {
            setResult(RESULT_ERROR, new Intent().putExtra(P + "Error", t));
        }
        finish();
    }

    /**
     * Aspect-ratio and other crop extras are ignored here, though uCrop honours them.
     */
    private Uri crop(Intent in) throws IOException {
        Uri input = in.getParcelableExtra(P + "InputUri");
        Uri output = in.getParcelableExtra(P + "OutputUri");
        if (input == null || output == null) throw new IOException("Input or output Uri is missing");
        Bitmap bmp;
        try (InputStream is = getContentResolver().openInputStream(input)) {
            if (is == null) throw new IOException("Can't open " + input);
            bmp = BitmapFactory.decodeStream(is);
        }
        if (bmp == null) throw new IOException("Can't decode the picture: " + input);

        int maxX = in.getIntExtra(P + "MaxSizeX", 0), maxY = in.getIntExtra(P + "MaxSizeY", 0);
        int w = bmp.getWidth(), h = bmp.getHeight();
        float scale = 1f;
        if (maxX > 0) scale = Math.min(scale, (float) maxX / w);
        if (maxY > 0) scale = Math.min(scale, (float) maxY / h);
        if (scale < 1f) {
            int nw = Math.max(1, Math.round(w * scale)), nh = Math.max(1, Math.round(h * scale));
            bmp = Bitmap.createScaledBitmap(bmp, nw, nh, true);
        }

        String fmt = in.getStringExtra(P + "CompressionFormatName");
        Bitmap.CompressFormat format = fmt == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(fmt);
        int quality = in.getIntExtra(P + "CompressionQuality", 90);
        try (OutputStream os = getContentResolver().openOutputStream(output)) {
            if (os == null) throw new IOException("Can't open " + output);
            if (!bmp.compress(format, quality, os)) throw new IOException("Can't write the picture to " + output);
        }
        return output;
    }
}
