/*
 * Passes ORGANIZATION and INSTANTIATION to FrameworkCellIcon, small and not disabled.
 */
package icons;

/** The small icon of the organization instantiation cell of the enterprise framework. */
public class OrganizationInstantiationSmallIcon extends FrameworkCellIcon {
	public OrganizationInstantiationSmallIcon() {
		super(ORGANIZATION, INSTANTIATION, false, false);
	}
}
