/*
 * Fixed-size, configurable and stylable component node with no values of its own: its state is a
 * bare PlaceholderValue, and the load, save, save-defaults and copy hooks do nothing, so
 * persisting or copying it transfers no data.
 */
package icons;

public class PlaceholderPart extends ComponentNode {
  public PlaceholderPart(ModelElement2 model, ComponentFactory2 factory, ComponentNode parent) {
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
  public final boolean isStylable() {
    return true;
  }

  @Override
  protected ElementHolder createModelCopy(ComponentNode key, ChangeSet commands) {
    return new PlaceholderValue(this);
  }

  @Override
  protected void loadFromModel() {
  }

  @Override
  protected void saveToModel(ChangeSet commands) {
  }

  @Override
  protected void saveDefaultsToModel(ChangeSet commands) {
  }

  @Override
  protected void copyStateTo(ComponentNode node, ChangeSet commands) {
  }
}
