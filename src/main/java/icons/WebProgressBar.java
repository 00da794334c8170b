/*
 * Progress bar node combining a format value, the selected background color in
 * WebProgressBarFormat, with a holder value, the progress double in WebProgressBarValue. Public
 * setters compare with isSameValue and submit a single command only when the value changes. The
 * ChangeSet overloads start the matching kind of change, beginFormatUpdate for the color and
 * beginChange for progress, then write through the writable object. Format hooks move the color to
 * and from the model's RGB value, and value hooks load, save, reset and copy the progress.
 */
package icons;

import java.awt.Color;

public class WebProgressBar extends ComponentNode {
    public final static String progressKey = "progress";

    public WebProgressBar(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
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
    public final boolean hasValue() {
        return true;
    }

    @Override
    public final boolean hasHolder() {
        return true;
    }

    @Override
    public void setSelectedBackgroundColor(Color selectedBackgroundColor) {
        // The old color is captured before the write so that both values go into recordChange; no
        // command is submitted when they match.
        Color oldSelectedBackgroundColor = getSelectedBackgroundColor();
        if (!isSameValue(oldSelectedBackgroundColor, selectedBackgroundColor)) {
            ChangeSet changes = new ChangeSet();
            setSelectedBackgroundColor(selectedBackgroundColor, changes);
            changes.recordChange(
                oldSelectedBackgroundColor, selectedBackgroundColor);
            submitCommand(changes);
        }
    }

    @Override
    public void setSelectedBackgroundColor(Color selectedBackgroundColor, ChangeSet changes) {
        beginFormatUpdate(changes);
        WebProgressBarFormat format =
            (WebProgressBarFormat) getWritableColors();
        format.setSelectedBackgroundColor(selectedBackgroundColor, changes);
    }

    @Override
    public Color getSelectedBackgroundColor() {
        WebProgressBarFormat format =
            (WebProgressBarFormat) getReadableColors();
        return format.getSelectedBackgroundColor();
    }

    @Override
    protected FormatColors createFormat() {
        return new WebProgressBarFormat(this);
    }

    @Override
    protected FormatColors createFormatCopy(ComponentNode original, ChangeSet changes) {
        WebProgressBarFormat format =
            (WebProgressBarFormat) super.createFormatCopy(original, changes);
        if (original != null) {
            WebProgressBarFormat originalFormat =
                (WebProgressBarFormat) original.getWritableColors();
            format.setSelectedBackgroundColor(
                originalFormat.getSelectedBackgroundColor(), changes);
        }
        return format;
    }

    @Override
    protected void initDefaults() {
        super.initDefaults();
        WebProgressBarModel modelElement
            = (WebProgressBarModel) getModelElement();
        // new Color(int) uses the low 24 bits with alpha 255, so a stored 0x00FF00 becomes opaque
        // green; the ChangeSet is never submitted.
        setSelectedBackgroundColor(new Color(
            modelElement.getSelectedColorRgb()), new ChangeSet(false));
    }

    @Override
    protected void saveProperties(ChangeSet changes) {
        super.saveProperties(changes);
        WebProgressBarModel modelElement =
            (WebProgressBarModel) getModelElement();
        WebProgressBarFormat format =
            (WebProgressBarFormat) getWritableColors();
        // getRGB includes the alpha byte, so the opaque color above is recorded as 0xFF00FF00.
        changes.recordProperty(modelElement,
            "selectedBackgroundColor",
            format.getSelectedBackgroundColor().getRGB());
    }

    @Override
    protected void resetProperties(ChangeSet changes) {
        super.resetProperties(changes);
        WebProgressBarModel modelElement =
            (WebProgressBarModel) getModelElement();
        // Reset records the color that FormatColors.readSelectedBackgroundColor gives for this
        // node, not the current one.
        Color color = FormatColors.readSelectedBackgroundColor(this);
        changes.recordProperty(
            modelElement, "selectedBackgroundColor", color.getRGB());
    }

    @Override
    protected void copyPropertiesTo(ComponentNode copy, ChangeSet changes) {
        super.copyPropertiesTo(copy, changes);

        WebProgressBar that = (WebProgressBar) copy;
        that.setSelectedBackgroundColor(
            this.getSelectedBackgroundColor(), changes);
    }

    @Override
    protected ElementHolder createHolder(ComponentNode original, ChangeSet changes) {
        WebProgressBarValue holder = new WebProgressBarValue(this);
        // Only a copy attaches the holder and takes the original's progress; a new node keeps the
        // holder's default progress.
        if (original != null) {
            attachHolder(holder, changes);
            WebProgressBarValue originalHolder
                = (WebProgressBarValue) original.getWritableHolder();
            holder.setProgress(originalHolder.getProgress(), changes);
        }
        return holder;
    }

    public void setProgress(double progress) {
        double oldProgress = getProgress();
        // isSameValue decides equality for the doubles; only a change builds and submits a
        // command.
        if (!isSameValue(oldProgress, progress)) {
            ChangeSet changes = new ChangeSet();
            setProgress(progress, changes);
            changes.recordChange(oldProgress, progress);
            submitCommand(changes);
        }
    }

    public void setProgress(double progress, ChangeSet changes) {
        // Progress lives in the holder, so this begins a holder change rather than a format
        // update.
        beginChange(changes);
        WebProgressBarValue value =
            (WebProgressBarValue) getWritableHolder();
        value.setProgress(progress, changes);
    }

    public double getProgress() {
        WebProgressBarValue value =
            (WebProgressBarValue) getReadableHolder();
        return value.getProgress();
    }

    @Override
    protected void loadFromModel() {
        WebProgressBarModel modelElement =
            (WebProgressBarModel) getModelElement();
        double progress = modelElement.getProgressValue();
        // Loading uses an unsubmitted ChangeSet, so it submits no command.
        setProgress(progress, new ChangeSet(false));
    }

    @Override
    protected void saveToModel(ChangeSet changes) {
        WebProgressBarModel modelElement =
            (WebProgressBarModel) getModelElement();
        WebProgressBarValue value =
            (WebProgressBarValue) getWritableHolder();
        changes.recordProperty(
            modelElement, progressKey, value.getProgress());
    }

    @Override
    protected void resetToModel(ChangeSet changes) {
        WebProgressBarModel modelElement =
            (WebProgressBarModel) getModelElement();
        // Reset records the WebProgressBarValue default loaded from ModelDefaults.
        changes.recordProperty(
            modelElement, progressKey, WebProgressBarValue.defaultProgress);
    }

    @Override
    protected void copyValuesTo(ComponentNode copy, ChangeSet changes)
    {
        WebProgressBar that = (WebProgressBar) copy;
        // The copy's ChangeSet setter begins its own holder change before taking this progress.
        that.setProgress(this.getProgress(), changes);
    }
}
