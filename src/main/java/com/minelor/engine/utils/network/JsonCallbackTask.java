/*
 * When run, hands the JSON text and the connection's response code, read at run time, to the
 * engine.
 */
package com.minelor.engine.utils.network;

class JsonCallbackTask
  implements Runnable
{
  final ExtHttpConnection connection;
  final String json;

  JsonCallbackTask(ExtHttpConnection connection, String json)
  {
    this.connection = connection;
    this.json = json;
  }

  public void run()
  {
    connection.jniCallLuaJsonCallback(connection.responseCode, json);
  }
}
