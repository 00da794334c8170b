/*
 * Passes FrameworkCellIcon the NETWORK and SPECIFICATION constants, with both flags true.
 */
package icons;

/** The large, disabled icon of the network specification cell of the enterprise framework. */
public class NetworkSpecificationLargeDisabledIcon extends FrameworkCellIcon {
	public NetworkSpecificationLargeDisabledIcon() {
		super(NETWORK, SPECIFICATION, true, true);
	}
}
