// Stand-in for the anywheresoftware.b4a runtime's Regex keywords.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
	/** The parts of text between matches of pattern; an empty text gives one empty part. */
	public static String[] Split(String pattern, String text) {
		return Pattern.compile(pattern).split(text);
	}

	/** Whether the whole text matches pattern. */
	public static boolean IsMatch(String pattern, String text) {
		return Pattern.matches(pattern, text);
	}
}
