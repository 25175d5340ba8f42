/*
 * Replaces each [item.attr] reference in the text with that attribute of the named item taken from
 * the template context.
 */
package TalmeTra;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class AttributeExpression
{
  // [item.attr]; the attribute name may hold further dots or colons
  private static final Pattern REF = Pattern.compile("\\[([^\\].]+)\\.([^\\]]+)\\]");
  private final String text;

  AttributeExpression(String text, TemplateNode node)
  {
    this.text = text;
  }

  String evaluate(TemplateContext context)
  {
    // A missing item or attribute gives the empty string, and quoteReplacement keeps any $ or \ in
    // a value from being read as a group reference.
    return REF.matcher(text).replaceAll(m ->
    {
      TemplateItem item = context.getItem(m.group(1));
      return Matcher.quoteReplacement(StringUtil.ifEmpty(item == null ? null : item.get(m.group(2)), ""));
    });
  }
}
