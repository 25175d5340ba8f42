/*
 * Receives each processed request text, with the engine's mode as type.
 */
package TalmeTra;

public interface GatewayHandler
{
  void onMessage(int type, String text);
}
