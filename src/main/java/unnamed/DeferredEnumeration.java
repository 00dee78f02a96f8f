/*
 * Walks a DeferredList's slots inside a batch. The constructor opens the batch, and
 * hasMoreElements closes it once, on the first call that finds the inner enumeration exhausted.
 */
package unnamed;

import java.util.Enumeration;

public class DeferredEnumeration implements Enumeration {
	public DeferredList owner;
	public Enumeration inner;
	private final DeferredList list;
	public boolean batchOpen;

	public DeferredEnumeration(DeferredList list, DeferredList owner, Enumeration inner) {
		this.list = list;
		this.inner = inner;
		this.owner = owner;
		this.owner.beginBatch();
		batchOpen = true;
	}

	public boolean hasMoreElements() {
		if(inner.hasMoreElements())
			return true;

		if(batchOpen) {
			batchOpen = false;
			owner.endBatch();
		}

		return false;
	}

	public Object nextElement() {
		return inner.nextElement();
	}
}
