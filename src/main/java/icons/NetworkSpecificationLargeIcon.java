/*
 * Passes FrameworkCellIcon the NETWORK and SPECIFICATION constants, with the first flag true and
 * the second false.
 */
package icons;

/** The large icon of the network specification cell of the enterprise framework. */
public class NetworkSpecificationLargeIcon extends FrameworkCellIcon {
	public NetworkSpecificationLargeIcon() {
		super(NETWORK, SPECIFICATION, true, false);
	}
}
