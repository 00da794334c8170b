/*
 * Component node for a progress bar with two kinds of state. A ProgressValue holds a double
 * progress and is reached through getState and prepareState. A ProgressColorProperty format holds
 * the selected background color and is reached through getFormat and prepareFormat. Each value has
 * a setter that skips equal values and commits its own ChangeSet, an apply method that joins a
 * caller's change set, and matching load, save, default and copy hooks that move it between model
 * and nodes.
 */
package icons;

import java.awt.Color;

public class ProgressPart extends ComponentNode {
  public static final String PROGRESS_KEY = "progress";

  public ProgressPart(ModelElement2 model, ComponentFactory2 factory, ComponentNode parent) {
    super(model, factory, parent);
  }

  @Override
  public final boolean isResizable() {
    return false;
  }

  @Override
  public final boolean isConfigurable() {
    return true;
  }

  @Override
  public final boolean isContainer() {
    return true;
  }

  @Override
  public final boolean isAnimatable() {
    return true;
  }

  @Override
  public final boolean isStylable() {
    return true;
  }

  @Override
  public void setSelectedBackgroundColor(Color color) {
    Color oldColor = getSelectedBackgroundColor();

    if (!valuesEqual(oldColor, color)) {
      ChangeSet commands = new ChangeSet();
      applySelectedBackgroundColor(color, commands);
      commands.record(oldColor, color);
      commit(commands);
    }
  }

  @Override
  public void applySelectedBackgroundColor(Color color, ChangeSet commands) {
    // prepareFormat, not prepareState, readies the format that holds the color; the cast throws
    // unless the format is a ProgressColorProperty, the type createColorProperty returns.
    prepareFormat(commands);
    ((ProgressColorProperty) getEditableFormat()).setColor(color, commands);
  }

  @Override
  public Color getSelectedBackgroundColor() {
    return ((ProgressColorProperty) getFormat()).getColor();
  }

  @Override
  protected FormatColors createColorProperty() {
    return new ProgressColorProperty(this);
  }

  @Override
  protected FormatColors createColorCopy(ComponentNode key, ChangeSet commands) {
    // The superclass builds the copy, which the cast requires to be a ProgressColorProperty; with
    // a key, the key's selected color is copied into it.
    ProgressColorProperty element = (ProgressColorProperty) super.createColorCopy(key, commands);
    if (key != null) {
      element.setColor(((ProgressColorProperty) key.getEditableFormat()).getColor(), commands);
    }

    return element;
  }

  @Override
  protected void initDefaults() {
    super.initDefaults();
    ProgressModel modelElement = (ProgressModel) getModel();
    // new Color(int) reads only the low 24 bits as RGB and makes the color opaque, e.g. 0x3366FF
    // gives red 0x33, green 0x66, blue 0xFF.
    applySelectedBackgroundColor(new Color(modelElement.getSelectedBackgroundColorRgb()),
                                 new ChangeSet(false));
  }

  @Override
  protected void saveColorToModel(ChangeSet commands) {
    super.saveColorToModel(commands);
    // getRGB includes the alpha byte, so that opaque color is written as 0xFF3366FF, which is
    // -13408513 as an int.
    commands.record((ProgressModel) getModel(), "selectedBackgroundColor", ((ProgressColorProperty) getEditableFormat()).getColor().getRGB());
  }

  @Override
  protected void saveColorDefaults(ChangeSet commands) {
    super.saveColorDefaults(commands);
    // The default comes from readSelectedBackgroundColor, the same source the
    // ProgressColorProperty constructor uses, not from the model.
    commands.record((ProgressModel) getModel(), "selectedBackgroundColor", FormatColors.readSelectedBackgroundColor(this).getRGB());
  }

  @Override
  protected void copyColorTo(ComponentNode node, ChangeSet commands) {
    super.copyColorTo(node, commands);
    ((ProgressPart) node).applySelectedBackgroundColor(getSelectedBackgroundColor(), commands);
  }

  @Override
  protected ElementHolder createModelCopy(ComponentNode key, ChangeSet commands) {
    ProgressValue element = new ProgressValue(this);

    if (key != null) {
      setState(element, commands);
      // With a key, setState installs the new value before the key's progress is copied; without
      // one, the fresh ProgressValue starts at DEFAULT_PROGRESS.
      element.setProgress(((ProgressValue) key.getEditableState()).getProgress(), commands);
    }

    return element;
  }

  public void setProgress(double progress) {
    double oldProgress = getProgress();

    if (!valuesEqual(oldProgress, progress)) {
      ChangeSet commands = new ChangeSet();
      applyProgress(progress, commands);
      commands.record(oldProgress, progress);
      commit(commands);
    }
  }

  public void applyProgress(double progress, ChangeSet commands) {
    prepareState(commands);
    ((ProgressValue) getEditableState()).setProgress(progress, commands);
  }

  public double getProgress() {
    return ((ProgressValue) getState()).getProgress();
  }

  @Override
  protected void loadFromModel() {
    ProgressModel modelElement = (ProgressModel) getModel();
    applyProgress(modelElement.getProgress(), new ChangeSet(false));
  }

  @Override
  protected void saveToModel(ChangeSet commands) {
    ProgressModel modelElement = (ProgressModel) getModel();
    commands.record(modelElement, PROGRESS_KEY, ((ProgressValue) getEditableState()).getProgress());
  }

  @Override
  protected void saveDefaultsToModel(ChangeSet commands) {
    ProgressModel modelElement = (ProgressModel) getModel();
    // Records the class-wide DEFAULT_PROGRESS read from ModelDefaults.
    commands.record(modelElement, PROGRESS_KEY, ProgressValue.DEFAULT_PROGRESS);
  }

  @Override
  protected void copyStateTo(ComponentNode node, ChangeSet commands) {
    ProgressPart progressPart = (ProgressPart) node;
    progressPart.applyProgress(getProgress(), commands);
  }
}
