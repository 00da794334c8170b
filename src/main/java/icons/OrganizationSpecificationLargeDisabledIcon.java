/*
 * Passes ORGANIZATION and SPECIFICATION to FrameworkCellIcon with true for large and true for
 * disabled.
 */
package icons;

/** The large, disabled icon of the organization specification cell of the enterprise framework. */
public class OrganizationSpecificationLargeDisabledIcon extends FrameworkCellIcon {
	public OrganizationSpecificationLargeDisabledIcon() {
		super(ORGANIZATION, SPECIFICATION, true, true);
	}
}
