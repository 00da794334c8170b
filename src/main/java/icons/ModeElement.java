/*
 * Stores the execution mode as an integer model property named mode, read and written through the
 * inherited property helpers.
 */
package icons;

/**
 * An element that runs in an execution mode (an expansion region: parallel, iterative or
 * stream, see {@link ExecutionModes}). Model type "Mode".
 */
public class ModeElement extends ModelElement {
	public ModeElement(ModelRepository repository) {
		super("Mode", repository);
	}

	/** The mode number (0 parallel). */
	public int getMode() {
		return getModelPropertyAsInt("mode");
	}

	public boolean setMode(int mode) {
		return setModelPropertyAsInt("mode", mode);
	}
}
