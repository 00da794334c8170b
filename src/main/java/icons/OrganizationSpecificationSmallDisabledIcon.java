/*
 * Passes ORGANIZATION and SPECIFICATION to FrameworkCellIcon with false for large and true for
 * disabled.
 */
package icons;

/** The small, disabled icon of the organization specification cell of the enterprise framework. */
public class OrganizationSpecificationSmallDisabledIcon extends FrameworkCellIcon {
	public OrganizationSpecificationSmallDisabledIcon() {
		super(ORGANIZATION, SPECIFICATION, false, true);
	}
}
