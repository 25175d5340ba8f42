/*
 * Linked-list node kept either in its own fields (no storage) or inside a PageStorage at an
 * offset. In storage, the value sits at offset and the next node's offset at offset+4, and a
 * stored next offset of 0 means there is no next node. A head node's value counts its entries:
 * push raises it and pop lowers it.
 */
package TalmeTra;

class PageNode {

  PageStorage storage = null ;
  int offset;
  private long localValue;
  private PageNode localNext;


  public PageNode() {
  }

  public PageNode(PageStorage storage, int offset) {
    this.storage = storage ;
    this.offset = offset ;
  }

  public long getValue() {
    if (storage == null){
      return localValue;
    }
    return storage.readLong(offset + 0) ;
  }


  public void setValue(long value) {
    if (storage == null){
      this.localValue = value;
    } else {
      storage.writeLong(offset + 0, value) ;
    }
  }

  public PageNode getNext() {
    if (storage == null){
      return localNext;
    }

    final int nextOffset = (int) storage.readLong(offset + 4) ;
    if (nextOffset == 0){
      return null;
    }
    // Each call returns a new node object for the same offset.
    return new PageNode(storage, nextOffset);
  }

  public void setNext(PageNode pageNode) {
    if (storage == null){
      this.localNext = pageNode;
    } else {
      storage.writeLong(offset + 4, pageNode == null ? 0L : pageNode.offset) ;
    }
  }

  public boolean hasNext() {
    return getNext() != null;
  }

  public void insertAfter(PageNode pageNode) {
    pageNode.setNext(getNext());
    setNext(pageNode) ;
  }

  public void removeNext() {
    // Needs an existing next node; on a node without one, getNext() returns null and the call
    // cannot proceed.
    setNext(getNext().getNext());
  }


  public StringTablePointer pop() {
    final PageNode pageNode = getNext() ;
    removeNext() ;
    setValue(getValue() - 1) ;
    return toPointer(pageNode) ;
  }

  public static StringTablePointer toPointer(PageNode pageNode) {
    return new StringTablePointer(pageNode.storage, pageNode.offset) ;
  }


  public void push(StringTablePointer stringTablePointer, int indexNum) {
    final IndexNode pageNode = StringTablePointer.toNode(stringTablePointer) ;
    insertAfter(pageNode);
    pageNode.setValue(0xFFFFFFFFL) ;
    pageNode.setIndex(indexNum) ;
    setValue(getValue() + 1) ;
  }
}
