/*
 * Base of report template items, holding a name and a parent, with a nested ExpandChoices that
 * remembers per-element expand decisions. Each choice is recorded twice: by parent id and element
 * id, and by parent key and element name. collect turns the id map into Choice objects for the
 * elements at hand. choose searches those first, then the name map, and hands the result with the
 * default to ExpandChoice.of.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IModelElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An item of a report template (a property, an element loop, a diagram list, a blank line...):
 * its name and the parent item it sits under. DocumentHandlerFactory finds the handler that
 * writes an item by the item's class.
 */
public abstract class ItemType {

	private String name;
	private ElementParent parent;

	/** The name the item is known by (a property name, a column title...), or null. */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The item this one sits under, or null for a top-level item. */
	public ElementParent getParent() {
		return parent;
	}

	public void setParent(ElementParent parent) {
		this.parent = parent;
	}

	public String toString() {
		// A nameless item prints only its simple class name; one of class X named "Title" prints
		// "X[Title]".
		return getClass().getSimpleName() + (name == null ? "" : "[" + name + "]");
	}

	/** The user's choice for one listed element: expand it (include its content) or not. */
	public static final class Choice {
		public final String elementId;
		public final boolean expand;

		Choice(String elementId, boolean expand) {
			this.elementId = elementId;
			this.expand = expand;
		}
	}

	/**
	 * The expand choices the user made for the elements listed by an item, kept per parent (the
	 * element or diagram the list is under, "rootId" for the project): by element id, and by
	 * element name under the parent's name so that a choice survives a changed id.
	 */
	public static final class ExpandChoices {
		/**
		 * The outer key is the parent id and the inner key the element id; inner maps are created
		 * on the first choice and stay, possibly empty, after removals.
		 */
		private final Map<String, Map<String, Boolean>> byId = new HashMap<String, Map<String, Boolean>>();
		/**
		 * Same shape, keyed by parent key and element name, so two elements with one name under
		 * one parent share a choice.
		 */
		private final Map<String, Map<String, Boolean>> byName = new HashMap<String, Map<String, Boolean>>();
		private boolean defaultExpanded = true;

		/** Whether an element the user made no choice for is expanded (true unless set). */
		public boolean isDefaultExpanded() {
			return defaultExpanded;
		}

		public void setDefaultExpanded(boolean defaultExpanded) {
			this.defaultExpanded = defaultExpanded;
		}

		/** Records the user's choice; a null expand removes it. */
		public void setChoice(String parentId, String parentKey, String elementId, String elementName, Boolean expand) {
			// The two maps are updated independently; a null parent or key skips only its own map,
			// so a call with ids but no names still records by id.
			put(byId, parentId, elementId, expand);
			put(byName, parentKey, elementName, expand);
		}

		private static void put(Map<String, Map<String, Boolean>> map, String parent, String key, Boolean expand) {
			if (parent == null || key == null) {
				return;
			}
			Map<String, Boolean> choices = map.get(parent);
			if (expand == null) {
				if (choices != null) {
					choices.remove(key);
				}
				return;
			}
			if (choices == null) {
				choices = new HashMap<String, Boolean>();
				map.put(parent, choices);
			}
			choices.put(key, expand);
		}

		/** The choices recorded by id under the parent for the given elements (model elements or diagrams). */
		public Collection<Choice> collect(Object[] elements, String parentId) {
			List<Choice> result = new ArrayList<Choice>();
			// A null parent id, or one with no recorded choices, yields an empty list rather than
			// null.
			Map<String, Boolean> choices = parentId == null ? null : byId.get(parentId);
			if (choices != null && elements != null) {
				for (Object element : elements) {
					// Elements of any other type get no id and are skipped.
					String id = element instanceof IModelElement ? ((IModelElement) element).getId()
							: element instanceof IDiagramUIModel ? ((IDiagramUIModel) element).getId() : null;
					Boolean expand = id == null ? null : choices.get(id);
					if (expand != null) {
						result.add(new Choice(id, expand.booleanValue()));
					}
				}
			}
			return result;
		}

		/**
		 * The choice for one element: the one collected for its id, else the one recorded for its
		 * name under the parent's key, else the default.
		 */
		public ExpandChoice choose(String parentKey, String elementId, String elementName, Collection choices) {
			Boolean userChoice = null;
			if (choices != null) {
				for (Object object : choices) {
					Choice choice = (Choice) object;
					// The first choice with a matching id wins and the loop stops there.
					if (choice.elementId.equals(elementId)) {
						userChoice = Boolean.valueOf(choice.expand);
						break;
					}
				}
			}
			// Example: after setChoice("p1", "Pkg", "e1", "Foo", FALSE), the element's id changes
			// to "e2"; no collected choice matches, so the name map under "Pkg" still gives FALSE
			// for "Foo".
			if (userChoice == null && parentKey != null && elementName != null) {
				Map<String, Boolean> named = byName.get(parentKey);
				userChoice = named == null ? null : named.get(elementName);
			}
			// userChoice stays null when neither source has an entry, and both it and the default
			// are passed to ExpandChoice.of.
			return ExpandChoice.of(userChoice, defaultExpanded);
		}
	}
}
