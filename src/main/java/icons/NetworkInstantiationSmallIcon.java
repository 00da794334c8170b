/*
 * Passes FrameworkCellIcon the NETWORK and INSTANTIATION constants, with both flags false.
 */
package icons;

/** The small icon of the network instantiation cell of the enterprise framework. */
public class NetworkInstantiationSmallIcon extends FrameworkCellIcon {
	public NetworkInstantiationSmallIcon() {
		super(NETWORK, INSTANTIATION, false, false);
	}
}
