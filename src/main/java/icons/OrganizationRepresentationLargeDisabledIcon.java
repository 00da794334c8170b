/*
 * Passes ORGANIZATION and REPRESENTATION to FrameworkCellIcon with true for large and true for
 * disabled.
 */
package icons;

/** The large, disabled icon of the organization representation cell of the enterprise framework. */
public class OrganizationRepresentationLargeDisabledIcon extends FrameworkCellIcon {
	public OrganizationRepresentationLargeDisabledIcon() {
		super(ORGANIZATION, REPRESENTATION, true, true);
	}
}
