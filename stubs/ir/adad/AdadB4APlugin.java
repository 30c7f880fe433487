// Stand-in for the Adad ad service, which is not rebuilt: createAdView shows only a plain banner
// placeholder where asked.
package ir.adad;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdadB4APlugin {
	private static final String TAG = "adad placeholder";

	/**
	 * Puts a 50dip-tall "Ad" banner (at most 320dip wide) at vertical "top"/"bottom" and
	 * horizontal "left"/"center"/"right"; a second call replaces the first banner.
	 */
	public static void createAdView(Activity activity, String vertical, String horizontal) {
		View old = activity.getWindow().getDecorView().findViewWithTag(TAG);
		if (old != null)
			((ViewGroup) old.getParent()).removeView(old);
		float density = activity.getResources().getDisplayMetrics().density;
		TextView ad = new TextView(activity);
		ad.setTag(TAG);
		ad.setText("Ad");
		ad.setTextColor(Color.DKGRAY);
		ad.setBackgroundColor(Color.LTGRAY);
		ad.setGravity(Gravity.CENTER);
		int g = "top".equalsIgnoreCase(vertical) ? Gravity.TOP : Gravity.BOTTOM;
		g |= "left".equalsIgnoreCase(horizontal) ? Gravity.LEFT
				: "right".equalsIgnoreCase(horizontal) ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
		int w = Math.min((int) (320 * density), activity.getResources().getDisplayMetrics().widthPixels);
		activity.addContentView(ad, new FrameLayout.LayoutParams(w, (int) (50 * density), g));
	}
}
