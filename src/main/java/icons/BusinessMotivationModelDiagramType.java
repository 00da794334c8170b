/*
 * Supplies only the label "BMM" and the BUSINESS group to DiagramTypeIcon.
 */
package icons;

/**
 * Icon of a business motivation model diagram on the diagrams page (see DiagramTypeIcon).
 */
public class BusinessMotivationModelDiagramType extends DiagramTypeIcon {
	public BusinessMotivationModelDiagramType() {
		super("BMM", BUSINESS);
	}
}
