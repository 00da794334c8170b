/*
 * Component node for a radio button group. Its state is a RadioButtonInstanceList holding the
 * ordered RadioButtonInstance entries, the line spacing and the selected entry, and its font state
 * adds an empty-text background color. Public setters build a ChangeSet, call the matching apply
 * method and commit; apply methods call prepareState or prepareFont first, so callers can batch
 * them into one change set. Each instance is backed by a RadioButtonModel in the group model's
 * instances collection. createInstance and copyInstance add that element at once, while removals
 * and moves touch only the list until saveToModel reconciles the collection's members and order
 * with it.
 */
package icons;

import java.awt.Color;
import java.util.Iterator;

public class RadioButtonGroupPart extends ComponentNode {
  /**
   * All five keys equal the property names RadioButtonInstanceList passes to
   * notifyPropertyChanged; saveToModel also records the last two on the model.
   */
  public static final String ADDED_INSTANCE_KEY = "addedInstance";
  public static final String REMOVED_INSTANCE_KEY = "removedInstance";
  public static final String MOVED_INSTANCE_KEY = "movedInstance";
  public static final String LINE_SPACING_KEY = "lineSpacing";
  public static final String SELECTED_INSTANCE_KEY = "selectedInstance";

  public RadioButtonGroupPart(ModelElement2 model, ComponentFactory2 factory,
                              ComponentNode parent) {
    super(model, factory, parent);
  }

  @Override
  public final boolean hasFont() {
    return true;
  }

  @Override
  public final boolean hasTextColor() {
    return true;
  }

  @Override
  public void setEmptyTextColor(Color color) {
    Color oldColor = getEmptyTextColor();

    if (!valuesEqual(oldColor, color)) {
      ChangeSet commands = new ChangeSet();
      applyEmptyTextColor(color, commands);
      commands.record(oldColor, color);
      commit(commands);
    }
  }

  @Override
  public void applyEmptyTextColor(Color color, ChangeSet commands) {
    // The color lives in the font state, so prepareFont, not prepareState, readies it; the cast
    // needs the font to be the type createTextColorProperty returns.
    prepareFont(commands);
    ((EmptyTextBackgroundColorProperty) getEditableFont()).setEmptyTextColor(color, commands);
  }

  @Override
  public Color getEmptyTextColor() {
    return ((EmptyTextBackgroundColorProperty) getFont()).getEmptyTextColor();
  }

  @Override
  protected FontState createTextColorProperty() {
    return new EmptyTextBackgroundColorProperty(this);
  }

  @Override
  protected void initFontDefaults() {
    // The superclass sets its font defaults first, then the model's empty-text RGB overrides the
    // color; new Color(int) ignores the top byte and makes the color opaque.
    super.initFontDefaults();

    RadioButtonGroupModel modelElement = (RadioButtonGroupModel) getModel();
    applyEmptyTextColor(new Color(modelElement.getEmptyTextBackgroundColorRgb()),
                        new ChangeSet(false));
  }

  @Override
  protected void saveEmptyTextColor(ChangeSet commands) {
    super.saveEmptyTextColor(commands);
    // getRGB includes the alpha byte, so an opaque 0x3366FF is recorded as 0xFF3366FF.
    commands.record((RadioButtonGroupModel) getModel(), "emptyTextBackgroundColor",
                    ((EmptyTextBackgroundColorProperty) getEditableFont()).getEmptyTextColor()
                    .getRGB());
  }

  @Override
  protected void saveEmptyTextColorDefault(ChangeSet commands) {
    super.saveEmptyTextColorDefault(commands);
    // The default comes from readEmptyTextBackgroundColor, the same source the
    // EmptyTextBackgroundColorProperty constructor uses.
    commands.record((RadioButtonGroupModel) getModel(),
                    "emptyTextBackgroundColor",
                    FontState.readEmptyTextBackgroundColor(this).getRGB());
  }

  @Override
  protected void copyEmptyTextColorTo(ComponentNode node, ChangeSet commands) {
    super.copyEmptyTextColorTo(node, commands);
    ((RadioButtonGroupPart) node).applyEmptyTextColor(getEmptyTextColor(), commands);
  }

  @Override
  protected ElementHolder createModelCopy(ComponentNode key, ChangeSet commands) {
    // Without a key the list starts empty. With a key, setState installs it first; then instances
    // are copied through copyInstance and the selection through applySelectedInstance, both of
    // which act on this node's editable state rather than on the local variable.
    RadioButtonInstanceList element = new RadioButtonInstanceList(this);

    if (key != null) {
      setState(element, commands);

      RadioButtonInstanceList elementCopy = (RadioButtonInstanceList) key.getEditableState();
      Iterator iterator = elementCopy.instanceIterator();

      while (iterator.hasNext()) {
        copyInstance((RadioButtonInstance) iterator.next(), commands);
      }

      // The selection is carried by position: copies are appended in the key's order, so if the
      // key selected its third instance, index 2 picks its copy here.
      RadioButtonInstance selectedInstance = elementCopy.getSelectedInstance();

      if (selectedInstance != null) {
        int index = elementCopy.indexOfInstance(selectedInstance);
        applySelectedInstance(getInstanceAt(index), commands);
      }

      element.setLineSpacing(elementCopy.getLineSpacing(), commands);
    }

    return element;
  }

  @Override
  protected FontState createTextColorCopy(ComponentNode key, ChangeSet commands) {
    EmptyTextBackgroundColorProperty element =
        (EmptyTextBackgroundColorProperty) super.createTextColorCopy(key, commands);
    if (key != null) {
      element.setEmptyTextColor(((EmptyTextBackgroundColorProperty) key.getEditableFont())
                                .getEmptyTextColor(),
                                commands);
    }

    return element;
  }

  public RadioButtonInstance createInstance() {
    // Convenience form that wraps the creation in its own change set and commits it.
    ChangeSet commands = new ChangeSet();
    RadioButtonInstance instance = createInstance(commands);
    commit(commands);
    return instance;
  }

  public RadioButtonInstance createInstance(ChangeSet commands) {
    // The model side changes first: the insert command and the instances property are added to the
    // change set before the new element joins the collection obtained with getInstances(true), the
    // form every adding path here uses.
    prepareState(commands);
    RadioButtonInstanceList element = (RadioButtonInstanceList) getEditableState();
    RadioButtonGroupModel modelElement = (RadioButtonGroupModel) getModel();
    ModelRepository factory = modelElement.getModelRepository();
    RadioButtonModel newModelElement =
        (RadioButtonModel) factory.createElement("WFAndroidRadioButtonInstance");

    commands.add(new ElementInsertCommand(newModelElement, true));
    commands.add(modelElement.getModelPropertyByName("instances"));
    modelElement.getInstances(true).addMetaModelElement(newModelElement);

    RadioButtonInstance newInstance =
        new RadioButtonInstance(element, newModelElement);
    element.addInstance(newInstance, commands);
    return newInstance;
  }

  public RadioButtonInstance copyInstance(RadioButtonInstance instance,
                                          ChangeSet commands) {
    RadioButtonInstanceList element = (RadioButtonInstanceList) getEditableState();
    RadioButtonGroupModel modelElement = (RadioButtonGroupModel) getModel();
    ModelRepository factory = modelElement.getModelRepository();
    RadioButtonModel instanceModelElement =
        (RadioButtonModel) instance.getModelElement();
    // Unlike createInstance, the new model element reuses the source's id and name.
    RadioButtonModel newModelElement =
        (RadioButtonModel) factory.createElement("WFAndroidRadioButtonInstance",
                                                          instanceModelElement.getId(),
                                                          instanceModelElement.getName());

    commands.add(new ElementInsertCommand(newModelElement, true));
    commands.add(modelElement.getModelPropertyByName("instances"));
    modelElement.getInstances(true).addMetaModelElement(newModelElement);

    RadioButtonInstance newInstance =
        new RadioButtonInstance(element, newModelElement);
    // Text is applied before addInstance, so the addedInstance notification already sees the
    // copied text.
    newInstance.applyText(instance.getText(), commands);
    element.addInstance(newInstance, commands);

    return newInstance;
  }

  public void removeInstance(RadioButtonInstance instance) {
    ChangeSet commands = new ChangeSet();
    // Only the list changes here; the backing model element leaves the instances collection when
    // saveToModel next runs.
    applyRemoveInstance(instance, commands);
    commit(commands);
  }

  public void applyRemoveInstance(RadioButtonInstance instance, ChangeSet commands) {
    prepareState(commands);
    ((RadioButtonInstanceList) getEditableState()).removeInstance(instance, commands);
  }

  public void moveInstance(RadioButtonInstance instance, int finalIndex) {
    ChangeSet commands = new ChangeSet();
    // finalIndex is passed unchanged to ElementList.moveElement; as with removal, the model's
    // order is updated only by saveToModel.
    applyMoveInstance(instance, finalIndex, commands);
    commit(commands);
  }

  public void applyMoveInstance(RadioButtonInstance instance, int finalIndex,
                                ChangeSet commands) {
    prepareState(commands);
    ((RadioButtonInstanceList) getEditableState()).moveInstance(instance, finalIndex, commands);
  }

  public RadioButtonInstance getInstanceAt(int index) {
    return ((RadioButtonInstanceList) getState()).getInstanceAt(index);
  }

  public int indexOfInstance(RadioButtonInstance instance) {
    return ((RadioButtonInstanceList) getState()).indexOfInstance(instance);
  }

  public Iterator instanceIterator() {
    return ((RadioButtonInstanceList) getState()).instanceIterator();
  }

  public int instanceCount() {
    return ((RadioButtonInstanceList) getState()).instanceCount();
  }

  public void setLineSpacing(int lineSpacing) {
    int oldLineSpacing = getLineSpacing();

    if (!valuesEqual(oldLineSpacing, lineSpacing)) {
      ChangeSet commands = new ChangeSet();
      applyLineSpacing(lineSpacing, commands);
      commands.record(oldLineSpacing, lineSpacing);
      commit(commands);
    }
  }

  public void applyLineSpacing(int lineSpacing, ChangeSet commands) {
    prepareState(commands);
    ((RadioButtonInstanceList) getEditableState()).setLineSpacing(lineSpacing, commands);
  }

  public int getLineSpacing() {
    return ((RadioButtonInstanceList) getState()).getLineSpacing();
  }

  /**
   * There is no equality check here, so reselecting the current instance still commits a change
   * set; null clears the selection, which saveToModel records as a null id.
   */
  public void selectInstance(RadioButtonInstance instance) {
    ChangeSet commands = new ChangeSet();
    RadioButtonInstance oldInstance = getSelectedInstance();
    applySelectedInstance(instance, commands);
    commands.record(oldInstance, instance);
    commit(commands);
  }

  public void applySelectedInstance(RadioButtonInstance instance, ChangeSet commands) {
    prepareState(commands);
    ((RadioButtonInstanceList) getEditableState()).applySelectedInstance(instance, commands);
  }

  public RadioButtonInstance getSelectedInstance() {
    return ((RadioButtonInstanceList) getState()).getSelectedInstance();
  }

  @Override
  protected void loadFromModel() {
    RadioButtonGroupModel modelElement = (RadioButtonGroupModel) getModel();
    // getInstances(false) may be null, and then the list stays empty.
    RadioButtonInstanceCollection instanceList = modelElement.getInstances(false);

    if ((instanceList != null) && !instanceList.isMetaModelElementEmpty()) {
      RadioButtonInstanceList element = (RadioButtonInstanceList) getEditableState();
      Iterator iterator = instanceList.metaModelElementIterator();

      while (iterator.hasNext()) {
        RadioButtonModel metaModelElement = (RadioButtonModel) iterator.next();
        RadioButtonInstance newInstance =
          new RadioButtonInstance(element, metaModelElement);
        // Instances are rebuilt in the collection's order, and each takes its text from its model
        // element.
        element.addInstance(newInstance, new ChangeSet(false));
      }
    }

    applyLineSpacing(modelElement.getLineSpacing(), new ChangeSet(false));

    String id = modelElement.getSelectedInstanceId();

    // The first instance whose model id equals the stored id is selected; when none matches, the
    // selection is left as it was.
    if (id != null) {
      Iterator iterator = instanceIterator();

      while (iterator.hasNext()) {
        RadioButtonInstance instance = (RadioButtonInstance) iterator.next();
        RadioButtonModel metaModelElement = (RadioButtonModel) instance.getModelElement();

        if (id.equals(metaModelElement.getId())) {
          applySelectedInstance(instance, new ChangeSet(false));
          break;
        }
      }
    }
  }

  /**
   * Reconciles the model's instances collection with the UI list: it collects differences, decides
   * whether anything changed, then applies removals, additions and order. E.g. with model [A, B,
   * C] and list [B, D, A], the first loop leaves astInstances [C] and uiInstances [D], with
   * instanceOrder [B, D, A]; C is removed, D is added, and the collection is reordered to B, D, A.
   */
  @Override
  protected void saveToModel(ChangeSet commands) {
    RadioButtonGroupModel modelElement = (RadioButtonGroupModel) getModel();
    RadioButtonInstanceList element = (RadioButtonInstanceList) getEditableState();
    RadioButtonInstanceCollection instanceCollection =
        modelElement.getInstances(false);
    // astInstances ends holding model elements missing from the list, uiInstances holds list
    // elements missing from the model, and instanceOrder holds the list's order.
    ElementList astInstances = new ElementList();
    ElementList uiInstances = new ElementList();
    ModelElementCollection instanceOrder = new ModelElementCollectionImpl();

    if (instanceCollection != null) {
      Iterator iterator = instanceCollection.metaModelElementIterator();

      while (iterator.hasNext()) {
        RadioButtonModel astModelElement = (RadioButtonModel) iterator.next();
        astInstances.add(astModelElement);
      }
    }

    Iterator components = element.instanceIterator();

    while (components.hasNext()) {
      RadioButtonInstance uiComponent = (RadioButtonInstance) components.next();
      RadioButtonModel uiInstance =
        (RadioButtonModel) uiComponent.getModelElement();

      // remove succeeds only for elements present on both sides, so each shared element is struck
      // off and the rest are sorted into the two difference lists.
      if (!astInstances.remove(uiInstance)) {
        uiInstances.add(uiInstance);
      }

      instanceOrder.addMetaModelElement(uiInstance);
    }

    boolean modified = !(astInstances.isEmpty() && uiInstances.isEmpty());

    // Same members on both sides: only the order can differ
    if (!modified && (instanceCollection != null)) {
      // Both sides hold the same elements here, so the iterator has one per index; the identity
      // comparison stops at the first position that differs, e.g. [A, B] against [B, A] is
      // modified at index 0.
      Iterator iterator = instanceCollection.metaModelElementIterator();

      for (int i = 0; !modified && (i < instanceOrder.metaModelElementCount()); i++) {
        RadioButtonModel astModelElement = (RadioButtonModel) iterator.next();
        modified = astModelElement != instanceOrder.getMetaModelElementAt(i);
      }
    }

    if (modified) {
      // When the model had no collection, astInstances is empty, so no removal touches the null
      // collection before getInstances(true) is used for additions.
      commands.add(modelElement.getModelPropertyByName("instances"));
      components = astInstances.iterator();

      while (components.hasNext()) {
        ModelElement2 astModelElement = (ModelElement2) components.next();
        instanceCollection.removeMetaModelElement(astModelElement);
      }

      if (!uiInstances.isEmpty()) {
        instanceCollection = modelElement.getInstances(true);

        components = uiInstances.iterator();

        while (components.hasNext()) {
          ModelElement2 uiModelElement = (ModelElement2) components.next();
          instanceCollection.addMetaModelElement(uiModelElement);
        }
      }

      // With fewer than two elements the order cannot differ, so no reorder command is added.
      if (instanceOrder.metaModelElementCount() >= 2) {
        commands.add(new ElementReorderCommand(instanceCollection));
        instanceCollection.reorderMetaModelElements(instanceOrder);
      }
    }

    // Texts, line spacing and selection are recorded on every save, whether or not membership or
    // order changed.
    components = element.instanceIterator();

    while (components.hasNext()) {
      RadioButtonInstance instance = (RadioButtonInstance) components.next();
      commands.record((RadioButtonModel) instance.getModelElement(),
                      "text", instance.getText());
    }

    commands.record(modelElement, LINE_SPACING_KEY, element.getLineSpacing());

    RadioButtonInstance instance = element.getSelectedInstance();

    if (instance != null) {
      commands.record(modelElement, SELECTED_INSTANCE_KEY,
                      ((RadioButtonModel) instance.getModelElement()).getId());
    } else {
      commands.record(modelElement, SELECTED_INSTANCE_KEY, (String) null);
    }
  }

  @Override
  protected void saveDefaultsToModel(ChangeSet commands) {
    // Defaults drop the whole instances collection, recording the property first, and only when a
    // collection exists.
    RadioButtonGroupModel modelElement = (RadioButtonGroupModel) getModel();

    if (modelElement.getInstances(false) != null) {
      commands.add(modelElement.getModelPropertyByName("instances"));
      modelElement.setInstances((RadioButtonInstanceCollection) null);
    }

    commands.record(modelElement, LINE_SPACING_KEY, RadioButtonInstanceList.DEFAULT_LINE_SPACING);
    commands.record(modelElement, SELECTED_INSTANCE_KEY, (String) null);
  }

  @Override
  protected void copyStateTo(ComponentNode node, ChangeSet commands) {
    RadioButtonGroupPart part = (RadioButtonGroupPart) node;
    // Each instance gets a fresh model element through createInstance on the target, unlike
    // copyInstance, which reuses ids; the change set's mapping remembers old to new.
    Iterator iterator = instanceIterator();

    while (iterator.hasNext()) {
      RadioButtonInstance instance = (RadioButtonInstance) iterator.next();
      RadioButtonInstance newInstance = part.createInstance(commands);
      commands.mapping(true).put(instance, newInstance);
      newInstance.applyText(instance.getText(), commands);
    }

    part.applyLineSpacing(getLineSpacing(), commands);
    // The selection is translated after all instances exist, by looking up the selected source
    // instance in that mapping.
    RadioButtonInstance selectedInstance = getSelectedInstance();

    if (selectedInstance != null) {
      RadioButtonInstance mappedInstance = (RadioButtonInstance)
          commands.mapping(true).get(selectedInstance);
      part.applySelectedInstance(mappedInstance, commands);
    }
  }
}
