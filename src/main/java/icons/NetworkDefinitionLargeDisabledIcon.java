/*
 * Only the constructor arguments differ among these cell icons: here the NETWORK and DEFINITION
 * constants, with both flags true.
 */
package icons;

/** The large, disabled icon of the network definition cell of the enterprise framework. */
public class NetworkDefinitionLargeDisabledIcon extends FrameworkCellIcon {
	public NetworkDefinitionLargeDisabledIcon() {
		super(NETWORK, DEFINITION, true, true);
	}
}
