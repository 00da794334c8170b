/*
 * Passes FrameworkCellIcon the NETWORK and INSTANTIATION constants, with the first flag true and
 * the second false.
 */
package icons;

/** The large icon of the network instantiation cell of the enterprise framework. */
public class NetworkInstantiationLargeIcon extends FrameworkCellIcon {
	public NetworkInstantiationLargeIcon() {
		super(NETWORK, INSTANTIATION, true, false);
	}
}
