/*
 * Replacement for the image-picker library (its minified names kept), written from FirstActivity's calls.
 */
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.kbeanie.multipicker.api.a.b;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.util.Collections;

/** Camera picker: has the camera write a photo into a file of the app's and reports that file. */
public class a_2 {

    private final Activity activity;
    private b callback;
    private String outputPath;
    // Options the caller sets; this replacement only keeps them.
    private boolean optionC, optionB, optionA;
    private int optionNumber;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    public void c(boolean value) {
        optionC = value;
    }

    public void a(int value) {
        optionNumber = value;
    }

    public void b(boolean value) {
        optionB = value;
    }

    public void a(boolean value) {
        optionA = value;
    }

    public void a(b callback) {
        this.callback = callback;
    }

    /** Starts the camera with request 4222 and returns the path of the file it is to write. */
    public String a() {
        File dir = CameraOutputProvider.folder(activity);
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        outputPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, CameraOutputProvider.uriFor(activity, file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 4222);
        return outputPath;
    }

    /** Takes back the output path after the activity was recreated. */
    public void a(String path) {
        outputPath = path;
    }

    /** Reports the photo the camera wrote. */
    public void a(Intent data) {
        if (outputPath == null || new File(outputPath).length() == 0) {
            callback.onError("The camera wrote no image");
            return;
        }
        callback.onImagesChosen(Collections.singletonList(new ChosenImage(outputPath)));
    }
}
