package icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;

/**
 * Sprint board view split into the unassigned story board on the left and the member rows on the
 * right. It also serves as the group and change listener of the unassigned board.
 */
class StoryPane implements StoryBoardGroup, AssignmentView, ItemActionListener, StoryPaneLifecycle {

    public StoryBoard getBoard() {
        return unassignedList;
    }
    /**
     * A flag indicating that we are updating the widget.
     */
    private boolean updating = false;
    private UserStoryCard2 selectedElement = null;

    /**
     * Selects one note across all boards. It clears the previous board's selection when the note
     * sits elsewhere, then opens the case story sidebar for the note, or closes it on null.
     */
    public void selectNote(UserStoryCard2 note) {
        // Clearing the old board's selection may call back here with null. The flag turns that
        // call into a no-op, so selectedElement is not reset.
        if ( updating )
            return ;
        
        // Reselecting the same note does nothing, so the sidebar is not reopened.
        if ( note == selectedElement )
            return ;
        
        StoryBoard oldList = null;
        StoryBoard newList = null;
        
        if ( selectedElement != null )
            oldList = selectedElement.getCanvas();
        
        selectedElement = note;
        
        if ( selectedElement != null )
            newList = selectedElement.getCanvas();
        
        // The old board is cleared only when the selection moved to a different board. A null
        // oldList means nothing was selected before.
        if ((oldList != newList) && (oldList != null)){
            updating = true;
            try {
                oldList.setSelectedComponent(null);
            }
            finally {
                updating = false;
            }
        }
        
        if ( selectedElement != null )
            CaseStoryOpener.openCaseStory(new CaseStoryRef(selectedElement.getStory(), selectedElement));
        else
            CaseStoryOpener.openCaseStory(null);
    }
    
    public StoryPane(SprintBoardPanel host, Sprint story, Project context) {
        this.host = host;
        this.model = story;
        this.context = context;
    }
    
    /**
     * Dispose the pane.
     */
    public void dispose() {
        // Must run while host is still set, since removal goes through host.getContext().
        removeDetailsListener();
        
            host.remove(layeredPane);
            host = null;
            layeredPane = null;
        model = null;
        context = null;
        assignListener = null;
    }
    
    /**
     * Build all the UI.
     */
    public void build() {
        // No layout manager: StoryPaneLayer.doLayout sizes the split pane, and layoutChildren
        // sizes this layer to the host.
        layeredPane = new StoryPaneLayer(this);
        layeredPane.setLayout(null);
        
        // Arguments evaluate left to right, so the unassigned side and assignListener exist before
        // the assigned side is built.
        splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true, createUnassignedComponent(), createAssignedComponent());
        
        layeredPane.add(splitPane);
        host.add(layeredPane);
        
        // Initial width of the unassigned column, in pixels.
        splitPane.setDividerLocation(290);
        // Stories load only after assignListener exists, so every created note gets a working
        // assign button.
        unassignedList.replaceStoryMap(null, true);
        updateLabel();
        assignedPanel.refreshPanels();
        
        // Must follow the panel refresh, because lists captures the panels present at this moment.
        updateLists();
    }
    
    /**
     * List of StoryBoards.
     */
    private StoryBoard[] lists;
    /**
     * Update our list of story boards.  The first element will be unassignedList,
     * followed by the body of each assigned member panel.
     */
    private void updateLists() {
        // collect all story boards
        AssigneePanel[] panels = assignedPanel.getPanels();
        // Sized as 1 plus the panel count, e.g. 3 member panels give 4 boards. Null or empty
        // panels leave only the unassigned board at index 0.
        lists = new StoryBoard[1 + (panels != null ? panels.length : 0)];
        int index = 0;
        lists[index++] = unassignedList;
        if ( (panels != null) && (panels.length > 0) ) {
            for ( AssigneePanel panel : panels )
                lists[index++] = panel.getBody();
        }
    }
    /**
     * Update the label based on the current unassigned story count.
     */
    final void updateLabel() {
        // The {0} in UNASSIGNED_TEXT receives the board's current item count.
        unassignedLabel.setText(Messages.getInstance().format(UNASSIGNED_TEXT, String.valueOf(unassignedList.getItemCount())));
    }
    /**
     * Create the assigned component.
     * 
     * @return Scroll pane holding the assigned panel.
     */
    private Component createAssignedComponent() {
        
        // assignedPanel is set inside the argument, before the scroll pane is built around it.
        assignedScroll = new StoryRowsPane(assignedPanel = new AssigneesPane(model, context, host, this));
        
        return assignedScroll;
    }
    /**
     * Exclude from the panels.
     * 
     * @param story Story.
     * @param except Panel to exclude.
     */
    public void onStoryAssigned(UserStory story, AssigneePanel except) {
        assignedPanel.addMembers(story, except);
    }
    /**
     * Assign a member to a note.
     * 
     * @param selection The selected note.
     * @param assignedMember Assigned member.
     */
    public void applyMemberTo(UserStoryCard2 selection, MetaModelElement assignedMember) {
        
        UserStory story = selection.getStory();
        
        boolean assigned = false;
        
        IconSet assignees = story.getAssignees(false);
        // A null set and an empty set both count as unassigned.
        if ( ( assignees != null) && !assignees.isMetaModelElementEmpty() )
            assigned = true;
        
        if ( assigned )
            assignedPanel.refreshAssignee(selection, assignedMember);
        else {
            unassignedList.reloadStories();
            UserStoryCard2 fromUS = unassignedList.findComponent(story);
            
            if ( fromUS != null ) {
                unassignedList.setSelectedComponent(fromUS);
                unassignedList.scrollRectToVisible(fromUS.getBounds());
            }
        
            updateLabel();
        }
    }
    
    /**
     * Unassigned label text.
     */
    private static final String UNASSIGNED_TEXT = "Unassigned ({0})";
    /**
     * Create the unassigned component.
     * 
     * @return Vertical panel with story board label and story board.
     */
    private Component createUnassignedComponent() {
        
        // The tag factory and tag filter are both passed as null.
        unassignedList = new UnassignedStoryBoard(this, context,null,null);
        unassignedList.setSorted(true);
        unassignedList.setGroup(StoryPane.this);
        unassignedList.setDefaultVisible(true);
        unassignedList.hidePlaceholder();
        unassignedList.setDeletable(false);
        // This lock is lifted again by detachListeners().
        unassignedList.setLocked(true);
        unassignedList.setCompact(true);
        unassignedList.setChangeListener(this);
        
        // Created before any story loads, because attachAssignButton reads assignListener for each
        // note.
        assignListener = new AssignAction(this);
        JScrollPane scroller = new JScrollPane(unassignedList);
        TabContentPanel.configureScrollBars(scroller);
        scroller.setBorder(null);
        
        JPanel pane = new JPanel();
        pane.setBackground(StoryBoard.BACKGROUND_COLOR);
        pane.setLayout(new BorderLayout());
        pane.add(BorderLayout.NORTH, createLabel());
        pane.add(BorderLayout.CENTER, scroller);
        
        return pane;
    }
    /**
     * Create the label component.
     * 
     * @return JLabel.
     */
    private Component createLabel() {
        unassignedLabel = new JLabel();
        unassignedLabel.setForeground(new Color(64, 64, 64));
        
        Font font = unassignedLabel.getFont();
        unassignedLabel.setFont(font.deriveFont(14.0F));
        unassignedLabel.setBorder(BorderFactory.createEmptyBorder(20, 0, 0, 0));
        unassignedLabel.setHorizontalAlignment(SwingConstants.CENTER);
        
        return unassignedLabel;
    }
    
    /**
     * Layout our host.
     */
    public void layoutChildren() {
        // Fills the host. The layer then sizes the split pane in doLayout.
        layeredPane.setBounds(0, 0, host.getWidth(), host.getHeight());
    }
    
    /**
     * Refresh our stories.
     */
    public void refreshStories() {
        // The board is rebuilt and laid out before the label is updated, so the count matches what
        // is shown.
        unassignedList.reloadStories();
        unassignedList.sortComponents();
        unassignedList.invalidate();
        unassignedList.validate();
        unassignedList.repaint();
        updateLabel();
        assignedPanel.reloadMembers();
    }
    
    /**
     * Get the story boards.
     * 
     * @return Array of story boards.
     */
    public StoryBoard[] getCanvases() {
        return lists;
    }
    
    /**
     * Get the container used by this pane.
     * 
     * @return Container.
     */
    public Container getContainer() {
        return layeredPane;
    }

    /**
     * Reload the pane.
     */
    public void reload() {
        assignedScroll.refreshRows();
        // updateLists runs last because rebuilding may replace the member panels whose bodies
        // lists holds.
        assignedPanel.rebuildPanels();
        
        splitPane.invalidate();
        splitPane.validate();
        splitPane.repaint();
        
        unassignedList.reloadStories();
        updateLists();
    }
    /**
     * Clear the selection.
     * 
     */
    public void clearSelection() {
        unassignedList.refreshComponents();
        assignedPanel.resetLayouts();
    }
    
    /**
     * Add a note.
     * 
     * @param transfer The transfer object.
     */
    public void addNote(UserStoryCard2 transfer) {
        
    }
    /**
     * Remove a note.
     * 
     * @param transfer The transfer object.
     */
    public void removeNote(UserStoryCard2 transfer) {
    }
    /**
     * Find the element.
     * 
     * @param story Story element.
     * @return Found note.
     */
    public UserStoryCard2 findElement(UserStory story) {
        // The unassigned board is searched first. A story found there is not looked up among the
        // members.
        UserStoryCard2 note = unassignedList.findComponent(story);
        
        if ( note == null )
            note = assignedPanel.findMemberComponent(story);
        
        return note;
    }
    /**
     * Clear the assign buttons from the unassigned stories and release the assigned panel.
     */
    public void detachListeners() {
        // Lifts the lock set in createUnassignedComponent and strips the assign button from every
        // note.
        unassignedList.setLocked(false);
        int count = unassignedList.getItemCount();
        
        if ( count > 0 ) {
            for ( int index = 0; index < count; index++ ) {
                EditableTextNote item = unassignedList.getItemAt(index);
                
                if ( item instanceof UserStoryCard2 )
                    ((UserStoryCard2)item).setSidePanel(null);
            }
        }
        assignedPanel.disableEditing();
    }
    /**
     * Action performed on the note, open the story.
     * 
     * @param note The note.
     */
    public void onItemAction(UserStoryCard2 note) {
        openDetails(note, true);
    }
    /**
     * The details listener.
     */
    private PropertyChangeListener detailsListener = null;
    /**
     * Open the details for the note.
     * 
     * @param note The diagram element note.
     * @param event True if event, false otherwise.
     * 
     * @return The Details pane.
     */
    private AbstractModelView openDetails(UserStoryCard2 note, boolean event) {
        AbstractModelView dp = null;
        
        SprintPanel panel = host.getContext();
        dp = panel.createDetails(note.getStory());
        // event is true when opened by an action on the note and false when opened through
        // openStoryFor.
        panel.onEditorEvent(dp, note, event);
        // When the details view fires closedUserStoriesDetails, DetailsClosedListener unregisters
        // and refreshes the stories.
        panel.addPropertyChangeListener("closedUserStoriesDetails", (detailsListener = new DetailsClosedListener(this)));
        
        return dp;
    }
    /**
     * Remove listeners.
     */
    void removeDetailsListener() {
        // The field is cleared, so a repeated call does nothing.
        if ( detailsListener != null ) {
            host.getContext().removePropertyChangeListener("closedUserStoriesDetails", detailsListener);
            detailsListener = null;
        }
    }
    /**
     * Open the story for the story package.
     * 
     * @param story The story package.
     * @return The component.
     */
    public AbstractModelView openStoryFor(UserStory story) {
        AbstractModelView dp = null;
        
        UserStoryCard2 note = findElement(story);
        
        if ( note != null ) {
            dp = openDetails(note, false);
        }
        return dp;
    }
    
    /**
     * Find the story by name.
     * 
     * @param name The story name.
     * @return StoryNote.
     */
    public UserStoryCard2 findStoryByName(String name) {
        UserStoryCard2 note = null;
        
        // A null name finds nothing. The unassigned board is searched with findComponentById,
        // member panels with findComponentByName.
        if ( name != null ) {
            note = unassignedList.findComponentById(name);
            
            if ( note == null ) {
                note = assignedPanel.findComponentByName(name);
            }
        }
        return note;
    }
    
    /**
     * Save the state of the widget.
     * 
     * @param props The properties to save to.
     */
    public void saveState(Properties props) {
        
    }
    
    /**
     * Restore the state of the widget.
     * 
     * @param attrs The properties to read from.
     */
    public void restoreState(Properties attrs) {
        
    }
    
    /**
     * On element changed.
     * 
     * @param element The element that was changed.
     */
    public void onElementChanged(UserStory element) {
        if ( element != null ) {
            UserStoryCard2 note = findElement(element);
            
            if ( note != null )
                note.refreshContent();
        }
    }
    /**
     * Builds a new reference on each call, or returns null when nothing is selected.
     */
    public CaseStoryRef getSidebar() {
        if ( selectedElement != null )
            return new CaseStoryRef(selectedElement.getStory(), selectedElement);
        else
            return null;
        
    }

    public void onShow() {
    }

    public void onHide() {
    }

    /**
     * Host for all of our content.
     */
    SprintBoardPanel host;
    /**
     * Sprint tracked.
     */
    Sprint model;
    /**
     * Split main view.
     */
    JSplitPane splitPane;
    /**
     * Layered pane to hold all content.
     */
    private JLayeredPane layeredPane;
    /**
     * Given context.
     */
    private Project context;
    /**
     * Unassigned  list.
     */
    private StoryBoard unassignedList;
    /**
     * Assigned panel.
     */
    AssigneesPane assignedPanel;
    /**
     * Scroll pane for assigned panel.
     */
    private StoryRowsPane assignedScroll;
    /**
     * Unassigned title label.
     */
    private JLabel unassignedLabel;
    /**
     * Assign listener.
     */
    ActionListener assignListener;

    public final void addListener(CaseStoryUIState listener) {
    }

    public final void removeListener(CaseStoryUIState listener) {
    }
}
