/*
 * Tests HttpURLConnectionService against an in-process HTTP server that a fresh setup starts on a
 * free localhost port for each test. A RecordCallBack logs which callbacks fire, in what order,
 * and what they carry. The /post handler runs on a server thread and stores the body and headers
 * it received in fields, which the test reads after the request call has returned. The failure
 * cases check the statusCode handed to onOpenConnectionFail for bad URLs, an HTTP error status and
 * a port with no listener.
 */
package com.java.common.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class HttpURLConnectionServiceTest {

	private HttpServer server;
	/**
	 * Scheme, host and the port the server actually bound; each test appends a context path to it.
	 */
	private String base;
	/** 服务端收到的 POST 请求体和请求头 */
	private String postBody;
	private String postUserAgent;
	private String postContentType;

	/** 记录回调顺序和结果 */
	private static class RecordCallBack implements HttpCallBack {
		/**
		 * Each callback appends one tag, so the list's toString shows the call order, for example
		 * "[open, start, read]" for a successful request.
		 */
		List<String> events = new ArrayList<String>();
		/**
		 * Set only by onReadContentSuccess; stays null when reading never succeeds.
		 */
		byte[] content;
		/**
		 * The object passed to onOpenConnectionFail, kept so its statusCode can be checked.
		 */
		HttpConnectionResult fail;

		public void onOpenConnectionSuccess() {
			events.add("open");
		}

		public void onOpenConnectionFail(HttpConnectionResult httpConnectionResult) {
			events.add("fail");
			fail = httpConnectionResult;
		}

		public void onStartReadContent() {
			events.add("start");
		}

		public void onReadContentSuccess(byte[] result) {
			events.add("read");
			content = result;
		}
	}

	@Before
	public void startServer() throws IOException {
		// Port 0 asks the OS for any free port, so parallel runs do not collide; backlog 0 uses
		// the system default.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/ok", exchange -> answer(exchange, 200, "hello"));
		server.createContext("/missing", exchange -> answer(exchange, 404, "no"));
		// Captures what the service sent, decoding the body as UTF-8, and echoes the body back
		// after "got ".
		server.createContext("/post", exchange -> {
			postBody = new String(readAll(exchange.getRequestBody()), "UTF-8");
			postUserAgent = exchange.getRequestHeaders().getFirst("User-Agent");
			postContentType = exchange.getRequestHeaders().getFirst("Content-Type");
			answer(exchange, 200, "got " + postBody);
		});
		server.start();
		// Reads the port from the bound address, because the one passed to create was 0.
		base = "http://localhost:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		// Zero means no grace period for open exchanges, so the port is released before the next
		// test starts its server.
		server.stop(0);
	}

	/**
	 * sendResponseHeaders must run before the body is written; passing the exact length sets
	 * Content-Length, and closing the stream ends the exchange.
	 */
	private static void answer(HttpExchange exchange, int code, String body) throws IOException {
		byte[] bytes = body.getBytes("UTF-8");
		exchange.sendResponseHeaders(code, bytes.length);
		OutputStream os = exchange.getResponseBody();
		os.write(bytes);
		os.close();
	}

	private static byte[] readAll(InputStream is) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		// read returns -1 only at end of stream; each chunk copies just the len bytes filled, not
		// the whole buffer.
		while ((len = is.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
		return out.toByteArray();
	}

	@Test
	public void getReadsBodyThroughCallBack() {
		RecordCallBack callBack = new RecordCallBack();
		new HttpURLConnectionService().sendGetRequest(base + "/ok", callBack);
		// A successful GET must fire open, then start, then read, with no fail event.
		assertEquals("[open, start, read]", callBack.events.toString());
		assertArrayEquals("hello".getBytes(), callBack.content);
	}

	@Test
	public void postSendsFormDataAndReadsAnswer() {
		RecordCallBack callBack = new RecordCallBack();
		new HttpURLConnectionService().sendPostRequest(base + "/post", "a=1&b=2", callBack);
		assertEquals("a=1&b=2", postBody);
		// The service must set exactly this User-Agent and a form Content-Type on POST requests.
		assertEquals("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)", postUserAgent);
		assertEquals("application/x-www-form-urlencoded", postContentType);
		assertEquals("[open, start, read]", callBack.events.toString());
		assertArrayEquals("got a=1&b=2".getBytes(), callBack.content);
		// Non-ASCII form data must reach the server as UTF-8, since the handler decodes the body
		// that way.
		new HttpURLConnectionService().sendPostRequest(base + "/post", "name=中文", new RecordCallBack());
		assertEquals("name=中文", postBody);
	}

	/**
	 * Runs one failing request with a service built from (2000, 2000), asserts no content arrived
	 * and that fail was the last callback, and returns the reported statusCode.
	 */
	private static int failStatus(String method, String url, String data) {
		RecordCallBack callBack = new RecordCallBack();
		HttpURLConnectionService service = new HttpURLConnectionService(2000, 2000);
		if ("GET".equals(method)) {
			service.sendGetRequest(url, callBack);
		} else {
			service.sendPostRequest(url, data, callBack);
		}
		assertEquals(null, callBack.content);
		// Checks the last event, not the only one, so a fail that follows an earlier open event
		// still passes.
		assertEquals("fail", callBack.events.get(callBack.events.size() - 1));
		return callBack.fail.statusCode;
	}

	@Test
	public void errorsGiveTheirStatusCodes() throws IOException {
		// 一个已经关闭的端口
		ServerSocket socket = new ServerSocket(0);
		// Takes a port that was just free and closes the socket, so nothing listens on it and the
		// connection is refused.
		String closed = "http://localhost:" + socket.getLocalPort() + "/ok";
		socket.close();
		// Expected codes: a malformed URL gives 1 for GET and POST; a 404 gives 7 for GET but 1
		// for POST; a refused connection gives 5 for GET and for POST with empty data, but 9 for
		// POST with data.
		assertEquals(1, failStatus("GET", "not a url", null));
		assertEquals(7, failStatus("GET", base + "/missing", null));
		assertEquals(1, failStatus("POST", "not a url", "a=1"));
		assertEquals(1, failStatus("POST", base + "/missing", "a=1"));
		assertEquals(5, failStatus("GET", closed, null));
		assertEquals(5, failStatus("POST", closed, ""));
		assertEquals(9, failStatus("POST", closed, "a=1"));
	}
}
