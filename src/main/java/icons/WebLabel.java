/*
 * Adapts a label model element into an editable node whose holder (FooterView) keeps an ordered
 * list of CaptionView instances, a line spacing and a hyperlink flag, and whose font state
 * (BorderColorView) adds an empty-text background color. Public one-argument mutators skip
 * unchanged values, gather their edits into a fresh ChangeSet and submit it as one command. The
 * ChangeSet overloads do the actual work, so callers can batch several edits. loadFromModel and
 * initFontDefaults fill the node from the model with ChangeSets that are never submitted.
 * saveToModel and the save and reset hooks write node state back by recording properties on the
 * model element.
 */
package icons;

import java.awt.Color;
import java.util.Iterator;

public class WebLabel extends ComponentNode {
    /**
     * Event keys for instance list changes; their values match the literal strings that
     * WebRadioButton passes to notifyChange.
     */
    public final static String addedInstanceKey = "addedInstance";
    public final static String removedInstanceKey = "removedInstance";
    public final static String movedInstanceKey = "movedInstance";
    /**
     * Property names under which saveToModel and resetToModel record line spacing and the
     * hyperlink flag on the model element.
     */
    public final static String lineSpacingKey = "lineSpacing";
    public final static String hyperlinkKey = "hyperlink";

    public WebLabel(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
        super(modelElement, factory, parent);
    }

    @Override
    public final boolean isContainer() {
        return true;
    }

    @Override
    public final boolean isTextBearing() {
        return true;
    }

    @Override
    public void setEmptyTextBackgroundColor(Color emptyTextBackgroundColor) {
        // The old value is read before any change so it can be recorded together with the new one;
        // when isSameValue reports no difference, no ChangeSet is built and no command is
        // submitted.
        Color oldEmptyTextBackgroundColor = getEmptyTextBackgroundColor();
        if (!isSameValue(oldEmptyTextBackgroundColor, emptyTextBackgroundColor))
        {
            ChangeSet changes = new ChangeSet();
            setEmptyTextBackgroundColor(emptyTextBackgroundColor, changes);
            changes.recordChange(oldEmptyTextBackgroundColor, emptyTextBackgroundColor);
            submitCommand(changes);
        }
    }

    @Override
    public void setEmptyTextBackgroundColor(Color emptyTextBackgroundColor, ChangeSet changes) {
        // beginFormatChange is called before the writable format is fetched, the order that every
        // format setter here follows; the cast holds because createFontState and
        // createFontStateCopy both produce a BorderColorView.
        beginFormatChange(changes);
        BorderColorView format =
                (BorderColorView) getWritableFormat();
        format.setEmptyTextBackgroundColor(emptyTextBackgroundColor, changes);
    }

    @Override
    public Color getEmptyTextBackgroundColor() {
        // Reads through the readable format and, like every getter in this class, begins no
        // change.
        BorderColorView format =
                (BorderColorView) getReadableFormat();
        return format.getEmptyTextBackgroundColor();
    }

    @Override
    protected FontState createFontState() {
        return new BorderColorView(this);
    }

    @Override
    protected FontState createFontStateCopy(ComponentNode original, ChangeSet changes) {
        // The superclass builds the copy; only when an original node is given is its empty-text
        // color carried over, within the same change set.
        BorderColorView format =
                (BorderColorView) super.createFontStateCopy(original, changes);
        if (original != null) {
            BorderColorView originalFormat =
                (BorderColorView) original.getWritableFormat();
            format.setEmptyTextBackgroundColor(originalFormat.getEmptyTextBackgroundColor(), changes);
        }
        return format;
    }

    @Override
    protected void initFontDefaults() {
        super.initFontDefaults();
        WebLabelModel modelElement = (WebLabelModel) getModelElement();
        // new Color(int) takes only the low 24 bits and makes the color opaque, so a stored value
        // of 0x336699 yields RGB (51, 102, 153) with alpha 255.
        Color color = new Color(modelElement.getEmptyTextBackgroundRgb());
        // The throwaway ChangeSet is never submitted, so setting defaults submits no command.
        setEmptyTextBackgroundColor(color, new ChangeSet(false));
    }

    @Override
    protected void saveFontProperties(ChangeSet changes) {
        super.saveFontProperties(changes);
        WebLabelModel modelElement = (WebLabelModel) getModelElement();
        BorderColorView view = (BorderColorView) getWritableFormat();
        Color color = view.getEmptyTextBackgroundColor();
        // getRGB packs alpha into the top byte, so the opaque color from initFontDefaults is
        // recorded as 0xFF336699, a negative int; reloading it through new Color(int) drops that
        // byte again.
        changes.recordProperty(
                modelElement, "emptyTextBackgroundColor", color.getRGB());
    }

    @Override
    protected void resetFontProperties(ChangeSet changes) {
        super.resetFontProperties(changes);
        WebLabelModel modelElement = (WebLabelModel) getModelElement();
        // Reset records the color that FontState.readEmptyTextBackgroundColor gives for this node,
        // not the value currently held in the format.
        Color color = FontState.readEmptyTextBackgroundColor(this);
        changes.recordProperty(
                modelElement, "emptyTextBackgroundColor", color.getRGB());
    }

    @Override
    protected void copyFontPropertiesTo(ComponentNode copy, ChangeSet changes) {
        super.copyFontPropertiesTo(copy, changes);

        // The cast assumes the copy is a WebLabel; setting the color through the copy's ChangeSet
        // overload also starts a format change on the copy.
        WebLabel that = (WebLabel) copy;
        that.setEmptyTextBackgroundColor(this.getEmptyTextBackgroundColor(), changes);
    }

    @Override
    protected ElementHolder createHolder(ComponentNode original, ChangeSet changes) {
        // A new node with no original gets an empty FooterView; the holder is filled only when
        // copying from an original.
        FooterView holder = new FooterView(this);
        if (original != null) {
            // The holder is attached before the caption loop because cloneInstance, which the loop
            // calls, fetches its holder through getWritableHolder instead of receiving this one.
            attachHolder(holder, changes);

            FooterView originalHolder =
                (FooterView) original.getWritableHolder();

            CaptionView theirCaption;
            Iterator it = originalHolder.captionIterator();
            while (it.hasNext()) {
                theirCaption = (CaptionView) it.next();
                // Each caption is cloned with the original's model id, name and text, in the
                // original's order; cloneInstance has already added the returned view to the
                // holder.
                this.cloneInstance(theirCaption, changes);
            }

            holder.setLineSpacing(originalHolder.getLineSpacing(), changes);
            holder.setHyperlink(originalHolder.getHyperlink(), changes);
        }
        return holder;
    }

    /**
     * Wraps createInstance in its own change set, submits it as one command and returns the new
     * caption.
     */
    public CaptionView addInstance() {
        ChangeSet changes = new ChangeSet();
        CaptionView instance = createInstance(changes);
        submitCommand(changes);
        return instance;
    }

    public CaptionView createInstance(ChangeSet changes) {
        // Creates a fresh "WFWebLabelInstance" model element, records its insert command and the
        // parent's "instances" property in changes, registers it in the parent's instance
        // collection and wraps it in a CaptionView added to the holder. The collection is fetched
        // with true here, while loadFromModel and saveToModel fetch with false and check for null.
        beginChange(changes);

        FooterView holder =
            (FooterView) getWritableHolder();
        WebLabelModel parentModelElement =
            (WebLabelModel) getModelElement();
        WebLabelInstanceModel instanceModelElement = (WebLabelInstanceModel)
            parentModelElement.getModelRepository().createElement("WFWebLabelInstance");

        ElementInsertCommand insertCommand =
            new ElementInsertCommand(instanceModelElement, true);
        changes.add(insertCommand);
        changes.add(parentModelElement.getModelPropertyByName("instances"));

        InstanceCollection instanceCollection =
            parentModelElement.getInstanceCollection(true);
        instanceCollection.addMetaModelElement(instanceModelElement);

        CaptionView instance =
            new CaptionView(holder, instanceModelElement);
        holder.addCaption(instance, changes);

        return instance;
    }

    /**
     * Unlike createInstance, the new model element reuses the original's id and name, and the
     * caption copies the original's text. No beginChange call is made here; its caller in this
     * class, createHolder, runs it while building a fresh holder.
     */
    public CaptionView cloneInstance(CaptionView original, ChangeSet changes) {
        FooterView holder =
            (FooterView) getWritableHolder();
        WebLabelInstanceModel oldInstanceElement = (WebLabelInstanceModel)
            original.getModelElement();
        WebLabelModel parentModelElement =
            (WebLabelModel) getModelElement();
        WebLabelInstanceModel instanceModelElement =
            (WebLabelInstanceModel) parentModelElement.getModelRepository().createElement(
                "WFWebLabelInstance",
                oldInstanceElement.getId(),
                oldInstanceElement.getName());

        ElementInsertCommand insertCommand =
            new ElementInsertCommand(instanceModelElement, true);
        changes.add(insertCommand);
        changes.add(parentModelElement.getModelPropertyByName("instances"));

        InstanceCollection instanceCollection =
            parentModelElement.getInstanceCollection(true);
        instanceCollection.addMetaModelElement(instanceModelElement);

        CaptionView instance =
            new CaptionView(holder, instanceModelElement);
        // The text is copied before addCaption, so the caption already has its final text when it
        // is added.
        instance.setText(original.getText(), changes);
        holder.addCaption(instance, changes);

        return instance;
    }

    public void removeInstance(CaptionView instance) {
        ChangeSet changes = new ChangeSet();
        removeInstance(instance, changes);
        submitCommand(changes);
    }

    /**
     * Only the view leaves the holder; its model element stays in the instance collection until
     * saveToModel finds it has no caption and removes it.
     */
    public void removeInstance(CaptionView instance, ChangeSet changes) {
        beginChange(changes);
        FooterView holder =
            (FooterView) getWritableHolder();
        holder.removeCaption(instance, changes);
    }

    public void insertInstance(CaptionView instance, int index) {
        ChangeSet changes = new ChangeSet();
        insertInstance(instance, index, changes);
        submitCommand(changes);
    }

    /**
     * The index is interpreted by FooterView.insertCaption; if the caption's model element is not
     * yet in the collection, saveToModel adds it later.
     */
    public void insertInstance(CaptionView instance, int index, ChangeSet changes) {
        beginChange(changes);
        FooterView holder =
            (FooterView) getWritableHolder();
        holder.insertCaption(instance, index, changes);
    }

    /**
     * These readers delegate to the readable FooterView and begin no change; the valid index range
     * is whatever getCaption accepts.
     */
    public CaptionView getInstance(int index) {
        FooterView holder =
            (FooterView) getReadableHolder();
        return holder.getCaption(index);
    }

    public int indexOfInstance(CaptionView instance) {
        FooterView holder =
            (FooterView) getReadableHolder();
        return holder.indexOfCaption(instance);
    }

    public Iterator instanceIterator() {
        FooterView holder =
            (FooterView) getReadableHolder();
        return holder.captionIterator();
    }

    public int getInstanceCount() {
        FooterView holder =
            (FooterView) getReadableHolder();
        return holder.getCaptionCount();
    }

    public void setLineSpacing(int lineSpacing) {
        int oldLineSpacing = getLineSpacing();
        if (!isSameValue(oldLineSpacing, lineSpacing))
        {
            ChangeSet changes = new ChangeSet();
            setLineSpacing(lineSpacing, changes);
            changes.recordChange(oldLineSpacing, lineSpacing);
            submitCommand(changes);
        }
    }

    /**
     * Line spacing lives in the holder rather than the font format, so this uses beginChange, not
     * beginFormatChange; setHyperlink follows the same path.
     */
    public void setLineSpacing(int lineSpacing, ChangeSet changes) {
        beginChange(changes);
        FooterView holder =
            (FooterView) getWritableHolder();
        holder.setLineSpacing(lineSpacing, changes);
    }

    public int getLineSpacing() {
        FooterView holder =
            (FooterView) getReadableHolder();
        return holder.getLineSpacing();
    }

    public void setHyperlink(boolean hyperlink) {
        boolean oldHyperlink = isHyperlink();
        if (!isSameValue(oldHyperlink, hyperlink))
        {
            ChangeSet changes = new ChangeSet();
            setHyperlink(hyperlink, changes);
            changes.recordChange(oldHyperlink, hyperlink);
            submitCommand(changes);
        }
    }

    public void setHyperlink(boolean hyperlink, ChangeSet changes) {
        beginChange(changes);
        FooterView holder =
            (FooterView) getWritableHolder();
        holder.setHyperlink(hyperlink, changes);
    }

    public boolean isHyperlink() {
        FooterView holder =
            (FooterView) getReadableHolder();
        return holder.getHyperlink();
    }

    @Override
    protected void loadFromModel() {
        WebLabelModel modelElement =
            (WebLabelModel) getModelElement();

        InstanceCollection instanceCollection =
            modelElement.getInstanceCollection(false);
        // A missing or empty collection leaves the holder without captions; otherwise one
        // CaptionView is added per model element, in the collection's order, each with an
        // unsubmitted ChangeSet.
        if (instanceCollection != null && !instanceCollection.isMetaModelElementEmpty()) {
            FooterView holder =
                (FooterView) getWritableHolder();
            WebLabelInstanceModel instanceModelElement;
            CaptionView instance;
            Iterator it = instanceCollection.metaModelElementIterator();
            while (it.hasNext()) {
                instanceModelElement = (WebLabelInstanceModel) it.next();
                instance = new CaptionView(holder, instanceModelElement);
                holder.addCaption(instance, new ChangeSet(false));
            }
        }

        // Line spacing and the hyperlink flag are read from the model even when no instances
        // exist.
        setLineSpacing(modelElement.getLineSpacingValue(), new ChangeSet(false));
        setHyperlink(modelElement.getHyperlinkValue(), new ChangeSet(false));
    }

    @Override
    protected void saveToModel(ChangeSet changes) {
        WebLabelModel parentModelElement =
            (WebLabelModel) getModelElement();

        FooterView holder =
            (FooterView) getWritableHolder();

        InstanceCollection instanceCollection =
            parentModelElement.getInstanceCollection(false);

        // removeInstances starts as every model element now in the collection. Each caption's
        // element is then taken out of it, or put in insertInstances if it was not there, and
        // every caption's element is appended to reorderInstances in holder order. For model [A,
        // B, C] and captions [C, A, D] this gives remove {B}, insert {D} and order [C, A, D].
        ElementList insertInstances = new ElementList();
        ElementList removeInstances = new ElementList();
        MetaModelList reorderInstances = new MetaModelListImpl();

        if (instanceCollection != null) {
            Iterator it = instanceCollection.metaModelElementIterator();
            while (it.hasNext()) {
                removeInstances.add((WebLabelInstanceModel) it.next());
            }
        }

        Iterator it2 = holder.captionIterator();
        CaptionView instance;
        WebLabelInstanceModel instanceModelElement;
        while (it2.hasNext()) {
            instance = (CaptionView) it2.next();
            instanceModelElement =
                (WebLabelInstanceModel) instance.getModelElement();
            if (!removeInstances.remove(instanceModelElement)) {
                insertInstances.add(instanceModelElement);
            }
            reorderInstances.addMetaModelElement(instanceModelElement);
        }

        // With no additions or removals both sequences hold the same elements, so only their order
        // can differ. The loop compares them position by position by identity and stops at the
        // first mismatch; for example, model [A, B] and captions [B, A] differ at index 0.
        boolean instancesChanged = !removeInstances.isEmpty()
            || !insertInstances.isEmpty();
        if (!instancesChanged && instanceCollection != null) {
            int index = 0;
            Iterator originalOrder =
                instanceCollection.metaModelElementIterator();
            while (!instancesChanged
                    && index < reorderInstances.metaModelElementCount()) {
                instancesChanged = (originalOrder.next()
                    != reorderInstances.getMetaModelElementAt(index++));
            }
        }

        if (instancesChanged) {
            // Removals run on the existing collection, which is non-null whenever removeInstances
            // has entries. Additions refetch the collection with true, because with no prior
            // collection the local variable is still null.
            changes.add(parentModelElement.getModelPropertyByName("instances"));
            Iterator it3 = removeInstances.iterator();
            ModelElement2 element;
            while (it3.hasNext()) {
                element = (ModelElement2) it3.next();
                instanceCollection.removeMetaModelElement(element);
            }

            if (!insertInstances.isEmpty()) {
                instanceCollection =
                    parentModelElement.getInstanceCollection(true);
                Iterator it4 = insertInstances.iterator();
                ModelElement2 element2;
                while (it4.hasNext()) {
                    element2 = (ModelElement2) it4.next();
                    instanceCollection.addMetaModelElement(element2);
                }
            }

            // The reorder is recorded and applied only for two or more elements; afterwards the
            // collection's order matches the holder's.
            if (reorderInstances.metaModelElementCount() >= 2) {
                ElementReorderCommand reorderCommand =
                    new ElementReorderCommand(instanceCollection);
                changes.add(reorderCommand);
                instanceCollection.reorderMetaModelElements(
                    reorderInstances);
            }
        }

        // Caption texts, line spacing and the hyperlink flag are recorded every time, whether or
        // not the list changed.
        Iterator it5 = holder.captionIterator();
        CaptionView captionView;
        while (it5.hasNext()) {
            captionView = (CaptionView) it5.next();
            changes.recordProperty((WebLabelInstanceModel) captionView.getModelElement(),
                "text", captionView.getText());
        }
        changes.recordProperty(
            parentModelElement, lineSpacingKey, holder.getLineSpacing());
        changes.recordProperty(
            parentModelElement, hyperlinkKey, holder.getHyperlink());
    }

    @Override
    protected void resetToModel(ChangeSet changes) {
        WebLabelModel modelElement =
            (WebLabelModel) getModelElement();
        InstanceCollection instanceCollection =
            modelElement.getInstanceCollection(false);
        // Only an existing collection is recorded and then set to null. The holder's captions are
        // not touched here, and line spacing and hyperlink are recorded as FooterView's defaults.
        if (instanceCollection != null) {
            changes.add(modelElement.getModelPropertyByName("instances"));
            modelElement.setInstanceCollection((InstanceCollection) null);
        }

        changes.recordProperty(
            modelElement, lineSpacingKey, FooterView.defaultLineSpacing);
        changes.recordProperty(
            modelElement, hyperlinkKey, FooterView.defaultHyperlink);
    }

    @Override
    protected void copyValuesTo(ComponentNode copy, ChangeSet changes) {
        WebLabel that = (WebLabel) copy;

        Iterator it = this.instanceIterator();
        CaptionView thisInstance;
        CaptionView thatInstance;
        while (it.hasNext()) {
            thisInstance = (CaptionView) it.next();
            // Unlike the cloning in createHolder, each copy gets a fresh model element from
            // createInstance. The mapping from source caption to copy is added to changes before
            // the text is copied over.
            thatInstance = that.createInstance(changes);
            changes.addMapping(true).put(thisInstance, thatInstance);
            thatInstance.setText(thisInstance.getText(), changes);
        }
        // Line spacing and hyperlink go through the copy's ChangeSet setters, so each begins its
        // own holder change on the copy.
        that.setLineSpacing(this.getLineSpacing(), changes);
        that.setHyperlink(this.isHyperlink(), changes);
    }

    public boolean hasNonEmptyText() {
        boolean foundNonEmpty = false;
        Iterator it = instanceIterator();
        if (it != null) {
            CaptionView captionView;
            String text;
            // Scans captions until one has text that is non-null and not all whitespace; texts
            // [null, "  ", "Go"] give true at the third caption, and no captions at all give
            // false.
            while (!foundNonEmpty && it.hasNext()) {
                captionView = (CaptionView) it.next();
                text = captionView.getText();
                foundNonEmpty = (text != null) && text.trim().length() > 0;
            }
        }
        return foundNonEmpty;
    }
}
