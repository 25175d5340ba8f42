/*
 * A fixed-size byte buffer read and written in words: writeLong keeps only the low 32 bits and
 * readLong returns them unsigned, so writing -1 reads back 4294967295.
 */
package TalmeTra;

import java.nio.ByteBuffer;

// 32-bit words, big-endian.
final class PageStorage
{
  private final ByteBuffer data;

  PageStorage(int size)
  {
    data = ByteBuffer.wrap(new byte[size]);
  }

  long readLong(int offset)
  {
    return Integer.toUnsignedLong(data.getInt(offset));
  }

  void writeLong(int offset, long value)
  {
    data.putInt(offset, (int) value);
  }
}
