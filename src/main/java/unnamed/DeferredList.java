/*
 * Holds objects in a SlotList, but queues new ones in pending until a batch begins at nesting
 * zero, so the slot list does not change during an enumeration. size counts both queued and
 * slotted objects.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public class DeferredList {
	private SlotList slotList;
	private Vector pending;
	private int nesting = 0;

	public DeferredList() {
		slotList = new SlotList();
		pending = new Vector();
	}

	public void defer(Object obj) {
		pending.addElement(obj);
	}

	public void release(Object obj) {
		// Queued objects that never reached the slot list are removed from pending instead.
		if(!slotList.remove(obj))
			pending.removeElement(obj);
	}

	public int size() {
		return slotList.size() + pending.size();
	}

	public Enumeration elements() {
		DeferredList list = this;
		DeferredList owner = this;
		return (Enumeration)(new DeferredEnumeration(list, owner, slotList.elements()));
	}

	private void flushPending() {
		if(pending.size() == 0)
			return;

		Enumeration enumeration = pending.elements();
		while(enumeration.hasMoreElements()) {
			Object element = enumeration.nextElement();
			slotList.add(element);
		}

		pending.removeAllElements();
	}

	public void beginBatch() {
		if(nesting == 0)
			flushPending();
		nesting++;
	}

	public void endBatch() {
		nesting--;
	}
}
