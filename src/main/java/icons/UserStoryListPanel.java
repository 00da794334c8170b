package icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Holds the list of a sprint's user stories; stories can be added by DnD or removed. Publishes
 * property change event "removedUserStories" when stories are removed and "doneManageUserStories"
 * when the done button is pressed.
 **/
public class UserStoryListPanel extends JComponent {
    /**
     * Property names listeners subscribe to. REMOVED_USER_STORIES carries a UserStory[] as its new
     * value.
     */
    public static final String REMOVED_USER_STORIES = "removedUserStories"; //$NON-NLS-1$
    public static final String DONE_MANAGE_USER_STORIES = "doneManageUserStories"; //$NON-NLS-1$

    /* drop index marking the position before the first entry */
    private static final int NO_INDEX = Integer.MAX_VALUE;

    // Components holding the headers => adjustable
    private JLabel titleLabel;
    private JLabel storyCountLabel;
    private JLabel memberCountLabel;
    private JLabel dateLabel;

    // List of user stories
    final JList storyList;
    final DefaultListModel listModel;

    // Buttons
    JButton removeButton;

    // Elements
    private final Project container;

    final Sprint model;
    
    // Indicates whether this has been cleared.
    private boolean cleared = false;

    /**
     * The list starts with the sprint's stories in package order. A null package list gives an
     * empty list.
     */
    public UserStoryListPanel(final Project container, final Sprint sprint) {

        // set the container
        this.container = container;

        // Model
        this.model = sprint; 
        
        // Layout the components
        setLayout(new BorderLayout());

        // Create and add the header
        add(BorderLayout.NORTH, buildHeader());

        // Add the list itself
        listModel = new DefaultListModel();
        storyList = new DropIndicatorList(this, listModel);
        final ListDragHandler handler = new ListDragHandler(this);
        storyList.addMouseListener(handler);
        storyList.addMouseMotionListener(handler);
        add(BorderLayout.CENTER, new JScrollPane(storyList));

        storyList.setCellRenderer(new StoryCellRenderer(sprint));

        final UserStoryPackageList stories = model.getUserStories(false);
        if (stories != null) {
            for (UserStory story : stories.getPackages()) {
                listModel.addElement(new UserStoryEntry(
                                            story));
            }
        }

        // Add the footer
        add(BorderLayout.SOUTH, buildFooter());

        // enable/disable remove button
        storyList.getSelectionModel().addListSelectionListener(new SelectionEnabler(this));

        storyList.setLayout(null);
    }

    /**
     * @see java.awt.Component#getMinimumSize()
     */
    @Override
    public Dimension getMinimumSize() {
        // Caps the minimum width at 100 pixels so a container can shrink the panel below its
        // content width. The height is left as it is.
        Dimension minSize = super.getMinimumSize();
        if (minSize.width > 100) {
            minSize.width = 100;
        }
        return minSize;
    }

    /**
     * buildHeader Builds a header panel which shows infos about the context
     * 
     * @return A component representing the header
     **/
    private Component buildHeader() {
        // Create the labels
        JLabel title = new JLabel();
        JButton doneButton = TriPartButton.createGreenButton(Messages.getInstance().getString("Done")); //$NON-NLS-1$
        JLabel storyCountLabel = new JLabel();
        JLabel memberCountLabel = new JLabel();
        JLabel dateLabel = new JLabel();

        // Define a grid-bag layout for the panel
        JPanel header = new JPanel();
        GridBagLayout layout = new GridBagLayout();
        header.setLayout(layout);
        // One constraints object is reused and each block changes only the fields that differ.
        // GridBagLayout copies it on setConstraints, so the order of blocks decides each
        // component's values.
        GridBagConstraints con = new GridBagConstraints();
        con.anchor = GridBagConstraints.WEST;

        // Build the constraints for the title label
        con.insets.right = 10;
        con.gridwidth = 2;
        con.weightx = 1;
        layout.setConstraints(title, con);

        // Build the constraints for the done button
        con.insets.right = 0;
        con.gridwidth = GridBagConstraints.REMAINDER;
        con.anchor = GridBagConstraints.EAST;
        con.weightx = 0;
        layout.setConstraints(doneButton, con);

        // Build the constraints for the story count label
        con.anchor = GridBagConstraints.WEST;
        con.gridwidth = 1;
        con.gridx = 0;
        // Rows 1 and 2 hold the counts in column 0. The date sits in column 1, spans both rows and
        // is anchored bottom-right.
        con.gridy = 1;
        layout.setConstraints(storyCountLabel, con);

        // Build the constraints for the member count label
        con.gridy = 2;
        layout.setConstraints(memberCountLabel, con);

        // Build the constraints for the date label
        con.weightx = 1f;
        con.anchor = GridBagConstraints.SOUTHEAST;
        con.gridwidth = GridBagConstraints.REMAINDER;
        con.gridheight = 2;
        con.gridx = 1;
        con.gridy = 1;
        layout.setConstraints(dateLabel, con);

        // Add all the parts to the panel
        header.add(title);
        header.add(doneButton);
        header.add(storyCountLabel);
        header.add(memberCountLabel);
        header.add(dateLabel);

        // store the labels
        this.titleLabel = title;
        this.storyCountLabel = storyCountLabel;
        this.memberCountLabel = memberCountLabel;
        this.dateLabel = dateLabel;

        // Configure the labels

        // Title label
        title.setFont(title.getFont().deriveFont(20f));

        // Set the font of the date field
        dateLabel.setFont(dateLabel.getFont().deriveFont(Font.PLAIN, 16f));

        // storyCountLabel label
        storyCountLabel.setFont(storyCountLabel.getFont().deriveFont(Font.PLAIN, 12f));

        // Set the font of the member count field
        memberCountLabel.setFont(memberCountLabel.getFont().deriveFont(Font.PLAIN, 12f));

        // Color the status texts
        storyCountLabel.setForeground(Color.gray);
        memberCountLabel.setForeground(Color.gray);

        // Apply a border
        header.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        // configure for viewonly
        doneButton.setEnabled(SprintPanel.isWritable());

        // add listener to button
        doneButton.addActionListener(new DoneButtonListener(this));

        // update the attributes
        updateHeader();

        return header;
    }

    /**
     * buildFooter
     * 
     * @return The footer part
     **/
    private Component buildFooter() {
        JPanel footer = new JPanel();

        // FlowLayout to have left aligned buttons
        footer.setLayout(new FlowLayout(FlowLayout.LEFT));

        // Create and add the button
        footer.add(removeButton = new JButton(Messages.getInstance().getString("Remove"))); //$NON-NLS-1$

        // remove should not be enabled by default
        removeButton.setEnabled(false);
        // configure the button
        removeButton.addActionListener(new RemoveButtonListener(this));

        return footer;
    }

    /**
     * Removes the selected stories
     **/
    final void removeSelected() {
        final Object[] removed = storyList.getSelectedValues();
        // An empty selection does nothing: no batch, no event, no count update.
        if (removed != null && removed.length > 0) {
            ChangeBatch cb = new ChangeBatch();
            cb.begin(0);
            // undo may be null. Detaching and the undo group are then done without it.
            final UndoManager undo = UndoManager.getEditable();
            CaseStoryUIStatusHolder.notifyChanged(undo);

            if (undo != null) {
                undo.isTopGroup(model.getModelPropertyByName("userStories"));
            }
            
            final UserStoryPackageList stories = model.getUserStories(false);

            final ArrayList<UserStory> removeFromPackages = new ArrayList<UserStory>(removed.length);
            for (Object ukStory : removed) {
                UserStory towork = ((UserStoryEntry) ukStory).element;

                // With no package list, only the list entries are removed, but the stories are
                // still reported as removed.
                if (stories != null) {
                    // detach from all elements
                    towork.detachStoryElements(model, undo);

                    // remove from model (if it is in it)
                    stories.removeMetaModelElement(towork);
                }
                
                // remove UI representation
                listModel.removeElement(ukStory);

                // add this to list of removed stories
                removeFromPackages.add(towork);
            }

            // clear the selection
            storyList.clearSelection();

            if (removeFromPackages.isEmpty() == false) {
                // fire property listeners with the removed stories
                this.firePropertyChange(REMOVED_USER_STORIES, null, removeFromPackages
                                        .toArray(new UserStory[removeFromPackages.size()]));
            }

            CaseStoryUIStatusHolder.notifyChanged(undo);
            // Ends the batch begun above, after the final status notification.
            cb.end();

            // update the count label
            updateCount();
        }
    }

    /**
     * Adds the given stories to the sprint, at the drop position if there is one.
     **/
    public UserStory[] addElements(final UserStory[] element) {
        // return if element is null
        if (element == null || element.length <= 0) {
            // Null or empty input returns at once, without opening a batch.
            return element;
        }

        ChangeBatch cb = new ChangeBatch();
        cb.begin(0);
        final UndoManager undo = UndoManager.getEditable();
        CaseStoryUIStatusHolder.notifyChanged(undo);

        // store and initial index (for extra new elements) 
        final int oldSize = (dropIndex < 0) ? listModel.size() : -1;

        if (undo != null) {
            undo.isTopGroup(model.getModelPropertyByName("userStories"));
        }

        // Add to model
        final UserStoryPackageList stories = model.getUserStories(true);
        for (UserStory story : element) {
            // Check for duplicates
            if (stories.containsMetaModelElement(story)) {
                // This is already in the list
                continue;
            }

            // Else build the related entry
            UserStoryEntry entry = new UserStoryEntry(story);
            
            // insert element
            int index = dropIndex;

            // NO_INDEX becomes 0. Otherwise the story goes after the hovered entry: dropIndex 2
            // gives index 3. On an empty list, index 0 stays 0.
            if (index >= 0) {
                // if first, 
                if (index == NO_INDEX) {
                    // set to first
                    index = 0;
                } else if (storyList.getModel().getSize() > 0) {
                    // set after drop item
                    index += 1;
                }
            }

            if (index >= 0) {
                // add at the position
                this.listModel.add(index, entry);
                storyList.scrollRectToVisible(storyList.getCellBounds(
                                                  index,
                                                  index));
                storyList.setSelectedIndex(index);
                storyList.requestFocus();
            } else {
                // append at the end
                this.listModel.addElement(entry);
            }

            // add to model
            if (index >= 0) {
                // Model and list use the same index so the package order matches the visible
                // order.
                stories.insertPackage(story, index);
            } else {
                stories.addPackage(story);
            }

            // update the count label
            updateCount();
        }

        if (oldSize != -1) {
            final int newSize = this.listModel.size();
            // Example: the list had 4 entries and 2 are appended, so rows 4 to 5 are selected,
            // which also enables Remove.
            if (newSize > oldSize) {
                // trigger new selection (this will also trigger remove button's enabling)
                int end = newSize - 1;
                storyList.requestFocus();
                storyList.getSelectionModel().setSelectionInterval(
                    oldSize,
                    end);
                storyList.scrollRectToVisible(storyList.getCellBounds(
                                                  end,
                                                  end));
                // The repaint is posted so it runs after the selection and scroll changes have
                // been processed.
                SwingUtilities.invokeLater(new RepaintListRunnable(this));
            }
        }

        CaseStoryUIStatusHolder.notifyChanged(undo);
        cb.end();

        return element;
    }

    /**
     * Clears the list once.
     **/
    public void clear() {
        // Only the first call clears. Later calls do nothing, even if entries were added since.
        if (!cleared) {
            cleared = true;
            this.listModel.clear();
        } 
    }

    public void refreshElements() {
        // check elements in list model are still in story set
        final Object[] elements = this.listModel.toArray();
        if (elements != null && elements.length > 0) {
            boolean removed = false;
            final UserStoryPackageList stories = model.getUserStories(false);
            for (Object entry : elements) {
                final UserStory element = ((UserStoryEntry) entry).element;
                // A missing package list means every entry is removed.
                if (stories == null || !stories.containsMetaModelElement(element)) {
                    // remove from list
                    this.listModel.removeElement(entry);
                    removed = true;
                }
            }
            if (removed) {
                // clear selection to trigger remove button disabling.
                storyList.clearSelection();
            }
        }
    }

    /**
     * update header labels.
     **/
    private void updateHeader() {

        final Sprint sprint = model;

        // update title, date, story and member counts
        titleLabel.setText(sprint.getNickname());

        // Read members
        final int memberCount = sprint.getMembers(false) == null
            ? 0
            : sprint.getMembers(false).metaModelElementCount();

        // update the status panel
        String key;
        if (memberCount > 1) {
            key = "{0} members";
        } else {
            key = "{0} member";
        }

        // Update the count label
        updateCount();

        memberCountLabel.setText(Messages.getInstance().getString(key, String.valueOf(memberCount)));

        final SimpleDateFormat sdf = new SimpleDateFormat(AppContext2.getInstance().getPreferences().getDatePattern());
        // Dates are stored as millisecond strings. A non-numeric value throws
        // NumberFormatException.
        Date start = sprint.getStartDate() != null
            ? new Date(Long.parseLong(sprint.getStartDate()))
            : null;
        Date end = sprint.getFinishDate() != null
            ? new Date(Long.parseLong(sprint.getFinishDate()))
            : null;

        final StringBuffer buffer = new StringBuffer();
        // The start date and its " - " separator appear only when a start date is present.
        if (!DateUtil.isEmpty(start)) {
            buffer.append(sdf.format(start)).append(" - "); //$NON-NLS-1$
        }
        if (end != null) {
            buffer.append(sdf.format(end));
        }
        dateLabel.setText(buffer.toString());
    }

    /**
     * update story count label
     **/
    private void updateCount() {

        // Update story count
        final int storyCount = model.getUserStories(false) == null
            ? 0
            : model.getUserStories(false).metaModelElementCount();
        String key;
        if (storyCount > 1) {
            key = "{0} user stories, ";
        } else {
            key = "{0} user story, ";
        }
        storyCountLabel.setText(Messages.getInstance().getString(key, String.valueOf(storyCount)));
    }

    /**
     * Repaints the list's content
     **/
    public void repaintList() {
        storyList.repaint();
    }

    /*
     * Drag and drop indicator
     */

    RepaintTimer scrollTimer = null;

    /**
     * -1 means no drop position, so stories are appended. NO_INDEX means before the first entry.
     * Any other value is the entry the drop goes after.
     */
    int dropIndex = -1;

    public void dragOver(final UserStoryCard2 source, final MouseEvent e) {
        // Check ability to drop at this location
        final Point pointOverList = SwingUtilities.convertPoint(
            e.getComponent(), 
            e.getPoint(), 
            storyList);
        updateDropPosition(pointOverList);
    }

    void updateDropPosition(final Point pointOverList) {
        // Outside the list the drop index and indicator are left unchanged.
        if (storyList.contains(pointOverList)) {
                boolean isEmptyList = storyList.getModel().getSize() == 0;

                // Retrieve the drop index
                int index = isEmptyList ? 0 : storyList.locationToIndex(pointOverList);

                // index between 0 and size -1
                if (index >= 0 && !isEmptyList) {
                    final Rectangle cellBounds = storyList.getCellBounds(
                            index, 
                            index);

                    // The timer is created lazily on the first hover and scrolls to the cell under
                    // the pointer.
                    if (scrollTimer == null) {
                        // Create the scroll timer
                        scrollTimer = new RepaintTimer(this, new ScrollToDropListener(this));
                    }

                    // Update the scroll rectangle at this position
                    scrollTimer.setRepaintBounds(cellBounds);

                    if (!scrollTimer.isRunning()) {
                        // start the scroll timer if it was stopped
                        scrollTimer.start();
                    }

                    // check for upper half
                    if (pointOverList.y < cellBounds.getCenterY()) {
                        // first half at index - 1
                        --index;
                        if (index == -1) {
                            // top => specific index for first position
                            index = NO_INDEX;
                        }
                    }
                }

                // update drop index
                if (index != dropIndex) {
                    dropIndex = index;
                    // erase or redraw the indicator
                    storyList.repaint();
                }
            }
    }

    public void dragExited(final UserStoryCard2 that, final MouseEvent e) {
        clearDropIndicator();
    }

    public void dragDone(final UserStoryCard2 that) {
        clearDropIndicator();
    }

    /**
     * Called on drag exit and drag end. Dropping the timer reference makes the next drag create a
     * new one.
     */
    void clearDropIndicator() {
        // Reset the drop index
        if (dropIndex != -1) {
            dropIndex = -1;
            // erase drawn indicator
            storyList.repaint();
        }

        if (scrollTimer != null) {
            // stop scroll timer
            scrollTimer.stop();
            // Clear the reference to the timer
            scrollTimer = null;
        }
    }

    public int getDropIndex() {
        return dropIndex;
    }
}
