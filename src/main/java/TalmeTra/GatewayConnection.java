/*
 * Wraps a GatewayEngine that the constructor creates, configures inside an initializing window and
 * then uses to process string requests. Engine messages are forwarded to an optional listener.
 */
package TalmeTra;

public class GatewayConnection implements GatewayHandler {
  private GatewayEngine gatewayEngine = null;
  private MessageListener _listener = null;
  
  public GatewayConnection() {
    this(null);
  }
  
  public GatewayConnection(MessageListener messageListener) {
    this(messageListener, null);
  }
  
  public GatewayConnection(MessageListener messageListener, Object gatewayHandler) {
    _listener = messageListener;
    try {
      // With no handler supplied, this object serves as both engine arguments.
      gatewayEngine = new GatewayEngine(this, (gatewayHandler == null) ? this : gatewayHandler);
      gatewayEngine.initializing = true;
      gatewayEngine.setStrict(false);

      gatewayEngine.setActive(true);
      gatewayEngine.setMode(4);
      gatewayEngine.setBuffer(new byte[0]);
      gatewayEngine.setOffset(0);
    } catch(GatewayException e) {
    }
    // Reset after the try block, so the flag is cleared even when a setter throws
    // GatewayException.
    gatewayEngine.initializing = false;
  }
  
  public String process(String request) {
    try {
      return gatewayEngine.process(request);
    } catch(GatewayException e) {
      // The checked exception is wrapped unchecked, so callers need no throws clause.
      throw new GatewayRuntimeException(e);
    }
  }
  
  @Override
  public void onMessage(int type, String text) {
    // Messages are dropped when no listener was given.
    if (_listener != null) {
      _listener.onMessage(type, text);
    }
  }
}
