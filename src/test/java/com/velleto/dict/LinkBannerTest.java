/*
 * Checks the link banner on main2. The app downloads a text from /app/link and shows it in label1.
 * Once a connection exists, a banner web view loads /app/img_load and opens the link when tapped.
 * The text "adad" instead adds a placeholder view at the bottom of the window. A bare address
 * falls back to the site when no app opens it, and a failed download shows nothing. A local HTTP
 * server, reached through the system proxy, plays the part of the site.
 */
package com.velleto.dict;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LinkBannerTest {
	final Context ctx = RuntimeEnvironment.getApplication();
	HttpServer server;

	@After
	public void stop() {
		// Stops the server that a test started so its port is freed; tests that use App.start have
		// none.
		if (server != null)
			server.stop(0);
	}

	@Test
	public void linkShowsAndTheBannerOpensIt() throws Exception {
		main2 s = launch("http://www.dictionary.example/news");
		assertEquals("http://www.dictionary.example/news", s._label1.getText());
		App.connect();
		tick();
		assertEquals("http://www.dictionary.example/app/img_load", shadowOf(s._webview3.getObject()).getLastLoadedUrl());
		assertTrue(s._webview3.getObject().isShown());
		assertTrue(s._panel4.getObject().isShown());
		s._panel4.getObject().performClick();
		assertEquals("http://www.dictionary.example/news", shadowOf(s).getNextStartedActivity().getDataString());
	}

	@Test
	public void adadShowsTheAdPlaceholderInsteadOfTheBanner() throws Exception {
		main2 s = launch("adad");
		App.connect();
		tick();
		View ad = s.getWindow().getDecorView().findViewWithTag("adad placeholder");
		assertSame(s, ad.getContext());
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity);
		assertFalse(s._webview3.getObject().isShown());
		assertFalse(s._panel4.getObject().isShown());
		// A second round must reuse the placeholder rather than add another.
		tick();
		assertSame(ad, s.getWindow().getDecorView().findViewWithTag("adad placeholder"));
	}

	@Test
	public void anAddressNoAppOpensFallsBackToTheSite() throws Exception {
		main2 s = launch("www.dictionary.example");
		Settings.Global.putString(ctx.getContentResolver(), "wifi_on", "1");
		tick();
		assertTrue(s._panel4.getObject().isShown());
		// With checkActivities on, a start needs an activity that resolves it. Only the site's URL
		// resolves, so the bare address fails and the click falls back to the site.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Intent site = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.translators.example"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new android.content.pm.ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(site, browser);
		s._panel4.getObject().performClick();
		assertEquals("http://www.translators.example", shadowOf(s).getNextStartedActivity().getDataString());
	}

	@Test
	public void failedDownloadAndNoConnectionShowNothing() throws Exception {
		main2 s = App.start();
		// Polls up to 200 times 20 ms, about 4 s of real time, because the download finishes in
		// real time, not on the idled looper.
		for (int i = 0; i < 200 && s._upload._errormessage.isEmpty(); i++) {
			Thread.sleep(20);
			App.idle();
		}
		assertFalse(s._upload._errormessage.isEmpty());
		assertFalse(s._label1.getVisible());
		tick();
		WebView banner = s._webview3.getObject();
		// With the download failed, the banner never loads anything and both views stay GONE.
		assertNull(shadowOf(banner).getLastLoadedUrl());
		assertEquals(View.GONE, banner.getVisibility());
		assertEquals(View.GONE, s._panel4.getObject().getVisibility());
	}

	/** The app started against the site serving text at /app/link, once label1 shows. */
	private main2 launch(String text) throws Exception {
		App.newProcess();
		server = site.SiteServer.start(0, text, "<html><body>banner</body></html>");
		// Points HTTP at the local server, so requests for the site's host names reach it.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		main2 s = App.launch();
		for (int i = 0; i < 200 && !s._label1.getVisible(); i++) {
			Thread.sleep(20);
			App.idle();
		}
		assertTrue(s._label1.getVisible());
		return s;
	}

	/**
	 * Moves the main looper 3.3 s of virtual time ahead, enough for the delayed banner work these
	 * tests check to run.
	 */
	private static void tick() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3300));
	}
}
