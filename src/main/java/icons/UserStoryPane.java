/*
 * Stacks the general stories section and one UserStoryPanel2 per case story vertically, with
 * heights taken from each visible section's preferred size. rebuild brings the sections in line
 * with the project's case stories, reusing a section when its story is still present. After every
 * rebuild or clear, updateDropTargets refreshes the board array returned by getCanvases.
 * selectNote keeps the current card in one field and clears the previous board's selection
 * whenever the selection moves to another board.
 */
package icons;

import java.awt.Container;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;

public abstract class UserStoryPane extends JLayeredPane implements NoteHost {

    /**
     * storyPanels stays null when there are no case stories; dropTargets always starts with the
     * general board.
     */
    private final Project project;
    private final TagFactory controller;
    private TagSet viewState;
    private GeneralStoriesPanel generalPanel;
    private UserStoryPanel2[] storyPanels;
    private StoryBoard[] dropTargets;

    public UserStoryPane(Project project, TagFactory factory, TagSet viewState) {
        this.controller = factory;
        this.viewState = viewState;
        // root defaults to the pane itself until setRoot supplies another container.
        this.root = this;
        this.project = project;
        setOpaque(true);
        setBackground(StoryBoard.BACKGROUND_COLOR);
        setLayout(null);
        add(generalPanel = new GeneralStoriesPanel(this.project, this.controller, this.viewState));
        // Story boards added later in rebuild get the same group, so selection on any board
        // reaches this pane.
        generalPanel.getNode().setGroup(this);
    }

    public GeneralStoriesPanel getGeneralPanel() {
        return generalPanel;
    }


    public UserStoryPanel2[] getStoryPanels() {
        return storyPanels;
    }


    /**
     * Visible sections are placed one below another at full width, each starting at the previous
     * section's bottom; hidden sections take no space.
     */
    @Override
    public void doLayout() {
        int width = getWidth();
        Dimension size;
        int offset = 0;
        if (generalPanel.isVisible()) {
            size = generalPanel.getPreferredSize();
            generalPanel.setBounds(0, offset, width, size.height);
            generalPanel.doLayout();
            offset = generalPanel.getY() + generalPanel.getHeight();
        }
        if (storyPanels != null && storyPanels.length > 0) {
            for (UserStoryPanel2 panel: storyPanels) {
                if (panel.isVisible()) {
                    // Giving the panel its width first lets its preferred height be computed for
                    // that width, as UserStoryPanel2.getPreferredSize sizes its board from
                    // getWidth.
                    panel.setSize(width, 0);
                    size = panel.getPreferredSize();
                    panel.setBounds(0, offset, width, size.height);
                    panel.doLayout();
                    offset = panel.getY() + panel.getHeight();
                }
            }
        }
    }


    /**
     * Height is the sum of the visible sections' preferred heights; width is reported as 0.
     */
    @Override
    public Dimension getPreferredSize() {
        Dimension size;
        if (isPreferredSizeSet()) {
            size = super.getPreferredSize();
        } else {
            int height = 0;
            if (generalPanel.isVisible()) {
                height += generalPanel.getPreferredSize().height;
            }
            if (storyPanels != null && storyPanels.length > 0) {
                for (UserStoryPanel2 panel: storyPanels) {
                    if (panel.isVisible()) {
                        height += panel.getPreferredSize().height;
                    }
                }
            }
            size = new Dimension(0, height);
        }
        return size;
    }


    /**
     * The steps run in this order: reload the general board, index the old sections by story, drop
     * sections whose story is gone, sort the current stories by nickname and rebuild the array,
     * then refresh the drop targets.
     */
    public void rebuild() {
        generalPanel.getNode().reloadStories();
        Map storyPanelMap = null;
        if (storyPanels != null && storyPanels.length > 0) {
            // The map is built before any removal, so an existing section can still be found when
            // its story is still present.
            storyPanelMap = new HashMap(storyPanels.length);
            for (UserStoryPanel2 panel: storyPanels) {
                storyPanelMap.put(panel.getStory(), panel);
            }
        }
        UseCase[] stories = StoryUtils.getCaseStories(project);
        if (storyPanels != null && storyPanels.length > 0) {
            for (UserStoryPanel2 panel: storyPanels) {
                // Presence is tested by identity, so a section survives only if the exact same
                // UseCase object is returned again.
                if (!containsStory(stories, panel.getStory())) {
                    // A removed section's refresh also drops its story reference.
                    panel.refresh();
                    remove(panel);
                }
            }
        }
        UserStoryPanel2[] panels;
        if (stories != null) {
            if (stories.length > 1) {
                Arrays.sort(stories, new NicknameComparator2(this));
            }
            panels = new UserStoryPanel2[stories.length];
            int index = 0;
            for (UseCase story: stories) {
                UserStoryPanel2 panel = null;
                if (storyPanelMap != null) {
                    panel = (UserStoryPanel2) storyPanelMap.get(story);
                }
                if (panel != null) {
                    // A reused section only has its header name and board stories reloaded.
                    panel.collapse();
                } else {
                    add(panel = new UserStoryPanel2(project, story, controller, viewState));
                    StoryBoard canvas = panel.getNode();
                    canvas.setGroup(this);
                    // New boards get the handler last passed to setChangeHandler, which is null if
                    // none has been set yet.
                    canvas.setChangeListener(changeHandler);
                }
                panels[index++] = panel;
            }
        } else {
            // Without any stories the array becomes null, and updateDropTargets then leaves only
            // the general board.
            panels = null;
        }
        storyPanels = panels;
        updateDropTargets();
    }


    private boolean containsStory(UseCase[] stories, UseCase story) {
        boolean found = false;
        if (stories != null && stories.length > 0) {
            int stop = stories.length;
            for (int index = 0; !found && index < stop; index++) {
                if (story == stories[index]) {
                    found = true;
                }
            }
        }
        return found;
    }


    /**
     * Currently selected card across all boards; package-private.
     */
    UserStoryCard2 selected = null;

    /**
     * Set while the previous board's selection is being cleared, so that selectNote calls arriving
     * during that clear return without effect.
     */
    private boolean updating = false;

    private Container root;

    private ItemActionListener changeHandler;


    /**
     * Drops the selection, refreshes the general section and removes every story section, leaving
     * the general board as the only drop target.
     */
    public void clear() {
        this.selected = null;
        generalPanel.refresh();
        if (storyPanels != null && storyPanels.length > 0) {
            for (UserStoryPanel2 panel: storyPanels) {
                panel.refresh();
                remove(panel);
            }
            storyPanels = null;
        }
        updateDropTargets();
    }


    private void updateDropTargets() {
        if (storyPanels == null || storyPanels.length == 0) {
            dropTargets = new StoryBoard[] {generalPanel.getNode()};
        } else {
            // The general board always comes first, followed by the story boards in the order of
            // storyPanels.
            ArrayList targets = new ArrayList(1 + storyPanels.length);
            targets.add(generalPanel.getNode());
            for (UserStoryPanel2 panel: storyPanels) {
                targets.add(panel.getNode());
            }
            dropTargets = (StoryBoard[]) targets.toArray(new StoryBoard[targets.size()]);
        }
    }


    public StoryBoard[] getCanvases() {
        return dropTargets;
    }


    /**
     * A story section is shown when allVisible is set or when its story is found by identity in
     * cases. For example, allVisible false with cases {s1} shows only s1's section, plus the
     * general section if generalVisible is set.
     */
    public void setStoriesVisible(boolean allVisible, boolean generalVisible, UseCase[] cases) {
        generalPanel.setVisible(allVisible || generalVisible);
        if (storyPanels != null && storyPanels.length > 0) {
            UseCase story;
            boolean visible;
            for (UserStoryPanel2 panel: storyPanels) {
                visible = false;
                if (allVisible) {
                    visible = true;
                } else if (cases != null && cases.length > 0) {
                    story = panel.getStory();
                    int stop = cases.length;
                    for (int index = 0; !visible && index < stop; index++) {
                        if (story == cases[index]) {
                            visible = true;
                        }
                    }
                }
                panel.setVisible(visible);
            }
        }
        // Revalidating the parent makes it lay out again with the new set of visible sections.
        Container parent = getParent();
        if (parent != null) {
            parent.invalidate();
            parent.validate();
        }
    }


    /**
     * A null story stands for the general section.
     */
    public void hideStory(UseCase story) {
        if (story == null) {
            generalPanel.setVisible(false);
        } else {
            UserStoryPanel2 panel = findStoryPanel(story);
            if (panel != null) {
                panel.setVisible(false);
            }
        }
    }


    private UserStoryPanel2 findStoryPanel(UseCase story) {
        UserStoryPanel2 found = null;
        if (story != null && storyPanels != null && storyPanels.length > 0) {
            int stop = storyPanels.length;
            UserStoryPanel2 panel;
            for (int index = 0; found == null && index < stop; index++) {
                panel = storyPanels[index];
                if (panel.getStory() == story) {
                    found = panel;
                }
            }
        }
        return found;
    }


    /**
     * Nothing happens when the same card is selected again; passing null clears the selection and
     * opens no case story.
     */
    public void selectNote(UserStoryCard2 newSelected) {
        if (!updating && newSelected != selected) {
            StoryBoard oldSelectedCanvas = null;
            StoryBoard newSelectedCanvas = null;
            if (selected != null) {
                oldSelectedCanvas = selected.getBoard();
            }
            selected = newSelected;
            if (selected != null) {
                newSelectedCanvas = selected.getBoard();
            }
            // The old board's selection is cleared only when the selection moves to a different
            // board.
            if (oldSelectedCanvas != newSelectedCanvas && oldSelectedCanvas != null) {
                updating = true;
                try {
                    oldSelectedCanvas.setSelectedComponent((UserStoryCard2) null);
                } finally {
                    updating = false;
                }
            }
            if (selected != null) {
                // The navigator is given the new card together with its story.
                CaseStoryNavigator.openCaseStory(new CaseStoryRef(selected.getStory(), selected));
            } else {
                CaseStoryNavigator.openCaseStory(null);
            }
        }
    }


    public Container getContainer() {
        return root;
    }


    /**
     * Every section is expanded first; the story sections are reordered by nickname and laid out
     * again only when there are at least two of them.
     */
    public void sortStories() {
        generalPanel.expand();
        if (storyPanels != null && storyPanels.length > 0) {
            for (UserStoryPanel2 panel: storyPanels) {
                panel.expand();
            }
            if (storyPanels.length > 1) {
                Arrays.sort(storyPanels, new StoryPanelComparator(this));
                invalidate();
                validate();
            }
        }
    }


    /**
     * Null is ignored, so root never becomes null.
     */
    public void setRoot(Container panel) {
        if (panel != null) {
            this.root = panel;
        }
    }


    /**
     * An element with no owner package is searched on the general board; otherwise the search runs
     * on the board of its owning story's section, and the result is null when that section is
     * absent.
     */
    public UserStoryCard2 findSelectable(UserStoryPackage node) {
        UserStoryCard2 found = null;
        if (node != null) {
            UseCase story = node.getOwnerPackage();
            if (story == null) {
                found = generalPanel.getNode().findComponent(node);
            } else {
                UserStoryPanel2 panel = findStoryPanel(story);
                if (panel != null) {
                    found = panel.getNode().findComponent(node);
                }
            }
        }
        return found;
    }


    public void clearHighlight() {
        generalPanel.reset();
        if (storyPanels != null && storyPanels.length > 0) {
            for (UserStoryPanel2 panel: storyPanels) {
                panel.reset();
            }
        }
    }


    /**
     * Selects the element's card on its board and scrolls the card's parent to the card's bounds.
     * When forEditing is set, it also starts editing.
     */
    public void revealElement(UserStoryPackage element, boolean forEditing) {
        if (element != null) {
            UserStoryCard2 selectable = findSelectable(element);
            if (selectable != null) {
                StoryBoard canvas = selectable.getBoard();
                canvas.setSelectedComponent(selectable);
                Container scrollable = selectable.getParent();
                if (scrollable instanceof JComponent) {
                    ((JComponent) scrollable).scrollRectToVisible(selectable.getBounds());
                }
                if (forEditing) {
                    selectable.startEditing();
                }
            }
        }
    }


    /**
     * The handler is kept so that sections created by a later rebuild receive it too.
     */
    public void setChangeHandler(ItemActionListener handler) {
        this.changeHandler = handler;
        generalPanel.getNode().setChangeListener(this.changeHandler);
        if (storyPanels != null && storyPanels.length > 0) {
            for (UserStoryPanel2 panel: storyPanels) {
                panel.getNode().setChangeListener(this.changeHandler);
            }
        }
    }

}
