/*
 * Stores the id of the owning sequence object on a SequenceConcurrent shape, and marks the figure
 * modified only when that id changes.
 */
package icons;

/**
 * The concurrent region shape of a sequence diagram (type "SequenceConcurrent"), with the id of
 * the sequence object it belongs to.
 */
public class SequenceConcurrentShape extends SequenceElementShape {
	private String sequenceObjectId;

	public SequenceConcurrentShape() {
		super("SequenceConcurrent");
	}

	public String getSequenceObjectId() {
		return sequenceObjectId;
	}

	public void setSequenceObjectId(String sequenceObjectId) {
		// Null-aware comparison: null to null is no change, while null to a value, a value to
		// null, or one value to a different value marks the shape modified.
		if (sequenceObjectId == null ? this.sequenceObjectId != null : !sequenceObjectId.equals(this.sequenceObjectId)) {
			this.sequenceObjectId = sequenceObjectId;
			markModified();
		}
	}
}
