/*
 * Dialog component node with a header background color in a DialogHeaderColorModel and a title in
 * a DialogTitleModel holder. After a sameValue check, each public setter turns one change into one
 * submitted command; the apply methods write into a caller's ChangeSet. DialogSource supplies the
 * defaults and receives the serialized values.
 */
package icons;

import java.awt.Color;

public class DialogPanel extends ComponentNode {

  public static final String titleKey = "title";

  public DialogPanel(
      ModelElement2 content, ComponentFactory2 factory, ComponentNode parent) {
    super(content, factory, parent);
  }

  @Override
  public final boolean isContainer() {
    return true;
  }

  @Override
  public final boolean isPaintable() {
    return true;
  }

  @Override
  public final boolean isCollapsible() {
    return true;
  }

  /**
   * Builds its own ChangeSet, applies, records the old and new colors, then submits; an equal
   * color submits nothing.
   */
  @Override
  public void setHeaderBackgroundColor(Color value) {
    Color oldValue = getHeaderBackgroundColor();
    if (!sameValue(oldValue, value)) {
      final ChangeSet changes = new ChangeSet();
      applyHeaderBackgroundColor(value, changes);
      changes.record(oldValue, value);
      submitCommand(changes);
    }
  }

  @Override
  public void applyHeaderBackgroundColor(Color value, ChangeSet changes) {
    prepareModelWrite(changes);
    ((DialogHeaderColorModel) modelForWrite()).setColor(value, changes);
  }

  @Override
  public Color getHeaderBackgroundColor() {
    return ((DialogHeaderColorModel) modelForRead()).getColor();
  }

  @Override
  protected FormatColors createModel() {
    return new DialogHeaderColorModel(this);
  }

  /**
   * Only a non-null parent's color is copied, as an edit in changes; the casts require both models
   * to be DialogHeaderColorModel.
   */
  @Override
  protected FormatColors createFrom(ComponentNode parent, ChangeSet changes) {
    DialogHeaderColorModel model = (DialogHeaderColorModel) super.createFrom(parent, changes);
    if (parent != null) {
      DialogHeaderColorModel source = (DialogHeaderColorModel) parent.modelForWrite();
      model.setColor(source.getColor(), changes);
    }
    return model;
  }

  /**
   * The default int is read as 0xRRGGBB with alpha forced to 255, so 0xFFFFFF becomes opaque
   * white.
   */
  @Override
  protected void initDefaults() {
    super.initDefaults();
    DialogSource source = (DialogSource) getSource();
    applyHeaderBackgroundColor(
        new Color(source.getDefaultHeaderBackgroundColor()), new ChangeSet(false));
  }

  /**
   * Stored as getRGB's packed ARGB int, so opaque white is written as 0xFFFFFFFF, which is -1.
   */
  @Override
  protected void writeProperties(ChangeSet changes) {
    super.writeProperties(changes);
    DialogSource source = (DialogSource) getSource();
    changes.writeProperty(source, "headerBackgroundColor",
        ((DialogHeaderColorModel) modelForWrite()).getColor().getRGB());
  }

  /**
   * Writes readHeaderBackgroundColor(this), not the model's current color.
   */
  @Override
  protected void writeDefaults(ChangeSet changes) {
    super.writeDefaults(changes);
    DialogSource source = (DialogSource) getSource();
    changes.writeProperty(source, "headerBackgroundColor",
        FormatColors.readHeaderBackgroundColor(this).getRGB());
  }

  /**
   * Pushes this panel's color into parent, the reverse of createFrom; parent must be a
   * DialogPanel.
   */
  @Override
  protected void copyProperties(ComponentNode parent, ChangeSet changes) {
    super.copyProperties(parent, changes);
    ((DialogPanel) parent).applyHeaderBackgroundColor(getHeaderBackgroundColor(), changes);
  }

  /**
   * Without a parent no setHolder call happens and the model keeps defaultTitle; with one, the
   * holder is set first and the parent's title is then copied into it.
   */
  @Override
  protected ElementHolder createHolder(ComponentNode parent, ChangeSet changes) {
    DialogTitleModel model = new DialogTitleModel(this);
    if (parent != null) {
      setHolder(model, changes);

      DialogTitleModel source = (DialogTitleModel) parent.holderForWrite();
      model.setTitle(source.getTitle(), changes);
    }
    return model;
  }

  public void setTitle(String value) {
    String oldValue = getTitle();
    // The Object casts make overload resolution pick a sameValue taking Object parameters.
    if (!sameValue((Object) oldValue, (Object) value)) {
      final ChangeSet changes = new ChangeSet();
      applyTitle(value, changes);
      changes.record(oldValue, value);
      submitCommand(changes);
    }
  }

  public void applyTitle(String value, ChangeSet changes) {
    prepareHolderWrite(changes);
    ((DialogTitleModel) holderForWrite()).setTitle(value, changes);
  }

  public String getTitle() {
    return ((DialogTitleModel) holderForRead()).getTitle();
  }

  /**
   * The title default comes from the DialogSource, whereas writeHolderDefaults writes the static
   * defaultTitle.
   */
  @Override
  protected void loadDefaults() {
    DialogSource source = (DialogSource) getSource();
    applyTitle(source.getDefaultTitle(), new ChangeSet(false));
  }

  @Override
  protected void writeHolderProperties(ChangeSet changes) {
    DialogSource source = (DialogSource) getSource();
    changes.writeProperty(source, titleKey, ((DialogTitleModel) holderForWrite()).getTitle());
  }

  @Override
  protected void writeHolderDefaults(ChangeSet changes) {
    DialogSource source = (DialogSource) getSource();
    changes.writeProperty(source, titleKey, DialogTitleModel.defaultTitle);
  }

  @Override
  protected void copyHolderProperties(ComponentNode parent, ChangeSet changes) {
    ((DialogPanel) parent).applyTitle(getTitle(), changes);
  }

}
