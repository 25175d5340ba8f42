/*
 * Ordered, multi-valued attribute map for one template item, plus a selection pattern that
 * defaults to * for all attributes.
 */
package TalmeTra;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

class TemplateItem
{
  final LinkedHashMap<String, Vector<String>> attrs = new LinkedHashMap<>();
  String selection = "*";

  String get(String name)
  {
    Vector<String> v = attrs.get(name);
    // Returns the first value, and a missing or empty list gives null.
    return v == null || v.isEmpty() ? null : v.get(0);
  }

  // A fresh vector, so one taken earlier with getAll keeps the old values.
  void set(String name, String value)
  {
    Vector<String> v = new Vector<>();
    v.add(value);
    attrs.put(name, v);
  }

  Vector<String> getAll(String name, boolean create)
  {
    // With create, an absent name gets a stored empty vector that the caller can fill. Without it,
    // an absent name gives null.
    return create ? attrs.computeIfAbsent(name, k -> new Vector<>()) : attrs.get(name);
  }

  void setAll(String name, Vector<String> values)
  {
    // A null list removes the name entirely.
    if (values == null)
      attrs.remove(name);
    else
      attrs.put(name, values);
  }

  void select(String pattern)
  {
    selection = pattern;
  }

  static TemplateItem copy(TemplateItem item, boolean deep)
  {
    TemplateItem c = new TemplateItem();
    for (Map.Entry<String, Vector<String>> e : item.attrs.entrySet())
      c.attrs.put(e.getKey(), deep ? new Vector<>(e.getValue()) : e.getValue());
    c.selection = item.selection;
    return c;
  }
}
