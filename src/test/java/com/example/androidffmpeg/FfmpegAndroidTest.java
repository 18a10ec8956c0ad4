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
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
        cmd.addAll(Arrays.asList(args));
        cmd.add(file.getPath());
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
        return file;
    }

    private File video(String name, int seconds) throws Exception {
        return media(name, "-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=160x120:rate=25", "-pix_fmt", "yuv420p");
    }

    private static String probe(File file, String entries) throws Exception {
        Process ffprobe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "0", "-show_entries", entries, "-of", "csv=p=0", file.getPath()).start();
        try (BufferedReader out = new BufferedReader(new InputStreamReader(ffprobe.getInputStream()))) {
            return out.readLine();
        }
    }

    @Test
    public void startingTheEditorLoadsAnExecutableFfmpeg() throws Exception {
        File ffmpeg = new File(FfmpegAndroid.getFFmpeg(editor));
        assertTrue(ffmpeg.canExecute());
        assertEquals(0, new ProcessBuilder(ffmpeg.getPath(), "-version").start().waitFor());
    }

    @Test
    public void audioTrimKeepsTheSpanFromStartToEnd() throws Exception {
        File sine = media("sine.mp3", "-f", "lavfi", "-i", "sine=frequency=440:duration=6");
        File out = new File(dir, "trimmed.mp3");
        editor.trimAudio(editor, sine.getPath(), 1, 4, out.getPath());
        assertEquals(3.0, Double.parseDouble(probe(out, "format=duration")), 0.1);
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
        editor.videoToImages(editor, video("clip.mp4", 2).getPath(), images.getPath() + "/img%03d.png");
        assertEquals(50, images.list().length);
        assertTrue(new File(images, "img001.png").length() > 0);
    }

    @Test
    public void boxCollageIsSizeBySize() throws Exception {
        File out = new File(dir, "collage.mp4");
        editor.box2(editor, 200, video("a.mp4", 1).getPath(), video("b.mp4", 1).getPath(), out.getPath());
        assertEquals("200,200", probe(out, "stream=width,height"));
    }
}
