// Stand-in for the anywheresoftware.b4a runtime's ViewWrapper: the members that every view wrapper
// shares; Initialize makes the view and raises <event>_click and <event>_longclick on the BA.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Holds the members shared by all view wrappers; a view's bounds live in its AbsoluteLayout
 * params, which are made on first access, and each bounds setter requests a new layout. Initialize
 * gives every new view the next id from the shared counter lastId.
 */
@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;
	protected String eventName;

	/** Makes the view of this wrapper's type. */
	protected View newView(Context context) {
		return new View(context);
	}

	@SuppressWarnings("unchecked")
	public void Initialize(BA ba, String eventName) {
		setObject((T) newView(ba.context));
		getObject().setId(++lastId);
		innerInitialize(ba, eventName.toLowerCase(BA.cul));
	}

	/** Raises the view's events on ba under eventName, for the subs that exist. */
	public void innerInitialize(final BA ba, final String eventName) {
		this.ba = ba;
		this.eventName = eventName;
		if (ba.subExists(eventName + "_click"))
			getObject().setOnClickListener(v -> ba.raiseEvent(v, eventName + "_click"));
		if (ba.subExists(eventName + "_longclick"))
			getObject().setOnLongClickListener(v -> {
				ba.raiseEvent(v, eventName + "_longclick");
				return true;
			});
	}

	private ViewGroup.LayoutParams params() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		if (p == null) {
			p = new AbsoluteLayout.LayoutParams(0, 0, 0, 0);
			getObject().setLayoutParams(p);
		}
		return p;
	}

	private AbsoluteLayout.LayoutParams position() {
		ViewGroup.LayoutParams p = params();
		if (p instanceof AbsoluteLayout.LayoutParams)
			return (AbsoluteLayout.LayoutParams) p;
		AbsoluteLayout.LayoutParams a = new AbsoluteLayout.LayoutParams(p.width, p.height, 0, 0);
		getObject().setLayoutParams(a);
		return a;
	}

	public void setLeft(int left) {
		position().x = left;
		getObject().requestLayout();
	}

	public int getLeft() {
		return position().x;
	}

	public void setTop(int top) {
		position().y = top;
		getObject().requestLayout();
	}

	public int getTop() {
		return position().y;
	}

	public void setWidth(int width) {
		params().width = width;
		getObject().requestLayout();
	}

	/** The width set, or the measured one for a view that fills its parent. */
	public int getWidth() {
		int w = params().width;
		return w >= 0 ? w : getObject().getWidth();
	}

	public void setHeight(int height) {
		params().height = height;
		getObject().requestLayout();
	}

	public int getHeight() {
		int h = params().height;
		return h >= 0 ? h : getObject().getHeight();
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void RequestFocus() {
		getObject().requestFocus();
	}

	/** Moves the view behind its siblings. */
	public void SendToBack() {
		ViewGroup parent = (ViewGroup) getObject().getParent();
		parent.removeView(getObject());
		parent.addView(getObject(), 0);
	}

	public void RemoveView() {
		ViewGroup parent = (ViewGroup) getObject().getParent();
		if (parent != null)
			parent.removeView(getObject());
	}

	public void Invalidate() {
		getObject().invalidate();
	}
}
