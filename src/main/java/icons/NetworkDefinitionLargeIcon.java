/*
 * Passes FrameworkCellIcon the NETWORK and DEFINITION constants, with the first flag true and the
 * second false.
 */
package icons;

/** The large icon of the network definition cell of the enterprise framework. */
public class NetworkDefinitionLargeIcon extends FrameworkCellIcon {
	public NetworkDefinitionLargeIcon() {
		super(NETWORK, DEFINITION, true, false);
	}
}
