/*
 * Replacement for the image-picker library (its minified names kept), written from FirstActivity's calls.
 */
package com.kbeanie.multipicker.api.entity;

/** One chosen image, as a file on this device. */
public class ChosenImage {

    private final String path;

    public ChosenImage(String path) {
        this.path = path;
    }

    /** The local file path of the image. */
    public String d() {
        return path;
    }
}
