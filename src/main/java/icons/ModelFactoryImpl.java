/*
 * Supplies model objects for the application: new nodes are backed by the application's database,
 * while setting details and finding elements are delegated to XmlModelElement's static helpers.
 */
package icons;

class ModelFactoryImpl implements ModelFactory2 {

	final Application3 app;

	ModelFactoryImpl(Application3 _app) {
		this.app = _app;
	}

	@Override
	public Node3 createNode(String id) {
		return new DatabaseNode(app.database, id);
	}

	@Override
	public void setDetails(Element4 node, XmlElement details, String name) {
		// Elements that are not XmlModelElement instances are left unchanged.
		if (node instanceof XmlModelElement) {
			XmlModelElement.setDetails((XmlModelElement) node, details, name);
		}
	}

	@Override
	public Element4 findElement(XmlElement parent, String id) {
		return XmlModelElement.findElement(parent, id);
	}
}
