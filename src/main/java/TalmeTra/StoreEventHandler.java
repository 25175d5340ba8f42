/*
 * Callbacks for record changes and for text notices raised by a store.
 */
package TalmeTra;

public interface StoreEventHandler
{
  void onRecord(byte[] idField, String table, String operation, String errorMessage, boolean[] changedArray);

  void onNotice(String notice);
}
