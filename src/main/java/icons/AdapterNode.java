/*
 * Tree group that counts as a meeting point once its incoming count exceeds one: one incoming edge
 * does not, two do.
 */
package icons;

/**
 * A node of a flow graph where paths meet again: several edges lead into it. A path that reaches
 * such a node a second time may close a loop ({@link PathBuilder#closesLoop}).
 */
public class AdapterNode extends TreeGroup {

	public AdapterNode(String label) {
		super(label);
	}

	/** Whether more than one edge leads into the node, i.e. paths meet here. */
	public boolean isMeeting() {
		return getIncomingCount() > 1;
	}
}
