/*
 * Passes ORGANIZATION and REPRESENTATION to FrameworkCellIcon, large and not disabled.
 */
package icons;

/** The large icon of the organization representation cell of the enterprise framework. */
public class OrganizationRepresentationLargeIcon extends FrameworkCellIcon {
	public OrganizationRepresentationLargeIcon() {
		super(ORGANIZATION, REPRESENTATION, true, false);
	}
}
