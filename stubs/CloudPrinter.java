/*
 * 易联云云打印服务（API v1）的本机替身：不是真实服务，只供本项目在无法访问云端时运行和测试。
 * 运行：java stubs/CloudPrinter.java PORT PARTNER APIKEY MACHINECODE:MKEY...
 * 监听 127.0.0.1（端口 0 任选空闲端口），第一行输出所用端口；按服务的规则校验每个 POST 的字段，
 * 通过后把打印机标识和小票内容写到标准输出（"\r" 作换行），代替打印机打印。
 */
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class CloudPrinter {

	public static void main(String[] args) throws Exception {
		String partner = args[1];
		String apiKey = args[2];
		Map<String, String> printers = new HashMap<>();
		for (int i = 3; i < args.length; i++) {
			String[] printer = args[i].split(":", 2);
			printers.put(printer[0], printer[1]);
		}
		AtomicInteger jobs = new AtomicInteger();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			Map<String, String> form = new HashMap<>();
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				String[] field = pair.split("=", 2);
				if (field.length == 2) {
					form.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8), URLDecoder.decode(field[1], StandardCharsets.UTF_8));
				}
			}
			String machineCode = form.get("machine_code");
			String answer;
			if (form.get("partner") == null || machineCode == null || form.get("time") == null || form.get("sign") == null
					|| form.get("content") == null) {
				answer = "{\"state\":\"3\"}";
			} else if (!partner.equals(form.get("partner")) || !printers.containsKey(machineCode)
					|| !md5(apiKey + "machine_code" + machineCode + "partner" + partner + "time" + form.get("time")
							+ printers.get(machineCode)).equals(form.get("sign"))) {
				answer = "{\"state\":\"4\"}";
			} else {
				int id = jobs.incrementAndGet();
				System.out.println("== 打印任务 " + id + "，打印机 " + machineCode + " ==");
				System.out.println(form.get("content").replace("\r", System.lineSeparator()));
				answer = "{\"state\":\"1\",\"id\":\"" + id + "\"}";
			}
			reply(exchange, answer);
		});
		server.start();
		System.out.println("CloudPrinter listening on port " + server.getAddress().getPort());
	}

	private static void reply(HttpExchange exchange, String answer) throws IOException {
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02X", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
