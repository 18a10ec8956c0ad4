package com.evnonex.gifhoardingframes;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

import java.io.File;

/**
 * Hands a saved or deleted file to the media scanner so the gallery shows its current state.
 */
public class ScanFile {

    /**
     * From API 19 (KITKAT) the file is scanned through MediaScannerConnection; older versions get
     * the scan-file broadcast for it.
     */
    public void refreshGallery(Context context, String path, int apiVersion) {
        // Compares the apiVersion argument, not the running SDK level, so the branch follows what
        // the caller passes.
        if (apiVersion >= Build.VERSION_CODES.KITKAT) {
            // Null MIME types and callback: the type comes from the file, and nothing is told when
            // the scan ends.
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        } else {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(path)));
            context.sendBroadcast(intent);
        }
    }
}
