/*
 * Ordered list of RadioButtonInstance entries plus line spacing and the selected entry, used as a
 * radio button group's state. Each mutator adds its own change entry to the given ChangeSet before
 * altering the data, then notifies the owning element under a property name, which lets callers
 * batch and observe edits.
 */
package icons;

import java.util.Iterator;

public class RadioButtonInstanceList extends ElementHolder {
  /**
   * Must be a Long in ModelDefaults, or class initialization fails; intValue keeps only the low 32
   * bits.
   */
  public static final int DEFAULT_LINE_SPACING =
      ((Long) ModelDefaults.get("WFAndroidRadioButton", "lineSpacing")).intValue();
  private ElementList instances;
  private int lineSpacing = DEFAULT_LINE_SPACING;
  private RadioButtonInstance selectedInstance;

  public RadioButtonInstanceList(ComponentNode element) {
    super(element);
    setInstances(new ElementList());
  }

  private void setInstances(ElementList instances) {
    this.instances = instances;
  }

  private ElementList getInstances() {
    return instances;
  }

  public void addInstance(RadioButtonInstance instance, ChangeSet commands) {
    // -1 falls to the append branch of insertInstance.
    insertInstance(-1, instance, commands);
  }

  public void insertInstance(int index, RadioButtonInstance instance, ChangeSet commands) {
    commands.add(new InstanceListChange(this, instance, true));
    ElementList instances = getInstances();
    
    // Indexes from 0 to size - 1 insert before the current occupant and anything else appends,
    // e.g. with three entries, index 1 inserts second, while 3 or -1 adds at the end.
    if ((index >= 0) && (index < instances.size())) {
      instances.add(index, instance);
    } else {
      instances.add(instance);
    }

    getElement().notifyPropertyChanged("addedInstance", instance);
  }

  public void removeInstance(RadioButtonInstance instance, ChangeSet commands) {
    commands.add(new InstanceListChange(this, instance, false));
    getInstances().remove(instance);
    getElement().notifyPropertyChanged("removedInstance", instance);
  }

  public void moveInstance(RadioButtonInstance instance, int finalIndex, ChangeSet commands) {
    commands.add(new InstanceMoveChange(this, instance));
    getInstances().moveElement(instance, finalIndex);
    getElement().notifyPropertyChanged("movedInstance", instance);
  }

  public RadioButtonInstance getInstanceAt(int index) {
    return (RadioButtonInstance) getInstances().get(index);
  }

  public int indexOfInstance(RadioButtonInstance instance) {
    return getInstances().indexOf(instance);
  }

  public Iterator instanceIterator() {
    return getInstances().iterator();
  }

  public int instanceCount() {
    return getInstances().size();
  }

  public void setLineSpacing(int spacing, ChangeSet commands) {
    commands.add(new LineSpacingChange(this));
    lineSpacing = spacing;
    getElement().notifyPropertyChanged("lineSpacing");
  }

  public int getLineSpacing() {
    return lineSpacing;
  }

  /**
   * Unlike RadioButtonGroupPart.selectInstance, this commits through submitCommand; it has no
   * equality check either.
   */
  public void selectInstance(RadioButtonInstance instance) {
    ChangeSet commands = new ChangeSet();
    RadioButtonInstance oldInstance = getSelectedInstance();
    applySelectedInstance(instance, commands);
    commands.record(oldInstance, instance);
    submitCommand(commands);
  }

  public void applySelectedInstance(RadioButtonInstance instance, ChangeSet commands) {
    commands.add(new SelectedInstanceChange(this));
    // null is accepted and clears the selection.
    selectedInstance = instance;
    getElement().notifyPropertyChanged("selectedInstance");
  }

  public RadioButtonInstance getSelectedInstance() {
    return selectedInstance;
  }
}
