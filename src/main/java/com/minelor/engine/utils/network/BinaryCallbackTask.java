/*
 * When run, hands the binary body and the connection's response code to the engine; the code is
 * read at run time.
 */
package com.minelor.engine.utils.network;

class BinaryCallbackTask
  implements Runnable
{
  final ExtHttpConnection connection;
  final byte[] data;

  BinaryCallbackTask(ExtHttpConnection connection, byte[] data)
  {
    this.connection = connection;
    this.data = data;
  }

  public void run()
  {
    connection.jniCallLuaBinaryCallback(connection.responseCode, data);
  }
}
