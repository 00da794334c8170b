/*
 * Passes FrameworkCellIcon the NETWORK and DEFINITION constants, with both flags false.
 */
package icons;

/** The small icon of the network definition cell of the enterprise framework. */
public class NetworkDefinitionSmallIcon extends FrameworkCellIcon {
	public NetworkDefinitionSmallIcon() {
		super(NETWORK, DEFINITION, false, false);
	}
}
