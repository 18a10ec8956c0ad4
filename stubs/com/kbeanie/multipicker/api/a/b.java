/*
 * Replacement for the image-picker library (its minified names kept), written from FirstActivity's calls.
 */
package com.kbeanie.multipicker.api.a;

import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.List;

/** What the pickers report to. */
public interface b {

    void onImagesChosen(List<ChosenImage> images);

    void onError(String error);
}
