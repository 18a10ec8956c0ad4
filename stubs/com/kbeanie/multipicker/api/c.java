/*
 * Replacement for the image-picker library (its minified names kept), written from FirstActivity's calls.
 */
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.kbeanie.multipicker.api.a.b;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

/** Gallery picker: asks the system for one image and hands back a copy of it as a file. */
public class c {

    private final Activity activity;
    private b callback;

    public c(Activity activity) {
        this.activity = activity;
    }

    public void a(b callback) {
        this.callback = callback;
    }

    /** Opens the system picker; the result comes back to the activity with request 3111. */
    public void a() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 3111);
    }

    /** Reads the picked image from the result and reports its file. */
    public void a(Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            callback.onError("No image was picked");
            return;
        }
        if ("file".equals(uri.getScheme())) {
            callback.onImagesChosen(Collections.singletonList(new ChosenImage(uri.getPath())));
            return;
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(activity.getContentResolver().getType(uri));
        File file = new File(activity.getFilesDir(), "image-" + System.currentTimeMillis() + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            file.delete();
            callback.onError("The picked image could not be read: " + e.getMessage());
            return;
        }
        callback.onImagesChosen(Collections.singletonList(new ChosenImage(file.getAbsolutePath())));
    }
}
