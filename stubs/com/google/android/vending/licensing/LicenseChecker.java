// Stand-in for the licence library's checker (not served by any registry). It stands for the
// licence server, which this machine cannot reach: every check is refused, answered on the
// main thread as the real checker answers. No key or setting makes it allow.
package com.google.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LicenseChecker {
	public LicenseChecker(Context context, StrictPolicy policy, String encodedPublicKey) {
	}

	public void checkAccess(final LicenseCheckerCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				// The caller only logs the reason.
				callback.dontAllow(0);
			}
		});
	}
}
