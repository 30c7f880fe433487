// Stand-in for the anywheresoftware.b4a runtime's ButtonWrapper: a button.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
	@Override
	protected View newView(Context context) {
		return new Button(context);
	}
}
