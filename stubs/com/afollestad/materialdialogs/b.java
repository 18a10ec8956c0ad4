/*
 * Replacement for the outside dialog library (its minified names kept), with only what
 * FfmpegAndroid.displayFfmpegAlert calls.
 */
package com.afollestad.materialdialogs;

/** The dialog's actions. */
public enum b {
    /**
     * Only POSITIVE here; the real action enum also has NEUTRAL and NEGATIVE.
     */
    POSITIVE
}
