/*
 * Exercises the photo editor activity and its helpers under Robolectric. Tests open the editor on
 * a JPEG written by writeJpeg, reach the SandboxView inside the photo area, and check EXIF
 * rotation and fitting, the effects gallery, the Effects filters on a four-pixel bitmap, drag and
 * pinch on the view's matrix, the frame-then-convert flow and the back press. The convert test
 * polls the main looper until the GIF preview activity starts, then checks the output with ffprobe
 * run as an external process, so it needs an ffprobe executable on the host's PATH.
 */
package com.evnonex.gifhoardingframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SecondTest {

    /** Writes a JPEG, red on its left half and blue on its right, with the given EXIF orientation (0 for none). */
    static String writeJpeg(File dir, int width, int height, int exifOrientation) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Columns below width / 2 are red, so a 60-wide image has columns 0 to 29 red and
                // 30 to 59 blue.
                bitmap.setPixel(x, y, x < width / 2 ? Color.RED : Color.BLUE);
            }
        }
        // The file name depends only on the orientation, so two calls with the same orientation in
        // one directory write the same file.
        File file = new File(dir, "photo" + exifOrientation + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 95 keeps the solid halves near pure red and blue. JPEG still shifts pixels
            // near the seam, which is why the checks go through nearest().
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // Bitmap.compress writes no EXIF, so the orientation tag is added afterwards and
        // saveAttributes rewrites the file with it.
        if (exifOrientation != 0) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(exifOrientation));
            exif.saveAttributes();
        }
        return file.getPath();
    }

    private static second openEditor(String path) {
        // The path goes in the imagepath extra, the same extra FirstActivityTest checks. Idling
        // the looper lets posted work finish before any assertion.
        second editor = Robolectric.buildActivity(second.class, new Intent().putExtra("imagepath", path)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /**
     * The photo area must hold exactly one child, and the cast fails the test unless that child is
     * a SandboxView.
     */
    private static SandboxView photo(Activity editor) {
        ViewGroup photoArea = (ViewGroup) editor.findViewById(R.id.Framelayout2);
        assertEquals(1, photoArea.getChildCount());
        return (SandboxView) photoArea.getChildAt(0);
    }

    @Test
    public void openShowsThePhotoTurnedByItsExifAndFittedTo500() throws Exception {
        // An 800 by 400 photo tagged ROTATE_90 is 400 by 800 after the turn. Fitting the longer
        // side to 500 scales by 500 / 800 = 0.625, giving 250 by 500.
        second editor = openEditor(writeJpeg(RuntimeEnvironment.getApplication().getCacheDir(), 800, 400, ExifInterface.ORIENTATION_ROTATE_90));
        Bitmap shown = photo(editor).bitmap;
        assertEquals(250, shown.getWidth());
        assertEquals(500, shown.getHeight());
        // The left half becomes the top half, so the seam sits at row 250. Rows 100 and 400 lie
        // well clear of it, where JPEG blur does not reach.
        assertEquals("the left half is on top after a quarter turn", Color.RED, nearest(shown.getPixel(125, 100)));
        assertEquals(Color.BLUE, nearest(shown.getPixel(125, 400)));
        // The default screen is under 480 px high, so the photo area and GIF are 320 px.
        assertEquals(320, editor.findViewById(R.id.ownphoto).getLayoutParams().width);
    }

    /**
     * Reduces a pixel to whichever of red or blue is larger, so small JPEG colour shifts do not
     * fail a check.
     */
    private static int nearest(int pixel) {
        return Color.red(pixel) > Color.blue(pixel) ? Color.RED : Color.BLUE;
    }

    @Test
    public void anUnreadableFileToastsAndFinishes() {
        // The file is never created, so decoding fails; the editor must toast and finish instead
        // of showing a photo.
        File notAnImage = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        second editor = openEditor(notAnImage.getPath());
        assertEquals("Image format not supported", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void anEffectsGalleryTapShowsThatEffect() throws Exception {
        second editor = openEditor(writeJpeg(RuntimeEnvironment.getApplication().getCacheDir(), 60, 40, 0));
        Bitmap original = photo(editor).bitmap;
        editor.findViewById(R.id.btnEffects).performClick();
        Gallery effects = (Gallery) editor.findViewById(R.id.effect);
        assertEquals(View.VISIBLE, effects.getVisibility());
        assertEquals(10, effects.getAdapter().getCount());
        // Item 2 is expected to invert the photo: red and blue at (5,5) each become 255 minus the
        // original value, and the strip hides after the pick.
        effects.performItemClick(null, 2, 2);
        Bitmap inverted = photo(editor).bitmap;
        int before = original.getPixel(5, 5), after = inverted.getPixel(5, 5);
        assertEquals(255 - Color.red(before), Color.red(after));
        assertEquals(255 - Color.blue(before), Color.blue(after));
        assertEquals(View.GONE, effects.getVisibility());

        int last = effects.getAdapter().getCount() - 1;
        assertEquals(R.drawable.colordepth, ((RowItem) effects.getAdapter().getItem(last)).getImageId());
        effects.performItemClick(null, last, last);
        // The result must equal docolordepth with 60 applied to the original, which holds only if
        // each pick starts from the unfiltered photo and not from the inverted one.
        assertEquals(Effects.docolordepth(original, 60).getPixel(5, 5), photo(editor).bitmap.getPixel(5, 5));
    }

    @Test
    public void effectRules() {
        int[] pixels = {Color.rgb(200, 100, 0), Color.rgb(0, 0, 0), Color.rgb(255, 255, 255), Color.rgb(29, 31, 91)};
        Bitmap source = Bitmap.createBitmap(pixels, 4, 1, Bitmap.Config.ARGB_8888);
        Bitmap grey = Effects.doGreyscale(source);
        int g = grey.getPixel(0, 0);
        assertTrue(Color.red(g) == Color.green(g) && Color.green(g) == Color.blue(g));
        assertEquals(Color.rgb(55, 155, 255), Effects.doInvert(source).getPixel(0, 0));
        // Colour depth 60 on (29, 31, 91) gives red (29 + 30) / 60 * 60 = 0, green (31 + 30) / 60
        // * 60 = 60 and blue (91 + 30) / 60 * 60 = 120.
        assertEquals(Color.rgb(0, 60, 120), Effects.docolordepth(source, 60).getPixel(3, 0));
        // A sharp black to white edge is averaged over the radius.
        int edge = Effects.doblurimage(source, 1).getPixel(1, 0);
        // Black pixel 1 sits between red 200 and red 255. With radius 1 the row pass gives (200 +
        // 0 + 255 + 1) / 3 = 152, and the one-row column pass keeps 152.
        assertTrue(Color.red(edge) > 0 && Color.red(edge) < 255);
        // Brightness adds 60 to black, so red becomes 60.
        assertTrue(Color.red(Effects.dobrightness(source).getPixel(1, 0)) > 0);
        // Contrast on red 200 gives (200 - 128) * 3 / 2 + 128 = 108 + 128 = 236.
        assertTrue(Color.red(Effects.docontrast(source).getPixel(0, 0)) > 200);
        for (Bitmap out : Arrays.asList(grey, Effects.dohuefilter(source), Effects.dotint(source, 60), Effects.dosaturation(source))) {
            assertEquals(4, out.getWidth());
            assertEquals(1, out.getHeight());
        }
        assertEquals("the source is untouched", Color.rgb(200, 100, 0), source.getPixel(0, 0));
    }

    @Test
    public void aDragMovesThePhotoAndAPinchScalesIt() throws Exception {
        SandboxView view = photo(openEditor(writeJpeg(RuntimeEnvironment.getApplication().getCacheDir(), 60, 40, 0)));
        long t = SystemClock.uptimeMillis();
        // A down at (10,10) followed by a move to (40,30) translates the matrix by (30,20).
        // values[2] and values[5] are the matrix's x and y translation.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 40, 30, 0));
        float[] values = new float[9];
        view.matrix.getValues(values);
        assertEquals(30f, values[2], 0.01f);
        assertEquals(20f, values[5], 0.01f);

        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // Both properties start with id 0, so the second one needs id 1 to count as a distinct
        // pointer.
        ids[1].id = 1;
        // The pointer index shifted into the action marks pointer 1 as the one going down. The
        // view only records the 10-pixel distance; it does not scale.
        view.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), ids, 10));
        // At 20 pixels apart the scale is 20 / 10 = 2. values[0], the x scale, shows it, and the
        // earlier translation does not change that entry.
        view.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_MOVE, ids, 20));
        view.matrix.getValues(values);
        assertEquals("twice the distance, twice the size", 2f, values[0], 0.01f);
    }

    /**
     * Both pointers lie on y = 30, the first at x = 40 and the second distance pixels to its
     * right, so their separation is exactly distance.
     */
    private static MotionEvent twoFingers(long t, int action, MotionEvent.PointerProperties[] ids, float distance) {
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = 40;
        at[0].y = 30;
        at[1].x = 40 + distance;
        at[1].y = 30;
        return MotionEvent.obtain(t, t, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void convertWithoutAFrameAsksForOne() throws Exception {
        second editor = openEditor(writeJpeg(RuntimeEnvironment.getApplication().getCacheDir(), 60, 40, 0));
        // Converting before any frame is chosen should only raise an alert asking for one.
        editor.findViewById(R.id.btnConvert).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("Please select a frame", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void convertWithAFrameWritesTheGifWithFfmpegAndPreviewsIt() throws Exception {
        second editor = openEditor(writeJpeg(RuntimeEnvironment.getApplication().getCacheDir(), 600, 400, 0));
        editor.findViewById(R.id.btnFrame).performClick();
        Gallery frames = (Gallery) editor.findViewById(R.id.ga);
        assertEquals(14, frames.getAdapter().getCount());
        // Choosing the first of the 14 frames sets a background on Frame1, which convert needs.
        frames.performItemClick(null, 0, 0);
        assertNotNull(editor.findViewById(R.id.Frame1).getBackground());

        editor.findViewById(R.id.btnConvert).performClick();
        File storage = Environment.getExternalStorageDirectory();
        // Convert must write both PNGs under .flower/gif0 on external storage before the GIF
        // appears.
        assertTrue(new File(storage, ".flower/gif0/one1.png").length() > 0);
        assertTrue(new File(storage, ".flower/gif0/one2.png").length() > 0);
        Intent preview = null;
        // The preview starts later, so the test polls up to 600 times with 100 ms sleeps, about a
        // minute, idling the main looper each round so posted work runs.
        for (int i = 0; i < 600 && preview == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            preview = shadowOf(editor).getNextStartedActivity();
        }
        assertEquals(GifPreview.class.getName(), preview.getComponent().getClassName());
        File gif = new File(preview.getStringExtra("gifFile"));
        assertEquals(new File(storage, "Animated Hoardingframes"), gif.getParentFile());
        // The GIF must be 320 by 320 with two frames, matching the two PNGs written above.
        assertEquals("320,320,2", probe(gif));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(gif.getPath()));

        // Building GifPreview with the same intent checks that its WebView loads the file URI of
        // that GIF.
        GifPreview shown = Robolectric.buildActivity(GifPreview.class, preview).setup().get();
        assertEquals(Uri.fromFile(gif).toString(), shadowOf((WebView) shown.findViewById(R.id.gifView)).getLastLoadedUrl());
    }

    /** Width, height and frame count of a media file's first video stream. */
    static String probe(File file) throws Exception {
        // -count_frames makes ffprobe decode the stream so nb_read_frames is filled. csv=p=0
        // prints width,height,frames on one line with no section name, and only that first line is
        // read.
        Process ffprobe = new ProcessBuilder("ffprobe", "-v", "error", "-count_frames", "-select_streams", "v:0",
                "-show_entries", "stream=width,height,nb_read_frames", "-of", "csv=p=0", file.getPath()).start();
        try (BufferedReader out = new BufferedReader(new InputStreamReader(ffprobe.getInputStream()))) {
            return out.readLine();
        }
    }

    @Test
    public void backAsksTheMediaStoreToDeleteTheSavedJpegAndFinishes() throws Exception {
        second editor = openEditor(writeJpeg(RuntimeEnvironment.getApplication().getCacheDir(), 60, 40, 0));
        // SaveImage writes the JPEG and returns its path. The back press is expected to delete it
        // through the external Files content URI, with the file's canonical path as the first
        // selection argument.
        String saved = editor.SaveImage("snapshot", 100, Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        assertTrue(new File(saved).exists());
        editor.onBackPressed();
        assertEquals(MediaStore.Files.getContentUri("external"),
                shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getDeletedUris().get(0));
        // Both sides are made canonical, so a relative part or symbolic link in the returned path
        // does not break the comparison.
        assertEquals(new File(saved).getCanonicalPath(),
                shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getDeleteStatements().get(0).getSelectionArgs()[0]);
        assertTrue(editor.isFinishing());
    }
}
