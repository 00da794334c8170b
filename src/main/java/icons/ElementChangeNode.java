/*
 * Collects a changed element's attribute changes and list-property changes in two lists, kept in
 * the order they were added, duplicates included. The getters build new arrays on each call, so
 * callers can't alter the lists through them, though the entries themselves are shared.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * A change of one element in the change tree of a teamwork sync, as SyncMerger reconciles it:
 * the element's type and id (from its path), the changed attributes and the changed list
 * properties (such as "sprints" or "confirmations", whose entries are changes of their own).
 */
public class ElementChangeNode extends ContainerNode implements AttributeOwner {
	private final List<TimeRange> attributes = new ArrayList<TimeRange>();
	private final List<ModelList> properties = new ArrayList<ModelList>();

	/** The model type of the changed element, e.g. "UserStory". */
	public String getType() {
		return getElementType();
	}

	public void addAttribute(TimeRange attribute) {
		attributes.add(attribute);
	}

	public void addProperty(ModelList property) {
		properties.add(property);
	}

	public TimeRange[] getValueHolders() {
		return attributes.toArray(new TimeRange[attributes.size()]);
	}

	public ModelList[] getProperties() {
		return properties.toArray(new ModelList[properties.size()]);
	}
}
