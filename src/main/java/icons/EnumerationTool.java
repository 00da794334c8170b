package icons;

/**
 * Tool spec for enumerations
 */
public class EnumerationTool extends ClassifierToolSpec {

	/**
	 * The tool name is a fixed literal marked NORES, not a looked-up message.
	 */
	public EnumerationTool() {
		super("Enumeration"); // NORES
	}
}
