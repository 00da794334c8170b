/*
 * Pairs the index of the last consumed step with the tail to continue from.
 */
package icons;

class StepResult {
	public final int nextIndex;
	public final FlowTail tail;
	
	public StepResult(int n, FlowTail tail) {
		this.nextIndex = n;
		this.tail = tail;
	}
}
