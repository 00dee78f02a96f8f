/*
 * Iterates over a slot vector's non-null entries, skipping the null holes that removal leaves;
 * hasMoreElements and nextElement both advance past holes before looking.
 */
package unnamed;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

public class SlotEnumeration implements Enumeration {
  private int index;
  private Vector slots;
  private final SlotList owner;

  public SlotEnumeration(SlotList owner, Vector slots) {
    this.owner = owner;
    this.slots = slots;
    index = 0;
  }

  public boolean hasMoreElements() {
    return advance();
  }

  public Object nextElement() {
    if(!advance()) {
      throw new NoSuchElementException();
    }
    Object result = slots.elementAt(index);
    // The index moves past the returned slot so the next call starts after it.
    index++;
    return result;
  }

  // skips empty slots; true if a filled slot remains
  private boolean advance() {
    while(index < slots.size()) {
      if(slots.elementAt(index) != null) {
	return true;
      }
      index++;
    }
    return false;
  }
}
