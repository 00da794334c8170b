/*
 * Holds the gateway's marker value, which starts at 0; setMarker flags the figure modified only
 * when the value actually changes.
 */
package icons;

/**
 * The BPMN gateway shape (type "BPGateway"), with the marker drawn inside its diamond.
 */
public class BpmnGatewayFigure extends ClassFigure {
	private int marker;

	public BpmnGatewayFigure() {
		super("BPGateway");
	}

	/** The marker shown in the diamond (e.g. an X for exclusive, + for parallel). */
	public int getMarker() {
		return marker;
	}

	public void setMarker(int marker) {
		if (this.marker != marker) {
			this.marker = marker;
			markModified();
		}
	}
}
