/*
 * Swing panel that lists a project's storyboard scenarios, with add, rename, move up, move down
 * and delete buttons. Each action edits the scenario model inside a ChangeBatch, with optional
 * undo records, and then brings the JList back in line. ModelSync reconciles the rows with the
 * scenarios loaded from the project, and SelectionSync reconciles the selected rows, while anchor
 * and lead are held as items and restored by scenario identity. Selection changes re-evaluate the
 * buttons and are relayed to the registered StoryboardSelectionListeners. saveState and
 * restoreState carry lead, anchor and selection through a StoryboardState.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;

public class StoryboardPanel2 extends JPanel
{
    private Project project;
    private ModelController controller;
    /**
     * Package-visible so SelectionSync can change its selection directly.
     */
    JList scenarioList;
    
    private JButton addButton;
    private JButton renameButton;
    private JButton moveUpButton;
    private JButton moveDownButton;
    private JButton deleteButton;
    /**
     * Holds StoryboardSelectionListener objects, notified in registration order; a listener added
     * twice is notified twice.
     */
    private ArrayList listeners = new ArrayList();
    
    public StoryboardPanel2(Project project, ModelController controller)
    {
        this.project = project;
        this.controller = controller;
        
        // The list starts empty, and rows appear only through later refreshList or addStoryboard
        // calls.
        scenarioList = new JList(new DefaultListModel());
        DefaultListSelectionModel selectionModel = new DefaultListSelectionModel();
        // Multiple intervals let delete and the move actions act on several storyboards that are
        // not adjacent.
        selectionModel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        scenarioList.setSelectionModel(selectionModel);
        scenarioList.addListSelectionListener(new ListSelectionHandler(this));
        scenarioList.setCellRenderer(new StoryboardCellRenderer());
        
        addButton = new ToolbarButton(IconLoader.loadIcon
                                   ("icons/toolbar/Add.png"));
        renameButton = new ToolbarButton(IconLoader.loadIcon
                                      ("icons/VPUML/diagram/usecasedescription/UCDRename.png"));
        moveUpButton = new ToolbarButton(IconLoader.loadIcon
                                      ("icons/toolbar/Up.png"));
        moveDownButton = new ToolbarButton(IconLoader.loadIcon
                                        ("icons/toolbar/Down.png"));
        deleteButton = new ToolbarButton(IconLoader.loadIcon
                                      ("icons/toolbar/Delete.png"));
        
        addButton.setToolTipText(Messages.getInstance().
                                 getMessage("Add Storyboard"));
        addButton.addActionListener(new AddAction(this));
        renameButton.setToolTipText(Messages.getInstance().
                                    getMessage("Rename Storyboard"));
        renameButton.addActionListener(new RenameAction2(this));
        moveUpButton.setToolTipText(Messages.getInstance().
                                    getMessage("Move Storyboard Up"));
        moveUpButton.addActionListener(new MoveUpAction2(this));
        moveDownButton.setToolTipText(Messages.getInstance().
                                      getMessage("Move Storyboard Down"));
        moveDownButton.addActionListener(new MoveDownAction2(this));
        deleteButton.setToolTipText(Messages.getInstance().
                                    getMessage("Delete Storyboard"));
        deleteButton.addActionListener(new DeleteAction2(this));
        
        JPanel buttonsPane1 = new JPanel();
        buttonsPane1.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        buttonsPane1.add(addButton);
        buttonsPane1.add(renameButton);
        buttonsPane1.add(moveUpButton);
        buttonsPane1.add(moveDownButton);
        
        JPanel buttonsPane2 = new JPanel();
        buttonsPane2.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        buttonsPane2.add(deleteButton);
        
        JPanel buttonsPane = new JPanel();
        buttonsPane.setLayout(new BorderLayout(0, 0));
        buttonsPane.add(buttonsPane1, BorderLayout.WEST);
        buttonsPane.add(buttonsPane2, BorderLayout.EAST);
        
        this.setLayout(new BorderLayout(0, 0));
        this.add(new JScrollPane(scenarioList), BorderLayout.CENTER);
        this.add(buttonsPane, BorderLayout.SOUTH);
        // Sets the initial enablement. With an empty list only add can be on, and only if the
        // controller allows editing.
        updateButtons();
    }
    
    public void addStoryboardListener(StoryboardSelectionListener listener)
    {
        listeners.add(listener);
    }
    
    public void removeStoryboardListener(StoryboardSelectionListener listener)
    {
        listeners.remove(listener);
    }
    
    /**
     * With sort false the order is what getSelectedIndices returns; with sort true the scenarios
     * are ordered by row position.
     */
    public ArrayList getSelectedScenarios(boolean sort)
    {
        ArrayList result = new ArrayList();
        for (Iterator it = getSelectedItems(sort).iterator(); it.hasNext();)
        {
            ScenarioItem item = (ScenarioItem)it.next();
            result.add(item.getScenario());
        }
        return result;
    }
    
    /**
     * Called by ListSelectionHandler after updateButtons; the listeners receive the JList's own
     * event unchanged.
     */
    void fireSelectionChanged(ListSelectionEvent e)
    {
        for (Iterator it = listeners.iterator(); it.hasNext();)
        {
            StoryboardSelectionListener listener = 
                (StoryboardSelectionListener)it.next();
            listener.valueChanged(e);
        }
    }
    
    final DefaultListModel getListModel()
    {
        // The cast holds because the constructor installs a DefaultListModel, and every model
        // access in this class goes through here.
        return (DefaultListModel)this.scenarioList.getModel();
    }
    
    public void addStoryboard()
    {
        // Collects both the name and the nickname of each existing row, so the proposed default
        // clashes with neither.
        HashSet nameSet = new HashSet();
        for (Iterator it = getAllItems().iterator(); it.hasNext();)
        {
            ScenarioItem item = (ScenarioItem)it.next();
            ScenarioElement scenario = item.getScenario();
            nameSet.add(scenario.getName());
            nameSet.add(scenario.getNickname());
        }
        String defaultName = "Storyboard";
        // Example: with Storyboard and Storyboard2 taken, index goes to 2 and then 3, and the
        // default becomes Storyboard3. Suffix 1 is never produced because the first try is
        // ++index, which is 2.
        if (nameSet.contains(defaultName))
        {
            int index = 1;
            do
                defaultName = "Storyboard" + (++index);
            while (nameSet.contains(defaultName));
        }
        Messages messages = Messages.getInstance();
        String title = messages.getMessage("Input New Storyboard Name");
        String name = defaultName;
        // Asks again until the answer is non-blank or the dialog is cancelled, offering the
        // previous answer as the new default. Only blankness is checked, so a name already in use
        // is accepted.
        do
        {
            name = Dialogs.askText(this, title, name);
            if (name != null && name.trim().length() == 0)
                Dialogs.showWarning(this, 
                    messages.getMessage("Storyboard Name Cannot Empty"),
                    messages.getMessage("Input New Storyboard Name"),
                    JOptionPane.WARNING_MESSAGE);
        }
        while (name != null && name.trim().length() == 0);
        // Cancel returns before the batch starts, so nothing is modified.
        if (name == null)
            return;
        
        ChangeBatch batch = new ChangeBatch();
        // All model edits and undo records below sit between begin and end of one batch.
        batch.begin(0);
        
        UndoManager undoMgr = UndoManager.getInstance();
        WireframeRegistry.setSelection(undoMgr);
        // The new child is created with type WFScenario, the same type that loadScenarios and
        // moveSelected iterate over.
        ScenarioElement scenario = (ScenarioElement)FolderRegistry.
            findContainer(project, true).createChild("WFScenario", name);
        // The undo record is optional; with no UndoManager instance the insert still happens.
        if (undoMgr != null)
            undoMgr.record(new ElementInsertCommand(scenario, true));
        ScenarioItem item = new ScenarioItem(this, scenario);
        DefaultListModel model = getListModel();
        // Appends the new row at the end of the model directly instead of reloading from the
        // project.
        new ModelSync(this).insertItem(item, model.getSize());
        ArrayList selectedItems = this.getSelectedItems(false);
        ArrayList newSelectedItems = new ArrayList();
        newSelectedItems.add(item);
        // Passes the current selection as the old list and the new item alone as the target;
        // SelectionSync turns removes into deselecting and inserts into selecting.
        new SelectionSync(this).syncLists(selectedItems, newSelectedItems);
        WireframeRegistry.setSelection(undoMgr);
        
        batch.end();
    }
    
    public void renameStoryboard()
    {
        // Takes the first selected row, which relies on rename being enabled only when exactly one
        // row is selected. With no selection, get(0) throws IndexOutOfBoundsException.
        ScenarioItem item = (ScenarioItem)this.getSelectedItems(false).get(0);
        ScenarioElement scenario = item.getScenario();
        Messages messages = Messages.getInstance();
        String title = messages.getMessage("Input New Storyboard Name");
        String oldName = scenario.getNickname();
        String newName;
        do
        {
            newName = Dialogs.askText(this, title, oldName);
            if (newName != null && newName.trim().length() == 0)
                Dialogs.showWarning(this, 
                    messages.getMessage("Storyboard Name Cannot Empty"),
                    messages.getMessage("Input New Storyboard Name"),
                    JOptionPane.WARNING_MESSAGE);
        }
        while (newName != null && newName.trim().length() == 0);
        // Cancel or an unchanged nickname exits before any batch or undo record is created.
        if (newName == null || newName.equals(oldName))
            return;
        
        ChangeBatch batch = new ChangeBatch();
        batch.begin(0);
        
        UndoManager undoMgr = UndoManager.getInstance();
        WireframeRegistry.setSelection(undoMgr);
        // The rename command is recorded before the nickname changes.
        if (undoMgr != null)
            undoMgr.record(new StoryRenameCommand(scenario));
        scenario.setNickname(newName);
        // The row's label is a copy, so it must be refreshed and the list repainted for the new
        // name to show.
        item.refreshLabel();
        this.scenarioList.repaint();
        WireframeRegistry.setSelection(undoMgr);
        
        batch.end();
    }
    
    public void moveUp()
    {
        // Moving up is the same operation as moving down with an offset of -1.
        moveSelected(-1);
    }
    
    public void moveDown()
    {
        moveSelected(1);
    }
    
    /**
     * d is -1 for up and +1 for down, and each selected scenario moves by exactly one position.
     */
    private void moveSelected(int d)
    {
        ScenarioContainer container = FolderRegistry.
            findContainer(project, false);
        Iterator iterator = container.childIterator("WFScenario");
        // When the container yields no iterator, the method returns before any batch is opened.
        if (iterator == null)
            return;
        
        ChangeBatch batch = new ChangeBatch();
        batch.begin(0);
        
        UndoManager undoMgr = UndoManager.getInstance();
        WireframeRegistry.setSelection(undoMgr);
        // Lead, anchor and selection are captured as items before reordering, because row
        // positions change once the list is rebuilt.
        ScenarioItem leadItem = getLeadItem();
        ScenarioItem anchorItem = getAnchorItem();
        ArrayList selectedItems = this.getSelectedItems(false);
        // Copies the container's current child order into a collection, which is reordered and
        // then applied in a single reorderChildren call.
        ModelElementCollection modifiedCollection =
            new ModelElementCollectionImpl();
        while (iterator.hasNext())
            modifiedCollection.addMetaModelElement(
                (ScenarioElement)iterator.next());
        // Sorted by row position; the loops below walk this order and expect it to match the
        // container's child order.
        ArrayList sorted = this.getSelectedItems(true);
        // Walk in the direction of the move so adjacent selected items keep their order
        if (d < 0)
            for(int i = 0; i < sorted.size(); i++)
            {
                // Example moving up with rows 1 and 2 selected in [a,b,c]: b goes to 0, giving
                // [b,a,c], and then c goes from 2 to 1, giving [b,c,a], so b stays ahead of c.
                ScenarioItem item_ = (ScenarioItem)sorted.get(i);
                ScenarioElement scenario = item_.getScenario();
                int index = modifiedCollection.indexOfMetaModelElement(scenario);
                modifiedCollection.moveMetaModelElementToIndex(
                    scenario, index + d);
            }
        else if (d > 0)
            for(int i = sorted.size() - 1; i >= 0; i--)
            {
                // Example moving down with rows 0 and 1 selected in [a,b,c]: b first goes to 2,
                // giving [a,c,b], and then a goes to 1, giving [c,a,b], so a stays ahead of b.
                ScenarioItem item_ = (ScenarioItem)sorted.get(i);
                ScenarioElement scenario = item_.getScenario();
                int index = modifiedCollection.indexOfMetaModelElement(scenario);
                modifiedCollection.moveMetaModelElementToIndex(
                    scenario, index + d);
            }
        // The order command is recorded before reorderChildren changes the container.
        if (undoMgr != null)
            undoMgr.record(new ChildOrderCommand(container));
        container.reorderChildren(modifiedCollection);
        // Anchor and lead are put back on the same items before refreshList, which again captures
        // them as items and restores them after the rows move.
        this.setAnchorItem(anchorItem);
        this.setLeadItem(leadItem);
        ArrayList newSelectedItems = this.getSelectedItems(false);
        // Reselects the items that were selected before the move, with the current selection
        // passed first and the wanted one second.
        new SelectionSync(this).syncLists(newSelectedItems, selectedItems);
        // Rebuilds the rows from the reordered container so the list shows the new order.
        this.refreshList();
        WireframeRegistry.setSelection(undoMgr);
        
        batch.end();
    }
    
    public void deleteStoryboard()
    {
        Messages messages = Messages.getInstance();
        String title = messages.getMessage("Delete Selected Storyboard");
        int option = Dialogs.askOption(this, messages.getMessage(
            "Are you sure you want to delete selected storyboard(s)?"), 
            title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        // Anything other than Yes, including closing the dialog, cancels without changes.
        if (option != JOptionPane.YES_OPTION)
            return;
        
        ChangeBatch batch = new ChangeBatch();
        batch.begin(0);
        
        UndoManager undoMgr = UndoManager.getInstance();
        WireframeRegistry.setSelection(undoMgr);
        ArrayList selectedItems = this.getSelectedItems(false);
        // Each deleted scenario gets its own undo record, taken before delete is called.
        for (Iterator it = selectedItems.iterator(); it.hasNext();)
        {
            ScenarioItem item = (ScenarioItem)it.next();
            ScenarioElement scenario = item.getScenario();
            if (undoMgr != null)
                undoMgr.record(new ElementInsertCommand(scenario, false));
            scenario.delete(null);
        }
        // Rebuilds the rows from the project so the deleted scenarios drop out of the list.
        this.refreshList();
        WireframeRegistry.setSelection(undoMgr);
        
        batch.end();
    }
    
    final void updateButtons()
    {
        // Without edit permission every button is off. Otherwise rename needs exactly one selected
        // row, move up needs the first selected row below row 0, move down needs the last selected
        // row above the final row, and delete needs any selection. Example with 3 rows and rows 0
        // and 2 selected: rename, up and down are off, and delete is on.
        if (controller.canEdit())
        {
            int[] indexes = scenarioList.getSelectedIndices();
            int firstIndex = scenarioList.getMinSelectionIndex();
            int lastIndex = scenarioList.getMaxSelectionIndex();
            DefaultListModel model = getListModel();
            addButton.setEnabled(true);
            renameButton.setEnabled(indexes.length == 1);
            moveUpButton.setEnabled(firstIndex > 0);
            moveDownButton.setEnabled(lastIndex >= 0 && 
                lastIndex < model.size() - 1);
            deleteButton.setEnabled(indexes.length > 0);
        }
        else
        {
            addButton.setEnabled(false);
            renameButton.setEnabled(false);
            moveUpButton.setEnabled(false);
            moveDownButton.setEnabled(false);
            deleteButton.setEnabled(false);
        }
    }
    
    /**
     * Returns the model's rows in list order, as a new list.
     */
    private ArrayList getAllItems()
    {
        ArrayList result = new ArrayList();
        DefaultListModel model = this.getListModel();
        for(int i = 0; i < model.getSize(); i++)
            result.add((ScenarioItem)model.getElementAt(i));
        return result;
    }
    
    /**
     * Reads only the first WFScenarioContainer the repository returns; no container or no children
     * gives an empty list. Each call builds new ScenarioItem wrappers, which ListSyncBase matches
     * to existing rows by scenario identity.
     */
    private ArrayList loadScenarios()
    {
        ArrayList result = new ArrayList();
        Iterator containers = this.project.getRepository().findAll("WFScenarioContainer");
        if (containers != null && containers.hasNext())
        {
            ScenarioContainer container = 
                (ScenarioContainer)containers.next();
            for (Iterator scenarios = container.childIterator("WFScenario");
                 scenarios != null && scenarios.hasNext();)
            {
                ScenarioElement scenario = (ScenarioElement)scenarios.next();
                result.add(new ScenarioItem(this, scenario));
            }
        }
        return result;
    }
    
    /**
     * Uses the first row wrapping the same scenario. A null item, or an item with no matching row,
     * sets the anchor to -1.
     */
    private void setAnchorItem(ScenarioItem item)
    {
        int anchor;
        if (item == null)
            anchor = -1;
        else
        {
            anchor = -1;
            // The SelectionSync is created only to reuse its sameItem comparison.
            SelectionSync sync = new SelectionSync(this);
            DefaultListModel model = getListModel();
            for(int i = 0; i < model.getSize(); i++)
                if (sync.sameItem((ScenarioItem)model.getElementAt(i), item))
                {
                    anchor = i;
                    break;
                }
        }
        // The anchor is set on the selection model itself, without changing which rows are
        // selected.
        this.scenarioList.getSelectionModel().setAnchorSelectionIndex(anchor);
    }
    
    private ScenarioItem getAnchorItem()
    {
        DefaultListModel model = getListModel();
        // An anchor of -1 or past the last row yields null.
        int anchor = this.scenarioList.getAnchorSelectionIndex();
        if (anchor < 0 || anchor >= model.getSize())
            return null;
        return (ScenarioItem)model.getElementAt(anchor);
    }
    
    /**
     * Same lookup as setAnchorItem, applied to the lead index; null or an unmatched item gives -1.
     */
    private void setLeadItem(ScenarioItem item)
    {
        int lead;
        if (item == null)
            lead = -1;
        else
        {
            lead = -1;
            SelectionSync sync = new SelectionSync(this);
            DefaultListModel model = getListModel();
            for(int i = 0; i < model.getSize(); i++)
                if (sync.sameItem((ScenarioItem)model.getElementAt(i), item))
                {
                    lead = i;
                    break;
                }
        }
        this.scenarioList.getSelectionModel().setLeadSelectionIndex(lead);
    }
    
    private ScenarioItem getLeadItem()
    {
        DefaultListModel model = getListModel();
        // A lead of -1 or past the last row yields null.
        int lead = this.scenarioList.getLeadSelectionIndex();
        if (lead < 0 || lead >= model.getSize())
            return null;
        return (ScenarioItem)model.getElementAt(lead);
    }
    
    private ArrayList getSelectedItems(boolean sort)
    {
        ArrayList result = new ArrayList();
        int[] indexes = this.scenarioList.getSelectedIndices();
        // Sorting reorders only the index array; the rows themselves are untouched.
        if (sort)
            Arrays.sort(indexes);
        DefaultListModel model = this.getListModel();
        for (int i: indexes)
            result.add((ScenarioItem)model.getElementAt(i));
        return result;
    }
    
    public void refreshList()
    {
        // Order matters here. Lead, anchor and selection are read as items before ModelSync
        // changes the rows, and are restored by scenario identity afterwards. SelectionSync then
        // receives the post-sync selection as the old list and the saved selection as the target.
        ScenarioItem leadItem = this.getLeadItem();
        ScenarioItem anchorItem = this.getAnchorItem();
        ArrayList selectedItems = this.getSelectedItems(false);
        ArrayList oldItems = this.getAllItems();
        ArrayList newItems = this.loadScenarios();
        new ModelSync(this).syncLists(oldItems, newItems);
        this.setAnchorItem(anchorItem);
        this.setLeadItem(leadItem);
        ArrayList newSelectedItems = this.getSelectedItems(false);
        new SelectionSync(this).syncLists(newSelectedItems, selectedItems);
        // The repaint shows labels updated through refreshItem during the row sync.
        this.scenarioList.repaint();
    }
    
    /**
     * Relabels every row from its scenario's current nickname without reloading rows or touching
     * the selection.
     */
    public void refreshNames()
    {
        for (Iterator it = this.getAllItems().iterator(); it.hasNext();)
        {
            ScenarioItem item = (ScenarioItem)it.next();
            item.refreshLabel();
        }
        this.scenarioList.repaint();
    }
    
    public void clearList()
    {
        // Empties the model, clears anchor and lead to -1, and then deselects any rows still
        // reported as selected.
        new ModelSync(this).syncLists(this.getAllItems(), new ArrayList());
        this.setAnchorItem((ScenarioItem)null);
        this.setLeadItem((ScenarioItem)null);
        new SelectionSync(this).syncLists(
            this.getSelectedItems(false), new ArrayList());
        this.scenarioList.repaint();
    }
    
    public void restoreState(StoryboardState state)
    {
        // Reloads the rows first, so the saved ids are matched against the project's current
        // scenarios.
        refreshList();
        
        Project project = this.project;
        ArrayList allItems = this.getAllItems();
        // Maps each scenario id to its row item. A saved lead, anchor or selected scenario with no
        // row becomes null or is dropped.
        HashMap idMap = new HashMap();
        for (Iterator it = allItems.iterator(); it.hasNext();)
        {
            ScenarioItem item = (ScenarioItem)it.next();
            idMap.put(item.getScenario().getId(), item);
        }
        
        ScenarioSelection selection = state.getSelection();
        ScenarioElement leadElement = (ScenarioElement)
            selection.getLead(project);
        ScenarioItem leadItem = leadElement == null ? null : 
            (ScenarioItem)idMap.get(leadElement.getId());
        ScenarioElement anchorElement = (ScenarioElement)
            selection.getAnchor(project);
        ScenarioItem anchorItem = anchorElement == null ? null : 
            (ScenarioItem)idMap.get(anchorElement.getId());
        ArrayList selectedItems = new ArrayList();
        for (Iterator it = selection.getItems(project).iterator();
             it.hasNext();)
        {
            ScenarioElement scenario = (ScenarioElement)it.next();
            ScenarioItem item = (ScenarioItem)idMap.get(scenario.getId());
            if (item != null)
                selectedItems.add(item);
        }
        
        this.setAnchorItem(anchorItem);
        this.setLeadItem(leadItem);
        ArrayList oldSelectedItems = this.getSelectedItems(false);
        // Selects exactly the restored items, with the current selection passed as the old list.
        new SelectionSync(this).syncLists(oldSelectedItems, selectedItems);
    }
    
    public void saveState(StoryboardState state)
    {
        // Replaces the state's selection with a new ScenarioSelection each time, so nothing
        // carries over from an earlier save.
        ScenarioSelection selection = new ScenarioSelection(state);
        state.setSelection(selection);
        ScenarioItem leadItem = this.getLeadItem();
        // Lead and anchor are stored only when present; the selected scenarios are added in
        // getSelectedItems order.
        if (leadItem != null)
            selection.setLead(leadItem.getScenario(), project);
        ScenarioItem anchorItem = this.getAnchorItem();
        if (anchorItem != null)
            selection.setAnchor(anchorItem.getScenario(), project);
        for (Iterator it = this.getSelectedItems(false).iterator();
             it.hasNext();)
        {
            ScenarioItem item = (ScenarioItem)it.next();
            selection.addItem(item.getScenario(), project);
        }
    }
}
