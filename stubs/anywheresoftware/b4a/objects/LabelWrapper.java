// Stand-in for the anywheresoftware.b4a runtime's LabelWrapper: a text label.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
	@Override
	protected View newView(Context context) {
		return new TextView(context);
	}
}
