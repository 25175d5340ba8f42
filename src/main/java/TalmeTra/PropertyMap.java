/*
 * Folds each key to lower case before use. add appends to a key's list, set replaces the whole
 * list, get returns the first value or null, and a null value is stored as "".
 */
package TalmeTra;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Configured properties; a key may hold several values and matches case-insensitively.
 */
public class PropertyMap
{
  private final Hashtable<String, Vector<String>> values = new Hashtable<>();

  public void set(String key, String value)
  {
    values.remove(key.toLowerCase());
    add(key, value);
  }

  public void add(String key, String value)
  {
    values.computeIfAbsent(key.toLowerCase(), k -> new Vector<>()).add(value == null ? "" : value);
  }

  /**
   * After add("A","1") and add("a","2"), get("A") returns "1"; a later set("a","3") makes it
   * return "3".
   */
  public String get(String key)
  {
    Vector<String> list = values.get(key.toLowerCase());
    return list == null ? null : list.firstElement();
  }
}
