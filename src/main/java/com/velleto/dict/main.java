/*
 * Starts the app. The launcher activity waits for its first layout and runs the process globals of
 * all six modules once. It then raises activity_create, whose handler copies the databases, starts
 * main2 and finishes the launcher. Its initializeProcessGlobals is the shared entry point that the
 * other screens reach by reflection. The static fields persist across instances, so a fresh
 * process begins with isFirst true and processGlobalsRun false.
 */
package com.velleto.dict;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import com.renbetor.ManamTools.gcode;

/**
 * The launcher: runs every module's process globals once, copies the databases on first run and
 * opens the dictionary screen (main2).
 */
public class main extends Activity {
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    /**
     * Set before the module calls run, so a nested or later call returns at once, even if a
     * module's globals threw.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first instance in a process builds processBA from the application context and
		// sets the scale that BALayout uses.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.velleto.dict", "com.velleto.dict.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the first layout check is posted 5 ms later;
        // WaitForLayout keeps reposting itself until the layout has a width.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
 	public static Class<?> getObject() {
		return main.class;
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
// The databases are copied to external storage once; main2 and favoact open them there.
code._makedatabases(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(main2.getObject()));
// Finishing takes the launcher off the back stack, so leaving main2 does not return to it.
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}

/**
 * Runs the process globals of every module once per process; main2, favoact and about call it by
 * reflection before their own globals.
 */
public static void initializeProcessGlobals() {
		if (processGlobalsRun == false) {
		    processGlobalsRun = true;
		    try {
		        main._process_globals();
		        main2._process_globals();
		        favoact._process_globals();
		        about._process_globals();
		        code._process_globals();
		        gcode._process_globals();
            } catch (Exception e) {
			    // Wrapped because _process_globals declares Exception while this method does not;
			    // the first module that fails stops the ones after it.
			    throw new RuntimeException(e);
		    }
		}
}

static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Pins the layout params to the measured size before activity_create runs.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
private void afterFirstLayout() {
    // A newer instance may have replaced this one while the check was pending; only the current
    // one goes on.
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "com.velleto.dict", "com.velleto.dict.main");
    processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // View ids start again from zero for each new activity BA.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    initializeProcessGlobals();
    BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
    }
}
