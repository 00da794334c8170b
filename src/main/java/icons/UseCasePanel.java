package icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

/**
 * Shows the use cases of the project's use case diagram in a sorted list, with an editor for the
 * single selected one on the right. Selection and editor tab are saved and restored through
 * CaseStoryUIState.
 */
public class UseCasePanel extends JComponent implements CaseStoryController, UseCaseView {

  final Project                 project;

  private boolean               active     = false;

  JList                         useCaseList;

  private JPanel                detailPanel;

  private UseCaseDetailsPanel   useCaseEditor;

  private Component             toolbar;

  private CommandHistory        commandHistory = new CommandHistory();

  private final OptionChooser   uiContext;

  // --- Persistent UI Status Support.
  private String                projectId      = null;

  private static final String   projectIdKey   = "projectId";

  private static final String   selectedUseCaseKey = "selectedUseCase";

  private Properties            pendingState   = null;

  public UseCasePanel(Project project, OptionChooser context) {

    this.project = project;
    this.uiContext = context;

    // Lay out the list and detail panes.
    setLayout(new BorderLayout());
    // createListPane assigns useCaseList, so the split pane must be built before the refresh at
    // the end of the constructor.
    JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true, createListPane(), createDetailPanel());
    split.setDividerLocation(250);
    add(BorderLayout.CENTER, split);

    // Add a toolbar.
    add(BorderLayout.NORTH, createToolbar());

    // Load use cases into list.
    refresh(new UseCaseFilter());

  }

  public JList getUseCaseList() {
    return useCaseList;
  }

  /**
   * Refills the list and then reselects. Use cases named in the filter take precedence; otherwise
   * the previous selection is kept. Without forceReload the items come fresh from the diagram;
   * with it the current items are only re-sorted.
   */
  public void refresh(UseCaseFilter filter) {

    // Remember the project identifier.
    projectId = project.getId();

    // Use cases to select after the refresh.
    UseCase[] uses = filter.getUseCases();
    // The selection must be worked out before the model is cleared below, because clearing the
    // model drops the list's selection.
    UseCaseSelection selection;
    // A null or empty array in the filter falls back to the current selection.
    if (uses != null && uses.length > 0) {
      Collection use = new ArrayList();
      for (UseCase u: uses) {
        use.add(u);
      }
      selection = new UseCaseSelection(use);
    }
    else {

      // Remember the current selection.
      selection = createSelectionSnapshot();
    }

    // Access the list.
    DefaultListModel model = (DefaultListModel) useCaseList.getModel();

    ArrayList items = new ArrayList();

    if (!filter.isForceReload()) {

      // Remove existing contents.
      model.removeAllElements();

      // Access the use case diagram.
      UeXcelerInfo info = StoryUtils.getUeXcelerInfo(project, false);
      if (info != null) {
        UseCaseDiagramBase diagram = info.getDiagram(project, false);
        if (diagram != null) {

          // Scan for use case figures.
          ClassFigure[] figs = diagram.getClassFigures();
          if (figs != null) {
            Collection figures = new ArrayList();
            for (ClassFigure fig: figs) {
              if (fig.getModelElement() instanceof UseCase) {
                UseCase use = (UseCase) fig.getModelElement();
                // Several figures can own the same use case; this keeps one item per use case.
                // Example: three figures, two owning the same use case, give two items.
                if (!figures.contains(use)) {
                  figures.add(use);
                  items.add(new UseCaseListItem(use));
                }
              }
            }
          }
        }
      }
    }
    else {
      // Reuses the items already shown, so nothing is read from the diagram on this path.
      Object[] vals = model.toArray();
      if (vals != null) {
        for (Object o: vals) {
          items.add((UseCaseListItem) o);
        }
      }
      
      // Remove existing contents.
      model.removeAllElements();
    }

    // Sort them accordingly.
    if (items.size() > 1) {
      // Order is by lower-cased nickname; see NicknameComparator.
      Collections.sort(items, new NicknameComparator(this));
    }

    // Install into the list.
    int index = -1;
    Collection indices = new ArrayList();
    for (UseCaseListItem u: (ArrayList<UseCaseListItem>) items) {
      ++index;
      model.addElement(u);

      // Check if this one was selected.
      if (selection.useCases != null && selection.useCases.contains(u.useCase)) {
        indices.add(index);
      }
    }
    
    // Restore the selection.
    if (indices.size() > 0) {
      // Fires a selection event, which rebuilds the detail panel. When nothing matched, the list
      // stays unselected after the clear.
      useCaseList.setSelectedIndices(ElementNamer.toIndexArray(indices));
    }
    
    if (pendingState != null) {
      restoreState(pendingState);
      // The pending state is kept for another try only while restore is enabled and no diagram is
      // active yet.
      if (!AppContext.getSettings().isRestoreEnabled() || project.getActiveDiagram() != null) {
        pendingState = null;
      }
    }

  }

  /**
   * Returns an empty collection, never null, when nothing is selected.
   */
  private UseCaseSelection createSelectionSnapshot() {
    Collection use = new ArrayList();
    Object[] values = useCaseList.getSelectedValues();
    if (values != null) {
      for (Object o: values) {
        UseCaseListItem u = (UseCaseListItem) o;
        use.add(u.useCase);
      }
    }
    return new UseCaseSelection(use);
  }

  private Component createDetailPanel() {
    detailPanel = new JPanel(new BorderLayout());
    return detailPanel;
  }

  /**
   * Besides returning the scroll pane, this sets useCaseList as a side effect.
   */
  private Component createListPane() {

    // Create list.
    DefaultListModel model = new DefaultListModel();
    JList list = new JList(model);
    list.setCellRenderer(new UseCaseCellRenderer(this));

    // Create container.
    JScrollPane scroll = new JScrollPane(list);

    // Listen for key strokes.
    list.addKeyListener(new PanelKeyAdapter(this));
    
    // Add a listener for list selection.
    list.getSelectionModel().addListSelectionListener(new SelectionListener(this));
    
    useCaseList = list;

    return scroll;

  }

  private Component createToolbar() {

    // Access messages.
    Messages msg = Messages.getInstance();

    // Inject handler.
    ToolbarBuilder builder = new ToolbarBuilder(new ToolbarHandler(this));

    // Create the use case button.
    String input = msg.get("New {0}", msg.get(BpmnIconFactory.getInstance().getName("UseCase")));
    AbstractAction creator = new CreateUseCaseAction(this);
    creator.putValue(Action.NAME, input);
    creator.putValue(Action.SHORT_DESCRIPTION, input);
    creator.putValue(Action.SMALL_ICON, new NamedIcon("UseCase", IconLoader.load("icons/VPUML/diagram/NewStar24.png")));
    ToolbarButton button = new ToolbarButton(creator);

    JPanel toolbar = new JPanel();
    Component glue = Box.createGlue();
    GridBagLayout gridbag = new GridBagLayout();
    toolbar.setLayout(gridbag);

    // Identify use case button constraints.
    GridBagConstraints c = new GridBagConstraints();
    c.anchor = GridBagConstraints.WEST;
    // setConstraints stores a copy, so c can be changed for the glue without affecting the button.
    gridbag.setConstraints(button, c);

    // Identify glue constraints.
    c.weightx = 1;
    gridbag.setConstraints(glue, c);

    // Assemble toolbar.
    if (!StoryUtils.isRestricted()) {
      toolbar.add(button);
    }
    toolbar.add(glue);

    // Wrap the toolbar together with the builder's components.
    JPanel container = new JPanel(new BorderLayout());
    JPanel panel = new JPanel(new BorderLayout());
    panel.add(toolbar, BorderLayout.CENTER);
    panel.add(builder.getEastComponent(), BorderLayout.EAST);
    panel.add(builder.getSouthComponent(), BorderLayout.SOUTH);
    container.add(panel, BorderLayout.CENTER);

    // Finish the builder.
    builder.finish();

    // Done.
    this.toolbar = container;
    return container;

  }

  public Component getToolbar() {
    return toolbar;
  }
  
  /**
   * Returns null until a refresh has set projectId. Only the first selected use case is recorded.
   */
  private Properties captureState() {
    Properties state = null;
    if (projectId != null) {
      state = new Properties();
      
      // Remember the project identifier.
      state.put(projectIdKey, projectId);
      
      // Remember selections.
      Object o = useCaseList.getSelectedValue();
      if (o instanceof UseCaseListItem) {
        UseCase store = ((UseCaseListItem) o).useCase;
        if (store != null) {
          state.put(selectedUseCaseKey, store.getId());
          if (useCaseEditor != null) {
            useCaseEditor.saveTabState(state);
          }
        }
      }
    }
    return state;
  }
  
  /**
   * A state saved for another project is ignored. Only the first item whose use case id matches is
   * selected.
   */
  private void restoreState(Properties state) {
    
    // Make sure to restore state on the correct project.
    if (!project.getId().equals(state.getProperty(projectIdKey))) {
      return;
    }
  
    // Select the use case.
    String id = state.getProperty(selectedUseCaseKey);
    if (id != null && id.length() > 0) {
      ListModel lismo = useCaseList.getModel();
      int size = lismo.getSize();
      if (size > 0) {
        int found = -1;
        for (int i = 0; found == -1 && i < size; ++i) {
          Object o = lismo.getElementAt(i);
          if (o instanceof UseCaseListItem) {
            UseCase store = ((UseCaseListItem)o).useCase;
            if (store != null) {
              if (id.equals(store.getId())) {
                found = i;
              }
            }
          }
        }
        
        // Select it.
        if (found >= 0) {
          useCaseList.setSelectedIndex(found);

          // Restore the editor's tab state.
          if (useCaseEditor != null) {
            useCaseEditor.loadTabState(state);
          }
        }
      }
    }
    
  }

  /**
   * Restores the opened state of the use case panel.
   */
  public void restoreOpened() {
    
    if (pendingState == null) {
      pendingState = captureState();
    }

    // Reload when active.
    if (active) {

      // Reload the list.
      refresh(new UseCaseFilter());
      
    }
    else {
      
      // Remove the list.
      clearList();
      
    }

  }
  
  /**
   * Removes the list contents.
   */
  private void clearList() {
    DefaultListModel model = (DefaultListModel) useCaseList.getModel();
    model.removeAllElements();
  }

  /**
   * Refreshes the list from its current contents.
   */
  public void openFromPanel() {

    UseCaseFilter filter = new UseCaseFilter();
    filter.setForceReload(true);
    refresh(filter);

  }

  /**
   * The first call activates the panel and loads the list; later calls only reattach an existing
   * editor.
   */
  public void open() {

    // Attach the editor if already created.
    if (!active) {
      active = true;
      refresh(new UseCaseFilter());
    }
    else if (useCaseEditor != null) {
      useCaseEditor.attach();
    }

  }

  /**
   * Pending diagram edits are committed before the editor is detached. Calling this when inactive
   * does nothing.
   */
  public void close() {

    if (active) {
      active = false;

      // Reset the diagram editor.
      commitEdits();

      // Detach the editor.
      if (useCaseEditor != null) {
        useCaseEditor.detach();
      }
    }

  }

  /**
   * Selects every item whose use case id is among the status statements. When none match, the
   * selection is cleared. Every list element must be a UseCaseListItem.
   */
  public final void restoreStatus(CaseStoryController source, CaseStoryUIState status) {

    // Ensure open.
    if (source == this) {
      restoreOpened();
    }

    // Restore selected use case selection.
    String[] names = status.getStatements();
    if (names != null) {
      List selectedIds = Arrays.asList(names);

      // Compute the indices that correspond to the selected ids.
      ArrayList indices = new ArrayList();
      ListModel lismo = useCaseList.getModel();
      for (int i = 0; i < lismo.getSize(); ++i) {
        UseCaseListItem item = (UseCaseListItem) lismo.getElementAt(i);
        UseCase use = item.useCase;
        if (selectedIds.contains(use.getId())) {
          indices.add(new Integer(i));
        }
      }
      int[] idx = new int[indices.size()];
      for (int i = 0; i < idx.length; ++i) {
        idx[i] = ((Integer) indices.get(i)).intValue();
      }
      useCaseList.setSelectedIndices(idx);
    }

    // Restore selected tab.
    if (useCaseEditor != null) {
      useCaseEditor.selectTab(status);
    }

  }

  /**
   * Writes the ids of all selected use cases as statements; the array is empty when nothing is
   * selected.
   */
  public final void applyStatus(CaseStoryUIState status) {

    // Capture list selection.
    Object[] selections = useCaseList.getSelectedValues();
    if (selections != null) {
      ArrayList ids = new ArrayList();
      for (Object obj: selections) {
        UseCase uc = ((UseCaseListItem) obj).useCase;
        ids.add(uc.getId());
      }
      status.setStatements((String[]) ids.toArray(new String[ids.size()]));
    }

    // Capture use detail tab selection.
    if (useCaseEditor != null) {
      useCaseEditor.getSelectedTab(status);
    }

  }

  /**
   * Updates the detail panel.
   */
  final void updateDetail() {

    // Cleanup old one.
    if (useCaseEditor != null) {
      useCaseEditor.detach();
      useCaseEditor.dispose();
      useCaseEditor = null;
    }
    detailPanel.removeAll();

    // Do we have a single selection?
    int[] indices = useCaseList.getSelectedIndices();
    if (indices != null && indices.length == 1) {
      UseCaseListItem item = (UseCaseListItem) useCaseList.getSelectedValue();
      UseCase use = item.useCase;
      DiagramElement3 node = UseCaseDiagram2.findDiagram(use, true);
      UseCaseDetailsPanel editor = new UseCaseDetailsPanel(use, node, uiContext, use.getModelRepository().getProject(), null, true);
      editor.refresh(false);
      editor.attach();
      editor.getInfoTab().setListener(new PanelElementListener(this));
      detailPanel.add(editor, BorderLayout.CENTER);
      useCaseEditor = editor;
      detailPanel.validate();
    }
    else {
      JLabel label = new JLabel(Messages.getInstance().get("Please select a use case from the left hand side."));
      label.setHorizontalAlignment(JLabel.CENTER);
      label.setFont(label.getFont().deriveFont(14f));
      label.setForeground(Color.gray);
      detailPanel.add(label);
      detailPanel.validate();
    }

  }


  /**
   * Adds a use case to the use case model.
   */
  final ModelElement2 createUseCase(String name) {

    final Project project = this.project;

    // Generate an undo sequence, including change batch.
    UndoManager undo = UndoManager.getCurrent();
    ChangeBatch batch = null;
    EventSequence sequence = null;
    if (undo != null && undo.isEnabled() && !undo.isBusy()) {
      batch = new ChangeBatch();
      batch.setDepth(0);

      sequence = commandHistory.beginSequence();
      CaseStoryUIStatusHolder.notifyChanged(undo);
      undo.record(new SequenceMarker(commandHistory, true, sequence));
    }

    // Create the use case in the proper package.
    ModelElement2 parent;
    {
      String pkgId = AppSettingsRegistry.getInstance().getSettings().getActiveRepositoryId();
      if (pkgId == null) {
        parent = null;
      }
      else {
        parent = project.getRepository().findElement(pkgId);
      }
    }

    // Create it.
    UseCase use;
    // Falls back to the repository root when no active repository id is set or the lookup returns
    // null.
    if (parent != null) {
      use = (UseCase) parent.createChild("UseCase", name);
    }
    else {
      use = (UseCase) project.getRepository().createElement("UseCase", name);
    }

    // Add to use case story.
    use.withCaseStory(true).ensureHasStereotype("Case Story", use.getModelRepository());

    // Post to use case model.
    {
      UseCaseDiagramBase diagram = StoryUtils.getUeXcelerInfo(this.project, true).getDiagram(this.project, true);
      ModelElementBinder binder = (ModelElementBinder) diagram.getBinder("UseCase", true);
      binder.bind(use);

      // Serialize new instances.
      ShapePlacement.serialize(diagram, ShapePlacement.computeOrigin(diagram), binder);
    }

    // batch is non-null only when recording began, so sequence is set as well.
    if (undo != null && batch != null) {

      // Describe action.
      batch.add(new ChangeDescription(Messages.getInstance().get("Add") + " " + new NameFormatter().format(use)));

      // Add to the model.
      undo.record(new ElementInsertCommand(use, true));

      // Add listener and finish.
      sequence.addListener(new RefreshListener2(this));
      undo.record(new SequenceMarker(commandHistory, false, sequence));
      CaseStoryUIStatusHolder.notifyChanged(undo);

      // Commit.
      batch.commit();
    }

    // Done.
    SwingUtilities.invokeLater(new UseCaseSelectionTask(this, use));
    return use;

  }

  /**
   * Selects the specified use case, or does nothing if the use case is not in
   * the panel.
   * 
   * @param use the use case to select
   */
  public void selectUseCase(UseCase use) {
    if (use != null) {
      DefaultListModel model = (DefaultListModel) useCaseList.getModel();
      int size = model.size();
      if (size > 0) {
        int found = -1;
        for (int i = 0; found == -1 && i < size; ++i) {
          Object o = model.getElementAt(i);
          if (o instanceof UseCaseListItem) {
            UseCaseListItem item = (UseCaseListItem) o;
            if (item.useCase == use) {
              found = i;
            }
          }
        }

        // Select it.
        if (found >= 0) {
          useCaseList.setSelectedIndex(found);
          Rectangle r = useCaseList.getCellBounds(found, found);
          useCaseList.scrollRectToVisible(r);
          useCaseList.requestFocus();
        }
      }
    }
  }

  /**
   * Resets the diagram editor of the user stories tab, when an editor and that tab exist.
   */
  public void commitEdits() {
    if (useCaseEditor != null) {
      final UseCasePane uses = useCaseEditor.getUserStoriesTab();
      if (uses != null) {
        final AbstractModelView editor = uses.getEditor();
        if (editor != null) {
          editor.reset();
        }
      }
    }
  }

  /**
   * Clears the use case list, remembering the current state first.
   */
  public void reload() {
    
    if (pendingState == null) {
      pendingState = captureState();
    }

    // Remove the list.
    clearList();
    
  }

}
