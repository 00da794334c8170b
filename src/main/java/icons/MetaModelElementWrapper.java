/*
 * Bridges internal model elements and diagrams to the plug-in API types. Static helpers convert in
 * both directions: wrap, wrapAll and toModelElements give plug-in views of elements; unwrap and
 * the other toModelElements recover the elements; wrapView, wrapDiagram and wrapDiagrams do the
 * same for diagram views and diagrams. Two registries, each locked on its own map, choose the
 * concrete class: one by exact model type for element wrappers, one by the nearest view class for
 * diagram views. Every instance method resolves its element through target(), then delegates,
 * wrapping any element results again; mutators call checkWritable first.
 */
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

import com.vp.plugin.diagram.IDiagramElement;
import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IProject;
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

	/**
	 * Keyed by the exact model type string; HashMap is not thread-safe, so every read and write
	 * locks this map.
	 */
	private static final Map<String, Function<ModelElement2, MetaModelElementWrapper>> FACTORIES = new HashMap<String, Function<ModelElement2, MetaModelElementWrapper>>();

	/** The plug-in view makers of the views on a diagram, by view class. */
	private static final Map<Class<?>, Function<ComponentState, IDiagramElement>> VIEWS = new HashMap<Class<?>, Function<ComponentState, IDiagramElement>>();

	static {
		// Runs once when the class loads, so these views are known before the first wrapView.
		// Because wrapView walks superclasses, each entry also serves unregistered subclasses of
		// its view class.
		registerView(ActivitySwimlane2NewModel.class, ActivitySwimlane2NewUIModelAdapter::new);
		registerView(ActivitySwimlane2Model.class, ActivitySwimlane2UIModelAdapter::new);
		registerView(ActivitySwimlaneModel.class, ActivitySwimlaneUIModelAdapter::new);
		registerView(ActivityShape.class, ActivityUIModelAdapter::new);
		registerView(ActorShape.class, ActorUIModelAdapter::new);
		registerView(AnalysisDiagramGroupNodeModel.class, AnalysisDiagramGroupNodeUIModelAdapter::new);
		registerView(AnalysisDiagramNodeModel.class, AnalysisDiagramNodeUIModelAdapter::new);
		registerView(AnalysisLogicalViewGroupNodeModel.class, AnalysisLogicalViewGroupNodeUIModelAdapter::new);
		registerView(AnalysisLogicalViewNodeModel.class, AnalysisLogicalViewNodeUIModelAdapter::new);
		registerView(AnalysisModelGroupNodeModel.class, AnalysisModelGroupNodeUIModelAdapter::new);
		registerView(AnalysisModelNodeModel.class, AnalysisModelNodeUIModelAdapter::new);
		registerView(AnalysisShapeModel.class, AnalysisShapeUIModelAdapter::new);
		registerView(AnalysisViewGroupNodeModel.class, AnalysisViewGroupNodeUIModelAdapter::new);
		registerView(AnalysisViewNodeModel.class, AnalysisViewNodeUIModelAdapter::new);
		registerView(AnchorState.class, AnchorUIModelAdapter::new);
		registerView(ArchiMateAccessState.class, ArchiMateAccessUIModelAdapter::new);
		registerView(ArchiMateAggregationState.class, ArchiMateAggregationUIModelAdapter::new);
		registerView(ArchiMateApplicationCollaborationModel.class, ArchiMateApplicationCollaborationUIModelAdapter::new);
		registerView(ArchiMateApplicationComponentModel.class, ArchiMateApplicationComponentUIModelAdapter::new);
		registerView(ArchiMateApplicationFunctionModel.class, ArchiMateApplicationFunctionUIModelAdapter::new);
		registerView(ArchiMateApplicationInteractionModel.class, ArchiMateApplicationInteractionUIModelAdapter::new);
		registerView(ArchiMateApplicationInterfaceModel.class, ArchiMateApplicationInterfaceUIModelAdapter::new);
		registerView(ArchiMateApplicationServiceModel.class, ArchiMateApplicationServiceUIModelAdapter::new);
		registerView(ArtifactFigure.class, ArchiMateArtifactUIModelAdapter::new);
		registerView(AssessmentModel.class, ArchiMateAssessmentUIModelAdapter::new);
		registerView(ArchiMateAssignmentState.class, ArchiMateAssignmentUIModelAdapter::new);
		registerView(ArchiMateAssociationState.class, ArchiMateAssociationUIModelAdapter::new);
		registerView(ArchiMateBusinessActorModel.class, ArchiMateBusinessActorUIModelAdapter::new);
		registerView(ArchiMateBusinessCollaborationModel.class, ArchiMateBusinessCollaborationUIModelAdapter::new);
		registerView(ArchiMateBusinessEventModel.class, ArchiMateBusinessEventUIModelAdapter::new);
		registerView(ArchiMateBusinessFunctionModel.class, ArchiMateBusinessFunctionUIModelAdapter::new);
		registerView(BusinessInteractionFigure.class, ArchiMateBusinessInteractionUIModelAdapter::new);
		registerView(BusinessInterfaceFigure.class, ArchiMateBusinessInterfaceUIModelAdapter::new);
		registerView(ArchiMateBusinessObjectModel.class, ArchiMateBusinessObjectUIModelAdapter::new);
		registerView(ArchiMateBusinessProcessModel.class, ArchiMateBusinessProcessUIModelAdapter::new);
		registerView(ArchiMateBusinessRoleModel.class, ArchiMateBusinessRoleUIModelAdapter::new);
		registerView(ArchiMateBusinessServiceModel.class, ArchiMateBusinessServiceUIModelAdapter::new);
		registerView(CommunicationPathBoxModel.class, ArchiMateCommunicationPathBoxUIModelAdapter::new);
		registerView(ArchiMateCommunicationPathState.class, ArchiMateCommunicationPathUIModelAdapter::new);
		registerView(ArchiMateCompositionState.class, ArchiMateCompositionUIModelAdapter::new);
		registerView(ConstraintModel.class, ArchiMateConstraintUIModelAdapter::new);
		registerView(ArchiMateContractModel.class, ArchiMateContractUIModelAdapter::new);
		registerView(ArchiMateDataObjectModel.class, ArchiMateDataObjectUIModelAdapter::new);
		registerView(DeliverableModel.class, ArchiMateDeliverableUIModelAdapter::new);
		registerView(ArchiMateDerivedState.class, ArchiMateDerivedUIModelAdapter::new);
		registerView(ArchiMateDeviceModel.class, ArchiMateDeviceUIModelAdapter::new);
		registerView(ArchiMateFlowState.class, ArchiMateFlowUIModelAdapter::new);
		registerView(ArchiMateInfluenceState.class, ArchiMateInfluenceUIModelAdapter::new);
		registerView(ArchiMateNetworkState.class, ArchiMateNetworkUIModelAdapter::new);
		registerView(ArchiMateProvideState.class, ArchiMateProvideUIModelAdapter::new);
		registerView(ArchiMateRealizationState.class, ArchiMateRealizationUIModelAdapter::new);
		registerView(ArchiMateRequireState.class, ArchiMateRequireUIModelAdapter::new);
		registerView(ArchiMateSpecializationState.class, ArchiMateSpecializationUIModelAdapter::new);
		registerView(ArchiMateTriggeringState.class, ArchiMateTriggeringUIModelAdapter::new);
		registerView(ArchiMateUsedByState.class, ArchiMateUsedByUIModelAdapter::new);
		registerView(AssociationClassState.class, AssociationClassUIModelAdapter::new);
		registerView(AssociationRoleState.class, AssociationRoleUIModelAdapter::new);
		registerView(AssociationState.class, AssociationUIModelAdapter::new);
		registerView(AssociationConnection.class, BaseAssociationUIModelAdapter::new);
		registerView(AttributeColumnMappingState.class, AttributeColumnMappingUIModelAdapter::new);
		registerView(BMMCompositionState.class, BMMCompositionUIModelAdapter::new);
		registerView(BMMRelationshipState.class, BMMRelationshipUIModelAdapter::new);
		registerView(BPAssociationState.class, BPAssociationUIModelAdapter::new);
		registerView(BPDataAssociationState.class, BPDataAssociationUIModelAdapter::new);
		registerView(BPMNIdConnectorState.class, BPMNIdConnectorUIModelAdapter::new);
		registerView(StereotypeShape.class, CompartmentOwnerUIModelAdapter::new);
		registerView(SETextShape.class, SETextUIModelAdapter::new);
		registerView(SETrapezoidShape.class, SETrapezoidUIModelAdapter::new);
		registerView(SEVPRectangleShape.class, SEVPRectangleUIModelAdapter::new);
		registerView(SVGShape.class, SVGShapeUIModelAdapter::new);
		registerView(SendSignalActionShape.class, SendSignalActionUIModelAdapter::new);
		registerView(SequenceConcurrentShape.class, SequenceConcurrentUIModelAdapter::new);
		registerView(SequenceElementShape.class, SequenceElementUIModelAdapter::new);
		registerView(SequenceNodeShape.class, SequenceNodeUIModelAdapter::new);
		registerView(ShallowHistoryShape.class, ShallowHistoryUIModelAdapter::new);
		registerView(ShapeEditorShape.class, ShapeEditorShapeUIModelAdapter::new);
		registerView(SignalReceiptShape.class, SignalReceiptUIModelAdapter::new);
		registerView(SignalSendingShape.class, SignalSendingUIModelAdapter::new);
		registerView(State2Shape.class, State2UIModelAdapter::new);
		registerView(StateInvariantShape.class, StateInvariantUIModelAdapter::new);
		registerView(StateShape.class, StateUIModelAdapter::new);
		registerView(StructuredActivityNodeShape.class, StructuredActivityNodeUIModelAdapter::new);
		registerView(StructuredActivityRegionShape.class, StructuredActivityRegionUIModelAdapter::new);
		registerView(StructuredClassShape.class, StructuredClassUIModelAdapter::new);
		registerView(StructuredInterfaceShape.class, StructuredInterfaceUIModelAdapter::new);
		registerView(StubStateShape.class, StubStateUIModelAdapter::new);
		registerView(SubConversationShape.class, SubConversationUIModelAdapter::new);
		registerView(SubLevelInFlowShape.class, SubLevelInFlowUIModelAdapter::new);
		registerView(SubLevelOutFlowShape.class, SubLevelOutFlowUIModelAdapter::new);
		registerView(SubactivityShape.class, SubactivityUIModelAdapter::new);
		registerView(SubmachineState2Shape.class, SubmachineState2UIModelAdapter::new);
		registerView(SubmachineStateShape.class, SubmachineStateUIModelAdapter::new);
		registerView(SubsystemShape.class, SubsystemUIModelAdapter::new);
	}

	/**
	 * Tried in this order by target(), so a subclass that overrides getModelElement wins over one
	 * that overrides only getModel or getDelegate.
	 */
	private static final String[] ACCESSORS = { "getModelElement", "getModel", "getDelegate" };

	/**
	 * Null when a subclass keeps its element itself; target() then falls back to that subclass's
	 * overridden accessor.
	 */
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
			// A second registration for the same model type replaces the first.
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
			// The factory is read under the lock but applied outside it, so other threads are not
			// held while a factory builds its wrapper.
			factory = FACTORIES.get(element.getModelType());
		}
		// Each call builds a new wrapper, so two wraps of one element are different objects that
		// are still equal through equals.
		MetaModelElementWrapper wrapper = factory != null ? factory.apply(element) : null;
		// A factory may decline an element of another class than its wrapper takes.
		return wrapper != null ? wrapper : new PlainWrapper(element);
	}

	/**
	 * A factory for {@link #registerWrapper} that makes the wrapper only for elements of the given
	 * class (declining the others, which get a plain wrapper).
	 */
	public static <T extends ModelElement2> Function<ModelElement2, MetaModelElementWrapper> typed(final Class<T> elementClass, final Function<ModelElement2, MetaModelElementWrapper> factory) {
		// For example, typed(A.class, f) applies f to an element that is an A and returns null for
		// any other element, so wrap falls back to a PlainWrapper.
		return new Function<ModelElement2, MetaModelElementWrapper>() {
			public MetaModelElementWrapper apply(ModelElement2 element) {
				return elementClass.isInstance(element) ? factory.apply(element) : null;
			}
		};
	}

	/** The diagram a plug-in view of a diagram stands for; null for null or a foreign view. */
	public static DiagramElement3 toDiagram(IDiagramUIModel diagram) {
		// Only a ReportDiagramModel is recognised; any other IDiagramUIModel gives null.
		return diagram instanceof ReportDiagramModel ? ((ReportDiagramModel) diagram).getDiagramElement() : null;
	}

	/** Lets {@link #wrapView} make the plug-in views of the views of the class (and its subclasses). */
	public static void registerView(Class<? extends ComponentState> viewClass, Function<ComponentState, IDiagramElement> maker) {
		synchronized (VIEWS) {
			VIEWS.put(viewClass, maker);
		}
	}

	/**
	 * The plug-in view of a view on a diagram: the one registered for the nearest class of the view
	 * ({@link #registerView}), else a shape view; null for null.
	 */
	public static IDiagramElement wrapView(ComponentState view) {
		if (view == null) {
			return null;
		}
		// The search tries the view's own class first, then each superclass. For example, a class
		// extending StateShape with no entry of its own reaches StateShape and gets a
		// StateUIModelAdapter; interfaces are never consulted.
		for (Class<?> type = view.getClass(); type != null; type = type.getSuperclass()) {
			Function<ComponentState, IDiagramElement> maker;
			synchronized (VIEWS) {
				maker = VIEWS.get(type);
			}
			if (maker != null) {
				return maker.apply(view);
			}
		}
		// Reached when no class in the chain is registered.
		return new AbstractShapeUIModel(view);
	}

	/** The plug-in views of the top-level views of a diagram. */
	public static IDiagramElement[] toDiagramElements(DiagramElement3 diagram) {
		// Only the diagram's top-level components are wrapped; views nested inside them are not
		// included.
		ComponentState[] views = diagram.getComponents();
		IDiagramElement[] result = new IDiagramElement[views.length];
		for (int i = 0; i < views.length; i++) {
			result[i] = wrapView(views[i]);
		}
		return result;
	}

	/** The plug-in view of a diagram; null for null. */
	public static IDiagramUIModel wrapDiagram(DiagramElement3 diagram) {
		if (diagram == null) {
			return null;
		}
		// Wireframe diagrams get their own model type; every other diagram gets a
		// ReportDiagramModel.
		return diagram instanceof WireframeDiagramBase ? new WireframeDiagramModel((WireframeDiagramBase) diagram) : new ReportDiagramModel(diagram);
	}

	/** The plug-in views of the diagrams of a diagram project; none for null. */
	static IDiagramUIModel[] wrapDiagrams(DiagramProject diagrams) {
		// A null diagram project gives an empty array rather than null.
		DiagramElement3[] all = diagrams == null ? new DiagramElement3[0] : diagrams.getDiagrams();
		IDiagramUIModel[] result = new IDiagramUIModel[all.length];
		for (int i = 0; i < all.length; i++) {
			result[i] = wrapDiagram(all[i]);
		}
		return result;
	}

	/** The plug-in view of the project a repository belongs to; null for null. */
	static IProject wrapProject(ModelRepository repository) {
		if (repository == null) {
			return null;
		}
		// A project is its own plug-in view; a repository of no project gets a view of its own.
		Project project = repository.getProject();
		// The cast-free return relies on Project itself implementing IProject.
		return project != null ? project : new ProjectWrapper(repository);
	}

	/** The wrappers of the elements; null for null. */
	public static IModelElement[] toModelElements(ModelElement2[] elements) {
		// Null entries inside the array stay null, because wrap returns null for null.
		return elements == null ? null : wrapAll(elements);
	}

	/** The element a plug-in view stands for; null for any other view. */
	public static ModelElement2 unwrap(Object view) {
		return view instanceof MetaModelElementWrapper ? ((MetaModelElementWrapper) view).getModelElement() : null;
	}

	/** The elements the wrappers stand for. */
	public static ModelElement2[] toModelElements(IModelElement[] wrappers) {
		if (wrappers == null) {
			return null;
		}
		ModelElement2[] result = new ModelElement2[wrappers.length];
		for (int i = 0; i < wrappers.length; i++) {
			// Every non-null entry must be a MetaModelElementWrapper; any other IModelElement
			// makes the cast throw ClassCastException.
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
		// All four accessors go through target(), so a subclass that overrides any one of them
		// supplies the element for the others too.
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

	/** Deletes the element from its model (it must be changeable). */
	public void delete() {
		checkWritable();
		getModelElement().delete(this);
	}

	/** Moves the element the given view stands for under this element (it must be changeable). */
	public void addChild(IModelElement child) {
		checkWritable();
		// The child must be a MetaModelElementWrapper or the cast throws; its element is attached
		// under this view's element.
		getModelElement().addChild(((MetaModelElementWrapper) child).getModelElement());
	}

	/** Fails when the wrapper no longer stands for a live element (it has none, or it was deleted). */
	public void checkValid() {
		ModelElement2 element = target();
		// A wrapper with no element counts as invalid, the same as one whose element was deleted.
		if (element == null || element.isDeleted()) {
			throw new IllegalStateException("The model element is not valid: it has been deleted.");
		}
	}

	/** The element given to the constructor, or else the one the subclass's own accessor gives. */
	private ModelElement2 target() {
		// The constructor's element takes priority, so the reflective search below runs only for
		// subclasses that passed none.
		if (element != null) {
			return element;
		}
		for (String accessor : ACCESSORS) {
			try {
				// getMethod finds public methods, inherited ones included; a declaring class other
				// than this one means the subclass overrides that accessor.
				Method method = getClass().getMethod(accessor);
				if (method.getDeclaringClass() != MetaModelElementWrapper.class) {
					// Calls the subclass's override reflectively; its result must be a
					// ModelElement2, or the cast throws ClassCastException.
					return (ModelElement2) method.invoke(this);
				}
			} catch (NoSuchMethodException | IllegalAccessException e) {
				throw new IllegalStateException(e);
			} catch (InvocationTargetException e) {
				// Rethrows what the accessor itself threw, wrapped in IllegalStateException,
				// instead of the reflective wrapper exception.
				throw new IllegalStateException(e.getCause());
			}
		}
		// Reached when there is no constructor element and no accessor is overridden, for example
		// a subclass built with the no-argument constructor that overrides nothing.
		throw new IllegalStateException(getClass().getName() + " gives no model element");
	}

	/** Throws when the element may not be changed (deleted, or locked for this project). */
	protected void checkWritable() {
		ModelElement2 model = getModelElement();
		if (model == null || !model.canModify()) {
			// A missing element gives an empty name in the message rather than failing on null.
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
		// Builds a fresh project view on each call unless the repository belongs to a Project.
		return wrapProject(getModelElement().getModelRepository());
	}

	public IModelElement[] toChildArray() {
		return wrapAll(getModelElement().toChildrenArray());
	}

	public IModelElement[] toChildArray(String modelType) {
		return wrapAll(getModelElement().toChildrenArray(modelType));
	}

	public IModelProperty getModelPropertyByName(String propertyName) {
		ModelProperty property = getModelElement().getModelPropertyByName(propertyName);
		// A new PropertyWrapper is made on every call; an unknown property name gives null.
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
		// Adds one entry per reference, so with a null propertyName an owner that refers through
		// two properties appears twice. A null modelType or propertyName disables that filter.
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
		// A missing "constraints" collection gives an empty iterator rather than null.
		ElementCollection constraints = getModelElement().getModelPropertyAsMetaModelElementCollection("constraints", false);
		if (constraints == null) {
			return Collections.emptyIterator();
		}
		// The iterator reads from a snapshot array, so later changes to the collection are not
		// seen by it.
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
		// Equal exactly when both wrappers stand for the same element object, whatever their
		// wrapper subclasses.
		return object instanceof MetaModelElementWrapper
				&& ((MetaModelElementWrapper) object).getModelElement() == getModelElement();
	}

	public int hashCode() {
		// Uses the element's identity hash, matching the identity comparison in equals.
		return System.identityHashCode(getModelElement());
	}

	public String toString() {
		// Gives the element's nickname, so a wrapper with no element throws here.
		return getNickname();
	}

	// ---------------------------------------------------------------- plain views

	/** The view of an element of a type with no wrapper of its own. */
	private static final class PlainWrapper extends MetaModelElementWrapper {

		/**
		 * Built by wrap when no factory is registered for the model type, or when the factory
		 * declines the element.
		 */
		PlainWrapper(ModelElement2 element) {
			super(element);
		}
	}

	/** The view of a property. */
	private static final class PropertyWrapper implements IModelProperty {

		/**
		 * Fixed at construction; every getter reads the property live.
		 */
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
				// Element values are wrapped so callers only ever see plug-in views.
				return wrap((ModelElement2) value);
			}
			if (value instanceof ElementCollection) {
				// A collection value comes back as an IModelElement array taken at this call, not
				// as a live collection.
				return wrapAll(((ElementCollection) value).toMetaModelElementArray());
			}
			return value;
		}

		public String getValueAsString() {
			return property.getValueAsString();
		}

		public IModelElement getValueAsModel() {
			Object value = property.getValueAsObject();
			// Gives null for any value that is not a single element, collections included.
			return value instanceof ModelElement2 ? wrap((ModelElement2) value) : null;
		}

		public IModelElement[] getValueAsModelCollection() {
			Object value = property.getValueAsObject();
			// Gives null for any value that is not a collection, single elements included.
			return value instanceof ElementCollection ? wrapAll(((ElementCollection) value).toMetaModelElementArray()) : null;
		}
	}

	/** The view of a repository that belongs to no project. */
	private static final class ProjectWrapper implements IProject {

		/**
		 * The only state; the methods below read it live, so a project attached to the repository
		 * later shows through getId and getName.
		 */
		private final ModelRepository repository;

		ProjectWrapper(ModelRepository repository) {
			this.repository = repository;
		}

		public String getId() {
			// Gives null while the repository still has no project.
			return repository.getProject() != null ? repository.getProject().getId() : null;
		}

		public String getName() {
			return repository.getProject() != null ? repository.getProject().getName() : null;
		}

		public Iterator allLevelModelElementIterator(String modelType) {
			return java.util.Arrays.asList(toAllLevelModelElementArray(modelType)).iterator();
		}

		public IModelElement[] toAllLevelModelElementArray(String modelType) {
			// Wraps every element of the type that the repository reports, not only top-level
			// ones.
			return wrapAll(repository.getElementsOfType(modelType));
		}

		public IDiagramUIModel getDiagramById(String id) {
			DiagramProject diagrams = repository.getDiagramProject();
			// With no diagram project it gives null; an id that is not found gives null through
			// wrapDiagram.
			return diagrams == null ? null : wrapDiagram(diagrams.findDiagram(id));
		}

		public IDiagramUIModel[] toDiagramArray() {
			return wrapDiagrams(repository.getDiagramProject());
		}

		public boolean equals(Object object) {
			// Equal only to another ProjectWrapper over the same repository object, consistent
			// with the identity hash below.
			return object instanceof ProjectWrapper && ((ProjectWrapper) object).repository == repository;
		}

		public int hashCode() {
			return System.identityHashCode(repository);
		}
	}
}
