/*
 * Connects a scroll bar node to two stores: a ScrollBarBackgroundFormat for its
 * selected-background color, reached through the color-format hooks, and a ScrollBarFormat holder
 * for orientation and scroll range. Public setters compare against the current value and, on a
 * change, submit one change set built by the matching apply method; apply methods call
 * prepareColorFormat or prepareHolder before writing, and model loading calls them directly with
 * ChangeSet(false). The write, defaults and copy overrides push the same values to the model
 * binding, its defaults, or another ScrollBarProperties node, with each color-format override
 * calling super first.
 */
package icons;

import java.awt.Color;

public class ScrollBarProperties extends ComponentNode {

    public ScrollBarProperties(ModelElement2 modelElementAdapter, ComponentFactory2 factoryAdapter, ComponentNode parent) {
        super(modelElementAdapter, factoryAdapter, parent);
    }

    public static final String PROP_ORIENTATION = "orientation";
    public static final String PROP_MIN_SCROLL_POSITION = "minScrollPosition";
    public static final String PROP_MAX_SCROLL_POSITION = "maxScrollPosition";

    /**
     * Orientation codes stored in the holder and model property; this class does not check that a
     * value is one of them.
     */
    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;

    /**
     * These capability flags are final, so subclasses cannot change them; a scroll bar resizes and
     * contains children but cannot be dragged.
     */
    @Override
    public final boolean isDraggable() { return false; }

    @Override
    public final boolean isResizable() { return true; }
    @Override
    public final boolean isContainer() { return true; }
    @Override
    public final boolean isColorable() { return true; }
    @Override
    public final boolean isDeletable() { return true; }

    @Override
    public void setSelectedBackgroundColor(Color value) {
        Color oldValue = getSelectedBackgroundColor();
        // For example, selecting an equal Color again returns without creating a change set; a
        // different color is applied first and only then recorded as the old-to-new change before
        // submission.
        if (!valuesEqual(oldValue, value)) {
            ChangeSet changeSet = new ChangeSet();
            applySelectedBackgroundColor(value, changeSet);
            changeSet.recordChange(oldValue, value);
            submitCommand(changeSet);
        }
    }

    @Override
    public void applySelectedBackgroundColor(Color value, ChangeSet changeSet) {
        // The color format is prepared with this change set before the writable format is fetched,
        // so anything preparation records belongs to the same change.
        prepareColorFormat(changeSet);
        ((ScrollBarBackgroundFormat) getWritableFormat()).setSelectedBackgroundColor(value, changeSet);
    }

    @Override
    public Color getSelectedBackgroundColor() {
        return ((ScrollBarBackgroundFormat) getFormat()).getSelectedBackgroundColor();
    }

    @Override
    protected FormatColors createColorFormat() {
        return new ScrollBarBackgroundFormat(this);
    }

    @Override
    protected FormatColors copyColorFormat(ComponentNode source, ChangeSet changeSet) {
        // The first cast relies on this class's createColorFormat returning a
        // ScrollBarBackgroundFormat; when a source is given, its writable format must be one too,
        // and its selected color is then copied into the target.
        ScrollBarBackgroundFormat target = (ScrollBarBackgroundFormat) super.copyColorFormat(source, changeSet);
        if (source != null) {
            ScrollBarBackgroundFormat sourceFormat = (ScrollBarBackgroundFormat) source.getWritableFormat();

        target.setSelectedBackgroundColor(sourceFormat.getSelectedBackgroundColor(), changeSet);
        }

        return target;
    }

    @Override
    protected void readFormatFromModel() {
        super.readFormatFromModel();
        ScrollBarBinding modelElement = (ScrollBarBinding) getModelElement();

        // new Color(int) takes only the low 24 bits and makes the color opaque: a stored 0x336699
        // becomes (51, 102, 153), and writeFormat later stores getRGB(), 0xFF336699, which is
        // -13408615 as a signed int and reads back to the same color.
        applySelectedBackgroundColor(new Color(modelElement.getSelectedBackgroundRgb()), new ChangeSet(false));
    }

    @Override
    protected void writeFormat(ChangeSet changeSet) {
        super.writeFormat(changeSet);

        changeSet.recordProperty((ScrollBarBinding) getModelElement(), "selectedBackgroundColor",
            ((ScrollBarBackgroundFormat) getWritableFormat()).getSelectedBackgroundColor().getRGB());
    }

    @Override
    protected void writeFormatDefaults(ChangeSet defaultChangeSet) {
        super.writeFormatDefaults(defaultChangeSet);

        // The default comes from the same lookup the format's constructor uses, so it equals the
        // color a fresh format starts with.
        defaultChangeSet.recordProperty((ScrollBarBinding) getModelElement(), "selectedBackgroundColor",
            FormatColors.readSelectedBackgroundColor(this).getRGB());
    }

    @Override
    protected void copyFormatTo(ComponentNode target, ChangeSet changeSet) {
        super.copyFormatTo(target, changeSet);

        ((ScrollBarProperties) target).applySelectedBackgroundColor(getSelectedBackgroundColor(), changeSet);
    }

    @Override
    protected ElementHolder createHolder(ComponentNode source, ChangeSet changeSet) {
        ScrollBarFormat target = new ScrollBarFormat(this);
        // Without a source, initHolder is skipped and the new holder keeps the ScrollBarFormat
        // defaults for all three fields.
        if (source != null) {
            initHolder(target, changeSet);
            ScrollBarFormat sourceHolder = (ScrollBarFormat) source.getWritableHolder();

            target.setOrientation(sourceHolder.getOrientation(), changeSet);
            target.setMinScrollPosition(sourceHolder.getMinScrollPosition(), changeSet);
            target.setMaxScrollPosition(sourceHolder.getMaxScrollPosition(), changeSet);
        }

        return target;
    }

    public void setOrientation(int value) {
        int oldValue = getOrientation();
        // Min and max are separate commands, so changing both takes two submitted change sets.
        if (!valuesEqual(oldValue, value)) {
            ChangeSet changeSet = new ChangeSet();
            applyOrientation(value, changeSet);
            changeSet.recordChange(oldValue, value);
            submitCommand(changeSet);
        }
    }

    public void applyOrientation(int value, ChangeSet changeSet) {
        prepareHolder(changeSet);
        ((ScrollBarFormat) getWritableHolder()).setOrientation(value, changeSet);
    }

    public int getOrientation() {
        return ((ScrollBarFormat) getHolder()).getOrientation();
    }
    public void setMinScrollPosition(int value) {
        int oldValue = getMinScrollPosition();
        if (!valuesEqual(oldValue, value)) {
            ChangeSet changeSet = new ChangeSet();
            applyMinScrollPosition(value, changeSet);
            changeSet.recordChange(oldValue, value);
            submitCommand(changeSet);
        }
    }

    public void applyMinScrollPosition(int value, ChangeSet changeSet) {
        prepareHolder(changeSet);
        ((ScrollBarFormat) getWritableHolder()).setMinScrollPosition(value, changeSet);
    }

    public int getMinScrollPosition() {
        return ((ScrollBarFormat) getHolder()).getMinScrollPosition();
    }
    public void setMaxScrollPosition(int value) {
        int oldValue = getMaxScrollPosition();
        if (!valuesEqual(oldValue, value)) {
            ChangeSet changeSet = new ChangeSet();
            applyMaxScrollPosition(value, changeSet);
            changeSet.recordChange(oldValue, value);
            submitCommand(changeSet);
        }
    }

    public void applyMaxScrollPosition(int value, ChangeSet changeSet) {
        prepareHolder(changeSet);
        ((ScrollBarFormat) getWritableHolder()).setMaxScrollPosition(value, changeSet);
    }

    public int getMaxScrollPosition() {
        return ((ScrollBarFormat) getHolder()).getMaxScrollPosition();
    }

    @Override
    protected void readHolderFromModel() {
        ScrollBarBinding modelElement = (ScrollBarBinding) getModelElement();

        // Orientation is applied before the range, matching the order the holder is written and
        // copied.
        applyOrientation(modelElement.getOrientation(), new ChangeSet(false));
        applyMinScrollPosition(modelElement.getMinScrollPosition(), new ChangeSet(false));
        applyMaxScrollPosition(modelElement.getMaxScrollPosition(), new ChangeSet(false));
    }

    @Override
    protected void writeHolder(ChangeSet changeSet) {
        ScrollBarBinding modelElement = (ScrollBarBinding) getModelElement();
        ScrollBarFormat format = (ScrollBarFormat) getWritableHolder();

        changeSet.recordProperty(modelElement, PROP_ORIENTATION, format.getOrientation());
        changeSet.recordProperty(modelElement, PROP_MIN_SCROLL_POSITION, format.getMinScrollPosition());
        changeSet.recordProperty(modelElement, PROP_MAX_SCROLL_POSITION, format.getMaxScrollPosition());
    }

    @Override
    protected void writeHolderDefaults(ChangeSet defaultChangeSet) {
        ScrollBarBinding modelElement = (ScrollBarBinding) getModelElement();

        defaultChangeSet.recordProperty(modelElement, PROP_ORIENTATION, ScrollBarFormat.DEFAULT_ORIENTATION);
        defaultChangeSet.recordProperty(modelElement, PROP_MIN_SCROLL_POSITION, ScrollBarFormat.DEFAULT_MIN_SCROLL_POSITION);
        defaultChangeSet.recordProperty(modelElement, PROP_MAX_SCROLL_POSITION, ScrollBarFormat.DEFAULT_MAX_SCROLL_POSITION);
    }

    @Override
    protected void copyHolderTo(ComponentNode target, ChangeSet changeSet) {
        // The target must be a ScrollBarProperties; values go through its apply methods, so each
        // passes the target's prepareHolder with the caller's change set.
        ScrollBarProperties targetNode = (ScrollBarProperties) target;

        targetNode.applyOrientation(getOrientation(), changeSet);
        targetNode.applyMinScrollPosition(getMinScrollPosition(), changeSet);
        targetNode.applyMaxScrollPosition(getMaxScrollPosition(), changeSet);
    }
}
