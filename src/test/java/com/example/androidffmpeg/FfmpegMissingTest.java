/*
 * Covers what happens when the ffmpeg loader finds no binary. Starting FfmpegAndroid must leave an
 * alert dialog showing, and clicking the first Button in that dialog's view tree must finish the
 * activity. button() searches depth-first and returns null when the tree holds no Button, so
 * performClick would then throw.
 */
package com.example.androidffmpeg;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Run by the pom's ffmpeg-missing execution, whose PATH holds no ffmpeg. */
@RunWith(RobolectricTestRunner.class)
public class FfmpegMissingTest {

    @Test
    public void withoutFfmpegTheAlertShowsAndItsButtonFinishes() {
        FfmpegAndroid activity = Robolectric.buildActivity(FfmpegAndroid.class).setup().get();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        button(alert.getWindow().getDecorView()).performClick();
        assertTrue(activity.isFinishing());
    }

    private static Button button(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        // The instanceof test in the loop condition also guards the cast, so a plain view never
        // enters the loop and falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
