/*
 * Passes FrameworkCellIcon the NETWORK and REPRESENTATION constants, with both flags true.
 */
package icons;

/** The large, disabled icon of the network representation cell of the enterprise framework. */
public class NetworkRepresentationLargeDisabledIcon extends FrameworkCellIcon {
	public NetworkRepresentationLargeDisabledIcon() {
		super(NETWORK, REPRESENTATION, true, true);
	}
}
