/*
 * Change node that records text property values by name and writes them onto the element it
 * resolves from the change context. Before each write it saves that element's current value, so
 * undo restores exactly the properties it touched. Undo then marks the element modified and
 * forgets it before the inherited undo runs.
 */
package icons;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A teamwork change that updates properties of an element (such as a user story): applying it
 * writes the new values, undoing it writes back the values the element had before.
 */
public class UpdateStoryItem extends ContainerNode {
	/**
	 * Insertion-ordered, so properties are written and restored in the order setValue first added
	 * them; setting a name again keeps its first position but replaces the value.
	 */
	private final Map<String, String> values = new LinkedHashMap<String, String>();
	private final Map<String, String> formerValues = new LinkedHashMap<String, String>();
	private ModelElement updated;

	/** The name of the updated element, as shown in the list of changes. */
	public String getItemName() {
		return getModelName();
	}

	/** Sets the new text value of a property. */
	public void setValue(String propertyName, String value) {
		values.put(propertyName, value);
	}

	public Map<String, String> getValues() {
		return values;
	}

	@Override
	protected void writeProperties(ChangeContext ctx) throws Exception {
		super.writeProperties(ctx);
		ModelElement target = resolveElement(ctx);
		// When no element is resolved, nothing is written or logged, and the current step ends
		// here.
		if (target == null) {
			return;
		}
		// Cleared first so that a repeated apply records only the values seen just before this
		// write.
		formerValues.clear();
		for (Map.Entry<String, String> entry : values.entrySet()) {
			formerValues.put(entry.getKey(), target.getModelPropertyAsString(entry.getKey()));
			target.setModelPropertyAsString(entry.getKey(), entry.getValue());
		}
		updated = target;
		log("Updated " + getItemName());
	}

	@Override
	protected void undo(ChangeContext ctx) throws Exception {
		// Null when no apply reached an element or undo already ran; a second undo then only runs
		// the inherited undo.
		if (updated != null) {
			for (Map.Entry<String, String> entry : formerValues.entrySet()) {
				updated.setModelPropertyAsString(entry.getKey(), entry.getValue());
			}
			updated.modified();
			updated = null;
		}
		super.undo(ctx);
	}
}
