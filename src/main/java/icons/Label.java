/*
 * Schema step with a target that can be set after construction, so a jump to a step that comes
 * later can be linked once that step exists.
 */
package icons;

/**
 * A step that continues at another step (its target, a), which may come later in the flow.
 */
public class Label extends Schema {
	private Schema target;

	public Label(String name) {
		super(name);
	}

	public Label(String name, Schema target) {
		super(name);
		this.target = target;
	}

	/** The step to continue at, or null when not linked. */
	public Schema a() {
		return target;
	}

	public void setTarget(Schema target) {
		this.target = target;
	}
}
