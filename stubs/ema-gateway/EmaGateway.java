// Stand-in for the SMS gateway that 001_API talks to: it is not the real gateway and sends no SMS.
// It keeps the messages it takes in memory and answers the three URLs the client calls, in the
// formats the client parses, plus /reply, through which a phone's reply is queued.
// Run: java EmaGateway.java <enterpriseId> <password> <port>
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmaGateway {
	private static final Charset GBK = Charset.forName("GBK");

	private static String enterpriseId;
	private static String password;
	private static int nextId = 1;
	private static int nextReplyId = 1;
	// message id -> one line "id,enterpriseId,mobile,state,sent,reported" per recipient
	private static final Map<String, List<String>> reports = new HashMap<>();
	// replies waiting to be fetched: "replyId,mobile,time,content"
	private static final List<String> replies = new ArrayList<>();

	public static void main(String[] args) throws IOException {
		enterpriseId = args[0];
		password = args[1];
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[2])), 0);
		server.createContext("/esmp/httpserver", ex -> handle(ex, "enterpriseid", "GBK"));
		server.createContext("/query/rptbyid.jsp", ex -> handle(ex, "eid", "ISO-8859-1"));
		server.createContext("/query/deliver.jsp", ex -> handle(ex, "eid", "ISO-8859-1"));
		server.createContext("/reply", ex -> handle(ex, null, "UTF-8"));
		server.start();
		System.out.println("EMA gateway stand-in on port " + args[2]);
	}

	private static synchronized void handle(HttpExchange ex, String eidName, String msgCharset) throws IOException {
		Map<String, String> q = query(ex.getRequestURI().getRawQuery(), msgCharset);
		String path = ex.getRequestURI().getPath();
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
		StringBuilder out = new StringBuilder();
		if (eidName != null && !enterpriseId.equals(q.get(eidName))) {
			out.append("101");
		} else if (eidName != null && !password.equals(q.get("pswd"))) {
			out.append("102");
		} else if (path.equals("/esmp/httpserver")) {
			if (q.get("mobs") == null || q.get("msg") == null) {
				out.append("103");
			} else {
				String id = String.valueOf(nextId++);
				List<String> lines = new ArrayList<>();
				for (String mobile : q.get("mobs").split(";")) {
					lines.add(id + "," + enterpriseId + "," + mobile + ",1," + now + "," + now);
				}
				reports.put(id, lines);
				System.out.println("message " + id + " to " + q.get("mobs") + ": " + q.get("msg"));
				out.append("100\n").append(id);
			}
		} else if (path.equals("/query/rptbyid.jsp")) {
			out.append("100\n").append(String.join("\n", reports.getOrDefault(q.get("sids"), new ArrayList<>())));
		} else if (path.equals("/query/deliver.jsp")) {
			out.append("100\n").append(String.join("\n", replies));
			if (!"true".equals(q.get("keepdeliver"))) {
				replies.clear();
			}
		} else if (q.get("mobile") == null || q.get("msg") == null) {
			out.append("103");
		} else {
			replies.add((nextReplyId++) + "," + q.get("mobile") + "," + now + "," + q.get("msg"));
			System.out.println("reply from " + q.get("mobile") + ": " + q.get("msg"));
			out.append("100");
		}
		byte[] body = out.toString().getBytes(GBK);
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}

	private static Map<String, String> query(String raw, String msgCharset) throws IOException {
		Map<String, String> q = new HashMap<>();
		if (raw == null) {
			return q;
		}
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			q.put(name, URLDecoder.decode(value, name.equals("msg") ? msgCharset : "UTF-8"));
		}
		return q;
	}
}
