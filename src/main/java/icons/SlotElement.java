package icons;

import com.vp.plugin.model.ICompositeValueSpecification;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.ISlot;
import com.vp.plugin.model.IStereotype;
import com.vp.plugin.model.ITaggedValueContainer;

import java.util.Iterator;

/**
 * Wraps a SlotModel. Methods named in the plural (addStereotypes, stereotypesCount and so on) have
 * the same bodies as their singular forms.
 */
public class SlotElement extends ModelElementWrapper
	implements ISlot
{
@Override
public ModelElement2 getModel() {
	return model;
}

/**
 * Only the first view is used when the slot has several. The stereotype name is captured in the
 * action and applied when the runner calls it.
 */
public void addStereotype(String s) {
	ModelView[] amodelview = model.toModelViewArray();
	// When the slot is shown in a view, the change goes through the view's property action
	if (amodelview != null && amodelview.length != 0) {
		SlotStereotypeEnsureAction slotstereotypeensureaction = new SlotStereotypeEnsureAction(this, s);
		ComponentState componentstate = amodelview[0].getViewComponent();
		ModelRepository modelrepository = componentstate.getParentComponent().getViewManager().getProject().getRepository();
		ActionHandler actionhandler = (ActionHandler) model.getModelPropertyByName("stereotypes");
		PropertyActionRunner.getInstance().run(slotstereotypeensureaction, componentstate, actionhandler, modelrepository);
	} else {
		// With no view, the holder is used directly with no null check, unlike removeStereotype
		// and the query methods.
		model.getStereotypeHolder().ensureHasStereotype(s, model.getModelRepository());
	}
}

public void removeStereotype(String s) {
	StereotypeHolder stereotypeholder = model.getStereotypeHolder();
	if (stereotypeholder != null)
		stereotypeholder.removeStereotype(s);
}

public void addStereotype(IStereotype istereotype) {
	// Both checks run before any change, so a null stereotype or a base type that differs from the
	// slot's model type leaves the slot untouched.
	if (istereotype == null)
		throw new IllegalArgumentException("Stereotype cannot be null.");
	if (!model.getModelType().equals(istereotype.getBaseType()))
		throw new IllegalArgumentException("This model type does not match with the base type of the stereotype.");
	ModelView[] amodelview = model.toModelViewArray();
	if (amodelview != null && amodelview.length != 0) {
		SlotStereotypeAddAction slotstereotypeaddaction = new SlotStereotypeAddAction(this, istereotype);
		ComponentState componentstate = amodelview[0].getViewComponent();
		ModelRepository modelrepository = componentstate.getParentComponent().getViewManager().getProject().getRepository();
		ActionHandler actionhandler = (ActionHandler) model.getModelPropertyByName("stereotypes");
		PropertyActionRunner.getInstance().run(slotstereotypeaddaction, componentstate, actionhandler, modelrepository);
	} else {
		StereotypeHolder stereotypeholder = model.getStereotypeHolder();
		// The stereotype must be a MetaModelElementWrapper. Its underlying model, not the wrapper,
		// is what the holder stores.
		ModelElement2 stereotypeModel = ((MetaModelElementWrapper)istereotype).getModel();
		stereotypeholder.addMetaModelElement(stereotypeModel);
	}
}

/**
 * Does nothing when the slot has no stereotype holder.
 */
public void removeStereotype(IStereotype istereotype) {
	StereotypeHolder stereotypeholder = model.getStereotypeHolder();
	if (stereotypeholder != null)
		stereotypeholder.removeMetaModelElement(((MetaModelElementWrapper)istereotype).getModel());
}

/**
 * Returns false, not an exception, when the slot has no stereotype holder.
 */
public boolean hasStereotype(String s) {
	StereotypeHolder stereotypeholder = model.getStereotypeHolder();
	if (stereotypeholder != null)
		return stereotypeholder.hasStereotype(s);
	else
		return false;
}

public int stereotypeCount() {
	StereotypeHolder stereotypeholder = model.getStereotypeHolder();
	if (stereotypeholder != null)
		return stereotypeholder.metaModelElementCount();
	else
		return 0;
}

/**
 * Returns null when there is no holder, but an empty array when the holder returns a null array.
 * Callers must handle both.
 */
public String[] toStereotypeArray() {
	StereotypeHolder stereotypeholder = model.getStereotypeHolder();
	if (stereotypeholder != null) {
		ModelElement2[] amodelelement = stereotypeholder.toMetaModelElementArray();
		int i = amodelelement != null ? amodelelement.length : 0;
		String[] as = new String[i];
		for (int j = 0; j < i; j++)
			as[j] = amodelelement[j].getName();

		return as;
	} else {
		return null;
	}
}

/**
 * EmptyIterator.INSTANCE is shared, so no iterator is allocated for a slot without a holder.
 */
public Iterator stereotypeIterator() {
	StereotypeHolder stereotypeholder = model.getStereotypeHolder();
	if (stereotypeholder != null) {
		Iterator iterator = stereotypeholder.metaModelElementIterator();
		return new StereotypeNameIterator(iterator);
	} else {
		return EmptyIterator.INSTANCE;
	}
}

public Iterator stereotypeModelIterator() {
	// Every read and remove path passes false. Only the add paths and the index getters pass true.
	ModelElementCollection stereotypeList = model.getStereotypeList(false);
	if (stereotypeList == null)
		return EmptyIterator.INSTANCE;
	Iterator iterator = stereotypeList.metaModelElementIterator();
	return new ModelElementIterator(iterator);
}

/**
 * Returns null, never an empty array, when the list or its array is absent. Each element is cast
 * to IStereotype.
 */
public IStereotype[] toStereotypeModelArray() {
	ModelElementCollection stereotypeList = model.getStereotypeList(false);
	if (stereotypeList == null)
		return null;
	ModelElement2[] amodelelement = stereotypeList.toMetaModelElementArray();
	if (amodelelement == null)
		return null;
	int i = amodelelement.length;
	IStereotype[] aistereotype = new IStereotype[i];
	for (int j = 0; j < i; j++)
		aistereotype[j] = (IStereotype)wrap(amodelelement[j]);

	return aistereotype;
}

/**
 * Same as addStereotype(String) except for the action class run when the slot is in a view.
 */
public void addStereotypes(String s) {
	ModelView[] amodelview = model.toModelViewArray();
	if (amodelview != null && amodelview.length != 0) {
		SlotStereotypesEnsureAction slotstereotypesensureaction = new SlotStereotypesEnsureAction(this, s);
		ComponentState componentstate = amodelview[0].getViewComponent();
		ModelRepository modelrepository = componentstate.getParentComponent().getViewManager().getProject().getRepository();
		ActionHandler actionhandler = (ActionHandler) model.getModelPropertyByName("stereotypes");
		PropertyActionRunner.getInstance().run(slotstereotypesensureaction, componentstate, actionhandler, modelrepository);
	} else {
		model.getStereotypeHolder().ensureHasStereotype(s, model.getModelRepository());
	}
}

public void removeStereotypes(String s) {
	StereotypeHolder stereotypeholder = model.getStereotypeHolder();
	if (stereotypeholder != null)
		stereotypeholder.removeStereotype(s);
}

public boolean hasStereotypes(String s) {
	StereotypeHolder stereotypeholder = model.getStereotypeHolder();
	if (stereotypeholder != null)
		return stereotypeholder.hasStereotype(s);
	else
		return false;
}

public int stereotypesCount() {
	StereotypeHolder stereotypeholder = model.getStereotypeHolder();
	if (stereotypeholder != null)
		return stereotypeholder.metaModelElementCount();
	else
		return 0;
}

public String[] toStereotypesArray() {
	StereotypeHolder stereotypeholder = model.getStereotypeHolder();
	if (stereotypeholder != null) {
		ModelElement2[] amodelelement = stereotypeholder.toMetaModelElementArray();
		int i = amodelelement != null ? amodelelement.length : 0;
		String[] as = new String[i];
		for (int j = 0; j < i; j++)
			as[j] = amodelelement[j].getName();

		return as;
	} else {
		return null;
	}
}

public Iterator stereotypesIterator() {
	StereotypeHolder stereotypeholder = model.getStereotypeHolder();
	if (stereotypeholder != null) {
		Iterator iterator = stereotypeholder.metaModelElementIterator();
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
	ModelElement2[] amodelelement = stereotypeList.toMetaModelElementArray();
	if (amodelelement == null)
		return null;
	int i = amodelelement.length;
	IStereotype[] aistereotype = new IStereotype[i];
	for (int j = 0; j < i; j++)
		aistereotype[j] = (IStereotype)wrap(amodelelement[j]);

	return aistereotype;
}

/**
 * A non-null container must be a TaggedValueContainerWrapper. The typed null makes the call
 * resolve to the TaggedValueContainer parameter and clears the value.
 */
public void setTaggedValues(ITaggedValueContainer itaggedvaluecontainer) {
	checkModifiable();
	if (itaggedvaluecontainer != null)
	{
		model.setTaggedValues(((TaggedValueContainerWrapper)itaggedvaluecontainer).taggedValueContainer);
	} else
	{
		model.setTaggedValues((TaggedValueContainer)null);
	}
}

public ITaggedValueContainer getTaggedValues() {
	TaggedValueContainer taggedvaluecontainer = model.getTaggedValues();
	return (ITaggedValueContainer)wrap(taggedvaluecontainer);
}

/**
 * No checkModifiable call here, unlike the setters. The element must be a MetaModelElementWrapper.
 */
public void addSyncMappingModel(IModelElement imodelelement) {
	ModelElementCollection syncMappingModels = model.getSyncMappingModels(true);
	ModelElement2 element = ((MetaModelElementWrapper)imodelelement).getModel();
	syncMappingModels.addMetaModelElement(element);
}

/**
 * Does nothing when the slot has no sync mapping list.
 */
public void removeSyncMappingModel(IModelElement imodelelement) {
	ModelElementCollection syncMappingModels = model.getSyncMappingModels(false);
	if (syncMappingModels == null)
	{
		return;
	} else
	{
		ModelElement2 element = ((MetaModelElementWrapper)imodelelement).getModel();
		syncMappingModels.removeMetaModelElement(element);
		return;
	}
}

/**
 * Passes true although the count and iterator pass false. The index must be below
 * syncMappingModelCount().
 */
public IModelElement getSyncMappingModelByIndex(int i) {
	return wrap(model.getSyncMappingModels(true).getMetaModelElementAt(i));
}

/**
 * The element is looked up first and then removed by value, so a bad index fails in the lookup.
 */
public void removeSyncMappingModelByIndex(int i) {
	removeSyncMappingModel(getSyncMappingModelByIndex(i));
}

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

public IModelElement[] toSyncMappingModelArray() {
	ModelElementCollection syncMappingModels = model.getSyncMappingModels(false);
	if (syncMappingModels == null)
		return null;
	ModelElement2[] amodelelement = syncMappingModels.toMetaModelElementArray();
	if (amodelelement == null)
		return null;
	int i = amodelelement.length;
	IModelElement[] aimodelelement = new IModelElement[i];
	for (int j = 0; j < i; j++)
		aimodelelement[j] = wrap(amodelelement[j]);

	return aimodelelement;
}

/**
 * Setters call checkModifiable() before changing the model. Getters do not.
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
 * A non-null feature must be a MetaModelElementWrapper. The typed null makes the call resolve to
 * the ModelElement2 parameter and clears the feature.
 */
public void setFeature(IModelElement imodelelement) {
	checkModifiable();
	if (imodelelement != null)
	{
		ModelElement2 element = ((MetaModelElementWrapper)imodelelement).getModel();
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
 * Requests the collection with true, as the other add paths do. The value must be a
 * MetaModelElementWrapper.
 */
public void addValue(ICompositeValueSpecification icompositevaluespecification) {
	ValueSpecificationCollection values = model.getValues(true);
	ModelElement2 element = ((MetaModelElementWrapper)icompositevaluespecification).getModel();
	values.addMetaModelElement(element);
}

public void removeValue(ICompositeValueSpecification icompositevaluespecification) {
	ValueSpecificationCollection values = model.getValues(false);
	if (values == null)
	{
		return;
	} else
	{
		ModelElement2 element = ((MetaModelElementWrapper)icompositevaluespecification).getModel();
		values.removeMetaModelElement(element);
		return;
	}
}

/**
 * Passes true although valueCount() passes false. The index must be below valueCount().
 */
public ICompositeValueSpecification getValueByIndex(int i) {
	return (ICompositeValueSpecification)wrap(model.getValues(true).getMetaModelElementAt(i));
}

public void removeValueByIndex(int i) {
	removeValue(getValueByIndex(i));
}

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
 * Returns null, not an empty array, when there are no values or the collection returns no array.
 */
public ICompositeValueSpecification[] toValueArray() {
	ModelElementCollection values = model.getValues(false);
	if (values == null)
		return null;
	ModelElement2[] amodelelement = values.toMetaModelElementArray();
	if (amodelelement == null)
		return null;
	int i = amodelelement.length;
	ICompositeValueSpecification[] aicompositevaluespecification = new ICompositeValueSpecification[i];
	for (int j = 0; j < i; j++)
		aicompositevaluespecification[j] = (ICompositeValueSpecification)wrap(amodelelement[j]);

	return aicompositevaluespecification;
}

protected final Slot model;

/**
 * The same object goes to the superclass and to the typed field. Anything but a SlotModel fails
 * the cast here.
 */
public SlotElement(ModelElement2 modelelement2)
{
	super(modelelement2);
	model = (Slot)modelelement2;
}
}
