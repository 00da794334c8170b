/*
 * Passes FrameworkCellIcon the NETWORK and SPECIFICATION constants, with both flags false.
 */
package icons;

/** The small icon of the network specification cell of the enterprise framework. */
public class NetworkSpecificationSmallIcon extends FrameworkCellIcon {
	public NetworkSpecificationSmallIcon() {
		super(NETWORK, SPECIFICATION, false, false);
	}
}
