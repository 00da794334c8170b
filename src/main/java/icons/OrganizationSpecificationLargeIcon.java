/*
 * Passes ORGANIZATION and SPECIFICATION to FrameworkCellIcon, large and not disabled.
 */
package icons;

/** The large icon of the organization specification cell of the enterprise framework. */
public class OrganizationSpecificationLargeIcon extends FrameworkCellIcon {
	public OrganizationSpecificationLargeIcon() {
		super(ORGANIZATION, SPECIFICATION, true, false);
	}
}
