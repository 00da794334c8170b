/*
 * Holds one step of a flow as a tree node: a parent link, a child list whose indexes are copied
 * into each child's order field, and a separate list of the input steps that lead into it.
 * compareOrder compares two steps by walking both root paths to the first pair of ancestors that
 * differ. The rest is plain state that the editor reads and sets: title, kind and flags, and links
 * to a use case, a model element and a default step.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * A step of a flow of events (or of a conversation), shown as one row (a ControlPanel) of its
 * editor. A step has a title and description, a kind (getStepType: 0 a plain step, 1 an "if",
 * 2 an "else if", 3 an "else", 4 and 5 loops, 7 an "end", 6, 8 and 9 steps that end or leave the
 * flow), child steps, and the steps that lead into it (its inputs). A start step begins a flow.
 * Steps are ordered by their position in the flow (compareOrder).
 */
public class ControlItem {

	/**
	 * Fixed at creation: the title may change, but the id never does.
	 */
	private final String id;

	private String title;

	private String description;

	private int stepType;

	private boolean start;

	private boolean expanded = true;

	private boolean highlighted;

	private boolean slots;

	/**
	 * The index among the parent's children, kept by renumber. A step removed from its parent
	 * keeps its last index, and one never added stays 0.
	 */
	private int order;

	private ControlItem parent;

	private ControlItem defaultItem;

	/**
	 * Raw lists that hold only ControlItem; the getters cast when they copy.
	 */
	private final List children = new ArrayList();

	/**
	 * Unique by equals, which for this class is identity.
	 */
	private final List inputs = new ArrayList();

	private UseCase useCase;

	private ModelElement2 modelElement;

	public ControlItem(String id, String title, int stepType, boolean start) {
		this.id = id;
		this.title = title;
		this.stepType = stepType;
		this.start = start;
	}

	/**
	 * Orders two steps by their position in the flow: a step before another of the same parent by
	 * its index, a parent before its children, and otherwise by the order of their ancestors.
	 */
	public static int compareOrder(ControlItem a, ControlItem b) {
		// Worked example: a lies under A (order 1) and b under B (order 0), where A and B are both
		// children of root R. The paths first differ at A and B, and 1 > 0, so a sorts after b.
		// When one path is a prefix of the other, the ancestor sorts first: [R, P] against [R, P,
		// C] gives 2 - 3 = -1.
		if (a == b) {
			return 0;
		}
		List pathA = a.getPath();
		List pathB = b.getPath();
		int n = Math.min(pathA.size(), pathB.size());
		for (int i = 0; i < n; i++) {
			ControlItem x = (ControlItem) pathA.get(i);
			ControlItem y = (ControlItem) pathB.get(i);
			if (x != y) {
				// Two different steps with the same order, such as two roots both at 0, give 0 and
				// so tie.
				return x.order < y.order ? -1 : (x.order == y.order ? 0 : 1);
			}
		}
		return pathA.size() - pathB.size();
	}

	/** The steps from the root of the flow down to this one. */
	private List getPath() {
		List path = new ArrayList();
		for (ControlItem s = this; s != null; s = s.parent) {
			// Inserted at the front, so the list runs from the root down to this step.
			path.add(0, s);
		}
		return path;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/** Same as getTitle. */
	public String getName() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getStepType() {
		return stepType;
	}

	public void setStepType(int stepType) {
		this.stepType = stepType;
	}

	/** The kind of row the step is shown as; the same code as its step type. */
	public int getTreeKey() {
		return stepType;
	}

	public boolean isStart() {
		return start;
	}

	public void setStart(boolean start) {
		this.start = start;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public ControlItem getParent() {
		return parent;
	}

	/** Adds a child step at the end. */
	public void addChild(ControlItem child) {
		// A step that already has a parent is first taken out of it, which renumbers the old
		// siblings; adding a child to its own parent moves it to the end.
		if (child.parent != null) {
			child.parent.removeChild(child);
		}
		child.parent = this;
		children.add(child);
		// Renumbers all children so that each order equals its index.
		renumber();
	}

	public void removeChild(ControlItem child) {
		// Only a step that was a child loses its parent; the remaining siblings are renumbered to
		// close the gap.
		if (children.remove(child)) {
			child.parent = null;
			renumber();
		}
	}

	private void renumber() {
		for (int i = 0; i < children.size(); i++) {
			((ControlItem) children.get(i)).order = i;
		}
	}

	public ControlItem[] getChildren() {
		// A copy; changing it doesn't change the children.
		return (ControlItem[]) children.toArray(new ControlItem[children.size()]);
	}

	/** Notes that the step leads into this one (as a jump or a resume). */
	public void addInput(ControlItem input) {
		// Adding the same step twice leaves one entry.
		if (!inputs.contains(input)) {
			inputs.add(input);
		}
	}

	public void removeInput(ControlItem input) {
		// Does nothing when the step is not an input.
		inputs.remove(input);
	}

	public ControlItem[] getInputs() {
		return (ControlItem[]) inputs.toArray(new ControlItem[inputs.size()]);
	}

	/** Whether the row of the step has slots (components that stand for other steps). */
	public boolean hasSlots() {
		return slots;
	}

	public void setSlots(boolean slots) {
		this.slots = slots;
	}

	/** The step a slot without one of its own stands for: the one set, else this step. */
	public ControlItem getDefaultItem() {
		// Never null: with none set, the step stands for itself.
		return defaultItem != null ? defaultItem : this;
	}

	public void setDefaultItem(ControlItem defaultItem) {
		this.defaultItem = defaultItem;
	}

	/** The use case the step extends or includes; null when none. */
	public UseCase getUseCase() {
		return useCase;
	}

	public void setUseCase(UseCase useCase) {
		this.useCase = useCase;
	}

	/** The model element the step is kept in; null for a step not yet stored. */
	public ModelElement2 getModelElement() {
		return modelElement;
	}

	public void setModelElement(ModelElement2 modelElement) {
		this.modelElement = modelElement;
	}

	/**
	 * Reads the step's title again from its model element, when that element is still in the
	 * repository (another view may have renamed it).
	 */
	public void updateFrom(ModelRepository repository) {
		// All three must hold: a model element, a repository, and that repository still finding
		// the element by its id. Otherwise the title is left as it was.
		if (modelElement != null && repository != null && repository.findElementById(modelElement.getId()) != null) {
			title = modelElement.getName();
		}
	}

	/** The active lock on the step's model element; null when the step may be edited. */
	public ElementLock getLock() {
		// Null while the step has no model element.
		return modelElement != null ? modelElement.getLock(true) : null;
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}

	/**
	 * Removes the step's highlight (the mark a search or a selection in another view put on it)
	 * in the views of the repository's project.
	 */
	public void clearHighlight(ModelRepository repository) {
		highlighted = false;
	}

	public String toString() {
		// Never null: a null title shows as an empty string.
		return title != null ? title : "";
	}
}
