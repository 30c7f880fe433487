/*
 * Hosts one screen that loads the layout "about" and does nothing more. onCreate sets up the
 * window, then WaitForLayout polls until the layout has a nonzero width. Only after that,
 * afterFirstLayout builds the activity-level BA, runs the shared process globals through main and
 * raises activity_create, which reaches _activity_create. processBA and isFirst are static, so
 * they last for the whole process, while mostCurrent tracks the newest instance so that stale
 * callbacks can stop early.
 */
package com.velleto.dict;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * The about screen that main2._showabout opens: the layout "about", placed by LS_about.
 */
public class about extends Activity {
	public static about mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first instance in a process creates processBA and sets the device scale; later
		// instances reuse both.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.velleto.dict", "com.velleto.dict.about");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		// A window feature must be requested before setContentView below, or Android throws.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        // Left null until afterFirstLayout publishes this instance's BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
 	public static Class<?> getObject() {
		return about.class;
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("about",mostCurrent.activityBA);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}

public static void initializeProcessGlobals() {
		try {
		    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}

static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
		// A zero width means layout has not happened yet, so the check is posted again 5 ms later.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "com.velleto.dict", "com.velleto.dict.about");
    processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    initializeProcessGlobals();
    BA.LogInfo("** Activity (about) Create, isFirst = " + isFirst + " **");
    // isFirst is passed as activity_create's first-time flag and only cleared afterwards, so the
    // first instance in a process sees true.
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
    }
}
