/*
 * Sends form-encoded parameters by HTTP POST and returns the reply body, decoded in the same
 * charset and trimmed of surrounding whitespace.
 */
package com.mireto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class ApiClient {
	/** A form-encoded POST; gives the body of the reply. A null charset means UTF-8. */
	public static String http_post(String url, Map<String, Object> params, String charset) throws IOException {
		String cs = charset == null ? "UTF-8" : charset;
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, Object> e : params.entrySet()) {
			if (body.length() > 0) {
				body.append('&');
			}
			// Keys and values are URL-encoded and joined in the map's iteration order, so {a=1,
			// b=x y} in UTF-8 becomes a=1&b=x+y.
			body.append(URLEncoder.encode(e.getKey(), cs)).append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), cs));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = conn.getOutputStream();
		out.write(body.toString().getBytes(cs));
		out.close();
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[1024];
		int n;
		// read gives -1 at the end of the stream, which ends the loop, and each chunk of up to
		// 1024 bytes is copied as it arrives.
		while ((n = in.read(b)) > 0) {
			buf.write(b, 0, n);
		}
		in.close();
		return buf.toString(cs).trim();
	}
}
