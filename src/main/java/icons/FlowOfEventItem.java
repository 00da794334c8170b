/*
 * Stores an item's sequence and text as named model properties, read and written through
 * ModelElement.
 */
package icons;

/**
 * One item of an old-style flow of events: its text and its place in the flow (sequence).
 * Model type "FlowOfEventItem"; held by a {@link FlowOfEventContainer}.
 */
public class FlowOfEventItem extends ModelElement {

	public static final String TYPE = "FlowOfEventItem";

	public FlowOfEventItem(ModelRepository repository) {
		super(TYPE, repository);
	}

	/** The item's place in the flow; items are shown in ascending order. */
	public int getSequence() {
		// The value comes from getModelPropertyAsInt, so an unset property gives whatever that
		// method returns for it.
		return getModelPropertyAsInt("sequence");
	}

	public boolean setSequence(int sequence) {
		// Returns whatever setModelPropertyAsInt reports for the change.
		return setModelPropertyAsInt("sequence", sequence);
	}

	public String getText() {
		return getModelPropertyAsString("text");
	}

	public boolean setText(String text) {
		return setModelPropertyAsString("text", text);
	}
}
