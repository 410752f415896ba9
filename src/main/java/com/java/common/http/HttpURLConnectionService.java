/*
 * Sends blocking HTTP GET and form-encoded POST requests through java.net.HttpURLConnection and
 * reports every outcome to an HttpCallBack, not through a return value. Both request methods take
 * the same path: parse the URL, open the connection, fire onOpenConnectionSuccess, configure it,
 * optionally write a body, require status 200, then pass the connection to readContent.
 * readContent fires onStartReadContent and then onReadContentSuccess with the whole body. Most
 * failing steps call handleErrorCallBack with a numeric status and return early. The only instance
 * state is the two timeouts, which are set at construction and read on each request, and a null
 * callback is accepted throughout.
 */
package com.java.common.http;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Http 请求服务类!!
 * 
 */
public class HttpURLConnectionService {

	/** USER_AGENT 字段. */
	private static final String userAgentValue = "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)";
	/**
	 * Method names passed to setRequestMethod; GET is also HttpURLConnection's default.
	 */
	private static final String POST = "POST";
	private static final String GET = "GET";
	/**
	 * Public scheme prefixes; the request methods accept any string java.net.URL can parse, with
	 * either scheme.
	 */
	public static final String HTTP = "http://";
	public static final String HTTPS = "https://";
	
	/** 默认连接超时时间 6秒 */
	private int connectTimeout = 6 * 1000;
	/** 读取数据的超时时间  */
	private int readTimeout = 6 * 1000;
	
	/**
	 * 默认空的构造器<br>
	 * 超时时间 6秒
	 */
	public HttpURLConnectionService() {
	}
	
	/**
	 * Both values are milliseconds. 0 means no limit, and a negative value makes the setters throw
	 * IllegalArgumentException on the first request.
	 */
	public HttpURLConnectionService(int connectTimeout, int readTimeout) {
		this.connectTimeout = connectTimeout;
		this.readTimeout = readTimeout;
	}

	/**
	 * 提供HttpURLConnection发送GET 请求的方法。
	 * 
	 * @param urlString http://.....
	 * @param callBack 回调处理类
	 */
	public void sendGetRequest(String urlString, HttpCallBack callBack) {
		URL url = null;
		try {
			url = new URL(urlString);
		} catch (MalformedURLException e2) {
			// handler error and send callback
			handleErrorCallBack(1, e2.getMessage(), callBack);
			return;
		}

		HttpURLConnection connection = null;
		try {
			// openConnection does not contact the server yet. The real connect happens at
			// getResponseCode below, so most network failures land in that later catch.
			connection = (HttpURLConnection) url
					.openConnection();
		} catch (IOException e1) {
			handleErrorCallBack(1, e1.getMessage(), callBack);
			return;
		}

		// callBack 回调
		if (callBack != null) {
			// Fires before any network traffic, so a later timeout still comes after this
			// callback.
			callBack.onOpenConnectionSuccess();
		}

		connection.setConnectTimeout(connectTimeout);
		connection.setReadTimeout(readTimeout);
		// The timeouts must be set before getResponseCode triggers the connect, or they would not
		// apply.
		connection.setUseCaches(false);

		try {
			connection.setRequestMethod(GET);
		} catch (ProtocolException pe) {
			pe.printStackTrace();
		}

		int responseCode = -1;

		try {
			// getResponseCode connects, sends the request and reads the status line. Host lookup,
			// connect and read-timeout failures all arrive here as IOException and become status
			// 5.
			responseCode = connection.getResponseCode();
		} catch (IOException e) {
			handleErrorCallBack(5, "GET http status code error !!", callBack);
			return;
		}

		// Only exactly 200 counts as success. For example, a 204 or a 404 is reported as status 7
		// with the message "http status code : 404 error ".
		if (responseCode != 200) {
			handleErrorCallBack(7,
					"http status code : " + responseCode + " error ", callBack);

			return;
		}

		// At status 200, getInputStream inside readContent returns the body rather than throwing
		// for an error status.
		readContent(connection, callBack);

		if (connection != null) {
			connection.disconnect();
		}
	}

	/**
	 * 提供HttpURLConnection 发送Post请求的方法。</br> 
	 * 发送POST请求。
	 */
	public void sendPostRequest(String urlString, String sendData,
			HttpCallBack callBack) {

		URL url = null;
		try {
			url = new URL(urlString);
		} catch (MalformedURLException e2) {
			// handler error and send callback
			handleErrorCallBack(1, e2.getMessage(), callBack);
			return;
		}

		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) url.openConnection();
		} catch (IOException e1) {
			// POST reports an openConnection failure as status 3, while GET uses 1.
			handleErrorCallBack(3, e1.getMessage(), callBack);
			return;
		}
		// callBack 回调
		if (callBack != null) {
			callBack.onOpenConnectionSuccess();
		}

		// doOutput must be true before getOutputStream is requested below, or that call throws
		// ProtocolException.
		connection.setDoOutput(true);
		connection.setDoInput(true);
		// Asks the server for an uncompressed response, so the raw bytes can go straight to the
		// callback.
		connection.setRequestProperty("Accept-Encoding", "identity");
		connection.setRequestProperty("user-agent", userAgentValue);
		try {
			connection.setRequestMethod(POST);
		} catch (ProtocolException pe) {
			pe.printStackTrace();
		}
		connection.setUseCaches(false);
		// HttpURLConnection does not follow a redirect that switches between http and https.
		connection.setInstanceFollowRedirects(true);
		connection.setRequestProperty("Content-Type",
				"application/x-www-form-urlencoded");
		DataOutputStream out = null;
		// A null or empty body skips writing entirely, and getResponseCode below still sends the
		// request.
		if (sendData != null && !"".equals(sendData)) {
			try {
				out = new DataOutputStream(connection.getOutputStream());
				// The body is written as its UTF-8 bytes with no further encoding, so it must
				// already be form-encoded, for example a=1&b=x%20y, to match the Content-Type
				// header.
				out.write(sendData.getBytes("UTF-8"));
				out.flush();
			} catch (IOException e) {
				handleErrorCallBack(9, e.getMessage(), callBack);
				return;
			}
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		int responseCode = -1;
		try {
			responseCode = connection.getResponseCode();
		} catch (IOException e) {
			// Connect and timeout failures become status 5, with the URL appended to the message.
			handleErrorCallBack(5,
					"GET http status code error !! url : " + urlString,
					callBack);
			return;
		}
		if (responseCode != 200) {
			// POST reports a non-200 status as 1, while GET uses 7; for example, a 500 gives "http
			// status code : 500 error ".
			handleErrorCallBack(1,
					"http status code : " + responseCode + " error ", callBack);
			return;
		}
		// 读取页面内容并且生成byte[]。
		readContent(connection, callBack);
		if (connection != null) {
			connection.disconnect();
		}
	}

	/**
	 * 读取页面内容并且生成byte[]。
	 * @param urlConnection
	 */
	public void readContent(HttpURLConnection urlConnection, HttpCallBack callBack) {
		// callBack 回调
		if(callBack != null) {
			// Fires before getInputStream, so it comes before both the success callback and a
			// status 11 failure.
			callBack.onStartReadContent();
		}
		InputStream is = null;
		try {
			is = urlConnection.getInputStream();
			// Chunks and their real lengths are kept side by side because a read may fill only
			// part of a 1024-byte buffer.
			List<byte[]> bytes = new ArrayList<byte[]>();
			List<Integer> lengths = new ArrayList<Integer>();
			int temp = 0;
			// 记录总共读到的字节数
			int total = 0;
			while (temp != -1) {
				// 一次读1K，不足1K按实际大小读取
				byte[] buffer = new byte[1024];
				// read blocks until data arrives, the stream ends (-1) or the read timeout
				// expires. A timeout throws and ends in status 11.
				temp = is.read(buffer);
				// 如果没有数据，跳过本次循环，防止加入过多的空字节
				if (temp == -1) {
					continue;
				}
				// 记录读取当前的大小
				bytes.add(buffer);
				// 本次读取大小
				lengths.add(temp);
				// For example, reads of 1024, 1024 and 300 bytes give three list entries and a
				// total of 2348.
				total += temp;
			}
			// With a null callback the body is still read to the end and then dropped.
			if (callBack != null) {
				// 一次性分配足够大小的内存空间
				ByteBuffer lbb = ByteBuffer.allocate(total);
				// Copies only lengths.get(i) bytes of each chunk, so unused buffer tails never
				// enter the result. With a total of 2348 the buffer ends exactly full, and array()
				// is the whole body.
				for (int i = 0; i < bytes.size(); i++) {
					//总共读到的每一个数据包
					byte[] bs = bytes.get(i);
					//将每一个bs拷贝到lbb中
					lbb.put(bs, 0, lengths.get(i));
				}
				// 回调处理，传入最终读取的所有字节
				callBack.onReadContentSuccess(lbb.array());
			}
		} catch (IOException e) {
			e.printStackTrace();
			// Read failures go to onOpenConnectionFail with status 11, after onStartReadContent
			// has already fired.
			handleErrorCallBack(11, e.getMessage(), callBack);
		} finally {
			try {
				if (is != null)
					is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 把错误状态和信息通过回调通知调用方
	 * 
	 * @param status
	 * @param message
	 * @param callBack
	 */
	private void handleErrorCallBack(int status, String message, HttpCallBack callBack) {
		//callBack HttpConnection error ...
		HttpConnectionResult httpConnectionResult = new HttpConnectionResult();
		// The message is null when the caught exception carried none.
		httpConnectionResult.message = message;
		httpConnectionResult.statusCode = status;
		if (callBack != null) {
			// Every reported error goes through this one callback, so with a null callback the
			// error is silently dropped.
			callBack.onOpenConnectionFail(httpConnectionResult);
		}
	}
}
