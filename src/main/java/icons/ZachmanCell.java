/*
 * Stores a Zachman cell's contents as model properties under the key constants it declares.
 * Diagram ids and paths are string arrays, terms and rules are element collections wrapped in
 * typed lists, and the sub level is one element reference. The no-argument getTerms and getRules
 * forms pass create as true, while the one-argument forms can report a missing collection as null.
 */
package icons;

/**
 * A cell of a Zachman framework (model type "ZachmanCell"): it lists the diagrams filed in it,
 * refers to glossary terms and rules, and may open a sub level (a finer Zachman cell).
 */
public class ZachmanCell extends ModelElement {

	/**
	 * MODEL_TYPE is passed to ModelElement as the element's type; the other constants are the keys
	 * the properties are stored under.
	 */
	public static final String MODEL_TYPE = "ZachmanCell";
	public static final String ELEMENT_NAMES = "elementNames";
	public static final String DIAGRAM_PATHS = "diagramPaths";
	public static final String TERMS = "terms";
	public static final String RULES = "rules";
	public static final String SUB_LEVEL = "subLevel";

	public ZachmanCell(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The ids of the diagrams filed in the cell; null when none. */
	public String[] getElementNames() {
		return getModelPropertyAsStringArray(ELEMENT_NAMES);
	}

	public void setElementNames(String[] ids) {
		setModelPropertyAsStringArray(ELEMENT_NAMES, ids);
	}

	/** The paths of the diagrams the cell shows in a report; null when none. */
	public String[] getDiagramPaths() {
		return getModelPropertyAsStringArray(DIAGRAM_PATHS);
	}

	public void setDiagramPaths(String[] paths) {
		setModelPropertyAsStringArray(DIAGRAM_PATHS, paths);
	}

	/**
	 * The glossary terms of the cell, as a typed list of the stored references; null when the
	 * cell has none and create is false.
	 */
	public TermList getTerms(boolean create) {
		ElementCollection terms = getModelPropertyAsMetaModelElementCollection(TERMS, create);
		// Each call wraps the stored collection in a new TermList, and the wrapper is not kept.
		return terms == null ? null : new TermList(terms);
	}

	/** The rules of the cell, as a typed list of the stored references; null as for {@link #getTerms}. */
	public RuleList getRules(boolean create) {
		ElementCollection rules = getModelPropertyAsMetaModelElementCollection(RULES, create);
		return rules == null ? null : new RuleList(rules);
	}

	/** The glossary terms of the cell; an empty list when it has none. */
	public TermList getElements() {
		// Returns the glossary terms, not the diagram ids that getElementNames returns.
		return getTerms(true);
	}

	/** The project of the cell's repository, or null. */
	public Project getProject() {
		ModelRepository repository = getModelRepository();
		return repository == null ? null : repository.getProject();
	}

	/** The rules of the cell; an empty list when it has none. */
	public RuleList getRules() {
		return getRules(true);
	}

	/** The finer cell this one opens, or null. */
	public ZachmanCell getSubLevel() {
		ModelElement2 subLevel = getModelPropertyAsMetaModelElement(SUB_LEVEL);
		// A sub level stored as an element of another type reads as null.
		return subLevel instanceof ZachmanCell ? (ZachmanCell) subLevel : null;
	}

	public void setSubLevel(ZachmanCell subLevel) {
		setModelPropertyAsMetaModelElement(SUB_LEVEL, subLevel);
	}
}
