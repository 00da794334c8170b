/*
 * Plain holder of the two ends of a step. Both start null and may be set in any order, with no
 * check that they differ.
 */
package icons;

/**
 * One recorded step of a path: the move from one component to the next where the flow could
 * have gone another way.
 */
public class PathStep {
	private ComponentState from;
	private ComponentState to;

	public ComponentState getFrom() {
		return from;
	}

	public void setFrom(ComponentState from) {
		this.from = from;
	}

	public ComponentState getTo() {
		return to;
	}

	public void setTo(ComponentState to) {
		this.to = to;
	}
}
