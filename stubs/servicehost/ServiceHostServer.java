/*
 * Stand-in for the game's service hosts (app.game-service.example:9448 and
 * app.prize-host.example:9448), which can't be had here. A JDK HttpServer on this machine that the
 * app reaches through the JVM's http.proxyHost / http.proxyPort settings; no URL in the app changes.
 * It serves the customer-service contacts, the activities page, the egg and wheel prize stocks and
 * the redeem codes.
 */
package servicehost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ServiceHostServer {
	public static final String PHONE = System.getProperty("servicehost.phone", "4008008823");
	public static final String QQ = System.getProperty("servicehost.qq", "800088823");
	public static final String EMAIL = System.getProperty("servicehost.email", "kefu@game-service.example");
	/** Redeem codes: type, number and note of each. */
	private static final Map<String, String[]> CODES = new HashMap<String, String[]>();
	static {
		CODES.put("CODE0001", new String[] { "1", "1", "大礼包已发放" });
		CODES.put("CODE0002", new String[] { "2", "1", "小礼包已发放" });
		CODES.put("CODE0003", new String[] { "3", "1", "" });
	}

	private final HttpServer server;
	private final Map<String, Deque<String>> stocks = new HashMap<String, Deque<String>>();
	private final Set<String> usedCodes = new HashSet<String>();

	public ServiceHostServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/complain/link.php", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				reply(ex, "{\"status\":1,\"phone\":\"" + PHONE + "\",\"QQ\":\"" + QQ + "\",\"email\":\"" + EMAIL + "\"}");
			}
		});
		server.createContext("/allAct/index.php", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				reply(ex, "<html><body><a href=\"exchange://1\">砸金蛋</a> <a href=\"exchange://2\">兑换码</a>"
						+ " <a href=\"exchange://4\">转盘</a></body></html>");
			}
		});
		server.createContext("/zzxAct/eggs/isExchange.php", new StockHandler("eggs", "3", "4", "5", "6"));
		server.createContext("/zzxAct/award/isExchange.php", new StockHandler("award", "3", "4", "5", "6", "7", "8", "9"));
		server.createContext("/zzxAct/Exchange/isExchange.php", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				String code = form(ex).get("awardCode");
				String[] prize = CODES.get(code);
				synchronized (usedCodes) {
					if (prize == null) {
						reply(ex, "{\"status\":-1}");
					} else if (!usedCodes.add(code)) {
						reply(ex, "{\"status\":0}");
					} else {
						reply(ex, "{\"status\":1,\"type\":" + prize[0] + ",\"number\":" + prize[1] + ",\"note\":\"" + prize[2] + "\"}");
					}
				}
			}
		});
		server.start();
	}

	/** Starts the server on a free port of this machine and points the JVM's HTTP proxy at it. */
	public static ServiceHostServer startAsProxy() throws IOException {
		ServiceHostServer s = new ServiceHostServer(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + s.server.getAddress().getPort());
		return s;
	}

	public void stop() {
		server.stop(0);
	}

	/** Hands out each aid's prize codes once each, then "0". */
	private class StockHandler implements HttpHandler {
		private final String name;
		private final String[] stock;

		StockHandler(String name, String... stock) {
			this.name = name;
			this.stock = stock;
		}

		public void handle(HttpExchange ex) throws IOException {
			String key = name + "/" + form(ex).get("aid");
			String prize;
			synchronized (stocks) {
				if (!stocks.containsKey(key)) {
					stocks.put(key, new ArrayDeque<String>(Arrays.asList(stock)));
				}
				prize = stocks.get(key).poll();
			}
			reply(ex, prize == null ? "0" : prize);
		}
	}

	private static Map<String, String> form(HttpExchange ex) throws IOException {
		InputStream in = ex.getRequestBody();
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[1024];
		int n;
		while ((n = in.read(b)) > 0) {
			buf.write(b, 0, n);
		}
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : buf.toString("UTF-8").split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return params;
	}

	private static void reply(HttpExchange ex, String body) throws IOException {
		byte[] bytes = body.getBytes("UTF-8");
		ex.sendResponseHeaders(200, bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
