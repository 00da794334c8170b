/*
 * Passes FrameworkCellIcon the NETWORK and REPRESENTATION constants, with the first flag true and
 * the second false.
 */
package icons;

/** The large icon of the network representation cell of the enterprise framework. */
public class NetworkRepresentationLargeIcon extends FrameworkCellIcon {
	public NetworkRepresentationLargeIcon() {
		super(NETWORK, REPRESENTATION, true, false);
	}
}
