/*
 * Passes FrameworkCellIcon the NETWORK and DEFINITION constants, with the first flag false and the
 * second true.
 */
package icons;

/** The small, disabled icon of the network definition cell of the enterprise framework. */
public class NetworkDefinitionSmallDisabledIcon extends FrameworkCellIcon {
	public NetworkDefinitionSmallDisabledIcon() {
		super(NETWORK, DEFINITION, false, true);
	}
}
