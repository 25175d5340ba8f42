/*
 * Static helpers for comparisons with optional case folding, defaults for empty text, lenient
 * integer parsing, indexed placeholder substitution and URL encoding of values.
 */
package TalmeTra;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Null-safe string helpers.
 */
public class StringUtil
{
  public static boolean isNullOrEmpty(String s)
  {
    return s == null || s.length() == 0;
  }

  public static boolean contains(String[] list, String s, boolean ignoreCase)
  {
    // This is a linear scan that stops at the first match. With ignoreCase, a null entry matches a
    // null s.
    for (String item : list)
    {
      if (ignoreCase ? equalsIgnoreCase(item, s) : item.equals(s))
        return true;
    }
    return false;
  }

  public static boolean contains(String s, String part, boolean ignoreCase)
  {
    if (s == null || part == null)
      return false;
    // The case-insensitive search lowercases both sides with the default locale before searching.
    return ignoreCase ? s.toLowerCase().contains(part.toLowerCase()) : s.contains(part);
  }

  public static boolean startsWith(String s, String prefix, boolean ignoreCase)
  {
    // The length test runs first, so a prefix longer than s gives false; a null on either side
    // also gives false.
    return s != null && prefix != null && s.length() >= prefix.length() && s.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
  }

  public static boolean endsWith(String s, String suffix, boolean ignoreCase)
  {
    // Compares the last suffix.length() characters: with "report.CSV" and ".csv", ignoring case,
    // the comparison starts at index 6 and matches.
    return s != null && suffix != null && s.length() >= suffix.length()
      && s.regionMatches(ignoreCase, s.length() - suffix.length(), suffix, 0, suffix.length());
  }

  public static boolean equalsIgnoreCase(String a, String b)
  {
    return a == null ? b == null : a.equalsIgnoreCase(b);
  }

  public static String ifEmpty(String s, String fallback)
  {
    return isNullOrEmpty(s) ? fallback : s;
  }

  public static int parseInt(String s, int def)
  {
    try
    {
      // Surrounding spaces are trimmed, so " 42 " gives 42. Null, empty, unparsable text such as
      // "4x", and values past the int range all return def.
      return isNullOrEmpty(s) ? def : Integer.parseInt(s.trim());
    }
    catch (NumberFormatException ex)
    {
      return def;
    }
  }

  public static String toString(int value)
  {
    return String.valueOf(value);
  }

  /**
   * Replaces each {n} in the pattern with args[n].
   */
  public static String format(String pattern, Object[] args)
  {
    String result = pattern;
    // Replaces {0}, {1}, … in index order, and a null argument prints as "null". A placeholder
    // with no matching argument stays as written, so ("{0}-{2}", ["a"]) gives a-{2}.
    for (int i = 0; i < args.length; i++)
      result = result.replace("{" + i + "}", String.valueOf(args[i]));
    return result;
  }

  public static String formatWith(String pattern, Object... args)
  {
    return format(pattern, args);
  }

  public static String encodeValue(String s)
  {
    // Null and empty both encode to the empty string. The encoding is form style, so a space
    // becomes + and : becomes %3A.
    return URLEncoder.encode(ifEmpty(s, ""), StandardCharsets.UTF_8);
  }
}
