/*
 * Keeps its index in the field without storage; with storage it writes a word at offset+8 instead.
 */
package TalmeTra;

final class IndexNode extends PageNode
{
  int index;

  IndexNode(PageStorage storage, int offset)
  {
    super(storage, offset);
  }

  void setIndex(int index)
  {
    if (storage == null)
    {
      this.index = index;
    }
    else
    {
      storage.writeLong(offset + 8, index);
    }
  }
}
