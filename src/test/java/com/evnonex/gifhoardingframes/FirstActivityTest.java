/*
 * Drives the start screen under Robolectric. Each test resets the static recreation flag, launches
 * the activity and idles the main looper, then taps buttons, presses back or delivers activity
 * results, and checks the intents, toasts, dialogs and view state that follow. The offline case
 * marks the default network inactive through the shadow ConnectivityManager before launch. The
 * gallery and camera tests write a small JPEG with SecondTest.writeJpeg and check that the editor
 * activity receives a path that decodes to a 40-pixel-wide image. The ad layouts are inflated on
 * their own to check the view types in them.
 */
package com.evnonex.gifhoardingframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    @Before
    public void freshStart() throws Exception {
        // The flag is static; each test starts the app as a first launch.
        Field recreated = FirstActivity.class.getDeclaredField("IsActivityRecreated");
        recreated.setAccessible(true);
        recreated.set(null, false);
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible; idling the
     * main looper then runs whatever was posted during those steps, so views and results are in
     * place before any assertion.
     */
    private static ActivityController<FirstActivity> launch() {
        ActivityController<FirstActivity> controller = Robolectric.buildActivity(FirstActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * The offline test calls this before launch(), because the banner's visibility is checked
     * right after the activity starts.
     */
    private static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setDefaultNetworkActive(false);
    }

    /**
     * Checks four things: the four buttons are shown with non-empty text, the loading overlay was
     * sized to the display height and then hidden, the banner loaded startAdUrl, and the banner's
     * width is 66% of the display height.
     */
    @Test
    public void startShowsTheButtonsLoadsTheBannerAndHidesTheLoadingOverlayWhenNoAdFills() {
        FirstActivity activity = launch().get();
        for (int id : new int[]{R.id.btnCamera, R.id.btnGallery, R.id.btnFree, R.id.btnMore}) {
            Button button = (Button) activity.findViewById(id);
            assertTrue(button.isShown());
            assertFalse(button.getText().toString().isEmpty());
        }
        View overlay = activity.findViewById(R.id.ad_loading_layout);
        int screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        assertEquals("the overlay was set up over the screen", screenHeight, overlay.getLayoutParams().height);
        assertEquals("the stand-in's no-fill hid it", View.GONE, overlay.getVisibility());
        WebView banner = (WebView) activity.findViewById(R.id.webView);
        assertEquals(activity.startAdUrl, shadowOf(banner).getLastLoadedUrl());
        // Multiplying before dividing keeps precision in integer math; a 480-pixel height gives
        // 480 * 66 / 100 = 31680 / 100 = 316.
        assertEquals(screenHeight * 66 / 100, banner.getLayoutParams().width);
    }

    /**
     * getNextStartedActivity removes each intent it returns, so every call sees only the intent
     * started by the action just before it.
     */
    @Test
    public void freeAndMoreOpenTheirMarketUrlsWhenConnected() {
        FirstActivity activity = launch().get();
        activity.findViewById(R.id.btnFree).performClick();
        Intent free = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, free.getAction());
        assertEquals("market://search?q=pub:SAMPLE STUDIO", free.getDataString());
        activity.findViewById(R.id.btnMore).performClick();
        assertEquals("market://search?q=pub:Sample+Developer", shadowOf(activity).getNextStartedActivity().getDataString());
        WebView banner = (WebView) activity.findViewById(R.id.webView);
        // Calls the banner's WebViewClient directly, as if a page inside the banner navigated to a
        // market link. The activity is expected to start a view intent for that same URL.
        shadowOf(banner).getWebViewClient().shouldOverrideUrlLoading(banner, "market://details?id=com.example.app");
        assertEquals("market://details?id=com.example.app", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void offlineTheBannerIsHiddenAndTheButtonsToast() {
        // With no active network at start, the Free click starts nothing and shows the connection
        // toast instead.
        goOffline();
        FirstActivity activity = launch().get();
        assertEquals(View.GONE, activity.findViewById(R.id.webView).getVisibility());
        activity.findViewById(R.id.btnFree).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please Check Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    /**
     * onKeyDown is called directly rather than dispatched. The latest dialog is returned, which is
     * null when the back press showed none.
     */
    private static Dialog pressBack(FirstActivity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void backOpensTheExitDialogWhoseNoFinishes() {
        FirstActivity activity = launch().get();
        Dialog dialog = pressBack(activity);
        assertTrue(dialog.isShowing());
        // The No button finishes the activity without starting any other activity.
        dialog.findViewById(R.id.btnNo).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void exitDialogYesOpensMoreAppsAndFinishes() {
        FirstActivity activity = launch().get();
        pressBack(activity).findViewById(R.id.btnYes).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("market://search?q=pub:SAMPLE STUDIO", more.getDataString());
        assertTrue(activity.isFinishing());
    }

    /**
     * Runs on the loading overlay and then on the popup container. Making one visible and pressing
     * back must hide it, show no exit dialog and leave the activity running; the assertNull holds
     * because no dialog was shown earlier in this test.
     */
    @Test
    public void backWhileTheLoadingOverlayOrThePopupAdShowsOnlyClosesIt() {
        FirstActivity activity = launch().get();
        for (int id : new int[]{R.id.ad_loading_layout, R.id.layoutContainer}) {
            View shown = activity.findViewById(id);
            shown.setVisibility(View.VISIBLE);
            assertNull(pressBack(activity));
            assertEquals(View.GONE, shown.getVisibility());
        }
        assertFalse(activity.isFinishing());
    }

    /**
     * Each layout is inflated without a parent. The checks confirm that its root and the ids
     * looked up inside it have the view types named here.
     */
    @Test
    public void theAdLayoutsInflateWithTheViewsTheAdCodeBinds() {
        FirstActivity activity = launch().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        View install = inflater.inflate(R.layout.ad_app_install_popup, null);
        assertTrue(install instanceof NativeAppInstallAdView);
        assertTrue(install.findViewById(R.id.popup_appinstall_image) instanceof MediaView);
        assertTrue(install.findViewById(R.id.popup_appinstall_call_to_action) instanceof Button);
        View content = inflater.inflate(R.layout.native_content_ads, null);
        assertTrue(content instanceof NativeContentAdView);
        assertTrue(content.findViewById(R.id.contentAdsLogo) instanceof ImageView);
        assertTrue(inflater.inflate(R.layout.ad_app_install_popup_dialog, null).findViewById(R.id.popup_appinstall_app_icon_dialog) instanceof ImageView);
        assertTrue(inflater.inflate(R.layout.native_content_ads_dialog, null).findViewById(R.id.contentAction_dialog) instanceof Button);
    }

    /**
     * The editor is identified by its class name and gets its image through the imagepath extra.
     * When expectedPath is null, only the decoded width is checked, because the gallery test
     * cannot predict the path.
     */
    private static void assertEditorOpened(Activity activity, String expectedPath) {
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(second.class.getName(), editor.getComponent().getClassName());
        String path = editor.getStringExtra("imagepath");
        if (expectedPath != null) {
            assertEquals(expectedPath, path);
        }
        // Decoding the file proves that the path points at a readable image 40 pixels wide, the
        // width both tests write.
        assertEquals(40, BitmapFactory.decodeFile(path).getWidth());
    }

    @Test
    public void galleryPicksAnImageAndOpensTheEditor() throws Exception {
        FirstActivity activity = launch().get();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.btnGallery).performClick();
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(3111, picker.requestCode);
        assertEquals("image/*", picker.intent.getType());
        activity.findViewById(R.id.btnGallery).performClick();
        assertNull("a second tap within a second is ignored", shadow.getNextStartedActivityForResult());
        // Clearing the queue makes the editor intent checked later the first one started after the
        // result.
        shadow.clearNextStartedActivities();

        // Inserting a MediaStore row and writing the JPEG through its content URI means the result
        // carries a content URI, as a gallery pick would.
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.jpg");
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri picked = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        try (OutputStream out = activity.getContentResolver().openOutputStream(picked)) {
            Files.copy(new File(SecondTest.writeJpeg(activity.getCacheDir(), 40, 30, 0)).toPath(), out);
        }
        // Delivers RESULT_OK with the picked URI as if the picker returned. The editor must then
        // start, and the dialog shown meanwhile must be closed.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEditorOpened(activity, null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cameraPhotoReachesTheEditorAlsoAfterRecreation() throws Exception {
        ActivityController<FirstActivity> controller = launch();
        FirstActivity activity = controller.get();
        activity.findViewById(R.id.btnCamera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(4222, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(activity).clearNextStartedActivities();
        // The camera intent's EXTRA_OUTPUT URI is where the photo goes, so the test writes the
        // JPEG there itself.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            Files.copy(new File(SecondTest.writeJpeg(activity.getCacheDir(), 40, 30, 0)).toPath(), out);
        }
        // The photo is expected in the app's external Pictures directory, under the URI's last
        // path segment.
        File photo = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());

        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEditorOpened(activity, photo.getPath());

        // Saving state and building a fresh activity from that bundle imitates recreation while
        // the camera is open. Calling onActivityResult on the new instance checks that it still
        // knows the photo path.
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        FirstActivity recreated = Robolectric.buildActivity(FirstActivity.class).setup(state).get();
        recreated.onActivityResult(4222, Activity.RESULT_OK, null);
        assertEditorOpened(recreated, photo.getPath());
    }

    @Test
    public void pickerErrorsCloseTheProgressDialogAndToast() {
        FirstActivity activity = launch().get();
        activity.findViewById(R.id.btnGallery).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).clearNextStartedActivities();
        // RESULT_OK with null data covers a picker that returns nothing. The test expects a toast,
        // a closed dialog and no editor.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, null);
        assertEquals("No image was picked", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // onImagesChosen is called directly with an empty list to reach the second error toast.
        activity.onImagesChosen(new ArrayList<>());
        assertEquals("image format not supported", ShadowToast.getTextOfLatestToast());
    }
}
