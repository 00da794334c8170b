/*
 * Passes ORGANIZATION and INSTANTIATION to FrameworkCellIcon, large and not disabled.
 */
package icons;

/** The large icon of the organization instantiation cell of the enterprise framework. */
public class OrganizationInstantiationLargeIcon extends FrameworkCellIcon {
	public OrganizationInstantiationLargeIcon() {
		super(ORGANIZATION, INSTANTIATION, true, false);
	}
}
