/*
 * When run, reports the connection's response code and local file path to the engine, both read at
 * that moment.
 */
package com.minelor.engine.utils.network;

class DownloadCallbackTask
  implements Runnable
{
  final ExtHttpConnection connection;

  DownloadCallbackTask(ExtHttpConnection connection)
  {
    this.connection = connection;
  }

  public void run()
  {
    connection.jniCallLuaDownloadCallback(connection.responseCode, connection.localPath);
  }
}
