/*
 * Wraps one HttpURLConnection request that script code configures through setters and then runs
 * with start on a ConnectionThread. start arms a timeout timer and launches the thread, which
 * calls readResponse or downloadToFile. Those readers restart the timer while bytes arrive and,
 * when done and not aborted, cancel it and dispatch a result. Each result, progress update or
 * error is wrapped in a task and posted both to uGLThread and to the GL view's event queue, to
 * whichever of them exist. Setters must run before start, because method and body are fixed on the
 * connection before it connects. initNetwork must set cookieHandler before any instance is
 * constructed.
 */
package com.minelor.engine.utils.network;

import com.minelor.engine.GameActivity;
import com.minelor.engine.utils.system.LogUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

public class ExtHttpConnection
{

	/**
	 * Shared by all connections: it applies stored cookies to new requests and saves Set-Cookie
	 * headers. It stays null until initNetwork runs.
	 */
	static CookieSyncer cookieHandler;
	private String connectionName = "";
	/**
	 * Set by cancle and read by isCanceled; dispatchError uses it only to decide whether to log.
	 */
	private volatile boolean canceled = false;
	/**
	 * Set when the timeout timer is cancelled at the end of a request; exposed through isFinished.
	 */
	volatile boolean finished = false;
	ExtHttpMode requestMode = ExtHttpMode.EXT_HTTP_MODE_NORMAL;
	/**
	 * UNKNOWN makes readResponse pick the format from the Content-Type header after reading.
	 */
	private ExtHttpFormat responseFormat = ExtHttpFormat.EXT_HTTP_UNKNOWN;
	int responseCode = 0;
	private boolean hasAuthCallBack = false;
	private boolean hasProgressCallBack = false;
	boolean hasCommonCallBack = false;
	String requestBody = "";
	/**
	 * Milliseconds; a value of 0 or less disables the timeout timer.
	 */
	int timeOut = 0;
	private Timer timeoutTimer = null;
	private TimerTask timeoutTask = null;
	/**
	 * Volatile because the read loops on the connection thread poll it; once it is true they stop
	 * reading and send no result.
	 */
	volatile boolean aborted = false;
	HttpURLConnection connection;
	/**
	 * Target file for download mode; downloadToFile builds a File from it, so it must be set
	 * before start in that mode.
	 */
	String localPath;

	/**
	 * Opens the connection without connecting, turns caching off and applies stored cookies. On a
	 * malformed URL or an I/O error, the message goes to the script through jniLuaLError and
	 * connection stays null.
	 */
	public ExtHttpConnection(String url, String name)
	{

		url = normalizeUrl(url);

		try
		{
			this.connection = ((HttpURLConnection) new URL(url).openConnection());
			this.connection.setUseCaches(false);
			cookieHandler.applyCookies(connection);
			this.connectionName = name;
			LogUtils.logInfo("ExtHttpConnection", String.format("Init Connection with URL: %s, Name: %s", url, name));
		}
		catch (MalformedURLException e)
		{
			LogUtils.logError("ExtHttpConnection", e);
			jniLuaLError(e.getMessage());
		}
		catch (IOException e)
		{
			LogUtils.logError("ExtHttpConnection", e);
			jniLuaLError(e.getMessage());
		}
	}

	private static String normalizeUrl(String url)
	{
		if ((!url.startsWith("http://")) && (!url.startsWith("https://")) && (!url.startsWith("market://")))
		{
			url = String.format("http://%s", url);
		}
		return url;
	}

	/**
	 * Must run before the first constructor call, because the constructor applies cookies through
	 * cookieHandler.
	 */
	public static void initNetwork()
	{
		cookieHandler = new CookieSyncer();
		initJNI();
	}

	/**
	 * The percent is computed in long, so current*100 cannot overflow, and is truncated before it
	 * becomes a float: 1500 of 4000 bytes gives 37.0, not 37.5. An unknown length (total ≤ 0, e.g.
	 * Content-Length -1) reports 0.
	 */
	private void dispatchDownloadProgress(int current, int total)
	{
		float percent = 0.0F;
		if (total > 0)
		{
			percent = (float) (current * 100L / total);
		}
		LogUtils.logInfo("ExtHttpConnection", String.format("callLuaProgressCallback, progressPercent: %f", percent));
		ProgressTask task = new ProgressTask(this, percent);
		if (GameActivity.gameActivity != null)
		{
			if (GameActivity.gameActivity.uGLThread != null)
			{
				GameActivity.gameActivity.uGLThread.post(task);
			}
			if (GameActivity.gameActivity.mGLView != null)
			{
				GameActivity.gameActivity.mGLView.queueEvent(task);
			}
		}
	}

	/**
	 * Buffers the whole body in memory until end of stream or until aborted is seen. Afterwards,
	 * unless aborted, it cancels the timer as finished and, if a common callback is registered,
	 * resolves the format and dispatches the data. Both streams are closed unless an exception
	 * escapes first.
	 */
	void readResponse(int contentSize, InputStream inputStream) throws IOException
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buff = new byte[1024];
		long lastCheckTimeoutTime = System.currentTimeMillis();
		while (true)
		{
			int count = inputStream.read(buff);
			// aborted is checked after each read, so the chunk read just before an abort is
			// discarded.
			if (count == -1 || this.aborted)
			{
				break;
			}
			long now = System.currentTimeMillis();
			// Restart the timeout timer while data keeps arriving: every 4 s, or every half
			// timeOut when that is shorter
			if (count > 0 && now - lastCheckTimeoutTime > Math.min(4000, this.timeOut / 2))
			{
				// With timeOut 0 the threshold is min(4000, 0) = 0, so this branch runs for almost
				// every chunk, but startTimeoutTimer does nothing when timeOut is not positive.
				lastCheckTimeoutTime = now;
				startTimeoutTimer();
			}
			baos.write(buff, 0, count);
			if (this.hasProgressCallBack)
			{
				// Each progress update carries a full copy of every byte received so far, not just
				// the new chunk.
				dispatchProgress(baos.toByteArray(), contentSize);
			}
		}
		 LogUtils.logInfo("ExtHttpConnection", "Connection Get Original Data: \n" +
				 baos.toString());
		if (!this.aborted)
		{
			cancelTimeoutTimer(true);
			if (this.hasCommonCallBack)
			{
				// Applies only when setRequsetFormat set no format; a missing header falls through
				// to the text format.
				if (this.responseFormat.equals(ExtHttpFormat.EXT_HTTP_UNKNOWN))
				{
					String mime = this.connection.getHeaderField("Content-Type");
					setFormatFromMime(mime != null ? mime : "");
				}
				dispatchResponse(baos.toByteArray());
			}
		}
		baos.close();
		inputStream.close();
	}

	/**
	 * A true argument marks the request as done; startTimeoutTimer passes false, so restarting the
	 * timer leaves finished untouched. Task and timer are both cancelled and cleared, so a second
	 * call finds both null and only logs.
	 */
	void cancelTimeoutTimer(boolean isFinished)
	{
		if (isFinished)
		{
			this.finished = true;
		}
		LogUtils.logInfo("ExtHttpConnection", "Cancel TimeOut Timer " + this.connectionName);
		if (this.timeoutTask != null)
		{
			this.timeoutTask.cancel();
			this.timeoutTask = null;
		}
		if (this.timeoutTimer != null)
		{
			this.timeoutTimer.cancel();
			this.timeoutTimer.purge();
			this.timeoutTimer = null;
		}
	}

	/**
	 * An empty body produces no callback at all, not even an error. Binary data goes out as-is and
	 * text is decoded as UTF-8. JSON is decrypted in NORMAL mode, and a failure leaves an empty
	 * string that is reported as an error. Any other format dispatches an "Error format" error.
	 */
	private void dispatchResponse(byte[] dataAll)
	{
		if (dataAll.length == 0)
		{
			LogUtils.logInfo("ExtHttpConnection", "Connection Get Null Content");
			return;
		}
		switch (this.responseFormat)
		{
		case EXT_HTTP_BINARY:
			dispatchBinary(dataAll);
			return;
		default:
			dispatchError("Error format");
			return;
		case EXT_HTTP_JSON:
			String jsonStr = "";
			try
			{
				if (this.requestMode == ExtHttpMode.EXT_HTTP_MODE_NOT_ENCRYPT)
				{
					jsonStr = new String(dataAll, "UTF-8");
				}
				else
				{
					// readResponse runs only in NORMAL or NOT_ENCRYPT mode, so this branch means
					// NORMAL mode, where the body is AES-encrypted.
					jsonStr = NetUtils.aesDefaultDecrypt(dataAll);
				}
			}
			catch (Exception e)
			{
				LogUtils.logError("ExtHttpConnection", e);
			}
			LogUtils.logInfo("ExtHttpConnection", "Connection Get JSON: " + jsonStr);
			if (jsonStr.length() == 0)
			{
				dispatchError("Connection get null json, maybe AES Decryption Error");
				return;
			}
			dispatchJson(jsonStr);
			return;
		case EXT_HTTP_TEXT:
			String text;
			try
			{
				text = new String(dataAll, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				LogUtils.logWarning("ExtHttpConnection", "UTF-8 encoding is not supported, will use ISO-Latin-1 or ASCII");
				text = new String(dataAll);
			}
			LogUtils.logInfo("ExtHttpConnection", "Connection Get Text: \n" + text);
			dispatchText(text);
			return;
		}
	}

	/**
	 * Uses the same truncated whole-number percent as dispatchDownloadProgress, but the task also
	 * carries the bytes received so far.
	 */
	private void dispatchProgress(byte[] dataStream, int totalSize)
	{
		float percent = 0.0F;
		if (totalSize > 0)
		{
			percent = (float) (dataStream.length * 100L / totalSize);
		}
		LogUtils.logInfo("ExtHttpConnection", String.format("callLuaProgressCallback, progressPercent: %f", percent));
		ProgressBytesTask task = new ProgressBytesTask(this, percent, dataStream);
		if (GameActivity.gameActivity != null)
		{
			if (GameActivity.gameActivity.uGLThread != null)
			{
				GameActivity.gameActivity.uGLThread.post(task);
			}
			if (GameActivity.gameActivity.mGLView != null)
			{
				GameActivity.gameActivity.mGLView.queueEvent(task);
			}
		}
	}

	/**
	 * Streams the body to localPath, creating parent directories and the file if they are missing.
	 * FileOutputStream opens without append, so any existing content is replaced. Both streams
	 * close in finally even when reading throws, and the exception then reaches ConnectionThread.
	 * The download callback fires only when the download was not aborted and a common callback is
	 * registered.
	 */
	final void downloadToFile(int totalSize, InputStream inputStream) throws IOException
	{
		File file = new File(this.localPath);
		File dirParent = file.getParentFile();
		if (!dirParent.exists())
		{
			dirParent.mkdirs();
		}
		if (!file.exists())
		{
			file.createNewFile();
		}
		BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file));
		byte[] buff = new byte[10240];
		int curSize = 0;
		long lastCheckTimeoutTime = System.currentTimeMillis();
		try
		{
			while (true)
			{
				int count = inputStream.read(buff);
				if (count == -1 || this.aborted)
				{
					break;
				}
				long now = System.currentTimeMillis();
				// Restart the timeout timer while data keeps arriving: every 4 s, or every half
				// timeOut when that is shorter
				if (count > 0 && now - lastCheckTimeoutTime > Math.min(4000, this.timeOut / 2))
				{
					lastCheckTimeoutTime = now;
					startTimeoutTimer();
				}
				curSize += count;
				outputStream.write(buff, 0, count);
				if (this.hasProgressCallBack)
				{
					dispatchDownloadProgress(curSize, totalSize);
				}
			}
		}
		finally
		{
			outputStream.close();
			inputStream.close();
		}
		LogUtils.logInfo("ExtHttpConnection", String.format("Connection download file finished, file: %s", this.localPath));
		if (!this.aborted)
		{
			cancelTimeoutTimer(true);
			if (this.hasCommonCallBack && !this.aborted)
			{
				dispatchDownload();
			}
		}
	}

	/**
	 * Matches prefixes of the raw header, so parameters such as "; charset=utf-8" are ignored but
	 * case is not: "Application/JSON" becomes text. XML and any unlisted type also become text.
	 */
	private void setFormatFromMime(String contentType)
	{
		if (contentType.startsWith("application/xml") || contentType.startsWith("text/xml"))
		{
			this.responseFormat = ExtHttpFormat.EXT_HTTP_TEXT;
		}
		else if (contentType.startsWith("application/json") || contentType.startsWith("text/json") || contentType.startsWith("application/javascript") || contentType.startsWith("text/javascript"))
		{
			this.responseFormat = ExtHttpFormat.EXT_HTTP_JSON;
		}
		else if (contentType.startsWith("image/") || contentType.startsWith("audio/") || contentType.startsWith("application/octet-stream"))
		{
			this.responseFormat = ExtHttpFormat.EXT_HTTP_BINARY;
		}
		else
		{
			this.responseFormat = ExtHttpFormat.EXT_HTTP_TEXT;
		}
	}

	private void dispatchBinary(byte[] dataCache)
	{
		BinaryCallbackTask task = new BinaryCallbackTask(this, dataCache);
		if (GameActivity.gameActivity != null)
		{
			if (GameActivity.gameActivity.uGLThread != null)
			{
				GameActivity.gameActivity.uGLThread.post(task);
			}
			if (GameActivity.gameActivity.mGLView != null)
			{
				GameActivity.gameActivity.mGLView.queueEvent(task);
			}
		}
	}

	/**
	 * Replaces any running timer with a new daemon Timer that runs TimeoutTask once after timeOut
	 * ms, so each call pushes the deadline back. An exception while scheduling is swallowed,
	 * leaving the request without a timer.
	 */
	final void startTimeoutTimer()
	{
		if (this.timeOut > 0)
		{
			cancelTimeoutTimer(false);
			LogUtils.logInfo("ExtHttpConnection", String.format("%s Start Connection Timout Timer, for milliseconds: %d", this.connectionName, this.timeOut));
			try
			{
				this.timeoutTimer = new Timer(this.connectionName + "_timeroutTimer", true);
				this.timeoutTask = new TimeoutTask(this);
				this.timeoutTimer.schedule(this.timeoutTask, this.timeOut);
			}
			catch (Exception e)
			{
			}
		}
	}

	private void dispatchJson(String jsonStr)
	{
		JsonCallbackTask task = new JsonCallbackTask(this, jsonStr);
		if (GameActivity.gameActivity != null)
		{
			if (GameActivity.gameActivity.uGLThread != null)
			{
				GameActivity.gameActivity.uGLThread.post(task);
			}
			if (GameActivity.gameActivity.mGLView != null)
			{
				GameActivity.gameActivity.mGLView.queueEvent(task);
			}
		}
	}

	private void dispatchDownload()
	{
		DownloadCallbackTask task = new DownloadCallbackTask(this);
		if (GameActivity.gameActivity != null)
		{
			if (GameActivity.gameActivity.uGLThread != null)
			{
				GameActivity.gameActivity.uGLThread.post(task);
			}
			if (GameActivity.gameActivity.mGLView != null)
			{
				GameActivity.gameActivity.mGLView.queueEvent(task);
			}
		}
	}

	private void dispatchText(String textStr)
	{
		TextCallbackTask task = new TextCallbackTask(this, textStr);
		if (GameActivity.gameActivity != null)
		{
			if (GameActivity.gameActivity.uGLThread != null)
			{
				GameActivity.gameActivity.uGLThread.post(task);
			}
			if (GameActivity.gameActivity.mGLView != null)
			{
				GameActivity.gameActivity.mGLView.queueEvent(task);
			}
		}
	}

	/**
	 * The error task is queued even after cancellation; canceled only suppresses the log line.
	 */
	final void dispatchError(String errorMsg)
	{
		if (!this.canceled)
		{
			LogUtils.logError("ExtHttpConnection", "Connection failed without initiative cancellation, errorMsg: " + errorMsg);
		}
		ErrorCallbackTask task = new ErrorCallbackTask(this, errorMsg);
		if (GameActivity.gameActivity != null)
		{
			if (GameActivity.gameActivity.uGLThread != null)
			{
				GameActivity.gameActivity.uGLThread.post(task);
			}
			if (GameActivity.gameActivity.mGLView != null)
			{
				GameActivity.gameActivity.mGLView.queueEvent(task);
			}
		}
	}

	private static native void initJNI();

	/**
	 * Normalizes the URL the same way as the constructor and opens it through OpenUrlTask on
	 * gameHandler.
	 */
	public static void openURL(String url)
	{
		LogUtils.logDebug("ExtHttpConnection", "openURL: " + url);
		url = normalizeUrl(url);
		GameActivity.gameHandler.post(new OpenUrlTask(url));
	}

	/**
	 * Closes the underlying connection and sets canceled; it sets neither aborted nor finished.
	 */
	public void cancle()
	{
		this.connection.disconnect();
		LogUtils.logWarning("ExtHttpConnection", String.format("Canceling connection: Method: %s, URL: %s", this.connection.getRequestMethod(), this.connection.getURL().toExternalForm()));
		this.canceled = true;
	}

	public boolean isCanceled()
	{
		return this.canceled;
	}

	public boolean isFinished()
	{
		return this.finished;
	}

	public native void jniCallLuaBinaryCallback(int code, byte[] data);

	public native void jniCallLuaDownloadCallback(int code, String path);

	public native void jniCallLuaErrorCallback(int code, String message);

	public native void jniCallLuaJsonCallback(int code, String json);

	public native void jniCallLuaProgressCallback(float percent, byte[] data);

	public native void jniCallLuaTextCallback(int code, String text);

	public native void jniLuaLError(String message);

	public void setHasAuthCallBack(boolean hasAuth)
	{
		this.hasAuthCallBack = hasAuth;
	}

	public void setHasCommonCallBack(boolean hasCallback)
	{
		this.hasCommonCallBack = hasCallback;
	}

	public void setHasProgressCallBack(boolean hasProgressCallback)
	{
		this.hasProgressCallBack = hasProgressCallback;
	}

	public void setHeaderValue(String key, String value)
	{
		LogUtils.logInfo("ExtHttpConnection", String.format("Connection Set Header: %s, Value: %s", key, value));
		this.connection.setRequestProperty(key, value);
	}

	public void setLocalPath(String localPathStr)
	{
		this.localPath = localPathStr;
		LogUtils.logInfo("ExtHttpConnection", "Connection Set LocalPath: " + this.localPath);
	}

	/**
	 * Ignored unless the method is already POST, so setRequestMethod must be called first. The
	 * fixed length counts getBytes() in the default charset, while ConnectionThread writes the
	 * body as UTF-8.
	 */
	public void setRequestBody(String bodyStr)
	{
		if (this.connection.getRequestMethod().equals("POST"))
		{
			this.connection.setDoOutput(true);
			this.connection.setFixedLengthStreamingMode(bodyStr.getBytes().length);
			this.requestBody = bodyStr;
			LogUtils.logInfo("ExtHttpConnection", String.format("Connection set body: %s, length: %d", bodyStr, bodyStr.getBytes().length));
		}
	}

	/**
	 * Upper-cases the name, e.g. "post" becomes "POST"; a rejected method is only printed and the
	 * previous method stays in place.
	 */
	public void setRequestMethod(String method)
	{
		try
		{
			this.connection.setRequestMethod(method.toUpperCase());
			LogUtils.logInfo("ExtHttpConnection", "Connection set method: " + method.toUpperCase());
		}
		catch (ProtocolException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Must come before setTimeOut, whose switch reads the current mode.
	 */
	public void setRequestMode(int mode)
	{
		this.requestMode = ExtHttpMode.fromValue(mode);
		LogUtils.logInfo("ExtHttpConnection", "Connection Set Mode: " + this.requestMode.name());
	}

	public void setRequsetFormat(int format)
	{
		this.responseFormat = ExtHttpFormat.fromValue(format);
		LogUtils.logInfo("ExtHttpConnection", "Connection Set Format: " + this.responseFormat.name());
	}

	/**
	 * The fraction is dropped before scaling: 2.7 s gives 2000 ms, and 0.5 s gives 0, which
	 * disables the timer. Modes outside the three listed leave timeOut unchanged.
	 */
	public void setTimeOut(double seconds)
	{
		switch (this.requestMode)
		{
		case EXT_HTTP_MODE_DOWNLOAD:
			this.timeOut = ((int) seconds) * 1000;
			break;
		case EXT_HTTP_MODE_NOT_ENCRYPT:
		case EXT_HTTP_MODE_NORMAL:
			this.timeOut = ((int) seconds) * 1000;
			break;
		}
		LogUtils.logInfo("ExtHttpConnection", "Connection Set timeout: " + seconds);
	}

	/**
	 * Arms the timer before the thread starts, so the deadline also covers connecting;
	 * configuration must be complete by this point.
	 */
	public void start()
	{
		LogUtils.logDebug("ExtHttpConnection", "Start to connnect " + this.connectionName);
		startTimeoutTimer();
		new ConnectionThread(this, this.connectionName).start();
	}
}
