/*
 * Passes ORGANIZATION and SPECIFICATION to FrameworkCellIcon, small and not disabled.
 */
package icons;

/** The small icon of the organization specification cell of the enterprise framework. */
public class OrganizationSpecificationSmallIcon extends FrameworkCellIcon {
	public OrganizationSpecificationSmallIcon() {
		super(ORGANIZATION, SPECIFICATION, false, false);
	}
}
