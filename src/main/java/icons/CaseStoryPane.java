/*
 * Switches a layered pane between a story list and one story's detail view, and keeps the text
 * editor pointed at whichever story is shown. Card actions from the list arrive through
 * CaseStoryPaneBridge and call showStory, while onStateChanged is the path back to the list;
 * restoreState, restoreStatus and selectStory call it before building a new detail. The shared
 * detailPane field decides what doLayout sizes and what captureState records. open and close
 * toggle the opened flag, and savedState carries the open story from reload or restoreOpened to
 * the next restoreSavedState.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLayeredPane;

/**
 * Container for user story views
 */
public abstract class CaseStoryPane extends JLayeredPane implements
        ActionListener, PropertyChangeListener, CaseStoryController,
        EditorCallback {
    /**
     * Key under which the In Sprints checkbox is stored on the popup, so the later filter event
     * can find the same item again.
     */
    private static final String IN_SPRINTS_PROPERTY = "inSprintsCheckbox";
    private final Project project;

    /**
     * Constructor
     * 
     * @param project
     *            -associated project-
     */
    public CaseStoryPane(Project project) {
        this.project = project;
        setLayout(null);
        // The layout is null, so the list is sized by doLayout rather than by a layout manager.
        this.add(this.storyList = new TabContentPanel(this.project,
                this.filter = new SprintFilter()));
        // The bridge turns a card action in the list into an animated showStory call.
        this.storyList.applyFilter(new CaseStoryPaneBridge(this));
        UseCaseFilterBar ts = this.storyList.getTabStrip();
        // Both tab strip events are handled in propertyChange: one adds the In Sprints checkbox,
        // the other applies it before the use case filter runs.
        ts.addPropertyChangeListener("beforePopupMenuShow", this);
        ts.addPropertyChangeListener("beforeApplyFilterUseCases", this);
    }

    /**
     * True between open and close; open does its work only on the first call while this is false.
     */
    private boolean opened = false;

    private final TabContentPanel storyList;

    public void openFromPanel() {
        this.storyList.activate();
    }

    public void reload() {
        // The open story is recorded only when no earlier capture is pending, so a second reload
        // cannot overwrite it with null after the detail has been closed.
        if (this.savedState == null) {
            this.savedState = captureState();
        }
        onStateChanged(false);
        this.storyList.reset();
    }

    private final SprintFilter filter;

    /**
     * Non-null while a story detail replaces the list in this pane; onStateChanged sets it back to
     * null.
     */
    private AbstractModelView detailPane = null;

    void showStory(UserStoryCard2 c, boolean animate) {
        // The detail pane is built first, so that the animated path has a target to move into.
        this.detailPane = createDetailPane(c.getStory());

        if (AnimatedTransition.isAnimationAllowed(animate)) {
            DeferredRunner runner = new DeferredRunner(this, c);
            runner.startAnimation(c, this, this.detailPane);
        } else {
            showStoryDetail(c);
        }
    }

    /**
     * Swaps the list for the detail pane already built by showStory and points the editor at the
     * story that pane shows.
     */
    void showStoryDetail(UserStoryCard2 c) {
        c.setSidePanel(null);
        remove(this.storyList);
        add(this.detailPane);
        invalidate();
        validate();
        repaint();
        // The detail pane is passed as the presenter, so the description editor works with this
        // view.
        CaseStoryOpener.openCaseStory(new CaseStoryRef(this.detailPane
                .getElement(), this.detailPane));
        this.detailPane.clearSelection();
    }

    @Override
    public void doLayout() {
        if (this.detailPane != null) {
            this.detailPane.setBounds(0, 0, getWidth(), getHeight());
        } else {
            this.storyList.setBounds(0, 0, getWidth(), getHeight());
        }
    }

    /**
     * Create a pane for story detail
     * 
     * @param story
     *            -<code> UserStory</code> for the pane-
     * @return The associated detail pane
     */
    protected abstract AbstractModelView createDetailPane(UserStory story);

    /**
     * Stays null until the first restoreSavedState, and while it is null captureState records
     * nothing.
     */
    private String lastProjectId = null;

    /**
     * Refreshes the tabs, then reopens the story held in savedState if there is one. The saved
     * state is dropped when the application context is not opened or the project has its own
     * stored state; otherwise it is kept for a later restore.
     */
    private void restoreSavedState(boolean expanded) {
        this.lastProjectId = this.project.getProjectId();

        this.storyList.updateTabs(expanded);
        if (this.savedState != null) {
            restoreState(this.savedState);
            if ((!AppContext.getInstance().isOpened())
                    || (this.project.getStoredState() != null)) {
                this.savedState = null;
            }
        }
    }

    /**
     * Properties holding a project id and story id, taken by captureState and replayed by
     * restoreState.
     */
    private Properties savedState = null;

    private static final String PROJECT_ID_PROPERTY = "projectId";
    private static final String OPENED_STORY_PROPERTY = "openedUserStory";

    /**
     * Returns null unless a project id has been recorded, a detail is shown and it has an element.
     * For example, with project "P" and a detail showing story "S1", the result holds projectId=P
     * and openedUserStory=S1, plus whatever the detail pane's applyProperties call adds.
     */
    private Properties captureState() {
        Properties props = null;
        if (this.lastProjectId != null) {
            if (this.detailPane != null) {
                UserStory story = this.detailPane.getElement();
                if (story != null) {
                    props = new Properties();
                    props.put(PROJECT_ID_PROPERTY, this.lastProjectId);
                    props.put(OPENED_STORY_PROPERTY, story.getId());

                    this.detailPane.applyProperties(props);
                }
            }
        }
        return props;
    }

    private void restoreState(Properties props) {
        // A state taken under another project is ignored, so a story id is never looked up in the
        // wrong list.
        if (this.project.getProjectId().equals(
                props.getProperty(PROJECT_ID_PROPERTY))) {
            String userStoryId = props.getProperty(OPENED_STORY_PROPERTY);
            if ((userStoryId != null) && (userStoryId.length() > 0)) {
                UserStoryCard2 card = this.storyList.findByName(userStoryId);
                if (card != null) {
                    // Any detail still shown is closed first; restoring never animates.
                    onStateChanged(false);
                    showStory(card, false);
                    if (this.detailPane != null) {
                        // The same properties are handed to the new detail pane through
                        // saveProperties, after showStory has created it.
                        this.detailPane.saveProperties(props);
                    }
                }
            }
        }
    }

    /**
     * Closes any detail after recording it. An opened pane reopens the recorded story with tabs
     * collapsed, while a closed one only resets the list.
     */
    public void restoreOpened() {
        if (this.savedState == null) {
            this.savedState = captureState();
        }
        onStateChanged(false);

        if (this.opened) {
            restoreSavedState(false);
        } else {
            this.storyList.reset();
        }
    }

    /**
     * Restores with tabs expanded, then points the editor at the restored detail if one exists, or
     * else at the list selection.
     */
    public void open() {
        if (!this.opened) {
            this.opened = true;
            restoreSavedState(true);
            if (this.detailPane != null) {
                this.detailPane.refreshView();
                // Open the active detail
                CaseStoryOpener.openCaseStory(new CaseStoryRef(this.detailPane
                        .getElement(), this.detailPane));
                this.detailPane.clearSelection();
            } else {
                // A null selection passes a null reference, and CaseStoryOpener then opens no
                // editor.
                CaseStoryOpener.openCaseStory(this.storyList.getSelection());
            }
        }
    }

    /**
     * The detail pane is reset but stays assigned, so it remains the shown view when the pane is
     * opened again.
     */
    public void close() {
        if (this.opened) {
            this.opened = false;
            suspendDetail();
            if (this.detailPane != null) {
                this.detailPane.updateLayout();
            }
        }
    }

    /**
     * When this pane is the owner, the opened story is restored first. The status is then
     * registered as a list listener, and the story it names is shown without animation and watched
     * for changes; applyStatus removes both listeners.
     */
    public final void restoreStatus(CaseStoryController owner,
            CaseStoryUIState status) {
        if (owner == this) {
            restoreOpened();
        }
        this.storyList.addListener(status);

        onStateChanged(false);
        UserStoryCard2 card = this.storyList
                .findByName(status.getUserStoryId());
        if (card != null) {
            showStory(card, false);
            this.detailPane.addChangeListener(status);
        }
    }

    /**
     * Writes the shown story's id back into the status and detaches the listeners that
     * restoreStatus added.
     */
    public final void applyStatus(CaseStoryUIState status) {
        this.storyList.removeListener(status);
        if (this.detailPane != null) {
            status.setUserStoryId(this.detailPane.getElement().getId());
            this.detailPane.removeChangeListener(status);
        }
    }

    // Implementation of interface EditorCallback
    public void onEditorEvent(AbstractModelView editor, UserStoryCard2 card,
            boolean createChildren) {
    }

    /**
     * Returns from the detail to the list: puts the list back, optionally animates a popup from
     * the detail to the story's node, resets and removes the detail, reveals the story in the list
     * and clears detailPane. When no detail is shown it does nothing.
     */
    public void onStateChanged(boolean refreshDescription) {
        // Check detailPane
        if (this.detailPane != null) {
            add(this.storyList);

            UserStory story = this.detailPane.getElement();
            if (AnimatedTransition.isAnimationAllowed(refreshDescription)) {
                this.storyList.activate();

                PopupPresenter presenter = new PopupPresenter();
                presenter.showPopup(this.detailPane, this, this.storyList
                        .getNodeFor(story));
            }

            this.detailPane.reset();
            this.detailPane.updateLayout();
            remove(this.detailPane);
            invalidate();
            validate();
            repaint();

            this.storyList.revealNode(story);
            this.detailPane.repaintAll();

            // Release the detailPane
            this.detailPane = null;
        }
    }

    public String getTitle() {
        return Messages.getInstance().getText("Back to User Stories");
    }

    /**
     * A null story changes nothing and returns null. If the story is already shown, the existing
     * pane is returned without being rebuilt; otherwise the current detail is closed and a new one
     * is shown and opened in the editor.
     */
    public AbstractModelView selectStory(UserStory story) {
        AbstractModelView newDetail = null;
        if (story != null) {
            if ((this.detailPane == null)
                    || (this.detailPane.getElement() != story)) {
                onStateChanged(false);
                this.detailPane = createDetailPane(story);
                remove(this.storyList);
                add(this.detailPane);
                invalidate();
                validate();
                repaint();

                CaseStoryOpener.openCaseStory(new CaseStoryRef(story,
                        this.detailPane));
                this.detailPane.clearSelection();
            }
            newDetail = this.detailPane;
        }

        return newDetail;
    }

    public void suspendDetail() {
        if (this.detailPane != null) {
            this.detailPane.reset();
        }
    }

    /**
     * Closes any detail first, so that the list is shown when the node is expanded.
     */
    public void openStory(UserStory story, boolean recursive) {
        if (story != null) {
            onStateChanged(false);

            this.storyList.setNodeExpanded(story, recursive);
        }
    }

    /**
     * The only checkbox item bound to this listener is the In Sprints item added in
     * propertyChange.
     */
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source instanceof JCheckBoxMenuItem) {
            toggleInSprints((JCheckBoxMenuItem) source);
        }
    }

    /**
     * Adds the "In Sprints" checkbox to the tab strip popup and applies it
     * before the use case filter
     */
    public void propertyChange(final PropertyChangeEvent evt) {
        String eventName = evt.getPropertyName();

        // Applies the checkbox state before the use case filter runs, reading the item from the
        // popup under the key set when the popup was shown.
        if ("beforeApplyFilterUseCases".equals(eventName)) {
            if (evt.getSource() == this.storyList.getTabStrip()) {
                Object newValue = evt.getNewValue();
                if (newValue instanceof SelectionPopup) {
                    SelectionPopup popup = (SelectionPopup) newValue;
                    JCheckBoxMenuItem item = (JCheckBoxMenuItem) popup
                            .getClientProperty("inSprintsCheckbox");
                    toggleInSprints(item);
                }
            }
        } else if ("beforePopupMenuShow".equals(eventName)
                && (evt.getSource() == this.storyList.getTabStrip())) {
            Object newValue = evt.getNewValue();
            if (newValue instanceof SelectionPopup) {
                SelectionPopup popup = (SelectionPopup) newValue;
                // A new item is built each time the popup is about to show; it starts checked when
                // the filter is not hiding matching sprints.
                JCheckBoxMenuItem item = popup.createCheckBoxItem(Messages.getInstance().getText(
                        "In Sprints"), null);
                if (!this.filter.isHideMatching()) {
                    item.setSelected(true);
                }
                popup.bindItem(item, this);

                // add after the anchor item
                int index = popup.getComponentIndex(popup.getAnchor());
                // Placing it at the anchor's index plus one puts it directly below the anchor; for
                // example, with the anchor at index 2 the item goes to index 3.
                popup.add(item, index + 1);

                // add property to identify the checkbox
                popup.putClientProperty(IN_SPRINTS_PROPERTY, item);
            }
        }
    }

    /**
     * An unchecked item means hide. For example, if the item is checked the value is false, and if
     * the filter was hiding, the filter is switched off and the content is rebuilt. When the value
     * is unchanged, no rebuild happens.
     */
    private void toggleInSprints(JCheckBoxMenuItem item) {
        boolean hideSprintsNotInProject = !item.isSelected();
        if (hideSprintsNotInProject != this.filter.isHideMatching()) {
            this.filter.setHideMatching(hideSprintsNotInProject);
            UserStoryPane content = this.storyList.getContent();
            content.rebuild();
            content.invalidate();
            content.validate();
        }
    }
}
