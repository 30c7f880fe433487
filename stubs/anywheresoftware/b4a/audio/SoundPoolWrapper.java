// Stand-in for the Audio library's SoundPoolWrapper, written from this app's callers: short sounds
// played through Android's SoundPool.
package anywheresoftware.b4a.audio;

import android.media.SoundPool;

import java.io.IOException;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class SoundPoolWrapper {
	private SoundPool pool;

	/** maxStreams below 1 (main2 passes 0) means one stream. */
	public void Initialize(int maxStreams) {
		pool = new SoundPool.Builder().setMaxStreams(Math.max(1, maxStreams)).build();
	}

	/**
	 * Returns the sound id. SoundPool loads files by path, so a sound from the assets is first
	 * copied to the cache folder under its own name.
	 */
	public int Load(String dir, String file) throws IOException {
		if (dir.equals(File.getDirAssets())) {
			String cache = BA.applicationContext.getCacheDir().getPath();
			File.Copy(dir, file, cache, file);
			dir = cache;
		}
		return pool.load(new java.io.File(dir, file).getPath(), 1);
	}

	/** Returns the stream id, 0 when the sound could not play. */
	public int Play(int soundId, float left, float right, int priority, int loop, float rate) {
		return pool.play(soundId, left, right, priority, loop, rate);
	}
}
