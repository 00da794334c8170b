/*
 * A property editor that edits a schema or tablespace lookup name as text, with a popup of
 * matching existing names and a browse button that opens the configuration dialog. The configured
 * property name chooses both the model property that is loaded and stored and the type of child
 * object to look up. getChildObjects reads those children from the container sorted by name, and
 * reloadNames caches their names on focus gain. Each insertion or removal in the text runs
 * updateSuggestions, which filters the cached names by the text before the caret, and later runs
 * selectByText. selectByText keeps currentObject on the child whose name equals the text; that
 * child's renames and deletion are copied back into the text.
 */
package icons;

import java.awt.BorderLayout;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

public class LookupField extends PropertyEditor
{
  /**
   * Property name from the configuration. Only "schema", "tablespace" and "primaryKeyTablespace"
   * have effect; any other value loads "", stores nothing and has no child type.
   */
  private String lookupType;

  PromptTextField textField;

  JButton browseButton;

  /**
   * Cached child names in getChildObjects order. updateSuggestions binary-searches this list by
   * natural String order.
   */
  private ArrayList names;

  JList suggestionList;

  JPopupMenu popup;

  /**
   * Set while the field rewrites its own text during autocomplete, so updateSuggestions ignores
   * the resulting document events unless it is forced.
   */
  boolean updating;

  private PropertyChangeListener objectListener;

  /**
   * The child whose name exactly equals the text, or null. While it is set, it carries
   * objectListener.
   */
  ModelElement2 currentObject;

  public LookupField(PropertyConfiguration configuration, ModelRepository repository,
      ModelElement2 property)
  {
    super(configuration, repository, property);

    this.lookupType = configuration.getPropertyName();

    names = new ArrayList();

    // Create suggestion list
    suggestionList = new JList(new DefaultListModel());
    // Made non-focusable so the text field keeps keyboard focus while the list is shown.
    suggestionList.setFocusable(false);
    suggestionList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    suggestionList.getSelectionModel().addListSelectionListener(
        new SelectionHandler2(this));

    // Create popup menu
    popup = new SuggestionPopup(this);
    popup.setFocusable(false);
    popup.add(new JScrollPane(suggestionList));

    // Layout components
    setLayout(new BorderLayout());
    add(BorderLayout.WEST, label);
    // The text field must exist before the listeners below are attached and before selectByText
    // and reloadValue read it.
    add(BorderLayout.CENTER, textField = new SuggestionTextField(this));
    add(BorderLayout.EAST, browseButton = new JButton("..."));

    // Add listeners
    textField.addFocusListener(new FocusHandler(this));
    textField.getDocument().addDocumentListener(new TextChangeListener(this));
    textField.getDocument().addDocumentListener(new DocumentHandler(this));
    browseButton.addActionListener(new BrowseAction(this));

    // Select child object and store its reference
    selectByText();

    // The setText inside reloadValue fires the document listeners, which queue another
    // selectByText for the loaded text.
    reloadValue();
  }

  /**
   * Rebuilds the suggestion list from the cached names that start with the text before offset. The
   * existing list model is edited in place, with removals followed by sorted insertions, rather
   * than replaced. force lets the call run even while updating is set.
   */
  final void updateSuggestions(int offset, boolean showPopup,
      boolean force)
  {
    try
    {
      if (updating && !force)
        return;

      DefaultListModel model = (DefaultListModel) suggestionList.getModel();
      ArrayList modelNames = new ArrayList();
      for (int i = 0; i < model.getSize(); i++)
        modelNames.add(model.get(i));

      // Binary search for the range of names that start with the text up to offset
      ArrayList allowedNames = new ArrayList();
      String match = textField.getText(0, offset);

      int index = Collections.binarySearch(names, match);
      // A miss returns -(insertion point)-1, and the insertion point is where names with that
      // prefix would begin. With names [ab, abc, b], match "a" gives -1, so index becomes 0. Match
      // "c" gives -4; since 4 > 3, the index stays negative and nothing matches.
      if (index < 0 && -index <= names.size())
        index = -index - 1;

      // An empty prefix yields no suggestions. The downward walk moves back over earlier names
      // that share the prefix. The upward walk then collects the contiguous run: for "a" in [ab,
      // abc, b] it gathers ab and abc and stops at b.
      if (index >= 0 && match.length() > 0)
      {
        // Store first matched element
        int start = index;

        // Find lowerbound partition
        for (int i = start; i >= 0; i--)
        {
          String name = (String) names.get(i);
          if (name.startsWith(match))
            start = i;
          else
            break;
        }

        // Find upperbound partition
        for (int i = start; i < names.size(); i++)
        {
          String name = (String) names.get(i);
          if (name.startsWith(match))
            allowedNames.add(name);
          else
            break;
        }
      }

      // Store selection and reset it after update
      String selection = (String) suggestionList.getSelectedValue();

      // Remove items not in allowed list
      for (int i = modelNames.size() - 1; i >= 0; i--)
      {
        // Items are removed from the end so that the indexes of modelNames and the list model stay
        // aligned. allowedNames was collected in sorted order, which lets binarySearch work on it.
        String item = (String) modelNames.get(i);
        if (Collections.binarySearch(allowedNames, item) < 0)
        {
          modelNames.remove(i);
          model.remove(i);
        }
      }

      // Add newly allowed items
      for (Iterator iter = allowedNames.iterator(); iter.hasNext();)
      {
        String item = (String) iter.next();
        // Inserting at the insertion point keeps modelNames and the list model sorted and
        // identical, which the removal pass relies on next time.
        index = Collections.binarySearch(modelNames, item);
        if (index < 0)
        {
          index = -index - 1;
          modelNames.add(index, item);
          model.add(index, item);
        }
      }

      // A previous selection is not restored by name; the first item is selected instead.
      if (selection != null)
        suggestionList.setSelectedIndex(0);

      // At most 10 rows are visible: 3 matches show 3 rows, while 25 matches show 10 and scroll.
      if (!modelNames.isEmpty())
      {
        // Update popup's size and visibility
        suggestionList.setVisibleRowCount(Math.min(modelNames.size(), 10));

        if (popup.isShowing())
          popup.pack();

        // Only insertions pass showPopup as true, so deleting text filters the list but never
        // opens it or starts autocomplete.
        if (showPopup)
        {
          if (!popup.isVisible())
          {
            suggestionList.setSelectedIndex(0);
            popup.show(textField, 0, textField.getHeight());
          }

          scheduleAutoComplete();
        }
      }
      else
        popup.setVisible(false);
    }
    catch (Exception e)
    {
      ErrorLogger.logException(e);
    }
  }

  /**
  * Schedule auto completion later
  */
  final void scheduleAutoComplete()
  {
    // Deferred because a Swing document cannot be modified from inside its own document listener,
    // and the autocomplete task sets the text.
    SwingUtilities.invokeLater(new AutoCompleteTask(this));
  }

  /**
  * Select child by matching its name with field's text
  */
  final void selectByText()
  {
    // Attempt direct match
    String text = textField.getText();
    // The match is exact and case-sensitive on the untrimmed text. The first child in name order
    // wins, and no match sets currentObject to null.
    ModelElement2 selection = null;

    List children = getChildObjects();
    for (Iterator iter = children.iterator(); iter.hasNext();)
    {
      ModelElement2 child = (ModelElement2) iter.next();
      if (text.equals(child.getName()))
      {
        selection = child;
        break;
      }
    }

    // Store object reference
    setCurrentObject(selection);
  }

  /**
  * Set current object and attach listener
  */
  private void setCurrentObject(ModelElement2 property)
  {
    // Moves the listener from the old object to the new one. A single listener instance is created
    // on first use and then reused.
    if (currentObject != property)
    {
      if (currentObject != null)
        currentObject.removePropertyChangeListener(objectListener);

      currentObject = property;

      if (property != null)
      {
        if (objectListener == null)
          objectListener = new ObjectChangeListener(this);

        property.addPropertyChangeListener(objectListener);
      }
    }
  }

  /**
  * Save model property value
  */
  private void storeValue(String value)
  {
    // Decide which property to save based on type
    if ("schema".equals(lookupType))
      editedObject.setModelPropertyAsString("schema", value);
    else if ("tablespace".equals(lookupType))
      editedObject.setModelPropertyAsString("tablespace", value);
    else if ("primaryKeyTablespace".equals(lookupType))
      editedObject.setModelPropertyAsString("primaryKeyTablespace", value);
  }

  /**
  * Load model property value
  */
  private String loadValue()
  {
    // Decide which property to load based on type
    String value = "";

    // For an unknown lookup type the value stays "".
    if ("schema".equals(lookupType))
      value = editedObject.getModelPropertyAsString("schema");
    else if ("tablespace".equals(lookupType))
      value = editedObject.getModelPropertyAsString("tablespace");
    else if ("primaryKeyTablespace".equals(lookupType))
      value = editedObject
          .getModelPropertyAsString("primaryKeyTablespace");

    return value;
  }

  /**
  * Update names array
  */
  final void reloadNames()
  {
    // Add all children to list
    names.clear();
    // Refreshed on each focus gain so suggestions include children added or renamed since the last
    // refresh.
    for (Iterator iter = getChildObjects().iterator(); iter.hasNext();)
    {
      ModelElement2 child = (ModelElement2) iter.next();
      names.add(child.getName());
    }
  }

  /**
  * Return all children of container element
  */
  final ArrayList getChildObjects()
  {
    ArrayList objects = new ArrayList();

    String type = getChildType();
    // An unknown lookup type, a missing container (fetched with false) or a null children array
    // all give an empty list.
    if (type != null)
    {
      // Obtain container
      ModelElement2 container = LookupUtils.getContainer(modelContext, false);
      if (container != null)
      {
        // Add all children to list
        ModelElement2[] children = container.toChildrenArray(type);
        if (children != null)
          for (int i = 0; i < children.length; i++)
            objects.add(children[i]);
      }
    }

    // Sort objects by name
    Collections.sort(objects, new LookupNameComparator(this));

    return objects;
  }

  /**
  * Return type of child
  */
  final String getChildType()
  {
    String type = null;
    // Both tablespace properties use the DBTablespaceLookup child type.
    if ("schema".equals(lookupType))
      type = "DBSchemaLookup";
    else if ("tablespace".equals(lookupType))
      type = "DBTablespaceLookup";
    else if ("primaryKeyTablespace".equals(lookupType))
      type = "DBTablespaceLookup";
    return type;
  }

  @Override
  public void focusTextField()
  {
    textField.requestFocus();
  }

  /**
  * @see PropertyEditor#isChanged()
  */
  @Override
  public boolean isChanged()
  {
    // Compares the raw text with the stored value, so a difference in whitespace alone counts as a
    // change.
    return !textField.getText().equals(loadValue());
  }

  /**
  * @see PropertyEditor#acceptsEvent(PropertyEvent)
  */
  @Override
  public boolean acceptsEvent(PropertyEvent event)
  {
    return true;
  }

  /**
  * @see PropertyEditor#saveChanges(SaveContext)
  */
  @Override
  public void saveChanges(SaveContext batch)
  {
    storeValue(textField.getText());
  }

  /**
  * @see PropertyEditor#reloadValue()
  */
  @Override
  public void reloadValue()
  {
    textField.setText(loadValue());
  }

  @Override
  public void removeNotify()
  {
    super.removeNotify();

    // Detaches the listener when the editor is removed from its container, so the former current
    // object stops calling back into this field.
    setCurrentObject((ModelElement2) null);
  }

  /**
  * Set text to text component
  */
  public void setText(String text)
  {
    textField.setText(text);
    // The caret is moved to 0 so that long text is displayed from its start.
    textField.setCaretPosition(0);
  }

  /**
  * Return text from text field
  */
  public String getText()
  {
    return textField.getText();
  }
}
