/*
 * Replacement for the Android ffmpeg-binary loader (its minified names kept): it hands on to the
 * ffmpeg that this machine has on its PATH (Debian's ffmpeg package).
 */
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;

import com.github.hiteshsondhi88.libffmpeg.a.a_2;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class c {

    private final Context context;

    private c(Context context) {
        this.context = context;
    }

    public static c a(Context context) {
        return new c(context);
    }

    /** Copies the machine's ffmpeg to the app's files dir as "ffmpeg" and makes it executable. */
    public void a(g handler) throws a_2 {
        File source = null;
        // Searches only the PATH; the real loader copies an ffmpeg bundled with the app instead.
        for (String dir : System.getenv().getOrDefault("PATH", "").split(File.pathSeparator)) {
            File candidate = new File(dir, "ffmpeg");
            if (candidate.isFile() && candidate.canExecute()) {
                source = candidate;
                break;
            }
        }
        if (source == null) {
            throw new a_2("No ffmpeg found on the PATH");
        }
        File target = new File(context.getFilesDir(), "ffmpeg");
        try {
            target.getParentFile().mkdirs();
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            if (!target.setExecutable(true)) {
                throw new IOException("ffmpeg could not be made executable");
            }
            handler.b();
        } catch (IOException e) {
            handler.a();
        }
        handler.c();
    }
}
