/*
 * Holds an optional jump target that is set in the constructor or through setTarget, read through
 * g, and null until set.
 */
package icons;

/**
 * An alternative flow that only jumps to another step (its target, g), e.g. "go to step 3".
 */
public class Goto extends Definition {
	private Schema target;

	public Goto(String name) {
		super(name);
	}

	public Goto(String name, Schema target) {
		super(name);
		this.target = target;
	}

	/** The step to jump to, or null when not linked. */
	public Schema g() {
		return target;
	}

	public void setTarget(Schema target) {
		this.target = target;
	}
}
