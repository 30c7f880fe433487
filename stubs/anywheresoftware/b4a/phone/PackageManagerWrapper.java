// Stand-in for the Phone library's PackageManagerWrapper, written from this app's callers: the
// installed packages and their version names.
package anywheresoftware.b4a.phone;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class PackageManagerWrapper {
	private static PackageManager pm() {
		return BA.applicationContext.getPackageManager();
	}

	/** The package names of the installed packages. */
	public List GetInstalledPackages() {
		List l = new List();
		l.Initialize();
		for (PackageInfo p : pm().getInstalledPackages(0))
			l.getObject().add(p.packageName);
		return l;
	}

	/** Throws PackageManager.NameNotFoundException when the package is not installed. */
	public String GetVersionName(String packageName) throws Exception {
		return pm().getPackageInfo(packageName, 0).versionName;
	}
}
