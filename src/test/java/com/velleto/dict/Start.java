package com.velleto.dict;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): runs the launcher as Android would, opens the activity it starts,
 * waits a moment for the downloaded link, and prints what the dictionary screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		main2 screen = App.start();
		for (int i = 0; i < 40 && !screen._label1.getVisible(); i++) {
			Thread.sleep(50);
			App.idle();
		}
		print(screen.getWindow().getDecorView(), "");
	}

	private static void print(View v, String indent) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		String name = v.getId() > 0 && v.getId() >>> 24 == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : "";
		String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
		if (name.length() > 0 || text.length() > 0)
			System.out.println(indent + v.getClass().getSimpleName() + " " + name + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]" + text);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), name.length() > 0 || text.length() > 0 ? indent + "  " : indent);
	}
}
