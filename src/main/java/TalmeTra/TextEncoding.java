/*
 * Decodes bytes as UTF-8, turning malformed sequences into replacement characters.
 */
package TalmeTra;

import java.nio.charset.StandardCharsets;

class TextEncoding
{
  static String decode(byte[] bytes)
  {
    return new String(bytes, StandardCharsets.UTF_8);
  }
}
