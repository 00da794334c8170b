/*
 * Records on a connector element which shape each glued end is attached to. The property it writes
 * depends on which end of the connector the glue belongs to.
 */
package icons;

/**
 * Joins the two shapes of a glue: the connector records the shape its start is glued to under
 * "from" and the shape its end is glued to under "to" (see Connection#isBegin). A glue with a
 * missing shape, or of a cell other than the start or the end, links nothing.
 */
public class ConnectionLinker {

	public static final String FROM_PROPERTY = "from";
	public static final String TO_PROPERTY = "to";

	public void link(Connection connection) {
		ModelElement connector = connection.getFromShape();
		ModelElement glued = connection.getToShape();
		// Without both elements there is nothing to record, so the call returns without touching
		// either.
		if (connector == null || glued == null) {
			return;
		}
		if (connection.isBegin()) {
			connector.setModelPropertyAsMetaModelElement(FROM_PROPERTY, glued);
		}
		else if (connection.isEnd()) {
			connector.setModelPropertyAsMetaModelElement(TO_PROPERTY, glued);
		}
	}
}
