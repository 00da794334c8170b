/*
 * Property entry whose label counts the owner's model element chart relationships in both
 * directions.
 */
package icons;

public class ChartRelationshipProperty extends ShapePropertyEntry {
	private static final String chartRelationshipName = "chartRelationship";

	public ChartRelationshipProperty() {
		super("chartRelationship");

		setLookupKey("chartRelationship");
	}

	@Override
	public String getLabel() {
		ModelElement2 element = getOwner().getModelElement();
		// Incoming and outgoing are summed, so 2 to and 3 from fills "{0} Models" with 5.
		int count = element.toChartRelationshipCount()
				+ element.fromChartRelationshipCount();
		return Messages.getInstance().format("{0} Models",
				new String[] { "" + count });
	}
}
