/*
 * Swing panel that shows one storyboard's frames as a list of cards and lets the user select,
 * rename, remove, reorder and play them. When editing is allowed, an add cell follows the frames.
 * The list model is not rebuilt on refresh. buildItems produces the wanted items,
 * WireframeModelSync reconciles the live model against them, and WireframeSelectionSync reconciles
 * the selection the same way, after lead and anchor are put back by matching. setStoryboard moves
 * a property listener to the new storyboard and refreshes. Edits run inside a ChangeBatch, with
 * StoryboardChanges.sync before and after the recorded commands.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Panel that displays the wireframes of a storyboard as a list.
 */
public class WireframeListPanel extends JPanel
{
    /**
     * canEdit() decides whether there is an add cell, a context menu, a rename and a removal.
     */
    private ModelController context;
    /**
     * The model is cast to DefaultListModel in getListModel, and every entry is treated as a
     * WireframeListItem.
     */
    CardList wireframeList;

    /**
     * Holds ListSelectionListener instances, notified in the order they were added.
     */
    private ArrayList selectionListeners = new ArrayList();
    /**
     * With no storyboard set, buildItems yields nothing, so the list is empty and has no add cell.
     */
    private ScenarioElement storyboard;
    /**
     * Created on first use and then reused, detached from the old storyboard and attached to the
     * new one.
     */
    private PropertyChangeListener storyboardListener;

    public WireframeListPanel(final ModelController context)
    {
        this.context = context;

        // The list's edit mode is fixed here, from the value canEdit returns at construction.
        wireframeList = new WireframeJList(this, context.canEdit());
        // Selection events reach this panel's own listeners only through fireSelectionChanged.
        wireframeList.addListSelectionListener(new SelectionForwarder(this));
        final JScrollPane scrollPane = new JScrollPane(wireframeList);
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        setLayout(new BorderLayout(0,0));
        add(scrollPane, BorderLayout.CENTER);
    }

    public void addSelectionListener(final ListSelectionListener listener)
    {
        // These are plain list operations. A listener added twice is notified twice, and remove
        // takes out only its first occurrence.
        selectionListeners.add(listener);
    }

    public void removeSelectionListener(final ListSelectionListener listener)
    {
        selectionListeners.remove(listener);
    }

    public ArrayList getSelectedElements(final boolean sort)
    {
        final ArrayList items = new ArrayList();
        // Unlike getAllElements, nothing is filtered out here. An item whose getFrame returns null
        // adds a null entry.
        for (final WireframeListItem item: (ArrayList<WireframeListItem>)getSelectedItems(sort))
        {
            items.add(item.getFrame());
        }
        return items;
    }

    void fireSelectionChanged(final ListSelectionEvent event)
    {
        final Iterator it = selectionListeners.iterator();
        while (it.hasNext())
        {
            // Listeners are called in the order they were added, all with the same event object.
            final ListSelectionListener listener = (ListSelectionListener)it.next();
            listener.valueChanged(event);
        }
    }

    final DefaultListModel getListModel()
    {
        // The cast holds only as long as the list keeps a DefaultListModel.
        return (DefaultListModel)wireframeList.getModel();
    }

    protected void bindMouseListener(final MouseListener mouseListener)
    {
        wireframeList.addMouseListener(mouseListener);
    }

    protected void bindKeyListener(final KeyListener keyListener)
    {
        wireframeList.addKeyListener(keyListener);
    }

    protected boolean isOverAddItem(final Point p)
    {
        return getItemAt(p) instanceof AddItem;
    }

    protected StoryboardFrame getElementAtPoint(final Point p)
    {
        final WireframeListItem item = getItemAt(p);
        if (item != null)
        {
            return item.getFrame();
        }
        return null;
    }

    final WireframeListItem getItemAt(final Point p)
    {
        // locationToIndex returns the nearest cell even for a point below the last cell. The
        // bounds check makes sure the point lies inside that cell.
        final int index = wireframeList.locationToIndex(p);
        if (index >= 0)
        {
            final Rectangle r = wireframeList.getCellBounds(index, index);
            if (r.contains(p))
            {
                final DefaultListModel listModel = getListModel();
                return (WireframeListItem)listModel.getElementAt(index);
            }
        }
        return null;
    }

    protected void selectElement(final StoryboardElementHolder element)
    {
        // A null element produces an empty list, which clears the selection.
        final ArrayList items = new ArrayList();
        if (element != null)
        {
            items.add(element);
        }
        selectItems(items);
    }

    protected void selectItems(final ArrayList diagramElements)
    {
        final ArrayList oldSelection = getSelectedItems(false);

        final ArrayList newSelection = new ArrayList();
        final ArrayList elementIds = new ArrayList();
        for (final StoryboardElementHolder de: (ArrayList<StoryboardElementHolder>)diagramElements)
        {
            // Only frames are compared, so the holders passed in may be different objects from the
            // ones the list items use.
            elementIds.add(de.getFrame());
        }
        final DefaultListModel listModel = getListModel();
        for (int i=0; i<listModel.getSize(); i++)
        {
            final WireframeListItem item = (WireframeListItem)listModel.getElementAt(i);
            final StoryboardFrame element = item.getFrame();
            if (element != null)
            {
                if (elementIds.contains(element))
                {
                    newSelection.add(item);
                    // The scan stops once as many items have been found as frames were requested.
                    // For example, two frames found in cells 1 and 4 stop the loop at 4.
                    if (diagramElements.size() == newSelection.size())
                    {
                        break;
                    }
                }
            }
        }
        final WireframeSelectionSync syncer = new WireframeSelectionSync(this);
        // The syncer changes only the difference between the old and new selection, rather than
        // clearing and reselecting.
        syncer.syncLists(oldSelection, newSelection);

        scrollToSelection();
    }

    protected void scrollToSelection()
    {
        Rectangle r = null;
        // The loop takes the union of all selected cell bounds. Cells at y 0–50 and 100–150 give a
        // 0–150 rectangle, so the whole span is scrolled into view.
        for (final int index: wireframeList.getSelectedIndices())
        {
            final Rectangle bounds = wireframeList.getCellBounds(index, index);
            if (r == null)
            {
                r = new Rectangle(bounds);
            }
            else
            {
                r.add(bounds);
            }
        }
        if (r != null)
        {
            wireframeList.scrollRectToVisible(r);
        }
    }

    protected void showContextMenu(final MouseEvent event)
    {
        // A read-only context shows no menu at all.
        if (context.canEdit())
        {
            final Point point = event.getPoint();
            final WireframeListItem overItem = getItemAt(point);
            if (overItem != null)
            {
                final StoryboardFrame element = overItem.getFrame();
                if (element != null)
                {
                    ArrayList selectedItems = getSelectedItems(false);
                    // Right-clicking an unselected item first makes it the only selection.
                    // Right-clicking inside an existing selection keeps every selected item.
                    if (!selectedItems.contains(overItem))
                    {
                        selectElement(new StoryboardElementHolder(element));
                        selectedItems = getSelectedItems(false);
                    }
                    if (!selectedItems.isEmpty())
                    {
                        final Messages messages = Messages.getInstance();
                        final JPopupMenu contextMenu = new JPopupMenu();
                        JMenuItem item;

                        // Rename and play need exactly one selected item, while remove is offered
                        // for any non-empty selection.
                        if (selectedItems.size() == 1)
                        {
                            item = new JMenuItem(messages.getText("Rename Wireframe..."));
                            item.setIcon(IconLoader.getIcon("icons/VPUML/diagram/usecasedescription/UCDRename.png"));
                            item.addActionListener(new RenameAction(this));
                            contextMenu.add(item);
                        }

                        item = new JMenuItem(messages.getText("Remove Wireframe from Storyboard..."));
                        item.setIcon(IconLoader.getIcon("icons/toolbar/Delete.png"));
                        item.addActionListener(new RemoveAction(this));
                        contextMenu.add(item);

                        if (selectedItems.size() == 1)
                        {
                            contextMenu.addSeparator();
                            item = new JMenuItem(messages.getText("Play from this Wireframe..."));
                            item.setIcon(IconLoader.getIcon("icons/toolbar/empty.gif"));
                            item.addActionListener(new PlayAction(this));
                            contextMenu.add(item);
                        }

                        contextMenu.show(event.getComponent(), event.getX(), event.getY());
                    }
                }
            }
            else
            {
                // A click that hits no cell offers Add. Play and document generation are added
                // only when at least one frame is listed.
                final ScenarioElement storyboardElement = getStoryboard();
                if (storyboardElement != null)
                {
                    final JPopupMenu contextMenu = new JPopupMenu();
                    JMenuItem item;
                    final Messages messages = Messages.getInstance();

                    item = new JMenuItem(messages.getText("Add Wireframe to Storyboard..."));
                    item.setIcon(IconLoader.getIcon("icons/toolbar/empty.gif"));
                    item.addActionListener(new AddWireframeAction(this));
                    contextMenu.add(item);

                    if (!getAllElements().isEmpty())
                    {
                        contextMenu.addSeparator();
                        item = new JMenuItem(messages.getText("Play Wireframes"));
                        item.setIcon(IconLoader.getIcon("icons/toolbar/empty.gif"));
                        item.addActionListener(new ActionForwarderE(this));
                        contextMenu.add(item);

                        item = new JMenuItem(messages.getText("Generate Storyboard Doc."));
                        item.setIcon(IconLoader.getIcon("icons/toolbar/empty.gif"));
                        item.addActionListener(new ActionForwarderG(this));
                        contextMenu.add(item);
                    }

                    contextMenu.show(event.getComponent(), event.getX(), event.getY());
                }
            }
        }
    }

    protected void onDeactivate()
    {
        // Does nothing by default
    }

    protected void renameSelected()
    {
        if (context.canEdit())
        {
            final ArrayList selectedItems = getSelectedItems(false);
            // Renaming needs exactly one selected item that has a frame.
            if (selectedItems.size() == 1)
            {
                final StoryboardFrame element = ((WireframeListItem)selectedItems.get(0)).getFrame();
                if (element != null)
                {
                    final Wireframe mel = element.getWireframe();
                    final String oldName = mel.getNickname();
                    final Messages messages = Messages.getInstance();
                    final String newName = Dialogs.showInputDialog(this, messages.getText("Input new wireframe name"), oldName);
                    if (newName != null)
                    {
                        // A null result is a cancel. An unchanged name, or one that is blank after
                        // trimming, is ignored and nothing is recorded.
                        if (!newName.equals(oldName) && newName.trim().length() > 0)
                        {
                            final ChangeBatch changeBatch = new ChangeBatch();
                            // The batch groups the recorded rename command and the nickname change
                            // into a single change.
                            changeBatch.begin(0);
                            final ChangeRecorder model = ChangeRecorder.current();
                            StoryboardChanges.sync(model);
                            if (model != null)
                            {
                                model.record(new StoryRenameCommand(mel));
                            }
                            mel.setNickname(newName);
                            // The repaint makes the cells draw again after the nickname change.
                            wireframeList.repaint();

                            StoryboardChanges.sync(model);
                            changeBatch.commit();
                        }
                    }
                }
            }
        }
    }

    protected void removeSelected()
    {
        if (context.canEdit())
        {
            final ArrayList selectedItems = getSelectedItems(false);
            if (!selectedItems.isEmpty())
            {
                final Messages messages = Messages.getInstance();
                final String title = messages.getText("Remove Wireframe from Storyboard");
                final int result = Dialogs.showConfirmDialog(this,
                    messages.getText("Are you sure you want to remove selected wireframe(s) from storyboard?"),
                    title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                // Only an explicit Yes goes on; No or closing the dialog leaves the storyboard
                // unchanged.
                if (result == JOptionPane.YES_OPTION)
                {
                    final ChangeBatch changeBatch = new ChangeBatch();
                    changeBatch.begin(0);
                    final ChangeRecorder model = ChangeRecorder.current();
                    StoryboardChanges.sync(model);
                    if (model != null)
                    {
                        // The storyboard's property is recorded once, before any frame is deleted.
                        // Each frame then gets its own ElementInsertCommand with false, and items
                        // without a frame are skipped.
                        model.record(getStoryboard().getModelPropertyByName("stateScenarios"));
                    }
                    for (WireframeListItem item: (ArrayList<WireframeListItem>)selectedItems)
                    {
                        final StoryboardFrame element = item.getFrame();
                        if (element == null)
                        {
                            continue;
                        }
                        if (model != null)
                        {
                            model.record(new ElementInsertCommand(element, false));
                        }
                        // This only deletes the frames. The list is not edited here.
                        element.delete(null);
                    }
                    StoryboardChanges.sync(model);
                    changeBatch.commit();
                }
            }
        }
    }

    protected void playStoryboard()
    {
        final PlayOptions options = new PlayOptions();
        options.setStoryboard(getStoryboard());
        // No start frame is set here, unlike playFromSelected.
        PlaybackManager.getInstance().getController().play(options);
    }

    protected void playFromSelected()
    {
        final ArrayList selectedItems = getSelectedItems(false);
        if (selectedItems.size() == 1)
        {
            // Playback starts only when exactly one item is selected and it has a frame; otherwise
            // nothing happens.
            final StoryboardFrame scenario = ((WireframeListItem)selectedItems.get(0)).getFrame();
            if (scenario != null)
            {
                final PlayOptions options = new PlayOptions();
                options.setStoryboard(getStoryboard());
                options.setStartFrame(scenario);
                PlaybackManager.getInstance().getController().play(options);
            }
        }
    }

    protected void generateStoryboardDoc()
    {
        // Needs a current storyboard, since its repository, project and nickname are read straight
        // away. The start and finish calls bracket the diagram creation.
        final Object[] state = ErrorLogger.start();
        final ScenarioElement storyboard = getStoryboard();
        final DiagramProject project = storyboard.getModelRepository().getProject().getDiagramProject();
        // The diagram name is the storyboard nickname plus " Document", made unique in the
        // project. For example, "Login" becomes "Login Document" or a unique variant. The
        // storyboard is stored as a property on the new diagram.
        project.createDiagram(
            "ReportDiagram", NameUtils.uniqueName(project, storyboard.getNickname() + " Document"), false, true)
            .setProperty("6CrScRp", (Object)storyboard);
        ErrorLogger.finish("Generate Storyboard Doc.", state);
    }

    public void setStoryboard(final ScenarioElement storyboard)
    {
        // Setting the same instance again does nothing and does not refresh. Setting null detaches
        // the listener and empties the list.
        if (this.storyboard != storyboard)
        {
            if (this.storyboard != null)
            {
                this.storyboard.removePropertyChangeListener(storyboardListener);
            }
            this.storyboard = storyboard;
            if (storyboard != null)
            {
                if (storyboardListener == null)
                {
                    storyboardListener = new StoryboardChangeListener(this);
                }
                storyboard.addPropertyChangeListener(storyboardListener);
            }
            refreshItems();
        }
    }

    public ScenarioElement getStoryboard()
    {
        return storyboard;
    }

    /**
     * Skips items without a frame, such as the add cell, and wraps each frame in a StoryboardElementHolder.
     */
    public ArrayList getAllElements()
    {
        final ArrayList elements = new ArrayList();
        for (final WireframeListItem item: (ArrayList<WireframeListItem>)getAllItems())
        {
            final StoryboardFrame element = item.getFrame();
            if (element != null)
            {
                elements.add(new StoryboardElementHolder(element));
            }
        }
        return elements;
    }

    final ArrayList getAllItems()
    {
        // A fresh copy is returned, so callers such as onDrop can rearrange it without touching
        // the list model.
        final ArrayList existingItems = new ArrayList();
        final DefaultListModel listModel = getListModel();
        for (int i=0; i<listModel.getSize(); i++)
        {
            final WireframeListItem cli = (WireframeListItem)listModel.getElementAt(i);
            existingItems.add(cli);
        }
        return existingItems;
    }

    final private ArrayList buildItems()
    {
        final ArrayList items = new ArrayList();

        final ScenarioElement storyboard = getStoryboard();
        if (storyboard != null)
        {
            // Frames follow the frame list's iteration order. A storyboard without a frame list
            // still gets the add cell when editing is allowed.
            final FrameList list = storyboard.getFrameList(false);
            if (list != null)
            {
                final Iterator it = list.getFrameIterator();
                if (it != null)
                {
                    while (it.hasNext())
                    {
                        final StoryboardFrame child = (StoryboardFrame)it.next();
                        items.add(new WireframeListItem(this, child));
                    }
                }
            }
            if (context.canEdit())
            {
                // The add cell is always last, after every frame.
                items.add(new AddItem(this));
            }
        }
        
        return items;
    }

    private void setAnchorItem(final WireframeListItem item)
    {
        // -1 clears the anchor when the item is null or has no counterpart. The lookup uses the
        // selection syncer's matches, so the item is found by whatever that syncer treats as the
        // same item.
        int index = -1;
        if (item != null)
        {
            final WireframeSelectionSync syncer = new WireframeSelectionSync(this);
            final DefaultListModel listModel = getListModel();
            for (int i=0; i<listModel.getSize(); i++)
            {
                final WireframeListItem cli = (WireframeListItem)listModel.getElementAt(i);
                if (syncer.matches(cli, item))
                {
                    index = i;
                    break;
                }
            }
        }
        wireframeList.getSelectionModel().setAnchorSelectionIndex(index);
    }

    private WireframeListItem getAnchorItem()
    {
        WireframeListItem item = null;
        final DefaultListModel listModel = getListModel();
        final int index = wireframeList.getAnchorSelectionIndex();
        // The stored anchor index may be -1 or past the end of a shrunken model, and both cases
        // yield null.
        if (index >= 0 && index < listModel.getSize())
        {
            item = (WireframeListItem)listModel.getElementAt(index);
        }
        return item;
    }

    private void setLeadItem(final WireframeListItem item)
    {
        int index = -1;
        if (item != null)
        {
            final WireframeSelectionSync syncer = new WireframeSelectionSync(this);
            final DefaultListModel listModel = getListModel();
            for (int i=0; i<listModel.getSize(); i++)
            {
                final WireframeListItem cli = (WireframeListItem)listModel.getElementAt(i);
                if (syncer.matches(cli, item))
                {
                    index = i;
                    break;
                }
            }
        }
        wireframeList.getSelectionModel().setLeadSelectionIndex(index);
    }

    private WireframeListItem getLeadItem()
    {
        WireframeListItem item = null;
        final DefaultListModel listModel = getListModel();
        // Same bounds guard as getAnchorItem, applied to the lead index.
        final int index = wireframeList.getLeadSelectionIndex();
        if (index >= 0 && index < listModel.getSize())
        {
            item = (WireframeListItem)listModel.getElementAt(index);
        }
        return item;
    }

    ArrayList getSelectedItems(final boolean sort)
    {
        final ArrayList selectedItems = new ArrayList();
        final int[] indices = wireframeList.getSelectedIndices();
        if (sort)
        {
            // Sorting puts the items in list order. onDrop relies on this to move the dragged
            // items as a block.
            Arrays.sort(indices);
        }
        final DefaultListModel listModel = getListModel();
        for (int index: indices)
        {
            selectedItems.add((WireframeListItem)listModel.getElementAt(index));
        }
        return selectedItems;
    }

    public void refreshItems()
    {
        // Lead, anchor and selection are captured before the model sync, because that sync can
        // remove or move the items they point to.
        final WireframeListItem leadItem = getLeadItem();
        final WireframeListItem anchorItem = getAnchorItem();
        final ArrayList selectedItems = getSelectedItems(false);

        final ArrayList existingItems = getAllItems();
        final ArrayList newItems = buildItems();

        final WireframeModelSync modelSync = new WireframeModelSync(this);
        modelSync.syncLists(existingItems, newItems);

        // Anchor and lead are restored before the selection. Setting them can change the
        // selection, which is why it is read again afterwards.
        setAnchorItem(anchorItem);
        setLeadItem(leadItem);

        final ArrayList updatedItems = getSelectedItems(false);

        final WireframeSelectionSync selectionSync = new WireframeSelectionSync(this);
        // The selection after the model sync is reconciled to the items selected before. Selected
        // items that no longer exist drop out through the sync.
        selectionSync.syncLists(updatedItems, selectedItems);

        wireframeList.repaint();
    }

    public void repaintItems()
    {
        wireframeList.repaint();
    }

    public void clearItems()
    {
        final ArrayList existingItems = getAllItems();
        final ArrayList newItems = new ArrayList();

        final WireframeModelSync modelSync = new WireframeModelSync(this);
        // Syncing against an empty list removes every item through the same path a refresh uses.
        modelSync.syncLists(existingItems, newItems);

        setAnchorItem((WireframeListItem)null);
        setLeadItem((WireframeListItem)null);

        final ArrayList updatedItems = getSelectedItems(false);

        final WireframeSelectionSync selectionSync = new WireframeSelectionSync(this);
        // With an empty target, every remaining selected item is deselected.
        selectionSync.syncLists(updatedItems, newItems);

        wireframeList.repaint();
    }

    /** Given stored selection, determine what items to highlight in the list */
    public void syncWithSelection(final StoryboardState storedSelection)
    {
        final ScenarioElement storyboard = getStoryboard();
        // Without a storyboard this does nothing, since the stored lookup resolves against it.
        if (storyboard != null)
        {
            final ArrayList existingItems = getAllItems();
            final HashMap elementToItem = new HashMap();
            for (WireframeListItem item: (ArrayList<WireframeListItem>)existingItems)
            {
                final StoryboardFrame element = item.getFrame();
                if (element != null)
                {
                    // Items are keyed by frame id, so stored frames are matched to the current
                    // items by id rather than by instance.
                    elementToItem.put(element.getId(), item);
                }
            }
            WireframeListItem leadItem = null;
            WireframeListItem anchorItem = null;
            final ArrayList newSelection = new ArrayList();

            final ElementIdLookup lookup = storedSelection.getStateSelection();

            StoryboardFrame element = (StoryboardFrame)lookup.getLead(storyboard);
            if (element != null) // what will be the lead item in the selection
            {
                leadItem = (WireframeListItem)elementToItem.get(element.getId());
            }
            element = (StoryboardFrame)lookup.getAnchor(storyboard);
            if (element != null) // what will be the anchor item in the selection
            {
                anchorItem = (WireframeListItem)elementToItem.get(element.getId());
            }
            // Stored frames whose id has no current item are dropped. For example, three stored
            // frames with one since removed select two items.
            for (final StoryboardFrame item: (ArrayList<StoryboardFrame>)lookup.getItems(storyboard))
            {
                final WireframeListItem cli = (WireframeListItem)elementToItem.get(item.getId());
                if (cli != null)
                {
                    newSelection.add(cli);
                }
            }

            // Anchor and lead go first and the selection is read again, as in refreshItems.
            setAnchorItem(anchorItem);
            setLeadItem(leadItem);
            final ArrayList updatedSelection = getSelectedItems(false);

            final WireframeSelectionSync selectionSync = new WireframeSelectionSync(this);
            selectionSync.syncLists(updatedSelection, newSelection);
        }
    }

    /** Capture current selection in list into a new lookup of the stored selection */
    public void captureSelection(final StoryboardState storedSelection)
    {
        final ScenarioElement storyboard = getStoryboard();
        // Each call replaces the stored lookup with a new one rather than adding to the previous
        // one.
        final ElementIdLookup lookup = new ElementIdLookup(storedSelection);
        storedSelection.setStateSelection(lookup);

        WireframeListItem item = getLeadItem();
        if (item != null)
        {
            final StoryboardFrame element = item.getFrame();
            lookup.setLead(element, storyboard);
        }

        item = getAnchorItem();
        if (item != null)
        {
            final StoryboardFrame element = item.getFrame();
            lookup.setAnchor(element, storyboard);
        }

        // Every selected item's frame is added in getSelectedItems order, without a null check.
        for (WireframeListItem item2: (ArrayList<WireframeListItem>)getSelectedItems(false))
        {
            final StoryboardFrame element = item2.getFrame();
            lookup.addItem(element, storyboard);
        }
    }
}
