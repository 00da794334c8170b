/*
 * Collects nodes whose outgoing edge is decided later and links them to a target through the
 * owner's connect.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

class PendingLinks {
	private Collection waiting;
	final ActivityConverter owner;
	
	PendingLinks(ActivityConverter owner) {
		this.owner = owner;
		this.waiting = new ArrayList();
	}
	
	public void addWaiting(FlowNode node) {
		this.waiting.add(node);
	}
	
	/**
	 * The list is kept, so each later target also gets edges; connect skips edges that already
	 * exist.
	 */
	public void resolve(FlowNode target, ConversionContext2 ctx) {
		Iterator iter = this.waiting.iterator();
		while (iter.hasNext()) {
			FlowNode o = (FlowNode)iter.next();
			owner.connect(new FlowTail(o), target, ctx);
		}
	}
}
