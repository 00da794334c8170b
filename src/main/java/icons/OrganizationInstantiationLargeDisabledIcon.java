/*
 * Passes ORGANIZATION and INSTANTIATION to FrameworkCellIcon with true for large and true for
 * disabled.
 */
package icons;

/** The large, disabled icon of the organization instantiation cell of the enterprise framework. */
public class OrganizationInstantiationLargeDisabledIcon extends FrameworkCellIcon {
	public OrganizationInstantiationLargeDisabledIcon() {
		super(ORGANIZATION, INSTANTIATION, true, true);
	}
}
