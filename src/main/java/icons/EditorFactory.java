package icons;

import java.awt.Component;

/**
 * Makes the components that show one kind of attribute value of an element (see
 * {@link ValueEditorRegistry}).
 */
public abstract class EditorFactory
{
  /**
   * Whether this factory shows the value.
   *
   * @param type the attribute name
   * @param element what is known of the element the value belongs to
   * @param seed the value
   */
  public abstract boolean isSupported(ModelContext context, String type, ElementInfo element, Object seed);

  /** The component showing the value; inUi is true when it is shown in a window. */
  protected abstract Component createEditorComponent(ModelContext context, String type, ElementInfo element, Object seed, boolean inUi);
}
