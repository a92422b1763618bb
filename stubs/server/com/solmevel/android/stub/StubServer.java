/*
 * Stand-in server for the app's hosts, for the tests and the start command (not part of the app).
 * It answers api.shop-app.example:8080, s.deals.example:8080, push.example:8080, www.deals.example,
 * www.shop.example (port 80) and, over https (port 443, certificate in stub.jks), www.shop-app.example,
 * www.app-server.example, www.deals.example and download.example on 127.0.0.1; what carries a password
 * or sign key, and the app package, it takes over https only. The JVM is pointed at it with
 * -Djdk.net.hosts.file=stubs/hosts and -Djavax.net.ssl.trustStore=stubs/server-data/stub.jks.
 * Every answer is computed from stub-data.json (read at start) and the request; what the app changes
 * (votes, favourites, comments, users, shares, push settings) is kept in memory while the JVM runs.
 */
package com.solmevel.android.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StubServer {

	/** JVM-wide marker: set once the ports are bound, whatever class loader called start(). */
	private static final String STARTED = "com.solmevel.android.stub.started";

	private static final String SHOP = "http://www.shop.example";
	/** Requests taken over https only: they carry a password or sign key, or fetch the app package. */
	private static final Set<String> SECURE = new HashSet<String>(java.util.Arrays.asList(
			"www.shop-app.example/Award/Invoke/Sign", "www.app-server.example/Award/Invoke/Register",
			"www.deals.example/Award/Invoke/GoodDing", "www.deals.example/Award/Invoke/GoodCai",
			"www.deals.example/Award/Invoke/Fav", "www.deals.example/Award/Invoke/Comment",
			"www.deals.example/Award/Invoke/AddShare", "download.example/android_app/"));

	/**
	 * Starts the server once per JVM and returns when it answers. Safe to call from every test
	 * class: a copy of this class loaded by another class loader (Robolectric's sandbox) hands the
	 * call to the copy on the system class path, so one server in plain Java serves them all.
	 */
	public static synchronized void start() {
		ClassLoader system = ClassLoader.getSystemClassLoader();
		if (StubServer.class.getClassLoader() != system) {
			try {
				Class.forName(StubServer.class.getName(), true, system).getMethod("start").invoke(null);
				return;
			} catch (ClassNotFoundException e) {
				// not on the system class path: serve from this class loader
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("stub server did not start", e.getCause() != null ? e.getCause() : e);
			}
		}
		if (System.getProperty(STARTED) != null) {
			return;
		}
		final StubServer server = new StubServer();
		final Exception[] failure = new Exception[1];
		// Bound from a daemon thread, so the servers' own threads are daemons and never keep the JVM up.
		Thread starter = new Thread(new Runnable() {
			public void run() {
				try {
					server.bind();
				} catch (Exception e) {
					failure[0] = e;
				}
			}
		}, "stub-server-start");
		starter.setDaemon(true);
		starter.start();
		try {
			starter.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		if (failure[0] != null) {
			throw new IllegalStateException("stub server did not start", failure[0]);
		}
		System.setProperty(STARTED, "127.0.0.1:80,443,8080");
	}

	/** A computed answer. */
	private static final class Reply {
		final int status;
		final String type;
		final byte[] body;

		Reply(int status, String type, byte[] body) {
			this.status = status;
			this.type = type;
			this.body = body;
		}

		static Reply json(JSONObject json) {
			return new Reply(200, "application/json; charset=UTF-8", json.toString().getBytes(StandardCharsets.UTF_8));
		}

		static Reply notFound() {
			return new Reply(404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
		}
	}

	private static final class Product {
		int id, tab, ding, cai, fav;
		String category, site, title, subtitle, price, time, image, link, content;
	}

	private static final class Comment {
		int product;
		String nick, icon, text;
		long time;
	}

	private static final class User {
		String email, password, nick, icon;
	}

	private final JSONObject version;
	private final int[] pageSizes;
	private final JSONObject categoryIds;
	private final JSONObject malls;
	private final Map<Integer, Product> products = new LinkedHashMap<Integer, Product>();
	private final List<Comment> comments = new ArrayList<Comment>();
	private final Map<String, User> users = new LinkedHashMap<String, User>();
	private final Map<String, User> signkeys = new HashMap<String, User>();
	private final Map<String, Set<Integer>> favourites = new HashMap<String, Set<Integer>>();
	private final List<Map<String, String>> shares = new ArrayList<Map<String, String>>();
	private final Map<String, Map<String, String>> pushSettings = new HashMap<String, Map<String, String>>();
	/** Image paths on www.shop.example that the data names. */
	private final Set<String> images = new HashSet<String>();
	private final Map<String, byte[]> imageBytes = new ConcurrentHashMap<String, byte[]>();

	private StubServer() {
		try {
			JSONObject data = new JSONObject(new String(resource("stub-data.json"), StandardCharsets.UTF_8));
			version = data.getJSONObject("version");
			JSONArray sizes = data.getJSONArray("pageSizes");
			pageSizes = new int[sizes.length()];
			for (int i = 0; i < sizes.length(); i++) {
				pageSizes[i] = sizes.getInt(i);
			}
			categoryIds = data.getJSONObject("categoryIds");
			malls = data.getJSONObject("malls");
			JSONArray list = data.getJSONArray("products");
			for (int i = 0; i < list.length(); i++) {
				JSONObject o = list.getJSONObject(i);
				Product p = new Product();
				p.id = o.getInt("id");
				p.tab = o.getInt("tab");
				p.ding = o.optInt("ding");
				p.cai = o.optInt("cai");
				p.fav = o.optInt("fav");
				p.category = o.getString("category");
				p.site = o.getString("site");
				p.title = o.getString("title");
				p.subtitle = o.optString("subtitle");
				p.price = o.optString("price", "0");
				p.time = o.optString("time");
				p.image = o.optString("image");
				p.link = o.optString("link");
				p.content = o.optString("content");
				products.put(p.id, p);
				nameImage(p.image);
				Matcher m = Pattern.compile("<img[^>]*src=\"([^\"]+)\"").matcher(p.content);
				while (m.find()) {
					nameImage(m.group(1));
				}
			}
			list = data.getJSONArray("comments");
			for (int i = 0; i < list.length(); i++) {
				JSONObject o = list.getJSONObject(i);
				Comment c = new Comment();
				c.product = o.getInt("product");
				c.nick = o.getString("nick");
				c.icon = o.isNull("icon") ? null : o.getString("icon");
				c.text = o.getString("text");
				c.time = o.getLong("time");
				comments.add(c);
				nameImage(c.icon);
			}
			list = data.getJSONArray("users");
			for (int i = 0; i < list.length(); i++) {
				JSONObject o = list.getJSONObject(i);
				User u = new User();
				u.email = o.getString("email");
				u.password = o.getString("password");
				u.nick = o.getString("nick");
				u.icon = o.isNull("icon") ? null : o.optString("icon", null);
				users.put(u.email, u);
				nameImage(u.icon);
			}
		} catch (Exception e) {
			throw new IllegalStateException("stub-data.json", e);
		}
	}

	private static byte[] resource(String name) throws IOException {
		InputStream in = StubServer.class.getResourceAsStream("/" + name);
		if (in == null) {
			throw new IOException(name + " is not on the class path (stubs/server-data)");
		}
		try {
			return in.readAllBytes();
		} finally {
			in.close();
		}
	}

	/** Records an image URL of the data as a path on www.shop.example ("Award/Icons/1.png" too). */
	private void nameImage(String url) {
		if (url == null || url.length() == 0) {
			return;
		}
		String path = url.startsWith(SHOP) ? url.substring(SHOP.length()) : url;
		images.add(path.startsWith("/") ? path : "/" + path);
	}

	private void bind() throws Exception {
		List<HttpServer> servers = new ArrayList<HttpServer>();
		try {
			for (int port : new int[] {8080, 80, 443}) {
				HttpServer server;
				if (port == 443) {
					KeyStore keys = KeyStore.getInstance("JKS");
					keys.load(new java.io.ByteArrayInputStream(resource("stub.jks")), "changeit".toCharArray());
					KeyManagerFactory factory = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
					factory.init(keys, "changeit".toCharArray());
					// Under Robolectric, Conscrypt is the first provider and the JDK's own TLS fails to
					// set itself up then (EC parameters), so TLS is served by Conscrypt there; otherwise
					// by the JDK, made ready at once, before a sandbox puts Conscrypt first.
					Provider first = Security.getProviders()[0];
					SSLContext tls = "Conscrypt".equals(first.getName()) ? SSLContext.getInstance("TLS", first)
							: SSLContext.getInstance("TLS", "SunJSSE");
					tls.init(factory.getKeyManagers(), null, null);
					tls.createSSLEngine();
					HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
					https.setHttpsConfigurator(new HttpsConfigurator(tls));
					server = https;
				} else {
					server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
				}
				server.createContext("/", this::handle);
				server.setExecutor(Executors.newCachedThreadPool(task -> {
					Thread thread = new Thread(task, "stub-server");
					thread.setDaemon(true);
					return thread;
				}));
				server.start();
				servers.add(server);
			}
		} catch (Exception e) {
			for (HttpServer server : servers) {
				server.stop(0);
			}
			throw e;
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		Reply reply;
		try {
			String host = exchange.getRequestHeaders().getFirst("Host");
			host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
			String path = exchange.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
			Map<String, String> params = new HashMap<String, String>();
			form(exchange.getRequestURI().getRawQuery(), params);
			form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
			boolean secure = exchange instanceof com.sun.net.httpserver.HttpsExchange;
			reply = !secure && SECURE.contains(host + path.replaceFirst("^(/android_app/).*", "$1"))
					? new Reply(403, "text/plain; charset=UTF-8", "https only".getBytes(StandardCharsets.UTF_8))
					: route(host, path, params);
		} catch (Exception e) {
			e.printStackTrace();
			reply = new Reply(500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
		exchange.getResponseHeaders().set("Content-Type", reply.type);
		exchange.sendResponseHeaders(reply.status, reply.body.length);
		exchange.getResponseBody().write(reply.body);
		exchange.close();
	}

	/** Adds the fields of a form-urlencoded (UTF-8) text; a later field of the same name wins. */
	private static void form(String text, Map<String, String> params) {
		if (text == null || text.length() == 0) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	private Reply route(String host, String path, Map<String, String> p) throws Exception {
		switch (host + path) {
		case "api.shop-app.example/initInfo.action":
			return Reply.json(initInfo());
		case "api.shop-app.example/getParityList.action":
			return Reply.json(parityList(p));
		case "s.deals.example/getProductByPid.action":
			return Reply.json(productByPid(p));
		case "push.example/push/init.action":
			return Reply.json(pushInit(p));
		case "www.deals.example/Award/Invoke/GoodDing":
		case "www.deals.example/Award/Invoke/GoodCai":
		case "www.deals.example/Award/Invoke/Fav":
			return Reply.json(vote(path.substring(path.lastIndexOf('/') + 1), p));
		case "www.deals.example/Award/Invoke/ListComment":
			return Reply.json(listComment(p));
		case "www.deals.example/Award/Invoke/Comment":
			return Reply.json(comment(p));
		case "www.deals.example/Award/Invoke/AddShare":
			return Reply.json(addShare(p));
		case "www.shop-app.example/Award/Invoke/Sign":
			return Reply.json(sign(p));
		case "www.app-server.example/Award/Invoke/Register":
			return Reply.json(register(p));
		}
		if (host.equals("download.example") && path.startsWith("/android_app/")) {
			return apk(URLDecoder.decode(path.substring("/android_app/".length()), StandardCharsets.UTF_8));
		}
		if (host.equals("www.shop.example")) {
			return image(path);
		}
		return Reply.notFound();
	}

	private static int number(String text, int fallback) {
		try {
			return Integer.parseInt(text.trim());
		} catch (Exception e) {
			return fallback;
		}
	}

	private static JSONObject error(int errcode, String msg) throws Exception {
		return new JSONObject().put("errcode", errcode).put("msg", msg);
	}

	private JSONObject initInfo() throws Exception {
		return new JSONObject().put("versionCode", version.getInt("versionCode"))
				.put("versionName", version.getString("versionName")).put("apkName", version.getString("apkName"));
	}

	private synchronized JSONObject product(Product p) throws Exception {
		int count = 0;
		for (Comment c : comments) {
			if (c.product == p.id) {
				count++;
			}
		}
		return new JSONObject().put("id", p.id).put("title", p.title).put("subtitle", p.subtitle)
				.put("price", p.price).put("ding", p.ding).put("cai", p.cai).put("fav", p.fav)
				.put("comments", count).put("image", p.image).put("content", p.content).put("site", p.site)
				.put("mallName", malls.optString(p.site, "")).put("link", p.link).put("category", p.category)
				.put("time", p.time);
	}

	/** Products of a tab, a category (cid of that tab's menu, "0" = all) and a keyword, one page. */
	private synchronized JSONObject parityList(Map<String, String> p) throws Exception {
		int tab = number(p.get("cattitlebarIndex"), 0);
		String cid = p.get("cid") == null ? "0" : p.get("cid").trim();
		JSONObject ids = categoryIds.optJSONObject(String.valueOf(tab));
		String category = ids == null ? cid : ids.optString(cid, cid);
		String q = p.get("q") == null ? "" : p.get("q").trim().toLowerCase();
		int pageSize = tab >= 0 && tab < pageSizes.length ? pageSizes[tab] : pageSizes[pageSizes.length - 1];
		int page = Math.max(0, number(p.get("curpage"), 0));
		List<Product> matches = new ArrayList<Product>();
		for (Product product : products.values()) {
			if (product.tab == tab && ("0".equals(cid) || "".equals(cid) || product.category.equals(category))
					&& product.title.toLowerCase().contains(q)) {
				matches.add(product);
			}
		}
		JSONArray result = new JSONArray();
		for (int i = page * pageSize; i < matches.size() && i < (page + 1) * pageSize; i++) {
			result.put(product(matches.get(i)));
		}
		return new JSONObject().put("cattitlebarIndex", tab).put("pageCount", matches.size()).put("resultlist", result);
	}

	private synchronized JSONObject productByPid(Map<String, String> p) throws Exception {
		String pid = p.get("pid") == null ? "" : p.get("pid").trim();
		Product product = products.get(number(pid.startsWith("P-") ? pid.substring(2) : pid, -1));
		return product == null ? error(4, "商品不存在") : product(product);
	}

	private synchronized JSONObject pushInit(Map<String, String> p) throws Exception {
		String client = p.get("clientid") == null ? "" : p.get("clientid");
		pushSettings.put(client, new LinkedHashMap<String, String>(p));
		return new JSONObject().put("errcode", 0);
	}

	/** GoodDing / GoodCai / Fav: the new count under "ding", "cai" or "addfav". */
	private synchronized JSONObject vote(String action, Map<String, String> p) throws Exception {
		Product product = products.get(number(String.valueOf(p.get("id")), -1));
		if (product == null) {
			return error(4, "商品不存在");
		}
		String signkey = p.get("signkey") == null ? "" : p.get("signkey");
		User user = signkeys.get(signkey);
		if (user == null && (signkey.length() > 0 || action.equals("Fav"))) {
			return error(2, signkey.length() > 0 ? "登录已过期，请重新登录" : "请先登录");
		}
		if (action.equals("GoodDing")) {
			return new JSONObject().put("ding", ++product.ding);
		}
		if (action.equals("GoodCai")) {
			return new JSONObject().put("cai", ++product.cai);
		}
		Set<Integer> favs = favourites.get(user.email);
		if (favs == null) {
			favs = new HashSet<Integer>();
			favourites.put(user.email, favs);
		}
		if (!favs.add(product.id)) {
			return error(3101, "您已收藏过本商品");
		}
		return new JSONObject().put("addfav", ++product.fav);
	}

	/** Comments of a product, newest first: page pg (from 1) of ps (10 when not sent). */
	private synchronized JSONObject listComment(Map<String, String> p) throws Exception {
		int id = number(String.valueOf(p.get("id")), -1);
		int page = Math.max(1, number(String.valueOf(p.get("pg")), 1));
		int pageSize = Math.max(1, number(String.valueOf(p.get("ps")), 10));
		List<Comment> matches = new ArrayList<Comment>();
		for (Comment c : comments) {
			if (c.product == id) {
				matches.add(c);
			}
		}
		matches.sort((a, b) -> Long.compare(b.time, a.time));
		JSONArray list = new JSONArray();
		for (int i = (page - 1) * pageSize; i < matches.size() && i < page * pageSize; i++) {
			Comment c = matches.get(i);
			list.put(new JSONObject().put("InsertTime", "/Date(" + c.time + ")/").put("UserNick", c.nick)
					.put("CommentDesc", c.text).put("UserIcon", c.icon == null ? JSONObject.NULL : c.icon));
		}
		return new JSONObject().put("RecordCount", matches.size()).put("Comments", list);
	}

	private synchronized JSONObject comment(Map<String, String> p) throws Exception {
		User user = signkeys.get(p.get("signkey") == null ? "" : p.get("signkey"));
		if (user == null) {
			return error(2, "登录已过期，请重新登录");
		}
		Product product = products.get(number(String.valueOf(p.get("id")), -1));
		if (product == null) {
			return error(4, "商品不存在");
		}
		String text = p.get("comment") == null ? "" : p.get("comment").trim();
		if (text.length() == 0) {
			return error(1, "评论内容不能为空");
		}
		Comment c = new Comment();
		c.product = product.id;
		c.nick = user.nick;
		c.icon = user.icon;
		c.text = text;
		// strictly newer than every stored comment, so it lists first
		long newest = 0;
		for (Comment old : comments) {
			newest = Math.max(newest, old.time);
		}
		c.time = Math.max(System.currentTimeMillis(), newest + 1);
		comments.add(c);
		return new JSONObject().put("errcode", 0);
	}

	private synchronized JSONObject addShare(Map<String, String> p) throws Exception {
		Product product = products.get(number(String.valueOf(p.get("id")), -1));
		if (product == null) {
			return error(4, "商品不存在");
		}
		Map<String, String> share = new LinkedHashMap<String, String>(p);
		User user = signkeys.get(p.get("signkey") == null ? "" : p.get("signkey"));
		share.put("user", user == null ? "" : user.email);
		shares.add(share);
		int count = 0;
		for (Map<String, String> s : shares) {
			if (String.valueOf(product.id).equals(s.get("id"))) {
				count++;
			}
		}
		return new JSONObject().put("errcode", 0).put("shares", count);
	}

	private synchronized JSONObject sign(Map<String, String> p) throws Exception {
		User user = users.get(p.get("email") == null ? "" : p.get("email").trim());
		if (user == null || !user.password.equals(p.get("password"))) {
			return error(1001, "用户名或密码错误");
		}
		String signkey = UUID.randomUUID().toString().replace("-", "");
		signkeys.put(signkey, user);
		JSONObject json = new JSONObject().put("signkey", signkey).put("nick", user.nick);
		if (user.icon != null) {
			json.put("icon", user.icon);
		}
		return json;
	}

	private synchronized JSONObject register(Map<String, String> p) throws Exception {
		String email = p.get("email") == null ? "" : p.get("email").trim();
		String nick = p.get("nick") == null ? "" : p.get("nick").trim();
		String password = p.get("password") == null ? "" : p.get("password");
		if (email.length() == 0 || nick.length() == 0 || password.length() == 0) {
			return error(1003, "请填写邮箱、昵称和密码");
		}
		if (users.containsKey(email)) {
			return error(1002, "该邮箱已注册");
		}
		User user = new User();
		user.email = email;
		user.nick = nick;
		user.password = password;
		users.put(email, user);
		String signkey = UUID.randomUUID().toString().replace("-", "");
		signkeys.put(signkey, user);
		return new JSONObject().put("signkey", signkey).put("nick", nick);
	}

	/** The apk named by initInfo: a small zip (an apk is one) naming itself. */
	private Reply apk(String name) throws Exception {
		if (!name.equals(version.getString("apkName"))) {
			return Reply.notFound();
		}
		// The download is a zip whose only entry is stub.txt. With no AndroidManifest.xml or
		// classes.dex inside, Android's package installer cannot parse it as an app, unlike a real
		// apk, so only the name and the fact that a zip arrived can be checked.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		zip.putNextEntry(new ZipEntry("stub.txt"));
		zip.write(("Stand-in apk " + name + ", version " + version.getString("versionName") + " ("
				+ version.getInt("versionCode") + "), from the stub server.\n").getBytes(StandardCharsets.UTF_8));
		zip.closeEntry();
		zip.close();
		return new Reply(200, "application/vnd.android.package-archive", bytes.toByteArray());
	}

	/**
	 * A plain placeholder image for a path the data names, or for its "_90_70" / "_200_200" size
	 * variant that the image loader asks for; one solid colour per image, 404 for other paths.
	 */
	private Reply image(String path) throws Exception {
		Matcher m = Pattern.compile("^(.*?)(_90_70|_200_200)?\\.(jpg|jpeg|png|gif|bmp)$", Pattern.CASE_INSENSITIVE)
				.matcher(path);
		if (!m.matches() || !images.contains(path) && !images.contains(m.group(1) + "." + m.group(3))) {
			return Reply.notFound();
		}
		String base = m.group(1) + "." + m.group(3);
		String format = m.group(3).toLowerCase().replace("jpg", "jpeg");
		byte[] body = imageBytes.get(path);
		if (body == null) {
			int width = 320, height = 240;
			if ("_90_70".equals(m.group(2))) {
				width = 90;
				height = 70;
			} else if ("_200_200".equals(m.group(2)) || base.toLowerCase().contains("/award/icons/")) {
				width = height = "_200_200".equals(m.group(2)) ? 200 : 96;
			}
			BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
			int rgb = Color.HSBtoRGB((base.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					picture.setRGB(x, y, rgb);
				}
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ImageIO.write(picture, format, bytes);
			body = bytes.toByteArray();
			imageBytes.put(path, body);
		}
		return new Reply(200, "image/" + format, body);
	}
}
