/*
 * Passes ORGANIZATION and DEFINITION to FrameworkCellIcon with true for large and true for
 * disabled.
 */
package icons;

/** The large, disabled icon of the organization definition cell of the enterprise framework. */
public class OrganizationDefinitionLargeDisabledIcon extends FrameworkCellIcon {
	public OrganizationDefinitionLargeDisabledIcon() {
		super(ORGANIZATION, DEFINITION, true, true);
	}
}
