/*
 * Passes ORGANIZATION and REPRESENTATION to FrameworkCellIcon, small and not disabled.
 */
package icons;

/** The small icon of the organization representation cell of the enterprise framework. */
public class OrganizationRepresentationSmallIcon extends FrameworkCellIcon {
	public OrganizationRepresentationSmallIcon() {
		super(ORGANIZATION, REPRESENTATION, false, false);
	}
}
