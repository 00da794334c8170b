/*
 * Extends MetaModelElement with what a shape read from a drawing needs: the reader and page,
 * position, connector sources, targets and points, and the imported figure. These are held in
 * plain fields, while text, master name, shape name and universal name are model properties. It
 * also provides a proxy that is made once and reused, on which holders register replacers that
 * replaceInstance calls. The stereotype list is made on first use.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

/**
 * A model element of any model type. Elements of types that have no class of their own are of
 * this class, and the model's element classes extend it.
 */
public class ModelElement extends MetaModelElement implements NamedElement, RelatableElement, NamespaceElement {

	public static final String STEREOTYPES_PROPERTY = "stereotypes";

	/**
	 * Created by the first getMetaModelProxy call and kept from then on. Proxies compare by
	 * ElementUtils.isSame and hash by id.
	 */
	private DiagramElement proxy;

	/** The drawing reader and page the element was read with (see {@link #setSource}); null if not read. */
	private transient VisioDocumentReader reader;
	private transient ModelRoot page;

	/**
	 * Null until setFigure is called, and nothing checks the value.
	 */
	private ComponentState figure;

	private double x;

	private double y;

	/**
	 * Null until the first addSource or addTarget; the getters turn null into an empty array.
	 */
	private java.util.List<ModelElement> sources;

	private java.util.List<ModelElement> targets;
	/**
	 * Cloned on the way in and out, so callers never hold the stored array. Null means no points
	 * were read, which differs from an empty array.
	 */
	private java.awt.geom.Point2D[] points;

	public ModelElement() {
	}

	/**
	 * These four methods keep no list. They only fire a change with null as the old value and the
	 * end or relationship as the new value, so listeners see an addition.
	 */
	public void r_addFromRelationshipEnd(RelationshipEnd end) {
		r_firePropertyChange("fromRelationshipEnds", null, end);
	}

	public void r_addToRelationshipEnd(RelationshipEnd end) {
		r_firePropertyChange("toRelationshipEnds", null, end);
	}

	public void r_addFromRelationship(Relationship relationship) {
		r_firePropertyChange("fromRelationships", null, relationship);
	}

	public void r_addToRelationship(Relationship relationship) {
		r_firePropertyChange("toRelationships", null, relationship);
	}

	public ModelElement(ModelRepository repository) {
		super(repository);
	}

	public ModelElement(String modelType, ModelRepository repository) {
		super(modelType, repository);
	}

	/**
	 * An element of the type read from a drawing; it joins the repository of the element it is
	 * added to.
	 */
	public ModelElement(ElementType type) {
		// A null type passes a null model type to MetaModelElement, and no repository is given.
		super(type == null ? null : type.getName(), null);
	}

	/** Creates an element in the repository of the context (a project or a model root). */
	public ModelElement(ElementContext context) {
		super(context == null ? null : context.getModelRepository());
	}

	/**
	 * Returns itself, so code that asks any ModelElement2 for its meta-model element, such as
	 * ModelCopier, works on the element directly.
	 */
	public ModelElement getMetaModelElement() {
		return this;
	}

	/** The element's text (its "text" property), as a shape read from a drawing shows it; null if none. */
	public String getText() {
		return getModelPropertyAsString("text");
	}

	/** The name of the drawing master the element was read from (see {@link XmlUtils#getMasterName}); null if none. */
	public String getMasterName() {
		return getModelPropertyAsString("masterName");
	}

	public void setMasterName(String masterName) {
		setModelPropertyAsString("masterName", masterName);
	}

	/** The light stand-in for this element that views and references hold. */
	public DiagramElement getMetaModelProxy() {
		// Made once and reused, so replacers registered on the proxy stay attached to this
		// element.
		if (proxy == null) {
			proxy = new Proxy(this);
		}
		return proxy;
	}

	/**
	 * Tells the holders of this element's proxy that the given instance now stands for the element
	 * (as when the element was read again into a new instance).
	 */
	public void replaceInstance(ModelElement instance) {
		// Only a Proxy created by getMetaModelProxy keeps replacers; before that call there is
		// none and nothing happens. The list is copied first so a replacer can add or remove
		// replacers while the loop runs.
		if (proxy instanceof Proxy) {
			for (PropertyValueReplacer replacer : new ArrayList<PropertyValueReplacer>(((Proxy) proxy).replacers)) {
				replacer.replaceValue(instance);
			}
		}
	}

	/** The reader of the drawing the element was read from; null when it was not read from one. */
	public VisioDocumentReader getReader() {
		return reader;
	}

	/** The page of the drawing the element was read from; null when it was not read from one. */
	public ModelRoot getPage() {
		return page;
	}

	/** Records the drawing reader and page the element was read with. */
	public void setSource(VisioDocumentReader reader, ModelRoot page) {
		this.reader = reader;
		this.page = page;
	}

	/** The name of the shape the element was made from (as imported models record it), or null. */
	public String getShapeName() {
		return getModelPropertyAsString("shapeName");
	}

	/** The names of the element's type: its model type and its universal name (the model type unless recorded). */
	public ElementTypeNames getTypeNames() {
		// Example: an element of type "Class" with no universalName property gives the names
		// ("Class", "Class").
		String universal = getModelPropertyAsString("universalName");
		return new ElementTypeNames(getModelType(), universal != null ? universal : getModelType());
	}

	/**
	 * The stereotypes applied to the element: its "stereotypes" list, made on first use (an
	 * earlier plain list of stereotypes is taken over).
	 */
	public StereotypeHolder getStereotypeHolder() {
		// Read without creating, so a missing list is made below as a StereotypeHolder instead of
		// a default collection.
		ElementCollection current = getModelPropertyAsMetaModelElementCollection(STEREOTYPES_PROPERTY, false);
		if (current instanceof StereotypeHolder) {
			return (StereotypeHolder) current;
		}
		StereotypeHolder holder = new StereotypeHolder();
		// An earlier list's elements are moved into the new holder in their order. setCollection
		// then puts the holder under the same name, so later calls find it and return it directly.
		if (current != null) {
			for (ModelElement2 stereotype : current.toMetaModelElementArray()) {
				holder.addMetaModelElement(stereotype);
			}
		}
		setCollection(STEREOTYPES_PROPERTY, holder);
		return holder;
	}

	/** The element's stereotypes are reached by name through an {@link ActionHandler}. */
	@Override
	public ModelProperty getModelPropertyByName(String name) {
		// Each call makes a new ActionHandler, so two calls never give the same object. Other
		// names go to MetaModelElement.
		if (STEREOTYPES_PROPERTY.equals(name)) {
			return new ActionHandler(this, STEREOTYPES_PROPERTY, "Stereotypes", true, new String[] { "Stereotype" });
		}
		return super.getModelPropertyByName(name);
	}

	/** Same as {@link #getStereotypeHolder()}. */
	public StereotypeHolder stereotype() {
		return getStereotypeHolder();
	}

	/** The element's children, in order. */
	public ModelElement[] getChildren() {
		return toChildrenArray();
	}

	/** The name of the element's type as read from a drawing: its model type. */
	public String getTypeName() {
		return getModelType();
	}

	/** The figure the element (as read from a drawing) was imported as, or null before its import. */
	public ComponentState getFigure() {
		return figure;
	}

	public void setFigure(ComponentState figure) {
		this.figure = figure;
	}

	/** The position of the element's shape on its drawing page. */
	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public void setLocation(double x, double y) {
		this.x = x;
		this.y = y;
	}

	/** The labelled parts of the element's shape as read from a drawing (end names, multiplicities...). */
	public ShapeSheet getProperties() {
		// A new ShapeSheet on every call, built from the element itself.
		return new ShapeSheet(this);
	}

	/** The shapes of a drawing that the element's connector starts at, in the order they were read. */
	public ModelElement[] getSources() {
		return sources == null ? new ModelElement[0] : sources.toArray(new ModelElement[sources.size()]);
	}

	/** Records a shape the element's connector starts at (glued at its begin point). */
	public void addSource(ModelElement source) {
		// The list is made on the first call even when the source is null or a duplicate.
		// Duplicates are found with equals and dropped, which keeps the order in which shapes were
		// first read.
		if (sources == null) {
			sources = new java.util.ArrayList<ModelElement>();
		}
		if (source != null && !sources.contains(source)) {
			sources.add(source);
		}
	}

	/** The shapes of a drawing that the element's connector ends at, in the order they were read. */
	public ModelElement[] getTargets() {
		return targets == null ? new ModelElement[0] : targets.toArray(new ModelElement[targets.size()]);
	}

	/** Records a shape the element's connector ends at (glued at its end point). */
	public void addTarget(ModelElement target) {
		if (targets == null) {
			targets = new java.util.ArrayList<ModelElement>();
		}
		if (target != null && !targets.contains(target)) {
			targets.add(target);
		}
	}

	/** The points of the element's connector as read from a drawing, first to last; null when none were read. */
	public java.awt.geom.Point2D[] getConnectorPoints() {
		return points == null ? null : points.clone();
	}

	public void setConnectorPoints(java.awt.geom.Point2D[] points) {
		this.points = points == null ? null : points.clone();
	}

	/** True when the element's name is the given one. */
	public boolean hasName(String name) {
		// A null name never matches, even when the element has no name.
		return name != null && name.equals(getName());
	}

	/** Stands for a model element: reports its identity and names, and passes listeners and references on to it. */
	private static final class Proxy implements DiagramElement {

		/**
		 * Every method forwards to this element except the replacer list, which lives only in the
		 * proxy.
		 */
		private final ModelElement element;

		private final List<PropertyValueReplacer> replacers = new ArrayList<PropertyValueReplacer>();

		Proxy(ModelElement element) {
			this.element = element;
		}

		public String getId() {
			return element.getId();
		}

		public String getName() {
			return element.getName();
		}

		public String getNickname() {
			return element.getNickname();
		}

		/**
		 * The multiplicity is ignored and the plain nickname is returned.
		 */
		public String getNickname(String multiplicity) {
			return element.getNickname();
		}

		public String getModelType() {
			return element.getModelType();
		}

		public String getAddress() {
			return element.getAddress();
		}

		public String getParentID() {
			ModelElement2 parent = element.getParent();
			return parent == null ? null : parent.getId();
		}

		public String getUserID() {
			return element.getModelPropertyAsString("userID");
		}

		public DiagramElement getParentProxy() {
			return element.getParentProxy();
		}

		public DiagramElement getMetaModelProxy() {
			return this;
		}

		public ModelElement getMetaModelElement() {
			return element;
		}

		public void addPropertyChangeListener(PropertyChangeListener listener) {
			element.addPropertyChangeListener(listener);
		}

		public void removePropertyChangeListener(PropertyChangeListener listener) {
			element.removePropertyChangeListener(listener);
		}

		public void addPropertyValueReplacer(PropertyValueReplacer replacer) {
			// Adding the same replacer twice keeps one entry, so replaceInstance calls it once.
			if (!replacers.contains(replacer)) {
				replacers.add(replacer);
			}
		}

		public void removePropertyValueReplacer(PropertyValueReplacer replacer) {
			replacers.remove(replacer);
		}

		public boolean addReferencedBy(PropertyReference reference) {
			return element.addReferencedBy(reference);
		}

		public void removeReferencedBy(PropertyReference reference) {
			element.removeReferencedBy(reference);
		}

		public boolean equals(Object object) {
			// Equal to any DiagramElement that ElementUtils.isSame accepts, not only to another
			// Proxy.
			return object instanceof DiagramElement && ElementUtils.isSame(this, object);
		}

		public int hashCode() {
			String id = getId();
			// Uses the id when there is one, otherwise the element's identity hash, so the hash
			// changes when an id is assigned later.
			return id == null ? System.identityHashCode(element) : id.hashCode();
		}

		public String toString() {
			return element.getNickname();
		}
	}
}
