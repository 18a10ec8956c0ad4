/*
 * Builds ffmpeg command lines as lists of strings and starts them, covering audio extraction,
 * mixing, trimming and conversion, frame and image work, and box layouts that tile one to five
 * videos onto a square canvas through a filter graph. onCreate stores the activity as context,
 * hands callbacks to an object from the libffmpeg package (a failure shows a dialog that finishes
 * the activity) and records the binary path under the app's files directory. Every builder puts
 * that path first and replaces the shared cmd list. All builders except imageToGif, which returns
 * its list, then call processRunnable, which wraps cmd in a ProcessBuilder through createProcess
 * and runs the result. Builders therefore depend on onCreate having run, and cmd always holds the
 * last command built.
 */
package com.example.androidffmpeg;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.afollestad.materialdialogs.f;
import com.github.hiteshsondhi88.libffmpeg.c;
import com.github.hiteshsondhi88.libffmpeg.g;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Holds one shared command list and the binary path. Public builders are meant to be called after
 * onCreate has set context and mFfmpegInstallPath. Calls must not overlap, because each builder
 * replaces cmd before processRunnable reads it.
 */
public class FfmpegAndroid extends Activity {
    /**
     * Set to this activity in onCreate. loadFFmpeg and displayFfmpegAlert both read it, so it has
     * to be assigned before loadFFmpeg runs.
     */
    private Context context;
    /**
     * Command currently being built. Each builder assigns a fresh LinkedList and appends the
     * binary path, options, inputs and output in the order ffmpeg expects. processRunnable reads
     * this field rather than taking the list as an argument.
     */
    private List<String> cmd;
    private File ffmpegFile;
    /**
     * Absolute path of the ffmpeg binary in the app files directory, assigned at the end of
     * onCreate. It is the first element, the program to start, of every command. A builder called
     * before onCreate would put null there.
     */
    private String mFfmpegInstallPath;

    // Length of the span from a to b as hh:mm:ss, zero when b lies before a.
    private String difference(int a, int b) {
        // Example: a=10, b=75 gives b=65 and "00:01:05". With a=75, b=10 the else branch runs and
        // the result is "00:00:00", so a reversed range yields a zero-length -t value.
        if (a <= b) {
            b -= a;
        } else {
            b = 0;
        }
        return getDurationString(b);
    }

    /**
     * Reads three colors through this.context, so it needs onCreate to have set that field first.
     * Text comes from R.string ids, and the anonymous callback passed at the end of the chain
     * calls finish().
     */
    private void displayFfmpegAlert() {
        new f.a_2(this).g(this.context.getResources().getColor(R.color.white)).a(R.string.error_title).b(this.context.getResources().getColor(R.color.textColorSecondary)).c(R.string.error_content).d(this.context.getResources().getColor(R.color.textColorSecondary)).e(R.string.finish).f(this.context.getResources().getColor(R.color.textBackgroundSecondary)).a(new f.j() {
            @Override
            public void a(f dialog, com.afollestad.materialdialogs.b which) {
                finish();
            }
        }).c();
    }

    /**
     * Splits a whole number of seconds into hours, minutes and seconds using integer division and
     * remainders, then pads each part with twoDigitString. Used to build the -ss and -t values of
     * the trim and frame builders.
     */
    private String getDurationString(int totalSecs) {
        // Example: 3725 gives 3725/3600=1 hour, (3725%3600)/60=2 minutes and 3725%60=5 seconds, so
        // the result is "01:02:05". An input of 0 gives "00:00:00".
        int hours = totalSecs / 3600;
        int minutes = (totalSecs % 3600) / 60;
        int seconds = totalSecs % 60;
        return twoDigitString(hours) + ":" + twoDigitString(minutes) + ":" + twoDigitString(seconds);
    }

    static String getFFmpeg(Context context) {
        // Joins the files directory's absolute path, the platform separator and the file name
        // ffmpeg. This is the string every command starts with.
        return getFilesDirectory(context).getAbsolutePath() + File.separator + "ffmpeg";
    }

    // Prefixes the ffmpeg path with "KEY=VALUE " pairs for each environment variable.
    static String getFFmpeg(Context ctx, Map<String, String> environmentVariables) {
        StringBuilder ffmpeg = new StringBuilder("");
        // A null map adds nothing, so the result equals getFFmpeg(ctx); onCreate relies on this by
        // passing null. Example: a map {A=1} gives "A=1 " followed by the path.
        if (environmentVariables != null) {
            for (Map.Entry<String, String> entry : environmentVariables.entrySet()) {
                ffmpeg.append(entry.getKey()).append("=").append(entry.getValue()).append(" ");
            }
        }
        // The path goes last so that every KEY=VALUE pair comes before it. Pairs appear in the
        // map's iteration order.
        ffmpeg.append(getFFmpeg(ctx));
        return ffmpeg.toString();
    }

    /**
     * Returns Context.getFilesDir(), the app's private files directory, which both getFFmpeg
     * overloads build on.
     */
    static File getFilesDirectory(Context ctx) {
        return ctx.getFilesDir();
    }

    /**
     * A failed install and the catch below both show the alert dialog whose button closes this
     * activity.
     */
    private void loadFFmpeg() {
        // Obtains the library object using this.context, so onCreate must assign context before
        // calling this method. The anonymous callback object passed next decides what is logged
        // and when the alert appears.
        c ffmpeg = c.a(this.context);
        try {
            ffmpeg.a(new g() {
                @Override
                public void a() {
                    // Log.d receives the message as its tag and an empty string as its text. The
                    // alert follows so that the user sees the failure.
                    Log.d("ffmpeg loading failed! ", "");
                    displayFfmpegAlert();
                }

                @Override
                public void b() {
                    // Only logs. mFfmpegInstallPath is assigned by onCreate independently of which
                    // callback runs.
                    Log.d("ffmpeg loading success!", "");
                }

                @Override
                public void c() {
                    Log.d("ffmpeg loading finish! ", "");
                }
            });
        } catch (com.github.hiteshsondhi88.libffmpeg.a.a_2 e) {
            displayFfmpegAlert();
        }
    }

    /**
     * Pads a non-negative value to at least two digits. For example, 0 gives "00", 7 gives "07",
     * 12 gives "12", and 125 keeps all three digits, so hours above 99 are not truncated.
     */
    private String twoDigitString(int number) {
        if (number == 0) {
            return "00";
        }
        // Because zero has already returned, this test holds for 1 through 9 among non-negative
        // values, which get a leading zero.
        if (number / 10 == 0) {
            return "0" + number;
        }
        return String.valueOf(number);
    }

    /**
     * Combines the video of source1 with the audio of source2 into one file. The later -map
     * options select streams by input index and type, so any audio in source1 and any video in
     * source2 is left out.
     */
    public void audVidShort(Context context, String source1, String source2, String output) {
        if (context == null || source1 == null || source2 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(source1);
        this.cmd.add("-i");
        this.cmd.add(source2);
        // "0:v" selects every video stream of the first -i (source1), and "1:a" every audio stream
        // of the second (source2). The indexes follow the order of the -i entries above.
        this.cmd.add("-map");
        this.cmd.add("0:v");
        this.cmd.add("-map");
        this.cmd.add("1:a");
        // -shortest stops writing when the shorter of the two mapped streams ends. For example, a
        // 40 s video with a 25 s song gives a 25 s file.
        this.cmd.add("-shortest");
        // -strict -2 lets ffmpeg use encoders it marks as experimental. The same pair appears in
        // most builders below.
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Writes only the sound of source. -vn disables video output, and the audio is encoded with
     * libmp3lame at 64 kbit/s, so outPutpath should name a container that accepts MP3.
     */
    public void audioFromVideo(Context context, String source, String outPutpath) {
        if (context == null || source == null || outPutpath == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(source);
        // Without -vn, ffmpeg would also try to write the video stream into the audio output file.
        this.cmd.add("-vn");
        this.cmd.add("-acodec");
        this.cmd.add("libmp3lame");
        this.cmd.add("-ab");
        this.cmd.add("64k");
        this.cmd.add(outPutpath);
        processRunnable(context);
    }

    /**
     * Combines two audio files into one stream with amerge, which places their channels side by
     * side rather than summing them. For example, two stereo inputs give one four-channel stream.
     * The result is encoded by libmp3lame.
     */
    public void audioMixing(Context context, String audioinputl, String audioinputR, String audiooutput) {
        if (context == null || audioinputl == null || audioinputR == null || audiooutput == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(audioinputl);
        this.cmd.add("-i");
        this.cmd.add(audioinputR);
        // Plain amerge takes two inputs, matching the two -i entries above. To add an input, this
        // must change to amerge=inputs=N, as the three- and four-input variants do.
        this.cmd.add("-filter_complex");
        this.cmd.add("amerge");
        this.cmd.add("-c:a");
        this.cmd.add("libmp3lame");
        // -q:a 4 selects variable-bitrate quality level 4 for libmp3lame; lower numbers mean
        // higher quality and larger files.
        this.cmd.add("-q:a");
        this.cmd.add("4");
        this.cmd.add(audiooutput);
        processRunnable(context);
    }

    /**
     * Three-input version of audioMixing. amerge places channels in input order, so audioinputl's
     * channels come first, then audioinputR's, then audioinputM's.
     */
    public void audioMixingThree(Context context, String audioinputl, String audioinputR, String audioinputM, String audiooutput) {
        if (context == null || audioinputl == null || audioinputR == null || audioinputM == null || audiooutput == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(audioinputl);
        this.cmd.add("-i");
        this.cmd.add(audioinputR);
        this.cmd.add("-i");
        this.cmd.add(audioinputM);
        // amerge takes two inputs unless told more, so the count names all three.
        this.cmd.add("-filter_complex");
        this.cmd.add("amerge=inputs=3");
        this.cmd.add("-c:a");
        this.cmd.add("libmp3lame");
        this.cmd.add("-q:a");
        this.cmd.add("4");
        this.cmd.add(audiooutput);
        processRunnable(context);
    }

    /**
     * Mixes five inputs into one stream. duration=shortest makes the mix end with the shortest of
     * the five files; for example, inputs of 30, 45, 20, 60 and 50 s give a 20 s result.
     */
    public void audioMixingfive(Context context, String audioinputl, String audioinputR, String audioinputM, String audioinputT, String audioinputY, String audiooutput) {
        if (context == null || audioinputl == null || audioinputR == null || audioinputM == null || audioinputT == null || audioinputY == null || audiooutput == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(audioinputl);
        this.cmd.add("-i");
        this.cmd.add(audioinputR);
        this.cmd.add("-i");
        this.cmd.add(audioinputM);
        this.cmd.add("-i");
        this.cmd.add(audioinputT);
        this.cmd.add("-i");
        this.cmd.add(audioinputY);
        // amix with five inputs (amerge would stack ten stereo channels); each extra -i above must stay paired with its path.
        this.cmd.add("-filter_complex");
        this.cmd.add("amix=inputs=5:duration=shortest");
        this.cmd.add("-c:a");
        this.cmd.add("libmp3lame");
        this.cmd.add("-q:a");
        this.cmd.add("4");
        this.cmd.add(audiooutput);
        processRunnable(context);
    }

    /**
     * Four-input amerge variant. The count in amerge=inputs=4 must equal the four -i entries, or
     * the filter graph's input pads will not match the inputs.
     */
    public void audioMixingfour(Context context, String audioinputl, String audioinputR, String audioinputM, String audioinputT, String audiooutput) {
        if (context == null || audioinputl == null || audioinputR == null || audioinputM == null || audioinputT == null || audiooutput == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(audioinputl);
        this.cmd.add("-i");
        this.cmd.add(audioinputR);
        this.cmd.add("-i");
        this.cmd.add(audioinputM);
        this.cmd.add("-i");
        this.cmd.add(audioinputT);
        // Four stereo inputs merged this way produce an eight-channel stream before encoding.
        this.cmd.add("-filter_complex");
        this.cmd.add("amerge=inputs=4");
        this.cmd.add("-c:a");
        this.cmd.add("libmp3lame");
        this.cmd.add("-q:a");
        this.cmd.add("4");
        this.cmd.add(audiooutput);
        processRunnable(context);
    }

    /**
     * Re-encodes audiosource as MP3 with two output channels (-ac 2) at 256 kbit/s. ffmpeg upmixes
     * a mono source or downmixes a multichannel one to fit -ac 2.
     */
    public void audio_conversion(Context context, String audiosource, String audiofilepath) {
        if (context == null || audiosource == null || audiofilepath == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(audiosource);
        this.cmd.add("-acodec");
        this.cmd.add("mp3");
        this.cmd.add("-ac");
        this.cmd.add("2");
        this.cmd.add("-ab");
        this.cmd.add("256k");
        this.cmd.add(audiofilepath);
        processRunnable(context);
    }

    /**
     * Every box method follows the same pattern: inputs, -t 00:00:15, a filter graph that scales
     * each input onto a size x size canvas, then H.264 baseline settings. box1 fills the whole
     * canvas with one input scaled to size x size. A 1280x720 source with size 600 becomes
     * 600x600, stretched rather than cropped.
     */
    public void box1(Context context, int size, String input, String output) {
        if (context == null || input == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input);
        // Placed after the inputs, -t is an output option: the file stops at 15 seconds even when
        // the inputs run longer.
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        // nullsrc supplies the square canvas. setpts=PTS-STARTPTS restarts each input's timestamps
        // at zero so it lines up with the canvas. shortest=1 ends the overlay when its shorter
        // input ends, which matters because nullsrc never ends on its own.
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + size + "x" + size + " [left];[base][left] overlay=shortest=1");
        // -shortest also ends the output at its shortest stream, so a 10 s clip gives a 10 s file
        // despite the 15 s limit.
        this.cmd.add("-shortest");
        // libx264 with the baseline profile and the ultrafast preset favors encoding speed over
        // compression.
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Left column split 2:1 beside a full-height right half. With size 600: input1 is 300x400 at
     * 0,0, input2 is 300x200 at y=400, and input3 is 300x600 at x=300.
     */
    public void box10(Context context, int size, String input1, String input2, String input3, String output) {
        if (context == null || input1 == null || input2 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        // size*2/3 multiplies before dividing, so size 200 gives 133 where (size/3)*2 would give
        // 132. Both the top cell's height and the second cell's y use the same expression, so the
        // two left cells meet exactly.
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + ((size * 2) / 3) + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + ((size * 1) / 3) + "[lowerleft];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + size + "[upperright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][lowerleft] overlay=shortest=1:y=" + ((size * 2) / 3) + "[tmp2];[tmp2][upperright]overlay=shortest=1:x=" + (size / 2));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Full-height left half beside a right column split 1:2. With size 600: input1 is 300x600 at
     * 0,0, input2 is 300x200 at x=300, and input3 is 300x400 at x=300, y=200.
     */
    public void box11(Context context, int size, String input1, String input2, String input3, String output) {
        if (context == null || input1 == null || input2 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + size + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + ((size * 1) / 3) + "[upperright];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + ((size * 2) / 3) + "[lowerright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][upperright] overlay=shortest=1:x=" + (size / 2) + "[tmp2];[tmp2][lowerright]overlay=shortest=1:x=" + (size / 2) + ":y=" + ((size * 1) / 3));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Top row split 1:2 over a full-width bottom half. With size 600: input1 is 200x300 at 0,0,
     * input2 is 400x300 at x=200, and input3 is 600x300 at y=300.
     */
    public void box12(Context context, int size, String input1, String input2, String input3, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + ((size * 1) / 3) + "x" + (size / 2) + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + ((size * 2) / 3) + "x" + (size / 2) + " [upperright];[2:v] setpts=PTS-STARTPTS, scale=" + size + "x" + (size / 2) + " [lowerleft];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][upperright] overlay=shortest=1:x=" + ((size * 1) / 3) + "[tmp2];[tmp2][lowerleft] overlay=shortest=1:y=" + (size / 2));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Full-width top half over a bottom row split 2:1. With size 600: input1 is 600x300 at 0,0,
     * input2 is 400x300 at y=300, and input3 is 200x300 at x=400, y=300.
     */
    public void box13(Context context, int size, String input1, String input2, String input3, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + size + "x" + (size / 2) + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + ((size * 2) / 3) + "x" + (size / 2) + " [lowerleft];[2:v] setpts=PTS-STARTPTS, scale=" + ((size * 1) / 3) + "x" + (size / 2) + " [lowerright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][lowerleft] overlay=shortest=1:y=" + (size / 2) + "[tmp2];[tmp2][lowerright] overlay=shortest=1:x=" + ((size * 2) / 3) + ":y=" + (size / 2));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Full-height left half beside a right column split 2:1. With size 600: input1 is 300x600 at
     * 0,0, input2 is 300x400 at x=300, and input3 is 300x200 at x=300, y=400.
     */
    public void box14(Context context, int size, String input1, String input2, String input3, String output) {
        if (context == null || input1 == null || input2 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + size + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + ((size * 2) / 3) + "[upperright];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + ((size * 1) / 3) + "[lowerright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][upperright] overlay=shortest=1:x=" + (size / 2) + "[tmp2];[tmp2][lowerright]overlay=shortest=1:x=" + (size / 2) + ":y=" + ((size * 2) / 3));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Left column split 1:2 beside a full-height right half. With size 600: input1 is 300x200 at
     * 0,0, input2 is 300x400 at y=200, and input3 is 300x600 at x=300.
     */
    public void box15(Context context, int size, String input1, String input2, String input3, String output) {
        if (context == null || input1 == null || input2 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + ((size * 1) / 3) + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + ((size * 2) / 3) + "[lowerleft];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + size + "[upperright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][lowerleft] overlay=shortest=1:y=" + ((size * 1) / 3) + "[tmp2];[tmp2][upperright]overlay=shortest=1:x=" + (size / 2));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Even 2x2 grid: each input becomes a size/2 square, 300x300 for size 600, placed in input
     * order at (0,0), (300,0), (0,300) and (300,300). The overlays chain through [tmp1] to [tmp3],
     * so each one draws onto the previous result.
     */
    public void box16(Context context, int size, String input1, String input2, String input3, String input4, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 2) + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 2) + " [upperright];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 2) + " [lowerleft];[3:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 2) + " [lowerright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][upperright] overlay=shortest=1:x=" + (size / 2) + " [tmp2];[tmp2][lowerleft] overlay=shortest=1:y=" + (size / 2) + " [tmp3];[tmp3][lowerright] overlay=shortest=1:x=" + (size / 2) + ":y=" + (size / 2));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Three equal rows with the middle row split in two. With size 600: input1 is 600x200 at 0,0,
     * input2 is 300x200 at y=200, input3 is 300x200 at x=300, y=200, and input4 is 600x200 at
     * y=400.
     */
    public void box17(Context context, int size, String input1, String input2, String input3, String input4, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + size + "x" + (size / 3) + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + "[upperright];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + " [lowerleft];[3:v] setpts=PTS-STARTPTS, scale=" + size + "x" + (size / 3) + " [lowerright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][upperright] overlay=shortest=1:y=" + (size / 3) + " [tmp2];[tmp2][lowerleft] overlay=shortest=1:x=" + (size / 2) + ":y=" + (size / 3) + " [tmp3];[tmp3][lowerright] overlay=shortest=1:y=" + ((size / 3) * 2));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Top row split in two over two full-width rows. With size 600: input1 is 300x200 at 0,0,
     * input2 is 300x200 at x=300, input3 is 600x200 at y=200, and input4 is 600x200 at y=400.
     */
    public void box18(Context context, int size, String input1, String input2, String input3, String input4, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + "[upperright];[2:v] setpts=PTS-STARTPTS, scale=" + size + "x" + (size / 3) + " [lowerleft];[3:v] setpts=PTS-STARTPTS, scale=" + size + "x" + (size / 3) + " [lowerright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][upperright] overlay=shortest=1:x=" + (size / 2) + " [tmp2];[tmp2][lowerleft] overlay=shortest=1:y=" + (size / 3) + " [tmp3];[tmp3][lowerright] overlay=shortest=1:y=" + ((size / 3) * 2));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Left column of three rows beside a full-height right half. With size 600: inputs 1 to 3 are
     * 300x200 at y=0, 200 and 400, and input4 is 300x600 at x=300.
     */
    public void box19(Context context, int size, String input1, String input2, String input3, String input4, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + "[upperright];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + " [lowerleft];[3:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + size + " [lowerright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][upperright] overlay=shortest=1:y=" + (size / 3) + " [tmp2];[tmp2][lowerleft] overlay=shortest=1:y=" + ((size * 2) / 3) + " [tmp3];[tmp3][lowerright] overlay=shortest=1:x=" + (size / 2));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Two inputs side by side as vertical halves. With size 600: input1 is scaled to 300x600 at
     * x=0 and input2 to 300x600 at x=300. [tmp1] carries the first overlay's result into the
     * second.
     */
    public void box2(Context context, int size, String input1, String input2, String output) {
        if (context == null || input1 == null || input2 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + size + " [left];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + size + " [right];[base][left] overlay=shortest=1 [tmp1];[tmp1][right] overlay=shortest=1:x=" + (size / 2));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Top row of three columns over a full-width bottom half. With size 600: inputs 1 to 3 are
     * 200x300 at x=0, 200 and 400, and input4 is 600x300 at y=300.
     */
    public void box20(Context context, int size, String input1, String input2, String input3, String input4, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 2) + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 2) + "[upperright];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 2) + " [lowerleft];[3:v] setpts=PTS-STARTPTS, scale=" + size + "x" + (size / 2) + " [lowerright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][upperright] overlay=shortest=1:x=" + (size / 3) + " [tmp2];[tmp2][lowerleft] overlay=shortest=1:x=" + ((size * 2) / 3) + " [tmp3];[tmp3][lowerright] overlay=shortest=1:y=" + (size / 2));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Two full-width rows above a bottom row split in two. With size 600: input1 is 600x200 at
     * 0,0, input2 is 600x200 at y=200, input3 is 300x200 at y=400, and input4 is 300x200 at x=300,
     * y=400.
     */
    public void box21(Context context, int size, String input1, String input2, String input3, String input4, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + size + "x" + (size / 3) + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + size + "x" + (size / 3) + "[upperright];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + " [lowerleft];[3:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + " [lowerright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][upperright] overlay=shortest=1:y=" + (size / 3) + " [tmp2];[tmp2][lowerleft] overlay=shortest=1:y=" + ((size * 2) / 3) + " [tmp3];[tmp3][lowerright] overlay=shortest=1:x=" + (size / 2) + ":y=" + ((size * 2) / 3));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Three columns with the middle column split. With size 600: input1 is 200x600 at 0,0, input2
     * is 200x300 at x=200, y=300, input3 is 200x300 at x=200, y=0, and input4 is 200x600 at x=400.
     * Input2 goes below input3 even though it comes first.
     */
    public void box22(Context context, int size, String input1, String input2, String input3, String input4, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + size + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 2) + "[upperright];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 2) + " [lowerleft];[3:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + size + " [lowerright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][upperright] overlay=shortest=1:x=" + (size / 3) + ":y=" + (size / 2) + " [tmp2];[tmp2][lowerleft] overlay=shortest=1:x=" + (size / 3) + " [tmp3];[tmp3][lowerright] overlay=shortest=1:x=" + ((size * 2) / 3));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Full-height left half beside a right column of three. With size 600: input1 is 300x600 at
     * 0,0, and inputs 2 to 4 are 300x200 at x=300 with y=0, 200 and 400.
     */
    public void box23(Context context, int size, String input1, String input2, String input3, String input4, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + size + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + "[upperright];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + " [lowerleft];[3:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + " [lowerright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][upperright] overlay=shortest=1:x=" + (size / 2) + " [tmp2];[tmp2][lowerleft] overlay=shortest=1:x=" + (size / 2) + ":y=" + (size / 3) + " [tmp3];[tmp3][lowerright] overlay=shortest=1:x=" + (size / 2) + ":y=" + ((size * 2) / 3));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * First column split in two beside two full-height columns. With size 600: input1 is 200x300
     * at 0,0, input2 is 200x300 at y=300, input3 is 200x600 at x=200, and input4 is 200x600 at
     * x=400.
     */
    public void box24(Context context, int size, String input1, String input2, String input3, String input4, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 2) + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 2) + "[upperright];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + size + " [lowerleft];[3:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + size + " [lowerright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][upperright] overlay=shortest=1:y=" + (size / 2) + " [tmp2];[tmp2][lowerleft] overlay=shortest=1:x=" + (size / 3) + " [tmp3];[tmp3][lowerright] overlay=shortest=1:x=" + ((size * 2) / 3));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Two full-height columns followed by a split third column. With size 600: input1 is 200x600
     * at 0,0, input2 is 200x600 at x=200, input3 is 200x300 at x=400, and input4 is 200x300 at
     * x=400, y=300.
     */
    public void box25(Context context, int size, String input1, String input2, String input3, String input4, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + size + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + size + "[upperright];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 2) + " [lowerleft];[3:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 2) + " [lowerright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][upperright] overlay=shortest=1:x=" + (size / 3) + " [tmp2];[tmp2][lowerleft] overlay=shortest=1:x=" + ((size * 2) / 3) + " [tmp3];[tmp3][lowerright] overlay=shortest=1:x=" + ((size * 2) / 3) + ":y=" + (size / 2));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Four equal full-height columns of width size/4. With size 600, each is 150x600 at x=0, 150,
     * 300 and 450; offsets come from size*k/4, so a size that is a multiple of 4 tiles exactly.
     */
    public void box26(Context context, int size, String input1, String input2, String input3, String input4, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 4) + "x" + size + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 4) + "x" + size + "[upperright];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 4) + "x" + size + " [lowerleft];[3:v] setpts=PTS-STARTPTS, scale=" + (size / 4) + "x" + size + " [lowerright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][upperright] overlay=shortest=1:x=" + (size / 4) + " [tmp2];[tmp2][lowerleft] overlay=shortest=1:x=" + ((size * 2) / 4) + " [tmp3];[tmp3][lowerright] overlay=shortest=1:x=" + ((size * 3) / 4));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Four equal full-width rows of height size/4. With size 600, each is 600x150 at y=0, 150, 300
     * and 450.
     */
    public void box27(Context context, int size, String input1, String input2, String input3, String input4, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + size + "x" + (size / 4) + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + size + "x" + (size / 4) + "[upperright];[2:v] setpts=PTS-STARTPTS, scale=" + size + "x" + (size / 4) + " [lowerleft];[3:v] setpts=PTS-STARTPTS, scale=" + size + "x" + (size / 4) + " [lowerright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][upperright] overlay=shortest=1:y=" + (size / 4) + " [tmp2];[tmp2][lowerleft] overlay=shortest=1:y=" + ((size * 2) / 4) + " [tmp3];[tmp3][lowerright] overlay=shortest=1:y=" + ((size * 3) / 4));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Full-width top half over three bottom columns. With size 600: input1 is 600x300 at 0,0, and
     * inputs 2 to 4 are 200x300 at y=300 with x=0, 200 and 400.
     */
    public void box28(Context context, int size, String input1, String input2, String input3, String input4, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + size + "x" + (size / 2) + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 2) + "[upperright];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 2) + " [lowerleft];[3:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 2) + " [lowerright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][upperright] overlay=shortest=1:y=" + (size / 2) + " [tmp2];[tmp2][lowerleft] overlay=shortest=1:x=" + (size / 3) + ":y=" + (size / 2) + " [tmp3];[tmp3][lowerright] overlay=shortest=1:x=" + ((size * 2) / 3) + ":y=" + (size / 2));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Two columns with staggered splits. With size 600, the left column has input1 at 300x200 at
     * 0,0 and input2 at 300x400 at y=200. The right column has input3 at 300x400 at x=300 and
     * input4 at 300x200 at x=300, y=400.
     */
    public void box29(Context context, int size, String input1, String input2, String input3, String input4, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + ((size * 2) / 3) + " [upperright];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + ((size * 2) / 3) + " [lowerleft];[3:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + " [lowerright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][upperright] overlay=shortest=1:y=" + (size / 3) + " [tmp2];[tmp2][lowerleft] overlay=shortest=1:x=" + (size / 2) + " [tmp3];[tmp3][lowerright] overlay=shortest=1:x=" + (size / 2) + ":y=" + ((size * 2) / 3));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    public void box3(Context context, int size, String input1, String input2, String output) {
        if (context == null || input1 == null || input2 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + size + "x" + (size / 2) + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + size + "x" + (size / 2) + " [lowerleft];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][lowerleft] overlay=shortest=1:y=" + (size / 2));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Mirror of box29's staggering. With size 600, the left column has input1 at 300x400 at 0,0
     * and input2 at 300x200 at y=400. The right column has input3 at 300x200 at x=300 and input4
     * at 300x400 at x=300, y=200.
     */
    public void box30(Context context, int size, String input1, String input2, String input3, String input4, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + ((size * 2) / 3) + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + " [upperright];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + " [lowerleft];[3:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + ((size * 2) / 3) + " [lowerright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][upperright] overlay=shortest=1:y=" + ((size * 2) / 3) + " [tmp2];[tmp2][lowerleft] overlay=shortest=1:x=" + (size / 2) + " [tmp3];[tmp3][lowerright] overlay=shortest=1:x=" + (size / 2) + ":y=" + (size / 3));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Two rows with staggered splits. With size 600, the top row has input1 at 400x300 at 0,0 and
     * input2 at 200x300 at x=400. The bottom row has input3 at 200x300 at y=300 and input4 at
     * 400x300 at x=200, y=300.
     */
    public void box31(Context context, int size, String input1, String input2, String input3, String input4, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + ((size * 2) / 3) + "x" + (size / 2) + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 2) + " [upperright];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 2) + " [lowerleft];[3:v] setpts=PTS-STARTPTS, scale=" + ((size * 2) / 3) + "x" + (size / 2) + " [lowerright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][upperright] overlay=shortest=1:x=" + ((size * 2) / 3) + " [tmp2];[tmp2][lowerleft] overlay=shortest=1:y=" + (size / 2) + " [tmp3];[tmp3][lowerright] overlay=shortest=1:x=" + (size / 3) + ":y=" + (size / 2));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Two rows staggered the opposite way from box31. With size 600, the top row has input1 at
     * 200x300 at 0,0 and input2 at 400x300 at x=200. The bottom row has input3 at 400x300 at y=300
     * and input4 at 200x300 at x=400, y=300.
     */
    public void box32(Context context, int size, String input1, String input2, String input3, String input4, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 2) + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + ((size * 2) / 3) + "x" + (size / 2) + " [upperright];[2:v] setpts=PTS-STARTPTS, scale=" + ((size * 2) / 3) + "x" + (size / 2) + " [lowerleft];[3:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 2) + " [lowerright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][upperright] overlay=shortest=1:x=" + (size / 3) + " [tmp2];[tmp2][lowerleft] overlay=shortest=1:y=" + (size / 2) + " [tmp3];[tmp3][lowerright] overlay=shortest=1:x=" + ((size * 2) / 3) + ":y=" + (size / 2));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Three columns with the middle one split 1:2. With size 600: input1 is 200x600 at 0,0, input2
     * is 200x200 at x=200, input3 is 200x400 at x=200, y=200, and input4 is 200x600 at x=400.
     */
    public void box33(Context context, int size, String input1, String input2, String input3, String input4, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        // Pad labels such as [middleright] are only names that link a scale output to an overlay.
        // Placement comes solely from the overlay's x and y, which default to 0 when omitted.
        this.cmd.add("nullsrc=size=" + size + "x" + size + "[base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + size + "[upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 3) + "[middleright];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + ((size * 2) / 3) + "[lowerleft];[3:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + size + "[upperright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][middleright] overlay=shortest=1:x=" + (size / 3) + "[tmp2];[tmp2][lowerleft] overlay=shortest=1:x=" + (size / 3) + ":y=" + (size / 3) + "[tmp3];[tmp3][upperright]overlay=shortest=1:x=" + ((size * 2) / 3));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Three columns with the middle one split 2:1. With size 600: input1 is 200x600 at 0,0, input2
     * is 200x400 at x=200, input3 is 200x200 at x=200, y=400, and input4 is 200x600 at x=400.
     */
    public void box34(Context context, int size, String input1, String input2, String input3, String input4, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + "[base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + size + "[upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + ((size * 2) / 3) + "[middleright];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 3) + "[lowerleft];[3:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + size + "[upperright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][middleright] overlay=shortest=1:x=" + (size / 3) + "[tmp2];[tmp2][lowerleft] overlay=shortest=1:x=" + (size / 3) + ":y=" + ((size * 2) / 3) + "[tmp3];[tmp3][upperright]overlay=shortest=1:x=" + ((size * 2) / 3));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * With size 600: input1 is 600x200 at 0,0, input2 is 400x400 at y=200, input3 is 300x200 at
     * x=300, y=200, and input4 is 300x400 at x=300, y=400. Overlays apply in this order, so later
     * inputs are drawn over earlier ones where they meet.
     */
    public void box35(Context context, int size, String input1, String input2, String input3, String input4, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + "[base];[0:v] setpts=PTS-STARTPTS, scale=" + size + "x" + (size / 3) + "[upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + ((size * 2) / 3) + "x" + ((size * 2) / 3) + "[lowerleft];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + "[middleright];[3:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + ((size * 2) / 3) + "[lowerright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][lowerleft] overlay=shortest=1:y=" + (size / 3) + "[tmp2];[tmp2][middleright] overlay=shortest=1:x=" + (size / 2) + ":y=" + (size / 3) + "[tmp3];[tmp3][lowerright]overlay=shortest=1:x=" + (size / 2) + ":y=" + ((size * 2) / 3));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * With size 600: input1 is 300x400 at 0,0, input2 is 300x200 at x=300, and input3 is 300x200
     * at x=300, y=200. input4 is a full-width 600x200 bottom row at y=400.
     */
    public void box36(Context context, int size, String input1, String input2, String input3, String input4, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + "[base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + ((size * 2) / 3) + "[upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + "[upperright];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + "[middleright];[3:v] setpts=PTS-STARTPTS, scale=" + size + "x" + (size / 3) + "[lowerleft];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][upperright] overlay=shortest=1:x=" + (size / 2) + "[tmp2];[tmp2][middleright] overlay=shortest=1:x=" + (size / 2) + ":y=" + (size / 3) + "[tmp3];[tmp3][lowerleft]overlay=shortest=1:y=" + ((size * 2) / 3));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * With size 600: input1 is 300x200 at 0,0, input2 is 300x200 at y=200, and input3 is 600x200
     * at y=400. input4 is 300x400 at x=300, y=0, drawn last over the upper right.
     */
    public void box37(Context context, int size, String input1, String input2, String input3, String input4, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + "[base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + "[upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + "[middleleft];[2:v] setpts=PTS-STARTPTS, scale=" + size + "x" + (size / 3) + "[lowerleft];[3:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + ((size * 2) / 3) + "[upperright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][middleleft] overlay=shortest=1:y=" + (size / 3) + "[tmp2];[tmp2][lowerleft] overlay=shortest=1:y=" + ((size * 2) / 3) + "[tmp3];[tmp3][upperright]overlay=shortest=1:x=" + (size / 2));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * With size 600: input1 is a full-width 600x200 at 0,0, input2 is 300x200 at y=200, and input3
     * is 300x200 at y=400. input4 is 300x400 at x=300, y=200, filling the right side below the top
     * row.
     */
    public void box38(Context context, int size, String input1, String input2, String input3, String input4, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + "[base];[0:v] setpts=PTS-STARTPTS, scale=" + size + "x" + (size / 3) + "[upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + "[middleleft];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + "[lowerleft];[3:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + ((size * 2) / 3) + "[upperright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][middleleft] overlay=shortest=1:y=" + (size / 3) + "[tmp2];[tmp2][lowerleft] overlay=shortest=1:y=" + ((size * 2) / 3) + "[tmp3];[tmp3][upperright]overlay=shortest=1:x=" + (size / 2) + ":y=" + (size / 3));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Five inputs. With size 600: input1 is 200x300 at 0,0, input2 is 200x300 at x=200, input3 is
     * 200x600 at x=400, input4 is 200x300 at y=300, and input5 is 200x300 at x=200, y=300. [0:v]
     * to [4:v] follow the -i order.
     */
    public void box39(Context context, int size, String input1, String input2, String input3, String input4, String input5, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || input5 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-i");
        this.cmd.add(input5);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + "[base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 2) + "[upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 2) + "[middleright];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + size + "[upperright];[3:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 2) + "[lowerleft];[4:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 2) + "[lowermiddle];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][middleright] overlay=shortest=1:x=" + (size / 3) + "[tmp2];[tmp2][upperright] overlay=shortest=1:x=" + ((size / 3) * 2) + "[tmp3];[tmp3][lowerleft]overlay=shortest=1:y=" + (size / 2) + "[tmp4];[tmp4][lowermiddle]overlay=shortest=1:x=" + (size / 3) + ":y=" + (size / 2));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Three equal full-width rows. With size 600, each is 600x200 at y=0, 200 and 400.
     */
    public void box4(Context context, int size, String input1, String input2, String input3, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        // The third row's y is (size/3)*2. For size 200 the rows are 66 tall at y=0, 66 and 132
        // and cover 198 of 200 lines; size*2/3 would give 133 instead.
        this.cmd.add("nullsrc=size=" + size + "x" + size + "[base];[0:v] setpts=PTS-STARTPTS, scale=" + size + "x" + (size / 3) + "[upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + size + "x" + (size / 3) + "[middleleft];[2:v] setpts=PTS-STARTPTS, scale=" + size + "x" + (size / 3) + "[lowerleft];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][middleleft] overlay=shortest=1:y=" + (size / 3) + "[tmp2];[tmp2][lowerleft] overlay=shortest=1:y=" + ((size / 3) * 2));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * With size 600: inputs 1 to 3 are 300x200 down the left at y=0, 200 and 400. input4 is
     * 300x300 at x=300, and input5 is 300x300 at x=300, y=300.
     */
    public void box40(Context context, int size, String input1, String input2, String input3, String input4, String input5, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-i");
        this.cmd.add(input5);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + "[base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + "[upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + "[middleleft];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + "[lowerleft];[3:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 2) + "[upperright];[4:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 2) + "[lowerright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][middleleft] overlay=shortest=1:y=" + (size / 3) + "[tmp2];[tmp2][lowerleft] overlay=shortest=1:y=" + ((size / 3) * 2) + "[tmp3];[tmp3][upperright]overlay=shortest=1:x=" + (size / 2) + "[tmp4];[tmp4][lowerright]overlay=shortest=1:x=" + (size / 2) + ":y=" + (size / 2));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * With size 600, the top row has input1 and input2 at 300x300, at x=0 and 300. The bottom row
     * has inputs 3 to 5 at 200x300 at y=300, with x=0, 200 and 400.
     */
    public void box41(Context context, int size, String input1, String input2, String input3, String input4, String input5, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-i");
        this.cmd.add(input5);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + "[base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 2) + "[upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 2) + "[upperright];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 2) + "[lowerleft];[3:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 2) + "[middleright];[4:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 2) + "[lowerright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][upperright] overlay=shortest=1:x=" + (size / 2) + "[tmp2];[tmp2][lowerleft] overlay=shortest=1:y=" + (size / 2) + "[tmp3];[tmp3][middleright]overlay=shortest=1:x=" + ((size * 1) / 3) + ":y=" + (size / 2) + "[tmp4];[tmp4][lowerright]overlay=shortest=1:x=" + ((size * 2) / 3) + ":y=" + (size / 2));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Inverse of box41. With size 600, the top row has inputs 1 to 3 at 200x300 with x=0, 200 and
     * 400. The bottom row has input4 and input5 at 300x300 at y=300, with x=0 and 300.
     */
    public void box42(Context context, int size, String input1, String input2, String input3, String input4, String input5, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || input5 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-i");
        this.cmd.add(input5);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + "[base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 2) + "[upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 2) + "[middleright];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 2) + "[upperright];[3:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 2) + "[lowerleft];[4:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 2) + "[lowerright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][middleright] overlay=shortest=1:x=" + (size / 3) + "[tmp2];[tmp2][upperright] overlay=shortest=1:x=" + ((size * 2) / 3) + "[tmp3];[tmp3][lowerleft]overlay=shortest=1:y=" + (size / 2) + "[tmp4];[tmp4][lowerright]overlay=shortest=1:x=" + (size / 2) + ":y=" + (size / 2));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * With size 600, the top row has input1 and input2 at 300x200, at x=0 and 300. input3 is a
     * full-width 600x200 middle row at y=200. The bottom row has input4 and input5 at 300x200 at
     * y=400, with x=0 and 300.
     */
    public void box43(Context context, int size, String input1, String input2, String input3, String input4, String input5, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || input5 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-i");
        this.cmd.add(input5);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + "[base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + "[upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + "[upperright];[2:v] setpts=PTS-STARTPTS, scale=" + size + "x" + (size / 3) + "[middleleft];[3:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + "[lowerleft];[4:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + "[lowerright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][upperright] overlay=shortest=1:x=" + (size / 2) + "[tmp2];[tmp2][middleleft] overlay=shortest=1:y=" + (size / 3) + "[tmp3];[tmp3][lowerleft]overlay=shortest=1:y=" + ((size * 2) / 3) + "[tmp4];[tmp4][lowerright]overlay=shortest=1:x=" + (size / 2) + ":y=" + ((size * 2) / 3));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * With size 600: input1 is a full-width 600x200 top row. The middle row has inputs 2 to 4 at
     * 200x200 at y=200, with x=0, 200 and 400. input5 is a full-width 600x200 bottom row at y=400.
     */
    public void box44(Context context, int size, String input1, String input2, String input3, String input4, String input5, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || input5 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-i");
        this.cmd.add(input5);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + "[base];[0:v] setpts=PTS-STARTPTS, scale=" + size + "x" + (size / 3) + "[upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 3) + "[middleleft];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 3) + "[middlecentre];[3:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + (size / 3) + "[middleright];[4:v] setpts=PTS-STARTPTS, scale=" + size + "x" + (size / 3) + "[lowerleft];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][middleleft] overlay=shortest=1:y=" + (size / 3) + "[tmp2];[tmp2][middlecentre] overlay=shortest=1:x=" + (size / 3) + ":y=" + (size / 3) + "[tmp3];[tmp3][middleright]overlay=shortest=1:x=" + ((size * 2) / 3) + ":y=" + (size / 3) + "[tmp4];[tmp4][lowerleft]overlay=shortest=1:y=" + ((size * 2) / 3));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * With size 600, the left half has input1 and input2 at 300x300, at y=0 and 300. The right
     * column has inputs 3 to 5 at 300x200 at x=300, with y=0, 200 and 400.
     */
    public void box45(Context context, int size, String input1, String input2, String input3, String input4, String input5, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || input5 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-i");
        this.cmd.add(input5);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + "[base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 2) + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 2) + "[lowerleft];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + "[upperright];[3:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + "[middleright];[4:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 3) + "[lowerright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][lowerleft] overlay=shortest=1:y=" + (size / 2) + "[tmp2];[tmp2][upperright] overlay=shortest=1:x=" + (size / 2) + "[tmp3];[tmp3][middleright]overlay=shortest=1:x=" + (size / 2) + ":y=" + (size / 3) + "[tmp4];[tmp4][lowerright]overlay=shortest=1:x=" + (size / 2) + ":y=" + ((size * 2) / 3));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Three equal full-height columns. With size 600, each is 200x600 at x=0, 200 and 400; the
     * third x uses (size/3)*2, like box4's rows.
     */
    public void box5(Context context, int size, String input1, String input2, String input3, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + size + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + size + " [middleright];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 3) + "x" + size + " [upperright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][middleright] overlay=shortest=1:x=" + (size / 3) + "[tmp2];[tmp2][upperright] overlay=shortest=1:x=" + ((size / 3) * 2));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Two top quarters over a full-width bottom half. With size 600: input1 is 300x300 at 0,0,
     * input2 is 300x300 at x=300, and input3 is 600x300 at y=300.
     */
    public void box6(Context context, int size, String input1, String input2, String input3, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 2) + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 2) + " [upperright];[2:v] setpts=PTS-STARTPTS, scale=" + size + "x" + (size / 2) + " [lowerleft];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][upperright] overlay=shortest=1:x=" + (size / 2) + "[tmp2];[tmp2][lowerleft] overlay=shortest=1:y=" + (size / 2));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Full-width top half over two bottom quarters. With size 600: input1 is 600x300 at 0,0,
     * input2 is 300x300 at y=300, and input3 is 300x300 at x=300, y=300.
     */
    public void box7(Context context, int size, String input1, String input2, String input3, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + size + "x" + (size / 2) + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 2) + " [lowerleft];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 2) + " [lowerright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][lowerleft] overlay=shortest=1:y=" + (size / 2) + "[tmp2];[tmp2][lowerright] overlay=shortest=1:x=" + (size / 2) + ":y=" + (size / 2));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Two left quarters beside a full-height right half. With size 600: input1 is 300x300 at 0,0,
     * input2 is 300x300 at y=300, and input3 is 300x600 at x=300.
     */
    public void box8(Context context, int size, String input1, String input2, String input3, String output) {
        if (context == null || input1 == null || input2 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 2) + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 2) + "[lowerleft];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + size + "[upperright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][lowerleft] overlay=shortest=1:y=" + (size / 2) + "[tmp2];[tmp2][upperright]overlay=shortest=1:x=" + (size / 2));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Full-height left half beside two right quarters. With size 600: input1 is 300x600 at 0,0,
     * input2 is 300x300 at x=300, and input3 is 300x300 at x=300, y=300.
     */
    public void box9(Context context, int size, String input1, String input2, String input3, String output) {
        if (context == null || input1 == null || input2 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + size + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 2) + "[upperright];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 2) + "[lowerright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][upperright] overlay=shortest=1:x=" + (size / 2) + "[tmp2];[tmp2][lowerright]overlay=shortest=1:x=" + (size / 2) + ":y=" + (size / 2));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Same 2x2 grid and encoding as box16, but size is the fourth parameter, after input1 and
     * input2. Callers moving between the two methods must reorder their arguments.
     */
    public void boxSixteen(Context context, String input1, String input2, int size, String input3, String input4, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 2) + " [upperleft];[1:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 2) + " [upperright];[2:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 2) + " [lowerleft];[3:v] setpts=PTS-STARTPTS, scale=" + (size / 2) + "x" + (size / 2) + " [lowerright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][upperright] overlay=shortest=1:x=" + (size / 2) + " [tmp2];[tmp2][lowerleft] overlay=shortest=1:y=" + (size / 2) + " [tmp3];[tmp3][lowerright] overlay=shortest=1:x=" + (size / 2) + ":y=" + (size / 2));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    public a_2 createProcess(List<String> cmd, Context ctx) {
        // Wraps the list in a ProcessBuilder, whose first element, the binary path, is the program
        // and whose remaining elements are its arguments. That builder and ctx are passed to the
        // a_2 constructor, and processRunnable runs the returned object.
        return new a_2(new ProcessBuilder(cmd), ctx);
    }

    /**
     * Draws grid lines over the input video. drawgrid with width and height size/2 gives cells of
     * size/2; with size 600, lines fall every 300 pixels, 4 pixels thick, in white at 50% opacity.
     */
    public void drawGrid(Context context, String input, int size, String output) {
        if (context == null || input == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input);
        this.cmd.add("-vf");
        this.cmd.add("drawgrid=width=" + (size / 2) + ":height=" + (size / 2) + ":thickness=4:color=white@0.5");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Writes only the first frame. -vframes 1 stops after one frame, mjpeg encodes it as JPEG, -an
     * drops audio, and -f rawvideo writes the encoded frame with no container.
     */
    public void firstImage(Context context, String input, int cropWidth, int cropHeight, String output) {
        if (context == null || input == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input);
        this.cmd.add("-vcodec");
        this.cmd.add("mjpeg");
        this.cmd.add("-vframes");
        this.cmd.add("1");
        this.cmd.add("-an");
        this.cmd.add("-f");
        this.cmd.add("rawvideo");
        this.cmd.add("-s");
        // Output size as WIDTHxHEIGHT; for example, cropWidth 200 and cropHeight 150 give
        // "200x150", and ffmpeg scales the frame to it.
        this.cmd.add(cropWidth + "x" + cropHeight);
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Fills cmd and returns that same list instead of running it, so the caller must run it. A
     * later builder call replaces the field but not a list already returned. Unlike the other
     * builders, it takes no Context and shows no toast.
     */
    public List<String> imageToGif(int width, int height, String WmPath, String inputPath, String outPutPath) {
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        // -loop 0 and the first -r 2 come before -i, so they apply to reading inputPath. The
        // second -r 2 near the end sets the output frame rate.
        this.cmd.add("-loop");
        this.cmd.add("0");
        this.cmd.add("-r");
        this.cmd.add("2");
        this.cmd.add("-i");
        this.cmd.add(inputPath);
        this.cmd.add("-vf");
        // movie= loads WmPath as an extra source inside the -vf graph, scales it to width:height
        // and overlays it at 0,0 on the main input; for example, 480 and 320 give scale=480:320.
        // WmPath is spliced into filter syntax, so commas or brackets in it would split the graph.
        this.cmd.add("movie=" + WmPath + ",scale=" + width + ":" + height + " [watermark];[in][watermark] overlay=0:0 [out]");
        this.cmd.add("-qscale");
        this.cmd.add("1");
        this.cmd.add("-r");
        this.cmd.add("2");
        this.cmd.add(outPutPath);
        return this.cmd;
    }

    /**
     * Encodes an image sequence into a video using ffmpeg's default codecs for outPutPath's
     * extension, since no codec or rate options are set.
     */
    public void imagesToVideo(Context context, String inputPath, String outPutPath) {
        if (context == null || inputPath == null || outPutPath == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        // image2 reads a numbered image sequence matching the inputPath pattern.
        this.cmd.add("-f");
        this.cmd.add("image2");
        this.cmd.add("-i");
        this.cmd.add(inputPath);
        this.cmd.add(outPutPath);
        processRunnable(context);
    }

    /**
     * Puts the audio of audioPath onto the video of inputPath. inputPath is input 0 and audioPath
     * is input 1, the reverse of the parameter order.
     */
    public void muxAudioVideo(Context context, String audioPath, String inputPath, String outPutPath) {
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(inputPath);
        this.cmd.add("-i");
        this.cmd.add(audioPath);
        // -map 0:0 and -map 1:0 take the first stream of each file by position, so inputPath's
        // first stream must be its video and audioPath's first stream its audio.
        this.cmd.add("-map");
        this.cmd.add("0:0");
        this.cmd.add("-map");
        this.cmd.add("1:0");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        // Audio is re-encoded as AAC at 32 kbit/s, and -shortest cuts the file at the end of the
        // shorter mapped stream.
        this.cmd.add("-c:a");
        this.cmd.add("aac");
        this.cmd.add("-b:a");
        this.cmd.add("32k");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add("-shortest");
        this.cmd.add(outPutPath);
        processRunnable(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The steps must run in this order: context is set before loadFFmpeg and the alert use it,
        // and mFfmpegInstallPath is set before any builder runs. Passing null as the environment
        // map yields the plain binary path.
        super.onCreate(savedInstanceState);
        this.context = this;
        loadFFmpeg();
        this.mFfmpegInstallPath = getFFmpeg(this.context, null);
    }

    /**
     * Turns one image into a square clip. -r 1 reads it at 1 frame per second, -loop 1 repeats the
     * single image, and -vframes 15 stops after 15 frames, so the clip lasts 15 seconds.
     */
    public void phototovideo(Context context, String inputPath, int cropSize, String outPutPath) {
        if (context == null || inputPath == null || outPutPath == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-f");
        this.cmd.add("image2");
        this.cmd.add("-r");
        this.cmd.add("1");
        this.cmd.add("-loop");
        this.cmd.add("1");
        this.cmd.add("-i");
        this.cmd.add(inputPath);
        this.cmd.add("-vframes");
        this.cmd.add("15");
        this.cmd.add("-s");
        // Square output size; for example, cropSize 480 gives "480x480".
        this.cmd.add(cropSize + "x" + cropSize);
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add(outPutPath);
        processRunnable(context);
    }

    public void processRunnable(Context ctx) {
        // Runs whatever list the last builder stored in cmd. run is called directly, so it
        // executes on the calling thread. Calling this before any builder would pass a null list
        // to createProcess.
        createProcess(this.cmd, ctx).run();
    }

    /**
     * rotation_deg is used verbatim as the whole -vf filter string, so it must be a filter
     * expression such as transpose=1, not a bare degree count. Output is set to 30 fps, and the
     * audio is copied without re-encoding.
     */
    public void rotateVideo(Context context, String inputPath, String outPutPath, String rotation_deg) {
        if (context == null || inputPath == null || outPutPath == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(inputPath);
        this.cmd.add("-vf");
        this.cmd.add(rotation_deg);
        this.cmd.add("-r");
        this.cmd.add("30");
        this.cmd.add("-strict");
        // -strict experimental has the same effect as the -strict -2 used elsewhere: it allows
        // encoders ffmpeg marks as experimental.
        this.cmd.add("experimental");
        this.cmd.add("-acodec");
        this.cmd.add("copy");
        this.cmd.add(outPutPath);
        processRunnable(context);
    }

    /**
     * Re-encodes at most 300 frames of inputPath at 25 fps, which is 12 seconds, resized to
     * ffmpeg's named size cga (320x200).
     */
    public void sample_imge_frmerate(Context context, String inputPath, String outPutPath) {
        if (context == null || inputPath == null || outPutPath == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(inputPath);
        this.cmd.add("-r");
        this.cmd.add("25");
        this.cmd.add("-s");
        this.cmd.add("cga");
        this.cmd.add("-vframes");
        this.cmd.add("300");
        this.cmd.add("-ss");
        // getDurationString(0) + ".0" is "00:00:00.0", so this -ss starts at the beginning.
        // Because it comes after -i, it acts as an output option.
        this.cmd.add(getDurationString(0) + ".0");
        this.cmd.add(outPutPath);
        processRunnable(context);
    }

    /**
     * Cuts the span from start to end seconds out of singlePath and copies the audio without
     * re-encoding. For example, start 30 and end 95 give -ss 00:00:30 and -t 00:01:05.
     */
    public void trimAudio(Context context, String singlePath, int start, int end, String output) {
        if (context == null || singlePath == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(singlePath);
        this.cmd.add("-acodec");
        this.cmd.add("copy");
        // -ss and -t follow -i, so they are output options: ffmpeg reads from the beginning and
        // drops everything before the start point.
        this.cmd.add("-ss");
        this.cmd.add(getDurationString(start));
        this.cmd.add("-t");
        this.cmd.add(difference(start, end));
        // -async 1 corrects only the start of the audio timestamps, so the cut file begins at
        // zero.
        this.cmd.add("-async");
        this.cmd.add("1");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Extracts the audio of a video segment as MP3. ".0" is appended to both times, so startDur 5
     * and endDur 20 give -ss 00:00:05.0 and -t 00:00:15.0. -vn drops the video.
     */
    public void trimAudioFrmVideo(Context context, String inputPath, int startDur, int endDur, String outputPath) {
        if (context == null || inputPath == null || outputPath == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(inputPath);
        this.cmd.add("-ss");
        this.cmd.add(getDurationString(startDur) + ".0");
        this.cmd.add("-t");
        this.cmd.add(difference(startDur, endDur) + ".0");
        this.cmd.add("-vn");
        this.cmd.add("-acodec");
        this.cmd.add("libmp3lame");
        this.cmd.add("-ab");
        this.cmd.add("64k");
        this.cmd.add(outputPath);
        processRunnable(context);
    }

    /**
     * Cuts startDur..endDur seconds and re-encodes the video as H.264 baseline ultrafast. If
     * endDur is below startDur, difference returns zero and -t becomes 00:00:00.0. Audio uses
     * ffmpeg's default for the output extension.
     */
    public void trimVideo(Context context, String inputPath, int startDur, int endDur, String outputPath) {
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(inputPath);
        this.cmd.add("-ss");
        this.cmd.add(getDurationString(startDur) + ".0");
        this.cmd.add("-t");
        this.cmd.add(difference(startDur, endDur) + ".0");
        this.cmd.add("-codec:v");
        this.cmd.add("libx264");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(outputPath);
        processRunnable(context);
    }

    /**
     * Writes at most 300 frames of inputPath starting at zero, keeping its size and frame rate. It
     * matches sample_imge_frmerate without the -r 25 and -s cga settings.
     */
    public void vid_imge_frmerate(Context context, String inputPath, String outPutPath) {
        if (context == null || inputPath == null || outPutPath == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(inputPath);
        this.cmd.add("-vframes");
        this.cmd.add("300");
        this.cmd.add("-ss");
        this.cmd.add(getDurationString(0) + ".0");
        this.cmd.add(outPutPath);
        processRunnable(context);
    }

    /**
     * Combines two inputs using ffmpeg's default stream selection, which picks at most one video
     * and one audio stream across all inputs. The chosen audio is copied unchanged, and the video
     * is encoded with the output's default codec.
     */
    public void videoFrmAud_Images(Context context, String singlePath, String secondInput, String outPutPath) {
        if (context == null || singlePath == null || secondInput == null || outPutPath == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(singlePath);
        this.cmd.add("-i");
        this.cmd.add(secondInput);
        this.cmd.add("-acodec");
        this.cmd.add("copy");
        this.cmd.add(outPutPath);
        processRunnable(context);
    }

    /**
     * Four inputs in a 2x2 grid on a fixed 640x480 canvas regardless of size. There is no -t limit
     * and no encoder option, so the length comes from shortest=1 and -shortest, and codecs are
     * ffmpeg's defaults for the output extension.
     */
    public void videoGallery(Context context, String input1, String input2, String input3, String input4, String output) {
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-filter_complex");
        // Fixed 640x480 canvas with four 320x240 quarters at 0,0, 320,0, 0,240 and 320,240.
        this.cmd.add("nullsrc=size=640x480 [base];[0:v] setpts=PTS-STARTPTS, scale=320x240 [upperleft];[1:v] setpts=PTS-STARTPTS, scale=320x240 [upperright];[2:v] setpts=PTS-STARTPTS, scale=320x240 [lowerleft];[3:v] setpts=PTS-STARTPTS, scale=320x240 [lowerright];[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][upperright] overlay=shortest=1:x=320 [tmp2];[tmp2][lowerleft] overlay=shortest=1:y=240 [tmp3];[tmp3][lowerright] overlay=shortest=1:x=320:y=240");
        this.cmd.add("-shortest");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Four inputs in box18's arrangement with drawn borders: two size/2 x size/3 cells on top,
     * then two full-width rows. filters needs at least four entries, each empty or ending in a
     * comma, because it is spliced between setpts and scale. For example, "hflip," gives
     * "setpts=PTS-STARTPTS,hflip, scale=...".
     */
    public void videoGrid(Context context, int size, String input1, String input2, String input3, String input4, int thickness, String hexNum, float alpha, String[] filters, String output) {
        // These widen the boxes of later cells so their shifted start hides one border. With size
        // 600 and thickness 4, upperright's box starts at x=-4 with width (8+600)/2=304, so its
        // left border falls off-frame and only upperleft's right border separates the two cells.
        int modThick = thickness * 2;
        // For the lower rows, the box starts at y=-4 with height (12+600)/3=204, so their top
        // border is hidden and the line above comes from the cell above.
        int modThick1 = thickness * 3;
        if (context == null || input1 == null || input2 == null || input3 == null || input4 == null || output == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(input1);
        this.cmd.add("-i");
        this.cmd.add(input2);
        this.cmd.add("-i");
        this.cmd.add(input3);
        this.cmd.add("-i");
        this.cmd.add(input4);
        this.cmd.add("-t");
        this.cmd.add("00:00:15");
        this.cmd.add("-filter_complex");
        // The border color is hexNum and alpha joined by "@". alpha is a float, so its text is
        // Float's string form; 0.5f prints as 0.5, giving a half-transparent border.
        this.cmd.add("nullsrc=size=" + size + "x" + size + " [base];[0:v] setpts=PTS-STARTPTS," + filters[0] + " scale=" + (size / 2) + "x" + (size / 3) + ",drawbox=x=0:y=0:width=" + (size / 2) + ":height=" + (size / 3) + ":thickness=" + thickness + ":color=" + hexNum + "@" + alpha + " [upperleft];" + "[1:v] setpts=PTS-STARTPTS," + filters[1] + " scale=" + (size / 2) + "x" + (size / 3) + ",drawbox=x=" + (-thickness) + ":y=0:width=" + ((modThick + size) / 2) + ":height=" + (size / 3) + ":thickness=" + thickness + ":color=" + hexNum + "@" + alpha + "[upperright];" + "[2:v] setpts=PTS-STARTPTS," + filters[2] + " scale=" + size + "x" + (size / 3) + ",drawbox=x=0:y=" + (-thickness) + ":width=" + size + ":height=" + ((modThick1 + size) / 3) + ":thickness=" + thickness + ":color=" + hexNum + "@" + alpha + " [lowerleft];" + "[3:v] setpts=PTS-STARTPTS," + filters[3] + " scale=" + size + "x" + (size / 3) + ",drawbox=x=0:y=" + (-thickness) + ":width=" + size + ":height=" + ((modThick1 + size) / 3) + ":thickness=" + thickness + ":color=" + hexNum + "@" + alpha + "[lowerright];" + "[base][upperleft] overlay=shortest=1 [tmp1];[tmp1][upperright] overlay=shortest=1:x=" + (size / 2) + "[tmp2];" + "[tmp2][lowerleft] overlay=shortest=1:y=" + (size / 3) + "[tmp3];[tmp3][lowerright] overlay=shortest=1:y=" + ((size / 3) * 2));
        this.cmd.add("-shortest");
        this.cmd.add("-c:v");
        this.cmd.add("libx264");
        // -ac 2 and -b:a 32k set stereo audio at 32 kbit/s for any audio stream written to the
        // output.
        this.cmd.add("-ac");
        this.cmd.add("2");
        this.cmd.add("-b:a");
        this.cmd.add("32k");
        this.cmd.add("-vprofile");
        this.cmd.add("baseline");
        this.cmd.add("-preset");
        this.cmd.add("ultrafast");
        this.cmd.add("-strict");
        this.cmd.add("-2");
        this.cmd.add(output);
        processRunnable(context);
    }

    /**
     * Writes 25 images per second of video, since fps=fps=25 drops or duplicates frames to that
     * rate; a 10 s clip gives about 250 files. With the image2 muxer, outPutpath needs a numbered
     * pattern such as frame%03d.png to get one file per frame.
     */
    public void videoToImages(Context context, String source, String outPutpath) {
        if (context == null || source == null || outPutpath == null) {
            Toast.makeText(context, "Need an input and output filepath!", Toast.LENGTH_SHORT).show();
        }
        this.cmd = new LinkedList<>();
        this.cmd.add(this.mFfmpegInstallPath);
        this.cmd.add("-y");
        this.cmd.add("-i");
        this.cmd.add(source);
        this.cmd.add("-f");
        this.cmd.add("image2");
        this.cmd.add("-vf");
        this.cmd.add("fps=fps=25");
        this.cmd.add(outPutpath);
        processRunnable(context);
    }
}
