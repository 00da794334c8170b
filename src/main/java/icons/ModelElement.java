package icons;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

/**
 * A model element of any model type. Elements of types that have no class of their own are of
 * this class, and the model's element classes extend it.
 */
public class ModelElement extends MetaModelElement {

	private DiagramElement proxy;

	public ModelElement() {
	}

	public ModelElement(ModelRepository repository) {
		super(repository);
	}

	public ModelElement(String modelType, ModelRepository repository) {
		super(modelType, repository);
	}

	/** Creates an element in the repository of the context (a project or a model root). */
	public ModelElement(ElementContext context) {
		super(context == null ? null : context.getModelRepository());
	}

	public ModelElement getMetaModelElement() {
		return this;
	}

	/** The light stand-in for this element that views and references hold. */
	public DiagramElement getMetaModelProxy() {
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
		if (proxy instanceof Proxy) {
			for (PropertyValueReplacer replacer : new ArrayList<PropertyValueReplacer>(((Proxy) proxy).replacers)) {
				replacer.replaceValue(instance);
			}
		}
	}

	/** True when the element's name is the given one. */
	public boolean hasName(String name) {
		return name != null && name.equals(getName());
	}

	/** Stands for a model element: reports its identity and names, and passes listeners and references on to it. */
	private static final class Proxy implements DiagramElement {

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
			return object instanceof DiagramElement && ElementUtils.isSame(this, object);
		}

		public int hashCode() {
			String id = getId();
			return id == null ? System.identityHashCode(element) : id.hashCode();
		}

		public String toString() {
			return element.getNickname();
		}
	}
}
