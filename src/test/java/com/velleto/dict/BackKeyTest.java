/*
 * Checks what the back key does on the dictionary screen. An open menu is hidden first, and an
 * open translator panel is closed without going further. Otherwise an exit dialog appears: its
 * positive answer opens the site, cancel keeps the app, and negative kills the process.
 */
package com.velleto.dict;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {
	@Test
	public void backHidesTheMenuFirst() throws Exception {
		main2 screen = App.start();
		screen._button2.getObject().performClick();
		assertTrue(screen._menu.getMenu().getObject().isShown());
		// Any dialog that shows is cancelled, so only the menu's state decides the assertion.
		App.whenShown(AlertDialog::cancel);
		back(screen);
		assertFalse(screen._menu.getMenu().getObject().isShown());
	}

	@Test
	public void backClosesTheTranslatorAndGoesNoFurther() throws Exception {
		main2 screen = App.start();
		// wifi_on counts as a connection, which lets the translator open without mobile data.
		Settings.Global.putString(screen.getContentResolver(), "wifi_on", "1");
		App.clickMenu(screen, 0);
		WebView page = screen._webview1.getObject();
		shadowOf(page).getWebViewClient().onPageFinished(page, "");
		AlertDialog wait = ShadowAlertDialog.getLatestAlertDialog();
		App.whenShown(AlertDialog::cancel);
		back(screen);
		assertFalse(screen._panel5.getVisible() || screen._button1.getVisible() || page.isShown());
		// The latest dialog is still the page's wait dialog, so this back press raised no exit
		// dialog.
		assertSame(wait, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void theExitDialogOpensTheSiteExitsOrKeepsTheApp() throws Exception {
		main2 screen = App.start();
		App.answer(BUTTON_POSITIVE);
		back(screen);
		Intent site = shadowOf(screen).getNextStartedActivity();
		assertEquals("http://www.translators.example", site.getDataString());
		App.whenShown(AlertDialog::cancel);
		back(screen);
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()) || screen.isFinishing());
		// Negative exits by killing the process, not by finishing the activity.
		App.answer(BUTTON_NEGATIVE);
		back(screen);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	private static void back(main2 screen) {
		// Sends the key straight to onKeyDown, then idles 50 ms so that posted work runs.
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		App.idle();
	}
}
