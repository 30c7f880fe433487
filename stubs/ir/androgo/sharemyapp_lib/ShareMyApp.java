// Stand-in for the ShareMyApp library, written from this app's callers: shares this app's own APK
// through a chooser.
package ir.androgo.sharemyapp_lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class ShareMyApp {
	/**
	 * Starts a chooser titled title for an ACTION_SEND of the APK that activity runs from (the
	 * stream is left out when the host gives no APK path).
	 */
	public void startShare(Activity activity, String title) {
		String apk = activity.getApplicationInfo().sourceDir;
		if (apk == null)
			apk = activity.getPackageCodePath();
		Intent send = new Intent(Intent.ACTION_SEND).setType("application/vnd.android.package-archive");
		if (apk != null)
			send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(apk)));
		activity.startActivity(Intent.createChooser(send, title));
	}
}
