package TalmeTra;

import java.util.Hashtable;

/**
 * Process-wide table of custom template tags; getCustomTags returns the live shared table.
 */
class TagRegistry
{
  private static final Hashtable<String, TemplateTag> customTags = new Hashtable<>();

  static Hashtable<String, TemplateTag> getCustomTags()
  {
    return customTags;
  }
}
