/*
 * Passes FrameworkCellIcon the NETWORK and INSTANTIATION constants, with both flags true.
 */
package icons;

/** The large, disabled icon of the network instantiation cell of the enterprise framework. */
public class NetworkInstantiationLargeDisabledIcon extends FrameworkCellIcon {
	public NetworkInstantiationLargeDisabledIcon() {
		super(NETWORK, INSTANTIATION, true, true);
	}
}
