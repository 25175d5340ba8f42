/*
 * Holds the runtime state for rendering a template: named items, the current item, flag bits, the
 * tags being executed, a stack of meta items, collected error texts and the output stream. Tags go
 * on the tag stack when entered and come off when exited. renderItem writes each item as one
 * XML-style element, taking the element's own attributes from the innermost meta item and its
 * children from the item's selected attributes.
 */
package TalmeTra;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

public class TemplateContext
{
  static class Settings
  {
    boolean copyItems;
  }

  final Settings settings = new Settings();
  final Hashtable<String, TemplateItem> items = new Hashtable<>();
  TemplateItem currentItem = new TemplateItem();
  int flags;
  String location;
  final Stack<TemplateTag> tags = new Stack<>();
  final Stack<TemplateItem> metas = new Stack<>();
  final Vector<String> errors = new Vector<>();
  private OutputStream out;

  public TemplateContext(OutputStream out)
  {
    this.out = out;
  }

  TemplateItem getItem(String name)
  {
    return items.get(name);
  }

  TemplateItem getCurrentItem()
  {
    return currentItem;
  }

  boolean hasFlag(int flag)
  {
    // True when any bit of flag is set in flags: flags 5 with flag 4 gives true, and with flag 2
    // gives false.
    return (flags & flag) != 0;
  }

  void setLocation(String location)
  {
    this.location = location;
  }

  void enterTag(TemplateTag tag)
  {
    tags.push(tag);
  }

  void exitTag(TemplateTag tag)
  {
    // Removes the first occurrence of this tag from anywhere in the stack, not only the top; a tag
    // that is absent leaves the stack unchanged.
    tags.remove(tag);
  }

  void reportError(TemplateTag tag, ServiceException ex)
  {
    errors.add(tag.getKeyword() + ": " + ex.getMessage());
  }

  OutputStream getOutputStream()
  {
    return out;
  }

  void setOutputStream(OutputStream out)
  {
    this.out = out;
  }

  void pushMeta(TemplateItem meta)
  {
    metas.push(meta);
  }

  void popMeta()
  {
    // Must pair with an earlier pushMeta, because popping an empty stack throws
    // EmptyStackException.
    metas.pop();
  }

  void renderItem(TemplateItem item)
    throws TemplateException
  {
    StringBuilder sb = new StringBuilder("<item");
    // The attributes of the innermost meta item become escaped attributes of the item element, and
    // with no meta item the element is bare.
    if (!metas.isEmpty())
      for (String name : metas.peek().attrs.keySet())
        sb.append(' ').append(name).append("=\"").append(escape(metas.peek().get(name))).append('"');
    sb.append('>');
    boolean cdata = "true".equals(item.get("_cdata_description"));
    // selection is either * for all attributes or a comma list of names. Spaces around the commas
    // are ignored and names compare case-insensitively.
    String[] selected = item.selection.split("\\s*,\\s*");
    for (String name : item.attrs.keySet())
    {
      // Names starting with an underscore are control values, such as _cdata_description, and are
      // never written.
      if (name.startsWith("_") || !(item.selection.equals("*") || StringUtil.contains(selected, name, true)))
        continue;
      // An rss: prefix is dropped from the element name, so rss:title is written as a title
      // element.
      String tag = name.startsWith("rss:") ? name.substring(4) : name;
      String value = StringUtil.ifEmpty(item.get(name), "");
      sb.append('<').append(tag).append('>');
      // Only rss:description can be written as CDATA. Each ]]> inside it is split across two
      // sections so that the text cannot end the section early.
      if (cdata && name.equals("rss:description"))
        sb.append("<![CDATA[").append(value.replace("]]>", "]]]]><![CDATA[>")).append("]]>");
      else
        sb.append(escape(value));
      sb.append("</").append(tag).append('>');
    }
    try
    {
      // The whole element is built first and then written once as UTF-8. A write failure becomes a
      // TemplateException with the keyword render.
      out.write(sb.append("</item>").toString().getBytes(StandardCharsets.UTF_8));
    }
    catch (IOException e)
    {
      throw new TemplateException("render", "Unable to write the item: " + e.getMessage(), null);
    }
  }

  private static String escape(String s)
  {
    return StringUtil.ifEmpty(s, "").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }
}
