/*
 * Drives FfmpegAndroid's command builders end to end. Each test starts a fresh `second` activity
 * and makes input media in its cache dir with the host's ffmpeg. It then calls one builder and
 * judges the output only by what ffprobe reports or by a sampled pixel colour. Every test
 * therefore needs both ffmpeg and ffprobe on the PATH.
 */
package com.example.androidffmpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnonex.gifhoardingframes.second;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The command builders run the ffmpeg that the editor loaded, on media made here with ffmpeg. */
@RunWith(RobolectricTestRunner.class)
public class FfmpegAndroidTest {

    private FfmpegAndroid editor;
    private File dir;

    @Before
    public void openTheEditor() {
        editor = Robolectric.buildActivity(second.class).setup().get();
        dir = editor.getCacheDir();
    }

    private File media(String name, String... args) throws Exception {
        File file = new File(dir, name);
        // -y lets a file be overwritten and -v error keeps the console quiet. The output path goes
        // last, where ffmpeg expects it. For example, media("sine.mp3", "-f", "lavfi", "-i",
        // "sine=...") runs ffmpeg -v error -y -f lavfi -i sine=... <cache>/sine.mp3.
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
        cmd.addAll(Arrays.asList(args));
        cmd.add(file.getPath());
        // A nonzero exit fails the test here, at fixture creation, rather than later inside a
        // builder; inheritIO shows ffmpeg's error text in the test log.
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
        return file;
    }

    private File video(String name, int seconds) throws Exception {
        // At 25 frames a second, a 2 s clip holds 50 frames, the count the image test expects.
        return media(name, "-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=160x120:rate=25", "-pix_fmt", "yuv420p");
    }

    private static String probe(File file, String entries) throws Exception {
        // csv=p=0 drops the section name, so "format=duration" prints just the seconds (e.g.
        // 3.000000) and "stream=width,height" prints "200,200".
        Process ffprobe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "0", "-show_entries", entries, "-of", "csv=p=0", file.getPath()).start();
        try (BufferedReader out = new BufferedReader(new InputStreamReader(ffprobe.getInputStream()))) {
            // Only the first line is read; if ffprobe printed nothing, this is null and the
            // caller's Double.parseDouble throws, failing the test.
            return out.readLine();
        }
    }

    @Test
    public void startingTheEditorLoadsAnExecutableFfmpeg() throws Exception {
        File ffmpeg = new File(FfmpegAndroid.getFFmpeg(editor));
        assertTrue(ffmpeg.canExecute());
        // Exit code 0 from -version shows the copied file really runs, not just that it has the
        // execute bit.
        assertEquals(0, new ProcessBuilder(ffmpeg.getPath(), "-version").start().waitFor());
    }

    @Test
    public void audioTrimKeepsTheSpanFromStartToEnd() throws Exception {
        File sine = media("sine.mp3", "-f", "lavfi", "-i", "sine=frequency=440:duration=6");
        File out = new File(dir, "trimmed.mp3");
        editor.trimAudio(editor, sine.getPath(), 1, 4, out.getPath());
        // Start 1 and end 4 are seconds, so the trim should last 4 - 1 = 3 s; the 0.1 s tolerance
        // absorbs mp3 frame rounding.
        assertEquals(3.0, Double.parseDouble(probe(out, "format=duration")), 0.1);
    }

    @Test
    public void anExistingOutputIsReplaced() throws Exception {
        File sine = media("sine.mp3", "-f", "lavfi", "-i", "sine=frequency=440:duration=6");
        File out = new File(dir, "trimmed.mp3");
        editor.trimAudio(editor, sine.getPath(), 1, 4, out.getPath());
        // Same output path, now 1 to 2: a 1 s result proves the 3 s file from the line above was
        // replaced, not kept.
        editor.trimAudio(editor, sine.getPath(), 1, 2, out.getPath());
        assertEquals(1.0, Double.parseDouble(probe(out, "format=duration")), 0.1);
        // converted.mp3 is made 1 s long first, so a 6 s result after conversion of the 6 s sine
        // shows the builder overwrote it.
        File converted = media("converted.mp3", "-f", "lavfi", "-i", "sine=duration=1");
        editor.audio_conversion(editor, sine.getPath(), converted.getPath());
        assertEquals(6.0, Double.parseDouble(probe(converted, "format=duration")), 0.1);
    }

    @Test
    public void mixingTakesEveryInputAndEndsWithTheShortest() throws Exception {
        // The 3 s file fills every slot but one and the 1 s file fills the last, so a 1 s mix
        // shows the shortest input sets the length.
        String three = media("three.wav", "-f", "lavfi", "-i", "sine=duration=3", "-ac", "2").getPath();
        String one = media("one.wav", "-f", "lavfi", "-i", "sine=frequency=880:duration=1", "-ac", "2").getPath();
        File out = new File(dir, "mix3.mp3");
        editor.audioMixingThree(editor, three, three, one, out.getPath());
        assertEquals(1.0, Double.parseDouble(probe(out, "format=duration")), 0.1);
        out = new File(dir, "mix4.mp3");
        editor.audioMixingfour(editor, three, three, three, one, out.getPath());
        assertEquals(1.0, Double.parseDouble(probe(out, "format=duration")), 0.1);
        out = new File(dir, "mix5.mp3");
        editor.audioMixingfive(editor, three, three, three, three, one, out.getPath());
        assertEquals(1.0, Double.parseDouble(probe(out, "format=duration")), 0.1);
    }

    @Test
    public void videoTrimIsAsLongAsEndMinusStart() throws Exception {
        File out = new File(dir, "trimmed.mp4");
        editor.trimVideo(editor, video("clip.mp4", 4).getPath(), 1, 3, out.getPath());
        assertEquals(2.0, Double.parseDouble(probe(out, "format=duration")), 0.1);
    }

    @Test
    public void videoToImagesWritesTwentyFiveNumberedImagesASecond() throws Exception {
        File images = new File(dir, "images");
        images.mkdirs();
        // %03d numbers frames from 1 with three digits, so 2 s x 25 fps gives img001.png through
        // img050.png in the fresh folder.
        editor.videoToImages(editor, video("clip.mp4", 2).getPath(), images.getPath() + "/img%03d.png");
        assertEquals(50, images.list().length);
        assertTrue(new File(images, "img001.png").length() > 0);
    }

    @Test
    public void boxCollageIsSizeBySize() throws Exception {
        File out = new File(dir, "collage.mp4");
        editor.box2(editor, 200, video("a.mp4", 1).getPath(), video("b.mp4", 1).getPath(), out.getPath());
        // Two 160x120 clips with size 200 are expected to come out as a 200x200 frame.
        assertEquals("200,200", probe(out, "stream=width,height"));
    }

    /** The colour at x,y of a video's first frame, each channel rounded to 0 or 255. */
    private static String colourAt(File video, int x, int y) throws Exception {
        // Crops a 2x2 block at x,y and scales it to one pixel, so a lone stray pixel at a tile
        // edge counts for less; rgb24 raw output to stdout is exactly 3 bytes.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-i", video.getPath(), "-frames:v", "1",
                "-vf", "crop=2:2:" + x + ":" + y + ",scale=1:1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] rgb = ffmpeg.getInputStream().readNBytes(3);
        // & 255 turns each signed byte into 0..255, and integer /128*255 maps 0..127 to 0 and
        // 128..255 to 255. For example, 250 gives 1*255 = 255 and 16 gives 0, so lime reads
        // "0,255,0".
        return (rgb[0] & 255) / 128 * 255 + "," + (rgb[1] & 255) / 128 * 255 + "," + (rgb[2] & 255) / 128 * 255;
    }

    @Test
    public void collageTilesShowTheirOwnInputWhole() throws Exception {
        String[] in = new String[5];
        // Pure colours make each tile's sampled colour name the input it came from; lime is full
        // green, unlike CSS green.
        String[] colours = {"red", "lime", "blue", "yellow", "white"};
        for (int i = 0; i < 5; i++) {
            in[i] = media(colours[i] + ".mp4", "-f", "lavfi", "-i", "color=" + colours[i] + ":size=160x120:duration=1", "-pix_fmt", "yuv420p").getPath();
        }
        File out = new File(dir, "collage39.mp4");
        editor.box39(editor, 240, in[0], in[1], in[2], in[3], in[4], out.getPath());
        assertEquals("the second input is top middle", "0,255,0", colourAt(out, 120, 60));
        assertEquals("255,255,255", colourAt(out, 120, 180));
        out = new File(dir, "collage44.mp4");
        editor.box44(editor, 240, in[0], in[1], in[2], in[3], in[4], out.getPath());
        assertEquals("the third input is in the centre", "0,0,255", colourAt(out, 120, 120));
        assertEquals("255,255,0", colourAt(out, 200, 120));

        // drawbox fills x 80 to 159 with blue, so the left half is red and the right half blue.
        String halves = media("halves.mp4", "-f", "lavfi", "-i", "color=red:size=160x120:duration=1,drawbox=x=80:w=80:h=120:color=blue:t=fill", "-pix_fmt", "yuv420p").getPath();
        out = new File(dir, "columns.mp4");
        editor.box5(editor, 240, halves, halves, halves, out.getPath());
        // The first column is 80 px wide, so its input's blue right half starts at x 40.
        assertEquals("0,0,255", colourAt(out, 50, 120));
    }
}
