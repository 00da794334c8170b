/*
 * After the inherited property loading, records the element's Id and Name attributes as a pair in
 * the report's pending data.
 */
package icons;

public class IdNameLoader extends ElementHandler {
	@Override
	public void initElement(
		ModelElement2 newElement,
		XmlElement props,
		SaveContext context) {
	}

	@Override
	public void loadProperties(
		XmlElement props,
		LoadContext context,
		LoadReport report) {
		super.loadProperties(props, context, report);
		String id = props.getString("Id", (String) null);
		String name = props.getString("Name", (String) null);
		// The pair is recorded only when both attributes are present. An element missing either is
		// left out without any message.
		if (id != null && name != null) {
			report.pending.addIdName(id, name);
		}
	}

	@Override
	public void realizeElement(
		XmlElement props,
		ModelElement2 newElement,
		LoadContext context,
		LoadReport report) {
	}
}
