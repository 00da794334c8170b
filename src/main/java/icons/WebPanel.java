/*
 * Panel node whose editable state is two format properties, a border flag and an int roundCorner
 * value, kept in the WebPanelAttributes that createFormat returns. Public setters skip unchanged
 * values and submit one command. The ChangeSet overloads call beginFormatUpdate and then write to
 * the writable colors object. initDefaults reads both values from the model, saveProperties and
 * resetProperties record the current or default values, and createFormatCopy and copyPropertiesTo
 * carry the values to copies.
 */
package icons;

public class WebPanel extends ComponentNode {
    public final static String hasBorderKey = "hasBorder";
    public final static String roundCornerKey = "roundCorner";

    public WebPanel(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
        super(modelElement, factory, parent);
    }

    @Override
    public final boolean isFixedSize() {
        return false;
    }

    @Override
    public final boolean hasFormat() {
        return true;
    }

    @Override
    public final boolean hasFormatColors() {
        return true;
    }

    @Override
    public final boolean hasHolder() {
        return true;
    }

    public void setHasBorder(boolean hasBorder) {
        // Reads the current value first; an equal value builds and submits nothing.
        boolean oldHasBorder = getHasBorder();
        if (!isSameValue(oldHasBorder, hasBorder)) {
            ChangeSet changes = new ChangeSet();
            setHasBorder(hasBorder, changes);
            changes.recordChange(oldHasBorder, hasBorder);
            submitCommand(changes);
        }
    }

    public void setHasBorder(boolean hasBorder, ChangeSet changes) {
        // beginFormatUpdate precedes fetching the writable colors; the cast holds because
        // createFormat and createFormatCopy both yield WebPanelAttributes.
        beginFormatUpdate(changes);
        WebPanelAttributes format =
            (WebPanelAttributes) getWritableColors();
        format.setHasBorder(hasBorder, changes);
    }

    public boolean getHasBorder() {
        WebPanelAttributes format =
            (WebPanelAttributes) getReadableColors();
        return format.getHasBorder();
    }

    public void setRoundCorner(int roundCorner) {
        int oldRoundCorner = getRoundCorner();
        if (!isSameValue(oldRoundCorner, roundCorner)) {
            ChangeSet changes = new ChangeSet();
            setRoundCorner(roundCorner, changes);
            changes.recordChange(oldRoundCorner, roundCorner);
            submitCommand(changes);
        }
    }

    public void setRoundCorner(int roundCorner, ChangeSet changes) {
        beginFormatUpdate(changes);
        WebPanelAttributes format =
            (WebPanelAttributes) getWritableColors();
        format.setRoundCorner(roundCorner, changes);
    }

    public int getRoundCorner() {
        WebPanelAttributes format =
            (WebPanelAttributes) getReadableColors();
        return format.getRoundCorner();
    }

    @Override
    protected FormatColors createFormat() {
        return new WebPanelAttributes(this);
    }

    @Override
    protected FormatColors createFormatCopy(ComponentNode original, ChangeSet changes) {
        WebPanelAttributes attributes
            = (WebPanelAttributes) super.createFormatCopy(original, changes);
        // With an original, both values are copied from its writable colors into the copy the
        // superclass built, in the same change set; with null, nothing extra is copied.
        if (original != null) {
            WebPanelAttributes theirAttributes =
                (WebPanelAttributes) original.getWritableColors();
            attributes.setHasBorder(
                theirAttributes.getHasBorder(), changes);
            attributes.setRoundCorner(
                theirAttributes.getRoundCorner(), changes);
        }
        return attributes;
    }

    @Override
    protected void initDefaults() {
        super.initDefaults();
        WebPanelModel modelElement = (WebPanelModel) getModelElement();
        // Model values replace the field defaults taken from WebPanelAttributes; the ChangeSets
        // are never submitted, so initializing submits no command.
        setHasBorder(modelElement.getHasBorderValue(), new ChangeSet(false));
        setRoundCorner(modelElement.getRoundCornerValue(), new ChangeSet(false));
    }

    @Override
    protected void saveProperties(ChangeSet changes) {
        super.saveProperties(changes);
        WebPanelModel modelElement = (WebPanelModel) getModelElement();
        WebPanelAttributes attributes
            = (WebPanelAttributes) getWritableColors();
        changes.recordProperty(
            modelElement, hasBorderKey, attributes.getHasBorder());
        changes.recordProperty(
            modelElement, roundCornerKey, attributes.getRoundCorner());
    }

    @Override
    protected void resetProperties(ChangeSet changes) {
        super.resetProperties(changes);
        WebPanelModel modelElement = (WebPanelModel) getModelElement();
        // Reset records the static defaults loaded from ModelDefaults rather than the current
        // values.
        changes.recordProperty(
            modelElement, hasBorderKey, WebPanelAttributes.defaultHasBorder);
        changes.recordProperty(
            modelElement, roundCornerKey, WebPanelAttributes.defaultRoundCorner);
    }

    @Override
    protected void copyPropertiesTo(ComponentNode copy, ChangeSet changes) {
        super.copyPropertiesTo(copy, changes);

        WebPanel that = (WebPanel) copy;
        that.setHasBorder(this.getHasBorder(), changes);
        that.setRoundCorner(this.getRoundCorner(), changes);
    }

    @Override
    protected ElementHolder createHolder(ComponentNode original, ChangeSet changes) {
        // The holder carries no state of its own here, so it is created the same way whether or
        // not an original is given.
        return new WebPanelState(this);
    }

    @Override
    protected void loadFromModel() {
    }

    @Override
    protected void saveToModel(ChangeSet changes) {
    }

    @Override
    protected void resetToModel(ChangeSet changes) {
    }

    @Override
    protected void copyValuesTo(ComponentNode copy, ChangeSet changes) {
    }
}
