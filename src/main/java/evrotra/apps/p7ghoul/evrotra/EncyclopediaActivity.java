/*
 * Builds the achievements screen: it records the display density scale and screen size in public
 * fields, then shows the encyclopedia layout and fills its grid from an AchievementAdapter.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.GridView;

public class EncyclopediaActivity extends Activity
{	
	public float screenWidth, screenHeight, dpiScale;
	public Display gameScreen;
	
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// The float cast keeps the fraction, so 240 dpi over the 160 default gives 1.5 rather than
		// 1.
		dpiScale = getApplicationContext().getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT; 
		gameScreen = getWindowManager().getDefaultDisplay();
		// Display.getSize exists only from this API level on, so older devices read the width and
		// height directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
		{
			Point size = new Point();
			gameScreen.getSize(size);
			screenWidth = size.x;
			screenHeight = size.y;
		}
		else
		{
			screenWidth = gameScreen.getWidth();
			screenHeight = gameScreen.getHeight();
		}	
		// The layout must be set before findViewById, or the grid lookup returns null.
		setContentView(R.layout.activity_encyclopedia);
		((GridView) findViewById(R.id.achievement_grid)).setAdapter(new AchievementAdapter(this));
	}
}
