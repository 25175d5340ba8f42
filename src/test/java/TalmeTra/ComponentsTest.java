/*
 * Unit tests for event forwarding, property stores, config routing between a component and its
 * delegate, option defaults and gateway message dispatch. Listener calls are captured by dynamic
 * proxies into string logs and compared in order.
 */
package TalmeTra;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.jupiter.api.Test;

class ComponentsTest
{
  // A listener that logs each call as name[args].
  static <T> T recorder(Class<T> type, List<String> log)
  {
    // The proxy answers every method of type by appending its name and arguments, for example
    // onNotice[n]. Arrays print through deepToString, so a byte array shows as [1].
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
      (p, m, a) -> log.add(m.getName() + Arrays.deepToString(a))));
  }

  @Test
  void eventForwarder()
  {
    List<String> log = new ArrayList<>();
    EventForwarder f = new EventForwarder(recorder(ClientEventListener.class, log));
    // The defaults are Timeout 0 and KeepAliveInterval 60, and the later read of timeout shows
    // that names are matched case-insensitively.
    assertEquals("0", f.getProperty("Timeout"));
    assertEquals("60", f.getProperty("KeepAliveInterval"));
    f.setTimeout(30);
    assertEquals("30", f.getProperty("timeout"));
    f.onNotice("n");
    // Setting the timeout is reported to the listener as a debug event, logged before the notice.
    assertEquals(List.of("onDebug[0, Timeout=30]", "onNotice[n]"), log);
    // A forwarder built without a listener takes events without throwing.
    new EventForwarder().onStart();
    // An unknown property name raises ComponentRuntimeException.
    assertThrows(ComponentRuntimeException.class, () -> f.getProperty("Nope"));
  }

  @Test
  void propertyStore()
  {
    List<String> log = new ArrayList<>();
    PropertyStore s = new PropertyStore(recorder(StoreEventListener.class, log));
    assertEquals("", s.getProperty("Database"));
    assertEquals("0", s.getProperty("Timeout"));
    // Passing name=value sets the value and returns an empty string, and the change reaches the
    // listener as a notice.
    assertEquals("", s.getProperty("Server=db"));
    assertEquals("db", s.getProperty("Server"));
    s.onRecord(new byte[] {1}, "t", "add", null, null);
    assertEquals(List.of("onNotice[Server=db]", "onRecord[[1], t, add, null, null]"), log);
  }

  @Test
  void cryptoRouting() throws ComponentException
  {
    List<String> base = new ArrayList<>();
    CryptoConnection c = new CryptoConnection(null, null)
    {
      @Override
      protected void report(String change)
      {
        base.add(change);
      }
    };
    c.config("UseInternalSecurityAPI=1");
    c.config("UsePSS=2");
    c.config("Other=3");
    c.setCryptoMode("m");
    // Of the three config calls, UsePSS alone stays out of report, and setCryptoMode reports
    // nothing to it.
    assertEquals(List.of("UseInternalSecurityAPI=1", "Other=3"), base);
    // UseInternalSecurityAPI also reaches the delegate, while Other stays local and the delegate
    // rejects it. The crypto mode is stored on the delegate under Mode.
    assertEquals("1", c.delegate.config("UseInternalSecurityAPI"));
    assertEquals("2", c.config("UsePSS"));
    assertEquals("3", c.config("Other"));
    assertThrows(ComponentException.class, () -> c.delegate.config("Other"));
    assertEquals("m", c.delegate.config("Mode"));
  }

  @Test
  void optionBase() throws ComponentException
  {
    // OptionBase with no owner or delegate gives Mode as 3.
    assertEquals("3", new OptionBase(null, null).config("Mode"));
  }

  @Test
  void gateway()
  {
    List<String> log = new ArrayList<>();
    MessageListener l = (m, t) -> log.add("listener " + m + t);
    // Without a handler, the listener is called with 4 and the text, and process returns the text
    // unchanged. With a handler, the handler gets the call instead of the listener.
    assertEquals("a", new GatewayConnection(l).process("a"));
    new GatewayConnection(l, (GatewayHandler) (m, t) -> log.add("handler " + m + t)).process("b");
    assertEquals(List.of("listener 4a", "handler 4b"), log);
  }
}
