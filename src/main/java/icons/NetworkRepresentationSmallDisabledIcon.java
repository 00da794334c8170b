/*
 * Passes FrameworkCellIcon the NETWORK and REPRESENTATION constants, with the first flag false and
 * the second true.
 */
package icons;

/** The small, disabled icon of the network representation cell of the enterprise framework. */
public class NetworkRepresentationSmallDisabledIcon extends FrameworkCellIcon {
	public NetworkRepresentationSmallDisabledIcon() {
		super(NETWORK, REPRESENTATION, false, true);
	}
}
