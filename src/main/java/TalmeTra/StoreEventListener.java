/*
 * Adds no methods and takes the same two store callbacks as StoreEventHandler.
 */
package TalmeTra;

public interface StoreEventListener extends StoreEventHandler
{
}
