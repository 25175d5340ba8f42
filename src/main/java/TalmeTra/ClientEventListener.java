/*
 * Adds nothing to ClientEventHandler; every implementation is also a handler.
 */
package TalmeTra;

public interface ClientEventListener extends ClientEventHandler
{
}
