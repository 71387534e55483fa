/*
 * Runs ExtHttpConnection against a local HTTP server that starts on a free port before each test.
 * Each path gets one context whose reply is set by respond. run starts a request, waits until it
 * finishes and its thread (named after the path) ends, then plays a frame; only() then asserts
 * exactly one call of a callback. The tests cover decryption, content-type dispatch, posts,
 * downloads with progress, error codes, timeouts, cookies, bad URLs and opening links.
 */
package com.minelor.engine.utils.network;

import android.content.Intent;

import com.minelor.GameHarness;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import nativeengine.NativeEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class ExtHttpConnectionTest extends GameHarness {
	/**
	 * Request mode numbers handed to setRequestMode.
	 */
	private static final int NORMAL = 0, DOWNLOAD = 1, NOT_ENCRYPT = 2;
	private static final String JSON = "{\"gold\":100}";
	private HttpServer server;
	private String base;
	/**
	 * Written on the server's worker threads and read on the test thread, hence volatile.
	 */
	private volatile HttpExchange lastRequest;
	private volatile String lastBody;
	/**
	 * Filled with seeded random bytes before each test, so the download content is the same on
	 * every run.
	 */
	private final byte[] download = new byte[30000];

	/**
	 * Registers a handler for the path that records the request and its body first, so a test can
	 * inspect them after run returns. /stall waits three seconds before replying, /login also sets
	 * a session cookie, and /trickle sends one byte every 150 ms.
	 */
	private void respond(String path, int code, String type, byte[] body) {
		server.createContext(path, exchange -> {
			lastRequest = exchange;
			lastBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			if (path.equals("/stall")) {
				sleep(3000);
			}
			if (type != null) {
				exchange.getResponseHeaders().add("Content-Type", type);
			}
			if (path.equals("/login")) {
				exchange.getResponseHeaders().add("Set-Cookie", "session=abc; Path=/");
			}
			// A length of -1 tells the server the response has no body, which the empty reply
			// needs. 0 would mean a chunked body.
			exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				if (path.equals("/trickle")) {
					// The game's clock, which the request reads, runs with the real one here.
					for (byte b : body) {
						sleep(150);
						// Advancing the game clock by 150 ms per byte makes the 16 bytes take 2.4
						// s, which is well past a one-second timeout. The request therefore has to
						// survive because data keeps arriving, not because the total time is
						// short.
						ShadowSystemClock.advanceBy(Duration.ofMillis(150));
						out.write(b);
						out.flush();
					}
				} else {
					out.write(body);
				}
			} catch (IOException ignored) {
				// the client gave up on a stalled response
			}
		});
	}

	/**
	 * Restores the interrupt flag instead of swallowing it.
	 */
	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	@Before
	public void startServer() throws IOException {
		new Random(7).nextBytes(download);
		// Port 0 lets the system pick a free port, which is read back into base after start.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// A cached pool gives each request its own thread, so the stalling handler does not hold
		// up the others.
		server.setExecutor(Executors.newCachedThreadPool());
		// The /json body is the JSON encrypted with the engine's default password, which NORMAL
		// mode must decrypt.
		byte[] encrypted = NetUtils.aesDefaultEncrypt(JSON, NativeEngine.DEFAULT_PASSWORD).getBytes(StandardCharsets.UTF_8);
		respond("/json", 200, "application/json; charset=utf-8", encrypted);
		respond("/plain-json", 200, "text/json", JSON.getBytes(StandardCharsets.UTF_8));
		respond("/text", 200, "text/plain", "hello".getBytes(StandardCharsets.UTF_8));
		respond("/binary", 200, "image/png", new byte[] {1, 2, 3});
		respond("/download", 200, "application/octet-stream", download);
		respond("/missing", 404, "text/plain", "missing".getBytes(StandardCharsets.UTF_8));
		respond("/stall", 200, "text/plain", "late".getBytes(StandardCharsets.UTF_8));
		respond("/login", 200, "text/plain", "welcome".getBytes(StandardCharsets.UTF_8));
		respond("/empty", 200, "text/plain", new byte[0]);
		respond("/trickle", 200, "text/plain", "0123456789abcdef".getBytes(StandardCharsets.UTF_8));
		respond("/untyped", 200, null, "hello".getBytes(StandardCharsets.UTF_8));
		server.start();
		// No scheme is given here, only host, port and then the path.
		base = "127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private ExtHttpConnection request(String path, int mode) {
		// The path is also passed as the second argument, and run looks for a thread with that
		// name.
		ExtHttpConnection connection = new ExtHttpConnection(base + path, path);
		connection.setRequestMethod("get");
		connection.setRequestMode(mode);
		// Common callbacks are on for every request. The stall test turns them off to show that
		// the timeout then stays silent.
		connection.setHasCommonCallBack(true);
		return connection;
	}

	/** Starts the request, waits for its thread to end, then plays one engine frame. */
	private void run(ExtHttpConnection connection, String name) throws InterruptedException {
		connection.start();
		// Waits up to 10 s of real time, polling every 10 ms.
		long deadline = System.currentTimeMillis() + 10000;
		while (!connection.isFinished()) {
			if (System.currentTimeMillis() > deadline) {
				fail("the request did not finish");
			}
			Thread.sleep(10);
		}
		// Joining the thread named after the request lets whatever it does after isFinished turns
		// true complete before the frame.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().equals(name)) {
				thread.join(10000);
			}
		}
		// The frame comes after the join, so anything the thread queued for the engine is
		// delivered.
		frame();
	}

	private ExtHttpConnection get(String path, int mode) throws InterruptedException {
		ExtHttpConnection connection = request(path, mode);
		run(connection, path);
		return connection;
	}

	/**
	 * Fails unless exactly one call of the named callback was recorded, and returns that call's
	 * arguments.
	 */
	private static Object[] only(String callback) {
		List<NativeEngine.Call> calls = engine("ExtHttpConnection." + callback);
		assertEquals(1, calls.size());
		return calls.get(0).args;
	}

	@Test
	public void anEncryptedJsonBodyReachesTheEngineDecrypted() throws InterruptedException {
		get("/json", NORMAL);
		// The callback gets the status and the decrypted text.
		assertArrayEquals(new Object[] {200, JSON}, only("jniCallLuaJsonCallback"));
	}

	@Test
	public void notEncryptedJsonIsPassedAsItCame() throws InterruptedException {
		get("/plain-json", NOT_ENCRYPT);
		assertArrayEquals(new Object[] {200, JSON}, only("jniCallLuaJsonCallback"));
	}

	@Test
	public void jsonThatDoesNotDecryptIsAnError() throws InterruptedException {
		get("/plain-json", NORMAL);
		// Plain JSON in NORMAL mode fails to decrypt and is reported as an error, still carrying
		// the 200 status.
		assertEquals(200, only("jniCallLuaErrorCallback")[0]);
	}

	@Test
	public void textAndBinaryFollowTheContentTypeUnlessAFormatIsSet() throws InterruptedException {
		ExtHttpConnection text = request("/text", NORMAL);
		// With progress on, this small body gives one progress call at 100 that carries the whole
		// body as bytes.
		text.setHasProgressCallBack(true);
		run(text, "/text");
		assertArrayEquals(new Object[] {200, "hello"}, only("jniCallLuaTextCallback"));
		Object[] progress = only("jniCallLuaProgressCallback");
		assertEquals(100f, progress[0]);
		assertArrayEquals("hello".getBytes(StandardCharsets.UTF_8), (byte[]) progress[1]);

		get("/binary", NORMAL);
		// image/png goes to the binary callback.
		assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) only("jniCallLuaBinaryCallback")[1]);

		// The calls are cleared so that only() sees just the next request's callbacks.
		NativeEngine.calls.clear();
		ExtHttpConnection asBinary = request("/text", NORMAL);
		// Format 3 makes a text/plain body go to the binary callback.
		asBinary.setRequsetFormat(3);
		run(asBinary, "/text");
		assertArrayEquals("hello".getBytes(StandardCharsets.UTF_8), (byte[]) only("jniCallLuaBinaryCallback")[1]);

		NativeEngine.calls.clear();
		get("/untyped", NORMAL);
		// A reply with no Content-Type at all is treated as text.
		assertArrayEquals(new Object[] {200, "hello"}, only("jniCallLuaTextCallback"));
	}

	@Test
	public void aPostsBodyAndHeadersReachTheServer() throws InterruptedException {
		ExtHttpConnection post = request("/text", NORMAL);
		post.setRequestMethod("post");
		post.setHeaderValue("X-Game", "war");
		// The non-ASCII body arrives intact when the server reads it as UTF-8.
		post.setRequestBody("a=1&b=é");
		run(post, "/text");
		assertEquals("POST", lastRequest.getRequestMethod());
		assertEquals("war", lastRequest.getRequestHeaders().getFirst("X-Game"));
		assertEquals("a=1&b=é", lastBody);
	}

	@Test
	public void aDownloadGoesToTheLocalPathWithProgress() throws Exception {
		File file = new File(game.getFilesDir(), "downloads/data.bin");
		ExtHttpConnection connection = request("/download", DOWNLOAD);
		connection.setLocalPath(file.getPath());
		connection.setHasProgressCallBack(true);
		run(connection, "/download");

		assertArrayEquals(download, Files.readAllBytes(file.toPath()));
		assertArrayEquals(new Object[] {200, file.getPath()}, only("jniCallLuaDownloadCallback"));
		List<NativeEngine.Call> progress = engine("ExtHttpConnection.jniCallLuaProgressCallback");
		// The last progress call reports 100 with an empty byte array.
		NativeEngine.Call last = progress.get(progress.size() - 1);
		assertEquals(100f, last.args[0]);
		assertEquals(0, ((byte[]) last.args[1]).length);
	}

	@Test
	public void aNotFoundReachesTheErrorCallbackWithItsCode() throws InterruptedException {
		get("/missing", NORMAL);
		assertEquals(404, only("jniCallLuaErrorCallback")[0]);
	}

	@Test
	public void aServerThatStallsPastTheTimeoutGivesTimeoutIfACallbackWasAskedFor() throws InterruptedException {
		ExtHttpConnection connection = request("/stall", NORMAL);
		// A one-second timeout against a three-second stall gives the error callback with timeout
		// as its second argument, and no text arrives.
		connection.setTimeOut(1);
		run(connection, "/stall");
		assertEquals("timeout", only("jniCallLuaErrorCallback")[1]);
		assertTrue(engine("ExtHttpConnection.jniCallLuaTextCallback").isEmpty());

		NativeEngine.calls.clear();
		ExtHttpConnection silent = request("/stall", NORMAL);
		// Without common callbacks, the timeout is not reported at all.
		silent.setHasCommonCallBack(false);
		silent.setTimeOut(1);
		run(silent, "/stall");
		assertTrue(NativeEngine.calls.toString(), engine("ExtHttpConnection.jniCallLuaErrorCallback").isEmpty());
	}

	@Test
	public void aResponseThatKeepsArrivingOutlastsAShortTimeout() throws InterruptedException {
		ExtHttpConnection connection = request("/trickle", NORMAL);
		connection.setTimeOut(1);
		run(connection, "/trickle");
		assertArrayEquals(new Object[] {200, "0123456789abcdef"}, only("jniCallLuaTextCallback"));
	}

	@Test
	public void aCookieSetByOneResponseGoesWithTheNext() throws InterruptedException {
		get("/login", NORMAL);
		get("/text", NORMAL);
		// The second request carries the first response's cookie as name=value only, without its
		// Path attribute.
		assertEquals("session=abc", lastRequest.getRequestHeaders().getFirst("Cookie"));
	}

	@Test
	public void anEmptyBodyGivesNoCallback() throws InterruptedException {
		get("/empty", NORMAL);
		// An empty 200 body triggers neither a text callback nor an error callback.
		assertTrue(NativeEngine.calls.toString(), engine("ExtHttpConnection.jniCallLuaTextCallback").isEmpty());
		assertTrue(engine("ExtHttpConnection.jniCallLuaErrorCallback").isEmpty());
	}

	@Test
	public void aMalformedUrlIsReportedToTheEngine() {
		// A port that is not a number makes the URL invalid. The constructor itself reports this
		// to the engine, and no start is needed.
		new ExtHttpConnection("http://127.0.0.1:port/", "bad");
		assertEquals(1, engine("ExtHttpConnection.jniLuaLError").size());
	}

	@Test
	public void openUrlOpensMarketLinksDirectlyAndOthersThroughAChooser() {
		// The activity start shows up only after idle(), so it runs from the main looper's queue.
		ExtHttpConnection.openURL("market://details?id=game");
		idle();
		Intent market = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=game", market.getDataString());

		// A bare host gets an http prefix and is offered through an "Open with" chooser.
		ExtHttpConnection.openURL("example.com/news");
		idle();
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Open with", chooser.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals("http://example.com/news",
				((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
	}
}
