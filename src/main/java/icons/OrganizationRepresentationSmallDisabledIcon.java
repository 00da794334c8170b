/*
 * Passes ORGANIZATION and REPRESENTATION to FrameworkCellIcon with false for large and true for
 * disabled.
 */
package icons;

/** The small, disabled icon of the organization representation cell of the enterprise framework. */
public class OrganizationRepresentationSmallDisabledIcon extends FrameworkCellIcon {
	public OrganizationRepresentationSmallDisabledIcon() {
		super(ORGANIZATION, REPRESENTATION, false, true);
	}
}
