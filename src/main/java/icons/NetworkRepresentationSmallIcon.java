/*
 * Passes FrameworkCellIcon the NETWORK and REPRESENTATION constants, with both flags false.
 */
package icons;

/** The small icon of the network representation cell of the enterprise framework. */
public class NetworkRepresentationSmallIcon extends FrameworkCellIcon {
	public NetworkRepresentationSmallIcon() {
		super(NETWORK, REPRESENTATION, false, false);
	}
}
