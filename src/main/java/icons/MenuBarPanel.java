/*
 * Menu bar component node that spreads its state over three models: a SelectedFontColorModel as
 * font model, a SelectedBackgroundColorModel as format model, and a MenuItemsModel holder for the
 * item strings and selected index. Every public setter follows one pattern: compare with
 * sameValue, apply into a fresh ChangeSet, record the old and new values, and submit them as a
 * single command. The matching apply methods prepare the right model for writing and can share a
 * caller's ChangeSet. MenuSource supplies the defaults and receives the serialized values.
 */
package icons;

import java.awt.Color;

public class MenuBarPanel extends ComponentNode {

  public static final String itemsKey = "items";
  public static final String selectedIndexKey = "selectedIndex";

  public MenuBarPanel(
      ModelElement2 content, ComponentFactory2 factory, ComponentNode parent) {
    super(content, factory, parent);
  }

  /**
   * Enabled and visible are fixed at true and final, so subclasses cannot turn them off.
   */
  @Override
  public final boolean isEnabled() {
    return true;
  }

  @Override
  public final boolean isVisible() {
    return true;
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
  public final boolean isSelectable() {
    return true;
  }

  @Override
  public final boolean isMovable() {
    return true;
  }

  /**
   * An equal color submits nothing; otherwise one command holds the font-model edits.
   */
  @Override
  public void setSelectedFontColor(Color value) {
    Color oldValue = getSelectedFontColor();
    if (!sameValue(oldValue, value)) {
      final ChangeSet changes = new ChangeSet();
      applySelectedFontColor(value, changes);
      changes.record(oldValue, value);
      submitCommand(changes);
    }
  }

  /**
   * Goes through the font model path (prepareFontWrite, fontModelForWrite), not the format model
   * used for the background color.
   */
  @Override
  public void applySelectedFontColor(Color value, ChangeSet changes) {
    prepareFontWrite(changes);
    ((SelectedFontColorModel) fontModelForWrite()).setColor(value, changes);
  }

  @Override
  public Color getSelectedFontColor() {
    return ((SelectedFontColorModel) fontModelForRead()).getColor();
  }

  @Override
  protected FontState createFontModel() {
    return new SelectedFontColorModel(this);
  }

  /**
   * With a non-null parent, overwrites the copied font model's color with the parent's as an edit
   * in changes; the cast requires super.copyFontModel to return a SelectedFontColorModel.
   */
  @Override
  protected FontState copyFontModel(ComponentNode parent, ChangeSet changes) {
    SelectedFontColorModel model = (SelectedFontColorModel) super.copyFontModel(parent, changes);
    if (parent != null) {
      SelectedFontColorModel source = (SelectedFontColorModel) parent.fontModelForWrite();
      model.setColor(source.getColor(), changes);
    }
    return model;
  }

  /**
   * The default int becomes an opaque Color: 0x000000 gives black with alpha 255.
   */
  @Override
  protected void initFontDefaults() {
    super.initFontDefaults();
    MenuSource source = (MenuSource) getSource();
    applySelectedFontColor(new Color(source.getDefaultSelectedFontColor()), new ChangeSet(false));
  }

  /**
   * Stored as a packed ARGB int from getRGB, so opaque black is written as 0xFF000000.
   */
  @Override
  protected void writeSelectedFontColor(ChangeSet changes) {
    super.writeSelectedFontColor(changes);
    MenuSource source = (MenuSource) getSource();
    changes.writeProperty(source, "selectedFontColor",
        ((SelectedFontColorModel) fontModelForWrite()).getColor().getRGB());
  }

  /**
   * Writes FontState.readSelectedFontColor(this), not the model's current color.
   */
  @Override
  protected void writeSelectedFontColorDefault(ChangeSet changes) {
    super.writeSelectedFontColorDefault(changes);
    MenuSource source = (MenuSource) getSource();
    changes.writeProperty(source, "selectedFontColor",
        FontState.readSelectedFontColor(this).getRGB());
  }

  /**
   * Direction is this to parent: parent receives this bar's selected font color and must be a
   * MenuBarPanel.
   */
  @Override
  protected void copySelectedFontColor(ComponentNode parent, ChangeSet changes) {
    super.copySelectedFontColor(parent, changes);
    ((MenuBarPanel) parent).applySelectedFontColor(getSelectedFontColor(), changes);
  }

  @Override
  public void setSelectedBackgroundColor(Color value) {
    Color oldValue = getSelectedBackgroundColor();
    if (!sameValue(oldValue, value)) {
      final ChangeSet changes = new ChangeSet();
      applySelectedBackgroundColor(value, changes);
      changes.record(oldValue, value);
      submitCommand(changes);
    }
  }

  /**
   * The background color lives in the format model, prepared with prepareModelWrite.
   */
  @Override
  public void applySelectedBackgroundColor(Color value, ChangeSet changes) {
    prepareModelWrite(changes);
    ((SelectedBackgroundColorModel) modelForWrite()).setColor(value, changes);
  }

  @Override
  public Color getSelectedBackgroundColor() {
    return ((SelectedBackgroundColorModel) modelForRead()).getColor();
  }

  @Override
  protected FormatColors createModel() {
    return new SelectedBackgroundColorModel(this);
  }

  /**
   * Only a non-null parent's background color is copied in, as an edit in changes.
   */
  @Override
  protected FormatColors createFrom(ComponentNode parent, ChangeSet changes) {
    SelectedBackgroundColorModel model = (SelectedBackgroundColorModel) super.createFrom(parent, changes);
    if (parent != null) {
      SelectedBackgroundColorModel source = (SelectedBackgroundColorModel) parent.modelForWrite();
      model.setColor(source.getColor(), changes);
    }
    return model;
  }

  /**
   * The default background int is read as 0xRRGGBB with full alpha.
   */
  @Override
  protected void initDefaults() {
    super.initDefaults();
    MenuSource source = (MenuSource) getSource();
    applySelectedBackgroundColor(new Color(source.getDefaultSelectedBackgroundColor()), new ChangeSet(false));
  }

  @Override
  protected void writeProperties(ChangeSet changes) {
    super.writeProperties(changes);
    MenuSource source = (MenuSource) getSource();
    changes.writeProperty(source, "selectedBackgroundColor",
        ((SelectedBackgroundColorModel) modelForWrite()).getColor().getRGB());
  }

  @Override
  protected void writeDefaults(ChangeSet changes) {
    super.writeDefaults(changes);
    MenuSource source = (MenuSource) getSource();
    changes.writeProperty(source, "selectedBackgroundColor",
        FormatColors.readSelectedBackgroundColor(this).getRGB());
  }

  @Override
  protected void copyProperties(ComponentNode parent, ChangeSet changes) {
    super.copyProperties(parent, changes);
    ((MenuBarPanel) parent).applySelectedBackgroundColor(getSelectedBackgroundColor(), changes);
  }

  /**
   * With a parent, items are copied before the selected index, both after setHolder and all into
   * changes; without one, items stays null and selectedIndex keeps defaultSelectedIndex.
   */
  @Override
  protected ElementHolder createHolder(ComponentNode parent, ChangeSet changes) {
    MenuItemsModel model = new MenuItemsModel(this);
    if (parent != null) {
      setHolder(model, changes);

      MenuItemsModel source = (MenuItemsModel) parent.holderForWrite();
      model.setItems(source.getItems(), changes);
      model.setSelectedIndex(source.getSelectedIndex(), changes);
    }
    return model;
  }

  /**
   * The array reference itself is handed to the holder, which stores it as is.
   */
  public void setItems(String[] value) {
    String[] oldValue = getItems();
    if (!sameValue(oldValue, value)) {
      final ChangeSet changes = new ChangeSet();
      applyItems(value, changes);
      changes.record(oldValue, value);
      submitCommand(changes);
    }
  }

  public void applyItems(String[] value, ChangeSet changes) {
    prepareHolderWrite(changes);
    ((MenuItemsModel) holderForWrite()).setItems(value, changes);
  }

  public String[] getItems() {
    return ((MenuItemsModel) holderForRead()).getItems();
  }

  /**
   * An index change is its own command; nothing here checks it against the length of items.
   */
  public void setSelectedIndex(int value) {
    int oldValue = getSelectedIndex();
    if (!sameValue(oldValue, value)) {
      final ChangeSet changes = new ChangeSet();
      applySelectedIndex(value, changes);
      changes.record(oldValue, value);
      submitCommand(changes);
    }
  }

  public void applySelectedIndex(int value, ChangeSet changes) {
    prepareHolderWrite(changes);
    ((MenuItemsModel) holderForWrite()).setSelectedIndex(value, changes);
  }

  public int getSelectedIndex() {
    return ((MenuItemsModel) holderForRead()).getSelectedIndex();
  }

  /**
   * Items and index are applied in separate ChangeSet(false) sets that are never submitted, items
   * first.
   */
  @Override
  protected void loadDefaults() {
    MenuSource source = (MenuSource) getSource();
    applyItems(source.getDefaultItems(), new ChangeSet(false));
    applySelectedIndex(source.getDefaultSelectedIndex(), new ChangeSet(false));
  }

  @Override
  protected void writeHolderProperties(ChangeSet changes) {
    MenuSource source = (MenuSource) getSource();
    MenuItemsModel model = ((MenuItemsModel) holderForWrite());
    changes.writeProperty(source, itemsKey, model.getItems());
    changes.writeProperty(source, selectedIndexKey, model.getSelectedIndex());
  }

  /**
   * Defaults write null for items and the static defaultSelectedIndex, rather than the MenuSource
   * defaults used by loadDefaults.
   */
  @Override
  protected void writeHolderDefaults(ChangeSet changes) {
    MenuSource source = (MenuSource) getSource();
    changes.writeProperty(source, itemsKey, (String[]) null);
    changes.writeProperty(source, selectedIndexKey, MenuItemsModel.defaultSelectedIndex);
  }

  /**
   * Pushes items, then index, from this bar into parent, which must be a MenuBarPanel.
   */
  @Override
  protected void copyHolderProperties(ComponentNode parent, ChangeSet changes) {
    MenuBarPanel parentPanel = (MenuBarPanel) parent;
    parentPanel.applyItems(getItems(), changes);
    parentPanel.applySelectedIndex(getSelectedIndex(), changes);
  }

}
