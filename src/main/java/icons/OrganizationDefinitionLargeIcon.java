/*
 * Passes ORGANIZATION and DEFINITION to FrameworkCellIcon, large and not disabled.
 */
package icons;

/** The large icon of the organization definition cell of the enterprise framework. */
public class OrganizationDefinitionLargeIcon extends FrameworkCellIcon {
	public OrganizationDefinitionLargeIcon() {
		super(ORGANIZATION, DEFINITION, true, false);
	}
}
