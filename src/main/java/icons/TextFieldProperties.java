/*
 * Backs a text field node with two pieces of state: an EmptyTextBackgroundFormat as its font
 * format, carrying the empty-text background color, and a SpinnerFormat holder carrying its text.
 * Each property follows the same path as the other node classes: a public setter builds and
 * submits a change set, an apply method prepares the relevant store and writes through its
 * writable accessor, and read, write, defaults and copy overrides move values between the node,
 * its model binding and other text field nodes. The font-format overrides call super first, so
 * inherited font values are handled before the extra color.
 */
package icons;

import java.awt.Color;

public class TextFieldProperties extends ComponentNode {

    public TextFieldProperties(ModelElement2 modelElementAdapter, ComponentFactory2 factoryAdapter, ComponentNode parent) {
        super(modelElementAdapter, factoryAdapter, parent);
    }

    public static final String PROP_TEXT = "text";

    @Override
    public final boolean isBorderable() { return true; }
    @Override
    public final boolean isEditable() { return true; }
    @Override
    public final boolean isResizable() { return true; }
    @Override
    public final boolean isContainer() { return true; }

    @Override
    public void setEmptyTextBackgroundColor(Color value) {
        Color oldValue = getEmptyTextBackgroundColor();
        if (!valuesEqual(oldValue, value)) {
            ChangeSet changeSet = new ChangeSet();
            applyEmptyTextBackgroundColor(value, changeSet);
            changeSet.recordChange(oldValue, value);
            submitCommand(changeSet);
        }
    }

    @Override
    public void applyEmptyTextBackgroundColor(Color value, ChangeSet changeSet) {
        // prepareFontFormat runs first with the same change set, and only then is the writable
        // font format fetched; the cast relies on createFontFormat returning an
        // EmptyTextBackgroundFormat.
        prepareFontFormat(changeSet);
        ((EmptyTextBackgroundFormat) getWritableFontFormat()).setEmptyTextBackgroundColor(value, changeSet);
    }

    @Override
    public Color getEmptyTextBackgroundColor() {
        return ((EmptyTextBackgroundFormat) getFontFormat()).getEmptyTextBackgroundColor();
    }

    @Override
    protected FontState createFontFormat() {
        return new EmptyTextBackgroundFormat(this);
    }

    @Override
    protected FontState copyFontFormat(ComponentNode source, ChangeSet changeSet) {
        EmptyTextBackgroundFormat target = (EmptyTextBackgroundFormat) super.copyFontFormat(source, changeSet);
        if (source != null) {
            EmptyTextBackgroundFormat sourceFormat = (EmptyTextBackgroundFormat) source.getWritableFontFormat();

        target.setEmptyTextBackgroundColor(sourceFormat.getEmptyTextBackgroundColor(), changeSet);
        }

        return target;
    }

    @Override
    protected void readFontFormatFromModel() {
        super.readFontFormatFromModel();
        TextFieldBinding modelElement = (TextFieldBinding) getModelElement();

        // new Color(int) ignores the top alpha byte and yields an opaque color, so a value written
        // by writeFontFormat, whose getRGB includes 0xFF alpha, reads back as the same color.
        applyEmptyTextBackgroundColor(new Color(modelElement.getEmptyTextBackgroundRgb()), new ChangeSet(false));
    }

    @Override
    protected void writeFontFormat(ChangeSet changeSet) {
        super.writeFontFormat(changeSet);

        changeSet.recordProperty((TextFieldBinding) getModelElement(), "emptyTextBackgroundColor",
            ((EmptyTextBackgroundFormat) getWritableFontFormat()).getEmptyTextBackgroundColor().getRGB());
    }

    @Override
    protected void writeFontDefaults(ChangeSet defaultChangeSet) {
        super.writeFontDefaults(defaultChangeSet);

        // The default is taken from the same FontState lookup the format's constructor uses, so a
        // fresh field's color and the recorded default agree.
        defaultChangeSet.recordProperty((TextFieldBinding) getModelElement(), "emptyTextBackgroundColor",
            FontState.readEmptyTextBackgroundColor(this).getRGB());
    }

    @Override
    protected void copyFontFormatTo(ComponentNode target, ChangeSet changeSet) {
        super.copyFontFormatTo(target, changeSet);

        ((TextFieldProperties) target).applyEmptyTextBackgroundColor(getEmptyTextBackgroundColor(), changeSet);
    }

    @Override
    protected ElementHolder createHolder(ComponentNode source, ChangeSet changeSet) {
        // The holder is a SpinnerFormat, whose text stays null when no source is given.
        SpinnerFormat target = new SpinnerFormat(this);
        if (source != null) {
            initHolder(target, changeSet);
            SpinnerFormat sourceHolder = (SpinnerFormat) source.getWritableHolder();

            target.setText(sourceHolder.getText(), changeSet);
        }

        return target;
    }

    public void setText(String value) {
        String oldValue = getText();
        // getText returns null for a holder made without a source, so either side of this
        // comparison may be null.
        if (!valuesEqual(oldValue, value)) {
            ChangeSet changeSet = new ChangeSet();
            applyText(value, changeSet);
            changeSet.recordChange(oldValue, value);
            submitCommand(changeSet);
        }
    }

    public void applyText(String value, ChangeSet changeSet) {
        prepareHolder(changeSet);
        ((SpinnerFormat) getWritableHolder()).setText(value, changeSet);
    }

    public String getText() {
        return ((SpinnerFormat) getHolder()).getText();
    }

    @Override
    protected void readHolderFromModel() {
        TextFieldBinding modelElement = (TextFieldBinding) getModelElement();

        applyText(modelElement.getText(), new ChangeSet(false));
    }

    @Override
    protected void writeHolder(ChangeSet changeSet) {
        changeSet.recordProperty((TextFieldBinding) getModelElement(), PROP_TEXT,
            ((SpinnerFormat) getWritableHolder()).getText());
    }

    @Override
    protected void writeHolderDefaults(ChangeSet defaultChangeSet) {
        defaultChangeSet.recordProperty((TextFieldBinding) getModelElement(), PROP_TEXT,
            SpinnerFormat.DEFAULT_TEXT);
    }

    @Override
    protected void copyHolderTo(ComponentNode target, ChangeSet changeSet) {
        ((TextFieldProperties) target).applyText(getText(), changeSet);
    }
}
