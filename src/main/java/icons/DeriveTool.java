package icons;

/**
 * Tool spec for Derive
 */
public class DeriveTool extends DependencyToolSpec {

	/**
	 * The tool name is a fixed literal marked NORES, not a looked-up message.
	 */
	public DeriveTool() {
		super("Derive"); // NORES
	}

}
