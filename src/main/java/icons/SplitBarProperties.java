/*
 * Exposes a split bar's single orientation property to the editor, backed by a SplitBarFormat
 * holder. Changes from the UI go through setOrientation, which wraps applyOrientation in one
 * submitted change set; model loading calls applyOrientation directly, and writeHolder,
 * writeHolderDefaults and copyHolderTo move the value to the model, its defaults, or another split
 * bar node.
 */
package icons;

public class SplitBarProperties extends ComponentNode {

    public static final String PROP_ORIENTATION = "orientation";

    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;

    public SplitBarProperties(ModelElement2 modelElementAdapter, ComponentFactory2 factoryAdapter, ComponentNode parent) {
        super(modelElementAdapter, factoryAdapter, parent);
    }

    /**
     * Declared final, so no subclass can make the split bar draggable.
     */
    @Override
    public final boolean isDraggable() { return false; }

    @Override
    public final boolean isResizable() { return true; }
    @Override
    public final boolean isContainer() { return true; }
    @Override
    public final boolean isDeletable() { return true; }

    @Override
    protected ElementHolder createHolder(ComponentNode source, ChangeSet changeSet) {
        SplitBarFormat target = new SplitBarFormat(this);
        // With no source the new holder keeps the class's default orientation and skips
        // initHolder; with one, the source must also hold a SplitBarFormat or the cast throws.
        if (source != null) {
            initHolder(target, changeSet);
            SplitBarFormat sourceHolder = (SplitBarFormat) source.getWritableHolder();

            target.setOrientation(sourceHolder.getOrientation(), changeSet);
        }

        return target;
    }

    public void setOrientation(int value) {
        int oldValue = getOrientation();
        // An unchanged value, say 1 set again on a bar already at 1, submits no command.
        if (!valuesEqual(oldValue, value)) {
            ChangeSet changeSet = new ChangeSet();
            applyOrientation(value, changeSet);
            changeSet.recordChange(oldValue, value);
            submitCommand(changeSet);
        }
    }

    public void applyOrientation(int value, ChangeSet changeSet) {
        prepareHolder(changeSet);
        ((SplitBarFormat) getWritableHolder()).setOrientation(value, changeSet);
    }

    public int getOrientation() {
        return ((SplitBarFormat) getHolder()).getOrientation();
    }

    @Override
    protected void readHolderFromModel() {
        SplitBarBinding modelElement = (SplitBarBinding) getModelElement();

        applyOrientation(modelElement.getOrientation(), new ChangeSet(false));
    }

    @Override
    protected void writeHolder(ChangeSet changeSet) {
        changeSet.recordProperty((SplitBarBinding) getModelElement(), PROP_ORIENTATION,
            ((SplitBarFormat) getWritableHolder()).getOrientation());
    }

    @Override
    protected void writeHolderDefaults(ChangeSet defaultChangeSet) {
        defaultChangeSet.recordProperty((SplitBarBinding) getModelElement(), PROP_ORIENTATION,
            SplitBarFormat.DEFAULT_ORIENTATION);
    }

    @Override
    protected void copyHolderTo(ComponentNode target, ChangeSet changeSet) {
        ((SplitBarProperties) target).applyOrientation(getOrientation(), changeSet);
    }
}
