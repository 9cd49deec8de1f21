/*
 * A variant splash that pages through three texts: the intent's text, then two epilogue strings.
 * Each touch that passes the 1500 ms gap shows the next text, and the fourth such touch starts the
 * next activity.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.content.Intent;
import android.view.MotionEvent;

public class SplashScreenLastActivity extends SplashScreenActivity {
	
	/**
	 * Counts accepted touches, starting at 1 for the text that onCreate shows.
	 */
	int message = 1;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(noTouchTimer.getElapsed() > 1500) {
			message++;
			noTouchTimer.storeTime();
			if(message == 2) {
				splashTextView.setText(R.string.epilogue_splash_text_2);
			}
			if(message == 3) {
				splashTextView.setText(R.string.epilogue_splash_text_3);
			}
			if(message == 4) {
				finish();
				Intent mapLoadingIntent = new Intent(intentString);
				mapLoadingIntent.putExtra("mapName", mapNameString);
				startActivity(mapLoadingIntent);
			}
		}
		return false;
	}
}
