package com.velleto.dict;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.EditTextWrapper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Consumer;

/** Runs the app as Android would under Robolectric: a new process for each test, the launcher first. */
class App {
	/** Module state as at process start, a speech engine on the device and no network but a local proxy. */
	static void newProcess() throws Exception {
		for (Class<?> c : new Class<?>[] {main.class, main2.class, favoact.class, about.class}) {
			set(c, "isFirst", true);
			set(c, "afterFirstLayout", false);
			set(c, "mostCurrent", null);
			set(c, "processBA", null);
		}
		set(main.class, "processGlobalsRun", false);
		set(Common.class, "progress", null);
		set(Msgbox.class, "visible", null);
		if (System.getProperty("http.proxyPort") == null) {
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", "9");
		}
		ResolveInfo engine = new ResolveInfo();
		engine.serviceInfo = new ServiceInfo();
		engine.serviceInfo.packageName = "com.google.android.tts";
		engine.serviceInfo.name = "TtsService";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE), engine);
	}

	private static void set(Class<?> c, String field, Object value) throws Exception {
		Field f = c.getDeclaredField(field);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** Starts the app from the launcher and returns the dictionary screen it opens. */
	static main2 start() throws Exception {
		newProcess();
		return launch();
	}

	/** The launcher's start in the running process. */
	static main2 launch() {
		main m = open(main.class, null);
		return open(main2.class, shadowOf(m).getNextStartedActivity());
	}

	/** Creates and shows the activity, then lets it lay itself out. */
	static <T extends Activity> T open(Class<T> c, Intent intent) {
		T a = Robolectric.buildActivity(c, intent).setup().get();
		idle();
		return a;
	}

	/** Carries out the activity that a started: opens it. */
	static Activity follow(Activity a) throws Exception {
		Intent i = shadowOf(a).getNextStartedActivity();
		return open(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/** Answers the next modal dialog with its button (DialogInterface.BUTTON_...). */
	static void answer(int button) {
		whenShown(d -> d.getButton(button).performClick());
	}

	/** Chooses item i of the next modal list. */
	static void choose(int item) {
		whenShown(d -> shadowOf(d).clickOnItem(item));
	}

	/**
	 * Acts on the next dialog once it shows: tried now, then right after each task already
	 * scheduled (so that it runs inside the dialog's wait for an answer), else a moment later.
	 */
	static void whenShown(Consumer<AlertDialog> act) {
		Handler h = new Handler(Looper.getMainLooper());
		h.post(new Runnable() {
			public void run() {
				AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
				if (d != null && d.isShowing())
					act.accept(d);
				else
					h.postAtTime(this, next > 0 ? next : SystemClock.uptimeMillis() + 1);
			}
		});
	}

	/** Opens the menu and taps its button i (0 = b1). */
	static main2 clickMenu(main2 screen, int i) {
		screen._button2.getObject().performClick();
		screen._menu.getMenu().getObject().getChildAt(i + 1).performClick();
		return screen;
	}

	static void type(EditTextWrapper box, String text) {
		box.getObject().setText(text);
		idle();
	}

	static boolean played(SoundPoolWrapper sounds, String file) {
		SoundPool pool = ReflectionHelpers.getField(sounds, "pool");
		return shadowOf(pool).wasPathPlayed(new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), file).getPath());
	}

	static void silence(SoundPoolWrapper sounds) {
		SoundPool pool = ReflectionHelpers.getField(sounds, "pool");
		shadowOf(pool).clearPlayed();
	}

	/** Installs an app (version 2.5, its APK at sourceDir) on the device. */
	static void install(String name, String sourceDir) {
		PackageInfo p = new PackageInfo();
		p.packageName = name;
		p.versionName = "2.5";
		p.applicationInfo = new ApplicationInfo();
		p.applicationInfo.packageName = name;
		p.applicationInfo.sourceDir = sourceDir;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
	}

	/** Mobile data up. */
	static void connect() {
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDataState(TelephonyManager.DATA_CONNECTED);
	}
}
