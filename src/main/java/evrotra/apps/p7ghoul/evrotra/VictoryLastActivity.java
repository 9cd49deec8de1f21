/*
 * Victory screen for the final mission: it keeps the parent's display and music, but a qualifying
 * touch opens an epilogue splash set up to continue to the credits map, then closes this screen.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

public class VictoryLastActivity extends VictoryActivity{

	@Override
	public boolean onTouchEvent(MotionEvent event){
		// Same gate as the parent, but the music is not stopped here, so playback ends through
		// onPause and onDestroy.
		if(noTouchTimer.getElapsed() > 1500 &&  splashTextView.getVisibility() == View.GONE){
			noTouchTimer.storeTime();
			startEpilogueActivity();
			finish();
		}
		return false;
	}
	
	private void startEpilogueActivity(){
		// startActivity needs an activity registered for this action string; the extras tell it
		// which map and follow-on action to use.
		Intent splashScreenIntent = new Intent("evrotra.apps.p7ghoul.evrotra.SPLASHSCREENLASTACTIVITY");
		splashScreenIntent.putExtra("mapNameString", "map_credits");
		splashScreenIntent.putExtra("intentString", "evrotra.apps.p7ghoul.evrotra.CREDITSMISSIONACTIVITY");

		// Same 800-pixel width cutoff as the parent's image choice.
		if(screenWidth > 800){
			splashScreenIntent.putExtra("splashBitmap", R.drawable.epilogue_splash);
		} else{
			splashScreenIntent.putExtra("splashBitmap", R.drawable.epilogue_splash_small);
		}

		splashScreenIntent.putExtra("splashTitleText", "<b><u>Epilogue</u></b>");
		splashScreenIntent.putExtra("splashText", getString(R.string.epilogue_splash_text_1));
		startActivity(splashScreenIntent);
	}
}
