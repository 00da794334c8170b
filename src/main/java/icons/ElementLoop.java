/*
 * Holds a report template loop's configuration: what to list (types or child keys, scope,
 * recursion), how to write it (nested, grouped), which filters apply, and the item templates
 * written for each element. The caches and the expand choices are state that persists on the loop,
 * so one loop instance carries what it wrote and what the user chose from one source to the next.
 * Subclasses supply only the display name.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A loop of a report template over model elements: the elements of the listed types (in the
 * project, on a diagram) or the children a source holds under the child keys (a property, a
 * looped element), each written with the loop's items. Stereotype and rule filters choose the
 * elements; the selection cache and the name caches keep the order and the names the loop wrote
 * them in, per source; the user's expand choices decide which elements get their content.
 */
public abstract class ElementLoop extends ItemType implements ElementParent {

	private ElementType[] types;
	private String[] childKeys;
	/**
	 * Items are kept in the order they are added.
	 */
	private final List<ItemType> items = new ArrayList<ItemType>();
	private SelectionCache cache;
	private ModelNames nameCache;
	private ModelNames nicknameCache;
	private FilterSet filterSet;
	private RuleSet ruleSet;
	private boolean nested;
	private boolean grouped;
	/**
	 * Starts true, so a loop that never sets it lists every level.
	 */
	private boolean recursive = true;
	private String scope;
	/**
	 * Created together with the loop and never replaced, so every caller sees the same choices.
	 */
	private final ExpandChoices choices = new ExpandChoices();

	/** The model types (project or diagram loops) listed, or null. */
	public ElementType[] getTypes() {
		return types;
	}

	public void setTypes(ElementType[] types) {
		this.types = types;
	}

	/** The keys (property names, child types) whose elements a nested or property loop lists, or null. */
	public String[] getChildKeys() {
		return childKeys;
	}

	public void setChildKeys(String[] childKeys) {
		this.childKeys = childKeys;
	}

	public void addItem(ItemType item) {
		// The item is reparented before it is stored, so every item in the list has this loop as
		// its parent.
		item.setParent(this);
		items.add(item);
	}

	public ItemType[] getChildItems() {
		// The child items are the same copy that getItems builds.
		return getItems();
	}

	/** The items written for each element, or null when there are none. */
	public ItemType[] getItems() {
		// Each call returns a fresh array, so changing it does not change the loop. An empty list
		// yields null, so callers must test for null rather than for length zero.
		return items.isEmpty() ? null : items.toArray(new ItemType[items.size()]);
	}

	public SelectionCache getCache() {
		return cache;
	}

	public void setCache(SelectionCache cache) {
		this.cache = cache;
	}

	/** The cache; with create true one is made when there is none. */
	public SelectionCache getCacheOrCreate(boolean create) {
		// With create false, a missing cache stays null. Once a cache is created, the same cache
		// is returned from then on.
		if (cache == null && create) {
			cache = new SelectionCache();
		}
		return cache;
	}

	/** The ids written, per source; null when not kept. */
	public ModelNames getNameCache() {
		return nameCache;
	}

	public void setNameCache(ModelNames nameCache) {
		this.nameCache = nameCache;
	}

	/** The names written, per source; null when not kept. */
	public ModelNames getNicknameCache() {
		return nicknameCache;
	}

	public void setNicknameCache(ModelNames nicknameCache) {
		this.nicknameCache = nicknameCache;
	}

	public FilterSet getFilterSet() {
		return filterSet;
	}

	public void setFilterSet(FilterSet filterSet) {
		this.filterSet = filterSet;
	}

	public RuleSet getRuleSet() {
		return ruleSet;
	}

	public void setRuleSet(RuleSet ruleSet) {
		this.ruleSet = ruleSet;
	}

	/** Whether the elements are written as one table, a row per element and property. */
	public boolean isNested() {
		return nested;
	}

	public void setNested(boolean nested) {
		this.nested = nested;
	}

	/** Whether the properties are written straight into the document rather than in a table. */
	public boolean isGrouped() {
		return grouped;
	}

	public void setGrouped(boolean grouped) {
		this.grouped = grouped;
	}

	/** Whether a project loop lists the elements at every level (true unless set). */
	public boolean isRecursive() {
		return recursive;
	}

	public void setRecursive(boolean recursive) {
		this.recursive = recursive;
	}

	/** The id of the element a project loop is limited to, or null for the whole project. */
	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	/** The user's expand choices for the listed elements. */
	public ExpandChoices getExpandChoices() {
		return choices;
	}

	/** The user's choices recorded under the source for these elements. */
	public Collection collectChoices(Object[] elements, String id) {
		// Delegates to the shared ExpandChoices, passing the source id.
		return choices.collect(elements, id);
	}

	/** Whether the element listed under the source (id, or key by name) is expanded, and who decided. */
	public ExpandChoice chooseExpand(String id, String key, String elementId, String name, ViewOptions options, Collection collected) {
		// The shared ExpandChoices decides, using the key, the element id, the name and a
		// collection such as collectChoices returns.
		return choices.choose(key, elementId, name, collected);
	}
}
