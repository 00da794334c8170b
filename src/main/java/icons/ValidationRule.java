/*
 * Default behaviour for per-kind rules that the file reader calls in sequence. prepare registers
 * the rule under its node's id, isValidationSkipped and validateElement check the element made,
 * and the resolve methods map references, properties and child types to model elements or type
 * names. The only per-instance state is the model type chosen through applyStateName and read back
 * through getStateName. The static helpers read a value from an attribute or a same-named child,
 * and can report its absence as an issue.
 */
package icons;

import java.util.Collection;
import java.util.Map;

/**
 * Checks and completes the elements of one kind read from a file. For each XML node the reader
 * calls {@link #prepare} (which may choose the model type, see {@link #applyStateName}), asks
 * {@link #isValidationSkipped}, then {@link #validateElement} with the element made; when all
 * nodes are read, {@link #applyStateNesting} lets rules consult the rules of other nodes.
 */
public abstract class ValidationRule {
	/**
	 * Null until a subclass calls applyStateName, which getStateName reports as no type chosen.
	 */
	private String stateName;

	/** Collects what the element contributes to the results being written. */
	public abstract void collectResults(ModelElement2 owner, XmlElement xmlElement, RuleCollector collector,
			ResultCollection resultCollection, Collection ownedElements, Map classifiedElements);

	/**
	 * Called before the element is made; by default the rule becomes known under its node's
	 * "id" (see {@link RuleCollector}), so that rules of other nodes can consult it.
	 */
	public void prepare(XmlElement xmlNode, ValidationContext context, ValidationResults results) {
		// A node without an id attribute is not registered, so rules of other nodes cannot find
		// this rule through the collector.
		String id = xmlNode.getAttribute("id", (String) null);
		if (id != null) {
			context.getRuleCollector().register(id, this);
		}
	}

	/** Whether the element is left unchecked; by default every element is checked. */
	public boolean isValidationSkipped(XmlElement xmlNode, ModelElement2 element, ValidationContext context,
			ValidationResults results) {
		// The default skips only when no element was made for the node, so validateElement is not
		// run for a node that produced nothing.
		return element == null;
	}

	/** Checks and completes the element made for the node; by default nothing is changed. */
	public void validateElement(XmlElement xmlNode, ModelElement2 element, ValidationContext context,
			ValidationResults results) {
	}

	/**
	 * The element a reference in the file points at: by default the element of the model with the
	 * referenced id, when it is of the expected type (any type when no type info is given); null
	 * when there is none.
	 */
	public ModelElement2 resolveReference(String fileLocation, String xref, String xmiId, XmlElement xmlElement,
			ModelElement2 element, ModelTypeInfo mti, ModelProperty owningProperty, ValidationContext vctx,
			ValidationResults results) {
		// Without an id or a model there is nothing to look up, so the reference stays unresolved.
		if (xmiId == null || results.getModel() == null) {
			return null;
		}
		ModelElement2 found = results.getModel().findById(xmiId);
		// Exact equality of the type names decides here, not kind-of; an id that names no element
		// also ends in null, through the final return.
		if (found != null && mti != null && !mti.getModelType().equals(found.getModelType())) {
			return null;
		}
		return found;
	}

	/**
	 * Called for each transition read that ends at the node: a rule may choose another model type
	 * for it by the transition's name; by default the model type chosen stays.
	 */
	public void applyStateIfMatch(TransitionInfo info, TransitionEndpoint endpoint, ValidationResults results) {
	}

	/** Called when every node is read; by default the model type chosen stays. */
	public void applyStateNesting(ValidationContext context, ValidationResults results) {
	}

	/** The model type the node is made as, or null when the rule chose none. */
	public String getStateName() {
		return stateName;
	}

	/** Chooses the model type the node is made as. */
	protected void applyStateName(String stateName) {
		this.stateName = stateName;
	}

	/**
	 * The model type of a child read into the property: composite value specifications for the
	 * properties the results mark as composite, else the type read.
	 */
	public String resolveCompositeType(String type, ModelElement2 parent, ModelProperty target,
			ValidationResults results) {
		// Both parent and target are needed to ask the results; with either missing, the read type
		// is kept. Any read type for a property the results mark composite becomes
		// "CompositeValueSpecification".
		if (target != null && parent != null
				&& results.isCompositeProperty(parent.getModelType(), target.getName())) {
			return "CompositeValueSpecification";
		}
		return type;
	}

	/**
	 * The element the node gives for a property: the element whose id the node's child (or
	 * attribute) of that name refers to, else the property's current element value, else null.
	 */
	public ModelElement2 resolveProperty(String propertyName, XmlElement xmlNode, ValidationContext context,
			ValidationResults results, ModelProperty property) {
		String id = null;
		if (xmlNode != null) {
			XmlElement child = xmlNode.getChild(propertyName);
			if (child != null) {
				// A child's idref wins over its id; the id is only the default passed for a
				// missing idref.
				id = child.getAttribute("idref", child.getAttribute("id", (String) null));
			} else {
				// With no child of that name, an attribute of the same name on the node itself is
				// read as the id.
				id = xmlNode.getAttribute(propertyName, (String) null);
			}
		}
		// An id that names no element falls through to the property's current value rather than
		// returning null at once.
		if (id != null && results.getModel() != null) {
			ModelElement2 element = results.getModel().getElementById(id);
			if (element != null) {
				return element;
			}
		}
		// The instanceof test also covers a null value or a property holding a non-element, both
		// of which end in null.
		if (property != null && property.getValueAsObject() instanceof ModelElement2) {
			return (ModelElement2) property.getValueAsObject();
		}
		return null;
	}

	/** The value of the node's attribute of that name, else the text of its child, else null. */
	protected static String findAttribute(String name, XmlElement xmlNode) {
		String value = xmlNode.getAttribute(name, (String) null);
		// The child's text is only read when the attribute is missing, so a present attribute
		// always wins.
		if (value == null && xmlNode.getChild(name) != null) {
			value = xmlNode.getText(name);
		}
		return value;
	}

	/** Same as {@link #findAttribute}. */
	protected static String readAttributeValue(String name, XmlElement xmlNode, ValidationResults results) {
		// The results are not consulted here, so nothing is ever reported.
		return findAttribute(name, xmlNode);
	}

	/**
	 * The value read, or the default when the node has none; a missing value is then reported
	 * to the results with the given severity (0 reports nothing).
	 */
	protected static String readAttribute(String name, XmlElement xmlNode, String defaultValue, int severity,
			ValidationResults results) {
		String value = findAttribute(name, xmlNode);
		if (value != null) {
			return value;
		}
		// Severity 0 or below, or no results, returns the default silently; otherwise the issue
		// names the tag and the missing value, e.g. "<pin> has no name".
		if (severity > 0 && results != null) {
			results.addIssue(new ValidationIssue(null, results.getModel(), severity,
					"<" + xmlNode.getName() + "> has no " + name, xmlNode));
		}
		return defaultValue;
	}
}
