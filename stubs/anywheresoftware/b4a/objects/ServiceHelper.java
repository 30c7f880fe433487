// Stand-in for the anywheresoftware.b4a runtime's ServiceHelper: this app has no starter service,
// so an activity always goes on with its own start.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** True: the caller posts its start itself. */
		public static boolean startFromActivity(BA ba, Runnable start, boolean fromActivity) {
			return true;
		}
	}
}
