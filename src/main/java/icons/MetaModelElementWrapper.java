package icons;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IProject;
import com.vp.plugin.model.IReference;
import com.vp.plugin.model.IViewpoint;
import com.vp.plugin.model.property.IModelProperty;

/**
 * Plug-in view of a model element: answers the plug-in interface from the element it wraps.
 * A subclass either hands its element to the constructor or keeps it itself and overrides one of
 * {@link #getModelElement()}, {@link #getModel()} or {@link #getDelegate()}.
 * <p>
 * {@link #wrap(ModelElement2)} gives the wrapper of an element: one made by the wrapper factory
 * registered for the element's model type ({@link #registerWrapper}), or a plain one.
 */
public abstract class MetaModelElementWrapper implements IModelElement {

	private static final Map<String, Function<ModelElement2, MetaModelElementWrapper>> FACTORIES = new HashMap<String, Function<ModelElement2, MetaModelElementWrapper>>();

	private static final String[] ACCESSORS = { "getModelElement", "getModel", "getDelegate" };

	private final ModelElement2 element;

	protected MetaModelElementWrapper() {
		this(null);
	}

	protected MetaModelElementWrapper(ModelElement2 element) {
		this.element = element;
	}

	/** Lets the factory make the wrappers of the elements of the model type. */
	public static void registerWrapper(String modelType, Function<ModelElement2, MetaModelElementWrapper> factory) {
		synchronized (FACTORIES) {
			FACTORIES.put(modelType, factory);
		}
	}

	/** The wrapper of the element; null for null. */
	public static MetaModelElementWrapper wrap(ModelElement2 element) {
		if (element == null) {
			return null;
		}
		Function<ModelElement2, MetaModelElementWrapper> factory;
		synchronized (FACTORIES) {
			factory = FACTORIES.get(element.getModelType());
		}
		return factory != null ? factory.apply(element) : new PlainWrapper(element);
	}

	/** The plug-in view of a diagram; null for null. */
	public static IDiagramUIModel wrapDiagram(DiagramElement3 diagram) {
		return diagram == null ? null : new DiagramWrapper(diagram);
	}

	/** The wrappers of the elements; null for null. */
	public static IModelElement[] toModelElements(ModelElement2[] elements) {
		return elements == null ? null : wrapAll(elements);
	}

	/** The elements the wrappers stand for. */
	public static ModelElement2[] toModelElements(IModelElement[] wrappers) {
		if (wrappers == null) {
			return null;
		}
		ModelElement2[] result = new ModelElement2[wrappers.length];
		for (int i = 0; i < wrappers.length; i++) {
			result[i] = wrappers[i] == null ? null : ((MetaModelElementWrapper) wrappers[i]).getModelElement();
		}
		return result;
	}

	static IModelElement[] wrapAll(ModelElement2[] elements) {
		IModelElement[] result = new IModelElement[elements.length];
		for (int i = 0; i < elements.length; i++) {
			result[i] = wrap(elements[i]);
		}
		return result;
	}

	// ---------------------------------------------------------------- the wrapped element

	public ModelElement2 getModelElement() {
		return target();
	}

	public ModelElement2 getModel() {
		return target();
	}

	public ModelElement2 getDelegate() {
		return target();
	}

	public ModelElement2 getMetaModelElement() {
		return target();
	}

	/** The element given to the constructor, or else the one the subclass's own accessor gives. */
	private ModelElement2 target() {
		if (element != null) {
			return element;
		}
		for (String accessor : ACCESSORS) {
			try {
				Method method = getClass().getMethod(accessor);
				if (method.getDeclaringClass() != MetaModelElementWrapper.class) {
					return (ModelElement2) method.invoke(this);
				}
			} catch (NoSuchMethodException | IllegalAccessException e) {
				throw new IllegalStateException(e);
			} catch (InvocationTargetException e) {
				throw new IllegalStateException(e.getCause());
			}
		}
		throw new IllegalStateException(getClass().getName() + " gives no model element");
	}

	/** Throws when the element may not be changed (deleted, or locked for this project). */
	protected void checkWritable() {
		ModelElement2 model = getModelElement();
		if (model == null || !model.canModify()) {
			throw new IllegalStateException("The model element " + (model == null ? "" : model.getNickname()) + " can not be modified");
		}
	}

	protected void checkModifiable() {
		checkWritable();
	}

	// ---------------------------------------------------------------- IModelElement

	public String getId() {
		return getModelElement().getId();
	}

	public String getName() {
		return getModelElement().getName();
	}

	public void setName(String name) {
		checkWritable();
		getModelElement().setName(name);
	}

	public String getNickname() {
		return getModelElement().getNickname();
	}

	public String getModelType() {
		return getModelElement().getModelType();
	}

	public IProject getProject() {
		ModelRepository repository = getModelElement().getModelRepository();
		return repository == null ? null : new ProjectWrapper(repository);
	}

	public IModelElement[] toChildArray() {
		return wrapAll(getModelElement().toChildrenArray());
	}

	public IModelElement[] toChildArray(String modelType) {
		return wrapAll(getModelElement().toChildrenArray(modelType));
	}

	public IModelProperty getModelPropertyByName(String propertyName) {
		ModelProperty property = getModelElement().getModelPropertyByName(propertyName);
		return property == null ? null : new PropertyWrapper(property);
	}

	public IModelProperty[] toModelPropertyArray() {
		ModelProperty[] properties = getModelElement().toModelPropertyArray();
		IModelProperty[] result = new IModelProperty[properties.length];
		for (int i = 0; i < properties.length; i++) {
			result[i] = new PropertyWrapper(properties[i]);
		}
		return result;
	}

	public String getNickPropertyValue(String propertyName) {
		return getModelElement().getNickPropertyValue(propertyName);
	}

	public String getNickDocumentation() {
		return getModelElement().getNickPropertyValue("documentation");
	}

	public String getNickHTMLDocumentation() {
		return getModelElement().getModelPropertyAsHTMLString("documentation", false);
	}

	public IModelElement[] getReferencingModels(String modelType, String propertyName) {
		List<IModelElement> result = new ArrayList<IModelElement>();
		for (Iterator it = getModelElement().referencedByIterator(); it.hasNext();) {
			PropertyReference reference = (PropertyReference) it.next();
			ModelElement2 owner = reference.getOwner();
			if ((modelType == null || modelType.equals(owner.getModelType()))
					&& (propertyName == null || propertyName.equals(reference.getPropertyName()))) {
				result.add(wrap(owner));
			}
		}
		return result.toArray(new IModelElement[result.size()]);
	}

	/** The constraints: the elements of the "constraints" property. */
	public Iterator constraintsIterator() {
		ElementCollection constraints = getModelElement().getModelPropertyAsMetaModelElementCollection("constraints", false);
		if (constraints == null) {
			return Collections.emptyIterator();
		}
		return java.util.Arrays.asList(wrapAll(constraints.toMetaModelElementArray())).iterator();
	}

	public int subDiagramCount() {
		return getModelElement().subDiagramCount();
	}

	public IDiagramUIModel[] toSubDiagramArray() {
		DiagramElement3[] diagrams = getModelElement().toSubDiagramArray();
		IDiagramUIModel[] result = new IDiagramUIModel[diagrams.length];
		for (int i = 0; i < diagrams.length; i++) {
			result[i] = wrapDiagram(diagrams[i]);
		}
		return result;
	}

	public boolean equals(Object object) {
		return object instanceof MetaModelElementWrapper
				&& ((MetaModelElementWrapper) object).getModelElement() == getModelElement();
	}

	public int hashCode() {
		return System.identityHashCode(getModelElement());
	}

	public String toString() {
		return getNickname();
	}

	// ---------------------------------------------------------------- plain views

	/** The view of an element of a type with no wrapper of its own. */
	private static final class PlainWrapper extends MetaModelElementWrapper {

		PlainWrapper(ModelElement2 element) {
			super(element);
		}
	}

	/** The view of a property. */
	private static final class PropertyWrapper implements IModelProperty {

		private final ModelProperty property;

		PropertyWrapper(ModelProperty property) {
			this.property = property;
		}

		public String getName() {
			return property.getName();
		}

		public IModelElement getOwner() {
			return wrap(property.getModelPropertyOwner());
		}

		/** The value; elements are given as their plug-in views. */
		public Object getValue() {
			Object value = property.getValueAsObject();
			if (value instanceof ModelElement2) {
				return wrap((ModelElement2) value);
			}
			if (value instanceof ElementCollection) {
				return wrapAll(((ElementCollection) value).toMetaModelElementArray());
			}
			return value;
		}

		public String getValueAsString() {
			return property.getValueAsString();
		}

		public IModelElement getValueAsModel() {
			Object value = property.getValueAsObject();
			return value instanceof ModelElement2 ? wrap((ModelElement2) value) : null;
		}

		public IModelElement[] getValueAsModelCollection() {
			Object value = property.getValueAsObject();
			return value instanceof ElementCollection ? wrapAll(((ElementCollection) value).toMetaModelElementArray()) : null;
		}
	}

	/** The view of the project a repository belongs to. */
	private static final class ProjectWrapper implements IProject {

		private final ModelRepository repository;

		ProjectWrapper(ModelRepository repository) {
			this.repository = repository;
		}

		public String getId() {
			return repository.getProject() != null ? repository.getProject().getId() : null;
		}

		public String getName() {
			return repository.getProject() != null ? repository.getProject().getName() : null;
		}

		public Iterator allLevelModelElementIterator(String modelType) {
			return java.util.Arrays.asList(toAllLevelModelElementArray(modelType)).iterator();
		}

		public IModelElement[] toAllLevelModelElementArray(String modelType) {
			return wrapAll(repository.getElementsOfType(modelType));
		}

		public boolean equals(Object object) {
			return object instanceof ProjectWrapper && ((ProjectWrapper) object).repository == repository;
		}

		public int hashCode() {
			return System.identityHashCode(repository);
		}
	}

	/** The view of a diagram; its documentation and references are those of its model element. */
	private static final class DiagramWrapper implements IDiagramUIModel {

		private final DiagramElement3 diagram;

		DiagramWrapper(DiagramElement3 diagram) {
			this.diagram = diagram;
		}

		public String getId() {
			return diagram.getId();
		}

		public String getName() {
			return diagram.getName();
		}

		public String getNickname() {
			return diagram.getNickname();
		}

		public String getType() {
			return diagram.getType();
		}

		public IProject getProject() {
			ModelElement2 model = diagram.getModelElement();
			return model == null || model.getModelRepository() == null ? null : new ProjectWrapper(model.getModelRepository());
		}

		public String getNickDocumentation() {
			ModelElement2 model = diagram.getModelElement();
			return model != null ? model.getNickPropertyValue("documentation") : diagram.getDescription();
		}

		public String getNickHtmlDocumentation() {
			ModelElement2 model = diagram.getModelElement();
			return model != null ? model.getModelPropertyAsHTMLString("documentation", false) : diagram.getDescription();
		}

		/** The documentation followed by the names of the referenced elements, one a line. */
		public String getNickDocumentationWithReferenceModels() {
			StringBuilder text = new StringBuilder(getNickDocumentation() == null ? "" : getNickDocumentation());
			for (ModelElement2 reference : references()) {
				text.append('\n').append(reference.getNickname());
			}
			return text.toString();
		}

		private ModelElement2[] references() {
			ModelElement2 model = diagram.getModelElement();
			ElementCollection references = model == null ? null : model.getModelPropertyAsMetaModelElementCollection("references", false);
			return references == null ? new ModelElement2[0] : references.toMetaModelElementArray();
		}

		public int referenceCount() {
			return references().length;
		}

		public IReference getReferenceByIndex(int index) {
			MetaModelElementWrapper reference = wrap(references()[index]);
			return reference instanceof IReference ? (IReference) reference : null;
		}

		public IModelElement[] toCommentModelElementArray() {
			ModelElement2 model = diagram.getModelElement();
			return model == null ? new IModelElement[0] : wrapAll(model.toChildrenArray("Comment"));
		}

		public IViewpoint getViewpoint() {
			ModelElement2 model = diagram.getModelElement();
			MetaModelElementWrapper viewpoint = model == null ? null : wrap(model.getModelPropertyAsMetaModelElement("viewpoint"));
			return viewpoint instanceof IViewpoint ? (IViewpoint) viewpoint : null;
		}
	}
}
