/*
 * Data model diagram whose data model number is read from the generic "dataModel" property.
 */
package icons;

/**
 * A data model diagram: the number of its data model is kept in its "dataModel" property (0 when
 * unset), and setting it tells the diagram's listeners ("dataModel").
 */
public class DataModelView extends DiagramElement3 {

	public DataModelView(String diagramType) {
		super(diagramType);
	}

	public int getDataModel() {
		Object value = getProperty("dataModel");
		// Any value that is not a number, including null for an unset property, reads as 0; a Long
		// or Double is cut down by intValue.
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
}
