/*
 * Pairs a page storage with an offset into it, and toNode makes an IndexNode at that same place.
 */
package TalmeTra;

final class StringTablePointer
{
  final PageStorage storage;
  final int offset;

  StringTablePointer(PageStorage storage, int offset)
  {
    this.storage = storage;
    this.offset = offset;
  }

  static IndexNode toNode(StringTablePointer pointer)
  {
    return new IndexNode(pointer.storage, pointer.offset);
  }
}
