package com.example.androidffmpeg;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Runs one ffmpeg command on the caller's thread: the output is read to the end, so ffmpeg never
 * blocks on a full pipe, and the exit code is logged.
 */
public class a_2 implements Runnable {

    private static final String TAG = "ffmpeg";
    private final ProcessBuilder processBuilder;

    public a_2(ProcessBuilder processBuilder, Context context) {
        this.processBuilder = processBuilder;
    }

    @Override
    public void run() {
        try {
            // ffmpeg writes its log to stderr; merging it into stdout lets the one reader below
            // drain both streams.
            Process process = processBuilder.redirectErrorStream(true).start();
            // Nothing answers ffmpeg's questions, so its input is closed: a prompt to overwrite
            // an output file reads end of input and ends the run instead of waiting for good.
            process.getOutputStream().close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            // Reading to end of stream before waitFor keeps the process from stalling on a full
            // output pipe.
            while ((line = reader.readLine()) != null) {
                Log.d(TAG, line);
            }
            // Reached only after the output ends, so waitFor returns at about the time the process
            // exits.
            Log.i(TAG, "exit code " + process.waitFor());
        } catch (IOException | InterruptedException e) {
            Log.e(TAG, "ffmpeg did not run", e);
        }
    }
}
