// Stand-in for the anywheresoftware.b4a runtime's Common keywords, written from this app's callers.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Process;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.util.Arrays;

/**
 * Maps B4A keywords onto Android calls through the caller's BA; the two progress dialog methods
 * share one static dialog, which is dismissed before a new one shows.
 */
public class Common {
	public static final File File = new File();
	public static final Regex Regex = new Regex();
	public static final Colors Colors = new Colors();
	public static final Gravity Gravity = new Gravity();
	public static final KeyCodes KeyCodes = new KeyCodes();
	public static final DialogResponse DialogResponse = new DialogResponse();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	public static final boolean False = false;
	public static final boolean True = true;
	public static final String CRLF = "\n";
	public static final Object Null = null;
	/**
	 * Fixed at 1, unlike B4A, where Density is the device scale; DipToCurrent uses
	 * BALayout.getDeviceScale(), so the two can disagree.
	 */
	public static float Density = 1;
	private static ProgressDialog progress;

	public static int DipToCurrent(int length) {
		return (int) (length * BALayout.getDeviceScale());
	}

	/** Percent of the activity's width. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getWidth());
	}

	/** Starts an activity given by its class or by an intent. */
	public static void StartActivity(BA ba, Object activity) {
		// Takes only a Class or an Intent; a String module name, which B4A also accepts, fails the
		// cast to Intent here.
		Intent i = activity instanceof Class ? new Intent(ba.context, (Class<?>) activity) : (Intent) activity;
		Activity current = ba.getActivity();
		if (current != null)
			current.startActivity(i);
		else
			ba.context.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static Object LastException(BA ba) {
		return ba.getLastException();
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	/**
	 * A modal dialog with up to three buttons (an empty text leaves one out); returns the answer:
	 * DialogResponse.POSITIVE, CANCEL or NEGATIVE, CANCEL when closed without one.
	 */
	public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		final int[] result = {DialogResponse.CANCEL};
		DialogInterface.OnClickListener answer = (d, which) -> result[0] = which;
		Activity a = ba.getActivity();
		AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(title).setMessage(message);
		if (positive.length() > 0)
			b.setPositiveButton(positive, answer);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, answer);
		if (negative.length() > 0)
			b.setNegativeButton(negative, answer);
		if (icon != null)
			b.setIcon(new BitmapDrawable(a.getResources(), icon));
		Msgbox.showModal(b.create());
		return result[0];
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		try (InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName)) {
			b.Initialize2(in);
		}
		return b;
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(Arrays.asList(array));
		return l;
	}

	/** Ends the process, as Android does. */
	public static void ExitApplication() {
		Process.killProcess(Process.myPid());
	}

	public static void ProgressDialogShow2(BA ba, String text, boolean cancelable) {
		ProgressDialogHide();
		progress = ProgressDialog.show(ba.getActivity(), "", text, true, cancelable);
	}

	public static void ProgressDialogHide() {
		if (progress != null)
			progress.dismiss();
		progress = null;
	}

	public static String GetType(Object o) {
		return o.getClass().getName();
	}
}
