/*
 * Sends one receipt to a cloud print service over HTTP. print signs the request with an MD5 hash
 * of the API key, partner id, machine code, a timestamp in seconds and the bean's key. It then
 * posts these fields and the receipt text as a URL-encoded form to the configured URL and parses
 * the reply body as a JSON object. I/O failures are rethrown unchecked.
 */
package com.braridex.ljp.print.servcie.impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.DigestUtils;
import org.springframework.util.StreamUtils;

import com.braridex.ljp.print.bean.PrintBean;
import com.braridex.ljp.print.servcie.PrintService;

import net.sf.json.JSONObject;

/**
*
* 打印机管理实现：把小票发送到易联云打印服务
*
*/
@Service("PrintServiceImpl")
public class PrintServiceImpl implements PrintService {

	/**
	 * 打印服务地址
	 */
	@Value("${print.url}")
	private String url;
	/**
	 * 账户用户id
	 */
	@Value("${print.partner}")
	private String partner;
	/**
	 * 账户API密钥
	 */
	@Value("${print.apiKey}")
	private String apiKey;

	/**
	 *打印数据
	 */
	@Override
	public JSONObject print(PrintBean printBean) {
		// Unix time in whole seconds, computed once because the same string must appear in both
		// the signature and the form.
		String time = String.valueOf(System.currentTimeMillis() / 1000);
		// The order of the parts is fixed, because the receiving side must rebuild this exact
		// string to compare hashes. The hex digest is uppercased.
		String sign = DigestUtils.md5DigestAsHex((apiKey + "machine_code" + printBean.getMachineCode() + "partner"
				+ partner + "time" + time + printBean.getmKey()).getBytes(StandardCharsets.UTF_8)).toUpperCase();
		String form = "partner=" + encode(partner) + "&machine_code=" + encode(printBean.getMachineCode())
				+ "&time=" + time + "&sign=" + sign + "&content=" + encode(printBean.toString());
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(form.getBytes(StandardCharsets.UTF_8));
			}
			// HttpURLConnection throws here for a 4xx or 5xx status, so such replies end as
			// UncheckedIOException instead of a JSON result.
			try (InputStream in = connection.getInputStream()) {
				return JSONObject.fromObject(StreamUtils.copyToString(in, StandardCharsets.UTF_8));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
