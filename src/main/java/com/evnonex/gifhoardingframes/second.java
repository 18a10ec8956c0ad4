/*
 * Lets the user put a photo into a frame and turn the framed result into an animated GIF. The
 * image path comes from the launching intent. It is downsized and rotated according to its EXIF
 * tag, then shown in a SandboxView, and the user picks a frame background and either the original
 * look or one of nine effects. On Convert, the chosen frame's two PNGs are copied to external
 * storage and the ownphoto layout is saved as a JPEG. GifImageTask then runs the command from the
 * inherited imageToGif as a separate process off the main thread and opens GifPreview with the
 * result. Native ads load through refreshAd and are offered by a pulsing popup button; while an ad
 * is open, IsNativeAdVisible makes the edit controls ignore input. A back press deletes the
 * working pictures folder and the saved snapshot, and either closes an open ad or shows a loaded
 * interstitial and leaves.
 */
package com.evnonex.gifhoardingframes;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.androidffmpeg.FfmpegAndroid;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Inherits imageToGif from FfmpegAndroid, which builds the command list that GifImageTask runs.
 * Most state lives in fields shared by the onCreate listeners, the ad callbacks and the background
 * task.
 */
public class second extends FfmpegAndroid {

    private static final String TAG = "Animated Hoardingframes";
    private static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
    /**
     * Ad unit used by refreshAd for both kinds of native ad; the back-press interstitial gets its
     * own unit ID in onCreate.
     */
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    private RelativeLayout rel;
    private Drawable frameBackground;
    private FrameLayout frame1;
    private Bitmap frame1shot_save;
    private Gallery frame;
    private Context context;
    private Gallery effects;
    private Bitmap image;
    private File imageFile;

    /**
     * Downsized, rotated copy of the input photo made by getImageBitmap. Every effect is computed
     * from it, so it has to stay unrecycled while the screen is open.
     */
    private Bitmap resizeimage = null;
    private Bitmap original = null;
    /**
     * Bitmap for the effect currently shown; it is recycled and replaced each time a different
     * effect is chosen.
     */
    private Bitmap ImageEffect_one = null;

    private FrameLayout photo;
    private View view;
    private View snapshotView;
    private String snapshotName;
    private String ImagePath;
    private FrameLayout ownphoto;
    private Button btnEffects;
    private Button btnFrames;
    private Button btnConvert;
    /**
     * Set by the effects click handler to a code per choice; the codes do not follow gallery
     * position, e.g. brightness sets 6 and saturation sets 5.
     */
    private int currenteffect = 0;
    /**
     * Gallery position of the chosen frame. It indexes frameArray, selects the PNG pair on Convert
     * and names the gif<position> working folder.
     */
    private int framePosition;
    /**
     * Turns true on the first frame pick and is not reset in this class; Convert only shows a
     * dialog until then.
     */
    private Boolean selectFrame = false;
    /**
     * True while a native ad fills layoutContainer. The edit buttons, both galleries and the
     * frame1 touch listener check it first, and each ad-closing path sets it back to false.
     */
    private boolean IsNativeAdVisible = false;
    /**
     * Debounce flag for Convert: set on a click and cleared one second later, so further taps in
     * that second are dropped.
     */
    private boolean isClicked = false;
    boolean tap = false;
    private InterstitialAd interstitialBackPress;
    LinearLayout layoutContainer;
    /**
     * Output folder with a trailing slash, assigned only by SaveImage. GifImageTask prefixes the
     * GIF name with it, so SaveImage must run before the task starts.
     */
    private String extStorageDirectory;
    /**
     * Full path of the last saved snapshot JPEG; onBackPressed deletes that file when this is set.
     */
    private String shareImageFileName;
    private LinearLayout requestPopup;
    private NativeAppInstallAd loadedInstallAd;
    private NativeContentAd loadedContentAd;
    private int screenHeight, screenWidth;
    Animation animation;
    private int imagewidth;
    private int imageheight;
    private int currentApiVersion;
    /**
     * Side length of the square GIF, passed as both width and height to imageToGif. onCreate picks
     * it from screen height and uses the same value to size ownphoto.
     */
    private int gifwidth;
    int width, height;
    Display display;
    FrameLayout frameLayout;
    ImageView popUpImageView;
    boolean isNativeInstall;

    /**
     * gifFolder is set by saveImagesToSdcard and frameName by the Convert handler. Together they
     * form the pattern gifFolder/frameName%d.png that is handed to imageToGif.
     */
    private File gifFolder = null;
    private String imageName = null, frameName = null;
    private File externalStorageFile = null;


    /**
     * Frame background drawables applied to frame1, indexed by the position tapped in the frame
     * gallery.
     */
    private int[] frameArray = {

            R.drawable.frame1, R.drawable.frame2, R.drawable.frame3,
            R.drawable.frame4, R.drawable.frame5,
            R.drawable.frame6, R.drawable.frame7,
            R.drawable.frame8, R.drawable.frame9,
            R.drawable.frame10, R.drawable.frame11,
            R.drawable.frame12, R.drawable.frame13,
            R.drawable.frame14, R.drawable.frame15

    };

    /**
     * Thumbnails for the effects gallery, in the same order as the cases of the effects click
     * handler; position 0 restores the unedited photo.
     */
    private Integer[] image_effects = {

            R.drawable.original, R.drawable.grayscale, R.drawable.invert, R.drawable.hue, R.drawable.brightness, R.drawable.contrast, R.drawable.tint, R.drawable.blur, R.drawable.saturation, R.drawable.colordepth

    };

    /**
     * For each frame, the two drawable resources that are copied out as numbered files for the
     * GIF. Convert pairs each array with a frameName that matches the start of its resource names
     * (for example "second" with second1 and second2), so the frameName%d pattern picks up both
     * files.
     */
    private int[] one = {R.drawable.one1, R.drawable.one2};
    private int[] two = {R.drawable.second1, R.drawable.second2};
    private int[] three = {R.drawable.three1, R.drawable.three2};
    private int[] four = {R.drawable.four1, R.drawable.four2};
    private int[] five = {R.drawable.five1, R.drawable.five2};
    private int[] six = {R.drawable.six1, R.drawable.six2};
    private int[] seven = {R.drawable.seven1, R.drawable.seven2};
    private int[] eight = {R.drawable.eight1, R.drawable.eight2};
    private int[] nine = {R.drawable.nine1, R.drawable.nine2};
    private int[] ten = {R.drawable.ten1, R.drawable.ten2};
    private int[] eleven = {R.drawable.eleven1, R.drawable.eleven2};
    private int[] twelve = {R.drawable.twelve1, R.drawable.twelve2};
    private int[] thirteen = {R.drawable.thirteen1, R.drawable.thirteen2};
    private int[] fourteen = {R.drawable.fourteen1, R.drawable.fourteen2};


    private float maxResolution = 0;
    private float Orientation;


    /**
     * Chunk size in bytes for the copies made by pipeStreams.
     */
    private int IO_BUFFER_SIZE = 2048;
    /**
     * Frame thumbnails served by ImageAdapter; the position of a tapped thumbnail indexes
     * frameArray and the PNG pair arrays.
     */
    private Integer[] pics = {R.drawable.low1, R.drawable.low2,
            R.drawable.low3, R.drawable.low4, R.drawable.low5,
            R.drawable.low6, R.drawable.low7, R.drawable.low8,
            R.drawable.low9, R.drawable.low10, R.drawable.low11,
            R.drawable.low12, R.drawable.low13, R.drawable.low14};

    /**
     * One RowItem per image_effects entry, shown in the effects gallery by CustomListViewAdapter.
     */
    private List<RowItem> rowItems;



    /**
     * Deletes a file or a folder tree depth first. Each child is removed along with everything
     * under it, then deleteFromGallery drops that child's media store entry, and the folder itself
     * is deleted last, once it is empty.
     */
    private void DeleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                DeleteRecursive(child);
                deleteFromGallery(child.getPath());
            }
        }
        fileOrDirectory.delete();
    }

    private boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                File file = new File(dir, children[i]);
                deleteDir(file);
                dir.delete();
                if (currentApiVersion > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    MediaScannerConnection.scanFile(this,
                            new String[]{file.toString()},
                            null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                    Log.i("ExternalStorage", "Scanned " + path + ":");
                                    Log.i("ExternalStorage", "***********> uri=" + uri);
                                }
                            });
                    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(file);
                    scanIntent.setData(contentUri);
                    this.sendBroadcast(scanIntent);
                }
                Intent intent;
                if (currentApiVersion <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory()));
                } else {
                    intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(new File(dir.toString())));
                }
                this.sendBroadcast(intent);
            }
        }
        return dir.delete();
    }

    /**
     * Deletes the media store row whose data column equals the file's canonical path. If no row
     * goes and the absolute path differs (getCanonicalPath resolves symbolic links), it tries
     * again with the absolute path. If canonicalisation throws, the absolute path is used from the
     * start.
     */
    @SuppressLint("NewApi")
    public static void deleteFileFromMediaStore(final ContentResolver contentResolver, final File file) {
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            canonicalPath = file.getAbsolutePath();
        }
        final Uri uri = MediaStore.Files.getContentUri("external");
        final int result = contentResolver.delete(uri,
                MediaStore.Files.FileColumns.DATA + "=?", new String[]{canonicalPath});
        if (result == 0) {
            final String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {
                contentResolver.delete(uri,
                        MediaStore.Files.FileColumns.DATA + "=?", new String[]{absolutePath});
            }
        }
    }

    private void deleteFromGallery(String imgPath) {

        // Set up the projection (we only need the ID)
        String[] projection = {MediaStore.Images.Media._ID};

        // Match on the file path
        String selection = MediaStore.Images.Media.DATA + " = ?";
        String[] selectionArgs = new String[]{imgPath};

        // Query for the ID of the media matching the file path
        Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = getContentResolver();
        Cursor c = contentResolver.query(queryUri, projection, selection, selectionArgs, null);
        // Only the first matching row is used, so a path stored in more than one row loses just
        // one of them.
        if (c.moveToFirst()) {
            // We found the ID. Deleting the item via the content provider will also remove the file
            long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            contentResolver.delete(deleteUri, null, null);
        } else {
            // File not found in media store DB, but the file still exists in file system, hence delete it
            File file = new File(imgPath);
            file.delete();
            ScanFile sf = new ScanFile();
            sf.refreshGallery(this, imgPath, currentApiVersion);
        }
        c.close();
    }

    /**
     * Reads only the image bounds and fits them into a 500-pixel box, storing the result in
     * imagewidth and imageheight. The longer side becomes 500 and the other keeps the ratio:
     * 4000x3000 gives a ratio of 1.333 and so 500x375, while 3000x4000 gives 0.75 and so 375x500.
     * A square image takes the else branches and comes out 500x500.
     */
    private void getAspectRatio(String imgPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        float aspectRatio = (float) (options.outWidth) / (float) (options.outHeight);
        float resizedWidth = aspectRatio > 1 ? 500.0F : 500.0F * aspectRatio;
        float resizedHeight = aspectRatio > 1 ? 500.0F / aspectRatio : 500.0F;
        imagewidth = (int) resizedWidth;
        imageheight = (int) resizedHeight;
    }

    /**
     * Returns null for a null path. Otherwise it reads the EXIF angle and calls getAspectRatio
     * first, because getResizedOriginalBitmap takes its target size from the imagewidth and
     * imageheight fields that getAspectRatio sets.
     */
    private Bitmap getImageBitmap(String imgPath) {
        Bitmap selectedImageBitmap = null;
        if (imgPath != null) {
            float orientationAngle = getImageOrientation(imgPath);
            getAspectRatio(imgPath);
            selectedImageBitmap = getResizedOriginalBitmap(imgPath, orientationAngle, imagewidth, imageheight);
        }
        return selectedImageBitmap;
    }

    /**
     * Maps the EXIF orientation tag to a rotation in degrees for the three plain rotations. Any
     * other value, including mirrored orientations, a missing tag or a read failure, gives 0.
     */
    private float getImageOrientation(String imgPath) {
        try {
            ExifInterface ei = new ExifInterface(imgPath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Decodes the file twice. The first pass reads only the bounds; the second decodes with a
     * power-of-two inSampleSize, then scales and rotates the result with a Matrix into a new
     * bitmap, which is also stored in original.
     */
    private Bitmap getResizedOriginalBitmap(String imgPath, float orientationAngle, int w, int h) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            try (FileInputStream in = new FileInputStream(imgPath)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;
            int desiredWidth = imagewidth;
            int desiredHeight = imageheight;

            int inSampleSize = 1;
            // Halves the width while half of it still exceeds the target. For 4000 wide and a
            // target of 500: 2000 gives sample 2, 1000 gives sample 4, then 500 is not above 500,
            // so the sample is 4 and the estimate is 1000x750. Only width is tested, so for
            // 3000x4000 with a target of 375 the loop stops at 750 wide, also with sample 4.
            while ((imageWidth / 2) > desiredWidth) {
                imageWidth /= 2;
                imageHeight /= 2;
                inSampleSize = inSampleSize * 2;
            }

            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inSampleSize = inSampleSize;
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap sampledSrcBitmap;
            try (FileInputStream in = new FileInputStream(imgPath)) {
                sampledSrcBitmap = BitmapFactory.decodeStream(in, null, options);
            }

            // The scale factors are computed from the halved estimate, not from the decoded
            // bitmap's own size. In the examples both factors are 0.5, so 1000x750 becomes 500x375
            // and 750x1000 becomes 375x500.
            float scaleX = (float) desiredWidth / imageWidth;
            float scaleY = (float) desiredHeight / imageHeight;

            Matrix matrix = new Matrix();
            matrix.postScale(scaleX, scaleY);
            // Rotation is applied after scaling, so for 90 or 270 degrees the output swaps width
            // and height relative to imagewidth and imageheight.
            matrix.postRotate(orientationAngle);

            // Any exception, including a missing file, is logged and the method returns null;
            // onCreate reports that as an unsupported image format.
            original = Bitmap.createBitmap(sampledSrcBitmap, 0, 0, sampledSrcBitmap.getWidth(), sampledSrcBitmap.getHeight(), matrix, true);

            return original;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only logs the exit code that GifImageTask passes in.
     */
    private void onExit(int exitCode) {
        Log.i("exit code >>>>>>>>..", "" + exitCode);
    }

    /**
     * Runs one GIF conversion for one saved snapshot. onPreExecute shows a progress dialog,
     * doInBackground starts the external command and waits for it, and onPostExecute closes the
     * dialog and opens GifPreview if a path comes back. The constructor argument is the JPEG path
     * from SaveImage, used as the background image.
     */
    private class GifImageTask extends AsyncTask<String, Integer, String> {

        private String backgroundImage;
        private ProgressDialog dialog;

        public GifImageTask(String filename) {
            this.backgroundImage = filename;
        }

        /**
         * Extract from InputStreams outputted by data during processing
         *
         * @param is Stream of data being processed
         */
        private void convertStream(InputStream is) {
            // Reads the stream line by line to its end, passes each line to processDuration, and
            // logs all the collected text once at the end.
            StringBuilder process_data_info = new StringBuilder();
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(is));
                String line = null;
                // The loop only ends when the process closes its error output, so the process
                // never stalls on a full pipe while this task waits.
                while ((line = reader.readLine()) != null) {
                    process_data_info.append(line).append("\n");
                    processDuration(line);
                }
                if (reader != null)
                    reader.close();
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            Log.i("process_data_info >>>", process_data_info.toString());
        }

        /**
         * Finds each time= value in a line of tool output and turns it into a percentage of a
         * 15-second span. For time=00:00:07.50 the seconds are 0*3600 + 0*60 + 7.5 = 7.5, and 7.5
         * / 15 * 100 gives 50. Times past 15 seconds give more than 100, and a match that cannot
         * be parsed is caught and logged.
         */
        private void processDuration(String text) {
            try {
                Scanner sc = new Scanner(text);
                Pattern durationPattern = Pattern
                        .compile("(?<=time=)[\\d:.]*");

                String match;
                while ((match = sc.findWithinHorizon(durationPattern, 0)) != null) {
                    String[] matchSplit = match.split(":");
                    int progress = (int) (((Integer.parseInt(matchSplit[0])) * 3600 + (Integer.parseInt(matchSplit[1])) * 60 + (Double.parseDouble(matchSplit[2]))) / 15 * 100);

                    publishProgress(progress);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... params) {

            // Output path is extStorageDirectory, then the current epoch time in whole seconds,
            // then .gif.
            String gifRandomName = extStorageDirectory + (System.currentTimeMillis() / 1000) + ".gif";

            // The GIF is square at gifwidth. The frame input is a numbered-file pattern such as
            // gifFolder/three%d.png, which matches the three1 and three2 files copied by
            // saveImagesToSdcard for position 2.
            List<String> gifCmdList = imageToGif(gifwidth, gifwidth, gifFolder + "/" + frameName + "%" + "d.png", backgroundImage, gifRandomName);

            try {
                ProcessBuilder gifBuilder = new ProcessBuilder().command(gifCmdList);
                Process gifProcess = gifBuilder.start();
                // Error output is read to its end before waitFor; that output is what feeds the
                // progress parser.
                convertStream(gifProcess.getErrorStream());
                // Starts at 1 so that an interrupted wait still counts as a failure.
                int exitValue = 1;
                try {
                    exitValue = gifProcess.waitFor();
                    // The process is destroyed only after waitFor has returned.
                    gifProcess.destroy();
                } catch (InterruptedException e) {
                    Log.e(TAG, "Process interrupted!", e);
                    gifRandomName = null;
                } catch (Exception e) {

                }
                // A non-zero exit returns null, so onPostExecute shows no preview.
                onExit(exitValue);
                return exitValue == 0 ? gifRandomName : null;

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog closes whether or not the conversion succeeded.
            dialog.dismiss();
            // On success, the new GIF path goes to ScanFile.refreshGallery, and GifPreview is
            // started with that path in the gifFile extra.
            if (result != null) {
                File file = new File(result);
                ScanFile sf = new ScanFile();
                sf.refreshGallery(context, result, currentApiVersion);
                Intent previewIntent = new Intent(context, GifPreview.class);
                previewIntent.putExtra("gifFile", result);
                startActivity(previewIntent);
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Uses the activity stored in context. Back can cancel the dialog but a touch outside
            // cannot; cancelling only hides the dialog, because no cancel listener stops the task.
            dialog = new ProgressDialog(context);
            dialog.setTitle("Gif Conversion");
            dialog.setMessage("Rendering Gif file..");
            dialog.setIndeterminate(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    /**
     * pipe streams
     *
     * @param is InputStream
     * @param os OutputStream
     */
    private void pipeStreams(InputStream is, FileOutputStream os) {
        // Copies input to output in IO_BUFFER_SIZE chunks until read returns no bytes. An
        // IOException ends the copy silently, and closing both streams is left to the caller.
        final byte[] buffer = new byte[IO_BUFFER_SIZE];
        int read;
        try {
            while ((read = is.read(buffer)) > 0) {
                os.write(buffer, 0, read);
            }
        } catch (IOException e) {
        }
    }

    /**
     * Binds an app install ad to its inflated popup. The headline, body, call-to-action and icon
     * views are registered and filled, the media view is sized, and setNativeAd comes after every
     * asset view is registered.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                          NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));

        // Closing the ad empties the placeholder, hides the container, lifts the input block and
        // requests a fresh ad, which brings the popup button back once it loads.
        adView.findViewById(R.id.close_ad_popup).setOnClickListener(new View.OnClickListener() {
            public void onClick(View titleView) {
                frameLayout.removeAllViews();
                layoutContainer.setVisibility(View.GONE);
                IsNativeAdVisible = false;
                refreshAd();
            }
        });


        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        adView.getCallToActionView().setVisibility(View.VISIBLE);
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());

        // The media view spans the full display width and 1/2.5 of its height; a 1080x1920 display
        // gives 1080x768.
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl.width = display.getWidth();
        rl.height = (int) (display.getHeight() / 2.5F);
        MediaView mediaView = adView.findViewById(R.id.popup_appinstall_image);
        mediaView.setLayoutParams(rl);
        adView.setMediaView(mediaView);

        adView.setNativeAd(nativeAppInstallAd);
    }


    /**
     * Requests one native ad that may arrive as either an app install ad or a content ad.
     * Whichever loads sets isNativeInstall, stores the ad for the popup click handler, puts its
     * icon or logo on popUpImageView and shows the pulsing popup button. A failed load does
     * nothing, so the button keeps whatever state it had.
     */
    private void refreshAd() {
        AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), ADMOB_AD_UNIT_ID);

        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {


            public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                isNativeInstall = true;
                Bitmap bitmap = ((BitmapDrawable) appInstallAd.getIcon().getDrawable()).getBitmap();
                popUpImageView.setImageBitmap(bitmap);
                loadedInstallAd = appInstallAd;
                requestPopup.setVisibility(View.VISIBLE);
                requestPopup.setEnabled(true);
                requestPopup.startAnimation(animation);
            }
        });

        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            public void onContentAdLoaded(NativeContentAd contentAd) {
                isNativeInstall = false;
                Bitmap bitmap = null;
                try {
                    // Falls back to the ic_action_ads resource when the content ad has no logo,
                    // when the logo's drawable is null, or when reading it throws.
                    if (contentAd.getLogo() != null && contentAd.getLogo().getDrawable() != null) {
                        bitmap = ((BitmapDrawable) contentAd.getLogo().getDrawable()).getBitmap();
                    }
                    if (bitmap == null) {
                        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_ads);
                    }
                } catch (Exception e) {
                    if (bitmap == null) {
                        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_ads);
                    }
                }
                popUpImageView.setImageBitmap(bitmap);
                loadedContentAd = contentAd;
                requestPopup.setVisibility(View.VISIBLE);
                requestPopup.setEnabled(true);
                requestPopup.startAnimation(animation);
            }
        });

        // Video in native ads starts muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Frees the saved snapshot bitmap and the ownphoto drawing cache once SaveImage has written
     * them. When the bitmap is already null or recycled it does nothing, so a second call has no
     * effect.
     */
    private void sample() {
        if ((frame1shot_save != null) && (!frame1shot_save.isRecycled())) {
            frame1shot_save.recycle();
            frame1shot_save = null;
            ownphoto.clearDisappearingChildren();
            ownphoto.destroyDrawingCache();
            System.gc();
        }
    }

    /**
     * Copies each given drawable resource as a file into the hidden .flower/gif<framePosition>
     * folder on external storage, creating the folder if needed. framePosition must be set first
     * because it names the folder. Files with the same name are overwritten, and a failed copy is
     * logged while the loop moves on to the next resource.
     */
    private void saveImagesToSdcard(int[] imagesid) {
        gifFolder = new File(Environment.getExternalStorageDirectory() + "/.flower/" + "gif" + framePosition + "/");
        if (!gifFolder.exists())
            gifFolder.mkdirs();
        for (int i = 0; i < imagesid.length; i++) {
            // the string value of a drawable resource is its file path inside the package
            imageName = context.getResources().getString(imagesid[i]).replace("res/drawable/", "");
            externalStorageFile = new File(gifFolder, imageName);
            try (InputStream in = context.getResources().openRawResource(imagesid[i]);
                 FileOutputStream out = new FileOutputStream(externalStorageFile)) {
                pipeStreams(in, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds a content ad. The logo view is hidden when the ad has no logo, only the first of the
     * ad's images is shown, and the close button resets the screen the same way as in
     * populateAppInstallAdView.
     */
    private void showNativeContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView) {

        adView.setHeadlineView(adView.findViewById(R.id.contentAdsTitle));
        adView.setBodyView(adView.findViewById(R.id.contentAdsBody));
        adView.setImageView(adView.findViewById(R.id.contentAdsImage));
        adView.setCallToActionView(adView.findViewById(R.id.contentAction));
        adView.setLogoView(adView.findViewById(R.id.contentAdsLogo));

        adView.findViewById(R.id.close_ad_content).setOnClickListener(new View.OnClickListener() {
            public void onClick(View titleView) {
                frameLayout.removeAllViews();
                layoutContainer.setVisibility(View.GONE);
                IsNativeAdVisible = false;
                refreshAd();
            }
        });


        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        adView.getCallToActionView().setVisibility(View.VISIBLE);
        ((Button) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        NativeAd.Image logoImage = nativeContentAd.getLogo();
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }
        List<NativeAd.Image> images = nativeContentAd.getImages();
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Writes finalBitmap as sname.jpg at the given JPEG quality (0 to 100) into the Animated
     * Hoardingframes folder on external storage, creating the folder if needed. It returns the
     * full path, or null if the write fails. Along the way it sets extStorageDirectory and
     * shareImageFileName for GifImageTask and onBackPressed. It then frees the snapshot through
     * sample, so the caller must not use the bitmap afterwards.
     */
    public String SaveImage(String sname, int compress, Bitmap finalBitmap) {

        extStorageDirectory = Environment.getExternalStorageDirectory().toString() + "/Animated Hoardingframes" + "/";
        File myDir = new File(extStorageDirectory);
        myDir.mkdirs();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 5;
            shareImageFileName = extStorageDirectory + sname + ".jpg";
            imageFile = new File(extStorageDirectory, sname + ".jpg");
            FileOutputStream out = new FileOutputStream(imageFile);
            BufferedOutputStream bos = new BufferedOutputStream(out);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, compress, bos);

            bos.flush();
            bos.close();

            sample();

        } catch (IOException e) {
            return null;
        }

        // The path returned is the same string kept in shareImageFileName.
        return shareImageFileName;

    }

    /**
     * A result for request code 30 frees the snapshot bitmap through sample; every result is first
     * passed to the superclass.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 30) {
            sample();
        }
    }

    /**
     * Cleanup runs on every back press, including one that only closes an ad. It removes the
     * Animated Hoardingframes Pictures folder with its gallery entries, and deletes the last saved
     * snapshot through the media store, or directly below API 11.
     */
    public void onBackPressed() {
        final String path = Environment.getExternalStorageDirectory() + "/Animated Hoardingframes" + "/Animated Hoardingframes Pictures/";
        try {
            File dirs = new File(path);
            if (dirs.exists()) {
                DeleteRecursive(dirs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (shareImageFileName != null) {
            try {
                File file = new File(shareImageFileName);
                if (file.exists()) {
                    if (currentApiVersion >= Build.VERSION_CODES.HONEYCOMB)
                        deleteFileFromMediaStore(getApplicationContext().getContentResolver(), file);
                    else
                        file.delete();
                }
                // Below API 18, a media-mounted broadcast for the storage root is sent so that the
                // gallery rescans it.
                if (currentApiVersion < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory()));
                    sendBroadcast(mediaScanIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With an ad open, back only closes it and asks for a new one. Otherwise a loaded
        // interstitial is shown and the activity finishes as usual.
        if (layoutContainer.getVisibility() == View.VISIBLE) {
            refreshAd();
            frameLayout.removeAllViews();
            layoutContainer.setVisibility(View.GONE);
            IsNativeAdVisible = false;
        } else {
            if (interstitialBackPress.isLoaded()) {
                interstitialBackPress.show();
            }
            super.onBackPressed();
        }

    }

    /**
     * Sets up, in this order: the ads and popup, the GIF size, the galleries and adapters, the
     * input image, and finally the listeners. If the image fails to load, the activity finishes
     * before any listener is attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        this.currentApiVersion = android.os.Build.VERSION.SDK_INT;
        setContentView(R.layout.framehome);
        display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        display = getWindowManager().getDefaultDisplay();
        height = display.getHeight();
        width = display.getWidth();

        MobileAds.initialize(this, ADMOB_APP_ID);

        requestPopup = findViewById(R.id.popupButton);
        frameLayout = findViewById(R.id.popup_adplaceholder1);
        layoutContainer = findViewById(R.id.layoutContainer1);

        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
        popUpImageView = findViewById(R.id.popUpImageView);
        // The ad placeholder takes half the screen width and the full height. Its container stays
        // invisible until the popup button is tapped.
        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(width / 2, height));
        layoutContainer.setVisibility(View.INVISIBLE);
        // The infinite repeat keeps the popup button pulsing until it is tapped.
        animation.setRepeatCount(Animation.INFINITE);
        refreshAd();

        btnConvert = findViewById(R.id.btnConvert);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // The popup image is a square four fifths of the share icon's width, since width sets both
        // sides; a 100-pixel icon gives 80x80.
        params.width = bitmap.getWidth() - (bitmap.getWidth() / 5);
        params.height = bitmap.getWidth() - (bitmap.getWidth() / 5);

        popUpImageView.setLayoutParams(params);

        interstitialBackPress = new InterstitialAd(this);
        interstitialBackPress.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        AdRequest back = new AdRequest.Builder().build();
        interstitialBackPress.loadAd(back);


        rel = findViewById(R.id.home);
        ownphoto = findViewById(R.id.ownphoto);
        ViewGroup.LayoutParams params1 = ownphoto.getLayoutParams();

        // Picks the ownphoto square size and the GIF width from screen height: below 480 gives
        // 320, 480 to 720 gives 480, 721 to 999 gives 700, and 1000 or more gives 1000. At exactly
        // 1000 this block and the next both match, and the later one wins with 1000.
        if ((screenHeight > 720) && (screenHeight <= 1000)) {
            params1.height = 700;
            params1.width = 700;
            gifwidth = 700;

        }

        if ((screenHeight >= 1000)) {
            params1.height = 1000;
            params1.width = 1000;
            gifwidth = 1000;

        }
        if ((screenHeight < 480)) {
            params1.height = 320;
            params1.width = 320;
            gifwidth = 320;

        }
        if ((screenHeight >= 480) && (screenHeight <= 720)) {
            params1.height = 480;
            params1.width = 480;
            gifwidth = 480;

        }

        ownphoto.setLayoutParams(params1);

        frame1 = findViewById(R.id.Frame1);
        photo = findViewById(R.id.Framelayout2);
        frame = findViewById(R.id.ga);
        effects = findViewById(R.id.effect);


        // While an ad is open, touches on the frame area are consumed so nothing under it reacts.
        frame1.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (IsNativeAdVisible) {
                    return true;
                } else {

                    return false;
                }
            }
        });

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        ViewGroup.MarginLayoutParams effectsMargins = (ViewGroup.MarginLayoutParams) effects.getLayoutParams();
        // Both galleries are shifted left by half the screen width through a negative left margin.
        effectsMargins.setMargins((-displayMetrics.widthPixels / 2), effectsMargins.topMargin, effectsMargins.rightMargin,
                effectsMargins.bottomMargin);

        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        ViewGroup.MarginLayoutParams frameMargins = (ViewGroup.MarginLayoutParams) frame.getLayoutParams();
        frameMargins.setMargins((-displayMetrics.widthPixels / 2), frameMargins.topMargin, frameMargins.rightMargin,
                frameMargins.bottomMargin);


        btnFrames = findViewById(R.id.btnFrame);
        btnEffects = findViewById(R.id.btnEffects);
        btnConvert = findViewById(R.id.btnConvert);
        frame.setVisibility(View.GONE);

        effects.setVisibility(View.GONE);
        maxResolution = screenWidth - 20;

        rowItems = new ArrayList<RowItem>();
        for (int i = 0; i < image_effects.length; i++) {
            try {
                RowItem item = new RowItem(image_effects[i]);
                rowItems.add(item);
            } catch (ArrayIndexOutOfBoundsException ex) {
                ex.printStackTrace();
            }
        }
        frame.setAdapter(new ImageAdapter(this));
        // The CustomListViewAdapter set further down replaces this adapter on the effects gallery.
        effects.setAdapter(new effects(this));

        ImagePath = getIntent().getStringExtra("imagepath");
        try {
            // The path comes from the imagepath extra. A null path, an unreadable image or running
            // out of memory each shows a toast and finishes the activity, and the return stops the
            // rest of setup from running without a bitmap.
            resizeimage = getImageBitmap(ImagePath);
            if (resizeimage == null) {
                Toast.makeText(getApplicationContext(), "Image format not supported", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        } catch (OutOfMemoryError e) {
            Toast.makeText(getApplicationContext(), "Insufficient memory, please free some memory space", Toast.LENGTH_SHORT).show();
            finish();
            return;
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Image format not supported", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The first view shows the unedited photo; choosing an effect swaps this view out of
        // photo.
        view = new SandboxView(getApplicationContext(), resizeimage);
        photo.addView(view);


        photo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        btnFrames.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Opening the frame gallery closes the effects gallery, so at most one of the two
                // is visible.
                if (IsNativeAdVisible) return;
                effects.setVisibility(View.GONE);
                frame.setVisibility(View.VISIBLE);
                tap = false;

            }
        });

        frame.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (IsNativeAdVisible) return;
                try {
                    // framePosition is kept for Convert. The frame drawable becomes frame1's
                    // background, the gallery closes, and selectFrame unlocks Convert.
                    framePosition = position;
                    if (image != null)
                        if (!image.isRecycled()) {
                            image.recycle();
                            image = null;
                        }
                    frame1.refreshDrawableState();
                    frameBackground = getResources().getDrawable(frameArray[position]);
                    frame1.removeAllViews();
                    frame1.setBackgroundDrawable(frameBackground);
                    frame.setVisibility(View.GONE);
                    selectFrame = true;
                    frameBackground = null;
                    System.gc();
                } catch (OutOfMemoryError e) {
                    Toast.makeText(second.this, "Device out of Memory", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btnEffects.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (IsNativeAdVisible) return;
                frame.setVisibility(View.GONE);
                effects.setVisibility(View.VISIBLE);
            }

        });

        CustomListViewAdapter adapter = new CustomListViewAdapter(this, R.layout.list_item, rowItems);
        effects.setAdapter(adapter);

        effects.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (IsNativeAdVisible) return;
                // Every effect is computed from resizeimage, never from the previous effect's
                // output, so choosing one after another replaces the look instead of stacking it.
                // Case 0 shows resizeimage itself; cases 1 to 9 recycle the last effect bitmap
                // before making a new one.
                switch (position) {
                    case 0: {
                        photo.clearDisappearingChildren();
                        if (resizeimage != null) {
                            photo.removeView(view);
                            view = null;
                            System.gc();
                        }

                        currenteffect = 1;
                        view = new SandboxView(getApplicationContext(), resizeimage);
                        photo.addView(view);
                        effects.setVisibility(View.GONE);
                    }
                    break;
                    case 1: {
                        if ((ImageEffect_one != null) && (!resizeimage.isRecycled())) {
                            ImageEffect_one.recycle();
                            ImageEffect_one = null;
                            System.gc();
                        }
                        photo.removeAllViews();
                        currenteffect = 2;
                        ImageEffect_one = Effects.doGreyscale(resizeimage);
                        view = new SandboxView(getApplicationContext(), ImageEffect_one);
                        photo.addView(view);
                        effects.setVisibility(View.GONE);
                    }
                    break;
                    case 2: {
                        photo.clearDisappearingChildren();
                        if ((ImageEffect_one != null) && (!resizeimage.isRecycled())) {
                            ImageEffect_one.recycle();
                            ImageEffect_one = null;
                            System.gc();
                        }
                        currenteffect = 3;
                        photo.removeAllViews();
                        ImageEffect_one = Effects.doInvert(resizeimage);
                        view = new SandboxView(getApplicationContext(), ImageEffect_one);
                        photo.addView(view);
                        effects.setVisibility(View.GONE);
                    }
                    break;
                    case 3: {
                        if ((ImageEffect_one != null) && (!resizeimage.isRecycled())) {
                            ImageEffect_one.recycle();
                            ImageEffect_one = null;
                            System.gc();
                        }
                        currenteffect = 4;
                        photo.removeAllViews();
                        ImageEffect_one = Effects.dohuefilter(resizeimage);
                        view = new SandboxView(getApplicationContext(), ImageEffect_one);
                        photo.addView(view);
                        effects.setVisibility(View.GONE);
                    }
                    break;
                    case 4: {
                        if ((ImageEffect_one != null) && (!resizeimage.isRecycled())) {
                            ImageEffect_one.recycle();
                            ImageEffect_one = null;
                            System.gc();
                        }
                        currenteffect = 6;
                        photo.removeAllViews();
                        ImageEffect_one = Effects.dobrightness(resizeimage);
                        view = new SandboxView(getApplicationContext(), ImageEffect_one);
                        photo.addView(view);
                        effects.setVisibility(View.GONE);
                    }
                    break;
                    case 5: {
                        if ((ImageEffect_one != null) && (!resizeimage.isRecycled())) {
                            ImageEffect_one.recycle();
                            ImageEffect_one = null;
                            System.gc();
                        }
                        currenteffect = 7;
                        photo.removeAllViews();
                        ImageEffect_one = Effects.docontrast(resizeimage);
                        view = new SandboxView(getApplicationContext(), ImageEffect_one);
                        photo.addView(view);
                        effects.setVisibility(View.GONE);
                    }
                    break;
                    case 6: {
                        if ((ImageEffect_one != null) && (!resizeimage.isRecycled())) {
                            ImageEffect_one.recycle();
                            ImageEffect_one = null;
                            System.gc();
                        }
                        currenteffect = 8;
                        photo.removeAllViews();
                        ImageEffect_one = Effects.dotint(resizeimage, 60);
                        view = new SandboxView(getApplicationContext(), ImageEffect_one);
                        photo.addView(view);
                        effects.setVisibility(View.GONE);
                    }
                    break;
                    case 7: {
                        if ((ImageEffect_one != null) && (!resizeimage.isRecycled())) {
                            ImageEffect_one.recycle();
                            ImageEffect_one = null;
                            System.gc();
                        }
                        currenteffect = 9;
                        photo.removeAllViews();
                        ImageEffect_one = Effects.doblurimage(resizeimage, 10);
                        view = new SandboxView(getApplicationContext(), ImageEffect_one);
                        photo.addView(view);
                        effects.setVisibility(View.GONE);
                    }
                    break;
                    case 8: {
                        if ((ImageEffect_one != null) && (!resizeimage.isRecycled())) {
                            ImageEffect_one.recycle();
                            ImageEffect_one = null;
                            System.gc();
                        }
                        currenteffect = 5;
                        photo.removeAllViews();
                        ImageEffect_one = Effects.dosaturation(resizeimage);
                        view = new SandboxView(getApplicationContext(), ImageEffect_one);
                        photo.addView(view);
                        effects.setVisibility(View.GONE);
                    }
                    break;
                    case 9: {
                        if ((ImageEffect_one != null) && (!resizeimage.isRecycled())) {
                            ImageEffect_one.recycle();
                            ImageEffect_one = null;
                            System.gc();
                        }
                        currenteffect = 10;
                        photo.removeAllViews();
                        ImageEffect_one = Effects.docolordepth(resizeimage, 60);
                        view = new SandboxView(getApplicationContext(), ImageEffect_one);
                        photo.addView(view);
                        effects.setVisibility(View.GONE);
                    }
                    break;
                }

            }
        });

        // Opens the loaded ad: stops the pulse, hides the button and blocks editing input. It then
        // inflates the layout for whichever ad kind refreshAd stored last, replacing anything
        // already in the placeholder.
        requestPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animation.cancel();
                animation.reset();
                requestPopup.setVisibility(View.GONE);
                requestPopup.setEnabled(false);
                IsNativeAdVisible = true;
                layoutContainer.setVisibility(View.VISIBLE);
                NativeAdView adView = null;
                if (isNativeInstall) {
                    NativeAppInstallAdView installAdView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.ad_app_install_popup, null);
                    adView = installAdView;
                    populateAppInstallAdView(loadedInstallAd, installAdView);
                } else {
                    NativeContentAdView contentAdView = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.native_content_ads, null);
                    adView = contentAdView;
                    showNativeContentAd(loadedContentAd, contentAdView);
                }
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });


        btnConvert.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                // isClicked is set before the ad check, so even a click ignored because an ad is
                // open starts the one-second lockout.
                if (isClicked) {
                    return;
                }
                isClicked = true;
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isClicked = false;
                    }
                }, 1000);
                if (IsNativeAdVisible) return;
                // Without a chosen frame only a dialog is shown, and nothing is written.
                if (!selectFrame) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("Please select a frame")
                            .setCancelable(false)
                            .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    try {

                        // Positions 0 to 13 each set frameName and copy the matching PNG pair. For
                        // example, position 2 gives frameName "three" and the files three1 and
                        // three2 in the gif2 folder.
                        if (framePosition == 0) {
                            frameName = "one";
                            saveImagesToSdcard(one);
                        }
                        if (framePosition == 1) {
                            frameName = "second";
                            saveImagesToSdcard(two);
                        }
                        if (framePosition == 2) {
                            frameName = "three";
                            saveImagesToSdcard(three);
                        }
                        if (framePosition == 3) {
                            frameName = "four";
                            saveImagesToSdcard(four);
                        }
                        if (framePosition == 4) {
                            frameName = "five";
                            saveImagesToSdcard(five);
                        }
                        if (framePosition == 5) {
                            frameName = "six";
                            saveImagesToSdcard(six);
                        }
                        if (framePosition == 6) {
                            frameName = "seven";
                            saveImagesToSdcard(seven);
                        }
                        if (framePosition == 7) {
                            frameName = "eight";
                            saveImagesToSdcard(eight);
                        }
                        if (framePosition == 8) {
                            frameName = "nine";
                            saveImagesToSdcard(nine);
                        }
                        if (framePosition == 9) {
                            frameName = "ten";
                            saveImagesToSdcard(ten);
                        }
                        if (framePosition == 10) {
                            frameName = "eleven";
                            saveImagesToSdcard(eleven);
                        }
                        if (framePosition == 11) {
                            frameName = "twelve";
                            saveImagesToSdcard(twelve);
                        }
                        if (framePosition == 12) {
                            frameName = "thirteen";
                            saveImagesToSdcard(thirteen);
                        }
                        if (framePosition == 13) {
                            frameName = "fourteen";
                            saveImagesToSdcard(fourteen);
                        }
                        // The snapshot is the drawing cache of ownphoto, which holds the frame and
                        // the edited photo. It is saved at JPEG quality 100 under a random UUID
                        // name, and that path becomes the GIF's background image.
                        snapshotView = rel.findViewById(R.id.ownphoto);
                        snapshotView.setDrawingCacheEnabled(true);
                        frame1shot_save = snapshotView.getDrawingCache();
                        snapshotName = UUID.randomUUID().toString();
                        String imageToGifPath = SaveImage(snapshotName, 100, frame1shot_save);
                        GifImageTask gifImageTask = new GifImageTask(imageToGifPath);
                        // The conversion runs off the main thread, so the click handler returns at
                        // once.
                        gifImageTask.execute();
                        return;

                    } catch (java.lang.OutOfMemoryError e) {
                        Toast.makeText(second.this, "Device out of Memory", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(second.this, e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * effects adapter
     */
    class effects extends BaseAdapter {
        int imageBackground;
        private Context context;

        public effects(Context context) {
            this.context = context;
            TypedArray a = obtainStyledAttributes(R.styleable.GalleryTheme);
            // The background resource comes from the first GalleryTheme attribute, with 2 as the
            // default when it is unset.
            imageBackground = a.getResourceId(0, 2);
            a.recycle();
        }

        public int getCount() {
            return image_effects.length;
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(image_effects[position]);
            imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT));
            imageView.setBackgroundResource(imageBackground);
            return imageView;
        }

    }

    /**
     * frames adapter
     */
    class ImageAdapter extends BaseAdapter {
        int imageBackground;
        private Context context;

        public ImageAdapter(Context context) {
            this.context = context;
            TypedArray a = context.obtainStyledAttributes(R.styleable.GalleryTheme);
            imageBackground = a.getResourceId(0, 0);
            a.recycle();
        }

        public int getCount() {
            return pics.length;
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(pics[position]);

            imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT));
            imageView.setBackgroundResource(imageBackground);
            return imageView;
        }

    }

}
