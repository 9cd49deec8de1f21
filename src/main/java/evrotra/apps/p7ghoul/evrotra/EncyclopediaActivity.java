package evrotra.apps.p7ghoul.evrotra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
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
		
		dpiScale = getApplicationContext().getResources().getDisplayMetrics().densityDpi / 160f; 
		gameScreen = getWindowManager().getDefaultDisplay();
		// Display.getSize exists only from API 13, so older versions use getWidth and getHeight.
		// This check is why the NewApi lint is suppressed.
		if (Build.VERSION.SDK_INT >= 13)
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
		setContentView(R.layout.activity_encyclopedia);
		((GridView) findViewById(R.id.achievement_grid)).setAdapter(new AchievementAdapter(this));
	}
}
