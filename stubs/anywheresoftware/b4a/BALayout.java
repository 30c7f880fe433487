// Stand-in for the anywheresoftware.b4a runtime's BALayout: the panel whose children sit at
// absolute positions (left, top, width, height); layouts in res/layout use it as their panels.
package anywheresoftware.b4a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

@SuppressWarnings("deprecation")
public class BALayout extends AbsoluteLayout {
	static float deviceScale = 1;

	public BALayout(Context context) {
		super(context);
	}

	public BALayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static void setDeviceScale(float scale) {
		deviceScale = scale;
		anywheresoftware.b4a.keywords.Common.Density = scale;
	}

	public static float getDeviceScale() {
		return deviceScale;
	}

	/** Layout params of a child at (left, top) sized width x height. */
	public static LayoutParams params(int left, int top, int width, int height) {
		return new LayoutParams(width, height, left, top);
	}
}
