/*
 * Static fields carry data between screens without intents: the saved output, share text and
 * names, and the creation path list that scanFolder appends to.
 */
package app.state;

import android.graphics.Bitmap;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * State shared between the screens.
 */
public class AppState {
    public static List<String> creationPaths = new ArrayList<>();
    public static String folderName = "CartoonEffect";
    public static boolean needsRefresh = false;
    public static Bitmap savedBitmap;
    public static String savedImagePath;
    public static String shareText = "Made with Cartoon Effect.";
    public static String creatorName = "Cartoon Effect";
    public static String nativeAdPlacementId = "cartoon-effect-native";

    /**
     * Adds the path of each file in the folder to creationPaths; a missing folder adds none.
     */
    public static void scanFolder(File folder) {
        File[] files = folder.listFiles();
        // listFiles also returns null for a path that is not a directory or cannot be read.
        if (files == null) {
            return;
        }
        // Appends without clearing, so scanning the same folder twice lists each file twice;
        // subfolders are skipped.
        for (File file : files) {
            if (file.isFile()) {
                creationPaths.add(file.getAbsolutePath());
            }
        }
    }
}
