/*
 * Adapts a TextInput model element to the plug-in API's IUIWebTextInput: each call goes to the
 * wrapped element, and element results are turned back into API objects through wrap. Setters call
 * checkModifiable before changing the element. Adding a stereotype takes one of two paths: when
 * the element has at least one model view, an action object is run through PropertyActionRunner
 * against the first view's component, with the element's "stereotypes" property as handler;
 * otherwise the stereotype holder is changed at once. Those actions reach back into this wrapper's
 * textInput field. Readers treat a missing holder as empty, giving 0, false, an empty iterator or
 * null.
 */
package icons;

import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IRelationshipEnd;
import com.vp.plugin.model.ISimpleRelationship;
import com.vp.plugin.model.IStereotype;
import com.vp.plugin.model.ITaggedValueContainer;
import com.vp.plugin.model.IUIWebTextInput;

import java.util.Iterator;

public class WebTextInput extends AbstractWebElementWrapper implements IUIWebTextInput{

    /**
     * The wrapped element, the same object handed to the superclass; the stereotype actions in
     * this package read it from here.
     */
    protected final TextInput textInput;

    public WebTextInput(ModelElement2 textInput){
        super(textInput);
        // Throws ClassCastException unless the element is a TextInput.
        this.textInput = (TextInput)textInput;
    }

    @Override
    public ModelElement2 getDelegate(){
        // Returns the wrapped TextInput itself.
        return textInput;
    }

    @Override
    public int fromRelationshipCount(){
        return textInput.fromRelationshipCount();
    }

    @Override
    public ISimpleRelationship[] toFromRelationshipArray(){
        // A null array from the element passes through as null; otherwise each relationship is
        // wrapped in turn, so index i of the result matches index i of the element's array.
        Relationship[] relationships = textInput.toFromRelationshipArray();
        if(relationships == null){
            return null;
        }
        else{
            int size = relationships.length;
            ISimpleRelationship[] r = new ISimpleRelationship[size];
            for(int i=0; i<size; i++){
                r[i] = (ISimpleRelationship)wrap(relationships[i]);
            }
            return r;
        }
    }

    @Override
    public Iterator fromRelationshipIterator(){
        // Unlike the array form there is no null check; the element's iterator is wrapped as it
        // is.
        return new ModelElementIterator(textInput.fromRelationshipIterator());
    }

    @Override
    public int toRelationshipCount(){
        return textInput.toRelationshipCount();
    }

    @Override
    public ISimpleRelationship[] toToRelationshipArray(){
        // Same null pass-through and per-index wrapping as toFromRelationshipArray, for the
        // element's to-relationships.
        Relationship[] relationships = textInput.toToRelationshipArray();
        if(relationships == null){
            return null;
        }
        else{
            int size = relationships.length;
            ISimpleRelationship[] r = new ISimpleRelationship[size];
            for(int i=0; i<size; i++){
                r[i] = (ISimpleRelationship)wrap(relationships[i]);
            }
            return r;
        }
    }

    @Override
    public Iterator toRelationshipIterator(){
        return new ModelElementIterator(textInput.toRelationshipIterator());
    }

    @Override
    public int fromRelationshipEndCount(){
        return textInput.fromRelationshipEndCount();
    }

    @Override
    public IRelationshipEnd[] toFromRelationshipEndArray(){
        // Each end is wrapped and cast to IRelationshipEnd, so wrap must give that type for a
        // RelationshipEnd or the cast fails.
        RelationshipEnd[] ends = textInput.toFromRelationshipEndArray();
        if(ends == null){
            return null;
        }
        else{
            int size = ends.length;
            IRelationshipEnd[] r = new IRelationshipEnd[size];
            for(int i=0; i<size; i++){
                r[i] = (IRelationshipEnd)wrap(ends[i]);
            }
            return r;
        }
    }

    @Override
    public Iterator fromRelationshipEndIterator(){
        return new ModelElementIterator(textInput.fromRelationshipEndIterator());
    }

    @Override
    public int toRelationshipEndCount(){
        return textInput.toRelationshipEndCount();
    }

    @Override
    public IRelationshipEnd[] toToRelationshipEndArray(){
        // Same handling as toFromRelationshipEndArray, for the element's to-ends.
        RelationshipEnd[] ends = textInput.toToRelationshipEndArray();
        if(ends == null){
            return null;
        }
        else{
            int size = ends.length;
            IRelationshipEnd[] r = new IRelationshipEnd[size];
            for(int i=0; i<size; i++){
                r[i] = (IRelationshipEnd)wrap(ends[i]);
            }
            return r;
        }
    }

    @Override
    public Iterator toRelationshipEndIterator(){
        return new ModelElementIterator(textInput.toRelationshipEndIterator());
    }

    public void setElementId(String elementId){
        // The check comes before the element is touched, so whatever it does happens before any
        // change; the getters skip it.
        checkModifiable();
        textInput.setElementId(elementId);
    }

    public String getElementId(){
        return textInput.getElementId();
    }

    public void setValue(String value){
        checkModifiable();
        textInput.setValue(value);
    }

    public String getValue(){
        return textInput.getValue();
    }

    @Override
    public void addStereotype(String stereotype) {
        // The views decide the path: with at least one view the change runs as an action, with
        // none (null or an empty array) the holder is changed directly.
        ModelView[] modelViewArray = textInput.toModelViewArray();
        if (modelViewArray != null && modelViewArray.length != 0) {
            // The element is shown in a view: route the change through the command dispatcher.
            EnsureStereotypeAction action = new EnsureStereotypeAction(this, stereotype);
            // Only the first view's component is used, even when the element is shown in several
            // views.
            ComponentState state = modelViewArray[0].getComponent();
            // In this branch the repository comes from the component's workspace, not from
            // textInput.getModelRepository() as in the direct branch.
            ModelRepository repository = state.getOwner().getContext().getWorkspace().getModelRepository();
            // The "stereotypes" property must implement ActionHandler, or this cast throws
            // ClassCastException.
            ActionHandler actionHandler = (ActionHandler)textInput.getModelPropertyByName("stereotypes");
            PropertyActionRunner.getInstance().run(action, state, actionHandler, repository);
        } else {
            // The same call EnsureStereotypeAction makes when fired, so both paths end in
            // ensureHasStereotype with the element's own repository.
            textInput.getStereotypeHolder().ensureHasStereotype(stereotype, textInput.getModelRepository());
        }
    }

    @Override
    public void removeStereotype(String stereotype) {
        // Removal always goes straight to the holder, never through the action runner, even when
        // views exist; with no holder nothing happens.
        StereotypeHolder stereotypeHolder = textInput.getStereotypeHolder();
        if (stereotypeHolder != null) {
            stereotypeHolder.removeStereotype(stereotype);
        }
    }

    @Override
    public void addStereotype(IStereotype stereotype) {
        // Checked in order: a null stereotype first, then its base type must equal the element's
        // model type exactly by String.equals; a stereotype made for any other model type is
        // refused before anything changes.
        if (stereotype == null) {
            throw new IllegalArgumentException("Stereotype cannot be null.");
        } else if (!textInput.getModelType().equals(stereotype.getBaseType())) {
            throw new IllegalArgumentException("This model type does not match with the base type of the stereotype.");
        } else {
            ModelView[] modelViewArray = textInput.toModelViewArray();
            if (modelViewArray != null && modelViewArray.length != 0) {
                // Same routing as addStereotype(String), but the action adds this stereotype
                // element instead of ensuring one by name.
                AddStereotypeAction action = new AddStereotypeAction(this, stereotype);
                ComponentState state = modelViewArray[0].getComponent();
                ModelRepository repository = state.getOwner().getContext().getWorkspace().getModelRepository();
                ActionHandler actionHandler = (ActionHandler)textInput.getModelPropertyByName("stereotypes");
                PropertyActionRunner.getInstance().run(action, state, actionHandler, repository);
            } else {
                // The stereotype must be a MetaModelElementWrapper so that its delegate element
                // can be added.
                textInput.getStereotypeHolder().addMetaModelElement(((MetaModelElementWrapper)stereotype).getDelegate());
            }
        }
    }

    @Override
    public void removeStereotype(IStereotype stereotype) {
        StereotypeHolder stereotypeHolder = textInput.getStereotypeHolder();
        if (stereotypeHolder != null) {
            // Removes by the delegate element, so a stereotype that is not a
            // MetaModelElementWrapper fails the cast.
            stereotypeHolder.removeMetaModelElement(((MetaModelElementWrapper)stereotype).getDelegate());
        }
    }

    @Override
    public boolean hasStereotype(String name) {
        StereotypeHolder stereotypeHolder = textInput.getStereotypeHolder();
        // False when the element has no stereotype holder.
        return stereotypeHolder != null ? stereotypeHolder.hasStereotype(name) : false;
    }

    @Override
    public int stereotypeCount() {
        StereotypeHolder stereotypeHolder = textInput.getStereotypeHolder();
        return stereotypeHolder != null ? stereotypeHolder.metaModelElementCount() : 0;
    }

    public String[] toStereotypeArray() {
        StereotypeHolder stereotypeHolder = textInput.getStereotypeHolder();
        // A missing holder gives null, but a holder whose array is null gives an empty array:
        // count stays 0 and a String[0] is returned.
        if (stereotypeHolder != null) {
            ModelElement2[] modelElementArray = stereotypeHolder.toMetaModelElementArray();
            int count = 0;
            if (modelElementArray != null) {
                count = modelElementArray.length;
            }

            String[] stereotypes = new String[count];

            for(int i = 0; i < count; ++i) {
                // Each entry is the name of the stereotype element at the same position in the
                // holder.
                stereotypes[i] = modelElementArray[i].getName();
            }

            return stereotypes;
        } else {
            return null;
        }
    }

    public Iterator stereotypeIterator() {
        StereotypeHolder stereotypeHolder = textInput.getStereotypeHolder();
        // EmptyIterator.INSTANCE is a shared static object, so every call without a holder returns
        // the same iterator.
        return stereotypeHolder != null ? new StereotypeNameIterator(stereotypeHolder.metaModelElementIterator()) : EmptyIterator.INSTANCE;
    }

    @Override
    public Iterator stereotypeModelIterator() {
        // Reads the stereotype model holder, not the stereotype holder used above; false keeps a
        // read from creating one.
        MetaModelHolder metaModelHolder = textInput.getStereotypeModelHolder(false);
        return metaModelHolder == null ? EmptyIterator.INSTANCE : new ModelElementIterator(metaModelHolder.metaModelElementIterator());
    }

    @Override
    public IStereotype[] toStereotypeModelArray() {
        // Null both when there is no holder and when it gives no array; otherwise each element is
        // wrapped and cast to IStereotype, keeping holder order.
        MetaModelHolder metaModelHolder = textInput.getStereotypeModelHolder(false);
        if (metaModelHolder == null) {
            return null;
        } else {
            ModelElement2[] modelElementArray = metaModelHolder.toMetaModelElementArray();
            if (modelElementArray == null) {
                return null;
            } else {
                int count = modelElementArray.length;
                IStereotype[] stereotypes = new IStereotype[count];

                for(int i = 0; i < count; ++i) {
                    stereotypes[i] = (IStereotype)this.wrap(modelElementArray[i]);
                }

                return stereotypes;
            }
        }
    }

    /**
     * Same two paths as addStereotype(String); the view path runs an EnsureStereotypesAction,
     * whose effect matches EnsureStereotypeAction.
     */
    public void addStereotypes(String stereotype) {
        ModelView[] modelViewArray = textInput.toModelViewArray();
        if (modelViewArray != null && modelViewArray.length != 0) {
            EnsureStereotypesAction action = new EnsureStereotypesAction(this, stereotype);
            ComponentState state = modelViewArray[0].getComponent();
            ModelRepository repository = state.getOwner().getContext().getWorkspace().getModelRepository();
            ActionHandler actionHandler = (ActionHandler)textInput.getModelPropertyByName("stereotypes");
            PropertyActionRunner.getInstance().run(action, state, actionHandler, repository);
        } else {
            textInput.getStereotypeHolder().ensureHasStereotype(stereotype, textInput.getModelRepository());
        }
    }

    /**
     * Behaves as removeStereotype(String): direct removal from the holder, nothing when there is
     * no holder.
     */
    public void removeStereotypes(String stereotype) {
        StereotypeHolder stereotypeHolder = textInput.getStereotypeHolder();
        if (stereotypeHolder != null) {
            stereotypeHolder.removeStereotype(stereotype);
        }
    }

    /**
     * Same result as hasStereotype(name).
     */
    public boolean hasStereotypes(String name) {
        StereotypeHolder stereotypeHolder = textInput.getStereotypeHolder();
        return stereotypeHolder != null ? stereotypeHolder.hasStereotype(name) : false;
    }

    public int stereotypesCount() {
        StereotypeHolder stereotypeHolder = textInput.getStereotypeHolder();
        return stereotypeHolder != null ? stereotypeHolder.metaModelElementCount() : 0;
    }

    /**
     * Same results as toStereotypeArray, including null for no holder and an empty array for a
     * null element array.
     */
    public String[] toStereotypesArray() {
        StereotypeHolder stereotypeHolder = textInput.getStereotypeHolder();
        if (stereotypeHolder != null) {
            ModelElement2[] modelElementArray = stereotypeHolder.toMetaModelElementArray();
            int count = 0;
            if (modelElementArray != null) {
                count = modelElementArray.length;
            }

            String[] stereotypes = new String[count];

            for(int i = 0; i < count; ++i) {
                stereotypes[i] = modelElementArray[i].getName();
            }

            return stereotypes;
        } else {
            return null;
        }
    }

    public Iterator stereotypesIterator() {
        StereotypeHolder stereotypeHolder = textInput.getStereotypeHolder();
        return stereotypeHolder != null ? new StereotypeNameIterator(stereotypeHolder.metaModelElementIterator()) : EmptyIterator.INSTANCE;
    }

    /**
     * Same as stereotypeModelIterator: reads the stereotype model holder without creating it.
     */
    public Iterator stereotypesModelIterator() {
        MetaModelHolder metaModelHolder = textInput.getStereotypeModelHolder(false);
        return metaModelHolder == null ? EmptyIterator.INSTANCE : new ModelElementIterator(metaModelHolder.metaModelElementIterator());
    }

    /**
     * Same results as toStereotypeModelArray.
     */
    public IStereotype[] toStereotypesModelArray() {
        MetaModelHolder metaModelHolder = textInput.getStereotypeModelHolder(false);
        if (metaModelHolder == null) {
            return null;
        } else {
            ModelElement2[] modelElementArray = metaModelHolder.toMetaModelElementArray();
            if (modelElementArray == null) {
                return null;
            } else {
                int count = modelElementArray.length;
                IStereotype[] stereotypes = new IStereotype[count];

                for(int i = 0; i < count; ++i) {
                    stereotypes[i] = (IStereotype)this.wrap(modelElementArray[i]);
                }

                return stereotypes;
            }
        }
    }

    @Override
    public void setTaggedValues(ITaggedValueContainer taggedValues){
        checkModifiable();
        // A non-null container must be a TaggedValueContainerWrapper; the container inside it is
        // set on the element, not the wrapper.
        if(taggedValues != null){
            textInput.setTaggedValues(((TaggedValueContainerWrapper)taggedValues).taggedValueContainer);
        }
        else{
            // Null clears the tagged values; the cast gives null the type TaggedValueContainer,
            // which decides which setTaggedValues the compiler picks.
            textInput.setTaggedValues((TaggedValueContainer)null);
        }
    }

    @Override
    public ITaggedValueContainer getTaggedValues(){
        // Whatever the element returns, null included, is handed to wrap unchecked.
        return (ITaggedValueContainer)wrap(textInput.getTaggedValues());
    }

    public void addSyncMappingModel(IModelElement syncMappingModel){
        // Creates the holder if needed; the model must be a MetaModelElementWrapper so that its
        // delegate can be added.
        textInput.getSyncMappingModelHolder(true).addMetaModelElement(((MetaModelElementWrapper)syncMappingModel).getDelegate());
    }

    public void removeSyncMappingModel(IModelElement syncMappingModel){
        // False so that removing never creates a holder; with none there is nothing to remove.
        MetaModelHolder holder = textInput.getSyncMappingModelHolder(false);
        if(holder == null){
            return;
        }
        holder.removeMetaModelElement(((MetaModelElementWrapper)syncMappingModel).getDelegate());
    }

    public IModelElement getSyncMappingModelByIndex(int index){
        // With true, an index lookup on an element without sync mapping models first makes an
        // empty holder, then reads the index.
        return wrap(textInput.getSyncMappingModelHolder(true).getMetaModelElementAt(index));
    }

    public void removeSyncMappingModelByIndex(int index){
        // Finds the model at the index, then removes it through removeSyncMappingModel.
        removeSyncMappingModel(getSyncMappingModelByIndex(index));
    }

    public int syncMappingModelCount(){
        MetaModelHolder holder = textInput.getSyncMappingModelHolder(false);
        if(holder == null){
            // No holder counts as no sync mapping models.
            return 0;
        }
        else{
            return holder.metaModelElementCount();
        }
    }

    public Iterator syncMappingModelIterator(){
        MetaModelHolder holder = textInput.getSyncMappingModelHolder(false);
        if(holder == null){
            return EmptyIterator.INSTANCE;
        }
        else{
            return new ModelElementIterator(holder.metaModelElementIterator());
        }
    }

    public IModelElement[] toSyncMappingModelArray(){
        MetaModelHolder holder = textInput.getSyncMappingModelHolder(false);
        if(holder == null){
            // No holder gives null here, while syncMappingModelCount gives 0 and the iterator is
            // empty.
            return null;
        }
        ModelElement2[] elements = holder.toMetaModelElementArray();
        if(elements == null){
            return null;
        }
        else{
            int size = elements.length;
            IModelElement[] r = new IModelElement[size];
            for(int i=0; i<size; i++){
                // wrap's result already fits IModelElement, so no cast is needed, unlike the
                // stereotype and relationship arrays.
                r[i] = wrap(elements[i]);
            }
            return r;
        }
    }

    public void setQualityScore(int qualityScore){
        // Same order as the other setters: checkModifiable, then the element is changed.
        checkModifiable();
        textInput.setQualityScore(qualityScore);
    }

    @Override
    public int getQualityScore(){
        return textInput.getQualityScore();
    }

    public void setQualityReason(String qualityReason){
        checkModifiable();
        textInput.setQualityReason(qualityReason);
    }

    @Override
    public String getQualityReason(){
        return textInput.getQualityReason();
    }

    public void setDataType(int type){
        checkModifiable();
        // The type code is passed on unchanged; no range check is made here.
        textInput.setDataType(type);
    }

    public int getDataType(){
        return textInput.getDataType();
    }

    public void setRequiredField(boolean isRequiredField){
        checkModifiable();
        // Passed straight to the element after the modifiable check.
        textInput.setRequiredField(isRequiredField);
    }

    public boolean isRequiredField(){
        return textInput.isRequiredField();
    }

    public void setHorizontalAlignment(int horizontalAlignment){
        checkModifiable();
        // The alignment code goes to the element unchanged; what each value means is left to
        // TextInput.
        textInput.setHorizontalAlignment(horizontalAlignment);
    }

    public int getHorizontalAlignment(){
        return textInput.getHorizontalAlignment();
    }

    public void setVerticalAlignment(int verticalAlignment){
        checkModifiable();
        // Same handling as setHorizontalAlignment.
        textInput.setVerticalAlignment(verticalAlignment);
    }

    public int getVerticalAlignment(){
        return textInput.getVerticalAlignment();
    }
}
