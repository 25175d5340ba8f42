/*
 * Walks the string one pair at a time from index i. It finds the next '=' and ';', trims the key,
 * then reads either a quoted or a plain value. Pairs go into a Hashtable, where a repeated key
 * replaces the earlier value.
 */
package TalmeTra;

import java.util.Hashtable;

/**
 * Splits "key=value;key2='va;lue'" into its pairs. A value may be quoted with " or ' and then hold ';'.
 */
public class ConnectionParser
{
  public static Hashtable parse(String connectionString) throws ServiceException
  {
    Hashtable pairs = new Hashtable();
    String s = StringUtil.ifEmpty(connectionString, "");
    int i = 0;
    while (i < s.length())
    {
      int semi = s.indexOf(';', i);
      int eq = s.indexOf('=', i);
      // A segment with no '=' before its ';', or with an empty key, is allowed only when blank, as
      // in ";;" or a trailing ';'; otherwise it throws.
      if (eq < 0 || (semi >= 0 && semi < eq) || s.substring(i, eq).trim().length() == 0)
      {
        String pair = s.substring(i, semi < 0 ? s.length() : semi).trim();
        if (pair.length() > 0)
          throw new ServiceException("Connection", "Invalid connection string pair '" + pair + "'.");
        i = semi < 0 ? s.length() : semi + 1;
        continue;
      }
      String key = s.substring(i, eq).trim();
      int start = eq + 1;
      while (start < s.length() && Character.isWhitespace(s.charAt(start)))
        start++;
      // At the end of the string no quote can follow, so 0 marks an empty plain value.
      char quote = start < s.length() ? s.charAt(start) : 0;
      String value;
      if (quote == '"' || quote == '\'')
      {
        // The quoted value runs to its closing quote, past any ';'.
        int close = s.indexOf(quote, start + 1);
        // An unclosed quote takes the rest of the string.
        close = close < 0 ? s.length() : close;
        value = s.substring(start + 1, close);
        // Text between the closing quote and the next ';' is dropped, so k='a;b'x;m=1 gives k as
        // "a;b" and m as "1".
        semi = s.indexOf(';', close);
      }
      else
        value = s.substring(start, semi < 0 ? s.length() : semi).trim();
      pairs.put(key, value);
      i = semi < 0 ? s.length() : semi + 1;
    }
    return pairs;
  }
}
