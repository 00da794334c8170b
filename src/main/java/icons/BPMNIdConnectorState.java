/*
 * A connector state that adds one integer show-id option, which subclasses inherit under their own
 * connector types.
 */
package icons;

/**
 * The BPMN id connector connector (type "BPMNIdConnector"), with its display options.
 */
public class BPMNIdConnectorState extends AssociationConnection {
	private int showIdOption;

	public BPMNIdConnectorState() {
		super("BPMNIdConnector");
	}

	/** A BPMN id connector of a more specific type. */
	protected BPMNIdConnectorState(String shapeType) {
		super(shapeType);
	}

	public int getShowIdOption() {
		return showIdOption;
	}

	public void setShowIdOption(int showIdOption) {
		// Setting the same value again does not mark the state modified; only a real change does.
		if (this.showIdOption != showIdOption) {
			this.showIdOption = showIdOption;
			markModified();
		}
	}
}
