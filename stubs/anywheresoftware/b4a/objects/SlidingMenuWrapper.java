// Stand-in for the SlidingMenu library, written from this app's callers: a menu panel that slides
// in over the activity from the left or right, as wide as the activity less the behind offset.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class SlidingMenuWrapper {
	public static final int LEFT = 0, RIGHT = 1;
	private BA ba;
	/** Covers the whole activity while the menu shows; a tap beside the menu hides it. */
	private BALayout shade;
	private final PanelWrapper menu = new PanelWrapper();
	private int behindOffset, mode = LEFT;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		shade = new BALayout(ba.context);
		shade.setOnClickListener(v -> HideMenus());
		shade.setVisibility(View.GONE);
		BALayout panel = new BALayout(ba.context);
		panel.setClickable(true);
		menu.setObject(panel);
		shade.addView(panel, BALayout.params(0, 0, 0, 0));
	}

	/** The width of the activity left uncovered beside the open menu. */
	public void setBehindOffset(int offset) {
		behindOffset = offset;
	}

	/** LEFT or RIGHT: the side the menu slides in from. */
	public void setMode(int mode) {
		this.mode = mode;
	}

	public PanelWrapper getMenu() {
		return menu;
	}

	public void ShowMenu() {
		BALayout root = ba.vg;
		int w = Math.max(0, root.getWidth() - behindOffset), h = root.getHeight();
		menu.getObject().setLayoutParams(BALayout.params(mode == RIGHT ? root.getWidth() - w : 0, 0, w, h));
		if (shade.getParent() == null)
			root.addView(shade, BALayout.params(0, 0, root.getWidth(), h));
		else
			shade.setLayoutParams(BALayout.params(0, 0, root.getWidth(), h));
		shade.bringToFront();
		shade.setVisibility(View.VISIBLE);
		Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, mode == RIGHT ? 1 : -1,
				Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
		slide.setDuration(250);
		menu.getObject().startAnimation(slide);
	}

	public void HideMenus() {
		if (shade != null)
			shade.setVisibility(View.GONE);
	}
}
