// Stand-in for the anywheresoftware.b4a runtime's LayoutBuilder: what the designer scripts call.
package anywheresoftware.b4a.keywords;

import android.widget.TextView;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * Scales every view's bounds and text by 1 + rate * (width in dip / 320 - 1): nothing changes
	 * on a screen as wide as the 320x480 reference one.
	 */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		if (views.isEmpty())
			return;
		ViewWrapper<?> any = views.values().iterator().next().vw;
		float widthDip = any.getObject().getResources().getDisplayMetrics().widthPixels / BALayout.getDeviceScale();
		double s = 1 + scaleRate * (widthDip / 320 - 1);
		if (s == 1)
			return;
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> w = v.vw;
			w.setLeft((int) (w.getLeft() * s));
			w.setTop((int) (w.getTop() * s));
			w.setWidth((int) (w.getWidth() * s));
			w.setHeight((int) (w.getHeight() * s));
			if (w.getObject() instanceof TextView) {
				TextView t = (TextView) w.getObject();
				t.setTextSize(0, (float) (t.getTextSize() * s));
			}
		}
	}
}
