/*
 * Keeps the four composite lists in a map keyed by property name. list(name, create) makes them on
 * demand, and newList types them: related terms get a TermRelationList, the other three a
 * SubTermList. Every list is marked composite and gets this term and its name as its property
 * reference, both when it is made and when setList replaces it. Saving writes each list that
 * exists. Loading takes two phases: r_load registers an empty typed list next to an id-based one,
 * and r_postLoad copies the resolved elements into the typed list. The generic model property
 * methods send the four names here and all other names to ModelElement.
 */
package icons;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A glossary term (model type "Glossary"). Besides its name it owns alternative names: aliases
 * (its primary terms), other forms (its secondary terms) and sub terms, and it owns relations to
 * related terms. GlossaryManager matches text against the name, the aliases and the other forms.
 */
public class TermElement extends ModelElement {

	public static final String MODEL_TYPE = "Glossary";
	public static final String ALIASES = "aliases";
	public static final String OTHER_FORMS = "otherForms";
	public static final String SUB_TERMS = "subTerms";
	public static final String RELATED_TERMS = "relatedTerms";

	/**
	 * Holds only lists that exist; a missing key means the term has no such list, and getters
	 * called with create false then return null.
	 */
	private final Map<String, ModelElementList> lists = new HashMap<String, ModelElementList>();

	/** Lists read by r_load, until r_postLoad resolves their elements. */
	private final Map<String, ModelElementList> loadedLists = new HashMap<String, ModelElementList>();

	public TermElement() {
		setModelType(MODEL_TYPE);
	}

	public TermElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public SubTermList getAliases(boolean create) {
		return (SubTermList) list(ALIASES, create);
	}

	/** The aliases; same list as getAliases(create). */
	public SubTermList getPrimaryTerms(boolean create) {
		return getAliases(create);
	}

	public SubTermList getOtherForms(boolean create) {
		return (SubTermList) list(OTHER_FORMS, create);
	}

	/** The other forms; same list as getOtherForms(create). */
	public SubTermList getSecondaryTerms(boolean create) {
		return getOtherForms(create);
	}

	public SubTermList getSubTerms(boolean create) {
		return (SubTermList) list(SUB_TERMS, create);
	}

	public TermRelationList getRelatedTerms(boolean create) {
		return (TermRelationList) list(RELATED_TERMS, create);
	}

	/** True when the text (case ignored) is the term's name, an alias or an other form. */
	public boolean isNamedBy(String text) {
		if (text == null) {
			return false;
		}
		// The term's own name is compared first, then only aliases and other forms, never sub
		// terms or related terms; for example "api" matches a term named "API".
		if (text.equalsIgnoreCase(getNickname())) {
			return true;
		}
		for (String name : new String[] { ALIASES, OTHER_FORMS }) {
			ModelElementList list = lists.get(name);
			// A list that was never created is skipped, not made, so this check never adds empty
			// lists.
			if (list != null) {
				for (Iterator it = list.metaModelElementIterator(); it.hasNext();) {
					if (text.equalsIgnoreCase(((ModelElement2) it.next()).getNickname())) {
						return true;
					}
				}
			}
		}
		return false;
	}

	private static boolean isList(String name) {
		return ALIASES.equals(name) || OTHER_FORMS.equals(name) || SUB_TERMS.equals(name) || RELATED_TERMS.equals(name);
	}

	private static ModelElementList newList(String name, ElementCollection content) {
		if (RELATED_TERMS.equals(name)) {
			// With content, the new list is built from that collection; without it, the list
			// starts empty.
			return content == null ? new TermRelationList() : new TermRelationList(content);
		}
		return content == null ? new SubTermList() : new SubTermList(content);
	}

	private ModelElementList list(String name, boolean create) {
		ModelElementList list = lists.get(name);
		// A list is made only when asked for; once made it stays in the map, so later calls return
		// that same list.
		if (list == null && create) {
			list = newList(name, null);
			list.setComposite(true);
			list.r_setPropertyReference(this, name);
			lists.put(name, list);
		}
		return list;
	}

	private void setList(String name, ModelElementList value) {
		ModelElementList old = lists.get(name);
		// Setting the list that is already held does nothing: there is no modified mark and no
		// event.
		if (old == value) {
			return;
		}
		if (old != null) {
			// The old list is detached from this term before the new one is attached.
			old.r_clearPropertyReference();
		}
		if (value == null) {
			lists.remove(name);
		} else {
			value.setComposite(true);
			value.r_setPropertyReference(this, name);
			lists.put(name, value);
		}
		// In order: the term is marked modified, the change is announced with the old and the new
		// list, and the ticket is updated.
		modified();
		r_firePropertyChange(name, old, value);
		r_updateTicketFromProject();
	}

	// ---------------------------------------------------------------- persistence

	private static final String[] LIST_NAMES = { ALIASES, OTHER_FORMS, SUB_TERMS, RELATED_TERMS };

	/** Writes the typed lists after the values the element keeps itself: parts as records, references as ids. */
	@Override
	protected JsonObject r_save(SaveContext context) throws IOException {
		JsonObject json = super.r_save(context);
		// Goes through the fixed LIST_NAMES order, not the HashMap's order, so the lists are
		// always written in the same order; lists that do not exist are not written.
		for (String name : LIST_NAMES) {
			ModelElementList list = lists.get(name);
			if (list != null) {
				r_saveSetProperty(json, context, name, list, true);
			}
		}
		return json;
	}

	@Override
	protected void r_load(JsonObject json, LoadSession session) throws IOException, LoadException {
		super.r_load(json, session);
		for (String name : LIST_NAMES) {
			// Every term list is read as composite.
			boolean composite = true;
			// Null when the saved record lacks this property, which leaves the list absent, just
			// as it was before saving.
			MetaModelId[] ids = r_loadGetPropertyAsMetaModelElementArray(json, session, name, null, composite);
			if (ids != null) {
				// The typed list is registered now while still empty, so getters find it during
				// the load; the ids wait in loadedLists because their elements may not be read
				// yet.
				ModelElementList list = newList(name, null);
				ModelElementList loaded = new ModelElementList(session, ids, composite, null, name);
				list.setComposite(composite);
				list.r_setPropertyReference(this, name);
				lists.put(name, list);
				loadedLists.put(name, loaded);
			}
		}
	}

	/** Puts the elements read into the typed lists, once every element of the load is read. */
	@Override
	protected void r_postLoad(LoadSession session) {
		super.r_postLoad(session);
		// Runs once the session's elements are read, so the ids can resolve; each resolved element
		// is appended to the typed list made in r_load, in its saved order.
		for (java.util.Map.Entry<String, ModelElementList> entry : loadedLists.entrySet()) {
			ModelElementList loaded = entry.getValue();
			// Resolves the ids into elements before they are iterated.
			loaded.r_dataLoaded();
			ModelElementList list = lists.get(entry.getKey());
			for (Iterator it = loaded.metaModelElementIterator(); it.hasNext();) {
				list.addMetaModelElement((ModelElement2) it.next());
			}
		}
		// Cleared so that a later r_postLoad cannot append the same elements a second time.
		loadedLists.clear();
	}

	@Override
	public ElementCollection getModelPropertyAsCompositeMetaModelElementCollection(String name, boolean create) {
		// Names other than the four lists fall through to the superclass.
		if (isList(name)) {
			return list(name, create);
		}
		return super.getModelPropertyAsCompositeMetaModelElementCollection(name, create);
	}

	@Override
	public boolean setModelPropertyAsCompositeMetaModelElementCollection(String name, ElementCollection value) {
		if (isList(name)) {
			// A new typed list is built from the given collection, and that list, not the
			// argument, is stored; null removes the list.
			setList(name, value == null ? null : newList(name, value));
			return true;
		}
		return super.setModelPropertyAsCompositeMetaModelElementCollection(name, value);
	}

	/** A changed alias, other form, sub term or relation changes the term's ticket too. */
	@Override
	protected boolean isCompositeModelPropertyTicketChanged() {
		// Returns true at the first element whose own ticket changed; elements that are not
		// TicketedElement are ignored.
		for (ModelElementList list : lists.values()) {
			for (Iterator it = list.metaModelElementIterator(); it.hasNext();) {
				Object element = it.next();
				if (element instanceof TicketedElement && ((TicketedElement) element).isTicketChanged()) {
					return true;
				}
			}
		}
		return super.isCompositeModelPropertyTicketChanged();
	}

	@Override
	public ModelProperty getModelPropertyByName(String name) {
		// Each list property gets a label and the one model type it accepts: SubTerm for the three
		// name lists, TermRelation for related terms.
		if (ALIASES.equals(name)) {
			return new CompositeCollectionProperty(this, ALIASES, "Aliases", true, new String[] { SubTerm.MODEL_TYPE },
					getCompositeModelPropertyUndeleteInfo(ALIASES));
		}
		if (OTHER_FORMS.equals(name)) {
			return new CompositeCollectionProperty(this, OTHER_FORMS, "Other Forms", true, new String[] { SubTerm.MODEL_TYPE },
					getCompositeModelPropertyUndeleteInfo(OTHER_FORMS));
		}
		if (SUB_TERMS.equals(name)) {
			return new CompositeCollectionProperty(this, SUB_TERMS, "Sub Terms", true, new String[] { SubTerm.MODEL_TYPE },
					getCompositeModelPropertyUndeleteInfo(SUB_TERMS));
		}
		if (RELATED_TERMS.equals(name)) {
			return new CompositeCollectionProperty(this, RELATED_TERMS, "Related Terms", true, new String[] { TermRelation.MODEL_TYPE },
					getCompositeModelPropertyUndeleteInfo(RELATED_TERMS));
		}
		return super.getModelPropertyByName(name);
	}

	@Override
	protected java.util.List<String> getModelPropertyNames() {
		java.util.List<String> names = super.getModelPropertyNames();
		// A name is added only when it is missing, so names the superclass already lists are not
		// duplicated.
		for (String name : new String[] { ALIASES, OTHER_FORMS, SUB_TERMS, RELATED_TERMS }) {
			if (!names.contains(name)) {
				names.add(name);
			}
		}
		return names;
	}
}
