/*
 * Passes FrameworkCellIcon the NETWORK and SPECIFICATION constants, with the first flag false and
 * the second true.
 */
package icons;

/** The small, disabled icon of the network specification cell of the enterprise framework. */
public class NetworkSpecificationSmallDisabledIcon extends FrameworkCellIcon {
	public NetworkSpecificationSmallDisabledIcon() {
		super(NETWORK, SPECIFICATION, false, true);
	}
}
