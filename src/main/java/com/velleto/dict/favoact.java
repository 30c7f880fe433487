/*
 * Shows rows from the favoEn2Fa and favoFa2En tables of a SQLite file on external storage as a
 * paged, searchable list, and lets the user copy, share or delete a row. The Android lifecycle
 * methods hand control to a B4A runtime. onCreate builds the process BA once and polls through
 * WaitForLayout until the first layout; afterFirstLayout then creates the activity BA, runs
 * _globals and raises activity_create and activity_resume by name. Each text change calls
 * _txt1_textchanged, which resets paging and loads the first page through _loadmorerecords;
 * scrolling near the bottom appends pages through _loadwordsbyscroll. Both loaders share the
 * static _lastid and _panelheight, and each row panel carries a tag joined by ▼ that _pnl_click
 * and _pnl_longclick split apart again.
 */
package com.velleto.dict;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import com.renbetor.ManamTools.gcode;
import com.maximus.id.id;

import java.lang.ref.WeakReference;

public class favoact extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static event subs below reach every
	 * view through it, so they dereference it and depend on an instance being current.
	 */
	public static favoact mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a nonzero width. onCreate resets it to false so each
	 * new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised. onCreate uses it to build processBA
	 * only once per process, and afterFirstLayout passes it as the firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime created on the first onCreate. Every hook and named event in this class
	 * is raised through it.
	 */
	public static BA processBA;
    /**
     * Created in afterFirstLayout and null before that, which onResume checks to tell whether
     * creation has finished.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance so an older copy does not stay alive beside the new one.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first creation in the process builds the shared BA and sets the device scale. Later
		// creations instead finish a paused instance still held in previousOne, unless it is this
		// same object.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.velleto.dict", "com.velleto.dict.favoact");
			processBA.loadHtSubs(this.getClass());
	        // Screen density factor, for example 2.0 on an xhdpi screen, which BALayout uses to
	        // scale dip values.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (favoact).");
				previous.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// Android requires requestFeature before setContentView and throws if it comes after, so
		// this line must stay above the setContentView call.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        // Cleared so nothing refers to an older instance's activity BA until afterFirstLayout
        // publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout poll for this instance does not return early.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is passed to the starter helper, and the first 5 ms layout poll is posted here only
        // when the helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}

/**
 * Raises "<eventName>_click" with the menu item's title as the sender. It always returns true, so
 * the click is reported as consumed.
 */
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
		return true;
	}
}
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection, and only when an
            // activity_actionbarhomeclick sub exists. Any reflection failure is printed and
            // ignored, and menu building continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely, and none of the collected
        // items are added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false tells Android not to show a menu, so with no collected items no options
		// menu appears.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction is called through reflection and only on API 11 or later. An item
            // marked addToBar is shown in the action bar when there is room.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				       android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so an item named "Save" raises
			// "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home/up button is handled here. It raises activity_actionbarhomeclick, and every
    // other item goes to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The focus event is raised only when the activity_windowfocuschanged sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
 	public static Class<?> getObject() {
		return favoact.class;
	}
    /**
     * Cached sub lookups. null means not checked yet, and the first key event fills them in.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later, Back is handed to the handler so that activity_keypress runs
            // after onKeyDown has returned, and the key is reported as consumed at once. Other
            // keys run synchronously and fall back to the platform when not consumed.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
        		android.os.Build.VERSION.SDK_INT >= 18) {
        	HandleKeyDelayed hk = new HandleKeyDelayed();
        	hk.kc = keyCode;
        	BA.handler.post(hk);
        	return true;
        }
        else {
           if (new HandleKeyDelayed().runDirectly(keyCode))
               return true;
        }
        }
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result finishes
		 * the activity for Back and returns false for any other key, so onKeyDown then passes that
		 * key on. Because _activity_keypress below always returns False, Back ends in finish()
		 * here and every other key reaches the default handling.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
    	
    }
    @Override 
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
        	// As with key presses, a null or true result from activity_keyup consumes the key;
        	// otherwise it goes to the default handling.
        	Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
        	if (res == null || res == true)
        		return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newest intent instead of the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so there is no runtime state to
        // pause.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (favoact) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the userclosed argument: true when the activity is ending,
        // false when it is only going to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is kept, so that a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Any destroyed instance clears the reference, including one that is not the instance
		// stored in it.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted instead of raised directly so it runs after onResume returns. On
        	// first creation it is raised by afterFirstLayout instead.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// The message is dropped if the activity paused or another instance became current
			// before it ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (favoact) Resume **");
	        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results go to the BA first so that a pending result callback is handled before the
		// onactivityresult hook runs.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event by name, which runs _globals and resets the views and statics of
	 * this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public Common __c = null;
public LabelWrapper _lb1 = null;
public EditTextWrapper _txt1 = null;
public ButtonWrapper _btnback = null;
public ScrollViewWrapper _sv = null;
public SQL _favosql = null;
public SQL.CursorWrapper _cur = null;
/**
 * Tag of the last tapped or long-pressed panel, in the form farsi▼english▼id.
 */
public static String  _word = "";
/**
 * Measured heights of the Farsi and English labels for the row being built, reused by the
 * placement code that follows.
 */
public static float _ht1 = 0f;
public static float _ht2 = 0f;
public StringUtils _strutil = null;
/**
 * Y position for the next row panel, which also serves as the total height given to the scroll
 * panel.
 */
public static int _panelheight = 0;
/**
 * Id of the last row placed, which acts as the paging cursor for the next query. 0 starts from the
 * first matching row.
 */
public static int _lastid = 0;
public SoundPoolWrapper _sp = null;
/**
 * Sound pool ids, filled in _activity_create after _globals has sized the array.
 */
public static int[] _soundids = null;
public httputils2service _httputils2service = null;
public gcode _gcode = null;
public main _main = null;
public code _code = null;
public main2 _main2 = null;
public about _about = null;
/**
 * Loads the FavoLay layout, loads both sounds from assets, opens the database and puts focus in
 * the search box so the user can type straight away.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("FavoLay",mostCurrent.activityBA);
mostCurrent._sp.Initialize((int) (0));
// _soundids was sized to 2 in _globals, which runs before this sub in afterFirstLayout. Slot 0
// is the no-match sound and slot 1 is the scroll sound.
_soundids[(int) (0)] = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"notfound.mp3");
_soundids[(int) (1)] = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"moreWords.mp3");
// The create flag is False, so the database is opened only if FavoriteDb.db already exists in that
// folder; it is not created here.
if (mostCurrent._favosql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._favosql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Android/Data/com.velleto.dict3","FavoriteDb.db",anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._txt1.RequestFocus();
return "";
}
/**
 * Back finishes the activity with the exit animation. Every key returns False, so HandleKeyDelayed
 * calls finish() for Back as well, and other keys go to the platform.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
mostCurrent._code._setactivityanimation(mostCurrent.activityBA,"zoom_exit1","zoom_exit1");
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * activity_pause and activity_resume have empty bodies, but the lifecycle code still raises them.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Does the same as the Back key: finishes the activity and plays the exit animation.
 */
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
mostCurrent._code._setactivityanimation(mostCurrent.activityBA,"zoom_exit1","zoom_exit1");
return "";
}
/**
 * Lays out an English label and returns its new height. It sets text, size, centered gravity and
 * typeface, measures the multiline height with StringUtils, then reads getLineHeight before and
 * after setLineSpacing(0.1, 1.5). With a measured height of 120, a line height of 40 and a spaced
 * line height of 60, the result is 60*120/40 = 180, which becomes the label height. The label
 * keeps the new spacing afterwards.
 */
public static float  _englishart(String _str,anywheresoftware.b4a.objects.LabelWrapper _lb,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font,int _fontsize) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
float _newheight = 0f;
float _lineheight = 0f;
float _spacedlineheight = 0f;
float _measuredheight = 0f;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_lb.setText(BA.ObjectToCharSequence(_str));
_lb.setTextSize((float) (_fontsize));
_lb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lb.setLeft(_lb.getLeft());
_lb.setTypeface((android.graphics.Typeface)(_font.getObject()));
_measuredheight = (float) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lb.getObject()),_str));
_r.Target = _lb.getObject();
// Read before the spacing changes, so the ratio compares the unspaced line height with the spaced
// one.
_lineheight = (float) (BA.ObjectToNumber(_r.RunMethod("getLineHeight")));
_r.Target = _lb.getObject();
_r.RunMethod3("setLineSpacing",BA.NumberToString(0.1),"java.lang.float",BA.NumberToString(1.5),"java.lang.float");
_r.Target = _lb.getObject();
_spacedlineheight = (float) (BA.ObjectToNumber(_r.RunMethod("getLineHeight")));
// scale the measured height by the ratio of the new line height to the old one
_newheight = (float) (_spacedlineheight*_measuredheight/(double)_lineheight);
// The cast truncates, so a height of 180.9 becomes 180.
_lb.setHeight((int) (_newheight));
return _newheight;
}
/**
 * Same steps as _englishart with a line spacing multiplier of 1.7. With a measured height of 120,
 * a line height of 40 and a spaced line height of 68, the height is 68*120/40 = 204.
 */
public static float  _farsiart(String _str,anywheresoftware.b4a.objects.LabelWrapper _lb,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font,int _fontsize) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
float _newheight = 0f;
float _lineheight = 0f;
float _spacedlineheight = 0f;
float _measuredheight = 0f;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_lb.setText(BA.ObjectToCharSequence(_str));
_lb.setTextSize((float) (_fontsize));
_lb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lb.setLeft(_lb.getLeft());
_lb.setTypeface((android.graphics.Typeface)(_font.getObject()));
_measuredheight = (float) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lb.getObject()),_str));
_r.Target = _lb.getObject();
_lineheight = (float) (BA.ObjectToNumber(_r.RunMethod("getLineHeight")));
_r.Target = _lb.getObject();
_r.RunMethod3("setLineSpacing",BA.NumberToString(0.1),"java.lang.float",BA.NumberToString(1.7),"java.lang.float");
_r.Target = _lb.getObject();
_spacedlineheight = (float) (BA.ObjectToNumber(_r.RunMethod("getLineHeight")));
// scale the measured height by the ratio of the new line height to the old one
_newheight = (float) (_spacedlineheight*_measuredheight/(double)_lineheight);
_lb.setHeight((int) (_newheight));
return _newheight;
}
/**
 * Runs before activity_create on each creation and gives this instance fresh view wrappers, which
 * the layout load in _activity_create fills. It also resets the search and paging statics.
 */
public static String  _globals() throws Exception{
_word = "";
mostCurrent._lb1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txt1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnback = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._favosql = new anywheresoftware.b4a.sql.SQL();
mostCurrent._cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ht1 = 0f;
_ht2 = 0f;
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
// Reset to 0 here, while the text-change path resets it to the 5dip top margin.
_panelheight = 0;
_lastid = 0;
mostCurrent._sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_soundids = new int[(int) (2)];
;
return "";
}
/**
 * Clears the scroll panel and shows up to 10 rows matching _wo, starting after _lastid. The table
 * depends on the language detected in the search box: favoEn2Fa for "en", favoFa2En otherwise.
 * Each row becomes a tagged panel stacked at _panelheight. An empty result plays sound slot 0. The
 * cursor is closed on both the success and the error path.
 */
public static String  _loadmorerecords(String _wo) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lblfa = null;
anywheresoftware.b4a.objects.LabelWrapper _lblen = null;
String[] _parts = null;
int _i = 0;
try { 
// Removes views but does not reset _panelheight or _lastid. _txt1_textchanged resets both before
// calling this.
mostCurrent._sv.getPanel().RemoveAllViews();
if ((mostCurrent._code._checkcharacter(mostCurrent.activityBA,mostCurrent._txt1.getText())).equals("en")) { 
// Fetches a page of at most 10 rows whose id is greater than the last id shown. Each row sets
// _lastid to its id, so the next call continues after the last row placed. The search text is bound
// to ? as a LIKE prefix. Only _lastid, an int, is concatenated into the SQL.
mostCurrent._cur.setObject((android.database.Cursor)(mostCurrent._favosql.ExecQuery2("SELECT * FROM favoEn2Fa WHERE id > "+BA.NumberToString(_lastid)+" AND enWord like ? Limit 0,10",new String[]{_wo.toLowerCase()+"%"})));
 }else {
// The Farsi prefix is trimmed, while the English prefix is lowercased but not trimmed.
mostCurrent._cur.setObject((android.database.Cursor)(mostCurrent._favosql.ExecQuery2("SELECT * FROM favoFa2En WHERE id > "+BA.NumberToString(_lastid)+" AND faWord like ? Limit 0,10",new String[]{_wo.trim()+"%"})));
 };
if (mostCurrent._cur.getRowCount()>0) { 
{
final int step = 1;
// limit is rowCount-1, so with 10 rows the loop visits cursor positions 0 through 9.
final int limit = (int) (mostCurrent._cur.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
mostCurrent._cur.setPosition(_i);
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnl");
_lblfa = new anywheresoftware.b4a.objects.LabelWrapper();
_lblfa.Initialize(mostCurrent.activityBA,"");
_lblen = new anywheresoftware.b4a.objects.LabelWrapper();
_lblen.Initialize(mostCurrent.activityBA,"");
_lblen.setText(BA.ObjectToCharSequence(mostCurrent._cur.GetString("enWord")));
_lblfa.setText(BA.ObjectToCharSequence(mostCurrent._cur.GetString("faWord")));
// Panel placed 5dip from the left at y = _panelheight, with width equal to the full activity width
// minus 10dip and height 0 until measured. At density 2 on a 720px-wide activity, the width is
// 720-20 = 700px.
mostCurrent._sv.getPanel().AddView((android.view.View)(_pnl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_panelheight,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (0));
// Both labels sit 10dip in and are 20dip narrower than the panel. Their tops and heights are set
// after measuring.
_pnl.AddView((android.view.View)(_lblfa.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),(int) (_pnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (0));
_pnl.AddView((android.view.View)(_lblen.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),(int) (_pnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (0));
// The measuring helpers set centered gravity. The lines after them reapply size and typeface, then
// align the English label left and the Farsi label right.
_ht1 = _farsiart(_lblfa.getText(),_lblfa,mostCurrent._code._bkoodak,(int) (18));
_ht2 = _englishart(_lblen.getText(),_lblen,mostCurrent._code._bkoodak,(int) (18));
_lblfa.setTextSize((float) (18));
_lblfa.setTextColor(mostCurrent._code._fatextcolor);
_lblfa.setTypeface((android.graphics.Typeface)(mostCurrent._code._bkoodak.getObject()));
_lblen.setTypeface((android.graphics.Typeface)(mostCurrent._code._bkoodak.getObject()));
_lblen.setTextColor(mostCurrent._code._entextcolor);
_lblen.setTextSize((float) (18));
_lblen.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_lblfa.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
gcode._setbackgroundfromresource(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnl.getObject()))),"pnlword");
// The row layout depends on the language of _wo. An English search shows faWord either as it is or
// split at a colon, while a Farsi search rejoins the comma-separated English words.
if ((mostCurrent._code._checkcharacter(mostCurrent.activityBA,_wo)).equals("en")) { 
// Without a colon, the English label starts right at _ht1 and the panel is 5dip shorter than the
// two labels together. With _ht1 = 60, _ht2 = 40 and density 2, that gives 60+40-10 = 90.
if (_lblfa.getText().contains(":")==anywheresoftware.b4a.keywords.Common.False) { 
_lblfa.setText(BA.ObjectToCharSequence(mostCurrent._cur.GetString("faWord")));
_lblfa.setHeight((int) (_ht1));
_pnl.setHeight((int) (_ht1+_ht2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_lblen.setTop((int) (_ht1));
_lblen.setHeight((int) (_ht2));
_lblfa.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 }else {
// "a:b" becomes "a :" then CRLF then "b". Only the first two parts are kept. For "a:", Java's
// split drops the trailing empty part, so the guard supplies "" after the line break.
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_lblfa.getText());
_lblfa.setText(BA.ObjectToCharSequence(_parts[(int) (0)]+" :"+anywheresoftware.b4a.keywords.Common.CRLF+(_parts.length>1 ? _parts[(int) (1)] : "")));
// The extra line gets 25dip on the Farsi label, 20dip on the panel, and moves the English label
// down 20dip.
_lblfa.setHeight((int) (_ht1+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))));
_pnl.setHeight((int) (_ht1+_ht2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_lblen.setTop((int) (_ht1+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_lblen.setHeight((int) (_ht2));
_lblfa.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 };
// Updated for every row, so after the loop it holds the last row's id for the next page.
_lastid = mostCurrent._cur.GetInt("id");
// tag: farsi text, english text and row id separated by ▼
_pnl.setTag((Object)(_lblfa.getText()+"▼"+_lblen.getText()+"▼"+BA.NumberToString(mostCurrent._cur.GetInt("id"))));
 }else {
_lblfa.setText(BA.ObjectToCharSequence(mostCurrent._cur.GetString("faWord")));
// switchObjectToInt gives the position of the matching length, so 1 part maps to case 0 and 6
// parts to case 5. "go,walk,run" has 3 parts, reaches case 2 and shows "go , walk , run". More
// than six parts reach the default case, which keeps the first six.
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._cur.GetString("enWord"));
switch (BA.switchObjectToInt(_parts.length,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6))) {
case 0:
_lblen.setText(BA.ObjectToCharSequence(_parts[(int) (0)]));
 break;
case 1:
_lblen.setText(BA.ObjectToCharSequence(_parts[(int) (0)]+" , "+_parts[(int) (1)]));
 break;
case 2:
_lblen.setText(BA.ObjectToCharSequence(_parts[(int) (0)]+" , "+_parts[(int) (1)]+" , "+_parts[(int) (2)]));
 break;
case 3:
_lblen.setText(BA.ObjectToCharSequence(_parts[(int) (0)]+" , "+_parts[(int) (1)]+" , "+_parts[(int) (2)]+" , "+_parts[(int) (3)]));
 break;
case 4:
_lblen.setText(BA.ObjectToCharSequence(_parts[(int) (0)]+" , "+_parts[(int) (1)]+" , "+_parts[(int) (2)]+" , "+_parts[(int) (3)]+" , "+_parts[(int) (4)]));
 break;
case 5:
_lblen.setText(BA.ObjectToCharSequence(_parts[(int) (0)]+" , "+_parts[(int) (1)]+" , "+_parts[(int) (2)]+" , "+_parts[(int) (3)]+" , "+_parts[(int) (4)]+" , "+_parts[(int) (5)]));
 break;
default:
_lblen.setText(BA.ObjectToCharSequence(_parts[(int) (0)]+" , "+_parts[(int) (1)]+" , "+_parts[(int) (2)]+" , "+_parts[(int) (3)]+" , "+_parts[(int) (4)]+" , "+_parts[(int) (5)]));
 break;
}
;
_lblfa.setHeight((int) (_ht1));
_lblen.setHeight((int) (_ht2));
// For a Farsi search the panel is the two heights plus 10dip, and the English label starts 5dip
// below the Farsi one.
_pnl.setHeight((int) (_ht1+_ht2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_lblen.setTop((int) (_ht1+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_lastid = mostCurrent._cur.GetInt("id");
_lblfa.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_pnl.setTag((Object)(_lblfa.getText()+"▼"+_lblen.getText()+"▼"+BA.NumberToString(mostCurrent._cur.GetInt("id"))));
 };
// The next panel goes below this one with a 3dip gap. Starting at 10 (5dip at density 2) with a
// 90px panel, the next y is 10+90+6 = 106.
_panelheight = (int) (_panelheight+_pnl.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
 }
};
// The inner panel grows to the running total so the ScrollView can scroll to the last row.
mostCurrent._sv.getPanel().setHeight(_panelheight);
 }else {
// Plays slot 0 at full volume on both channels, with priority 1, no looping and normal rate.
mostCurrent._sp.Play(_soundids[(int) (0)],(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
mostCurrent._cur.Close();
 } 
       catch (Exception e) {
			// On any failure the cursor is closed if it was opened, and the exception text is
			// shown in a short toast.
			processBA.setLastException(e);
if (mostCurrent._cur.IsInitialized()) {mostCurrent._cur.Close();};
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Appends the next page below the rows already shown, using the search box text instead of a
 * parameter and without clearing views. Apart from that, row building follows _loadmorerecords,
 * with small differences: the Farsi prefix is not trimmed, the colon case uses a 15dip label gap
 * and a 25dip English offset, and Farsi-search panels leave out the extra 10dip.
 */
public static String  _loadwordsbyscroll() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lblfa = null;
anywheresoftware.b4a.objects.LabelWrapper _lblen = null;
String[] _parts = null;
int _i = 0;
try { 
if ((mostCurrent._code._checkcharacter(mostCurrent.activityBA,mostCurrent._txt1.getText())).equals("en")) { 
mostCurrent._cur.setObject((android.database.Cursor)(mostCurrent._favosql.ExecQuery2("SELECT * FROM favoEn2Fa WHERE id > "+BA.NumberToString(_lastid)+" AND enWord like ? Limit 0,10",new String[]{mostCurrent._txt1.getText().toLowerCase()+"%"})));
 }else {
mostCurrent._cur.setObject((android.database.Cursor)(mostCurrent._favosql.ExecQuery2("SELECT * FROM favoFa2En WHERE id > "+BA.NumberToString(_lastid)+" AND faWord like ? Limit 0,10",new String[]{mostCurrent._txt1.getText()+"%"})));
 };
// Unlike _loadmorerecords, an empty page plays no sound here. The caller plays its own sound when
// a page was appended.
if (mostCurrent._cur.getRowCount()>0) { 
{
final int step = 1;
final int limit = (int) (mostCurrent._cur.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
mostCurrent._cur.setPosition(_i);
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnl");
_lblfa = new anywheresoftware.b4a.objects.LabelWrapper();
_lblfa.Initialize(mostCurrent.activityBA,"");
_lblen = new anywheresoftware.b4a.objects.LabelWrapper();
_lblen.Initialize(mostCurrent.activityBA,"");
_lblen.setText(BA.ObjectToCharSequence(mostCurrent._cur.GetString("enWord")));
_lblfa.setText(BA.ObjectToCharSequence(mostCurrent._cur.GetString("faWord")));
mostCurrent._sv.getPanel().AddView((android.view.View)(_pnl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_panelheight,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (0));
_pnl.AddView((android.view.View)(_lblfa.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),(int) (_pnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (0));
_pnl.AddView((android.view.View)(_lblen.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),(int) (_pnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (0));
_ht1 = _farsiart(_lblfa.getText(),_lblfa,mostCurrent._code._bkoodak,(int) (18));
_ht2 = _englishart(_lblen.getText(),_lblen,mostCurrent._code._bkoodak,(int) (18));
_lblfa.setTextSize((float) (18));
_lblfa.setTextColor(mostCurrent._code._fatextcolor);
_lblfa.setTypeface((android.graphics.Typeface)(mostCurrent._code._bkoodak.getObject()));
_lblen.setTypeface((android.graphics.Typeface)(mostCurrent._code._bkoodak.getObject()));
_lblen.setTextColor(mostCurrent._code._entextcolor);
_lblen.setTextSize((float) (18));
_lblen.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_lblfa.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
gcode._setbackgroundfromresource(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnl.getObject()))),"pnlword");
// The branch here depends on the search box language, not on a parameter as in _loadmorerecords.
if ((mostCurrent._code._checkcharacter(mostCurrent.activityBA,mostCurrent._txt1.getText())).equals("en")) { 
if (_lblfa.getText().contains(":")==anywheresoftware.b4a.keywords.Common.False) { 
_lblfa.setText(BA.ObjectToCharSequence(mostCurrent._cur.GetString("faWord")));
_lblfa.setHeight((int) (_ht1));
_pnl.setHeight((int) (_ht1+_ht2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_lblen.setTop((int) (_ht1));
_lblen.setHeight((int) (_ht2));
_lblfa.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 }else {
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_lblfa.getText());
_lblfa.setText(BA.ObjectToCharSequence(_parts[(int) (0)]+" :"+anywheresoftware.b4a.keywords.Common.CRLF+(_parts.length>1 ? _parts[(int) (1)] : "")));
_lblfa.setHeight((int) (_ht1+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
_pnl.setHeight((int) (_ht1+_ht2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_lblen.setTop((int) (_ht1+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))));
_lblen.setHeight((int) (_ht2));
_lblfa.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 };
_lastid = mostCurrent._cur.GetInt("id");
_pnl.setTag((Object)(_lblfa.getText()+"▼"+_lblen.getText()+"▼"+BA.NumberToString(mostCurrent._cur.GetInt("id"))));
 }else {
_lblfa.setText(BA.ObjectToCharSequence(mostCurrent._cur.GetString("faWord")));
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._cur.GetString("enWord"));
switch (BA.switchObjectToInt(_parts.length,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6))) {
case 0:
_lblen.setText(BA.ObjectToCharSequence(_parts[(int) (0)]));
 break;
case 1:
_lblen.setText(BA.ObjectToCharSequence(_parts[(int) (0)]+" , "+_parts[(int) (1)]));
 break;
case 2:
_lblen.setText(BA.ObjectToCharSequence(_parts[(int) (0)]+" , "+_parts[(int) (1)]+" , "+_parts[(int) (2)]));
 break;
case 3:
_lblen.setText(BA.ObjectToCharSequence(_parts[(int) (0)]+" , "+_parts[(int) (1)]+" , "+_parts[(int) (2)]+" , "+_parts[(int) (3)]));
 break;
case 4:
_lblen.setText(BA.ObjectToCharSequence(_parts[(int) (0)]+" , "+_parts[(int) (1)]+" , "+_parts[(int) (2)]+" , "+_parts[(int) (3)]+" , "+_parts[(int) (4)]));
 break;
case 5:
_lblen.setText(BA.ObjectToCharSequence(_parts[(int) (0)]+" , "+_parts[(int) (1)]+" , "+_parts[(int) (2)]+" , "+_parts[(int) (3)]+" , "+_parts[(int) (4)]+" , "+_parts[(int) (5)]));
 break;
default:
_lblen.setText(BA.ObjectToCharSequence(_parts[(int) (0)]+" , "+_parts[(int) (1)]+" , "+_parts[(int) (2)]+" , "+_parts[(int) (3)]+" , "+_parts[(int) (4)]+" , "+_parts[(int) (5)]));
 break;
}
;
_lblfa.setHeight((int) (_ht1));
_lblen.setHeight((int) (_ht2));
_pnl.setHeight((int) (_ht1+_ht2));
_lblen.setTop((int) (_ht1+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_lastid = mostCurrent._cur.GetInt("id");
_lblfa.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_pnl.setTag((Object)(_lblfa.getText()+"▼"+_lblen.getText()+"▼"+BA.NumberToString(mostCurrent._cur.GetInt("id"))));
 };
// Same stacking as in _loadmorerecords: the previous y plus the panel height plus a 3dip gap.
_panelheight = (int) (_panelheight+_pnl.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
 }
};
mostCurrent._sv.getPanel().setHeight(_panelheight);
 };
mostCurrent._cur.Close();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
if (mostCurrent._cur.IsInitialized()) {mostCurrent._cur.Close();};
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Sender is the tapped panel. Its tag splits on ▼ into Farsi text, English text and id, so
 * "x▼y▼42" gives ["x","y","42"]. The selection returned by InputList1 is switched on 0, 1 and 2:
 * copy, share, or delete after confirmation. Any other value matches no case and nothing happens.
 */
public static String  _pnl_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
String[] _parts = null;
anywheresoftware.b4a.objects.collections.List _options = null;
id _idd = null;
b4a.util.BClipboard _bclip = null;
anywheresoftware.b4a.objects.IntentWrapper _intentw = null;
int _msgbox = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_word = BA.ObjectToString(_p.getTag());
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("▼",_word);
_options = new anywheresoftware.b4a.objects.collections.List();
_options.Initialize();
_options.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"کپی کردن لغت","اشتراک گذاری لغت","حذف لغت"}));
_idd = new id();
switch (BA.switchObjectToInt(_idd.InputList1(_options,"گزینه ها",mostCurrent.activityBA),(int) (0),(int) (1),(int) (2))) {
case 0:
_bclip = new b4a.util.BClipboard();
// The clipboard gets the Farsi text, a blank line, then the English text.
_bclip.setText(mostCurrent.activityBA,_parts[(int) (0)]+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+_parts[(int) (1)]);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("لغت و معنی آن در حافظه گوشی کپی شد",anywheresoftware.b4a.keywords.Common.False);
 break;
case 1:
_intentw = new anywheresoftware.b4a.objects.IntentWrapper();
_intentw.Initialize(_intentw.ACTION_SEND,"");
_intentw.SetType("text/plain");
// The shared text puts the English part first, then a blank line, then the Farsi part.
_intentw.PutExtra("android.intent.extra.TEXT",(Object)(_parts[(int) (1)]+"\n\n"+_parts[(int) (0)]));
_intentw.WrapAsIntentChooser("اشتراک گذاری لغت");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_intentw.getObject()));
mostCurrent._code._setactivityanimation(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 break;
case 2:
// Deletes from favoEn2Fa when the search box is detected as "en", as the rows were loaded from it.
// Otherwise it deletes from favoFa2En only when the Farsi part is detected as "fa". If neither
// holds, nothing is deleted.
if ((mostCurrent._code._checkcharacter(mostCurrent.activityBA,mostCurrent._txt1.getText())).equals("en")) { 
_msgbox = anywheresoftware.b4a.keywords.Common.Msgbox2("آیا قصد حذف لغت از لیست محبوب ها را دارید ؟","حذف","بله","خیر","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"question.png").getObject(),mostCurrent.activityBA);
// Only a positive answer deletes the row and removes its panel. _panelheight and _lastid are left
// unchanged.
if (_msgbox==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._favosql.ExecNonQuery("DELETE FROM favoEn2Fa WHERE id ="+_parts[(int) (2)]);
_p.RemoveView();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("لغت از لیست حذف شد",anywheresoftware.b4a.keywords.Common.False);
 };
 }else if((mostCurrent._code._checkcharacter(mostCurrent.activityBA,_parts[(int) (0)])).equals("fa")) { 
_msgbox = anywheresoftware.b4a.keywords.Common.Msgbox2("آیا قصد حذف لغت از لیست محبوب ها را دارید ؟","حذف","بله","خیر","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"question.png").getObject(),mostCurrent.activityBA);
if (_msgbox==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._favosql.ExecNonQuery("DELETE FROM favoFa2En WHERE id ="+_parts[(int) (2)]);
_p.RemoveView();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("لغت از لیست حذف شد",anywheresoftware.b4a.keywords.Common.False);
 };
 };
 break;
}
;
return "";
}
/**
 * Shares straight away, with the same text and chooser as option 1 of _pnl_click but without the
 * options list.
 */
public static String  _pnl_longclick() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
String[] _parts = null;
anywheresoftware.b4a.objects.IntentWrapper _intentw = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_word = BA.ObjectToString(_p.getTag());
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("▼",_word);
_intentw = new anywheresoftware.b4a.objects.IntentWrapper();
_intentw.Initialize(_intentw.ACTION_SEND,"");
_intentw.SetType("text/plain");
_intentw.PutExtra("android.intent.extra.TEXT",(Object)(_parts[(int) (1)]+"\n\n"+_parts[(int) (0)]));
_intentw.WrapAsIntentChooser("اشتراک گذاری لغت");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_intentw.getObject()));
mostCurrent._code._setactivityanimation(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * position is the scroll offset. A page is appended once the visible bottom reaches _panelheight,
 * for example with a view height of 800 and a position of 1300 against a total of 2100.
 */
public static String  _sv_scrollchanged(int _position) throws Exception{
// An empty search box resets the list. _panelheight returns to the 5dip top margin and _lastid to 0,
// so paging starts over.
if (mostCurrent._txt1.getText().length()==0) { 
mostCurrent._sv.getPanel().RemoveAllViews();
_panelheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_lastid = (int) (0);
mostCurrent._sv.getPanel().setHeight((int) (0));
 }else if(mostCurrent._sv.getHeight()+_position>=_panelheight) { 
// Id before the page is loaded, which the check below compares against.
int _last = _lastid;
_loadwordsbyscroll();
// Plays slot 1 only when a page was appended, which moves _lastid on.
if (_lastid!=_last) { 
mostCurrent._sp.Play(_soundids[(int) (1)],(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
 };
return "";
}
/**
 * Every text change restarts paging. Non-empty text gets left or right gravity depending on the
 * detected language, resets _panelheight to 5dip and _lastid to 0, then loads the first page.
 * Empty text clears the rows but leaves the scroll panel's height as it was.
 */
public static String  _txt1_textchanged(String _old,String _new) throws Exception{
try { 
if (mostCurrent._txt1.getText().length()>0) { 
if ((mostCurrent._code._checkcharacter(mostCurrent.activityBA,mostCurrent._txt1.getText())).equals("en")) { 
mostCurrent._txt1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_panelheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_lastid = (int) (0);
mostCurrent._sv.getPanel().RemoveAllViews();
_loadmorerecords(mostCurrent._txt1.getText());
 }else {
mostCurrent._txt1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_panelheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_lastid = (int) (0);
mostCurrent._sv.getPanel().RemoveAllViews();
_loadmorerecords(mostCurrent._txt1.getText());
 };
 }else {
mostCurrent._sv.getPanel().RemoveAllViews();
_panelheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_lastid = (int) (0);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// Errors from loading are shown in a long toast, unlike the short toast used inside the loaders.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}

/**
 * Runs initializeProcessGlobals on the package's main class through reflection. Any failure is
 * rethrown unchecked, which ends activity creation.
 */
public static void initializeProcessGlobals() {
		try {
		    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}

/**
 * Polls every 5 ms until the root layout has a nonzero width, then fixes its layout params to the
 * measured size and calls afterFirstLayout. It stops early if layout is already done or no
 * instance is current.
 */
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
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
/**
 * Does nothing unless this is still the current instance. It builds the activity BA, publishes a
 * weak reference to it, wraps the activity, and in shell mode raises the extra SHELL and CREATE
 * events. Then it runs process globals, _globals and activity_create, in that order.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "com.velleto.dict", "com.velleto.dict.favoact");
    
    processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // Resets the shared view id counter before any view of this instance is wrapped.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "com.velleto.dict.favoact", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
	}
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (favoact) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later onCreate calls skip building the BA and pass
		// false to activity_create.
		isFirst = false;
		// activity_create may have let another instance become current, in which case resume is
		// not raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (favoact) Resume **");
        // Raised directly because onResume skipped posting ResumeMessage while activityBA was
        // still null.
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Rebuilds the options menu on API 11 and later so that items added during
				// activity_create are shown.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
}
