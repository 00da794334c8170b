/*
 * A process-wide registry of editor factories, reached through getInstance and consulted in
 * registration order: the first factory that supports a value builds its component. When none
 * does, the registry builds a fallback component itself, turning each value into text through
 * textOf. textOf resolves TextValue references against the context's repository. Factories can be
 * added and removed while lookups run.
 */
package icons;

import java.awt.Component;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * The factories of the components that show attribute values (such as token lists) in the
 * teamwork conflict editors. A value no factory takes is shown as its text; a value that refers to
 * an element ({@link TextValue}) shows that element's name.
 */
public class ValueEditorRegistry
{
  /**
   * One shared instance is created when the class loads, so getInstance never returns null.
   */
  private static final ValueEditorRegistry instance = new ValueEditorRegistry();

  /**
   * A copy-on-write list lets register and unregister run while findFactory iterates, without the
   * loop seeing a half-changed list.
   */
  private final List<EditorFactory> factories = new CopyOnWriteArrayList<EditorFactory>();

  public static ValueEditorRegistry getInstance()
  {
    return instance;
  }

  public void register(EditorFactory factory)
  {
    // Duplicates (by equals) are skipped, so registering twice does not make one factory be asked
    // twice.
    if (!factories.contains(factory))
    {
      factories.add(factory);
    }
  }

  public void unregister(EditorFactory factory)
  {
    factories.remove(factory);
  }

  /** Whether a registered factory shows the value. */
  public boolean isSupported(ModelContext context, String type, ElementInfo element, Object seed)
  {
    return findFactory(context, type, element, seed) != null;
  }

  private EditorFactory findFactory(ModelContext context, String type, ElementInfo element, Object seed)
  {
    // Order matters: a factory registered earlier shadows later ones for the same value.
    for (EditorFactory factory : factories)
    {
      if (factory.isSupported(context, type, element, seed))
      {
        return factory;
      }
    }
    return null;
  }

  /**
   * The component of the first factory that shows the value; else a label with the value's text,
   * or a list of the texts for an array (in a scroll pane when shown in a window).
   */
  public Component createEditorComponent(ModelContext context, String type, ElementInfo element, Object seed, boolean inUi)
  {
    EditorFactory factory = findFactory(context, type, element, seed);
    if (factory != null)
    {
      return factory.createEditorComponent(context, type, element, seed, inUi);
    }
    if (seed instanceof Object[])
    {
      Object[] values = (Object[])seed;
      String[] texts = new String[values.length];
      for (int i = 0; i < values.length; i++)
      {
        texts[i] = textOf(context, values[i]);
      }
      JList list = new JList(texts);
      // Shows between 1 and 5 rows: 0 values still reserve 1 row, 3 values show 3, and 8 values
      // show 5.
      list.setVisibleRowCount(Math.min(Math.max(texts.length, 1), 5));
      // Outside a window the bare list is returned, without a scroll pane.
      return inUi ? new JScrollPane(list) : list;
    }
    return new JLabel(textOf(context, seed), JLabel.LEFT);
  }

  private static String textOf(ModelContext context, Object value)
  {
    if (value instanceof TextValue)
    {
      Object element = resolveReference(context, (TextValue)value);
      // A reference that resolves to nothing, or to a non-element, falls back to the value's own
      // text.
      return element instanceof ModelElement2 ? ((ModelElement2)element).getName() : ((TextValue)value).getText();
    }
    if (value instanceof ModelElement2)
    {
      return ((ModelElement2)value).getName();
    }
    // Null shows as an empty text rather than "null".
    return value == null ? "" : value.toString();
  }

  /**
   * The element a value refers to: the one with its id, else the one at its text as a model
   * address; null when there is none.
   */
  public static Object resolveReference(ModelContext context, TextValue value)
  {
    // A value without an id is never resolved, even when its text is a model address.
    if (context == null || context.getModelRepository() == null || value == null || value.getId() == null)
    {
      return null;
    }
    ModelRepository repository = context.getModelRepository();
    ModelElement2 element = repository.findElementById(value.getId());
    // The address lookup is only tried when the id finds no element.
    return element != null ? element : repository.findByAddress(value.getText());
  }
}
