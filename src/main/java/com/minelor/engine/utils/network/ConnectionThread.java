/*
 * Background thread that performs one HTTP request for an ExtHttpConnection. It connects, writes
 * the request body when output is enabled, and reads the status code and cookies. It then unwraps
 * gzip and hands the stream to the connection's reader chosen by request mode. It reads and writes
 * the connection's fields directly (responseCode, aborted, requestBody), so they must be
 * configured before the thread starts. An exception stops the timeout timer and reports the error
 * only when the request was not already aborted.
 */
package com.minelor.engine.utils.network;

import com.minelor.engine.utils.system.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.zip.GZIPInputStream;

class ConnectionThread extends Thread {
	final ExtHttpConnection connection;

	ConnectionThread(ExtHttpConnection connection, String name) {
		super(name);
		this.connection = connection;
	}

	public void run() {
		try {
			this.connection.connection.connect();
			// The body is sent only when doOutput is set (setRequestBody sets it for POST) and the
			// body is not empty.
			if (this.connection.connection.getDoOutput() && this.connection.requestBody.length() > 0) {
				LogUtils.logDebug("ExtHttpConnection", String.format("Connection Need Upload Data String: %s", this.connection.requestBody));
				BufferedWriter out = new BufferedWriter(new OutputStreamWriter(this.connection.connection.getOutputStream(), "UTF-8"));
				out.write(this.connection.requestBody);
				out.close();
			}
			// Marks the start of the connect-to-stream interval; if it exceeds 3 seconds, the
			// timer is restarted below so slow setup does not use up the read time.
			long lastCheckTimeoutTime = System.currentTimeMillis();
			if (!this.connection.aborted) {
				this.connection.startTimeoutTimer();
			}
			int contentLength = this.connection.connection.getContentLength();

			connection.responseCode = connection.connection.getResponseCode();
			if (connection.connection.getHeaderField("Set-Cookie") != null) {
				ExtHttpConnection.cookieHandler.saveCookies(connection.connection);
			}

			LogUtils.logWarning("ExtHttpConnection", "Connection get Content-Lenght: " + contentLength);
			LogUtils.logInfo("ExtHttpConnection", "Connection get Content-Type: " + connection.connection.getContentType());
			LogUtils.logInfo("ExtHttpConnection", "Connection get Respond-Code: " + connection.responseCode);

			InputStream inputStream = connection.connection.getInputStream();
			if (inputStream == null) {
				throw new RuntimeException("Connection Content Null");
			}

			String encoding = connection.connection.getContentEncoding();
			InputStream decodedStream;
			// A missing Content-Encoding, or one without gzip, passes the raw stream through
			// unchanged.
			if (encoding == null || !encoding.toLowerCase().contains("gzip")) {
				LogUtils.logWarning("ExtHttpConnection", "Connection Content Not Gzipped");

				decodedStream = inputStream;
			} else {
				decodedStream = new GZIPInputStream(inputStream);
			}

			BufferedInputStream bufferedStream = new BufferedInputStream(decodedStream);
			long duration = System.currentTimeMillis() - lastCheckTimeoutTime;
			if (duration > 3000 && !connection.aborted) {
				connection.startTimeoutTimer();
			}
			// Unknown modes read nothing and only log, so no callback fires.
			switch (connection.requestMode) {
				case EXT_HTTP_MODE_NOT_ENCRYPT:
				case EXT_HTTP_MODE_NORMAL:
					connection.readResponse(contentLength, bufferedStream);
					break;
				case EXT_HTTP_MODE_DOWNLOAD:
					connection.downloadToFile(contentLength, bufferedStream);
					break;
				default:
					LogUtils.logWarning("ExtHttpConnection", "error error");
					break;
			}
		}
		catch (Exception e) {
			if (!connection.aborted) {
				connection.cancelTimeoutTimer(true);
				if (connection.hasCommonCallBack) {
					connection.dispatchError(e.getMessage());
				}
			}
			LogUtils.logError("ExtHttpConnection", e);
		}
	}
}
