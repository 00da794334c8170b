package icons;

import java.awt.Component;

public class NamedComponent {

  private final Component component;
  private final String constraint;

  public NamedComponent(Component component, String constraint) {
    this.component = component;
    this.constraint = constraint;
  }

  public Component getComponent() {
    return this.component;
  }

  /**
   * Returns the constraint string given at construction.
   */
  public String getName() {
    return this.constraint;
  }

  /**
   * Unlike the constructor, this returns null when either argument is null.
   */
  public static NamedComponent of(Component component, String name) {
    if (component == null || name == null) return null;
    return new NamedComponent(component, name);
  }

}
