// Stand-in for the anywheresoftware.b4a runtime's ImageViewWrapper: an image view.
package anywheresoftware.b4a.objects;

import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
}
