/*
 * Checks main2's slide-in menu, opened by button2, and what each of its five items does. Item 0
 * opens the translator web panel when connected, 1 starts favoact, 2 links to the author's other
 * apps in the store app, 3 shares the app's package and 4 starts about. It also checks the four
 * product images, each of which opens its store page.
 */
package com.velleto.dict;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void menuOpensOnTheRightAndEachItemHidesIt() throws Exception {
		main2 s = App.start();
		View menu = s._menu.getMenu().getObject();
		// Only items 1 and 4 start an activity that the test checks by class.
		Class<?>[] opens = {null, favoact.class, null, null, about.class};
		for (int i = 0; i < 5; i++) {
			s._button2.getObject().performClick();
			App.idle();
			assertTrue(menu.isShown());
			// The menu ends at the layout's right edge and starts at x = 100.
			assertEquals(s.layout.getWidth(), menu.getRight());
			assertEquals(100, menu.getLeft());
			// Item 2 raises a dialog when the store app is absent; it is answered so that the loop
			// goes on.
			if (i == 2)
				App.answer(DialogInterface.BUTTON_POSITIVE);
			((android.view.ViewGroup) menu).getChildAt(i + 1).performClick();
			assertFalse(menu.isShown());
			Intent started = shadowOf(s).getNextStartedActivity();
			if (opens[i] != null)
				assertEquals(opens[i].getName(), started.getComponent().getClassName());
		}
	}

	@Test
	public void translatorShowsWaitsForThePageAndCloses() throws Exception {
		main2 s = App.start();
		// Mobile data being up counts as connected.
		App.connect();
		App.clickMenu(s, 0);
		WebView web = s._webview1.getObject();
		View[] panel = {web, s._panel5.getObject(), s._button1.getObject(), s._label3.getObject()};
		for (View v : panel)
			assertTrue(v.isShown());
		String url = "https://translate.google.com/m/translate?hl=en";
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		// A wait dialog stays up until the page reports that it finished.
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		assertFalse(wait.isShowing());
		// button4 is looked up by its resource id; clicking it closes the whole panel.
		s.findViewById(s.getResources().getIdentifier("button4", "id", "com.velleto.dict")).performClick();
		for (View v : panel)
			assertFalse(v.isShown());
	}

	@Test
	public void translatorNeedsDataOrWifi() throws Exception {
		main2 s = App.start();
		App.clickMenu(s, 0);
		// Without data or Wi-Fi only a toast shows: no panel and no wait dialog.
		assertEquals("دستگاه خود را به اینترنت متصل کنید", ShadowToast.getTextOfLatestToast());
		assertFalse(s._webview1.getObject().isShown());
		assertNull(ShadowDialog.getLatestDialog());
		Settings.Global.putString(ctx.getContentResolver(), "wifi_on", "1");
		App.clickMenu(s, 0);
		assertTrue(s._webview1.getObject().isShown());
	}

	@Test
	public void otherAppsOpenBazaarOrExplainItIsMissing() throws Exception {
		main2 s = App.start();
		App.answer(DialogInterface.BUTTON_POSITIVE);
		App.clickMenu(s, 2);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("کافه بازار"));
		assertNull(shadowOf(s).getNextStartedActivity());
		// Installing the store's package switches the item from explaining that it is missing to
		// opening the author's collection.
		App.install("com.farsitel.bazaar", null);
		App.clickMenu(s, 2);
		assertEquals("bazaar://collection?slug=by_author&aid=AUTHOR_ID", shadowOf(s).getNextStartedActivity().getDataString());
	}

	@Test
	public void shareOffersThisAppsPackage() throws Exception {
		main2 s = App.start();
		App.clickMenu(s, 3);
		Intent chooser = shadowOf(s).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("اشتراک", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared type is the APK MIME type, so the app's own package file is sent.
		assertEquals("application/vnd.android.package-archive", send.getType());
	}

	@Test
	public void productImagesOpenTheirPages() throws Exception {
		main2 s = App.start();
		String[] apps = {"bagha2", "dicaraby", "gadval", "simorgh"};
		for (int i = 0; i < 4; i++) {
			s.layout.findViewWithTag("product" + (i + 1)).performClick();
			Intent open = shadowOf(s).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, open.getAction());
			assertEquals("http://cafebazaar.ir/app/com.example." + apps[i] + "/?l=fa", open.getDataString());
		}
	}
}
