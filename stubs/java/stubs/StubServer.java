package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the app's two outside web services, which can't be had here: the video service
 * (videos.example, getvediolist) and the content service (content.example, con=con and ads=ads).
 * It answers from the data files of one folder (videos.json, content.json, ads.json) and serves
 * the files under its uploads/ folder. stubs/hosts maps both host names to this machine.
 */
public class StubServer {
	public static final Path DATA = Paths.get("stubs", "data");

	private final HttpServer server;
	private final Path data;

	private StubServer(Path data) throws IOException {
		this.data = data;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Listens on 127.0.0.1:80, answering from the given data folder. */
	public static StubServer start(Path data) throws IOException {
		return new StubServer(data);
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
		byte[] body = null;
		String type = "application/json";
		try {
			if (path.equals("/app/webservices/webservicenew.php")
					&& "getvediolist".equals(query.get("action"))) {
				body = videos(query).toString().getBytes(StandardCharsets.UTF_8);
			} else if (path.equals("/app/webservices/webservices.php") && query.containsKey("con")) {
				body = Files.readAllBytes(data.resolve("content.json"));
			} else if (path.equals("/app/webservices/webservices.php") && query.containsKey("ads")) {
				body = Files.readAllBytes(data.resolve("ads.json"));
			} else if (path.startsWith("/app/webservices/uploads/")) {
				Path uploads = data.resolve("uploads").normalize();
				Path file = uploads.resolve(path.substring("/app/webservices/uploads/".length())).normalize();
				if (file.startsWith(uploads) && Files.isRegularFile(file)) {
					body = Files.readAllBytes(file);
					type = Files.probeContentType(file);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** The videos whose category, subcategory and type all equal the query's. */
	private JSONArray videos(Map<String, String> query) throws Exception {
		JSONArray all = new JSONArray(new String(Files.readAllBytes(data.resolve("videos.json")), StandardCharsets.UTF_8));
		JSONArray found = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			JSONObject video = all.getJSONObject(i);
			if (video.optString("category").equals(query.get("category"))
					&& video.optString("subcategory").equals(query.get("subcategory"))
					&& video.optString("type").equals(query.get("type"))) {
				found.put(video);
			}
		}
		return found;
	}

	private static Map<String, String> parse(String rawQuery) {
		Map<String, String> query = new HashMap<String, String>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				int eq = pair.indexOf('=');
				String name = eq < 0 ? pair : pair.substring(0, eq);
				String value = eq < 0 ? "" : pair.substring(eq + 1);
				query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
			}
		}
		return query;
	}
}
