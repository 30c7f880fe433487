// Stand-in for the anywheresoftware.b4a runtime's File, written from this app's callers: files in the app's assets or on the file system.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Reads, writes and copies files named by folder and file name: the folder that getDirAssets
 * returns sends OpenInput, Exists and Copy to the app's assets, and any other folder goes to the
 * file system. ReadMap and WriteMap keep maps as Properties text, so every key and value comes
 * back as a string.
 */
public class File {
	private static final String ASSETS = "AssetsDir";

	/** The folder name that stands for the app's assets. */
	public static String getDirAssets() {
		return ASSETS;
	}

	@SuppressWarnings("deprecation")
	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	public static boolean Exists(String dir, String fileName) {
		if (!ASSETS.equals(dir))
			return new java.io.File(dir, fileName).exists();
		try (InputStream in = OpenInput(dir, fileName)) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public static void MakeDir(String parent, String dir) throws IOException {
		java.io.File f = new java.io.File(parent, dir);
		if (!f.mkdirs() && !f.isDirectory())
			throw new IOException("Cannot make " + f);
	}

	public static void Copy(String dir1, String file1, String dir2, String file2) throws IOException {
		try (InputStream in = OpenInput(dir1, file1); OutputStream out = new FileOutputStream(new java.io.File(dir2, file2))) {
			byte[] b = new byte[8192];
			for (int n; (n = in.read(b)) > 0;)
				out.write(b, 0, n);
		}
	}

	/** Reads a key=value text file (java.util.Properties format). */
	public static Map ReadMap(String dir, String fileName) throws IOException {
		Properties p = new Properties();
		try (InputStream in = OpenInput(dir, fileName)) {
			p.load(in);
		}
		Map m = new Map();
		m.Initialize();
		for (String k : p.stringPropertyNames())
			m.Put(k, p.getProperty(k));
		return m;
	}

	public static void WriteMap(String dir, String fileName, Map map) throws IOException {
		Properties p = new Properties();
		for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
			p.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
		try (OutputStream out = new FileOutputStream(new java.io.File(dir, fileName))) {
			p.store(out, null);
		}
	}

	/** Opens a file of the assets or of the file system for reading. */
	public static InputStream OpenInput(String dir, String fileName) throws IOException {
		if (ASSETS.equals(dir))
			return BA.applicationContext.getAssets().open(fileName);
		return new FileInputStream(new java.io.File(dir, fileName));
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public void InitializeFromBytesArray(byte[] buffer, int start, int length) {
			setObject(new ByteArrayInputStream(buffer, start, length));
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}
