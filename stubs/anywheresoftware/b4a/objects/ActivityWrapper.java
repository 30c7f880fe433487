// Stand-in for the anywheresoftware.b4a runtime's ActivityWrapper: the activity's root panel;
// LoadLayout puts a layout of res/layout in it, binds its views and runs its designer script.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper(BA ba, String name) {
		setObject(ba.vg);
		this.ba = ba;
		this.eventName = name;
	}

	public void reinitializeForShell(BA ba, String name) {
	}

	public void Finish() {
		ba.activity.finish();
	}

	/**
	 * Adds the views of res/layout/<name in lower case>.xml, binds each named view to the module's
	 * field _<name> and its events to the subs of that name, then runs designerscripts.LS_<name>:
	 * LS_general, then the layout's variant.
	 */
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		String name = layoutFile.toLowerCase(BA.cul);
		BALayout root = getObject();
		int id = ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName());
		ViewGroup layout = (ViewGroup) LayoutInflater.from(ba.context).inflate(id, root, false);
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		while (layout.getChildCount() > 0) {
			View v = layout.getChildAt(0);
			layout.removeViewAt(0);
			root.addView(v);
			bind(v, ba, views);
		}
		Class<?> script = Class.forName(BA.packageName + ".designerscripts.LS_" + name);
		Object[] args = {views, root.getWidth(), root.getHeight(), BALayout.getDeviceScale()};
		script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, args);
		for (Method m : script.getDeclaredMethods()) {
			if (Modifier.isStatic(m.getModifiers()) && !m.getName().equals("LS_general"))
				m.invoke(null, args);
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private void bind(View v, BA ba, LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views) throws Exception {
		if (v.getId() != View.NO_ID) {
			String name = v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
			ViewWrapper w = null;
			try {
				Field f = ba.activity.getClass().getField("_" + name);
				w = (ViewWrapper) f.get(ba.activity);
				if (w == null) {
					w = (ViewWrapper) f.getType().getDeclaredConstructor().newInstance();
					f.set(ba.activity, w);
				}
			} catch (NoSuchFieldException e) {
				w = new ConcreteViewWrapper();
			}
			w.setObject(v);
			w.innerInitialize(ba, name);
			views.put(views.containsKey(name) ? name + views.size() : name, new LayoutBuilder.ViewWrapperAndAnchor(w));
		}
		if (v instanceof ViewGroup && v.getClass() == BALayout.class) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++)
				bind(g.getChildAt(i), ba, views);
		}
	}
}
