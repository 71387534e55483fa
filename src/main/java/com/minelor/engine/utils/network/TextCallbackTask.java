/*
 * When run, hands the text body and the connection's response code, read at run time, to the
 * engine.
 */
package com.minelor.engine.utils.network;

class TextCallbackTask
  implements Runnable
{
  final ExtHttpConnection connection;
  final String text;

  TextCallbackTask(ExtHttpConnection connection, String text)
  {
    this.connection = connection;
    this.text = text;
  }

  public void run()
  {
    connection.jniCallLuaTextCallback(connection.responseCode, text);
  }
}
