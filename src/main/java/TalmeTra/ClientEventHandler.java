/*
 * Callbacks a client delegate implements; ClientComponent calls onDebug with code 0 and a
 * "name=value" change.
 */
package TalmeTra;

public interface ClientEventHandler
{
  void onMessage(int messageCode, String messageTag);
  void onProgress(String target, int progressCode, String progressTag);
  void onChunk(byte[] chunk, boolean more);
  void onWarning(int errorCode, String errorTag);
  void onDebug(int messageCode, String messageTag);
  void onStart();
  void onRecord(byte[] idField, String table, String operation, String errorMessage, boolean[] changedArray);
  void onNotice(String notice);
}
