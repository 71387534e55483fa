/*
 * Runnable that passes an error message, together with the connection's current responseCode, to
 * the native Lua error callback.
 */
package com.minelor.engine.utils.network;

class ErrorCallbackTask
  implements Runnable
{
  final ExtHttpConnection connection;
  final String message;

  ErrorCallbackTask(ExtHttpConnection connection, String message)
  {
    this.connection = connection;
    this.message = message;
  }

  public void run()
  {
    connection.jniCallLuaErrorCallback(connection.responseCode, message);
  }
}
