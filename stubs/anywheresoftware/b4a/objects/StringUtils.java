// Stand-in for the anywheresoftware.b4a runtime's StringUtils, written from this app's callers: Base64 decoding and text height measuring.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.TextView;

public class StringUtils {
	/** Throws IllegalArgumentException on bad input. */
	public byte[] DecodeBase64(String data) {
		return Base64.decode(data, Base64.DEFAULT);
	}

	/** The height of text laid out in tv's paint and line spacing, at its given width less its padding. */
	public int MeasureMultilineTextHeight(TextView tv, String text) {
		ViewGroup.LayoutParams p = tv.getLayoutParams();
		int w = p != null && p.width >= 0 ? p.width : tv.getWidth();
		w = Math.max(0, w - tv.getPaddingLeft() - tv.getPaddingRight());
		return StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), w)
				.setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier())
				.setIncludePad(tv.getIncludeFontPadding()).build().getHeight();
	}
}
