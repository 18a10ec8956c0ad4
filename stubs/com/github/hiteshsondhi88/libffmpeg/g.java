/*
 * Replacement for the Android ffmpeg-binary loader (its minified names kept): it hands on to the
 * ffmpeg that this machine has on its PATH (Debian's ffmpeg package).
 */
package com.github.hiteshsondhi88.libffmpeg;

/** What the loader reports to. */
public interface g {

    /** Loading failed. */
    void a();

    /** Loading succeeded. */
    void b();

    /** Loading is over, either way. */
    void c();
}
