/*
 * Calls the public subs of the code and gcode modules directly, passing the activity BA of a
 * freshly started dictionary screen. Each test checks the subs' effects through Robolectric:
 * started intents, toasts, view state, drawables and files. The @Before method gives every test
 * its own screen. Native graphics mode makes bitmaps really drawn, so their pixels can be read.
 * The helpers next, bitmap and wrap turn shadow and view objects into what the assertions and subs
 * need.
 */
package com.velleto.dict;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.*;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.*;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.*;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;
import com.renbetor.ManamTools.gcode;
import java.io.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The public subs of code and gcode, called from the running dictionary screen with its BA. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModulesTest {
	/**
	 * The screen returned by App.start, replaced before every test; its activityBA is what each
	 * sub here receives.
	 */
	main2 s;
	BA ba;

	@Before
	public void start() throws Exception {
		s = App.start();
		ba = s.activityBA;
	}

	@Test
	public void bazaarOpensTheAppPageOrItsRatingElseToasts() throws Exception {
		// Counting toasts first lets the check below see exactly the two added by these calls.
		int n = ShadowToast.shownToastCount();
		code._gotoappinbazaar(ba, "x.y");
		code._nazardehi(ba, "x.y");
		// Without the market package, neither sub starts an activity and each shows one toast
		// instead, hence n + 2.
		assertNull(next());
		assertEquals(n + 2, ShadowToast.shownToastCount());
		App.install("com.farsitel.bazaar", null);
		code._gotoappinbazaar(ba, "x.y");
		Intent i = next();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("bazaar://details?id=x.y", i.getDataString());
		code._nazardehi(ba, "x.y");
		assertEquals(Intent.ACTION_EDIT, next().getAction());
	}

	@Test
	public void textRules() throws Exception {
		// The cases pinned here: text starting with an ASCII letter or a digit reads as en, while
		// Persian, empty text and text starting with a space read as fa.
		for (String en : new String[] {"Zoo", "0"})
			assertEquals("en", code._checkcharacter(ba, en));
		for (String fa : new String[] {"آب", "", " a"})
			assertEquals("fa", code._checkcharacter(ba, fa));
		// Each of 0-9 maps to its Persian digit and back, and other characters are kept as they
		// are.
		assertEquals("a۰۱۲۳۴۵۶۷۸۹", gcode._englishdigitstopersian(ba, "a0123456789"));
		assertEquals("a0123456789", gcode._persiandigitstoenglish(ba, "a۰۱۲۳۴۵۶۷۸۹"));
		// Dots, hyphens and mixed case are accepted, but a domain with no dot is rejected.
		assertTrue(gcode._isvalidemail(ba, "a.b-c@x.co"));
		assertTrue(gcode._isvalidemail(ba, "John.Doe@Example.com"));
		assertFalse(gcode._isvalidemail(ba, "a@x"));
	}

	@Test
	public void favouritesAreFoundOnlyInTheirOwnTable() throws Exception {
		// Flag 0 is OPEN_READWRITE without CREATE_IF_NECESSARY, so the favourites file and both
		// tables must already exist once the screen has started. The rows are written straight
		// into it, not through the subs.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(Environment.getExternalStorageDirectory() + "/Android/Data/com.velleto.dict3/FavoriteDb.db", null, 0);
		db.execSQL("INSERT INTO favoEn2Fa(enWord,faWord) VALUES(?,?)", new Object[] {"abandon", "ترک"});
		db.execSQL("INSERT INTO favoFa2En(enWord,faWord) VALUES(?,?)", new Object[] {"water", "آب"});
		db.close();
		// Each word sits in one table only, so true from one check and false from the other shows
		// that en2fa matches enWord in favoEn2Fa and fa2en matches faWord in favoFa2En, each in
		// its own table.
		assertTrue(code._checken2faexist(ba, "abandon"));
		assertFalse(code._checken2faexist(ba, "water"));
		assertTrue(code._checkfa2enexist(ba, "آب"));
		assertFalse(code._checkfa2enexist(ba, "ترک"));
	}

	@Test
	public void installedPackagesAndTheirVersions() throws Exception {
		// The app's own version reads 1.0, and a package added by App.install reports 2.5.
		assertEquals("1.0", code._getversionname(ba));
		assertFalse(gcode._ispackageinstalled(ba, "x.y"));
		App.install("x.y", null);
		assertTrue(gcode._ispackageinstalled(ba, "x.y"));
		assertEquals("2.5", gcode._getpackageversionname(ba, "x.y"));
		// An unknown name lets NameNotFoundException escape the sub, while a null name is caught:
		// the sub returns false and toasts the exception's text.
		assertThrows(PackageManager.NameNotFoundException.class, () -> gcode._getpackageversionname(ba, "no.such"));
		assertFalse(gcode._ispackageinstalled(ba, null));
		assertTrue(ShadowToast.getTextOfLatestToast().contains("NullPointerException"));
	}

	@Test
	public void sharePackageSendsItsApkElseToasts() throws Exception {
		// The temporary file is given as the package's APK path, so the stream extra can be
		// compared with its file URI.
		File apk = File.createTempFile("x.y", ".apk");
		App.install("x.y", apk.getPath());
		gcode._sharepackage(ba, "x.y", "Try");
		Intent i = next();
		assertEquals(Intent.ACTION_SEND, i.getAction());
		assertEquals("application/vnd.android.package-archive", i.getType());
		assertEquals(Uri.fromFile(apk), i.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("Try", i.getStringExtra(Intent.EXTRA_SUBJECT));
		// Each of the three shares below toasts and starts nothing: x.z points at an APK file
		// whose name starts with x.y, x.w at a file never created, and no.such is not installed.
		int n = ShadowToast.shownToastCount();
		App.install("x.z", apk.getPath());
		App.install("x.w", apk.getParent() + "/x.w.apk");
		for (String p : new String[] {"x.z", "x.w", "no.such"})
			gcode._sharepackage(ba, p, "");
		assertNull(next());
		assertEquals(n + 3, ShadowToast.shownToastCount());
		// An empty package name gives an empty source directory rather than an error.
		assertEquals("", gcode._getapksourcedir(ba, ""));
	}

	@Test
	public void mapValuesKeepOtherKeysAndMissingOnesReadEmpty() throws Exception {
		String dir = s.getCacheDir().getPath();
		// Before any write the map file is absent, and a read gives empty text rather than an
		// error.
		assertFalse(gcode._fileexists(ba, dir + "/m"));
		assertEquals("", gcode._readmapvalue(ba, dir, "m", "a"));
		gcode._writemapvalue(ba, dir, "m", "a", "1");
		gcode._writemapvalue(ba, dir, "m", "b", "2");
		// Rewriting a to 3 keeps b at 2, so each write replaces one key and keeps the rest; the
		// unknown key c reads as empty.
		gcode._writemapvalue(ba, dir, "m", "a", "3");
		assertTrue(gcode._fileexists(ba, dir + "/m"));
		assertEquals("3", gcode._readmapvalue(ba, dir, "m", "a"));
		assertEquals("2", gcode._readmapvalue(ba, dir, "m", "b"));
		assertEquals("", gcode._readmapvalue(ba, dir, "m", "c"));
	}

	@Test
	public void bitmapsBecomeButtonStatesIconAndBackground() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 3 x 2 PNG encoded with Base64 flag 0 (DEFAULT) must decode back to the same size.
		Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		Bitmap b = gcode._decodebase64bitmap(ba, Base64.encodeToString(png.toByteArray(), 0)).getObject();
		assertEquals(3, b.getWidth());
		assertEquals(2, b.getHeight());
		// Neither input decodes to a bitmap, and the sub throws instead of returning an empty
		// wrapper.
		assertThrows(Exception.class, () -> gcode._decodebase64bitmap(ba, "AAAA"));
		assertThrows(Exception.class, () -> gcode._decodebase64bitmap(ba, "*"));
		// Three separate 1 x 1 bitmaps let assertSame tell which state's image is shown.
		BitmapWrapper[] bs = new BitmapWrapper[3];
		for (int k = 0; k < 3; k++) {
			bs[k] = new BitmapWrapper();
			bs[k].InitializeMutable(1, 1);
		}
		Button v = s._btnspeack.getObject();
		gcode._setbuttonstatebackgrounds(ba, s._btnspeack, bs[0], bs[1], bs[2]);
		assertSame(bs[0].getObject(), bitmap(v.getBackground().getCurrent()));
		// The arguments map to normal, pressed and disabled in that order, and disabled wins even
		// while the button is still pressed.
		v.setPressed(true);
		assertSame(bs[1].getObject(), bitmap(v.getBackground().getCurrent()));
		v.setEnabled(false);
		assertSame(bs[2].getObject(), bitmap(v.getBackground().getCurrent()));
		anywheresoftware.b4a.objects.drawable.BitmapDrawable icon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
		icon.Initialize(b);
		// The icon goes only to the left compound drawable, and its bounds become 40 x 40 here.
		gcode._setbuttonicon(ba, s._btnspeack, icon);
		assertArrayEquals(new Object[] {icon.getObject(), null, null, null}, v.getCompoundDrawables());
		assertEquals(new Rect(0, 0, 40, 40), icon.getObject().getBounds());
		gcode._setbackgroundfromresource(ba, wrap(v), "pnlword");
		assertEquals(R.drawable.pnlword, shadowOf(v.getBackground()).getCreatedFromResId());
		// An unknown resource name leaves the previous background in place.
		gcode._setbackgroundfromresource(ba, wrap(v), "none");
		assertEquals(R.drawable.pnlword, shadowOf(v.getBackground()).getCreatedFromResId());
	}

	@Test
	public void roundedBackgroundIsFilledInsideAndBorderedInItsColours() throws Exception {
		TextView l = s._lb1.getObject();
		// With RED, BLUE and last argument 7, the background becomes a bitmap of the view's size.
		// Its centre is BLUE, a pixel one row below the top edge is RED, and the corner pixel
		// (0,0) stays transparent. Top padding becomes 7.
		gcode._drawroundedborderbackground(ba, wrap(l), Color.RED, Color.BLUE, 20, 20, 6, 7);
		Bitmap b = bitmap(l.getBackground());
		int w = l.getWidth(), h = l.getHeight();
		assertEquals(w, b.getWidth());
		assertEquals(h, b.getHeight());
		assertEquals(Color.BLUE, b.getPixel(w / 2, h / 2));
		assertEquals(Color.RED, b.getPixel(w / 2, 1));
		assertEquals(0, b.getPixel(0, 0));
		assertEquals(7, l.getPaddingTop());
		// A negative last argument keeps the padding already set.
		gcode._drawroundedborderbackground(ba, wrap(l), 0, 0, 1, 1, 1, -1);
		assertEquals(7, l.getPaddingTop());
		Button n = s._btnspeack.getObject();
		// On a Button the last argument leaves top padding at 0.
		gcode._drawroundedborderbackground(ba, wrap(n), 0, 0, 1, 1, 1, 7);
		assertEquals(0, n.getPaddingTop());
	}

	@Test
	public void viewShadowScrollbarAnimationCallAndConnection() throws Exception {
		TextView l = s._lb1.getObject();
		gcode._setviewshadow(ba, wrap(l), 5, 4, 2, Color.RED);
		assertEquals(Color.RED, l.getShadowColor());
		assertTrue(l.getShadowRadius() > 0);
		gcode._hideverticalscrollbar(ba, s._sv);
		assertFalse(s._sv.getObject().isVerticalScrollBarEnabled());
		code._setactivityanimation(ba, "zoom_enter1", "zoom_exit1");
		assertEquals(R.anim.zoom_enter1, shadowOf(s).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.zoom_exit1, shadowOf(s).getPendingTransitionExitAnimationResourceId());
		gcode._callnumber(ba, "0912");
		Intent i = next();
		assertEquals(Intent.ACTION_CALL, i.getAction());
		assertEquals("tel", i.getScheme());
		assertEquals("0912", i.getData().getSchemeSpecificPart().trim());
		// There is no connection at first, and a wifi_on setting of 1 or 2 counts as connected.
		// With wifi_on back at 0, the last check relies on App.connect.
		assertFalse(gcode._isconnected(ba));
		for (String on : new String[] {"1", "2"}) {
			Settings.Global.putString(s.getContentResolver(), "wifi_on", on);
			assertTrue(gcode._isconnected(ba));
		}
		Settings.Global.putString(s.getContentResolver(), "wifi_on", "0");
		App.connect();
		assertTrue(gcode._isconnected(ba));
	}

	/**
	 * Takes the next started intent off the shadow's queue, or null when none is left, so each
	 * call sees a new one.
	 */
	Intent next() {
		return shadowOf(s).getNextStartedActivity();
	}

	static Bitmap bitmap(Drawable d) {
		return ((BitmapDrawable) d).getBitmap();
	}

	/**
	 * Wraps a bare view so subs that take a view wrapper can be given a screen view.
	 */
	static ConcreteViewWrapper wrap(View v) {
		ConcreteViewWrapper w = new ConcreteViewWrapper();
		w.setObject(v);
		return w;
	}
}
