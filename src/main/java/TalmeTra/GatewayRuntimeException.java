/*
 * Unchecked wrapper that carries a GatewayException as its cause.
 */
package TalmeTra;

public class GatewayRuntimeException extends RuntimeException
{
  public GatewayRuntimeException(GatewayException cause)
  {
    super(cause);
  }
}
