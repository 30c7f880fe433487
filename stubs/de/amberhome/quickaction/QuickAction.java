// Stand-in for the QuickAction library, written from this app's callers: a pop-up at a view that
// lists the added items (icon and title); a tap closes it and raises <event>_click(position, actionId).
package de.amberhome.quickaction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class QuickAction {
	private final ArrayList<ActionItem> items = new ArrayList<ActionItem>();
	private BA ba;
	private String eventName;
	private PopupWindow popup;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public void AddActionItem(ActionItem item) {
		items.add(item);
	}

	public ActionItem GetActionItem(int position) {
		return items.get(position);
	}

	/** Shows the items in a column below anchor (above it when there is no room). */
	public void Show(View anchor) {
		Context c = anchor.getContext();
		int pad = (int) (8 * c.getResources().getDisplayMetrics().density);
		LinearLayout column = new LinearLayout(c);
		column.setOrientation(LinearLayout.VERTICAL);
		column.setBackgroundColor(Color.rgb(48, 48, 48));
		for (int i = 0; i < items.size(); i++) {
			final ActionItem item = items.get(i);
			final int position = i;
			TextView row = new TextView(c);
			row.setText(item.title);
			row.setTextColor(Color.WHITE);
			row.setGravity(Gravity.CENTER_VERTICAL);
			row.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);
			row.setCompoundDrawablePadding(pad);
			row.setPadding(pad, pad, pad, pad);
			row.setSelected(item.selected);
			row.setOnClickListener(v -> {
				popup.dismiss();
				ba.raiseEvent(QuickAction.this, eventName + "_click", position, item.actionId);
			});
			column.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		if (popup != null)
			popup.dismiss();
		popup = new PopupWindow(column, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popup.setOutsideTouchable(true);
		popup.showAsDropDown(anchor);
	}
}
