package evrotra.apps.p7ghoul.evrotra;

import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: launches the manifest's launcher activity as Android would, lets its menu thread
 * draw, writes what the screen shows to target/screens/main-menu.png and prints what it shows.
 * Run it with: mvn -B test -Dtest=Start
 */
public class Start extends RobolectricHost {
	@Test
	public void start() throws Exception {
		launch(launcherIntent());
		waitFor("the menu to draw", () -> DrawingSurfaceViewShadow.lastFrame() != null);
		sleep(500);
		Bitmap screen = DrawingSurfaceViewShadow.lastFrame();
		File out = new File("target/screens/main-menu.png");
		out.getParentFile().mkdirs();
		try (FileOutputStream png = new FileOutputStream(out)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, png);
		}
		System.out.println("Main menu drawn, " + screen.getWidth() + "x" + screen.getHeight() + ": " + out);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog instanceof AlertDialog && dialog.isShowing()) {
			AlertDialog alert = (AlertDialog) dialog;
			System.out.println("Dialog: " + shadowTitle(alert));
			for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
				Button b = alert.getButton(which);
				if (b != null) System.out.println("  [" + b.getText() + "]");
			}
		}
	}

	private static String shadowTitle(AlertDialog alert) {
		org.robolectric.shadows.ShadowAlertDialog s = org.robolectric.Shadows.shadowOf(alert);
		assertNotNull(s);
		return s.getTitle() + " - " + s.getMessage();
	}
}
