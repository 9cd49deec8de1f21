/*
 * Shows a full-screen victory splash with a background image, a banner, optional popup text and a
 * tap prompt, plays looping music, and closes on a qualifying touch. onCreate reads the screen
 * size and density, picks the image by width, reads the two intent extras, builds the views and
 * starts the player. The lifecycle methods pause, resume and release that one MediaPlayer. The
 * screen size fields, the popup view and the timer are not private, so a subclass can reuse them
 * in its own touch handling.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class VictoryActivity extends Activity{
	//Instantiate Media Players for music playback
	private MediaPlayer bg_mediaplayer;
	private AudioManager audioManager;

	// Variables to keep track of volumes for replaying music
	private float volume;
	private float actVolume;
	private float maxVolume;

	private boolean sound_bg_started = false;

	RelativeLayout layout;

	int splashBitmap;

	ImageView splashImageView;
	String splashText;
	PopupView splashTextView;
	TextView touchMessageView;
	ImageView splashTitleTextView;

	Spanned splashTitleText;


	public float dpiScale;
	public Display gameScreen;
	public float screenWidth;
	public float screenHeight;

	Timer noTouchTimer = new Timer();

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Ratio of the device density to the 160 dpi baseline, e.g. a 320 dpi screen gives 2.0.
		dpiScale = getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;

		gameScreen = getWindowManager().getDefaultDisplay();
		// Display.getSize exists from API 13; older devices fall back to the deprecated width and
		// height getters.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2){
			Point size = new Point();
			gameScreen.getSize(size);
			screenWidth = size.x;
			screenHeight = size.y;
		} else{
			screenWidth = gameScreen.getWidth();
			screenHeight = gameScreen.getHeight();
		}

		Intent missionIntent = getIntent();

		splashBitmap = R.drawable.victory_splash;

		// Screens 800 pixels wide or narrower get the smaller image, so an 800x480 display takes
		// the small one and a 1280-wide one the full image.
		if(screenWidth <= 800){
			splashBitmap = R.drawable.victory_splash_small;
		}

		splashText = missionIntent.getStringExtra("splashText");

		// The title extra is HTML markup, parsed here into styled text.
		splashTitleText = new SpannedString(Html.fromHtml(missionIntent.getStringExtra("splashTitleText")));

		layout = new RelativeLayout(this);

		setContentView(layout);

		// The image view is added first, so it is drawn underneath the banner, popup and prompt
		// added after it.
		initializeSplashImageView();

		initializeSplashText();
		
		// Starts the timer that onTouchEvent checks, so touches right after the screen opens are
		// ignored.
		noTouchTimer.storeTime();

		// Create mediaplayer instance and play sound when activity is started
		bg_mediaplayer = MediaPlayer.create(this, R.raw.dst_aurora);
		bg_mediaplayer.setVolume(0.4f,0.4f);

		audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
		// Getting the user sound settings
		actVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// The user's music level as a fraction, e.g. level 6 of 15 gives 0.4.
		volume = actVolume / maxVolume;

		// Marks that playback began, so onResume restarts it.
		sound_bg_started = true;

		bg_mediaplayer.setLooping(true);
		bg_mediaplayer.start();

		// Hardware volume keys adjust the music stream while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		super.onCreate(savedInstanceState);
	}


	@Override
	protected void onPause() {
		// whenever the game is paused, music should also be paused
		bg_mediaplayer.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// whenever the app is resumed, music should play only if it had already
		// been started
		if (sound_bg_started) {
			bg_mediaplayer.start();
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// release the native player resources once the screen is gone
		bg_mediaplayer.release();
		super.onDestroy();
	}


	@Override
	public boolean onTouchEvent(MotionEvent event){
		// A touch closes the screen only when the timer shows more than 1500 since it was last
		// stored and the popup is hidden; onCreate hides the popup when the splash text is empty.
		// Re-storing the timer makes any later touch wait out the delay again, and the music is
		// stopped before finishing.
		if(noTouchTimer.getElapsed() > 1500 &&  splashTextView.getVisibility() == View.GONE){
			noTouchTimer.storeTime();
			bg_mediaplayer.stop();
			finish();
		}
		// Returning false reports the touch as not consumed.
		return false;
	}

	private void initializeSplashImageView(){
		splashImageView = new ImageView(this);
		splashImageView.setX(0);
		splashImageView.setY(0);
		// Set as a background, the drawable is stretched to the view's full-screen bounds.
		splashImageView.setBackgroundResource(splashBitmap);
		splashImageView.setAdjustViewBounds(true);
		splashImageView.setScaleType(ImageView.ScaleType.CENTER);
		android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(		
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		splashImageView.setLayoutParams(params);

		layout.addView(splashImageView);
	}

	private void initializeSplashText(){
		splashTitleTextView = new ImageView(this);
		splashTitleTextView.setX(0);
		// The banner sits 40 pixels below the top, centred across the width.
		splashTitleTextView.setY(40);
		splashTitleTextView.setBackgroundResource(R.drawable.victory_banner);
		android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(		
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		splashTitleTextView.setLayoutParams(params);

		layout.addView(splashTitleTextView);

		// The popup receives the screen size in whole pixels, with any fraction truncated.
		splashTextView = new PopupView(this,(int)screenWidth,(int)screenHeight);
		splashTextView.setText(splashText);
		params = new android.widget.RelativeLayout.LayoutParams(		
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		splashTextView.setLayoutParams(params);

		layout.addView(splashTextView);

		// splashText must be non-null here; an empty text hides the popup, which is also the state
		// onTouchEvent requires before closing.
		if(splashText.equals("")){
			splashTextView.setVisibility(View.GONE);
		}


		touchMessageView = new TextView(this);
		touchMessageView.setX(layout.getWidth()/2);
		touchMessageView.setY(layout.getHeight()-50);
		// The prompt is at least 700 pixels wide, or 60 percent of the screen width when that is
		// larger, e.g. a 1280-wide screen gives 768.
		touchMessageView.setWidth((int)Math.max(0.6*screenWidth,700));
		touchMessageView.setHeight(50);
		touchMessageView.setGravity(Gravity.CENTER);
		touchMessageView.setTextSize(TypedValue.COMPLEX_UNIT_PX,20.0f);
		touchMessageView.setText("( Press anywhere to continue... )");
		params = new android.widget.RelativeLayout.LayoutParams(		
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// These rules place the prompt at the bottom centre of the layout.
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		touchMessageView.setLayoutParams(params);


		layout.addView(touchMessageView);
	}
}
