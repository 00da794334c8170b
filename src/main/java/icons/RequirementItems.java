/*
 * Builds an array of items once, at construction, from the tagged values directly under the
 * requirement's container. The default item is found by testing each item against RequirementTags.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a requirement in a project: one per tagged value of the requirement, in order.
 * Its default item is the one holding its ID (see {@link RequirementTags#isIdTaggedValue}).
 */
public class RequirementItems {

	private final RequirementElement requirement;
	private final RequirementItem[] items;

	public RequirementItems(Project project, RequirementElement requirement) {
		this.requirement = requirement;
		List<RequirementItem> list = new ArrayList<RequirementItem>();
		// getTaggedValues makes an empty container when the requirement has a repository but no
		// container, so building the items can add one.
		TaggedValueContainer container = requirement.getTaggedValues();
		ModelElement2[] children = container == null ? null : container.toChildrenArray();
		if (children != null) {
			for (ModelElement2 child : children) {
				// Children other than tagged values are skipped.
				if (child instanceof TaggedValue) {
					list.add(new RequirementItem((TaggedValue) child));
				}
			}
		}
		items = list.toArray(new RequirementItem[list.size()]);
	}

	/** The item of the requirement's ID tagged value, or null when it has none. */
	public RequirementItem getDefaultItem() {
		for (RequirementItem item : items) {
			// Every item wraps a TaggedValue, so the cast always succeeds; the first matching item
			// is returned.
			if (RequirementTags.isIdTaggedValue(requirement, (TaggedValue) item.getElement())) {
				return item;
			}
		}
		return null;
	}

	public RequirementItem[] getItems() {
		// Returns the internal array itself, so changes to it change this object's items.
		return items;
	}
}
