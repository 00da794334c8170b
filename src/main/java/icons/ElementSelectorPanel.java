package icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Panel which displays a list of items with an Add button for inserting more items. Each item
 * displayed in the list can be removed by clicking its Remove button. The Add button shows a popup
 * letting you choose elements from a list.
 */
public class ElementSelectorPanel extends JPanel implements ElementPanelHost, SelectorModelListener
{
  /**
   * Selector configuration parameters.
   */
  final SelectorConfig selectorConfig;

  /**
   * The repository for looking up related objects such as stereotypes.
   */
  private final ModelRepository repository;

  /**
   * Provides labels for items.
   */
  private LabelProvider labelProvider;

  /**
   * Text identifying the list, used in the popup window title and in the removal
   * confirmation message.
   */
  protected final String listName;

  /**
   * The component revalidated and repainted when the items change.
   */
  private final Component parentComponent;

  /**
   * Source element used for stereotype changes, or <tt>null</tt>.
   */
  private final ComponentState contextElement;

  /**
   * Edit context whose lock and add permissions control the buttons, or <tt>null</tt>.
   */
  private final EditContext context;

  /**
   * Tracks the current element value changes.
   */
  final SelectorChangeListener changeListener;

  /**
   * Model property bound to this selector.
   */
  CollectionProperty modelProperty;

  /**
   * Supplies the model property and values when no property is bound directly.
   */
  private OwnerSource ownerSource;

  /**
   * Panel which displays list of items in a grid, and which may contain one or more
   * item panels.
   */
  private final JPanel itemPanel;

  /**
   * Panel displaying the button for inserting more items.
   */
  private final JPanel buttonPanel;

  /**
   * The Add button for inserting more items.
   */
  private final JButton addButton;

  /**
   * Determines whether users must confirm before items are removed from this selector or not.
   */
  private boolean confirmRemoval = false;

  /**
   * Flag set when the owner of this component will be revalidated and repainted by this
   * component when the list of elements changes.
   */
  private boolean revalidateOnChange = true;

  /**
   * Support for managing undo sequences.
   */
  private TransactionManager undoSupport;

  //Cell editor fields
  /**
   * Supplies the font to draw labels in.
   */
  private FontProvider fontProvider;

  /**
   * The table this panel is installed into when cell editing is active.
   */
  private JTable table;

  /**
   * The row and column currently being edited for {@link javax.swing.table.TableCellEditor}
   * implementations. If these values do not match the currently editing call, then
   * the selector should not report that it is currently editing.
   */
  private int editingColumn, editingRow;

  /**
   * Creates a new selector panel.
   */
  private ElementSelectorPanel(
    CollectionProperty modelProperty,
    OwnerSource ownerSource,
    SelectorConfig config,
    ModelRepository repository,
    String listName,
    Component parentComponent,
    ComponentState sourceElement,
    EditContext context,
    SelectorChangeListener listener,
    Object[] initArgs)
  {
    super(new BorderLayout(0, 0));
    this.modelProperty = modelProperty;
    this.ownerSource = ownerSource;
    this.selectorConfig = config;
    this.repository = repository;
    this.listName = listName;
    this.parentComponent = parentComponent;
    this.contextElement = sourceElement;
    this.context = context;
    this.changeListener = listener;

    // Subclass initialization hook
    initialize(initArgs);

    // Create content panel, displayed with a text field border and background
    SpacedGridLayout layout = new SpacedGridLayout(2, 2);
    // initialize has already run at this point, with itemPanel, addButton and buttonPanel still
    // null, so the hook must not touch them.
    JPanel itemPanel = new JPanel(layout);
    itemPanel.setBorder(UIManager.getBorder("TextField.border"));
    itemPanel.setBackground(UIManager.getColor("ComboBox.disabledBackground"));
    this.itemPanel = itemPanel;

    // Subclass hook to let panel be configured before adding contents
    configurePanel(itemPanel);

    // createAddButton runs before this.addButton is assigned, so overrides must not call
    // getAddButton.
    JButton addButton = createAddButton();
    addButton.addActionListener(new SelectorAddListener(this));
    this.addButton = addButton;

    // At most one of modelProperty and ownerSource is supplied. With neither, only the global edit
    // policy decides editability.
    DiagramElement decoratedModel;
    if (this.modelProperty != null)
      decoratedModel = (DiagramElement) this.modelProperty.getModelPropertyOwner().getOwnerAsMetaModelElement();
    else if (this.ownerSource != null)
      decoratedModel = this.ownerSource.getOwner();
    else
      decoratedModel = null;

    // Determine edit state of the property
    boolean isEditAllowed;
    // Editability is evaluated once, at construction. The Add button's visibility is not
    // recomputed when the lock state or permissions change later.
    if (decoratedModel == null)
    {
      isEditAllowed = Permissions.editAllowed;
    }
    else if (decoratedModel instanceof ModelElement)
    {
      isEditAllowed = ((ModelElement) decoratedModel).canModify();
    }
    else
    {
      // Hook to ModelRepository for editability test
      isEditAllowed = DiagramFactory.isEditable(decoratedModel, this.repository.getModelRoot());
    }

    // Only show this button if adding is enabled and the context is not locked
    addButton.setVisible(isAddEnabled() && !isLocked() && isEditAllowed);

    JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    buttonPanel.add(addButton);

    // Lock the panel size
    buttonPanel.setPreferredSize(buttonPanel.getPreferredSize());
    // The preferred size fixed above reflects the Add button's visibility at that moment, so
    // setButtonsVisible does not change the panel's width later.
    this.buttonPanel = buttonPanel;

    // Add components
    add(itemPanel, BorderLayout.CENTER);
    add(buttonPanel, BorderLayout.EAST);

    // The outer panel and button panel are transparent; only itemPanel paints its own background.
    setOpaque(false);
    buttonPanel.setOpaque(false);

    // This runs last because it needs itemPanel and the edit context to be set.
    refreshItems();
  }

  /**
   * Creates a selector based on property values returned by the specified modelProperty, and
   * an optional selector configuration.
   *
   * @param modelProperty property providing values to select from, and for recording changes to
   *                      the value.
   * @param config        the selector configuration.
   * @param repository    repository for looking up model elements.
   * @param listName      text identifying the list in popup window titles and removal
   *                      messages.
   * @param component     component revalidated and repainted when the items change.
   * @param context       the edit context whose lock and add permissions control the buttons.
   */
  public ElementSelectorPanel(CollectionProperty modelProperty, SelectorConfig config,
                              ModelRepository repository, String listName, Component component,
                              EditContext context, SelectorChangeListener listener,
                              Object[] initArgs)
  {
    // Each public constructor passes exactly one of modelProperty and ownerSource; the other is
    // null.
    this(modelProperty, null, config, repository, listName, component, null, context, listener,
      initArgs);
  }

  /**
   * Creates a selector based on property values returned by the specified modelProperty, and
   * an optional selector configuration.
   *
   * @param modelProperty the model property to control by the selector panel
   * @param config        the configuration to use
   * @param repository    the repository used for editability checks and stereotypes.
   * @param listName      name of the list being modified, e.g. "Stereotypes", etc. Names are
   *                      used to identify the list in popup window titles and removal messages.
   * @param component     component revalidated and repainted when the items change.
   * @param sourceElement the source element used for stereotype changes.
   * @param context       the edit context whose lock and add permissions control the buttons.
   * @param listener      object notified when panel contents are changed.
   * @param initArgs      optional initialization args for subclass initialization, provided
   *                      by {@link #initialize(Object[])}.
   */
  public ElementSelectorPanel(CollectionProperty modelProperty,
                              SelectorConfig config, ModelRepository repository, String listName,
                              Component component, ComponentState sourceElement,
                              EditContext context, SelectorChangeListener listener,
                              Object[] initArgs)
  {
    this(modelProperty, null, config, repository, listName, component, sourceElement, context,
      listener, initArgs);
  }

  /**
   * Creates a selector panel that gets its model property from the given {@link OwnerSource}
   * instance.
   *
   * @param ownerSource owner containing the actual model property to manage
   * @param config      the configuration to use
   * @param repository  the repository used for editability checks and stereotypes.
   * @param listName    name of the list being modified, e.g. "Stereotypes", etc. Names are
   *                    used to identify the list in popup window titles and removal messages.
   * @param component   component revalidated and repainted when the items change.
   * @param context     the edit context whose lock and add permissions control the buttons.
   * @param listener    object notified when panel contents are changed.
   * @param initArgs    optional initialization args for subclass initialization, provided
   *                    by {@link #initialize(Object[])}.
   */
  public ElementSelectorPanel(OwnerSource ownerSource, SelectorConfig config,
                              ModelRepository repository, String listName, Component component,
                              EditContext context, SelectorChangeListener listener,
                              Object[] initArgs)
  {
    this(null, ownerSource, config, repository, listName, component, null, context, listener,
      initArgs);
  }

  /**
   * Creates a selector panel that gets its model property from the given {@link OwnerSource}
   * instance.
   *
   * @param ownerSource   owner containing the actual model property to manage
   * @param config        the configuration to use
   * @param repository    the repository used for editability checks and stereotypes.
   * @param listName      name of the list being modified, e.g. "Stereotypes", etc. Names are
   *                      used to identify the list in popup window titles and removal messages.
   * @param component     component revalidated and repainted when the items change.
   * @param sourceElement the source element used for stereotype changes.
   * @param context       the edit context whose lock and add permissions control the buttons.
   * @param listener      object notified when panel contents are changed.
   * @param initArgs      optional initialization args for subclass initialization, provided
   *                      by {@link #initialize(Object[])}.
   */
  public ElementSelectorPanel(OwnerSource ownerSource, SelectorConfig config,
                              ModelRepository repository, String listName, Component component,
                              ComponentState sourceElement, EditContext context,
                              SelectorChangeListener listener, Object[] initArgs)
  {
    this(null, ownerSource, config, repository, listName, component, sourceElement, context,
      listener, initArgs);
  }
  /**
   * Hook for initialization of selector and its related components.
   *
   * @param initArgs the initalization arguments
   */
  protected void initialize(Object[] initArgs)
  {
    //Default empty implementation
  }

  /**
   * Configures the item panel. This method is called before items are added so that
   * the panel's grid layout can be customized.
   *
   * @param itemPanel the item panel to configure.
   */
  protected void configurePanel(JPanel itemPanel)
  {
    //Default empty implementation
  }

  /**
   * Sets the {@link LabelProvider} used by the selection popup.
   *
   * @param labelProvider the LabelProvider instance
   */
  public void setLabelProvider(LabelProvider labelProvider)
  {
    this.labelProvider = labelProvider;
  }

  /**
   * Sets the object responsible for managing transaction events for model changes initiated by
   * an element selector.
   *
   * @param transMgr Transaction manager to use
   * @see TransactionManager
   */
  public void setUndoSupport(TransactionManager transMgr)
  {
    this.undoSupport = transMgr;
  }

  /**
   * Returns whether the edit context is locked; false without a context.
   */
  private boolean isLocked()
  {
    if (context == null)
    {
      return false;
    }
    else
    {
      return context.isLocked();
    }
  }

  /**
   * Returns whether the edit context is accessible; true without a context.
   */
  private boolean isUserEditable()
  {
    if (context == null)
    {
      return true;
    }
    else
    {
      return ContextRules.isAccessible(context);
    }
  }

  /**
   * Returns the model element decorator who owns the source model property
   *
   * @return the {@link DiagramElement}
   */
  public DiagramElement getOwnerElement()
  {
    // Requires modelProperty or ownerSource to be set.
    if (modelProperty != null)
      return (DiagramElement) modelProperty.getModelPropertyOwner().getOwnerAsMetaModelElement();
    else
      return ownerSource.getOwner();
  }

  /**
   * Returns an array of all items currently displayed on the selector UI.
   *
   * @return All items displayed in the selector panel.
   */
  public ActorEntry[] getItems()
  {
    // Entries are keyed by id, so this returns one entry per id, in hash order rather than display
    // order. Use getItemsInOrder for display order.
    Map items = indexItemsById();
    return (ActorEntry[]) items.values().toArray(new ActorEntry[items.size()]);
  }

  /**
   * Returns a map of item entries indexed by their decorator id.
   *
   * @return map.
   */
  private Map indexItemsById()
  {
    JPanel panel = this.itemPanel;
    Map existingById = new HashMap();
    Component[] existingEntries = panel.getComponents();
    if (existingEntries != null)
    {
      for (int i = 0; i < existingEntries.length; i++)
      {
        Component component = existingEntries[i];
        if (component instanceof ActorEntry)
        {
          ActorEntry item = (ActorEntry) component;
          // A later entry with the same id replaces an earlier one.
          existingById.put(item.getSource().getId(), item);
        }
      }
    }
    return existingById;
  }

  /**
   * Rebuilds the item entries from the current values of the property.
   */
  public void refreshItems()
  {
    // Existing entries are reused by id so that their state survives a refresh. Entries whose ids
    // are no longer in the value are simply not re-added.
    JPanel itemPanel = this.itemPanel;
    Map existingById = indexItemsById();

    // Remove children from the panel for now, and layout again with components
    // from the ordered list of models.
    Iterator existingItems = existingById.values().iterator();
    while (existingItems.hasNext())
    {
      itemPanel.remove((ActorEntry) existingItems.next());
    }

    // Add ordered elements
    DiagramElement[] elements;
    // Elements come from the bound property if there is one, otherwise from the owner source's
    // values. Failing both, the property is resolved through the owner source. With no source at
    // all, the panel is left empty.
    if (modelProperty != null)
    {
      elements = getCurrentElements();
    }
    else if (ownerSource != null)
    {
      if (ownerSource.hasValues())
      {
        elements = ownerSource.getValues();
      }
      else
      {
        // Resolve the temporary property if necessary
        resolveProperty();
        elements = getCurrentElements();
      }
    }
    else
    {
      elements = null;
    }

    if (elements != null)
    {
      int count = elements.length;
      for (int i = 0; i < count; i++)
      {
        DiagramElement decorator = elements[i];
        // Only the entry's reference is updated; the listeners attached by bindItem stay as they
        // were.
        ActorEntry item = (ActorEntry) existingById.get(decorator.getId());
        if (item == null)
        {
          item = createItem(decorator);
        }
        else
        {
          // Update the reference of the existing entry
          item.setReference(new ElementReference(decorator));
        }
        // If the same id appears twice in an existing entry, the same component is added twice.
        // Container.add moves it, so it appears once, at the later position.
        addItemToPanel(itemPanel, item, i == count - 1);
      }
    }

    // With revalidateOnChange off, the caller is responsible for relayout.
    if (revalidateOnChange && parentComponent != null)
    {
      parentComponent.validate();
      parentComponent.repaint();
    }
  }

  /**
   * Adds an item to the panel. By default, this method simply
   * {@link java.awt.Container#add adds} the component.
   *
   * @param panel the panel to update.
   * @param entry the item to add.
   * @param last  true if this is the last item being added NOTE models are added sequentially
   *              using this method.
   */
  protected void addItemToPanel(JPanel panel, ActorEntry entry, boolean last)
  {
    panel.add(entry);
  }

  /**
   * Creates the add button. The default implementation returns {@link #newIconButton() newIconButton}
   *
   * @return the add button to use in this selector panel.
   */
  protected JButton createAddButton()
  {
    return newIconButton();
  }

  /**
   * Creates a new button showing the {@link InsertGlyph}. The button is preferably sized based on
   * the icon size. The returned button is compatible with the focus rules of this selector panel.
   *
   * @return button.
   */
  protected final JButton newIconButton()
  {
    Icon icon = new ButtonIcon(IconFactory.create(new InsertGlyph()));
    JButton button = new JButton(icon);
    // One pixel of padding on each side; a 16x16 icon gives an 18x18 button.
    button.setPreferredSize(new Dimension(icon.getIconWidth() + 2, icon.getIconHeight() + 2));
    button.addFocusListener(new ButtonFocusListener(this));
    return button;
  }

  /**
   * Creates a new list item with a Remove button.
   *
   * @param decorator the decorator model to create the item for.
   * @return list item entry.
   */
  protected ActorEntry createItem(DiagramElement decorator)
  {
    ActorEntry item = new ActorEntry(decorator, this);
    bindItem(decorator, item);

    return item;
  }

  /**
   * Binds a newly created item with its listeners and default data.
   *
   * @param item    the item that was created.
   * @param element the element associated with the item
   */
  protected final void bindItem(DiagramElement element, ActorEntry item)
  {
    SelectorRemoveListener removeListener = new SelectorRemoveListener(this, element);
    item.getRemoveButton().addActionListener(removeListener);
    item.addKeyListener(new RemoveKeyListener(this, removeListener));
    item.getRemoveButton().setToolTipText(Messages.getInstance().getString("Remove"));
    // Remove follows the add permission and the lock only, not the owner's edit state checked in
    // the constructor.
    item.getRemoveButton().setEnabled(isAddEnabled() && !isLocked());
  }

  /**
   * Changes the model property owner this selector is bound to
   *
   * @param ownerSource the owner of the model property this selector binds to
   */
  public void setOwnerSource(OwnerSource ownerSource)
  {
    // Clearing modelProperty makes the next refresh resolve the property from the new owner.
    // Nothing is refreshed here.
    this.ownerSource = ownerSource;
    this.modelProperty = null;
  }

  /**
   * Binds a model property to this selector. The value is not used.
   *
   * @param modelProperty the model property this selector is linked to
   * @param newValue      the model property value
   */
  public final void bindProperty(CollectionProperty modelProperty, ModelElementCollection newValue)
  {
    // Keeps ownerSource and does not refresh.
    this.modelProperty = modelProperty;
  }

  /**
   * Resolves the model property from the owner source if no property is bound yet.
   */
  protected final void resolveProperty()
  {
    // Requires ownerSource to be non-null whenever no property is bound.
    if (modelProperty == null)
    {
      this.modelProperty = ownerSource.getModelProperty();
    }
  }
  protected ModelRepository getRepository()
  {
    return repository;
  }

  public JComponent getItemPanel()
  {
    return itemPanel;
  }

  public JComponent getButtonPanel()
  {
    return buttonPanel;
  }

  /**
   * A utility for changing the visibility of the buttons displayed in the button panel.
   *
   * @param value
   */
  public void setButtonsVisible(boolean value)
  {
    Component[] components = buttonPanel.getComponents();
    if (components != null)
    {
      for (Component component : components)
      {
        component.setVisible(value);
      }
    }
  }

  public JButton getAddButton()
  {
    return addButton;
  }

  /**
   * Set this value to true to prompt the use with a confirmation dialog before removing
   * items in the selector panel.
   * <p/>
   * Default behavior is to not prompt with a confirm.
   *
   * @param value
   */
  public final void setConfirmRemoval(boolean value)
  {
    confirmRemoval = value;
  }

  protected final boolean isConfirmRemoval()
  {
    return confirmRemoval;
  }

  /**
   * Sets this panel to revalidate the root component whenever the contents change. By
   * default, validation is always done.
   *
   * @param value
   */
  public final void setRevalidateOnChange(boolean value)
  {
    revalidateOnChange = value;
  }

  /**
   * Returns the first component in the item panel, or the add button if it is empty.
   *
   * @return
   */
  public Component getFirstComponent()
  {
    // The first component can be anything addItemToPanel added, not only an ActorEntry.
    if (itemPanel.getComponentCount() > 0)
    {
      return itemPanel.getComponent(0);
    }
    else
    {
      return addButton;
    }
  }

  /**
   * Returns the last component in the item panel, or the add button if it is empty.
   *
   * @return
   */
  public Component getLastComponent()
  {
    if (itemPanel.getComponentCount() > 0)
    {
      return itemPanel.getComponent(itemPanel.getComponentCount() - 1);
    }
    else
    {
      return addButton;
    }
  }

  public void setActionsEnabled(boolean value)
  {
    // Only enabled state changes; the button visibility set in the constructor is left as it is.
    addButton.setEnabled(value);
    Component[] components = itemPanel.getComponents();
    if (components != null)
    {
      for (Component component : components)
      {
        if (component instanceof ActorEntry)
        {
          ActorEntry item = (ActorEntry) component;
          item.getRemoveButton().setEnabled(value);
        }
      }
    }
  }

  /**
   * Sets the foreground and background colors of this panel, its sub panels and its items.
   *
   * @param fgColor
   * @param bgColor
   */
  public void setColors(Color fgColor, Color bgColor)
  {
    JComponent buttonPanel = getButtonPanel();
    JComponent itemPanel = getItemPanel();

    setForeground(fgColor);
    setBackground(bgColor);

    // Set colors of button panel
    buttonPanel.setForeground(fgColor);
    buttonPanel.setBackground(bgColor);

    // Set colors of item panel and its items
    itemPanel.setForeground(fgColor);
    itemPanel.setBackground(bgColor);
    Component[] components = itemPanel.getComponents();
    if (components != null)
    {
      for (Component component : components)
      {
        if (component instanceof ActorEntry)
        {
          ActorEntry item = (ActorEntry) component;
          item.setColors(fgColor, bgColor, false);
        }
      }
    }
  }

  /**
   * Returns the current value of the property, creating it if requested.
   *
   * @return the property value
   */
  protected ModelElementCollection getModelElementValue(boolean create)
  {
    // Requires a bound or resolved modelProperty.
    return modelProperty.getValue(create);
  }

  /**
   * Returns the model elements of the property's current value if it exists
   *
   * @return the array of {@link ModelElement} forming the property's
   * value, or <tt>null</tt>
   */
  private ModelElement[] getCurrentElements()
  {
    // Passing false means reading never creates a value; the result is null when the property has
    // none.
    ModelElementCollection value = getModelElementValue(false);
    if (value != null)
    {
      return value.toMetaModelElementArray();
    }
    return null;
  }

  /**
   * Called when the Add button is pressed; shows the selection popup by default.
   *
   * @param component the button that was pressed.
   */
  protected void onAddAction(Component component)
  {
    handleAddAction(component);
  }

  /**
   * Shows a popup from which the user can select elements to bind
   */
  protected void handleAddAction(Component component)
  {
    // Without a configuration, Add does nothing. With a change listener, a browse popup and its
    // callback handle the choice instead of the element list.
    if (selectorConfig != null)
    {
      if (changeListener != null)
      {
        BrowsePopup popup = BrowsePopup.create(component, true, 4);
        popup.setTitle(listName);

        SelectorBrowseCallback callback = new SelectorBrowseCallback(this);
        popup.setCallback(callback);
        popup.setSize(300, 300);
        popup.show();
      }
      else
      {
        final DiagramElement[] elements = selectorConfig.getElements();
        final boolean multiSelect = selectorConfig.isMultiSelect();

        // With no selectable elements configured, no popup is shown.
        if (elements == null)
        {
          return;
        }

        // Resolve if temporary model property is still unresolved
        resolveProperty();

        final ModelElement[] selectedElements = getCurrentElements();
        final DiagramElement[] entries = ElementNamer.orderElements(elements);

        // A one-element array is shared with the popup, so the flag can still be set after the
        // popup is built and before it is shown.
        final boolean[] onUpdate = new boolean[1];
        onUpdate[0] = true;
        ElementSelectionPopup popup = new ApplyingSelectionPopup(
          this, null, entries, selectedElements,
          labelProvider == null ? new LabelProvider() : labelProvider, multiSelect, onUpdate);
        // Set owner now so popup can be configured before preferredSize() is queried.
        if (component instanceof JComponent)
        {
          // The owner must be set before getPreferredSize, because configuration depends on it.
          popup.setOwner((JComponent) component);
        }
        Dimension preferredSize = popup.getPreferredSize();

        // Only the top edge of the screen is checked. Example: with the component at y=100 and a
        // popup 300 high, 100 - 300 < 0, so the popup opens below.
        int locationOnScreen = component.getLocationOnScreen().y;

        // Show the popup above the component when there is room on screen, otherwise below it
        if (locationOnScreen - preferredSize.height < 0)
        {
          onUpdate[0] = false;
          // The x offset right-aligns the popup with the component. A component 80 wide and a
          // popup 220 wide give x = -140.
          popup.show(component, component.getWidth() - preferredSize.width, component.getHeight());
        }
        else
        {
          onUpdate[0] = true;
          // prepare is called only when opening above.
          popup.prepare();
          popup.show(component, component.getWidth() - preferredSize.width, -preferredSize.height);
        }
      }
    }
  }

  /**
   * Hook for subclasses; does nothing by default.
   */
  protected void onPopupShown()
  {
  }

  /**
   * Shows the dialog for the given element.
   *
   * @param element the element to show
   */
  public final void showElementDialog(ModelElement element)
  {
    DuplicateOptions options = new DuplicateOptions();
    ShowViewDialog.show(SwingUtilities.getRoot(this), element, true,
      4, options);
  }

  /**
   * Applies model elements to the item list and the model property owned by this selector.
   * The associated {@link #changeListener}, if any, is notified of changes.
   *
   * @param elements     The model elements to apply to this selector.
   * @param reset        True if existing elements not in the list should be removed.
   * @param useCase      The use case owning this property, or <tt>null</tt>.
   * @param primaryActor True if the item list holds primary actors.
   * @param component    Component passed to the actor rules for removed actors.
   * @return The removed elements, or <tt>null</tt>.
   */
  protected final DiagramElement[] applyElements(DiagramElement[] elements, boolean reset,
                                                 UseCase useCase, boolean primaryActor, Component component)
  {
    UndoManager manager = UndoManager.getCurrent();
    // Edits are recorded only when a current undo manager exists, is enabled and is not busy.
    boolean transactionAllowed = (manager != null && manager.isEnabled() && !manager.isBusy());
    boolean modified = false;
    final ChangeBatch batch = new ChangeBatch();
    batch.begin(0);

    EventSequence seq = null;
    if (undoSupport != null && manager != null)
    {
      seq = undoSupport.getEventSequence();
      // The start marker is paired with the end marker recorded after all changes.
      manager.record(new SequenceMarker(undoSupport, true, seq));
    }

    // Distinct model elements of the new selection
    Collection selectedElements = new ArrayList();
    // Duplicates and elements without a meta model element are dropped, and order is kept. [A, B,
    // A] becomes [A, B].
    if (elements != null)
    {
      for (DiagramElement element : elements)
      {
        ModelElement modelElement = element.getMetaModelElement();
        if (modelElement != null && !selectedElements.contains(modelElement))
        {
          selectedElements.add(modelElement);
        }
      }
    }
    // Elements removed from the property value
    Collection removedItems = new ArrayList();

    // Remove existing elements that are not in the new selection
    if (reset)
    {
      ModelElement[] origElements = getCurrentElements();

      if (origElements != null && origElements.length > 0)
      {
        for (ModelElement modelElement : origElements)
        {
          if (!selectedElements.contains(modelElement))
          {
            // The property edit and sequence listener are recorded once, before the first change,
            // whether that change is a removal or an addition.
            if (!modified && transactionAllowed)
            {
              recordEdit(modelProperty, manager);
              if (seq != null)
              {
                seq.addListener(new ElementSelectorCallback(this));
              }
            }
            modified = true;
            // Passing true creates the value if it is missing.
            getModelElementValue(true).removeMetaModelElement(modelElement);

            removedItems.add(modelElement);
          }
        }
      }
    }

    // Append the selected elements
    ModelElementCollection newValue = getModelElementValue(true);
    // newValue was obtained with create=true, so a value exists even for an empty selection, and
    // the change listener still receives it below.
    Iterator elementIterator = selectedElements.iterator();
    if (elementIterator.hasNext())
    {
      if (!modified && transactionAllowed)
      {
        recordEdit(modelProperty, manager);
        if (seq != null)
        {
          seq.addListener(new ElementSelectorCallback(this));
        }
      }
      modified = true;
      while (elementIterator.hasNext())
      {
        ModelElement modelElement = (ModelElement) elementIterator.next();
        // Stereotypes are applied by nickname. With a context element, the change goes through the
        // source element's "stereotypes" property instead of the value itself.
        if (newValue instanceof StereotypeHolder)
        {
          if (contextElement != null)
          {
            // Use the stereotype from the component state
            ModelElement sourceElement = (ModelElement) contextElement.getModelElement();
            ModelRepository repository = sourceElement.getModelRepository();
            ActionHandler sourceProperty = (ActionHandler) sourceElement.getModelPropertyByName("stereotypes");

            if (transactionAllowed)
            {
              // Attribute, operation, behavior and stereotype edits are recorded before the
              // command runs, so undo can restore everything the command touches. Only class
              // figures carry attributes.
              if (contextElement instanceof ClassFigure)
              {
                ClassFigure c = (ClassFigure) contextElement;
                manager.record(new AttributeEdit(c.getAttributes()));
              }
              manager.record(new OperationEdit(contextElement.getOperations()));
              manager.record(new BehaviorEdit(contextElement.getStates()));
              manager.record(new StereotypeEdit(contextElement, sourceProperty, repository));

            }
            new StereotypeCommand().execute(
              new StereotypeRequest(repository, sourceElement,
                modelElement.getNickname(), true, parentComponent),
              contextElement, sourceProperty, repository);
          }
          else
          {
            // Use the default
            ((StereotypeHolder) newValue).ensureHasStereotype(modelElement.getNickname(),
              repository);
          }
          if (changeListener != null)
          {
            // Fired once per selected element, even when the element was already present.
            changeListener.onItemChanged();
          }
        }
        else
        {
          // This avoids adding an element the value already holds.
          if (!newValue.containsMetaModelElement(modelElement))
          {
            newValue.addMetaModelElement(modelElement);
          }
          if (changeListener != null)
          {
            changeListener.onItemChanged();
          }
        }
      }
    }
    // Notify changelistener if set.
    if (changeListener != null)
    {
      // Called once per apply, even when nothing changed.
      changeListener.onElementsBound(modelProperty, newValue);
    }
    // If a use case is given, the list holds primary or supporting actors;
    // apply the actor changes to it
    if (useCase != null)
    {
      // First handle new Actors
      for (DiagramElement modelElement : (Collection<DiagramElement>) selectedElements)
      {
        // Selected actors are applied before removed ones, and non-actors are skipped. Only the
        // removal call passes the component.
        if (modelElement.getMetaModelElement() instanceof ActorModel)
        {
          ActorRules.applyActorChange(useCase, primaryActor, (ActorModel) modelElement.getMetaModelElement(), transactionAllowed, manager);
        }
      }

      // Next handle deleted Actors
      for (DiagramElement modelElement : (Collection<DiagramElement>) removedItems)
      {
        if (modelElement.getMetaModelElement() instanceof ActorModel)
        {
          ActorRules.applyActorChange(useCase, primaryActor, (ActorModel) modelElement.getMetaModelElement(), component, transactionAllowed, manager);
        }
      }
    }
    if (seq != null)
    {
      manager.record(new SequenceMarker(undoSupport, false, seq));
    }

    // The batch is closed before the hooks, so the hooks run outside it.
    batch.end();
    onElementsApplied();
    if (removedItems.size() > 0)
    {
      onElementRemoved();
      // Returns null, not an empty array, when nothing was removed. The array's runtime type is
      // ModelElement[].
      return (DiagramElement[]) removedItems
        .toArray(new ModelElement[removedItems.size()]);
    }
    return null;
  }

  /**
   * Called to record edits. The default implementation simply
   * causes the specified property to be recorded. Subclasses may override this method to
   * take additional actions.
   *
   * @param property A property about to be changed.
   * @param manager
   */
  protected void recordEdit(ModelProperty property, UndoManager manager)
  {
    manager.record(property);
  }

  /**
   * Called after elements have been applied to the property.
   */
  protected void onElementsApplied()
  {
  }

  /**
   * Returns a message indicating that an item will be removed from this selector. The message
   * is shown in a confirmation dialog if {@link #confirmRemoval confirmRemoval} is set.
   *
   * @param removalItem The item that will be removed from the model property by the remove action.
   * @return Message shown to the user.
   */
  protected String buildRemoveMessage(DiagramElement removalItem)
  {
    // listName is part of the message key, so each list gets its own key; {0} is filled with the
    // item's nickname.
    return Messages.getInstance().getString(
      "Are you sure you want to remove {0} from " + listName + " list?",
      removalItem.getNickname());
  }

  /**
   * Removes the indicated item from the model property's value. This method will ask the the user
   * to confirm if {@link #isConfirmRemoval() confirmRemoval} is set.
   *
   * @param removalItem The item the user wants to remove.
   */
  protected void removeItem(DiagramElement removalItem)
  {
    UndoManager undoManager = UndoManager.getCurrent();
    boolean transactionAllowed = (undoManager != null && undoManager.isEnabled() && !undoManager
      .isBusy());
    final ChangeBatch batch = new ChangeBatch();
    // The batch and start marker open before the confirmation, so a declined removal still closes
    // both.
    batch.begin(0);

    EventSequence seq = null;
    if (undoSupport != null && undoManager != null)
    {
      seq = undoSupport.getEventSequence();
      undoManager.record(new SequenceMarker(undoSupport, true, seq));
    }

    // Without confirmation, removal proceeds as if the user answered Yes.
    int answer = JOptionPane.YES_OPTION;
    if (confirmRemoval)
    {
      answer = Dialogs.confirm(SwingUtilities.getRoot(this),
        buildRemoveMessage(removalItem),
        Messages.getInstance().getString("Remove"),
        JOptionPane.YES_NO_OPTION);
    }

    if (answer == JOptionPane.YES_OPTION)
    {
      // Remove the model element from the associated value
      resolveProperty();

      // If the property holds primary or supporting actors of a use case,
      // the actor change is applied to the use case as well
      UseCase useCase = null;
      boolean primaryActor = false;
      boolean removeAllowed = true;
      // modelProperty must be resolved by now; an unresolved property with no owner source fails
      // here.
      if (("primaryActors".equals(modelProperty.getName())
        || "supportingActors".equals(modelProperty.getName())))
      {
        if (modelProperty.getModelPropertyOwner().getOwnerAsMetaModelElement() instanceof UseCase)
        {
          if (removalItem.getMetaModelElement() instanceof ActorModel)
          {
            primaryActor = "primaryActors".equals(modelProperty.getName());
            useCase =
              (UseCase) modelProperty.getModelPropertyOwner().getOwnerAsMetaModelElement();
            ActorModel actor = (ActorModel) removalItem.getMetaModelElement();
            // If matching actors exist, only allow removal if locking allows modify
            if (ActorRules.findActors(actor, useCase).length > 0)
            {
              // With no matching actors, removal is always allowed. Otherwise it depends on
              // whether the actor permits modification while locked.
              removeAllowed = actor.isAllowModifyForLocked();
            }
          }
        }
      }

      if (removeAllowed)
      {
        if (transactionAllowed)
        {
          recordEdit(modelProperty, undoManager);
          if (seq != null)
          {
            seq.addListener(new ElementSelectorCallback(this));
          }
        }

        // Plain removal applies when there is no context element or the value is not a stereotype
        // holder. Only a stereotype holder with a context element goes through the stereotype
        // command.
        if (contextElement == null || !(getModelElementValue(true) instanceof StereotypeHolder))
        {
          getModelElementValue(true).removeMetaModelElement(removalItem.getMetaModelElement());
        }
        else if (contextElement != null)
        {
          // Use the stereotype from the component state
          ModelElement sourceElement = (ModelElement) contextElement.getModelElement();
          ModelRepository repository = sourceElement.getModelRepository();
          ActionHandler sourceProperty = (ActionHandler) sourceElement.getModelPropertyByName("stereotypes");

          if (transactionAllowed)
          {
            if (contextElement instanceof ClassFigure)
            {
              ClassFigure c = (ClassFigure) contextElement;
              undoManager.record(new AttributeEdit(c.getAttributes()));
            }
            undoManager.record(new OperationEdit(contextElement.getOperations()));
            undoManager.record(new BehaviorEdit(contextElement.getStates()));
            undoManager.record(new StereotypeEdit(contextElement, sourceProperty, repository));

          }
          new StereotypeCommand().execute(
            new StereotypeRequest(repository, sourceElement,
              removalItem.getMetaModelElement().getNickname(), false, parentComponent),
            contextElement, sourceProperty, repository);
        }
        // The entries are refreshed before the use case's actors are updated.
        refreshItems();

        if (useCase != null)
        {
          ActorRules.applyActorChange(useCase, primaryActor,
            (ActorModel) removalItem.getMetaModelElement(), this, transactionAllowed, undoManager);
        }

        itemPanel.repaint();
        itemPanel.invalidate();
        onElementRemoved();
      }
    }
    // The end marker is recorded whatever the answer was.
    if (seq != null)
    {
      undoManager.record(new SequenceMarker(undoSupport, false, seq));
    }
    batch.end();
  }

  /**
   * Called when elements have been removed.
   */
  protected void onElementRemoved()
  {
  }

  /**
   * Both arguments are ignored; every change triggers a full resync.
   */
  public void onModelChanged(Object source, boolean replace)
  {
    // Always resync the contents of this modelProperty
    refreshItems();
  }

  protected boolean isAddEnabled()
  {
    // Both the global policy and the edit context, when present, must allow adding.
    return Permissions.editAllowed && (context == null || context.isAddAllowed());
  }

  /**
   * Sets the font provider to use for the font to display items in this panel.
   *
   * @param provider the provider instance or <tt>null</tt>
   */
  protected final void setFontProvider(FontProvider provider)
  {
    fontProvider = provider;
  }

  public Font getLabelFont()
  {
    if (fontProvider != null)
    {
      return fontProvider.getFont();
    }
    return null;
  }

  /**
   * Used to indicate to this selector that it is currently editing the cell
   * in a {@link JTable}.
   *
   * @param table  the table this selector is installed into.
   * @param column the column being edited on.
   * @param row    the row being edited on.
   */
  public void setEditingCell(JTable table, int column, int row)
  {
    this.table = table;
    editingColumn = column;
    editingRow = row;
  }

  /**
   * Returns true if this selector is currently editing a table cell.
   *
   * @return true if editing.
   */
  public boolean isEditingCell()
  {
    // This reports true only while the table is still editing the exact cell recorded by
    // setEditingCell.
    return (table != null && table.isEditing() && table.getEditingColumn() == editingColumn
      && table.getEditingRow() == editingRow);
  }

  /**
   * If this selector is installed as a cell editor in a {@link JTable},
   * this method causes the cell to stop edit mode.
   */
  public void stopEditing()
  {
    // Editing stops only if this panel is the table's current editor component.
    if (table != null && this == table.getEditorComponent() && table.getCellEditor() != null)
    {
      table.getCellEditor().stopCellEditing();
    }
  }

  /**
   * Returns the item entry preceding the specified item's figure.
   *
   * @param item Item whose figure is after the desired figure. The item must
   *             be displayed in the selector panel.
   * @return The previous item, or <tt>null</tt>.
   */
  public ActorEntry getPreviousItem(ActorEntry item)
  {
    // Returns null when the item is first or not present; components that are not ActorEntry
    // instances are skipped.
    ActorEntry matchedItem = null;
    Component[] components = itemPanel.getComponents();
    if (components != null)
    {
      for (int i = 0; i < components.length; i++)
      {
        Component component = components[i];
        if (component == item)
        {
          return matchedItem;
        }
        if (component instanceof ActorEntry)
        {
          matchedItem = (ActorEntry) component;
        }
      }
    }
    return null;
  }

  /**
   * Returns the item entry following the specified entry.
   *
   * @param item Item whose figure is before the desired figure. The item must
   *             be displayed in the selector panel.
   * @return the next item.
   */
  public ActorEntry getNextItem(ActorEntry item)
  {
    // Returns null when the item is last or not present.
    ActorEntry matchedItem = null;
    boolean afterItem = false;
    Component[] components = itemPanel.getComponents();
    if (components != null)
    {
      for (int i = 0; i < components.length; i++)
      {
        Component component = components[i];
        if (component == item)
        {
          afterItem = true;
          continue;
        }
        if (component instanceof ActorEntry && afterItem)
        {
          matchedItem = (ActorEntry) component;
          break;
        }
      }
    }
    return (matchedItem);
  }

  /**
   * Returns the item entries in the order in which they appear in the item
   * panel.
   *
   * @return item entries in the order the appear in the item panel.
   */
  public ActorEntry[] getItemsInOrder()
  {
    Collection itemList = new ArrayList();
    Component[] components = itemPanel.getComponents();
    if (components != null)
    {
      for (int i = 0; i < components.length; i++)
      {
        if (components[i] instanceof ActorEntry)
        {
          itemList.add(components[i]);
        }
      }
    }
    ActorEntry[] items = new ActorEntry[itemList.size()];
    itemList.toArray(items);
    return (items);
  }
}
