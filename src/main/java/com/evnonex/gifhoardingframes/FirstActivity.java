/*
 * Runs the start screen of an image app. The camera and gallery buttons hand off to picker
 * objects, and when images come back through onImagesChosen the first path is sent to the second
 * screen, after which a loaded interstitial is shown. Around that flow the activity keeps several
 * ads in shared fields: a full-screen interstitial shown while a loading overlay covers the screen
 * at first launch, a native ad opened from a pulsing popup button, and a second native ad kept for
 * the exit dialog. The IsNativeAdVisible flag and the overlay's visibility gate the button
 * handlers, and the static IsActivityRecreated stops the loading ad from being set up again once
 * it has loaded, failed or closed.
 */
package com.evnonex.gifhoardingframes;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.kbeanie.multipicker.api.a.b;
import com.kbeanie.multipicker.api.a_2;
import com.kbeanie.multipicker.api.c;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.List;

/**
 * Serves as the click listener for the Free and More buttons, and is handed to both picker objects
 * as this.
 */
public class FirstActivity extends Activity implements View.OnClickListener,b{
	
	/**
	 * Created in onCreate and used by the gallery button; onActivityResult rebuilds it only if the
	 * field is null.
	 */
	private c imagePicker;
    /**
     * Created fresh on each camera press by cameraPicker, so a new activity instance returning
     * from the camera finds it null and rebuilds it in onActivityResult.
     */
    private a_2 cameraimagePicker;
	/**
	 * Set from the camera picker in cameraPicker, saved under "picker_path" in onSaveInstanceState
	 * and restored in onRestoreInstanceState, so a rebuilt camera picker can be given the same
	 * value.
	 */
	String outputPath;
	/**
	 * Replaced by a new ProgressDialog on each successful activity result and closed through
	 * dismissDialog.
	 */
	ProgressDialog dialog;
	
	String startAdUrl="https://www.badge-ads.example/BadgeAd/Android/startad.php?id=com.evnonex.gifhoardingframes";
	/**
	 * Debounce flag for the gallery button: set on a press and cleared by a delayed task one
	 * second later.
	 */
	private boolean isClicked = false;
	/**
	 * True while the popup native ad is open; while set, the Free, More, camera and gallery
	 * handlers return early and the banner web view consumes touches.
	 */
	private boolean IsNativeAdVisible=false;

	/**
	 * Record which kind of native ad arrived last for the popup and for the exit dialog, which
	 * decides the layout to inflate and the method that fills it.
	 */
	boolean isNativeInstall,isNativeInstall_dialog;
	private LinearLayout requestPopup;
	LinearLayout layoutContainer;
	Animation animation;
	FrameLayout frameLayout;
	ImageView popUpImageView;
	/**
	 * Last ads delivered by refreshAd and refreshAd_dialog; only one of each pair is read, chosen
	 * by the matching isNativeInstall flag.
	 */
	private NativeAppInstallAd loadedInstallAd,loadedInstallAd_dialog;
	private NativeContentAd loadedContentAd,loadedContentAd_dialog;
	
	
	
	Context context;
	
	private static final String ADMOB_APP_ID =  "YOUR_ADMOB_APP_ID";
    private static String LOADING_FULLSCREEN_AD_ID = "YOUR_LOADING_FULLSCREEN_AD_UNIT_ID";
    private static final String ADMOB_AD_UNIT_ID = "YOUR_NATIVE_AD_UNIT_ID";
	
	InterstitialAd mInterstitialAd;
	private InterstitialAd mInterstitialAdloading;
    private AdRequest adRequest;
   
    private RelativeLayout adLoadingLayout;
    
    /**
     * Static, so it outlives this activity instance while the process lives; once the loading ad
     * has loaded, failed or closed it is true and onCreate skips setUpLoadingTimeAd. Both exit
     * dialog buttons set it back to false before finishing.
     */
    private static boolean IsActivityRecreated;
    /**
     * Set in onRestart when the loading interstitial is loaded, so onResume shows it; cleared when
     * that ad closes or fails.
     */
    private boolean IsAdPaused;
    
    
    
	public String selectedImagePath;
	/**
	 * Screen size in pixels, read in onCreate and used for the banner width, the popup frame size
	 * and the loading overlay height.
	 */
	int height;
	int width;
	int currentApiVersion;
	
	
	Button camera, gallery;
	// Free, More Apps Buttons are declared
	Button btnFree, btnMore;
	/**
	 * Kept so populateAppInstallAdView can size the media view from the screen later.
	 */
	Display display;
	
	/**
	 * opens the next screen with the chosen image and shows the interstitial if it is loaded
	 */
	private void ShowAd(String path) {

		// Closes the progress dialog opened in onActivityResult before leaving this screen.
		dismissDialog();
		Intent intent = new Intent(FirstActivity.this, second.class);
		
		intent.putExtra("imagepath", path);
		
		startActivity(intent);
		
		// Checked only after the next screen has been requested; if the interstitial has not
		// finished loading, the user simply goes on without it.
		if(mInterstitialAd.isLoaded())
		 mInterstitialAd.show();
		
	}
	
	
	/**
	 * Opens the input app with the given url
	 *
	 * @param url
	 */
	private void actionView(String url) {

		// Offline, no intent is fired and a toast is shown instead; a failure to start the intent,
		// for example when no installed app handles the URL, is swallowed.
		if (isConnectedToInternet()) {
			try {
				Intent inToGooglePlay = new Intent(Intent.ACTION_VIEW);
				inToGooglePlay.setData(Uri.parse(url));
				startActivity(inToGooglePlay);
			} catch (Exception e) {

			}
		} else {
			Toast.makeText(getApplicationContext(), "Please Check Internet Connection..", Toast.LENGTH_SHORT).show();
		}
	}

	
	
	/**
	 * Builds a new camera picker for each press, passing this activity in, and keeps the value
	 * from its last call in outputPath for onActivityResult and the saved state.
	 */
	private void cameraPicker() {
        cameraimagePicker = new a_2(this);
        cameraimagePicker.c(true);
        cameraimagePicker.a(200);
        cameraimagePicker.a(this);
        cameraimagePicker.b(true);
        cameraimagePicker.a(true);
        outputPath = cameraimagePicker.a();
    }
	/**
	 * when getting the images from the gallery or the camera
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results do nothing: no progress dialog is shown and neither picker
		// is called.
		if (resultCode == RESULT_OK) {
			// This dialog is closed only through dismissDialog, which ShowAd, onError and the
			// failure branch of onImagesChosen call.
			showDialog();
			// gallery picker request
			if (requestCode == 3111) {
                // Normally already set in onCreate; if not, it is rebuilt with this activity
                // passed in before the result is handed over.
                if (imagePicker == null) {
                    imagePicker = new c(this);
                    imagePicker.a(this);
                }
                imagePicker.a(data);
			// camera picker request
			}else if (requestCode == 4222) {
                // A new activity instance has never run cameraPicker, so the picker is rebuilt
                // here and given the outputPath restored from the saved state.
                if (cameraimagePicker == null) {
                    cameraimagePicker = new a_2(this);
                    cameraimagePicker.a(this);
                    cameraimagePicker.a(outputPath);
                }
                cameraimagePicker.a(data);
            }
		} 
	}


	/**
	 * Click Events of the View which has Listener Implemented
	 */
	@Override
	public void onClick(View view) {

		// return if there is a ad showing on the view
		if (IsNativeAdVisible) {
			return;
		}

		// While the loading overlay is showing, Free and More presses are ignored as well.
		if (adLoadingLayout.getVisibility() == View.VISIBLE) {
			return;
		}

		int viewId = view.getId();
		String url;
		// Both buttons open store search pages through actionView, which checks connectivity
		// first.
		switch (viewId) {

		// More Apps button is clicked
		case R.id.btnMore:
			url = "market://search?q=pub:Sample+Developer";
			actionView(url);
			break;

		// Free button is clicked
		case R.id.btnFree:

			url = "market://search?q=pub:SAMPLE STUDIO";
			actionView(url);
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);

		// initialize the utility variable
		display = getWindowManager().getDefaultDisplay();
		
		// height and width of the screen is calculated here
		height=display.getHeight();
		width=display.getWidth();
		   
		// Kept for building the exit dialog later.
		context=this; // this refers to the first activity

		// Looked up before setUpLoadingTimeAd, which shows it and stretches it to the screen
		// height.
		adLoadingLayout = findViewById(R.id.ad_loading_layout);
		
		// the loading-time ad is set up only when the activity is not recreated
        if (!IsActivityRecreated) {

            setUpLoadingTimeAd();
        }
        
        
		// initialize the Image picker object
		imagePicker = new c(this);
		imagePicker.a(this);

		// get the current apiversion
		currentApiVersion = Build.VERSION.SDK_INT;
		// Any exception while setting up the banner web view is swallowed, so the rest of onCreate
		// still runs.
		try{  
			WebView wv=findViewById(R.id.webView);
			 if(isConnectedToInternet()){
				 ViewGroup.LayoutParams LP=wv.getLayoutParams();
				// The width is 66% of the screen height in integer math: a 1920-pixel-high screen
				// gives 1920*66/100 = 1267 pixels.
				LP.width=height*66/100;
				wv.setLayoutParams(LP);
				wv.getSettings().setJavaScriptEnabled(true);
				wv.getSettings().setLoadWithOverviewMode(true);
				wv.getSettings().setUseWideViewPort(true);
				wv.loadUrl(startAdUrl);	
				wv.setBackgroundColor(android.graphics.Color.TRANSPARENT);
				wv.setWebViewClient(new WebViewClient() {
				public boolean shouldOverrideUrlLoading(WebView view, String url)
				    {
				        // Any link tapped in the banner page reloads the page and is opened as a
				        // store details link; a url without the prefix keeps its whole text as
				        // appId. Returning true keeps the web view on the reloaded banner.
				        String appId=url.replace("market://details?id=","");
				        wv.loadUrl(startAdUrl);
				        actionView("market://details?id="+appId);
				        return true;
				    }
				});
  
				 // While the popup ad is open, touches are consumed so the banner cannot be used;
				 // otherwise returning false lets the web view handle them.
				 wv.setOnTouchListener(new View.OnTouchListener() {
					    @Override
					    public boolean onTouch(View v, MotionEvent event) {
					    	
					    	if (IsNativeAdVisible) {
								return true;
							}
					    	return false;
					    }
					});
			 } else { 
			// Offline, the banner is hidden instead of loading.
			wv.setVisibility(View.GONE);
			 }      
		} catch (Exception e) {
		}
			    
		// check if the activity is a root task 
		if (!isTaskRoot()) {
			// Finishing here skips all the setup below, including the interstitial, the button
			// listeners and the popup ad.
			finish();
			return;
		}

		// creating a new Interstitial Ad Object
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial(); // when the current ad is closed the
											// next ad is requested and loaded to
											// the Interstitial ad object
			}
		});

		// interstitial ad is requested and loaded
		requestNewInterstitial();

		// Starts loading the exit-dialog ad early, so adloaded may already be set when back is
		// pressed.
		refreshAd_dialog();
		
		// initialize buttons with default view id's
		camera = findViewById(R.id.btnCamera);
		// Unlike the gallery button, this one has no one-second debounce; each press builds a new
		// picker.
		camera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// return if any ad is displayed
				if (IsNativeAdVisible) {
					return;
				}

				// take a picture with the camera
                cameraPicker();
		        
			}
		});

		gallery = findViewById(R.id.btnGallery);
		gallery.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				if (isClicked) {
					return;
				}
				// The flag is set before the popup check, so a press made while the ad is open
				// still blocks gallery presses for the next second.
				isClicked= true;

				 // allow the next click after one second
				view.postDelayed(new Runnable() {
				    @Override
				    public void run() {
				    	
				    	isClicked = false;  
				    }
				}, 1000);

				// return if any ad is displayed
				if (IsNativeAdVisible) {
					return;
				}

				// show images from gallery
                imagePicker.a();
		       	
			}
		});

		// initialize Button with Default id's
		btnFree = findViewById(R.id.btnFree);
		btnMore = findViewById(R.id.btnMore);

		// set Click listeners for the Button Object
		btnFree.setOnClickListener(this);
		btnMore.setOnClickListener(this);
		

		MobileAds.initialize(FirstActivity.this, ADMOB_APP_ID);

		requestPopup = findViewById(R.id.popupButton);
		frameLayout = findViewById(R.id.popup_adplaceholder);
		layoutContainer = findViewById(R.id.layoutContainer);
		
		// Set to repeat forever below and started on the popup button each time refreshAd delivers
		// an ad.
		animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
		
		popUpImageView = findViewById(R.id.popUpImageView);
		
		// the popup icon is sized from the width of the free image
		Bitmap bmp=BitmapFactory.decodeResource(getResources(), R.drawable.free);
		LinearLayout.LayoutParams PP=new LinearLayout.LayoutParams
      		  (ViewGroup.LayoutParams.WRAP_CONTENT,  
      		   ViewGroup.LayoutParams.WRAP_CONTENT);
		// Both sides use the bitmap's width, giving a square: a 100-pixel-wide image yields 90 by
		// 90.
		PP.width=(int) (bmp.getWidth()*0.9);
		PP.height=(int) (bmp.getWidth()*0.9);
		popUpImageView.setLayoutParams(PP);
            
		// The ad frame takes half the screen width and the full height, for example 540 by 1920 on
		// a 1080 by 1920 screen.
		frameLayout.setLayoutParams(new LinearLayout.LayoutParams  (width/2,  height));	
		// The container stays hidden until the popup button is tapped.
		layoutContainer.setVisibility(View.INVISIBLE);
		animation.setRepeatCount(Animation.INFINITE);
		// Requests the first popup ad; the button becomes visible only once one arrives.
		refreshAd();
		
		requestPopup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Stopping the animation and disabling the button keeps the popup from being
				// opened twice; IsNativeAdVisible then blocks the other buttons.
				requestPopup.clearAnimation(); 
				animation.cancel();
				animation.reset();
				requestPopup.setVisibility(View.GONE);
				requestPopup.setEnabled(false);
				IsNativeAdVisible = true;
				layoutContainer.setVisibility(View.VISIBLE);
				
				if (layoutContainer.getVisibility() == View.VISIBLE) {

					NativeAdView adView;
					// The ad view is inflated fresh on every open and replaces whatever the frame
					// held, filled from the ad that matches isNativeInstall.
					if (isNativeInstall) {
						adView = (NativeAppInstallAdView) getLayoutInflater()
								.inflate(R.layout.ad_app_install_popup, null);

						populateAppInstallAdView(loadedInstallAd, (NativeAppInstallAdView) adView);
						
					} else {
						adView = (NativeContentAdView) getLayoutInflater()
								.inflate(R.layout.native_content_ads, null);

						showNativeContentAd(loadedContentAd,
								(NativeContentAdView) adView);
					}

					frameLayout.removeAllViews();
					frameLayout.addView(adView);
					
				}

			}
		});
		
	}
	

	/**
	 * called when operation is failed in getting image from library
	 */
	@Override
	public void onError(String error) {
		// Closes the progress dialog opened in onActivityResult, then shows the message as given.
		dismissDialog();
		Toast.makeText(this, error, Toast.LENGTH_LONG).show();
		
	}

	/**
	 * when images are selected from the gallery or the camera
	 */
	@Override
	public void onImagesChosen(List<ChosenImage> images) {
		
		
		try {  
			 // Only the first chosen image is used; an empty list throws here and lands in the
			 // catch, as does any other failure, including one from ShowAd.
			 ChosenImage image = images.get(0);
	
             selectedImagePath = image.d();
			
			ShowAd(selectedImagePath);
			
		} catch (Exception e) {
			dismissDialog();
			Toast.makeText(FirstActivity.this, "image format not supported",
					Toast.LENGTH_LONG).show();
		}
		
	}

	// On click of back pressing

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press event is handled; repeats and other keys return false.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			// With the popup ad open, back closes it and requests a fresh popup ad, and returns
			// without the superclass handler, so the activity stays open.
			if (layoutContainer.getVisibility() == View.VISIBLE) {
				frameLayout.removeAllViews();
				layoutContainer.setVisibility(View.GONE);
				IsNativeAdVisible = false;
				refreshAd();
				return false;
			} else {
				refreshAd_dialog();
				// With the loading overlay already hidden, the exit dialog opens; otherwise this
				// press only hides the overlay.
				if (adLoadingLayout.getVisibility() == View.GONE) {
					refreshAd_dialog();
					exitConfirmDialog();
				} else {
					adLoadingLayout.setVisibility(View.GONE);
				}
				return super.onKeyDown(keyCode, event);
			}

		} else {
			return false;
		}

	}
	
	
	@Override
	protected void onRestart() { 
	    super.onRestart();
	    // Remembers that a loaded loading ad is waiting when the user comes back, so onResume can
	    // show it.
	    if (mInterstitialAdloading != null) {
            if (mInterstitialAdloading.isLoaded()) {
                IsAdPaused = true;
            }
       }
	   
	}

	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			// outputPath is overwritten only when the key exists; otherwise it keeps its current
			// value.
			if (savedInstanceState.containsKey("picker_path")) {
				outputPath = savedInstanceState.getString("picker_path");
			}
		}
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Shows the waiting loading ad on return and marks it done, so a later onCreate skips it;
		// IsAdPaused is cleared only when the ad closes or fails.
		if (IsAdPaused) {
			if (mInterstitialAdloading != null) {
				if (mInterstitialAdloading.isLoaded()) {
					mInterstitialAdloading.show();
					IsActivityRecreated = true;
				}
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Stored even when null, before any camera press; restoring then sets outputPath to null.
		outState.putString("picker_path", outputPath);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		try {
            // Hiding the overlay here also means a loading ad that finishes later is not shown by
            // onAdLoaded, which checks this visibility; an exception is only printed.
            adLoadingLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
		
	}

	
	
	/**
	 * Returns true if any reported network is CONNECTED; a missing service, a null array or any
	 * exception gives false.
	 */
	private boolean isConnectedToInternet() {
		try {
			ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity != null) {
				NetworkInfo[] info = connectivity.getAllNetworkInfo();
				if (info != null) {
					for (int i = 0; i < info.length; i++) {
						if (info[i].getState() == NetworkInfo.State.CONNECTED) {
							return true;
						}
					}
				}
			}
		} catch (Exception e) {
		}
		return false;
	}

	/** To show the ProgressDialog*/
	private void showDialog()
	{
		// A new dialog is created each time, and the field then refers only to the newest one.
		dialog = new ProgressDialog(FirstActivity.this);
		dialog.setTitle("Downloading file");
		dialog.setMessage("please wait.");
		dialog.setCanceledOnTouchOutside(false);
		dialog.setIndeterminate(false);
		dialog.setCancelable(false);
		dialog.show();
	}
	
	/**
	 * Exceptions from dismiss are ignored, including the one raised when no dialog has been
	 * created yet.
	 */
	private void dismissDialog(){
		try{
			dialog.dismiss();
		}catch(Exception e){
		}
	}
	
	// On exit Alert Dialog
	private void exitConfirmDialog() {
		// Create custom dialog object
		
		Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
		// Include the exit confirmation layout
		dialog.getWindow().getAttributes().windowAnimations =
                R.style.PauseDialogAnimation;
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.exit_confirm_dialog_layout);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Cancelable, so back dismisses the dialog and the activity stays open.
		dialog.setCancelable(true);

		// Button more
		TextView btnMore = dialog.findViewById(R.id.btnYes);
		// Opens the store search page and then closes the activity; both buttons reset
		// IsActivityRecreated, so the next onCreate sets up the loading ad again.
		btnMore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String url = "market://search?q=pub:SAMPLE STUDIO";
				actionView(url);
				IsActivityRecreated = false;
                FirstActivity.this.finish();
			}
		});

		// Button Exit Button
		TextView btn_exit = dialog.findViewById(R.id.btnNo);
		btn_exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				IsActivityRecreated = false;
                FirstActivity.this.finish();
			}
		});
		
		
		FrameLayout popupAdPlaceHolder = dialog
				.findViewById(R.id.popup_adplaceholder_dialog);

		LinearLayout layoutContainer_dialog = dialog
				.findViewById(R.id.layoutContainer_dialog);

		// show the native ad if one has been loaded
		if (adloaded) {
			// adloaded reflects the latest refreshAd_dialog outcome; a later failure clears it, so
			// the dialog then opens without an ad.
			layoutContainer_dialog.setVisibility(View.VISIBLE);

			NativeAdView adView;
			// The dialog variants use their own layouts and view ids, separate from the popup
			// ones.
			if (isNativeInstall_dialog) {
				adView = (NativeAppInstallAdView) getLayoutInflater()
						.inflate(R.layout.ad_app_install_popup_dialog, null);
				populateAppInstallAdView_dialog(loadedInstallAd_dialog,
						(NativeAppInstallAdView) adView);
			} else {
				adView = (NativeContentAdView) getLayoutInflater().inflate(
						R.layout.native_content_ads_dialog, null);
				showNativeContentAd_dialog(loadedContentAd_dialog,
						(NativeContentAdView) adView);
			}

			popupAdPlaceHolder.removeAllViews();
			popupAdPlaceHolder.addView(adView);
			
		}

		dialog.show();

	}

	// Populating Ads 
	private void populateAppInstallAdView(NativeAppInstallAd appInstallAd,
			NativeAppInstallAdView adView) {
		// The callback only forwards to the superclass, so the end of a video changes nothing
		// here.
		appInstallAd.getVideoController().setVideoLifecycleCallbacks(
				new VideoController.VideoLifecycleCallbacks() {
					@Override
					public void onVideoEnd() {
						super.onVideoEnd();
					}
				});

		adView.setHeadlineView(adView
				.findViewById(R.id.popup_appinstall_headline));
		adView.setBodyView(adView
				.findViewById(R.id.popup_appinstall_body));
		adView.setCallToActionView(adView
				.findViewById(R.id.popup_appinstall_call_to_action));
		adView.setIconView(adView
				.findViewById(R.id.popup_appinstall_app_icon));
		
		// The close control repeats the steps back takes with the popup open: clear the frame,
		// hide it, clear the flag and request a new popup ad.
		adView.findViewById(R.id.close_ad_popup).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						frameLayout.removeAllViews();
						layoutContainer.setVisibility(View.GONE);
						IsNativeAdVisible = false;
						refreshAd();
					}
				});
		
		((TextView) adView.getHeadlineView()).setText(appInstallAd
				.getHeadline());
		((TextView) adView.getBodyView()).setText(appInstallAd.getBody());
		adView.getCallToActionView().setVisibility(View.VISIBLE);
		((Button) adView.getCallToActionView()).setText(appInstallAd.getCallToAction());
		((ImageView) adView.getIconView()).setImageDrawable(appInstallAd.getIcon().getDrawable());

		RelativeLayout.LayoutParams RLP=new RelativeLayout.LayoutParams
		  (ViewGroup.LayoutParams.WRAP_CONTENT,  
		   ViewGroup.LayoutParams.WRAP_CONTENT);
		
		// The media view spans the screen width and 40% of its height: 1920 / 2.5 = 768 pixels on
		// a 1920-pixel-high screen.
		RLP.width = display.getWidth();
		RLP.height =  (int) (display.getHeight()/2.5f);
		
		MediaView mediaView = adView
				.findViewById(R.id.popup_appinstall_image);
		mediaView.setLayoutParams(RLP);
		
		// Asset views are registered first and setNativeAd is called last, binding the ad to the
		// filled-in view.
		adView.setMediaView(mediaView);

		// Assign native ad object to the native view.
		adView.setNativeAd(appInstallAd);

	}

	/**
	 * Same binding as the popup version but with the dialog's ids, and with no close control or
	 * media view.
	 */
	private void populateAppInstallAdView_dialog(
			NativeAppInstallAd appInstallAd, NativeAppInstallAdView adView) {

		adView.setHeadlineView(adView
				.findViewById(R.id.popup_appinstall_headline_dialog));
		adView.setBodyView(adView
				.findViewById(R.id.popup_appinstall_body_dialog));
		adView.setCallToActionView(adView
				.findViewById(R.id.popup_appinstall_call_to_action_dialog));
		adView.setIconView(adView
				.findViewById(R.id.popup_appinstall_app_icon_dialog));

		((TextView) adView.getHeadlineView()).setText(appInstallAd
				.getHeadline());
		((TextView) adView.getBodyView()).setText(appInstallAd.getBody());
		adView.getCallToActionView().setVisibility(View.VISIBLE);
		((Button) adView.getCallToActionView()).setText(appInstallAd
				.getCallToAction());
		((ImageView) adView.getIconView()).setImageDrawable(appInstallAd
				.getIcon().getDrawable());

		appInstallAd.getImages().size();

		// Assign native ad object to the native view.
		adView.setNativeAd(appInstallAd);

	}

	private void showNativeContentAd(NativeContentAd nativeContentAd,
			NativeContentAdView adView) {

		adView.setHeadlineView(adView.findViewById(R.id.contentAdsTitle));
		adView.setBodyView(adView.findViewById(R.id.contentAdsBody));
		adView.setImageView(adView.findViewById(R.id.contentAdsImage));
		adView.setCallToActionView(adView.findViewById(R.id.contentAction));
		// The close control set below uses the same steps as the install-ad version.
		adView.setLogoView(adView.findViewById(R.id.contentAdsLogo));

		adView.findViewById(R.id.close_ad_content).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						frameLayout.removeAllViews();
						layoutContainer.setVisibility(View.GONE);
						IsNativeAdVisible = false;
						refreshAd();
					}
				});

		// Populating the nativeContentAd view with the image's

		// Some assets are guaranteed to be in every NativeContentAd.
		((TextView) adView.getHeadlineView()).setText(nativeContentAd
				.getHeadline());
		((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
		adView.getCallToActionView().setVisibility(View.VISIBLE);
		((Button) adView.getCallToActionView()).setText(nativeContentAd
				.getCallToAction());

		((TextView) adView.getCallToActionView()).setText(nativeContentAd
				.getCallToAction());

		NativeAd.Image logoImage = nativeContentAd.getLogo();

		// The logo is optional: without one the logo view is hidden.
		if (logoImage == null) {
			adView.getLogoView().setVisibility(View.GONE);
		} else {
			((ImageView) adView.getLogoView()).setImageDrawable(logoImage
					.getDrawable());
			adView.getLogoView().setVisibility(View.VISIBLE);
		}

		// Populating image's
		if (nativeContentAd.getImages().size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(nativeContentAd
					.getImages().get(0).getDrawable());
		}

		// Bound even when the ad has no images, unlike the dialog version.
		adView.setNativeAd(nativeContentAd);

	}

	/**
	 * No image view is registered here, so the dialog shows only headline, body, call to action
	 * and logo.
	 */
	private void showNativeContentAd_dialog(
			NativeContentAd nativeContentAd, NativeContentAdView adView) {

		adView.setHeadlineView(adView
				.findViewById(R.id.contentAdsTitle_dialog));
		adView.setBodyView(adView.findViewById(R.id.contentAdsBody_dialog));
		adView.setCallToActionView(adView
				.findViewById(R.id.contentAction_dialog));
		adView.setLogoView(adView.findViewById(R.id.contentAdsLogo_dialog));

		// Populating the nativeContentAd view with the image's

		// Some assets are guaranteed to be in every NativeContentAd.
		((TextView) adView.getHeadlineView()).setText(nativeContentAd
				.getHeadline());
		((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
		adView.getCallToActionView().setVisibility(View.VISIBLE);
		((Button) adView.getCallToActionView()).setText(nativeContentAd
				.getCallToAction());

		((TextView) adView.getCallToActionView()).setText(nativeContentAd
				.getCallToAction());

		NativeAd.Image logoImage = nativeContentAd.getLogo();

		if (logoImage == null) {
			adView.getLogoView().setVisibility(View.GONE);
		} else {
			((ImageView) adView.getLogoView()).setImageDrawable(logoImage
					.getDrawable());
			adView.getLogoView().setVisibility(View.VISIBLE);
		}

		// the ad is bound only when it has images
		if (nativeContentAd.getImages().size() > 0) {

			adView.setNativeAd(nativeContentAd);

		}

	}

	// refresh Ads
	private void refreshAd() {

		// Each call builds a new loader; whichever kind arrives overwrites isNativeInstall and its
		// loaded field and reveals the pulsing popup button.
		AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(),
				ADMOB_AD_UNIT_ID);

		builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {

			@Override
			public void onAppInstallAdLoaded(
					NativeAppInstallAd nativeAppInstallAd) {
				isNativeInstall = true;
				 // The install ad's icon becomes the popup button image.
				 Bitmap bmp=((BitmapDrawable)nativeAppInstallAd.getIcon().getDrawable()).getBitmap();
	            popUpImageView.setImageBitmap(bmp);
				loadedInstallAd = nativeAppInstallAd;
				requestPopup.setVisibility(View.VISIBLE);
				requestPopup.setEnabled(true);
				requestPopup.startAnimation(animation);

			}
		});

		builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {

			@Override
			public void onContentAdLoaded(NativeContentAd nativeContentAd) {

				isNativeInstall = false;
				
				try {
					Bitmap bmp=null;
					// Uses the ad's logo when it has a drawable; otherwise, or if anything throws,
					// such as a failed cast to BitmapDrawable, the bundled ads icon is used.
					if(nativeContentAd.getLogo()!=null && nativeContentAd.getLogo().getDrawable()!=null){ 
					 bmp=((BitmapDrawable)nativeContentAd.getLogo().getDrawable()).getBitmap();
					} 
					if(bmp==null){
					  bmp=BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_ads);
					}
					popUpImageView.setImageBitmap(bmp);
				} catch (Exception e) {
					Bitmap bmp=BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_ads);
					popUpImageView.setImageBitmap(bmp);
				}
				
				loadedContentAd = nativeContentAd;
				requestPopup.setVisibility(View.VISIBLE);
				requestPopup.setEnabled(true);
				requestPopup.startAnimation(animation);

			}
		});

		// Video in popup native ads starts muted.
		VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(
				true).build();

		NativeAdOptions adOptions = new NativeAdOptions.Builder()
				.setVideoOptions(videoOptions).build();

		builder.withNativeAdOptions(adOptions);

		AdLoader adLoader = builder.withAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				// load failures are ignored
			}
		}).build();

		// Called from onCreate, on back with the popup open and from each close control, so a new
		// ad is requested every time the popup goes away.
		adLoader.loadAd(new AdRequest.Builder().build());
	}

	/* Refresh Ads in the dialog for showing on exit  */
	boolean adloaded = false;

	/**
	 * Loads the exit-dialog ad apart from the popup one; adloaded becomes true for either kind and
	 * false on failure, and exitConfirmDialog reads it.
	 */
	private void refreshAd_dialog() {

		AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(),
				ADMOB_AD_UNIT_ID);

		builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {

			@Override
			public void onAppInstallAdLoaded(
					NativeAppInstallAd nativeAppInstallAd) {
				adloaded = true;
				isNativeInstall_dialog = true;
				loadedInstallAd_dialog = nativeAppInstallAd;

			}
		});

		builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {

			@Override
			public void onContentAdLoaded(NativeContentAd nativeContentAd) {
				adloaded = true;
				isNativeInstall_dialog = false;
				loadedContentAd_dialog = nativeContentAd;

			}
		});

		AdLoader adLoader = builder.withAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				adloaded = false;
			}
		}).build();

		adLoader.loadAd(new AdRequest.Builder().build());

	}

	//Interstitial Ad 
	private void requestNewInterstitial() {
		// Each request carries a test device id; called at startup and after each close, so
		// loading starts again for the next ShowAd.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
				.build();

		mInterstitialAd.loadAd(adRequest);
	}
	
private void setUpLoadingTimeAd() {
        
        // The overlay covers the screen while the loading interstitial is fetched, and onClick and
        // onKeyDown treat it as blocking.
        adLoadingLayout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams laylp = adLoadingLayout
                .getLayoutParams();
        // height is read in onCreate before this call; run any earlier, it would still be 0.
        laylp.height = height;
        adLoadingLayout.setLayoutParams(laylp);
        
        mInterstitialAdloading = new InterstitialAd(this);
        mInterstitialAdloading
                .setAdUnitId(LOADING_FULLSCREEN_AD_ID);
        mInterstitialAdloading
                .setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Close and failure both hide the overlay and mark the loading ad as done,
                        // so it is not set up again while the process lives.
                        adLoadingLayout.setVisibility(View.GONE);
                        IsActivityRecreated = true;
                        IsAdPaused = false;
                    }
                    
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        adLoadingLayout.setVisibility(View.GONE);
                        IsActivityRecreated = true;
                        IsAdPaused = false;
                    }
                    
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // Marked done as soon as it loads, even if it is never shown.
                        IsActivityRecreated = true;
                        try {
                            if (mInterstitialAdloading != null) {
                                if (mInterstitialAdloading.isLoaded()) {
                                    // Shown only while the overlay is still up; if back or onStop
                                    // hid it, the ad stays loaded and onRestart and onResume can
                                    // show it later.
                                    if(adLoadingLayout.getVisibility()==View.VISIBLE){
                                    mInterstitialAdloading.show();
                                }
                                }
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        
                    }
                   
                });
        adRequest = new AdRequest.Builder().build();
        mInterstitialAdloading.loadAd(adRequest);
    } 
}
