package com.sybase.helpManager;

/**
 * Growable array of items looked up by id; a successful lookup moves the item to the front.
 */
public class SSIndex {

  /**
   * the index (array of items)
   */
  private Object[] _items = null;

  private int _max;

  private int _nextFree;

  /**
   * initSize must be positive, otherwise doubling a zero capacity never makes room.
   */
  public SSIndex(int initSize) {
    _items = new Object[initSize];
    _max = initSize;
  }

  public void addItem(iUniqueID item) {
    if (_nextFree == _max) {
      doubleInSize();
    }

    _items[_nextFree++] = item;
  }

  public iUniqueID getItem(String key) throws ItemNotFoundException {

    iUniqueID k = null;
    try {
      // Linear search by equality of getID(); a null id or item stops the search and ends in
      // ItemNotFoundException.
      for (int i = 0; i < _nextFree; i++) {
        if (((iUniqueID) _items[i]).getID().equals(key)) {
          k = (iUniqueID) _items[i];
          // move the found item to the front of the list so that
          // repeated lookups find it sooner
          moveToTop(i);
          break;
        }
      }
    } catch (Exception e) {
    }

    if (k == null) {
      // generate an application specific error
      throw new ItemNotFoundException(key);
    }
    return k;
  }

  private void moveToTop(int newtop) {
    Object tmp = _items[newtop];
    // Shifts items 0..newtop-1 one slot right, keeping the rest of the order.
    for (int i = newtop; i >= 1; i--) {
      _items[i] = _items[i - 1];
    }
    _items[0] = tmp;
  }

  private void doubleInSize() {
    _max *= 2;
    Object[] newarr = new Object[_max];
    // Old slots are cleared so the discarded array keeps no references.
    for (int i = 0; i < _nextFree; i++) {
      newarr[i] = _items[i];
      _items[i] = null;
    }
    _items = newarr;
  }

  protected void allout() {
  }

}
