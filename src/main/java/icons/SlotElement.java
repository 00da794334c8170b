/*
 * Exposes a Slot model through the ISlot interface by delegating each call to the wrapped model
 * and wrapping any model elements it returns. Stereotype additions take one of two paths: when the
 * slot appears in at least one view they run as a property action on the first view's component,
 * otherwise they go straight to the stereotype holder. Collections such as sync mapping models,
 * values and the stereotype list are fetched with a flag: true on adds and index lookups, which
 * use the result without a null check, and false on removals, counts, iterators and arrays, where
 * a null collection yields a no-op, zero, an empty iterator or null.
 */
package icons;

import com.vp.plugin.model.ICompositeValueSpecification;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.ISlot;
import com.vp.plugin.model.IStereotype;
import com.vp.plugin.model.ITaggedValueContainer;

import java.util.Iterator;

public class SlotElement extends ModelElementWrapper
	implements ISlot
{
@Override
public ModelElement2 getModel() {
	return model;
}

/**
 * Adds a stereotype by name; in both branches the holder's ensureHasStereotype does the work, so
 * the name is resolved against a repository rather than passed as a model element.
 */
public void addStereotype(String s) {
	ModelView[] views = model.toModelViewArray();
	// When the slot is shown in a view, the change goes through the view's property action
	if (views != null && views.length != 0) {
		SlotStereotypeEnsureAction action = new SlotStereotypeEnsureAction(this, s);
		// Only the first view is used: a slot shown in three diagrams runs the action against the
		// component of views[0] alone.
		ComponentState component = views[0].getViewComponent();
		// The repository is reached by walking from the view component to its parent, its view
		// manager and then its project.
		ModelRepository repository = component.getParentComponent().getViewManager().getProject().getRepository();
		// The model property named "stereotypes" supplies the handler that the runner pairs with
		// the action and component.
		ActionHandler handler = (ActionHandler) model.getModelPropertyByName("stereotypes");
		PropertyActionRunner.getInstance().run(action, component, handler, repository);
	} else {
		// With no views the holder is used directly; unlike the removal and query methods, this
		// branch does not check it for null.
		model.getStereotypeHolder().ensureHasStereotype(s, model.getModelRepository());
	}
}

/**
 * Removal never goes through a view's property action; a slot without a holder has nothing to
 * remove, so the call does nothing.
 */
public void removeStereotype(String s) {
	StereotypeHolder holder = model.getStereotypeHolder();
	if (holder != null)
		holder.removeStereotype(s);
}

/**
 * Both checks run before any change: a null stereotype, or one whose base type differs from this
 * slot's model type, throws IllegalArgumentException and leaves the slot untouched.
 */
public void addStereotype(IStereotype stereotype) {
	if (stereotype == null)
		throw new IllegalArgumentException("Stereotype cannot be null.");
	if (!model.getModelType().equals(stereotype.getBaseType()))
		throw new IllegalArgumentException("This model type does not match with the base type of the stereotype.");
	ModelView[] views = model.toModelViewArray();
	if (views != null && views.length != 0) {
		SlotStereotypeAddAction action = new SlotStereotypeAddAction(this, stereotype);
		ComponentState component = views[0].getViewComponent();
		ModelRepository repository = component.getParentComponent().getViewManager().getProject().getRepository();
		ActionHandler handler = (ActionHandler) model.getModelPropertyByName("stereotypes");
		PropertyActionRunner.getInstance().run(action, component, handler, repository);
	} else {
		// Without views the stereotype's model element is added to the holder as is, with no name
		// lookup as in the String overload.
		StereotypeHolder holder = model.getStereotypeHolder();
		ModelElement2 stereotypeModel = ((MetaModelElementWrapper)stereotype).getModel();
		holder.addMetaModelElement(stereotypeModel);
	}
}

/**
 * The stereotype must be a MetaModelElementWrapper; when a holder exists, passing null throws
 * NullPointerException at getModel.
 */
public void removeStereotype(IStereotype stereotype) {
	StereotypeHolder holder = model.getStereotypeHolder();
	if (holder != null)
		holder.removeMetaModelElement(((MetaModelElementWrapper)stereotype).getModel());
}

/**
 * False when the slot has no holder; otherwise the holder decides by name.
 */
public boolean hasStereotype(String s) {
	StereotypeHolder holder = model.getStereotypeHolder();
	if (holder != null)
		return holder.hasStereotype(s);
	else
		return false;
}

public int stereotypeCount() {
	StereotypeHolder holder = model.getStereotypeHolder();
	if (holder != null)
		return holder.metaModelElementCount();
	else
		return 0;
}

/**
 * Returns null when there is no holder but an empty array when the holder reports a null array; a
 * holder with two stereotypes yields their two names in holder order.
 */
public String[] toStereotypeArray() {
	StereotypeHolder holder = model.getStereotypeHolder();
	if (holder != null) {
		ModelElement2[] elements = holder.toMetaModelElementArray();
		int i = elements != null ? elements.length : 0;
		String[] names = new String[i];
		for (int j = 0; j < i; j++)
			names[j] = elements[j].getName();

		return names;
	} else {
		return null;
	}
}

/**
 * Yields stereotype names by wrapping the holder's element iterator, or a shared empty iterator
 * when no holder exists.
 */
public Iterator stereotypeIterator() {
	StereotypeHolder holder = model.getStereotypeHolder();
	if (holder != null) {
		Iterator iterator = holder.metaModelElementIterator();
		return new StereotypeNameIterator(iterator);
	} else {
		return EmptyIterator.INSTANCE;
	}
}

/**
 * Reads the stereotype list with the false flag rather than through the holder, so a null list
 * gives the shared empty iterator.
 */
public Iterator stereotypeModelIterator() {
	ModelElementCollection stereotypeList = model.getStereotypeList(false);
	if (stereotypeList == null)
		return EmptyIterator.INSTANCE;
	Iterator iterator = stereotypeList.metaModelElementIterator();
	return new ModelElementIterator(iterator);
}

/**
 * Null is returned both when the list is absent and when it reports a null array; otherwise each
 * element is wrapped and cast to IStereotype.
 */
public IStereotype[] toStereotypeModelArray() {
	ModelElementCollection stereotypeList = model.getStereotypeList(false);
	if (stereotypeList == null)
		return null;
	ModelElement2[] elements = stereotypeList.toMetaModelElementArray();
	if (elements == null)
		return null;
	int i = elements.length;
	IStereotype[] stereotypes = new IStereotype[i];
	for (int j = 0; j < i; j++)
		stereotypes[j] = (IStereotype)wrap(elements[j]);

	return stereotypes;
}

/**
 * The plural stereotype methods mirror their singular counterparts step for step; this one routes
 * through SlotStereotypesEnsureAction instead of SlotStereotypeEnsureAction, with the same
 * view-or-holder choice.
 */
public void addStereotypes(String s) {
	ModelView[] views = model.toModelViewArray();
	if (views != null && views.length != 0) {
		SlotStereotypesEnsureAction action = new SlotStereotypesEnsureAction(this, s);
		ComponentState component = views[0].getViewComponent();
		ModelRepository repository = component.getParentComponent().getViewManager().getProject().getRepository();
		ActionHandler handler = (ActionHandler) model.getModelPropertyByName("stereotypes");
		PropertyActionRunner.getInstance().run(action, component, handler, repository);
	} else {
		model.getStereotypeHolder().ensureHasStereotype(s, model.getModelRepository());
	}
}

public void removeStereotypes(String s) {
	StereotypeHolder holder = model.getStereotypeHolder();
	if (holder != null)
		holder.removeStereotype(s);
}

public boolean hasStereotypes(String s) {
	StereotypeHolder holder = model.getStereotypeHolder();
	if (holder != null)
		return holder.hasStereotype(s);
	else
		return false;
}

public int stereotypesCount() {
	StereotypeHolder holder = model.getStereotypeHolder();
	if (holder != null)
		return holder.metaModelElementCount();
	else
		return 0;
}

/**
 * Same result rules as toStereotypeArray: null without a holder, an empty array when the holder
 * reports null.
 */
public String[] toStereotypesArray() {
	StereotypeHolder holder = model.getStereotypeHolder();
	if (holder != null) {
		ModelElement2[] elements = holder.toMetaModelElementArray();
		int i = elements != null ? elements.length : 0;
		String[] names = new String[i];
		for (int j = 0; j < i; j++)
			names[j] = elements[j].getName();

		return names;
	} else {
		return null;
	}
}

public Iterator stereotypesIterator() {
	StereotypeHolder holder = model.getStereotypeHolder();
	if (holder != null) {
		Iterator iterator = holder.metaModelElementIterator();
		return new StereotypeNameIterator(iterator);
	} else {
		return EmptyIterator.INSTANCE;
	}
}

public Iterator stereotypesModelIterator() {
	ModelElementCollection stereotypeList = model.getStereotypeList(false);
	if (stereotypeList == null)
		return EmptyIterator.INSTANCE;
	Iterator iterator = stereotypeList.metaModelElementIterator();
	return new ModelElementIterator(iterator);
}

public IStereotype[] toStereotypesModelArray() {
	ModelElementCollection stereotypeList = model.getStereotypeList(false);
	if (stereotypeList == null)
		return null;
	ModelElement2[] elements = stereotypeList.toMetaModelElementArray();
	if (elements == null)
		return null;
	int i = elements.length;
	IStereotype[] stereotypes = new IStereotype[i];
	for (int j = 0; j < i; j++)
		stereotypes[j] = (IStereotype)wrap(elements[j]);

	return stereotypes;
}

/**
 * A non-null container must be a TaggedValueContainerWrapper. The typed null makes the call
 * resolve to the TaggedValueContainer parameter and clears the value.
 */
public void setTaggedValues(ITaggedValueContainer taggedValues) {
	// The modifiability check comes before either branch, so it also guards clearing the
	// container.
	checkModifiable();
	if (taggedValues != null)
	{
		model.setTaggedValues(((TaggedValueContainerWrapper)taggedValues).taggedValueContainer);
	} else
	{
		model.setTaggedValues((TaggedValueContainer)null);
	}
}

public ITaggedValueContainer getTaggedValues() {
	TaggedValueContainer taggedValues = model.getTaggedValues();
	return (ITaggedValueContainer)wrap(taggedValues);
}

/**
 * The flag true is passed because the collection is used at once; the argument must be a
 * MetaModelElementWrapper.
 */
public void addSyncMappingModel(IModelElement syncMappingModel) {
	ModelElementCollection syncMappingModels = model.getSyncMappingModels(true);
	ModelElement2 element = ((MetaModelElementWrapper)syncMappingModel).getModel();
	syncMappingModels.addMetaModelElement(element);
}

/**
 * A null collection means nothing was ever added, so the call returns without touching the
 * argument.
 */
public void removeSyncMappingModel(IModelElement syncMappingModel) {
	ModelElementCollection syncMappingModels = model.getSyncMappingModels(false);
	if (syncMappingModels == null)
	{
		return;
	} else
	{
		ModelElement2 element = ((MetaModelElementWrapper)syncMappingModel).getModel();
		syncMappingModels.removeMetaModelElement(element);
		return;
	}
}

/**
 * Reads through the true flag, so an index lookup on a slot without sync mapping models still
 * calls into a collection; out-of-range behaviour is the collection's.
 */
public IModelElement getSyncMappingModelByIndex(int i) {
	return wrap(model.getSyncMappingModels(true).getMetaModelElementAt(i));
}

/**
 * Looks the element up by index and then removes it by element, not by position.
 */
public void removeSyncMappingModelByIndex(int i) {
	removeSyncMappingModel(getSyncMappingModelByIndex(i));
}

/**
 * Zero when the collection is null.
 */
public int syncMappingModelCount() {
	ModelElementCollection syncMappingModels = model.getSyncMappingModels(false);
	if (syncMappingModels == null)
		return 0;
	else
		return syncMappingModels.metaModelElementCount();
}

public Iterator syncMappingModelIterator() {
	ModelElementCollection syncMappingModels = model.getSyncMappingModels(false);
	if (syncMappingModels == null)
		return EmptyIterator.INSTANCE;
	Iterator iterator = syncMappingModels.metaModelElementIterator();
	return new ModelElementIterator(iterator);
}

/**
 * Null, not an empty array, when the collection is null or reports a null array.
 */
public IModelElement[] toSyncMappingModelArray() {
	ModelElementCollection syncMappingModels = model.getSyncMappingModels(false);
	if (syncMappingModels == null)
		return null;
	ModelElement2[] elements = syncMappingModels.toMetaModelElementArray();
	if (elements == null)
		return null;
	int i = elements.length;
	IModelElement[] models = new IModelElement[i];
	for (int j = 0; j < i; j++)
		models[j] = wrap(elements[j]);

	return models;
}

/**
 * The score is stored as given; no range is enforced here.
 */
public void setQualityScore(int i) {
	checkModifiable();
	model.setQualityScore(i);
}

@Override
public int getQualityScore() {
	return model.getQualityScore();
}

public void setQualityReason(String s) {
	checkModifiable();
	model.setQualityReason(s);
}

@Override
public String getQualityReason() {
	return model.getQualityReason();
}

/**
 * A null feature clears it, with the typed null selecting the ModelElement2 parameter; otherwise
 * the argument must be a MetaModelElementWrapper.
 */
public void setFeature(IModelElement feature) {
	checkModifiable();
	if (feature != null)
	{
		ModelElement2 element = ((MetaModelElementWrapper)feature).getModel();
		model.setFeature(element);
	} else
	{
		model.setFeature((ModelElement2)null);
	}
}

public IModelElement getFeature() {
	return wrap(model.getFeature());
}

/**
 * Values follow the same pattern as sync mapping models: adds use the true flag, and the argument
 * must be a MetaModelElementWrapper over a value specification.
 */
public void addValue(ICompositeValueSpecification value) {
	ValueSpecificationCollection values = model.getValues(true);
	ModelElement2 element = ((MetaModelElementWrapper)value).getModel();
	values.addMetaModelElement(element);
}

public void removeValue(ICompositeValueSpecification value) {
	ValueSpecificationCollection values = model.getValues(false);
	if (values == null)
	{
		return;
	} else
	{
		ModelElement2 element = ((MetaModelElementWrapper)value).getModel();
		values.removeMetaModelElement(element);
		return;
	}
}

/**
 * Index lookup through the true flag, with the result cast to ICompositeValueSpecification.
 */
public ICompositeValueSpecification getValueByIndex(int i) {
	return (ICompositeValueSpecification)wrap(model.getValues(true).getMetaModelElementAt(i));
}

/**
 * Removal goes through removeValue with the element found at index i.
 */
public void removeValueByIndex(int i) {
	removeValue(getValueByIndex(i));
}

/**
 * Zero when no values collection exists.
 */
public int valueCount() {
	ModelElementCollection values = model.getValues(false);
	if (values == null)
		return 0;
	else
		return values.metaModelElementCount();
}

public Iterator valueIterator() {
	ModelElementCollection values = model.getValues(false);
	if (values == null)
		return EmptyIterator.INSTANCE;
	Iterator iterator = values.metaModelElementIterator();
	return new ModelElementIterator(iterator);
}

/**
 * Null when the collection is absent or reports a null array; each element is wrapped and cast.
 */
public ICompositeValueSpecification[] toValueArray() {
	ModelElementCollection values = model.getValues(false);
	if (values == null)
		return null;
	ModelElement2[] elements = values.toMetaModelElementArray();
	if (elements == null)
		return null;
	int i = elements.length;
	ICompositeValueSpecification[] specifications = new ICompositeValueSpecification[i];
	for (int j = 0; j < i; j++)
		specifications[j] = (ICompositeValueSpecification)wrap(elements[j]);

	return specifications;
}

/**
 * The same element handed to the superclass, kept here typed as Slot so the delegating methods can
 * reach slot-specific calls.
 */
protected final Slot model;

/**
 * An element that is not a Slot throws ClassCastException after the superclass constructor has
 * already run.
 */
public SlotElement(ModelElement2 element)
{
	super(element);
	model = (Slot)element;
}
}
