/*
 * Plain bean of connector-label state built on GroupShapeModel; its setters store values without
 * checks.
 */
package icons;

/**
 * Stored state of a connector label: whether it shows, its text and label, and the ids of the
 * primary and secondary elements it belongs to.
 */
public class LabelState extends GroupShapeModel {
	/**
	 * Starts true, so a label is shown unless it is set invisible.
	 */
	private boolean visible = true;
	private String text;
	private String label;
	/**
	 * The elements are held as id strings, not as the elements themselves.
	 */
	private String primaryId;
	private String secondaryId;

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getPrimaryId() {
		return primaryId;
	}

	public void setPrimaryId(String primaryId) {
		this.primaryId = primaryId;
	}

	public String getSecondaryId() {
		return secondaryId;
	}

	public void setSecondaryId(String secondaryId) {
		this.secondaryId = secondaryId;
	}
}
