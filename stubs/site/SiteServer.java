// Stand-in for the site www.dictionary.example, JDK only: serves /app/link (a text) and
// /app/img_load (a page) given on the command line; requests may come in proxy form.
package site;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class SiteServer {
	/** Binds 127.0.0.1:port (0 = any free port) and serves linkText and page; 404 otherwise. */
	public static HttpServer start(int port, String linkText, String page) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", ex -> {
			String path = ex.getRequestURI().getPath(), body = null, type = null;
			if ("GET".equals(ex.getRequestMethod()) && "/app/link".equals(path)) {
				body = linkText;
				type = "text/plain; charset=utf-8";
			} else if ("GET".equals(ex.getRequestMethod()) && "/app/img_load".equals(path)) {
				body = page;
				type = "text/html; charset=utf-8";
			}
			byte[] bytes = (body == null ? "Not found" : body).getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", type == null ? "text/plain; charset=utf-8" : type);
			ex.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		return server;
	}

	/** Arguments: port, link text, page; prints the port it listens on. */
	public static void main(String[] args) throws IOException {
		System.out.println(start(Integer.parseInt(args[0]), args[1], args[2]).getAddress().getPort());
	}
}
