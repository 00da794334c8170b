/*
 * After the inherited property loading, passes the element's useCaseDiagramId to the report's
 * pending data.
 */
package icons;

public class UseCaseDiagramIdHandler extends ElementHandler {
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
		String diagramId =
			props.getString(
				XmlKeys.toKey("useCaseDiagramId"),
				(String) null);
		// This runs even when the key is missing, in which case null is passed on.
		report.pending.setUseCaseDiagramId(diagramId);
	}

	@Override
	public void realizeElement(
		XmlElement props,
		ModelElement2 newElement,
		LoadContext context,
		LoadReport report) {
	}
}
