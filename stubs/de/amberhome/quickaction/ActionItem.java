// Stand-in for the QuickAction library's ActionItem, written from this app's callers: one entry
// (id, title, icon) of a QuickAction pop-up.
package de.amberhome.quickaction;

import android.graphics.drawable.Drawable;

public class ActionItem {
	int actionId;
	String title;
	Drawable icon;
	boolean selected;

	public void Initialize(int actionId, String title, Drawable icon) {
		this.actionId = actionId;
		this.title = title;
		this.icon = icon;
	}

	/** A selected item's row is drawn in the selected state. */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
