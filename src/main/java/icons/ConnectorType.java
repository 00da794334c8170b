package icons;

/**
 * The type of a connector: it names the connector kind and creates its view on a canvas.
 */
public abstract class ConnectorType extends ViewType {
	protected ConnectorType(String name) {
		super(name);
	}

	/** Creates a new, unconnected view of this connector type for the canvas. */
	public abstract Element2 createLinkView(Canvas canvas);
}
