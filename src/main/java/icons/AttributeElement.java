/*
 * Attribute model element whose data all live in named model properties, read and written through
 * the base class. Type and element type can hold either a model element or plain text; the getters
 * unwrap the element or return the name. Visibility and scope map stored text to enums, with
 * defaults when nothing is stored. linkAttribute copies name and type to another attribute, and
 * can install a listener that keeps copying them on later changes.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * An attribute of a class (model type "Attribute"): its type (an element, or a type name kept as
 * text), type modifier, multiplicity, initial value, visibility, scope, aggregation and flags.
 * An attribute may be linked to another one, which then follows its name and type.
 */
public class AttributeElement extends ModelElement implements Attribute {

	/** Whether an attribute belongs to each instance or to its classifier. */
	public enum ScopeKind {
		INSTANCE("instance"), CLASSIFIER("classifier");

		private final String name;

		ScopeKind(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		/** 0 for instance, 1 for classifier scope. */
		public int getValue() {
			// Relies on declaration order: INSTANCE must stay first and CLASSIFIER second for
			// these values to hold.
			return ordinal();
		}

		public String toString() {
			return name;
		}
	}

	public static final String TYPE = "type";
	public static final String TYPE_MODIFIER = "typeModifier";
	public static final String ELEMENT_TYPE = "elementType";
	public static final String QUALIFIER = "multiplicityDetail";

	/**
	 * The one listener installed by linkAttribute, kept so that a later call can remove it before
	 * adding another.
	 */
	private PropertyChangeListener linkFollower;

	public AttributeElement(ModelRepository repository) {
		super("Attribute", repository);
	}

	/** An attribute read from a drawing; it joins the repository of the element it is added to. */
	public AttributeElement(ElementType type) {
		super(type);
	}

	/** The owner of the attribute (its class). */
	public ModelElement getOwner() {
		return getParent();
	}

	/** The type as an element, or null when the type is only a name. */
	public ModelElement getType() {
		ModelElement2 type = getModelPropertyAsMetaModelElement(TYPE);
		// Unwraps the stored value to its meta-model element, keeping null as null.
		return type == null ? null : type.getMetaModelElement();
	}

	public void setType(ModelElement2 type) {
		setModelPropertyAsMetaModelElement(TYPE, type);
	}

	/** The name of the type: the type element's name, or the text kept as type. */
	public String getTypeName() {
		return getModelPropertyAsString(TYPE);
	}

	/** Sets the type by its text; text naming an element of the repository makes that element the type. */
	public void setAttributeType(String type) {
		// Goes through the text form of the property, so the same call serves both element types
		// and name-only types.
		setModelPropertyAsTextMetaModelElement(TYPE, type);
	}

	public String getTypeModifier() {
		return getModelPropertyAsString(TYPE_MODIFIER);
	}

	public void setTypeModifier(String typeModifier) {
		setModelPropertyAsString(TYPE_MODIFIER, typeModifier);
	}

	/** The type of the elements of a collection-typed attribute, as an element. */
	public ModelElement getElementType() {
		ModelElement2 type = getModelPropertyAsMetaModelElement(ELEMENT_TYPE);
		return type == null ? null : type.getMetaModelElement();
	}

	public String getElementTypeName() {
		return getModelPropertyAsString(ELEMENT_TYPE);
	}

	public String getMultiplicity() {
		return getModelPropertyAsString("multiplicity");
	}

	public void setMultiplicity(String multiplicity) {
		setModelPropertyAsString("multiplicity", multiplicity);
	}

	public String getInitialValue() {
		return getModelPropertyAsString("initialValue");
	}

	public void setInitialValue(String initialValue) {
		setModelPropertyAsString("initialValue", initialValue);
	}

	/** The default value: the initial value. */
	public String getDefaultValue() {
		return getInitialValue();
	}

	/** The visibility; an attribute that has none set is private. */
	public VisibilityKind getVisibility() {
		String text = getModelPropertyAsString("visibility");
		VisibilityKind kind = VisibilityKind.forName(text);
		// Only an absent value means private; stored text that forName does not recognise gives
		// null.
		return kind == null && text == null ? VisibilityKind.PRIVATE : kind;
	}

	public void setVisibility(VisibilityKind visibility) {
		setModelPropertyAsString("visibility", visibility == null ? null : visibility.getName());
	}

	public ScopeKind getScope() {
		String text = getModelPropertyAsString("scope");
		for (ScopeKind kind : ScopeKind.values()) {
			// Case is ignored, so "Classifier" gives CLASSIFIER; unknown text gives null, and
			// absent text gives INSTANCE.
			if (kind.getName().equalsIgnoreCase(text)) {
				return kind;
			}
		}
		return text == null ? ScopeKind.INSTANCE : null;
	}

	public void setScope(ScopeKind scope) {
		setModelPropertyAsString("scope", scope == null ? null : scope.getName());
	}

	/** Whether the attribute was made for another element (such as an association end) rather than declared. */
	public boolean isImplied() {
		return getBooleanProperty("implied");
	}

	public void setImplied(boolean implied) {
		setModelPropertyAsBoolean("implied", implied);
	}

	/**
	 * The element that decides the attribute's multiplicity: the association end of its class
	 * whose attribute it is, else the attribute itself.
	 */
	public ModelElement getModelObject() {
		// Searches both the from and to relationship-end lists of the owner, and the opposite of
		// each end, for a connection end whose attribute is this one.
		ModelElement owner = getOwner();
		if (owner != null) {
			for (RelationshipEnd[] ends : new RelationshipEnd[][] { owner.toFromRelationshipEndArray(), owner.toToRelationshipEndArray() }) {
				for (RelationshipEnd end : ends) {
					for (RelationshipEnd e : new RelationshipEnd[] { end, end.getOpposite() }) {
						// Identity comparison; the first match wins, and with no owner or no match
						// the attribute answers for itself.
						if (e instanceof ConnectionEnd && ((ConnectionEnd) e).getAttribute() == this) {
							return e;
						}
					}
				}
			}
		}
		return this;
	}

	/** 0 none, 1 shared, 2 composite. */
	public int getAggregation() {
		// Read as a whole number; values are taken as stored, without checking the 0 to 2 range.
		return getModelPropertyAsInt("aggregation");
	}

	public void setAggregation(int aggregation) {
		setModelPropertyAsInt("aggregation", aggregation);
	}

	/** The SysML kind of the property: 0 property, 1 part, 2 reference, 3 value. */
	public int getSysmlPropertyType() {
		return getModelPropertyAsInt("sysMLPropertyType");
	}

	public void setSysmlPropertyType(int type) {
		setModelPropertyAsInt("sysMLPropertyType", type);
	}

	public UmlQualifier getQualifier() {
		ModelElement2 qualifier = getModelPropertyAsCompositeMetaModelElement(QUALIFIER);
		// A stored element of any other class is reported as no qualifier.
		return qualifier instanceof UmlQualifier ? (UmlQualifier) qualifier : null;
	}

	public void setQualifier(UmlQualifier qualifier) {
		setModelPropertyAsCompositeMetaModelElement(QUALIFIER, qualifier);
	}

	public boolean isDerived() {
		return getModelPropertyAsBoolean("derived");
	}

	public boolean isAbstract() {
		return getModelPropertyAsBoolean("abstract");
	}

	/** Whether the attribute is shown; it is unless hidden. */
	public boolean isVisible() {
		return !getModelPropertyAsBoolean("hidden");
	}

	public boolean hasSetter() {
		return getModelPropertyAsBoolean("hasSetter");
	}

	public boolean hasGetter() {
		return getModelPropertyAsBoolean("hasGetter");
	}

	public boolean isPrimaryKey() {
		return getModelPropertyAsBoolean("primaryKey");
	}

	public void setPrimaryKey(boolean primaryKey) {
		setModelPropertyAsBoolean("primaryKey", primaryKey);
	}

	public boolean isForeignKey() {
		return getModelPropertyAsBoolean("foreignKey");
	}

	public void setForeignKey(boolean foreignKey) {
		setModelPropertyAsBoolean("foreignKey", foreignKey);
	}

	/** The attribute this one is linked to, or null. */
	public ModelElement2 getLinkedAttribute() {
		return getModelPropertyAsMetaModelElement("linkedAttribute");
	}

	/**
	 * Links the given attribute to this one (e.g. the primary key attribute made for an entity
	 * bean's attribute). With copy true, the other attribute takes this one's name, type and type
	 * modifier now; with follow true, it takes them again whenever they change here.
	 */
	public void linkAttribute(ModelElement2 attribute, boolean copy, boolean follow) {
		// The link property is set first, even to null, so passing null both clears the link and
		// removes any follower.
		setModelPropertyAsMetaModelElement("linkedAttribute", attribute);
		// The old follower is dropped on every call, so at most one listener follows this
		// attribute; calling with follow false stops following.
		if (linkFollower != null) {
			removePropertyChangeListener(linkFollower);
			linkFollower = null;
		}
		if (attribute == null) {
			return;
		}
		// copy and follow are independent: follow alone does not copy until the next name or type
		// change.
		if (copy) {
			copyTo(attribute);
		}
		if (follow) {
			linkFollower = new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent event) {
					String name = event.getPropertyName();
					// Reads the link when the event arrives, so changing the linked property
					// redirects later copies; deleted targets are left alone.
					ModelElement2 linked = getLinkedAttribute();
					// Only name, type and type modifier changes trigger a copy; other property
					// changes are ignored.
					if (linked != null && !linked.isDeleted()
							&& (NAME_PROPERTY.equals(name) || TYPE.equals(name) || TYPE_MODIFIER.equals(name))) {
						copyTo(linked);
					}
				}
			};
			addPropertyChangeListener(linkFollower);
		}
	}

	private void copyTo(ModelElement2 attribute) {
		attribute.setName(getName());
		ModelElement type = getType();
		// An element type is copied as the element; otherwise the type text is copied, so a
		// name-only type stays text.
		if (type != null) {
			attribute.setModelPropertyAsMetaModelElement(TYPE, type);
		} else {
			attribute.setModelPropertyAsString(TYPE, getTypeName());
		}
		attribute.setModelPropertyAsString(TYPE_MODIFIER, getTypeModifier());
	}
}
