/*
 * Passes ORGANIZATION and DEFINITION to FrameworkCellIcon with false for large and true for
 * disabled.
 */
package icons;

/** The small, disabled icon of the organization definition cell of the enterprise framework. */
public class OrganizationDefinitionSmallDisabledIcon extends FrameworkCellIcon {
	public OrganizationDefinitionSmallDisabledIcon() {
		super(ORGANIZATION, DEFINITION, false, true);
	}
}
