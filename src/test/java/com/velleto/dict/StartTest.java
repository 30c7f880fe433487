/*
 * Starts the app through its launcher and checks that the dictionary screen is laid out by its
 * designer script, with positions as fractions of the layout size truncated to int. It also checks
 * that two menu items open their activities with their own layouts.
 */
package com.velleto.dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherOpensTheDictionaryScreenLaidOutByItsScript() throws Exception {
		main2 screen = App.start();
		assertNull(ShadowToast.getTextOfLatestToast());
		int width = screen.layout.getWidth(), height = screen.layout.getHeight();
		// For example, a width of 480 puts button2 at (int) 422.4 = 422.
		assertEquals((int) (0.88 * width), screen._button2.getLeft());
		assertEquals((int) (0.92 * height), screen._panel4.getTop());
		assertTrue(screen._txt1.getObject().isShown());
		assertEquals(View.GONE, screen._webview1.getObject().getVisibility());
	}

	@Test
	public void favouritesAndAboutOpenWithTheirLayouts() throws Exception {
		main2 screen = App.start();
		favoact favourites = (favoact) App.follow(App.clickMenu(screen, 1));
		assertTrue(favourites._txt1.getObject().isShown());
		about about = (about) App.follow(App.clickMenu(screen, 4));
		View title = about.findViewById(about.getResources().getIdentifier("label1", "id", "com.velleto.dict"));
		assertEquals((int) (0.6 * about.layout.getWidth()), title.getLeft());
	}
}
