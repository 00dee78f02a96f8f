/*
 * Keeps objects in a vector where removal leaves a null hole counted by freeSlots; add fills holes
 * before appending, and size excludes them.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public class SlotList {
  private int freeSlots = 0;
  private Vector slots = new Vector();

  public void add(Object o) {
    if(freeSlots == 0) {
      slots.addElement(o);
      return;
    }
    for(int i = 0; i < slots.size(); ++i) {
      if(slots.elementAt(i) == null) {
	slots.setElementAt(o, i);
	freeSlots--;
	return;
      }
    }
  }

  public boolean remove(Object o) {
    // indexOf finds only the first equal entry, so a duplicate loses one copy per call.
    int i = slots.indexOf(o);
    if(i == -1) {
      return false;
    }
    slots.setElementAt(null, i);
    freeSlots++;
    return true;
  }

  public int size() {
    return slots.size() - freeSlots;
  }

  public Enumeration elements() {
    return new SlotEnumeration(this, slots);
  }
}
