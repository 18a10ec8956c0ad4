/*
 * Replacement for the Android ffmpeg-binary loader (its minified names kept): it hands on to the
 * ffmpeg that this machine has on its PATH (Debian's ffmpeg package).
 */
package com.github.hiteshsondhi88.libffmpeg.a;

/** No ffmpeg can be had on this device. */
public class a_2 extends Exception {

    public a_2(String message) {
        super(message);
    }
}
