/*
 * Runs the dictionary search screen, which pairs Android lifecycle callbacks with static event
 * handlers. onCreate builds the process-wide processBA and then polls until the first layout pass.
 * afterFirstLayout then raises "globals", "activity_create" and "activity_resume", which reach the
 * underscore methods below. Each edit of _txt1 resets the paging state (_lastid, _panelheight) and
 * calls _loadmorerecords. That method queries the English or the Persian SQLite database,
 * depending on the typed text, and adds one tappable panel per row to the scroll view; scrolling
 * to the bottom appends further pages. Tapping a panel stores its tag in _word, and the
 * quick-action popup then reads that tag. The handlers reach views and databases through
 * mostCurrent, so they depend on a create sequence that has already finished.
 */
package com.velleto.dict;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.obejcts.TTS;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SlidingMenuWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import b4a.util.BClipboard;

import com.renbetor.ManamTools.gcode;
import com.maximus.id.id;

import de.amberhome.quickaction.ActionItem;
import de.amberhome.quickaction.QuickAction;

import flm.b4a.animationplus.AnimationPlusWrapper;

import ir.androgo.sharemyapp_lib.ShareMyApp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so library code can register menu items through addMenuItem. One live
 * instance is tracked at a time, through mostCurrent and previousOne.
 */
public class main2 extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Every static handler below reads its
	 * views, databases and activityBA through this field.
	 */
	public static main2 mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a laid-out root with nonzero width. It stops the create
	 * sequence in afterFirstLayout from running twice for one onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised. It gates the
	 * creation of processBA in onCreate and is passed to the create handler as its firsttime
	 * argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process in onCreate and shared by all later instances of this activity.
	 * Every event below is raised through it.
	 */
	public static BA processBA;
    /**
     * Built per instance in afterFirstLayout, so it is null while the first layout is pending.
     * onResume relies on that null to skip its posted resume message.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem. While it is null, onCreateOptionsMenu returns false and no
     * menu is shown.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate that is
     * not the first one finishes it, so two copies of this screen do not stay alive together.
     */
    public static WeakReference<Activity> previousOne;

	/**
	 * Runs in a fixed order: process setup or disposal of the old instance, the oncreate hook, the
	 * title feature request, the content view, and finally the start of the layout poll.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // processBA is built and the device density is stored only on the first create in the
        // process; later creates reuse both.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.velleto.dict", "com.velleto.dict.main2");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			// The previous instance is finished only if it is still reachable and is not this same
			// object.
			Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main2).");
                p.finish();
            }
        }
        // The hook runs before requestFeature and setContentView. requestFeature must be called
        // before any content view is set, which is why the title is removed above setContentView.
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // mostCurrent is switched to this instance before the layout exists. The old activityBA
        // reference is dropped until afterFirstLayout installs a new one.
        mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Resetting this flag lets the new WaitForLayout run the create sequence again for this
		// instance.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// The same runnable is handed to startFromActivity. The 5 ms poll is posted here only when
		// that call returns true.
		if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * The create sequence runs once per instance, from WaitForLayout, after the root layout has a
	 * real size. Views that size themselves with percentages such as PerXToCurrent therefore see
	 * final dimensions.
	 */
	private void afterFirstLayout() {
        // A newer onCreate may have replaced this instance while its layout was pending; a stale
        // instance stops here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.velleto.dict", "com.velleto.dict.main2");

        // Only a weak reference is shared, so the process object does not keep a destroyed
        // activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the first create and CREATE on every create,
        // before the wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.velleto.dict.main2", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals, then "globals" (which allocates every view and SQL
        // wrapper in _globals), then activity_create. Without the first two, _activity_create
        // would dereference null fields.
        initializeProcessGlobals();
		initializeGlobals();

        BA.LogInfo("** Activity (main2) Create, isFirst = " + isFirst + " **");
        // isFirst is passed into the handler and cleared straight after. Every later create
        // therefore reports false, even after the screen is rebuilt.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler runs arbitrary code that can start another activity or replace
		// mostCurrent, so the guard is repeated before resuming.
		if (this != mostCurrent)
			return;
        // The first resume is raised directly here, because onResume skipped posting ResumeMessage
        // while activityBA was still null.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main2) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11 and is called by reflection. It rebuilds
        // the menu so items added during activity_create appear.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items are appended in call order; onCreateOptionsMenu adds them to the Android menu in that
	 * same order.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action-bar home button only when a home-click handler exists. It then lets the
	 * hook take over, or builds the menu from menuItems.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true counts as having built the menu, so menuItems are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    // Only items flagged addToBar ask to be shown on the action bar, and only when
                    // there is room.
                    if (bmi.addToBar) {
				        // called by reflection because the method only exists from API 11
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
            		e.printStackTrace();
            	}
            }
			// The event name is lowercased once here. For example an item registered as "Save"
			// raises "save_click" through the listener.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		return true;
	}
 /**
  * The home icon's id is turned into the activity_actionbarhomeclick event; every other id goes to
  * the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item);
}
/**
 * The hook may change the menu before it is shown. The method always returns true, so the menu is
 * always displayed.
 */
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;

 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The event is raised only when a handler exists; no handler for it appears in this file.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * One listener per menu item, each holding the lowercased event name fixed at menu creation.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the event sender, and the click is always reported as
			// consumed.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class itself. _activity_create passes it to _upload._initialize so the finished
     * job calls back into this module.
     */
    public static Class<?> getObject() {
		return main2.class;
	}
    /**
     * Cached results of subExists; null means not yet looked up. The lookup runs on the first key
     * event only.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * When activity_keypress exists, Back on API 18 and above is always consumed at once and
	 * handled on a later message. Any other key is handled synchronously, and a false result falls
	 * through to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// The posted HandleKeyDelayed raises the event after onKeyDown returns. It then
			// finishes the activity itself when the handler answers false.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// A new HandleKeyDelayed is created only to call runDirectly synchronously; it is
				// never posted.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * kc carries the key code from onKeyDown to run(), which is used only for the posted Back
	 * case.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Maps the handler's answer to a consumed flag. A null or true answer is consumed, and
		 * false for Back finishes the activity and is also consumed. For example,
		 * _activity_keypress returns false for Back after ExitApplication, so this method calls
		 * finish().
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	/**
	 * Same rule as runDirectly for key-up events, except that a false answer never finishes the
	 * activity.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * setIntent makes later getIntent calls return this newest intent rather than the one that
	 * started the activity.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Skipped entirely when _activity is null, meaning the create sequence never ran. Otherwise it
     * dismisses open message boxes and raises activity_pause with isFinishing as the
     * closed-by-user flag. It then marks the process paused and clears mostCurrent.
     */
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main2) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clearing previousOne here stops a later onCreate from finishing a destroyed instance.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * activity_resume is raised only through a posted message and only after the first create has
     * finished. During the first create, afterFirstLayout raises it instead.
     */
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds a weak reference to the instance that posted it. run() does nothing if another
     * instance became current, or none is, before the message is handled.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main2) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    /**
     * Re-posts itself every 5 ms until the root layout has a nonzero width. It then pins the
     * layout parameters to the measured pixel size and runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			// The instance may have paused before layout, which clears mostCurrent; the poll then
			// stops without creating.
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixed pixel width and height replace the measured values, so the root keeps the size
			// that the create code saw.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * The library's own result handling runs before the hook, and the hook receives only the
	 * request and result codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which reaches _globals and allocates fresh wrappers for this
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Calls initializeProcessGlobals on the ".main" class of the application's package by reflection.
 * Any failure, including a missing class or method, becomes a RuntimeException thrown out of
 * afterFirstLayout.
 */
public static void initializeProcessGlobals() {
		try {
		    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}
/**
 * Highest row id loaded so far. Queries ask for "id > _lastid", so resetting it to 0 starts over
 * from the first matching row.
 */
public static int _lastid = 0;
/**
 * Y offset in pixels where the next result panel goes inside the scroll panel. It starts at 5dip
 * and grows by each panel's height plus 3dip.
 */
public static int _panelheight = 0;
/**
 * _ht1 and _ht2 hold the last heights measured by _farsiart and _englishart for the upper and
 * lower labels of a panel.
 */
public static float _ht1 = 0f;
public static float _ht2 = 0f;
/**
 * Tag of the last tapped panel, in the form "upper▼lower▼id", set by _pnl_click and split by
 * _ac_click.
 */
public static String _word = "";
/**
 * Three sound ids loaded in _activity_create; index 0 plays on an empty search and index 1 when
 * scrolling loads more rows.
 */
public static int[] _soundids = null;
/**
 * Width of _txt1 right after the layout loads; the text box is widened by 20dip while the clear
 * button is hidden.
 */
public static int _txtwidth = 0;
/**
 * _verticalposition and _horizontalposition, together with _types, are packed into _args by
 * _globals for the reflective static call in _timer1_tick.
 */
public static String _verticalposition = "";
public static String _horizontalposition = "";
public static String[] _types = null;
public Common __c = null;
public QuickAction _ac1 = null;
public CanvasWrapper.BitmapWrapper _menubuttonstatic = null;
public CanvasWrapper.BitmapWrapper _menubuttonanimated = null;
public EditTextWrapper _txt1 = null;
public LabelWrapper _lb1 = null;
public SQL _sqlen2fa = null;
public SQL _sqlfa2en = null;
public SQL _favosql = null;
public SQL.CursorWrapper _cur = null;
public ScrollViewWrapper _sv = null;
public StringUtils _strutil = null;
public SoundPoolWrapper _sp = null;
public Phone.VoiceRecognition _vr = null;
public TTS _tts1 = null;
public AnimationPlusWrapper _ani = null;
public ButtonWrapper _btnspeack = null;
public PanelWrapper _panel2 = null;
public PanelWrapper _panel4 = null;
public Phone.PhoneIntents _bga = null;
public WebViewWrapper _webview3 = null;
public LabelWrapper _label1 = null;
public httpjob _upload = null;
public Timer _timer1 = null;
public Phone.PhoneIntents _kfw = null;
public Phone.PhoneIntents _kgm = null;
public LabelWrapper _lblshadow = null;
public WebViewWrapper _webview1 = null;
public SlidingMenuWrapper _menu = null;
public Reflection _rg = null;
public Object[] _args = null;
public ButtonWrapper _button3 = null;
public ButtonWrapper _button2 = null;
public PanelWrapper _panel5 = null;
public LabelWrapper _label3 = null;
public ButtonWrapper _button1 = null;
public httputils2service _httputils2service = null;
public gcode _gcode = null;
public main _main = null;
public code _code = null;
public favoact _favoact = null;
public about _about = null;

/**
 * position is the popup item index, which follows the order items were added: copy, speak,
 * favorite, share. The tag in _word is split on "▼". For example "X▼Y▼42" gives _words
 * {"X","Y","42"}, where X is the upper label and Y the lower.
 */
public static String  _ac_click(int _position,int _id_) throws Exception{
try {
mostCurrent._ac1.GetActionItem(_position);
String[] _words = Regex.Split("\u25bc",_word);
// switchObjectToInt maps positions 0 to 3 onto the four cases in order; any other position matches
// no case and does nothing.
switch (BA.switchObjectToInt(_position,0,1,2,3)) {
case 0: {
// The clipboard receives upper text, a blank line, then lower text. For the example tag this is
// "X\n\nY".
BClipboard.setText(mostCurrent.activityBA,_words[0]+"\n\n"+_words[1]);
Common.ToastMessageShow("\u0644\u063a\u062a \u0648 \u0645\u0639\u0646\u06cc \u0622\u0646 \u062f\u0631 \u062d\u0627\u0641\u0638\u0647 \u06af\u0648\u0634\u06cc \u06a9\u067e\u06cc \u0634\u062f",false);
break; }
case 1: {
// Always speaks the lower text, whichever database the row came from.
_speech(_words[1]);
break; }
case 2: {
// The table is chosen from the lower text first: English lower text goes to favoEn2Fa. Otherwise,
// Persian upper text goes to favoFa2En. If neither check matches, nothing is saved and nothing is
// shown.
if (code._checkcharacter(mostCurrent.activityBA,_words[1]).equals("en")) {
// Insertion happens only when the check in code reports no existing entry; a duplicate shows an
// info box instead.
if (!code._checken2faexist(mostCurrent.activityBA,_words[1])) {
// parameters keep quotes in a word from breaking the statement
mostCurrent._favosql.ExecNonQuery2("INSERT INTO favoEn2Fa(enWord,faWord) VALUES(?,?)",Common.ArrayToList(new Object[]{_words[1],_words[0]}));
Common.ToastMessageShow("\u0644\u063a\u062a \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647 \u0628\u0647 \u0644\u06cc\u0633\u062a \u0644\u063a\u0627\u062a \u0645\u062d\u0628\u0648\u0628 \u0634\u0645\u0627 \u0627\u0636\u0627\u0641\u0647 \u06af\u0631\u062f\u06cc\u062f",false);
 }else {
Common.Msgbox2("\u0627\u06cc\u0646 \u0644\u063a\u062a \u0642\u0628\u0644\u0627\u064b \u062a\u0648\u0633\u0637 \u0634\u0645\u0627 \u0628\u0647 \u0644\u06cc\u0633\u062a \u0644\u063a\u0627\u062a \u0645\u0648\u0631\u062f \u0639\u0644\u0627\u0642\u0647 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f\u0647 \u0627\u0633\u062a","\u0647\u0634\u062f\u0627\u0631","\u0628\u0633\u062a\u0646","","",Common.LoadBitmap(File.getDirAssets(),"info.png").getObject(),
mostCurrent.activityBA);
 }
 }else if(code._checkcharacter(mostCurrent.activityBA,_words[0]).equals("fa")) {
if (!code._checkfa2enexist(mostCurrent.activityBA,_words[0])) {
// Both tables get the same column mapping: enWord is the lower text and faWord the upper.
mostCurrent._favosql.ExecNonQuery2("INSERT INTO favoFa2En(enWord,faWord) VALUES(?,?)",Common.ArrayToList(new Object[]{_words[1],_words[0]}));
Common.ToastMessageShow("\u0644\u063a\u062a \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647 \u0628\u0647 \u0644\u06cc\u0633\u062a \u0644\u063a\u0627\u062a \u0645\u062d\u0628\u0648\u0628 \u0634\u0645\u0627 \u0627\u0636\u0627\u0641\u0647 \u06af\u0631\u062f\u06cc\u062f",false);
 }else {
Common.Msgbox2("\u0627\u06cc\u0646 \u0644\u063a\u062a \u0642\u0628\u0644\u0627\u064b \u062a\u0648\u0633\u0637 \u0634\u0645\u0627 \u0628\u0647 \u0644\u06cc\u0633\u062a \u0644\u063a\u0627\u062a \u0645\u0648\u0631\u062f \u0639\u0644\u0627\u0642\u0647 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f\u0647 \u0627\u0633\u062a","\u0647\u0634\u062f\u0627\u0631","\u0628\u0633\u062a\u0646","","",Common.LoadBitmap(File.getDirAssets(),"info.png").getObject(),
mostCurrent.activityBA);
 }
 }
break; }
case 3: {
// Shares the lower text, a blank line, then the upper text, which is the reverse of the copy
// order, through a system chooser.
IntentWrapper _iw = new IntentWrapper();
_iw.Initialize("android.intent.action.SEND","");
_iw.SetType("text/plain");
_iw.PutExtra("android.intent.extra.TEXT",_words[1]+"\n\n"+_words[0]);
_iw.WrapAsIntentChooser("\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0644\u063a\u062a");
Common.StartActivity(mostCurrent.activityBA,_iw.getObject());
// The transition animation is applied after StartActivity, so it covers the switch to the chooser.
code._setactivityanimation(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
break; }
}
}
       catch (Exception e) {
			// Any failure in the handler is stored as the last exception and shown as a short
			// toast instead of being thrown.
			processBA.setLastException(e);
Common.ToastMessageShow(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),false);
 }
return "";
}
/**
 * Opens the three databases, loads sounds and the "main" layout, and builds the four popup items.
 * It then runs a first search. The side menu, the HTTP job and the timer are set up after the try
 * block, so they run even when a database fails to open.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
try {
// The false argument means SQL.Initialize will not create a missing database file; a missing file
// goes to the catch and its toast.
if (!mostCurrent._sqlen2fa.IsInitialized()) {
mostCurrent._sqlen2fa.Initialize(File.getDirRootExternal()+"/Android/Data/com.velleto.dict3","en2faFull.db",false);
 }
if (!mostCurrent._sqlfa2en.IsInitialized()) {
mostCurrent._sqlfa2en.Initialize(File.getDirRootExternal()+"/Android/Data/com.velleto.dict3","fa2enFull.db",false);
 }
if (!mostCurrent._favosql.IsInitialized()) {
mostCurrent._favosql.Initialize(File.getDirRootExternal()+"/Android/Data/com.velleto.dict3","FavoriteDb.db",false);
 }
mostCurrent._sp.Initialize(0);
// _soundids was sized to three in _globals, so exactly these three slots are filled.
_soundids[0] = mostCurrent._sp.Load(File.getDirAssets(),"notfound.mp3");
_soundids[1] = mostCurrent._sp.Load(File.getDirAssets(),"moreWords.mp3");
_soundids[2] = mostCurrent._sp.Load(File.getDirAssets(),"1.mp3");
// The layout must load before _txt1 is measured. _txtwidth is the width it has there, with the
// clear button showing.
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
_txtwidth = mostCurrent._txt1.getWidth();
mostCurrent._lb1.setTypeface(code._bkoodak.getObject());
gcode._setviewshadow(mostCurrent.activityBA,(ConcreteViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),mostCurrent._lb1.getObject()),3.0F,1.0F,0.0F,Colors.Black);
mostCurrent._sv.SendToBack();
// Popup events use the prefix "AC", so taps land in _ac_click.
mostCurrent._ac1.Initialize(processBA,"AC");
// Item ids run 1 to 4, but _ac_click switches on the position (0 to 3), which comes from the order
// of AddActionItem calls. The default branch is never reached for _i in 1 to 4.
for (int _i = 1; _i <= 4; _i++) {
ActionItem _item = new ActionItem();
BitmapDrawable _icon = new BitmapDrawable();
String _iconfile;
String _title;
switch (_i) {
case 1:
_iconfile = "copy-small.png";
_title = "\u06a9\u067e\u06cc";
break;
case 2:
_iconfile = "speech-small.png";
_title = "\u062a\u0644\u0641\u0638";
break;
case 3:
_iconfile = "favourite.png";
_title = "\u0627\u0636\u0627\u0641\u0647 \u0628\u0647 \u0639\u0644\u0627\u0642\u0645\u0646\u062f\u06cc";
break;
case 4:
_iconfile = "share-small.png";
_title = "\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc";
break;
default:
_iconfile = "";
_title = "";
break;
}
_icon.Initialize(Common.LoadBitmap(File.getDirAssets(),_iconfile).getObject());
_item.Initialize(_i,_title,_icon.getObject());
_item.setSelected(true);
mostCurrent._ac1.AddActionItem(_item);
 }
// The box is emptied and the cursor moved to its end before the first search. With empty text the
// LIKE pattern is just "%", so the first page lists up to 10 rows from whichever table
// _checkcharacter picks for "".
mostCurrent._txt1.RequestFocus();
mostCurrent._txt1.setText("");
mostCurrent._txt1.setSelectionStart(mostCurrent._txt1.getText().length());
_loadmorerecords();
}
       catch (Exception e) {
			processBA.setLastException(e);
Common.ToastMessageShow(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),false);
 }
// Hides the online-translation overlay (_panel5, _button1, _webview1 and _label3) until _b1_click
// shows it.
mostCurrent._label3.setVisible(false);
mostCurrent._panel5.setVisible(false);
mostCurrent._button1.setVisible(false);
mostCurrent._webview1.setVisible(false);
// Behind offset 100dip with RIGHT mode means the menu slides in from the right and 100dip of the
// main screen stays visible. On a 360dip-wide screen the menu is 260dip wide.
mostCurrent._menu.Initialize(mostCurrent.activityBA,"");
mostCurrent._menu.setBehindOffset(Common.DipToCurrent(100));
mostCurrent._menu.setMode(SlidingMenuWrapper.RIGHT);
mostCurrent._menu.getMenu().setColor(Colors.RGB(50,172,111));
ButtonWrapper _b1 = new ButtonWrapper();
ButtonWrapper _b2 = new ButtonWrapper();
ButtonWrapper _b3 = new ButtonWrapper();
ButtonWrapper _b4 = new ButtonWrapper();
ButtonWrapper _b5 = new ButtonWrapper();
PanelWrapper _pn = new PanelWrapper();
// Event prefixes "b1" to "b5" route clicks to _b1_click through _b5_click; "pn" has no handler in
// this file.
_pn.Initialize(mostCurrent.activityBA,"pn");
_b1.Initialize(mostCurrent.activityBA,"b1");
_b2.Initialize(mostCurrent.activityBA,"b2");
_b3.Initialize(mostCurrent.activityBA,"b3");
_b4.Initialize(mostCurrent.activityBA,"b4");
_b5.Initialize(mostCurrent.activityBA,"b5");
_pn.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"61.png").getObject());
_b1.setColor(Colors.RGB(12,145,79));
_b2.setColor(Colors.RGB(12,145,79));
_b3.setColor(Colors.RGB(12,145,79));
_b4.setColor(Colors.RGB(12,145,79));
_b5.setColor(Colors.RGB(12,145,79));
_b1.setTextColor(Colors.White);
_b2.setTextColor(Colors.White);
_b3.setTextColor(Colors.White);
_b4.setTextColor(Colors.White);
_b5.setTextColor(Colors.White);
_b1.setText("\u0645\u062a\u0631\u062c\u0645 \u0645\u062a\u0646 \u0622\u0646\u0644\u0627\u06cc\u0646");
_b2.setText("\u0644\u063a\u0627\u062a \u0645\u062d\u0628\u0648\u0628");
_b3.setText("\u062f\u06cc\u06af\u0631 \u0628\u0631\u0646\u0627\u0645\u0647 \u0647\u0627");
_b4.setText("\u0627\u0631\u0633\u0627\u0644 \u0628\u0631\u0646\u0627\u0645\u0647");
_b5.setText("\u062f\u0631\u0628\u0627\u0631\u0647 \u0645\u0627");
// The 100dip square image panel sits 80dip from the menu's left edge and 20dip from its top.
mostCurrent._menu.getMenu().AddView(_pn.getObject(),Common.DipToCurrent(80),Common.DipToCurrent(20),Common.DipToCurrent(100),Common.DipToCurrent(100));
// Buttons are 100%x minus 100dip minus 20dip wide, which leaves 10dip on each side of the menu.
// Their tops are 51dip apart (150, 201, 252, 303, 354) with height 50dip, so there is a 1dip gap
// between them. On a 360dip screen each button is 240dip wide.
mostCurrent._menu.getMenu().AddView(_b1.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(150),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(100)-Common.DipToCurrent(20),Common.DipToCurrent(50));
mostCurrent._menu.getMenu().AddView(_b2.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(201),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(100)-Common.DipToCurrent(20),Common.DipToCurrent(50));
mostCurrent._menu.getMenu().AddView(_b3.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(252),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(100)-Common.DipToCurrent(20),Common.DipToCurrent(50));
mostCurrent._menu.getMenu().AddView(_b4.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(303),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(100)-Common.DipToCurrent(20),Common.DipToCurrent(50));
mostCurrent._menu.getMenu().AddView(_b5.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(354),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(100)-Common.DipToCurrent(20),Common.DipToCurrent(50));
// The job is named "upload" and targets this class, so its completion calls _jobdone. The fetched
// text becomes _label1's text, which _timer1_tick and _panel4_click read.
mostCurrent._upload._initialize(processBA,"upload",getObject());
mostCurrent._upload._download("http://www.dictionary.example/app/link");
// Ticks every 3200 ms into _timer1_tick and keeps repeating until that method disables it.
mostCurrent._timer1.Initialize(processBA,"Timer1",3200L);
mostCurrent._timer1.setEnabled(true);
return "";
}
/**
 * Only Back is handled; every other key returns false and gets default handling. Back closes the
 * side menu, and if the translation overlay is open it only closes that. Otherwise it asks the
 * user before leaving.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) {
mostCurrent._menu.HideMenus();
if (mostCurrent._panel5.getVisible()) {
mostCurrent._panel5.setVisible(false);
mostCurrent._button1.setVisible(false);
mostCurrent._webview1.setVisible(false);
return true;
 }
// The dialog has a positive and a negative button and no cancel button. Dismissing it any other
// way gives a result that is neither, which keeps the screen open.
int _result = Common.Msgbox2("\u0645\u062a\u0631\u062c\u0645\u0627\u0646 \u0646\u0645\u0648\u0646\u0647 : \u062a\u0631\u062c\u0645\u0647 \u0645\u0642\u0627\u0644\u0647 \u0645\u062a\u0646 \u0648 \u06a9\u062a\u0627\u0628","\u062e\u0631\u0648\u062c","\u0648\u0631\u0648\u062f \u0628\u0647 \u0633\u0627\u06cc\u062a","","\u062e\u0631\u0648\u062c \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647",Common.LoadBitmap(File.getDirAssets(),"question.png").getObject(),
mostCurrent.activityBA);
if (_result==DialogResponse.POSITIVE) {
Common.StartActivity(mostCurrent.activityBA,Phone.PhoneIntents.OpenBrowser("http://www.translators.example"));
return true;
 }
// Any answer other than negative, such as dismissing the dialog, consumes Back and stays.
if (_result!=DialogResponse.NEGATIVE) {
return true;
 }
// After ExitApplication the method returns false, so runDirectly also calls finish() on this
// activity.
Common.ExitApplication();
 }
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Runs on every resume but initializes text-to-speech and voice recognition only when they are not
 * set up yet. A failure in either shows a dialog instead of throwing.
 */
public static String  _activity_resume() throws Exception{
try {
if (!mostCurrent._tts1.IsInitialized()) {
mostCurrent._tts1.Initialize(processBA,"TTS1");
// Speech rate 0.5 is half the normal speed, at normal pitch.
mostCurrent._tts1.setSpeechRate(0.5F);
mostCurrent._tts1.setPitch(1.0F);
 }
 }
       catch (Exception e) {
			processBA.setLastException(e);
// The failure dialog offers to open the store page of the speech engine package; only a positive
// answer does so.
if (Common.Msgbox2("\u06a9\u0627\u0631\u0628\u0631 \u0639\u0632\u06cc\u0632 :\n\n\u0628\u0647 \u0646\u0638\u0631 \u0645\u06cc\u0631\u0633\u062f \u0645\u0648\u062a\u0648\u0631 \u06af\u0641\u062a\u0627\u0631 \u06af\u0648\u06af\u0644 \u0628\u0631 \u0631\u0648\u06cc \u06af\u0648\u0634\u06cc \u0634\u0645\u0627 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a \u0622\u06cc\u0627 \u062a\u0645\u0627\u06cc\u0644 \u062f\u0627\u0631\u06cc\u062f \u0622\u0646 \u0631\u0627 \u0627\u0632 \u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631 \u062f\u0627\u0646\u0644\u0648\u062f \u0648\u0646\u0635\u0628 \u0646\u0645\u0627\u0626\u06cc\u062f \u061f","\u0631\u0627\u0647\u0646\u0645\u0627","\u0628\u0644\u0647","\u062e\u06cc\u0631","",Common.LoadBitmap(File.getDirAssets(),"question.png").getObject(),
mostCurrent.activityBA)==DialogResponse.POSITIVE) {
code._gotoappinbazaar(mostCurrent.activityBA,"com.google.android.tts");
 }
 }
try {
// Voice recognition is initialized with event prefix "VR", so results arrive in _vr_result;
// English is the default language until _btnspeack_click changes it.
if (mostCurrent._vr.IsSupported()) {
mostCurrent._vr.Initialize("VR");
mostCurrent._vr.setLanguage("en");
 }
 }
       catch (Exception e) {
			processBA.setLastException(e);
Common.Msgbox2("\u0645\u0648\u062a\u0648\u0631 \u062a\u0634\u062e\u06cc\u0635 \u06af\u0641\u062a\u0627\u0631 \u062a\u0648\u0633\u0637 \u06af\u0648\u0634\u06cc \u0634\u0645\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0646\u0645\u06cc\u0634\u0648\u062f","\u062e\u0637\u0627","\u0628\u0633\u062a\u0646","","",Common.LoadBitmap(File.getDirAssets(),"info.png").getObject(),
mostCurrent.activityBA);
 }
return "";
}
/**
 * Opens the online translation overlay in _webview1 when the device looks connected; otherwise
 * shows a toast. The returned string is "true" or "false".
 */
public static String  _b1_click() throws Exception{
mostCurrent._menu.HideMenus();
// Counts as connected when mobile data reports "CONNECTED" or when the "wifi_on" setting equals
// "1"; either one is enough.
boolean _connected = Phone.GetDataState().equals("CONNECTED");
if (Phone.GetSettings("wifi_on").equals(BA.NumberToString(1))) {
_connected = true;
 }
if (_connected) {
mostCurrent._webview1.setVisible(true);
mostCurrent._panel5.setVisible(true);
mostCurrent._button1.setVisible(true);
mostCurrent._label3.setVisible(true);
// The progress dialog cannot be cancelled and stays until _webview1_pagefinished hides it.
Common.ProgressDialogShow2(mostCurrent.activityBA,"\u0644\u0637\u0641\u0627 \u0645\u0646\u062a\u0638\u0631 \u0628\u0645\u0627\u0646\u06cc\u062f...",false);
mostCurrent._webview1.Invalidate();
mostCurrent._webview1.LoadUrl("https://translate.google.com/m/translate?hl=en");
 }else {
Common.ToastMessageShow("\u062f\u0633\u062a\u06af\u0627\u0647 \u062e\u0648\u062f \u0631\u0627 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u062a\u0635\u0644 \u06a9\u0646\u06cc\u062f",false);
 }
return BA.ObjectToString(_connected);
}
public static String  _b2_click() throws Exception{
mostCurrent._menu.HideMenus();
Common.StartActivity(mostCurrent.activityBA,favoact.getObject());
return "";
}
public static String  _b3_click() throws Exception{
mostCurrent._menu.HideMenus();
// The collection link opens only when the store app package is installed; otherwise an info box
// appears.
if (code._appinstalled(mostCurrent.activityBA,"com.farsitel.bazaar")) {
Common.StartActivity(mostCurrent.activityBA,Phone.PhoneIntents.OpenBrowser("bazaar://collection?slug=by_author&aid=AUTHOR_ID"));
 }else {
Common.Msgbox2("\u0628\u0631\u0627\u06cc \u0645\u0634\u0627\u0647\u062f\u0647 \u0645\u062d\u0635\u0648\u0644\u0627\u062a \u062f\u06cc\u06af\u0631 \u0646\u06cc\u0627\u0632\u0645\u0646\u062f \u0646\u0635\u0628 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631 \u0647\u0633\u062a\u06cc\u062f","\u062e\u0637\u0627","\u0628\u0633\u062a\u0646","","",Common.LoadBitmap(File.getDirAssets(),"info.png").getObject(),
mostCurrent.activityBA);
 }
return "";
}
public static String  _b4_click() throws Exception{
mostCurrent._menu.HideMenus();
ShareMyApp _s = new ShareMyApp();
// The share helper receives the current Android activity, fetched through reflection.
_s.startShare(new Reflection().GetActivity(processBA),"\u0627\u0634\u062a\u0631\u0627\u06a9");
return "";
}
public static String  _b5_click() throws Exception{
mostCurrent._menu.HideMenus();
_showabout();
return "";
}
/**
 * The user picks a language from a two-entry list, and the chosen index sets the recognizer
 * language and prompt before listening. Results come back through _vr_result.
 */
public static String  _btnspeack_click() throws Exception{
List _cl = null;
try {
_cl = new List();
_cl.Initialize();
_cl.AddAll(Common.ArrayToList(new String[]{"\u0641\u0627\u0631\u0633\u06cc \u0635\u062d\u0628\u062a \u0645\u06cc\u06a9\u0646\u0645","\u0627\u0646\u06af\u0644\u06cc\u0633\u06cc \u0635\u062d\u0628\u062a \u0645\u06cc\u06a9\u0646\u0645"}));
// The returned index selects the case: 0 is the first entry (Persian) and 1 the second (English).
// Any other value, such as a cancelled list, does nothing.
switch (id.InputList1(_cl,"\u0632\u0628\u0627\u0646 \u06af\u0641\u062a\u0627\u0631",mostCurrent.activityBA)) {
// When recognition is unsupported, Persian shows a warning dialog while English silently does
// nothing.
case 0: {
if (mostCurrent._vr.IsSupported()) {
mostCurrent._vr.setLanguage("fa");
mostCurrent._vr.setPrompt("\u0644\u0637\u0641\u0627\u064b \u0641\u0627\u0631\u0633\u06cc \u0635\u062d\u0628\u062a \u06a9\u0646\u06cc\u062f");
mostCurrent._vr.Listen(processBA);
 }else {
Common.Msgbox2("\u0632\u0628\u0627\u0646 \u0641\u0627\u0631\u0633\u06cc \u0628\u0631 \u0631\u0648\u06cc \u0645\u0648\u062a\u0648\u0631 \u062a\u0634\u062e\u06cc\u0635 \u06af\u0641\u062a\u0627\u0631 \u06af\u0648\u0634\u06cc \u0634\u0645\u0627 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a . \u0644\u0637\u0641\u0627 \u0622\u0646 \u0631\u0627 \u0627\u0632 \u0642\u0633\u0645\u062a \u0645\u0631\u0628\u0648\u0637 \u0628\u0647 \u0645\u0648\u062a\u0648\u0631 \u062a\u0634\u062e\u06cc\u0635 \u0635\u062f\u0627 \u0648\u0627\u0642\u0639 \u062f\u0631 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0645\u0631\u0628\u0648\u0637 \u0628\u0647 \u0632\u0628\u0627\u0646 \u0648\u0631\u0648\u062f\u06cc \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u06af\u0648\u0634\u06cc \u062e\u0648\u062f \u062f\u0627\u0646\u0644\u0648\u062f \u0646\u0645\u0627\u0626\u06cc\u062f","\u0647\u0634\u062f\u0627\u0631","\u0646\u0635\u0628 \u0645\u0648\u062a\u0648\u0631 \u0627\u0632 \u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631","\u0641\u0639\u0644\u0627 \u062e\u06cc\u0631","",Common.LoadBitmap(File.getDirAssets(),"info.png").getObject(),
mostCurrent.activityBA);
 }
break; }
case 1: {
if (mostCurrent._vr.IsSupported()) {
mostCurrent._vr.setLanguage("en");
mostCurrent._vr.setPrompt("\u0644\u0637\u0641\u0627\u064b \u0627\u0646\u06af\u0644\u06cc\u0633\u06cc \u0635\u062d\u0628\u062a \u06a9\u0646\u06cc\u062f");
mostCurrent._vr.Listen(processBA);
 }
break; }
}
}
       catch (Exception e) {
			processBA.setLastException(e);
Common.ToastMessageShow(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),false);
 }
return "";
}
public static String  _btnspeech2_click() throws Exception{
try {
// Only non-empty text is spoken; empty text shows a hint box instead.
if (mostCurrent._txt1.getText().length()>0) {
_speech(mostCurrent._txt1.getText());
 }else {
Common.Msgbox2("\u0644\u0637\u0641\u0627 \u0644\u063a\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0646\u0648\u06cc\u0633\u06cc\u062f \u062a\u0627 \u0628\u0631\u0646\u0627\u0645\u0647 \u0622\u0646 \u0631\u0627 \u062a\u0644\u0641\u0638 \u06a9\u0646\u062f","\u0647\u0634\u062f\u0627\u0631","\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645","","",Common.LoadBitmap(File.getDirAssets(),"info.png").getObject(),
mostCurrent.activityBA);
 }
}
       catch (Exception e) {
			processBA.setLastException(e);
Common.ToastMessageShow(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),false);
 }
return "";
}
public static String  _button2_click() throws Exception{
mostCurrent._menu.ShowMenu();
return "";
}
public static String  _button3_click() throws Exception{
// Clearing the text also raises _txt1_textchanged, whose empty branch clears the result list and
// resets the paging state.
mostCurrent._txt1.setText("");
mostCurrent._button3.setVisible(false);
// Widening by 20dip restores the width _txt1 has while the clear button is hidden.
mostCurrent._txt1.setWidth(_txtwidth+Common.DipToCurrent(20));
return "";
}
/**
 * Closes the translation overlay the same way the Back key does, except that _label3 stays as it
 * is.
 */
public static String  _button4_click() throws Exception{
mostCurrent._panel5.setVisible(false);
mostCurrent._webview1.setVisible(false);
mostCurrent._button1.setVisible(false);
return "";
}
/**
 * Returns a label height for text under extra line spacing. It measures the text height with the
 * current line height, reads the line height, applies spacing (extra 0.1, multiplier 1.5), then
 * reads it again. The height is scaled by new over old. For example h=100, old 20, new 30 gives
 * 150.
 */
public static float  _englishart(String _mytext,LabelWrapper _lbl,TypefaceWrapper _tfont,int _fontsize) throws Exception{
Reflection _r = new Reflection();
_lbl.setText(_mytext);
_lbl.setTextSize(_fontsize);
_lbl.setGravity(Gravity.CENTER);
_lbl.setLeft(_lbl.getLeft());
_lbl.setTypeface(_tfont.getObject());
// Measured after the text, size and typeface are set, so the height matches the final text.
float _h = mostCurrent._strutil.MeasureMultilineTextHeight(_lbl.getObject(),_mytext);
_r.Target = _lbl.getObject();
float _ol = (float) BA.ObjectToNumber(_r.RunMethod("getLineHeight"));
_r.Target = _lbl.getObject();
// setLineSpacing is called by reflection with two float arguments, extra spacing and multiplier,
// in that order.
_r.RunMethod3("setLineSpacing",BA.NumberToString(0.1),"java.lang.float",BA.NumberToString(1.5),"java.lang.float");
_r.Target = _lbl.getObject();
float _nl = (float) BA.ObjectToNumber(_r.RunMethod("getLineHeight"));
// The result keeps its fraction, but the label height truncates it to an int, so 150.7 becomes
// 150.
float _f = (float) ((_h*_nl)/(double)_ol);
_lbl.setHeight((int) _f);
return _f;
}
public static float  _farsiart(String _mytext,LabelWrapper _lbl,TypefaceWrapper _tfont,int _fontsize) throws Exception{
Reflection _r = new Reflection();
_lbl.setText(_mytext);
_lbl.setTextSize(_fontsize);
_lbl.setGravity(Gravity.CENTER);
_lbl.setLeft(_lbl.getLeft());
_lbl.setTypeface(_tfont.getObject());
float _h = mostCurrent._strutil.MeasureMultilineTextHeight(_lbl.getObject(),_mytext);
_r.Target = _lbl.getObject();
float _ol = (float) BA.ObjectToNumber(_r.RunMethod("getLineHeight"));
_r.Target = _lbl.getObject();
_r.RunMethod3("setLineSpacing",BA.NumberToString(0.1),"java.lang.float",BA.NumberToString(1.4),"java.lang.float");
_r.Target = _lbl.getObject();
float _nl = (float) BA.ObjectToNumber(_r.RunMethod("getLineHeight"));
float _f = (float) ((_h*_nl)/(double)_ol);
_lbl.setHeight((int) _f);
return _f;
}
/**
 * Runs on every create through the "globals" event. It gives mostCurrent fresh wrappers and resets
 * the static paging state, so a recreated screen starts with an empty result list.
 */
public static String  _globals() throws Exception{
mostCurrent._ac1 = new QuickAction();
mostCurrent._menubuttonstatic = new CanvasWrapper.BitmapWrapper();
mostCurrent._menubuttonanimated = new CanvasWrapper.BitmapWrapper();
mostCurrent._txt1 = new EditTextWrapper();
mostCurrent._lb1 = new LabelWrapper();
mostCurrent._sqlen2fa = new SQL();
mostCurrent._sqlfa2en = new SQL();
mostCurrent._favosql = new SQL();
mostCurrent._cur = new SQL.CursorWrapper();
mostCurrent._sv = new ScrollViewWrapper();
_lastid = 0;
// The first result panel is placed 5dip below the top of the scroll panel.
_panelheight = Common.DipToCurrent(5);
_ht1 = 0f;
_ht2 = 0f;
mostCurrent._strutil = new StringUtils();
_word = "";
mostCurrent._sp = new SoundPoolWrapper();
_soundids = new int[3];
mostCurrent._vr = new Phone.VoiceRecognition();
mostCurrent._tts1 = new TTS();
mostCurrent._ani = new AnimationPlusWrapper();
mostCurrent._btnspeack = new ButtonWrapper();
mostCurrent._panel2 = new PanelWrapper();
mostCurrent._panel4 = new PanelWrapper();
mostCurrent._bga = new Phone.PhoneIntents();
mostCurrent._webview3 = new WebViewWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._upload = new httpjob();
mostCurrent._timer1 = new Timer();
mostCurrent._kfw = new Phone.PhoneIntents();
mostCurrent._kgm = new Phone.PhoneIntents();
mostCurrent._lblshadow = new LabelWrapper();
mostCurrent._webview1 = new WebViewWrapper();
_txtwidth = 0;
mostCurrent._menu = new SlidingMenuWrapper();
_verticalposition = "bottom";
_horizontalposition = "center";
mostCurrent._rg = new Reflection();
// _args must line up one to one with _types: the activity, then the vertical and horizontal
// position strings.
mostCurrent._args = new Object[]{mostCurrent._rg.GetActivity(processBA),_verticalposition,_horizontalposition};
_types = new String[]{"android.app.Activity","java.lang.String","java.lang.String"};
mostCurrent._button3 = new ButtonWrapper();
mostCurrent._button2 = new ButtonWrapper();
mostCurrent._panel5 = new PanelWrapper();
mostCurrent._label3 = new LabelWrapper();
mostCurrent._button1 = new ButtonWrapper();
return "";
}
public static String  _imageproducts_click() throws Exception{
try {
ImageViewWrapper _ii = new ImageViewWrapper();
_ii.setObject((ImageView)Common.Sender(mostCurrent.activityBA));
// Each of the four tags opens one store page; any other tag matches no case and does nothing.
switch (BA.switchObjectToInt(_ii.getTag(),"product1","product2","product3","product4")) {
case 0: {
Common.StartActivity(mostCurrent.activityBA,Phone.PhoneIntents.OpenBrowser("http://cafebazaar.ir/app/com.example.bagha2/?l=fa"));
break; }
case 1: {
Common.StartActivity(mostCurrent.activityBA,Phone.PhoneIntents.OpenBrowser("http://cafebazaar.ir/app/com.example.dicaraby/?l=fa"));
break; }
case 2: {
Common.StartActivity(mostCurrent.activityBA,Phone.PhoneIntents.OpenBrowser("http://cafebazaar.ir/app/com.example.gadval/?l=fa"));
break; }
case 3: {
Common.StartActivity(mostCurrent.activityBA,Phone.PhoneIntents.OpenBrowser("http://cafebazaar.ir/app/com.example.simorgh/?l=fa"));
break; }
}
}
       catch (Exception e) {
			processBA.setLastException(e);
Common.ToastMessageShow(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),false);
 }
return "";
}
/**
 * The response is shown only on success, and it is read from _upload, the single job started in
 * _activity_create. The job is released on both success and failure.
 */
public static String  _jobdone(httpjob _job) throws Exception{
if (_job._success) {
mostCurrent._label1.setVisible(true);
mostCurrent._label1.setText(mostCurrent._upload._getstring());
 }
_job._release();
return "";
}
public static String  _lblshadow_click() throws Exception{
return "";
}
/**
 * clears the list and loads one page of up to 10 rows; callers reset _lastid to 0 and _panelheight
 * to 5dip first, and on return _lastid holds the id of the last row read
 */
public static String  _loadmorerecords() throws Exception{
PanelWrapper _thispanel = null;
LabelWrapper _word = null;
LabelWrapper _meaning = null;
try {
// Clears the list; the paging values are not reset here, so callers set them first as the method
// comment says.
mostCurrent._sv.getPanel().RemoveAllViews();
// the typed text is passed as a parameter so quotes in it do not break the query
if (code._checkcharacter(mostCurrent.activityBA,mostCurrent._txt1.getText()).equals("en")) {
// the LIKE pattern is a prefix match on the lowercased text, e.g. "App" becomes "app%"; "id >
// _lastid" with a 10-row limit pages forward from the last id loaded
mostCurrent._cur.setObject(mostCurrent._sqlen2fa.ExecQuery2("SELECT * FROM words WHERE id > "+BA.NumberToString(_lastid)+" AND enWord like ? Limit 0,10",new String[]{mostCurrent._txt1.getText().toLowerCase()+"%"}));
 }else {
// The Persian table uses the columns ID, Word and Meaning, and the English table uses id, enWord
// and faWord. Every read below follows the same branch test.
mostCurrent._cur.setObject(mostCurrent._sqlfa2en.ExecQuery2("SELECT * FROM Dic WHERE ID > "+BA.NumberToString(_lastid)+" AND Word like ? Limit 0,10",new String[]{mostCurrent._txt1.getText().toLowerCase()+"%"}));
 }
if (mostCurrent._cur.getRowCount()>0) {
// Rows are read in cursor order, at most 10 of them because of the query's limit.
final int limit = mostCurrent._cur.getRowCount()-1;
for (int _i = 0; _i <= limit; _i++) {
mostCurrent._cur.setPosition(_i);
_thispanel = new PanelWrapper();
_thispanel.Initialize(mostCurrent.activityBA,"pnl");
_word = new LabelWrapper();
_word.Initialize(mostCurrent.activityBA,"");
_meaning = new LabelWrapper();
_meaning.Initialize(mostCurrent.activityBA,"");
if (code._checkcharacter(mostCurrent.activityBA,mostCurrent._txt1.getText()).equals("en")) {
_meaning.setText(mostCurrent._cur.GetString("enWord"));
_word.setText(mostCurrent._cur.GetString("faWord"));
 }else {
_meaning.setText(mostCurrent._cur.GetString("Meaning"));
_word.setText(mostCurrent._cur.GetString("Word"));
 }
// Each panel starts at height 0 at the current _panelheight offset, 10dip narrower than the
// screen; its real height is set once both labels are measured.
mostCurrent._sv.getPanel().AddView(_thispanel.getObject(),Common.DipToCurrent(5),_panelheight,Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(10),0);
// Both labels start at the top of the panel with 10dip side margins; their tops and heights are
// moved below.
_thispanel.AddView(_word.getObject(),Common.DipToCurrent(10),0,_thispanel.getWidth()-Common.DipToCurrent(20),0);
_thispanel.AddView(_meaning.getObject(),Common.DipToCurrent(10),0,_thispanel.getWidth()-Common.DipToCurrent(20),0);
// The upper label is measured with the 1.4 rule and the lower one with the 1.5 rule, both at size
// 18 in the same font.
_ht1 = _farsiart(_word.getText(),_word,code._bkoodak,18);
_ht2 = _englishart(_meaning.getText(),_meaning,code._bkoodak,18);
_word.setTextSize(18.0F);
_word.setTextColor(code._fatextcolor);
_word.setTypeface(code._bkoodak.getObject());
_meaning.setTypeface(code._bkoodak.getObject());
_meaning.setTextColor(code._entextcolor);
_meaning.setTextSize(18.0F);
_meaning.setGravity(Gravity.LEFT);
_word.setGravity(Gravity.RIGHT);
gcode._setbackgroundfromresource(mostCurrent.activityBA,(ConcreteViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),_thispanel.getObject()),"pnlword");
// For English searches the upper label holds faWord and the lower enWord; a colon in faWord turns
// the upper text into two lines.
if (code._checkcharacter(mostCurrent.activityBA,mostCurrent._txt1.getText()).equals("en")) {
if (_word.getText().contains(":")) {
// Only the parts before the first colon and between the first and second colons are kept. For
// example "a:b:c" becomes "a :\nb", and "a:" becomes "a :\n".
String[] _words = Regex.Split(":",_word.getText());
_word.setText(_words[0]+" :\n"+(_words.length>1 ? _words[1] : ""));
// The split adds a line after _ht1 was measured, so the upper label gets 35dip more and the lower
// label moves down by the same amount.
_word.setHeight((int) (_ht1+Common.DipToCurrent(35)));
// Panel height is both measured heights plus 30dip. For example _ht1=60 and _ht2=40 give 100
// pixels plus 30dip.
_thispanel.setHeight((int) (_ht1+_ht2+Common.DipToCurrent(30)));
_meaning.setTop((int) (_ht1+Common.DipToCurrent(35)));
_meaning.setHeight((int) (_ht2+Common.DipToCurrent(5)));
_word.setTop(Common.DipToCurrent(10));
 }else {
// Without a colon, the upper label keeps faWord as read, and the panel is 5dip shorter than the
// two measured heights added together.
_word.setText(mostCurrent._cur.GetString("faWord"));
_word.setHeight((int) (_ht1+Common.DipToCurrent(5)));
_thispanel.setHeight((int) (_ht1+_ht2-Common.DipToCurrent(5)));
_meaning.setTop((int) _ht1);
_meaning.setHeight((int) _ht2);
_word.setTop(Common.DipToCurrent(10));
 }
// _lastid follows the id of every row, so after the loop it holds the last id read. The next page
// starts after it.
_lastid = mostCurrent._cur.GetInt("id");
// The tag built here, "upper▼lower▼id", is what _pnl_click copies into _word and _ac_click splits.
_thispanel.setTag(_word.getText()+"\u25bc"+_meaning.getText()+"\u25bc"+BA.NumberToString(mostCurrent._cur.GetInt("id")));
 }else {
_word.setText(mostCurrent._cur.GetString("Word"));
// The Persian-search meaning is split on commas and rejoined with " , ". For example "a,b,c" shows
// "a , b , c", and only the first six parts are kept when there are more.
String[] _words = Regex.Split(",",mostCurrent._cur.GetString("Meaning"));
// Lengths 1 to 6 map to cases 0 to 5; any longer split falls to the default branch, which shows
// six parts.
switch (BA.switchObjectToInt(_words.length,1,2,3,4,5,6)) {
case 0: {
_meaning.setText(_words[0]);
break; }
case 1: {
_meaning.setText(_words[0]+" , "+_words[1]);
break; }
case 2: {
_meaning.setText(_words[0]+" , "+_words[1]+" , "+_words[2]);
break; }
case 3: {
_meaning.setText(_words[0]+" , "+_words[1]+" , "+_words[2]+" , "+_words[3]);
break; }
case 4: {
_meaning.setText(_words[0]+" , "+_words[1]+" , "+_words[2]+" , "+_words[3]+" , "+_words[4]);
break; }
case 5: {
_meaning.setText(_words[0]+" , "+_words[1]+" , "+_words[2]+" , "+_words[3]+" , "+_words[4]+" , "+_words[5]);
break; }
default: {
_meaning.setText(_words[0]+" , "+_words[1]+" , "+_words[2]+" , "+_words[3]+" , "+_words[4]+" , "+_words[5]);
break; }
}
// Heights here use the values measured before the meaning was rejoined; the panel gets 15dip on
// top of both heights.
_word.setHeight((int) (_ht1+Common.DipToCurrent(5)));
_meaning.setHeight((int) _ht2);
_thispanel.setHeight((int) (_ht1+_ht2+Common.DipToCurrent(15)));
_meaning.setTop((int) (_ht1+Common.DipToCurrent(10)));
_lastid = mostCurrent._cur.GetInt("ID");
_word.setTop(Common.DipToCurrent(10));
_thispanel.setTag(_word.getText()+"\u25bc"+_meaning.getText()+"\u25bc"+BA.NumberToString(mostCurrent._cur.GetInt("ID")));
 }
// The next panel goes 3dip below this one. Starting from 5dip, a 100-pixel panel puts the next one
// at 5dip+100+3dip.
_panelheight = _panelheight+_thispanel.getHeight()+Common.DipToCurrent(3);
 }
// The inner panel's height is set to the running total so the scroll view can scroll through every
// panel.
mostCurrent._sv.getPanel().setHeight(_panelheight);
 }else {
// An empty result plays sound 0 and leaves the list empty.
mostCurrent._sp.Play(_soundids[0],1.0F,1.0F,1,0,1.0F);
 }
// The cursor is closed on success; the catch closes it only if it was initialized, then shows the
// error as a toast.
mostCurrent._cur.Close();
}
       catch (Exception e) {
			processBA.setLastException(e);
if (mostCurrent._cur.IsInitialized()) {mostCurrent._cur.Close();}
Common.ToastMessageShow(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),false);
 }
return "";
}
/**
 * appends the next page after _lastid without clearing the list, and plays no sound when the page is
 * empty
 */
public static String  _loadwordsbyscroll() throws Exception{
// Builds panels with the same layout steps as _loadmorerecords, with a few different dip offsets.
// It never clears the list and never resets _lastid or _panelheight.
PanelWrapper _thispanel = null;
LabelWrapper _word = null;
LabelWrapper _meaning = null;
try {
// Uses the same queries and paging rule as _loadmorerecords, continuing after the current _lastid.
if (code._checkcharacter(mostCurrent.activityBA,mostCurrent._txt1.getText()).equals("en")) {
mostCurrent._cur.setObject(mostCurrent._sqlen2fa.ExecQuery2("SELECT * FROM words WHERE id > "+BA.NumberToString(_lastid)+" AND enWord like ? Limit 0,10",new String[]{mostCurrent._txt1.getText().toLowerCase()+"%"}));
 }else {
mostCurrent._cur.setObject(mostCurrent._sqlfa2en.ExecQuery2("SELECT * FROM Dic WHERE ID > "+BA.NumberToString(_lastid)+" AND Word like ? Limit 0,10",new String[]{mostCurrent._txt1.getText().toLowerCase()+"%"}));
 }
if (mostCurrent._cur.getRowCount()>0) {
final int limit = mostCurrent._cur.getRowCount()-1;
for (int _i = 0; _i <= limit; _i++) {
mostCurrent._cur.setPosition(_i);
_thispanel = new PanelWrapper();
_thispanel.Initialize(mostCurrent.activityBA,"pnl");
_word = new LabelWrapper();
_word.Initialize(mostCurrent.activityBA,"");
_meaning = new LabelWrapper();
_meaning.Initialize(mostCurrent.activityBA,"");
if (code._checkcharacter(mostCurrent.activityBA,mostCurrent._txt1.getText()).equals("en")) {
_meaning.setText(mostCurrent._cur.GetString("enWord"));
_word.setText(mostCurrent._cur.GetString("faWord"));
 }else {
_meaning.setText(mostCurrent._cur.GetString("Meaning"));
_word.setText(mostCurrent._cur.GetString("Word"));
 }
// New panels start at the current _panelheight, so they are added below those already in the list.
mostCurrent._sv.getPanel().AddView(_thispanel.getObject(),Common.DipToCurrent(5),_panelheight,Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(10),0);
_thispanel.AddView(_word.getObject(),Common.DipToCurrent(10),0,_thispanel.getWidth()-Common.DipToCurrent(20),0);
_thispanel.AddView(_meaning.getObject(),Common.DipToCurrent(10),0,_thispanel.getWidth()-Common.DipToCurrent(20),0);
_ht1 = _farsiart(_word.getText(),_word,code._bkoodak,18);
_ht2 = _englishart(_meaning.getText(),_meaning,code._bkoodak,18);
_word.setTextSize(18.0F);
_word.setTextColor(code._fatextcolor);
_word.setTypeface(code._bkoodak.getObject());
_meaning.setTypeface(code._bkoodak.getObject());
_meaning.setTextColor(code._entextcolor);
_meaning.setTextSize(18.0F);
_meaning.setGravity(Gravity.LEFT);
_word.setGravity(Gravity.RIGHT);
gcode._setbackgroundfromresource(mostCurrent.activityBA,(ConcreteViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),_thispanel.getObject()),"pnlword");
if (code._checkcharacter(mostCurrent.activityBA,mostCurrent._txt1.getText()).equals("en")) {
if (_word.getText().contains(":")) {
String[] _words = Regex.Split(":",_word.getText());
_word.setText(_words[0]+" :\n"+(_words.length>1 ? _words[1] : ""));
// Here the colon case adds 30dip rather than 35dip, and the lower label keeps its measured height.
_word.setHeight((int) (_ht1+Common.DipToCurrent(30)));
_thispanel.setHeight((int) (_ht1+_ht2+Common.DipToCurrent(30)));
_meaning.setTop((int) (_ht1+Common.DipToCurrent(30)));
_meaning.setHeight((int) _ht2);
_word.setTop(Common.DipToCurrent(10));
 }else {
_word.setText(mostCurrent._cur.GetString("faWord"));
// Without a colon, the upper label gets exactly its measured height, with no added 5dip.
_word.setHeight((int) _ht1);
_thispanel.setHeight((int) (_ht1+_ht2-Common.DipToCurrent(5)));
_meaning.setTop((int) _ht1);
_meaning.setHeight((int) _ht2);
_word.setTop(Common.DipToCurrent(10));
 }
// When no row comes back, this line does not run and _lastid keeps its value; _sv_scrollchanged
// relies on that.
_lastid = mostCurrent._cur.GetInt("id");
_thispanel.setTag(_word.getText()+"\u25bc"+_meaning.getText()+"\u25bc"+BA.NumberToString(mostCurrent._cur.GetInt("id")));
 }else {
_word.setText(mostCurrent._cur.GetString("Word"));
String[] _words = Regex.Split(",",mostCurrent._cur.GetString("Meaning"));
switch (BA.switchObjectToInt(_words.length,1,2,3,4,5,6)) {
case 0: {
_meaning.setText(_words[0]);
break; }
case 1: {
_meaning.setText(_words[0]+" , "+_words[1]);
break; }
case 2: {
_meaning.setText(_words[0]+" , "+_words[1]+" , "+_words[2]);
break; }
case 3: {
_meaning.setText(_words[0]+" , "+_words[1]+" , "+_words[2]+" , "+_words[3]);
break; }
case 4: {
_meaning.setText(_words[0]+" , "+_words[1]+" , "+_words[2]+" , "+_words[3]+" , "+_words[4]);
break; }
case 5: {
_meaning.setText(_words[0]+" , "+_words[1]+" , "+_words[2]+" , "+_words[3]+" , "+_words[4]+" , "+_words[5]);
break; }
default: {
_meaning.setText(_words[0]+" , "+_words[1]+" , "+_words[2]+" , "+_words[3]+" , "+_words[4]+" , "+_words[5]);
break; }
}
_word.setHeight((int) (_ht1+Common.DipToCurrent(5)));
_meaning.setHeight((int) _ht2);
// Persian-search panels here get 10dip on top of both heights, compared with 15dip in
// _loadmorerecords.
_thispanel.setHeight((int) (_ht1+_ht2+Common.DipToCurrent(10)));
_meaning.setTop((int) (_ht1+Common.DipToCurrent(10)));
_lastid = mostCurrent._cur.GetInt("ID");
_word.setTop(Common.DipToCurrent(10));
_thispanel.setTag(_word.getText()+"\u25bc"+_meaning.getText()+"\u25bc"+BA.NumberToString(mostCurrent._cur.GetInt("ID")));
 }
_panelheight = _panelheight+_thispanel.getHeight()+Common.DipToCurrent(3);
 }
// The total height grows only when rows were added; an empty page leaves the list and its height
// unchanged.
mostCurrent._sv.getPanel().setHeight(_panelheight);
 }
mostCurrent._cur.Close();
}
       catch (Exception e) {
			processBA.setLastException(e);
if (mostCurrent._cur.IsInitialized()) {mostCurrent._cur.Close();}
Common.ToastMessageShow(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),false);
 }
return "";
}
public static String  _panel4_click() throws Exception{
try {
// Opens the text that the HTTP job put in _label1 as a link; if that throws, the fixed site is
// opened instead.
Common.StartActivity(mostCurrent.activityBA,Phone.PhoneIntents.OpenBrowser(mostCurrent._label1.getText()));
 }
       catch (Exception e) {
			processBA.setLastException(e);
Common.StartActivity(mostCurrent.activityBA,Phone.PhoneIntents.OpenBrowser("http://www.translators.example"));
 }
return "";
}
public static String  _pnl_click() throws Exception{
PanelWrapper _p = new PanelWrapper();
// The sender is the tapped result panel, whose tag was set when the row was loaded.
_p.setObject((ViewGroup)Common.Sender(mostCurrent.activityBA));
_word = BA.ObjectToString(_p.getTag());
// The popup opens over the tapped panel, and _ac_click later reads the tag saved in _word.
mostCurrent._ac1.Show(_p.getObject());
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _showabout() throws Exception{
Common.StartActivity(mostCurrent.activityBA,about.getObject());
return "";
}
/**
 * Empty text is ignored. Text-to-speech is initialized on demand, in case _activity_resume failed
 * to set it up. The true argument asks the engine to drop queued speech before speaking.
 */
public static String  _speech(String _mywords) throws Exception{
try {
if (_mywords.length()>0) {
if (!mostCurrent._tts1.IsInitialized()) {
mostCurrent._tts1.Initialize(processBA,"TTS1");
 }
mostCurrent._tts1.Speak(_mywords,true);
 }
}
       catch (Exception e) {
			processBA.setLastException(e);
Common.ToastMessageShow(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),false);
 }
return "";
}
/**
 * An empty box clears the list and resets the paging state. Otherwise the next page is loaded once
 * the bottom of the visible area reaches the content height. For example, position 900 with a
 * 600-pixel view and _panelheight 1500 loads, since 1500 >= 1500.
 */
public static String  _sv_scrollchanged(int _position) throws Exception{
if (mostCurrent._txt1.getText().length()==0) {
mostCurrent._sv.getPanel().RemoveAllViews();
_panelheight = Common.DipToCurrent(5);
_lastid = 0;
mostCurrent._sv.getPanel().setHeight(0);
 }else if (_position+mostCurrent._sv.getHeight()>=_panelheight) {
// The id is saved before loading so a change shows that rows were appended.
int _last = _lastid;
_loadwordsbyscroll();
// after the last page the query is empty and _lastid stays, so no sound is played
if (_lastid!=_last) {
// Sound 1 marks that more rows were added while scrolling.
mostCurrent._sp.Play(_soundids[1],1.0F,1.0F,1,0,1.0F);
 }
 }
return "";
}
public static String  _timer1_tick() throws Exception{
// the text "adad" in label1 switches to the reflective static call, made once as the timer stops;
// otherwise, when connected, the image web view and panel4 are shown
if (mostCurrent._label1.getText().equals("adad")) {
// The reflective call passes _args with the parameter types in _types; disabling the timer
// afterwards means the call happens on one tick only.
mostCurrent._rg.RunStaticMethod("ir.adad.AdadB4APlugin","createAdView",mostCurrent._args,_types);
mostCurrent._timer1.setEnabled(false);
return "";
 }
// Connected means mobile data reports "CONNECTED" or the "wifi_on" setting is "1", the same test
// as _b1_click.
boolean _connected = false;
if (Phone.GetDataState().equals("CONNECTED")) {
_connected = true;
 }
if (Phone.GetSettings("wifi_on").equals(BA.NumberToString(1))) {
_connected = true;
 }
if (_connected) {
mostCurrent._webview3.setVisible(true);
// While connected, each tick shows _webview3 and reloads its page, every 3.2 seconds, until the
// timer is disabled.
mostCurrent._webview3.LoadUrl("http://www.dictionary.example/app/img_load");
mostCurrent._panel4.setVisible(true);
 }
return BA.ObjectToString(_connected);
}
/**
 * Each edit restarts the search from the first matching row. The two language branches differ only
 * in text alignment. An empty box hides the clear button, widens the box by 20dip and clears the
 * list without querying.
 */
public static String  _txt1_textchanged(String _old,String _new) throws Exception{
try {
if (mostCurrent._txt1.getText().length()>0) {
mostCurrent._button3.setVisible(true);
mostCurrent._txt1.setWidth(_txtwidth);
// English text is left-aligned and other text right-aligned; both branches reset _panelheight to
// 5dip and _lastid to 0 before reloading.
if (code._checkcharacter(mostCurrent.activityBA,mostCurrent._txt1.getText()).equals("en")) {
mostCurrent._txt1.setGravity(Gravity.LEFT);
_panelheight = Common.DipToCurrent(5);
_lastid = 0;
mostCurrent._sv.getPanel().RemoveAllViews();
_loadmorerecords();
 }else {
mostCurrent._txt1.setGravity(Gravity.RIGHT);
_panelheight = Common.DipToCurrent(5);
_lastid = 0;
mostCurrent._sv.getPanel().RemoveAllViews();
_loadmorerecords();
 }
 }else {
mostCurrent._button3.setVisible(false);
mostCurrent._txt1.setWidth(_txtwidth+Common.DipToCurrent(20));
mostCurrent._sv.getPanel().RemoveAllViews();
_panelheight = Common.DipToCurrent(5);
_lastid = 0;
 }
}
       catch (Exception e) {
			processBA.setLastException(e);
// Errors from typing are shown as long toasts, unlike the short toasts in the other handlers.
Common.ToastMessageShow(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),true);
 }
return "";
}
/**
 * Only a successful recognition is used. The first result fills _txt1, which also starts a search
 * through _txt1_textchanged, and the same text is spoken. The cursor then moves to the end of the
 * text.
 */
public static String  _vr_result(boolean _success,List _results) throws Exception{
if (_success) {
try {
if (!mostCurrent._tts1.IsInitialized()) {
mostCurrent._tts1.Initialize(processBA,"TTS1");
 }
mostCurrent._txt1.setText(_results.Get(0));
mostCurrent._tts1.Speak(BA.ObjectToString(_results.Get(0)),true);
mostCurrent._txt1.setSelectionStart(mostCurrent._txt1.getText().length());
 }
       catch (Exception e) {
			processBA.setLastException(e);
Common.ToastMessageShow(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),true);
 }
 }
return "";
}
public static String  _webview1_pagefinished(String _url) throws Exception{
// Hides the progress dialog that _b1_click opened before loading the page.
Common.ProgressDialogHide();
return "";
}
}
