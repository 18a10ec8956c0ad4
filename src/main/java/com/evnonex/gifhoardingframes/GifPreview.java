package com.evnonex.gifhoardingframes;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import java.io.File;

/**
 * Plays the converted GIF, whose path comes in the "gifFile" extra; a WebView animates GIFs on
 * every API level.
 */
public class GifPreview extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gif_preview);
        String path = getIntent().getStringExtra("gifFile");
        WebView webView = findViewById(R.id.gifView);
        // The "gifFile" extra is required: without it new File receives null and throws
        // NullPointerException.
        webView.loadUrl(Uri.fromFile(new File(path)).toString());
    }
}
