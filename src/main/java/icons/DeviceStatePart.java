/*
 * Component node whose editable state is a DeviceState holding orientation, navigation type and
 * keyboard visibility. Each value has a public setter that skips equal values and otherwise
 * commits a new ChangeSet, an apply method that joins a caller's change set after prepareState,
 * and a getter that reads the current state. loadFromModel fills the state from the model's
 * defaults, and saveToModel and saveDefaultsToModel record values on the model under the three key
 * constants. copyStateTo and createModelCopy move all three values between nodes.
 */
package icons;

public class DeviceStatePart extends ComponentNode {
  /**
   * Keys passed to ChangeSet.record when the three values are written to the DeviceStateModel.
   */
  public static final String ORIENTATION_KEY = "orientation";
  public static final String NAVIGATION_TYPE_KEY = "navigationType";
  public static final String KEYBOARD_VISIBLE_KEY = "keyboardVisible";
  /**
   * Named values for orientation and navigation type; the setters take any int, and nothing in
   * this class checks the range.
   */
  public static final int ORIENTATION_PORTRAIT = 0;
  public static final int ORIENTATION_LANDSCAPE = 1;
  public static final int NAVIGATION_NONE = 0;
  public static final int NAVIGATION_BACK = 1;
  public static final int NAVIGATION_FORWARD = 2;

  public DeviceStatePart(ModelElement2 model, ComponentFactory2 factory, ComponentNode parent) {
    super(model, factory, parent);
  }

  @Override
  public final boolean isResizable() {
    return false;
  }

  @Override
  public final boolean isContainer() {
    return true;
  }

  @Override
  protected ElementHolder createModelCopy(ComponentNode key, ChangeSet commands) {
    // With a null key the new DeviceState is returned untouched. With a key it is installed
    // through setState and then given the key's three values from the key's editable state, which
    // must be a DeviceState or the cast throws.
    DeviceState element = new DeviceState(this);

    if (key != null) {
      setState(element, commands);

      DeviceState stateCopy = (DeviceState) key.getEditableState();
      element.setOrientation(stateCopy.getOrientation(), commands);
      element.setNavigationType(stateCopy.getNavigationType(), commands);
      element.setKeyboardVisible(stateCopy.isKeyboardVisible(), commands);
    }

    return element;
  }

  public void setOrientation(int orientation) {
    int oldOrientation = getOrientation();

    // Equal values commit nothing; otherwise the change set gets the state change from
    // applyOrientation plus the old and new value before commit.
    if (!valuesEqual(oldOrientation, orientation)) {
      ChangeSet commands = new ChangeSet();
      applyOrientation(orientation, commands);
      commands.record(oldOrientation, orientation);
      commit(commands);
    }
  }

  public void applyOrientation(int orientation, ChangeSet commands) {
    // prepareState runs on the same change set before the editable state is fetched, and every
    // apply method here follows that order.
    prepareState(commands);
    ((DeviceState) getEditableState()).setOrientation(orientation, commands);
  }

  public int getOrientation() {
    return ((DeviceState) getState()).getOrientation();
  }

  public void setNavigationType(int navigationType) {
    int oldNavigationType = getNavigationType();

    if (!valuesEqual(oldNavigationType, navigationType)) {
      ChangeSet commands = new ChangeSet();
      applyNavigationType(navigationType, commands);
      commands.record(oldNavigationType, navigationType);
      commit(commands);
    }
  }

  public void applyNavigationType(int navigationType, ChangeSet commands) {
    prepareState(commands);
    ((DeviceState) getEditableState()).setNavigationType(navigationType, commands);
  }

  public int getNavigationType() {
    return ((DeviceState) getState()).getNavigationType();
  }

  public void setKeyboardVisible(boolean keyboardVisible) {
    boolean oldKeyboardVisible = isKeyboardVisible();

    if (!valuesEqual(oldKeyboardVisible, keyboardVisible)) {
      ChangeSet commands = new ChangeSet();
      applyKeyboardVisible(keyboardVisible, commands);
      commands.record(oldKeyboardVisible, keyboardVisible);
      commit(commands);
    }
  }

  public void applyKeyboardVisible(boolean keyboardVisible, ChangeSet commands) {
    prepareState(commands);
    ((DeviceState) getEditableState()).setKeyboardVisible(keyboardVisible, commands);
  }

  public boolean isKeyboardVisible() {
    return ((DeviceState) getState()).isKeyboardVisible();
  }

  @Override
  protected void loadFromModel() {
    DeviceStateModel modelElement = (DeviceStateModel) getModel();

    // Each value is applied with its own ChangeSet(false), which is never committed, unlike the
    // change sets in the setters.
    applyOrientation(modelElement.getDefaultOrientation(), new ChangeSet(false));
    applyNavigationType(modelElement.getDefaultNavigationType(), new ChangeSet(false));
    applyKeyboardVisible(modelElement.isDefaultKeyboardVisible(), new ChangeSet(false));
  }

  @Override
  protected void saveToModel(ChangeSet commands) {
    DeviceStateModel modelElement = (DeviceStateModel) getModel();
    DeviceState element = (DeviceState) getEditableState();

    commands.record(modelElement, ORIENTATION_KEY, element.getOrientation());
    commands.record(modelElement, NAVIGATION_TYPE_KEY, element.getNavigationType());
    commands.record(modelElement, KEYBOARD_VISIBLE_KEY, element.isKeyboardVisible());
  }

  @Override
  protected void saveDefaultsToModel(ChangeSet commands) {
    DeviceStateModel modelElement = (DeviceStateModel) getModel();

    // Records DeviceState's static defaults, not the model's getDefault values that loadFromModel
    // reads.
    commands.record(modelElement, ORIENTATION_KEY, DeviceState.DEFAULT_ORIENTATION);
    commands.record(modelElement, NAVIGATION_TYPE_KEY, DeviceState.DEFAULT_NAVIGATION_TYPE);
    commands.record(modelElement, KEYBOARD_VISIBLE_KEY, DeviceState.DEFAULT_KEYBOARD_VISIBLE);
  }

  @Override
  protected void copyStateTo(ComponentNode node, ChangeSet commands) {
    // The target must be a DeviceStatePart; its apply methods add to the caller's change set, and
    // nothing is committed here.
    DeviceStatePart statePart = (DeviceStatePart) node;
    statePart.applyOrientation(getOrientation(), commands);
    statePart.applyNavigationType(getNavigationType(), commands);
    statePart.applyKeyboardVisible(isKeyboardVisible(), commands);
  }
}
