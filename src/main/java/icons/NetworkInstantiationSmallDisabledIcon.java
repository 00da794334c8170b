/*
 * Passes FrameworkCellIcon the NETWORK and INSTANTIATION constants, with the first flag false and
 * the second true.
 */
package icons;

/** The small, disabled icon of the network instantiation cell of the enterprise framework. */
public class NetworkInstantiationSmallDisabledIcon extends FrameworkCellIcon {
	public NetworkInstantiationSmallDisabledIcon() {
		super(NETWORK, INSTANTIATION, false, true);
	}
}
