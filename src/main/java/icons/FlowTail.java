/*
 * Open end of a path: node is where the next edge starts, tail records the last linked target, and
 * pending links follow every link.
 */
package icons;

class FlowTail {
	public final FlowNode node;
	public FlowNode tail;
	private PendingLinks waitForNext;
	
	public FlowTail(FlowNode node) {
		this.node = node;
	}
	
	public void linkTo(FlowNode target, ConversionContext2 c) {
		this.tail = target;
		if (this.waitForNext != null) {
			this.waitForNext.resolve(target, c);
		}
	}
	
	public void setPending(PendingLinks waitForNext) {
		this.waitForNext = waitForNext;
	}
}
