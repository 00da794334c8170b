/*
 * Passes ORGANIZATION and INSTANTIATION to FrameworkCellIcon with false for large and true for
 * disabled.
 */
package icons;

/** The small, disabled icon of the organization instantiation cell of the enterprise framework. */
public class OrganizationInstantiationSmallDisabledIcon extends FrameworkCellIcon {
	public OrganizationInstantiationSmallDisabledIcon() {
		super(ORGANIZATION, INSTANTIATION, false, true);
	}
}
