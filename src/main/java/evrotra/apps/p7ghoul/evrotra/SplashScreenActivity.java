/*
 * Shows a full-screen story splash built in code from intent extras: a background image, two
 * character portraits, an HTML title and an HTML body text. On a touch that comes more than 1.5
 * seconds after the screen opened, it finishes itself and starts the activity named by the
 * "intentString" extra, passing the map name on. onCreate measures the screen first, because the
 * title and touch-hint sizes depend on it, and reads the extras into fields. The initialize
 * methods then add views to one RelativeLayout in turn, so later views draw over earlier ones. The
 * shared noTouchTimer gates touches, and subclasses reuse it along with the views.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SplashScreenActivity extends Activity {
	//Declarations
	Timer noTouchTimer = new Timer();
	String mapNameString, intentString;
	int splashBitmap, char1Bitmap, char2Bitmap;
	Spanned splashText, splashTitleText;
	RelativeLayout layout;
	TextView splashTextView, splashTitleTextView, touchMessageView;
	ImageView splashImageView;
	LimitedWidthImageView characterLeft, characterRight;
	
	//Screen data
	private static int imageWidth = 441;
	private static int textWidth = 600;
	public Display gameScreen;
	public float screenWidth;
	public float screenHeight;
	public float dpiScale;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//Initialize scaling
		dpiScale = this.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
		gameScreen = getWindowManager().getDefaultDisplay();
		// Display.getSize exists from API 13 on; older devices fall back to getWidth and
		// getHeight.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			Point size = new Point();
			gameScreen.getSize(size);
			screenWidth = size.x;
			screenHeight = size.y;
		} else {
		    screenWidth = gameScreen.getWidth();
		    screenHeight = gameScreen.getHeight();
		}
		
		//Determines map name
		Intent missionIntent = getIntent();
		mapNameString = missionIntent.getStringExtra("mapNameString");
		
		//Images
		splashBitmap = missionIntent.getIntExtra("splashBitmap", R.drawable._null);
		char1Bitmap = missionIntent.getIntExtra("character1Bitmap", R.drawable._null);
		char2Bitmap = missionIntent.getIntExtra("character2Bitmap", R.drawable._null);
		//Text
		splashText = new SpannedString(Html.fromHtml(missionIntent.getStringExtra("splashText")));
		splashTitleText = new SpannedString(Html.fromHtml(missionIntent.getStringExtra("splashTitleText")));
		//Intents
		intentString = missionIntent.getStringExtra("intentString");
		
		//Layout and View set up
		layout = new RelativeLayout(this);
		// The order of addView sets the drawing order: splash image at the back, then title,
		// portraits, the black text box, and the touch hint on top.
		initializeSplashImageView();
		initializeSplashTitleText();
		initializeCharacterImages();
		initializeSplashText();
		this.setContentView(layout);
		
		//Set up timer for touches
		noTouchTimer.storeTime();
		
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Each touch that passes restarts the timer first, so a burst of touches cannot pass this
		// check twice in quick succession.
		if(noTouchTimer.getElapsed() > 1500) {
			noTouchTimer.storeTime();
			finish();
			// The new activity receives the map under the key "mapName", not the incoming
			// "mapNameString".
			Intent mapLoadingIntent = new Intent(intentString);
			mapLoadingIntent.putExtra("mapName", mapNameString);
			startActivity(mapLoadingIntent);
		}
		// Returning false reports the event as not consumed.
		return false;
	}
	
	/**
	 * A non-static inner view that never measures wider than imageWidth; it keeps a reference to
	 * the enclosing activity.
	 */
	public class LimitedWidthImageView extends ImageView {

	    public LimitedWidthImageView(Context context) {
	        super(context);
	    }

	    public LimitedWidthImageView(Context context, AttributeSet attrs) {
	        super(context, attrs);
	    }

	    public LimitedWidthImageView(Context context, AttributeSet attrs, int defStyle) {
	        super(context, attrs, defStyle);
	    }

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	        // Only the size is clamped and the measure mode is kept. An exact 800 px spec becomes
	        // an exact 441 px spec, while a 300 px spec passes through unchanged.
	        int specSize = MeasureSpec.getSize(widthMeasureSpec);
	        if (specSize > imageWidth) {
	        	widthMeasureSpec = MeasureSpec.makeMeasureSpec(imageWidth, MeasureSpec.getMode(widthMeasureSpec));
	        } 
	        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	    }

	}
	
	private void initializeSplashImageView() {
		splashImageView = new ImageView(this);
		splashImageView.setX(0);
		splashImageView.setY(0);
		
		splashImageView.setBackgroundResource(splashBitmap);
		// WRAP_CONTENT sizes the view to its background drawable, which sits horizontally centered
		// at the top.
		RelativeLayout.LayoutParams rel_btn = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rel_btn.addRule(RelativeLayout.CENTER_HORIZONTAL);
		splashImageView.setLayoutParams(rel_btn);
		
		layout.addView(splashImageView);
	}
	
	private void initializeCharacterImages() {
		//Create Images
		characterLeft = new LimitedWidthImageView(this);
		characterRight = new LimitedWidthImageView(this);
		
		//Position Images
		RelativeLayout.LayoutParams rel_btn = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Both portraits share one LayoutParams object, so both start centered in the parent.
		rel_btn.addRule(RelativeLayout.CENTER_IN_PARENT);
		characterLeft.setLayoutParams(rel_btn);
		characterRight.setLayoutParams(rel_btn);
		
		//Set Images
		characterLeft.setImageBitmap(BitmapFactory.decodeResource(getResources(), char1Bitmap));
		characterRight.setImageBitmap(BitmapFactory.decodeResource(getResources(), char2Bitmap));
		
		//Format Images
		characterLeft.setAdjustViewBounds(true);
		characterLeft.setScaleType(ScaleType.FIT_START);
		characterLeft.setMaxWidth(imageWidth);
		characterRight.setAdjustViewBounds(true);
		characterRight.setScaleType(ScaleType.FIT_START);
		characterRight.setMaxWidth(imageWidth);
		
		//Add to layout
		layout.addView(characterLeft);
		layout.addView(characterRight);

		//More Formatting
		characterLeft.setX((int) (-textWidth / 2) - (int) (imageWidth / 4));
		characterRight.setX((int) (textWidth / 2) + (int) (imageWidth / 4));
		characterLeft.setY(70);
		characterRight.setY(70);
	}
	
	private void initializeSplashTitleText() {
		splashTitleTextView = new TextView(this);
		splashTitleTextView.setX(0);
		splashTitleTextView.setY(20);
		// The title is 90% of the screen width but at least 750 px: a 1280 px screen gives 1152
		// px, and an 800 px screen gives 720, which rises to 750.
		splashTitleTextView.setWidth((int) Math.max(0.9 * screenWidth, 750));
		splashTitleTextView.setHeight(100);
		
		splashTitleTextView.setGravity(Gravity.CENTER_HORIZONTAL);
		// Text size is in raw pixels, so it does not scale with density.
		splashTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26);	
		splashTitleTextView.setText(splashTitleText);
		
		RelativeLayout.LayoutParams rel_btn = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rel_btn.addRule(RelativeLayout.CENTER_HORIZONTAL);
		splashTitleTextView.setLayoutParams(rel_btn);
		
		layout.addView(splashTitleTextView);
	}
	
	private void initializeSplashText() {
		splashTextView = new TextView(this);
		// The body text sits on a black background in a 600 px box centered on screen.
		splashTextView.setBackgroundResource(R.drawable._black);
		splashTextView.setX(0);
		splashTextView.setY(0);
		splashTextView.setPadding(15, 20, 15, 20);
		splashTextView.setWidth(textWidth);
		
		splashTextView.setGravity(Gravity.CENTER);
		splashTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28);	
		splashTextView.setText(splashText);
		
		RelativeLayout.LayoutParams rel_btn = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rel_btn.addRule(RelativeLayout.CENTER_IN_PARENT);
		splashTextView.setLayoutParams(rel_btn);
		
		layout.addView(splashTextView);
		
		touchMessageView = new TextView(this);
		touchMessageView.setX(0);
		// Centered like the text box, then pushed down by half the screen height less 50 px, which
		// puts this 50 px tall hint near the bottom edge.
		touchMessageView.setY(screenHeight / 2 - 50);
		touchMessageView.setWidth((int) Math.max(0.6 * screenWidth, 700));
		touchMessageView.setHeight(50);
		
		touchMessageView.setGravity(Gravity.CENTER);
		// Unlike the other text, this size is in scaled pixels (the default unit). Screens 800 px
		// wide or less get 18 instead of 20.
		touchMessageView.setTextSize(20);
		if(screenWidth <= 800) {
			touchMessageView.setTextSize(18);
		}
		touchMessageView.setText("( Press anywhere to continue... )");
		
		RelativeLayout.LayoutParams rel_btn1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rel_btn1.addRule(RelativeLayout.CENTER_IN_PARENT);
		touchMessageView.setLayoutParams(rel_btn1);
		
		layout.addView(touchMessageView);
	}
}
