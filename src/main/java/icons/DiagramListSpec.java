/*
 * Holds the settings of one report list: the listed entries, the items written for each diagram
 * (with this spec as their parent), three display flags, and a sort store and name indexes that
 * stay null until set. Expand decisions go through the ExpandChoices the spec owns. resolveGroups
 * gathers the choices recorded under a parent, and expandChoice hands such groups back to decide
 * for each diagram.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A diagram list of a report template: the diagrams of the listed types (of the project, or the
 * sub diagrams of the element it is applied to) and special section keys, each diagram written
 * with the list's properties and element loops; as separate entries or as one table. The sort
 * store and the indexes keep the order and the keys the list wrote, per parent.
 */
public class DiagramListSpec extends ItemType implements ElementParent {

	/**
	 * The listed diagram types and special keys, in the order added.
	 */
	private final List<ItemEntry> entries = new ArrayList<ItemEntry>();
	/**
	 * The items written for each diagram, in the order added.
	 */
	private final List<ItemType> properties = new ArrayList<ItemType>();
	private boolean includeProject;
	private boolean tableMode;
	private boolean compact;
	private SortOrderStore sortOrder;
	private NameIndex idIndex;
	private NameIndex nicknameIndex;
	/**
	 * Final and made with the spec, so getExpandChoices never returns null and the recorded
	 * choices last as long as the spec.
	 */
	private final ExpandChoices choices = new ExpandChoices();

	public String getDisplayName() {
		return "Diagram List";
	}

	public void addEntry(ItemEntry entry) {
		entries.add(entry);
	}

	/** The diagram types and special keys listed, or null when there are none. */
	public ItemEntry[] getItems() {
		// Null rather than an empty array when nothing is listed, so callers must check for null;
		// otherwise a new array on each call.
		return entries.isEmpty() ? null : entries.toArray(new ItemEntry[entries.size()]);
	}

	public void addItem(ItemType item) {
		// The parent is set before the item is stored, so each item can reach this spec.
		item.setParent(this);
		properties.add(item);
	}

	public ItemType[] getChildItems() {
		// The child items are the property items, so this is also null when there are none.
		return getProperties();
	}

	/** The items written for each diagram, or null when there are none. */
	public ItemType[] getProperties() {
		// Null rather than an empty array when there are none, so callers must check for null;
		// otherwise a new array on each call.
		return properties.isEmpty() ? null : properties.toArray(new ItemType[properties.size()]);
	}

	/** Whether the diagrams (and special keys) of the referenced projects are listed too. */
	public boolean isIncludeProject() {
		return includeProject;
	}

	public void setIncludeProject(boolean includeProject) {
		this.includeProject = includeProject;
	}

	/** Whether the diagrams are written as one table, a row per diagram. */
	public boolean isTableMode() {
		return tableMode;
	}

	public void setTableMode(boolean tableMode) {
		this.tableMode = tableMode;
	}

	/** Whether the entries are written without property tables and separators. */
	public boolean isCompact() {
		return compact;
	}

	public void setCompact(boolean compact) {
		this.compact = compact;
	}

	public SortOrderStore getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(SortOrderStore sortOrder) {
		this.sortOrder = sortOrder;
	}

	/** The keys written, per parent id; null when not kept. */
	public NameIndex getIdIndex() {
		return idIndex;
	}

	public void setIdIndex(NameIndex idIndex) {
		this.idIndex = idIndex;
	}

	/** The name keys written, per parent name; null when not kept. */
	public NameIndex getNicknameIndex() {
		return nicknameIndex;
	}

	public void setNicknameIndex(NameIndex nicknameIndex) {
		this.nicknameIndex = nicknameIndex;
	}

	/** The user's expand choices for the listed diagrams. */
	public ExpandChoices getExpandChoices() {
		return choices;
	}

	/** The user's choices recorded under the parent for these diagrams. */
	public Collection resolveGroups(Object[] diagrams, String parentId) {
		// Delegates to choices.collect with the diagrams and the parent id.
		return choices.collect(diagrams, parentId);
	}

	/** Whether the diagram listed under the parent (id, or name by name key) is expanded, and who decided. */
	public ExpandChoice expandChoice(String parentId, String parentName, String diagramId, String nameKey, ViewOptions options, Collection groups) {
		// The decision comes from choices.choose, given the parent name, the diagram id, the name
		// key and the groups (for example from resolveGroups).
		return choices.choose(parentName, diagramId, nameKey, groups);
	}
}
