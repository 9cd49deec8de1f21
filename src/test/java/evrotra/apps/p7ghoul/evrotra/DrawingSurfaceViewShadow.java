package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Host configuration, not project code: Robolectric's SurfaceView hands out no Surface and no
 * Canvas, while the menus and the game draw from their own threads through their holder. This
 * shadow's holder hands out a valid Surface and a Canvas over a screen-sized Bitmap, and keeps the
 * last posted frame.
 */
@Implements(SurfaceView.class)
public class DrawingSurfaceViewShadow extends ShadowSurfaceView {
	private final Holder holder = new Holder();

	@Override
	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	private static final Object frameLock = new Object();
	private static Bitmap lastFrame;

	/** A copy of the last frame any surface view posted, or null before the first. */
	public static Bitmap lastFrame() {
		synchronized (frameLock) {
			return lastFrame == null ? null : lastFrame.copy(Bitmap.Config.ARGB_8888, false);
		}
	}

	static class Holder implements SurfaceHolder {
		private final Surface surface = new Surface() {
			@Override
			public boolean isValid() {
				return true;
			}
		};
		private Bitmap back;

		public Surface getSurface() { return surface; }
		public Canvas lockCanvas() {
			if (back == null) {
				DisplayMetrics m = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
				back = Bitmap.createBitmap(m.widthPixels, m.heightPixels, Bitmap.Config.ARGB_8888);
			}
			return new Canvas(back);
		}
		public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
		public void unlockCanvasAndPost(Canvas canvas) {
			synchronized (frameLock) {
				Bitmap posted = back;
				back = lastFrame != null && lastFrame.getWidth() == posted.getWidth() && lastFrame.getHeight() == posted.getHeight() ? lastFrame : null;
				lastFrame = posted;
			}
		}
		public Rect getSurfaceFrame() { return back == null ? new Rect() : new Rect(0, 0, back.getWidth(), back.getHeight()); }
		public void addCallback(Callback callback) { }
		public void removeCallback(Callback callback) { }
		public boolean isCreating() { return false; }
		public void setType(int type) { }
		public void setFixedSize(int width, int height) { }
		public void setSizeFromLayout() { }
		public void setFormat(int format) { }
		public void setKeepScreenOn(boolean screenOn) { }
	}
}
