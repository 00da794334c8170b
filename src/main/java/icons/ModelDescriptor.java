/*
 * Describes one model type and registers itself in a static map, under its type name and each
 * alias, as soon as it is constructed. From then on forType and getDescribedTypes see it.
 * Subclasses add properties and association rules afterwards through the protected addProperty
 * overloads. Type checks walk supertypes by looking their descriptors up in that map, and
 * allowsConnectionTo scans the rules of every registered descriptor.
 */
package icons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describes a model type: the class that implements it, the types its elements may hold as
 * children and its properties. Every descriptor made is kept, so it can be found by its type.
 * The descriptors of the model types extend it ({@link ClassDescriptor} and the others).
 */
public class ModelDescriptor implements TypeDescriptor {

	/**
	 * Guarded by synchronizing on the map itself. Aliases map to the same descriptor, so one
	 * descriptor can appear under several keys.
	 */
	private static final Map<String, ModelDescriptor> DESCRIPTORS = new HashMap<String, ModelDescriptor>();

	private final Class<?> implementation;

	private final String modelType;

	private final boolean container;

	private final int category;

	private final String[] childTypes;

	private final int ownership;

	private final boolean abstractType;

	private final String[] superTypes;

	private final String[] aliases;

	private final boolean relationship;

	private final boolean relationshipEnd;

	private final boolean teamworkTracked;

	private final boolean diagram;

	private final List<ModelProperty> properties = new ArrayList<ModelProperty>();

	private String label;

	/**
	 * @param container       elements of the type hold children
	 * @param category        the group the type is listed in
	 * @param childTypes      the types of the children
	 * @param ownership       0: a top level element, 1: held by another element
	 * @param abstractType    no element is of the type itself
	 * @param superTypes      the types this one specializes
	 * @param aliases         other names of the type
	 * @param relationship    elements of the type connect two elements
	 * @param relationshipEnd elements of the type are ends of relationships
	 * @param teamworkTracked changes of the elements are tracked for teamwork
	 * @param diagram         elements of the type are diagrams
	 */
	public ModelDescriptor(Class<?> implementation, String modelType, boolean container, int category, String[] childTypes,
			int ownership, boolean abstractType, String[] superTypes, String[] aliases, boolean relationship,
			boolean relationshipEnd, boolean teamworkTracked, boolean diagram) {
		this.implementation = implementation;
		this.modelType = modelType;
		this.container = container;
		this.category = category;
		// The arrays are cloned on the way in and again by the getters, so callers never hold the
		// descriptor's own arrays. A null argument becomes an empty array.
		this.childTypes = childTypes == null ? new String[0] : childTypes.clone();
		this.ownership = ownership;
		this.abstractType = abstractType;
		this.superTypes = superTypes == null ? new String[0] : superTypes.clone();
		this.aliases = aliases == null ? new String[0] : aliases.clone();
		this.relationship = relationship;
		this.relationshipEnd = relationshipEnd;
		this.teamworkTracked = teamworkTracked;
		this.diagram = diagram;
		// The label is the type name until setLabel changes it.
		this.label = modelType;
		// A later descriptor with the same type name or alias replaces the earlier entry for that
		// key.
		synchronized (DESCRIPTORS) {
			DESCRIPTORS.put(modelType, this);
			for (String alias : this.aliases) {
				DESCRIPTORS.put(alias, this);
			}
		}
	}

	/** The model types described so far, by name. */
	public static String[] getDescribedTypes() {
		synchronized (DESCRIPTORS) {
			// The TreeSet sorts the keys. Aliases are listed next to type names, so the array can
			// name one descriptor several times.
			java.util.TreeSet<String> types = new java.util.TreeSet<String>(DESCRIPTORS.keySet());
			return types.toArray(new String[types.size()]);
		}
	}

	/** The descriptor of the model type, or null when none was made. */
	public static ModelDescriptor forType(String modelType) {
		synchronized (DESCRIPTORS) {
			return DESCRIPTORS.get(modelType);
		}
	}

	public Class<?> getImplementation() {
		return implementation;
	}

	public String getModelType() {
		return modelType;
	}

	public boolean isContainer() {
		return container;
	}

	public int getCategory() {
		return category;
	}

	/**
	 * How a new element of the type keeps its id unique (the category given to the constructor):
	 * 0 no check, 1 not shared with an element of the same type (user story tags: not shared with
	 * a tag name), 2 no references recorded for it yet (see {@link ReferenceIndex}).
	 */
	public int getIdType() {
		return category;
	}

	public String[] getChildTypes() {
		return childTypes.clone();
	}

	/** Whether elements of the type may hold children of the given type. */
	public boolean acceptsChild(String childType) {
		// A non-container type accepts nothing even when child types were given. The match is
		// exact, so a subtype of a listed type is not accepted.
		return container && Arrays.asList(childTypes).contains(childType);
	}

	public boolean isOwned() {
		return ownership != 0;
	}

	/** The ownership: 0 for a top level element, 1 for one held by another element. */
	public int getKind() {
		return ownership;
	}

	/**
	 * The ABSTRACT, RELATIONSHIP, RELATIONSHIP_END and DIAGRAM bits come from TypeDescriptor,
	 * while container and teamworkTracked have no bit. Example: an abstract relationship type
	 * gives ABSTRACT | RELATIONSHIP.
	 */
	public int getFlags() {
		return (abstractType ? ABSTRACT : 0) | (relationship ? RELATIONSHIP : 0)
				| (relationshipEnd ? RELATIONSHIP_END : 0) | (diagram ? DIAGRAM : 0);
	}

	public boolean isAbstract() {
		return abstractType;
	}

	public String[] getSuperTypes() {
		return superTypes.clone();
	}

	/** Whether the type is the given one or specializes it. */
	public boolean isKindOf(String type) {
		// Depth first through the registry. Example: C lists B and B lists A; C.isKindOf("A")
		// finds "B" unequal, looks up B's descriptor, and B's supertype "A" matches. A supertype
		// with no registered descriptor still matches by name, but its own supertypes are not
		// followed. The descriptor != this check skips a type that lists itself.
		if (modelType.equals(type)) {
			return true;
		}
		for (String superType : superTypes) {
			ModelDescriptor descriptor = forType(superType);
			if (superType.equals(type) || (descriptor != null && descriptor != this && descriptor.isKindOf(type))) {
				return true;
			}
		}
		return false;
	}

	public boolean isRelationship() {
		return relationship;
	}

	public boolean isRelationshipEnd() {
		return relationshipEnd;
	}

	public boolean isTeamworkTracked() {
		return teamworkTracked;
	}

	public boolean isDiagram() {
		return diagram;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	protected void addProperty(ModelProperty property) {
		properties.add(property);
	}

	/**
	 * Rules are kept apart from properties, and the overload chosen by the argument type decides
	 * which list addProperty fills.
	 */
	private final List<AssociationRule> rules = new ArrayList<AssociationRule>();

	/** Adds a rule of which element types the described relationship type may connect. */
	protected void addProperty(AssociationRule rule) {
		rules.add(rule);
	}

	public AssociationRule[] getAssociationRules() {
		return rules.toArray(new AssociationRule[rules.size()]);
	}

	/** Whether elements of the type can be made (the type is not abstract). */
	public boolean isConcrete() {
		return !isAbstract();
	}

	/**
	 * Whether an element of this type may be connected to one of the other type by some
	 * relationship: a rule of a described relationship type allows it.
	 */
	public boolean allowsConnectionTo(String toType) {
		// Walks a sorted snapshot of the keys. The equality check skips alias keys, so each
		// descriptor's rules are tried once. Returns on the first rule whose allows accepts this
		// type and toType in that order, and returns false when no rule does or none are
		// registered.
		for (String type : getDescribedTypes()) {
			ModelDescriptor descriptor = forType(type);
			if (descriptor == null || !descriptor.getModelType().equals(type)) {
				continue;
			}
			for (AssociationRule rule : descriptor.rules) {
				if (rule.allows(modelType, toType)) {
					return true;
				}
			}
		}
		return false;
	}

	public ModelProperty[] getProperties() {
		return properties.toArray(new ModelProperty[properties.size()]);
	}

	/** The described property of the name, or null. */
	public ModelProperty getProperty(String name) {
		// Linear search in the order properties were added; with duplicate names the first one
		// wins.
		for (ModelProperty property : properties) {
			if (property.getName().equals(name)) {
				return property;
			}
		}
		return null;
	}
}
