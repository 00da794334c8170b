/*
 * Passes ORGANIZATION and DEFINITION to FrameworkCellIcon, small and not disabled.
 */
package icons;

/** The small icon of the organization definition cell of the enterprise framework. */
public class OrganizationDefinitionSmallIcon extends FrameworkCellIcon {
	public OrganizationDefinitionSmallIcon() {
		super(ORGANIZATION, DEFINITION, false, false);
	}
}
