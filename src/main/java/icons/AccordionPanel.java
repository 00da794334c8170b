/*
 * Accordion component node editing a header background color, kept in an
 * AccordionHeaderColorModel, and a header height, kept in an AccordionHeaderHeightModel holder.
 * Each public setter skips equal values; otherwise it applies the change in a fresh ChangeSet,
 * records the old and new values and submits them as one command. The apply methods let callers
 * batch into their own set. Defaults and stored properties go through the AccordionSource.
 */
package icons;

import java.awt.Color;

public class AccordionPanel extends ComponentNode {

  public static final String headerHeightKey = "headerHeight";

  public AccordionPanel(
      ModelElement2 content, ComponentFactory2 factory, ComponentNode parent) {
    super(content, factory, parent);
  }

  @Override
  public final boolean isHeaderExpandable() {
    return false;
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
   * Nothing is submitted when sameValue reports the color unchanged.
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

  /**
   * The cast needs modelForWrite to yield an AccordionHeaderColorModel.
   */
  @Override
  public void applyHeaderBackgroundColor(Color value, ChangeSet changes) {
    prepareModelWrite(changes);
    ((AccordionHeaderColorModel) modelForWrite()).setColor(value, changes);
  }

  @Override
  public Color getHeaderBackgroundColor() {
    return ((AccordionHeaderColorModel) modelForRead()).getColor();
  }

  @Override
  protected FormatColors createModel() {
    return new AccordionHeaderColorModel(this);
  }

  /**
   * With a non-null parent the new model's color is replaced by the parent's, and that edit joins
   * changes; with null it keeps whatever color super.createFrom gave it.
   */
  @Override
  protected FormatColors createFrom(ComponentNode parent, ChangeSet changes) {
    AccordionHeaderColorModel model = (AccordionHeaderColorModel) super.createFrom(parent, changes);
    if (parent != null) {
      AccordionHeaderColorModel source = (AccordionHeaderColorModel) parent.modelForWrite();
      model.setColor(source.getColor(), changes);
    }
    return model;
  }

  /**
   * new Color(int) reads the default as 0xRRGGBB and forces full alpha, so 0x336699 gives red 51,
   * green 102, blue 153, opaque; the ChangeSet(false) is never submitted here.
   */
  @Override
  protected void initDefaults() {
    super.initDefaults();
    AccordionSource source = (AccordionSource) getSource();
    applyHeaderBackgroundColor(
        new Color(source.getDefaultHeaderBackgroundColor()), new ChangeSet(false));
  }

  /**
   * getRGB packs alpha into the top byte, so an opaque 0x336699 is written as 0xFF336699, a
   * negative int.
   */
  @Override
  protected void writeProperties(ChangeSet changes) {
    super.writeProperties(changes);
    AccordionSource source = (AccordionSource) getSource();
    changes.writeProperty(source, "headerBackgroundColor",
        ((AccordionHeaderColorModel) modelForWrite()).getColor().getRGB());
  }

  /**
   * Writes the color from readHeaderBackgroundColor(this) rather than the model's current color.
   */
  @Override
  protected void writeDefaults(ChangeSet changes) {
    super.writeDefaults(changes);
    AccordionSource source = (AccordionSource) getSource();
    changes.writeProperty(source, "headerBackgroundColor",
        FormatColors.readHeaderBackgroundColor(this).getRGB());
  }

  /**
   * Copies in the opposite direction to createFrom: this panel's color is applied to parent, which
   * must be an AccordionPanel or the cast fails.
   */
  @Override
  protected void copyProperties(ComponentNode parent, ChangeSet changes) {
    super.copyProperties(parent, changes);
    ((AccordionPanel) parent).applyHeaderBackgroundColor(getHeaderBackgroundColor(), changes);
  }

  /**
   * setHolder and the height copy happen only when parent is non-null, in that order inside
   * changes; with null the fresh model keeps defaultHeaderHeight.
   */
  @Override
  protected ElementHolder createHolder(ComponentNode parent, ChangeSet changes) {
    AccordionHeaderHeightModel model = new AccordionHeaderHeightModel(this);
    if (parent != null) {
      setHolder(model, changes);

      AccordionHeaderHeightModel source = (AccordionHeaderHeightModel) parent.holderForWrite();
      model.setHeaderHeight(source.getHeaderHeight(), changes);
    }
    return model;
  }

  public void setHeaderHeight(int value) {
    int oldValue = getHeaderHeight();
    if (!sameValue(oldValue, value)) {
      final ChangeSet changes = new ChangeSet();
      applyHeaderHeight(value, changes);
      changes.record(oldValue, value);
      submitCommand(changes);
    }
  }

  public void applyHeaderHeight(int value, ChangeSet changes) {
    prepareHolderWrite(changes);
    ((AccordionHeaderHeightModel) holderForWrite()).setHeaderHeight(value, changes);
  }

  public int getHeaderHeight() {
    return ((AccordionHeaderHeightModel) holderForRead()).getHeaderHeight();
  }

  /**
   * Uses the source's default height, whereas writeHolderDefaults writes the static
   * defaultHeaderHeight.
   */
  @Override
  protected void loadDefaults() {
    AccordionSource source = (AccordionSource) getSource();
    applyHeaderHeight(source.getDefaultHeaderHeight(), new ChangeSet(false));
  }

  @Override
  protected void writeHolderProperties(ChangeSet changes) {
    AccordionSource source = (AccordionSource) getSource();
    changes.writeProperty(source, headerHeightKey,
        ((AccordionHeaderHeightModel) holderForWrite()).getHeaderHeight());
  }

  @Override
  protected void writeHolderDefaults(ChangeSet changes) {
    AccordionSource source = (AccordionSource) getSource();
    changes.writeProperty(source, headerHeightKey, AccordionHeaderHeightModel.defaultHeaderHeight);
  }

  @Override
  protected void copyHolderProperties(ComponentNode parent, ChangeSet changes) {
    ((AccordionPanel) parent).applyHeaderHeight(getHeaderHeight(), changes);
  }

}
