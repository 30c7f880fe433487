// Stand-in for HttpUtils2's HttpJob, written from this app's callers: downloads a URL on a
// background thread and raises jobdone(job) on the main thread.
package anywheresoftware.b4a.samples.httputils2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;

public class httpjob {
	public String _jobname = "", _errormessage = "";
	/** True only for a 2xx answer whose body was read whole. */
	public boolean _success;
	private BA ba;
	private byte[] body = new byte[0];

	/** ba raises jobdone; target (the module whose sub handles it) is implied by ba. */
	public void _initialize(BA ba, String name, Object target) {
		this.ba = ba;
		_jobname = name;
	}

	/** A GET of link; the JVM's or device's proxy settings apply. */
	public void _download(final String link) {
		new Thread(() -> {
			boolean ok = false;
			byte[] data = new byte[0];
			String error = "";
			try {
				HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
				c.setConnectTimeout(30000);
				c.setReadTimeout(30000);
				int code = c.getResponseCode();
				if (code / 100 == 2) {
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					try (InputStream in = c.getInputStream()) {
						byte[] b = new byte[8192];
						for (int n; (n = in.read(b)) > 0; )
							out.write(b, 0, n);
					}
					data = out.toByteArray();
					ok = true;
				} else
					error = code + " " + c.getResponseMessage();
				c.disconnect();
			} catch (Exception e) {
				error = e.toString();
			}
			final boolean success = ok;
			final byte[] result = data;
			final String message = error;
			BA.handler.post(() -> {
				_success = success;
				body = result;
				_errormessage = message;
				ba.raiseEvent(this, "jobdone", this);
			});
		}, "httpjob " + _jobname).start();
	}

	/** The body as UTF-8 text. */
	public String _getstring() {
		return new String(body, StandardCharsets.UTF_8);
	}

	/** Lets go of the body read. */
	public void _release() {
		body = new byte[0];
	}
}
