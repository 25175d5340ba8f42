/*
 * Keeps the options given through its setters and passes requests through process. process fails
 * until setActive(true) has been called, then tells a GatewayHandler handler the mode and request
 * text. The request is returned unchanged.
 */
package TalmeTra;

// Stand-in for the gateway engine: passes each request through to the handler.
public class GatewayEngine
{
  public boolean initializing;
  private final Object handler;
  private boolean strict, active;
  private int mode, offset;
  private byte[] buffer;

  public GatewayEngine(Object owner, Object handler)
  {
    this.handler = handler;
  }

  public void setStrict(boolean v) throws GatewayException
  {
    strict = v;
  }

  public void setActive(boolean v) throws GatewayException
  {
    active = v;
  }

  public void setMode(int v) throws GatewayException
  {
    mode = v;
  }

  public void setBuffer(byte[] v) throws GatewayException
  {
    buffer = v;
  }

  public void setOffset(int v) throws GatewayException
  {
    offset = v;
  }

  public String process(String request) throws GatewayException
  {
    if (!active)
    {
      // An inactive engine throws a GatewayException with no message.
      throw new GatewayException();
    }
    if (handler instanceof GatewayHandler h)
    {
      h.onMessage(mode, request);
    }
    return request;
  }
}
