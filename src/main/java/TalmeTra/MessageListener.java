/*
 * Adds nothing to GatewayHandler and declares no methods of its own.
 */
package TalmeTra;

public interface MessageListener extends GatewayHandler
{
}
