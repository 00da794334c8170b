/*
 * Lays out one AssigneePanel per sprint member side by side, left to right in NicknameComparator5
 * order, with a grey line after each column, and routes assignment actions between them. The
 * panels array is replaced by a copy whenever a column is added or removed and is null when there
 * are none, which is why every method checks it first. canDropOn and showAssignPopup offer a story
 * only to members it lacks; the resulting AssignMenu calls addMembers, which updates the model
 * once and then every target column. rebuildPanels brings the columns back in line with the
 * sprint's member set.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

class AssigneesPane extends JComponent {
    public Sprint getSprint() {
        return model;
    }

    /**
     * True only when there are at least two columns, the card is writable, its board sits directly
     * in an AssigneePanel, and some other column's member is missing from the story; when the
     * story has no member set every other column counts. E.g. columns A, B, C with the card in A:
     * story members {A, B} give true because of C, while {A, B, C} give false.
     */
    public boolean canDropOn(UserStoryCard2 component) {
        boolean canDrop = false;
        if ((!component.isReadOnly()) && panels != null && panels.length > 1) {
            Container view = component.getBoard();
            Container panel = view.getParent();
            if (panel instanceof AssigneePanel) {
                IconSet pkgs = component.getStory().getOrCreateMembers(false);
                AssigneePanel assignee = (AssigneePanel) panel;
                // a drop is possible if another member is not yet assigned to the story
                for (int c = panels.length, i = 0; (!canDrop) && (i < c); i++) {
                    AssigneePanel candidate = panels[i];
                    if (assignee != candidate) {
                        if (pkgs != null) {
                            MetaModelElement element = candidate.getMember();
                            if (pkgs.containsMetaModelElement(element)) {
                                continue;
                            }
                        }
                        canDrop = true;
                    }
                }
            }
        }
        return canDrop;
    }

    public void showAssignPopup(UserStoryCard2 component, Object location) {
        UserStory us = component.getStory();
        Container view = component.getBoard();
        Container panel = view.getParent();
        if (panel instanceof AssigneePanel) {
            AssigneePanel assignee = (AssigneePanel) panel;
            // Same filter as canDropOn, keeping every other column's member not already on the
            // story; capacity panels.length - 1 fits all of them.
            ArrayList members = new ArrayList(panels.length - 1);
            IconSet pkgs = us.getOrCreateMembers(false);
            for (AssigneePanel candidate : panels) {
                if (candidate != assignee) {
                    MetaModelElement member = candidate.getMember();
                    if (pkgs != null) {
                        if (pkgs.containsMetaModelElement(member)) {
                            continue;
                        }
                    }
                    members.add(member);
                }
            }
            MetaModelElement[] mme = (MetaModelElement[]) members.toArray(new MetaModelElement[members.size()]);
            // The members get icons from the board's icon manager and display labels from
            // ElementNamer before becoming the popup's choices.
            SprintBoardPanel.applyIcons(mme, context.getContext().getIconManager());
            mme = ElementNamer.labelsFor(mme);
            ElementSelectionPopup popup = new AssignMenu(this, null, mme, null, us, component);
            // A screen point is converted into the card's coordinates, which changes the Point
            // itself, and the popup opens with its right edge at that point; otherwise it aligns
            // with the card's right edge, 12 pixels from the top.
            if (location instanceof Point) {
                Point p = (Point) location;
                SwingUtilities.convertPointFromScreen(p, component);
                popup.show(component, p.x - popup.getPreferredSize().width, p.y);
            } else {
                popup.show(component, component.getWidth() - popup.getPreferredSize().width, 12);
            }
        }
    }

    public AssigneePanel[] getPanels() {
        return panels;
    }

    public static final Color GRID_COLOR = new Color(128, 128, 128);
    public static final BasicStroke LINE_STROKE = new BasicStroke(1);

    public SprintBoardPanel getContext() {
        return context;
    }

    public AssigneesPane(Sprint model, Project set, SprintBoardPanel context, AssignmentView listener) {
        this.model = model;
        this.settings = set;
        this.context = context;
        this.listener = listener;
        // No layout manager: the overridden doLayout places the columns itself.
        setLayout(null);
        IconSet members = model.getMembers(false);
        if (members != null) {
            MetaModelElement[] mme = members.getMetaModelElements();
            if (mme != null && mme.length > 0) {
                for (int i = 0, c = mme.length; i < c; i++) {
                    AssigneePanel panel = createPanel(model, set, context, mme[i]);
                    if (panels == null || panels.length == 0) {
                        panels = new AssigneePanel[]{panel};
                    } else {
                        AssigneePanel[] replacement = new AssigneePanel[panels.length + 1];
                        System.arraycopy(panels, 0, replacement, 0, panels.length);
                        replacement[panels.length] = panel;
                        panels = replacement;
                    }
                    add(panel);
                }
                // Columns are created in the sprint's member order and then sorted once, when
                // there are at least two.
                if (panels.length > 1) sortPanels();
            }
        }
    }

    /**
     * the listener also serves as the board's group and change listener, so it must implement
     * StoryBoardGroup and ItemActionListener or these casts throw
     */
    private AssigneePanel createPanel(Sprint parent, Project settings, SprintBoardPanel context, MetaModelElement member) {
        AssigneePanel panel = new AssigneePanel(member, settings, context, parent, listener, this);
        StoryBoard body = panel.getBody();
        body.setGroup((StoryBoardGroup) listener);
        body.setChangeListener((ItemActionListener) listener);
        return panel;
    }

    public void refreshPanels() {
        if (panels != null && panels.length > 0) {
            for (AssigneePanel panel : panels) {
                // Each column clears its board selection and refreshes its header count.
                panel.clearAssignment();
            }
        }
    }

    private final Sprint model;
    private final Project settings;
    private final SprintBoardPanel context;
    private final AssignmentView listener;
    private AssigneePanel[] panels = null;
    private final Line2D separatorLine = new Line2D.Float();

    @Override
    protected void paintChildren(Graphics g) {
        // Children paint first so the separators are drawn over the columns; the caller's paint
        // and stroke are restored in finally.
        super.paintChildren(g);
        if (panels != null && panels.length > 0) {
            if (g instanceof Graphics2D) {
                Graphics2D g2d = (Graphics2D) g;
                Paint paint = g2d.getPaint();
                Stroke stroke = g2d.getStroke();
                try {
                    g2d.setPaint(GRID_COLOR);
                    g2d.setStroke(LINE_STROKE);
                    int h = getHeight();
                    // vertical separator at the right edge of each panel
                    for (int i = 0, c = panels.length; i < c; i++) {
                        AssigneePanel panel = panels[i];
                        // Half the stroke width is taken off the right edge so the 1-pixel line
                        // stays inside its column: a column at x 0 with width 290 gets its line at
                        // 289.5.
                        float right = panel.getX() + panel.getWidth() - LINE_STROKE.getLineWidth() / 2;
                        separatorLine.setLine(right, 0, right, h);
                        g2d.draw(separatorLine);
                    }
                } finally {
                    g2d.setPaint(paint);
                    g2d.setStroke(stroke);
                }
            }
        }
    }

    @Override
    public void doLayout() {
        if (panels != null && panels.length > 0) {
            AssigneePanel panel;
            int x = 0;
            int y = 0;
            int h = getHeight();
            for (int i = 0, c = panels.length; i < c; i++) {
                panel = panels[i];
                // Each column takes its preferred width and the full pane height, and the next one
                // starts where it ends: three default columns sit at x 0, 290 and 580.
                panel.setBounds(x, y, panel.getPreferredSize().width, h);
                x = panel.getX() + panel.getWidth();
            }
        }
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension size;
        if (isPreferredSizeSet()) {
            size = super.getPreferredSize();
        } else {
            // Width is the sum of the column widths and height the tallest column, e.g. three
            // default columns give a width of 870.
            int width = 0;
            int height = 0;
            if (panels != null && panels.length > 0) {
                for (AssigneePanel panel : panels) {
                    Dimension pps = panel.getPreferredSize();
                    width += pps.width;
                    if (pps.height > height) height = pps.height;
                }
            }
            size = new Dimension(width, height);
        }
        return size;
    }

    /**
     * Only the first column found receives first = true, so the story's member set and StoryUtils
     * are updated once for the whole selection, while each matching column appends the story to
     * its own list. The first column whose board then has a card for the story selects it and
     * queues a scroll. Elements that are null or have no column are skipped.
     */
    public void addMembers(UserStory story, DiagramElement[] selected) {
        if (story != null && selected != null && selected.length > 0) {
            AssigneePanel panel;
            boolean firstToScroll = true;
            boolean firstToAdd = true;
            UserStoryCard2 first = null;
            ModelElement2 me;
            for (DiagramElement diel : selected) {
                if (diel == null) continue;
                me = diel.getMetaModelElement();
                if (me instanceof MetaModelElement) {
                    panel = findPanel((MetaModelElement) me);
                    if (panel != null) {
                        panel.addMembers(story, selected, firstToAdd);
                        firstToAdd = false;
                        if (firstToScroll) {
                            StoryBoard body = panel.getBody();
                            first = body.findComponent(story);
                            if (first != null) {
                                body.setSelectedComponent(first);
                                final Container p = first.getParent();
                                if (p instanceof JComponent) {
                                    firstToScroll = false;
                                    // Queued on the event thread, so it runs after the current
                                    // event, including the validate below; if the card's parent is
                                    // not a JComponent, the next column is tried instead.
                                    SwingUtilities.invokeLater(new ScrollToComponentTask(this, p, first));
                                }
                            }
                        }
                    }
                }
            }
            Container view = getParent();
            if (view != null) {
                view.invalidate();
                view.validate();
            }
        }
    }

    /**
     * First column whose member is the same object; null when there is none or member is null.
     */
    public AssigneePanel findPanel(MetaModelElement member) {
        AssigneePanel p = null;
        if (member != null && panels != null && panels.length > 0) {
            AssigneePanel n;
            for (int i = 0, c = panels.length; (p == null) && (i < c); i++) {
                n = panels[i];
                if (member == n.getMember()) p = n;
            }
        }
        return p;
    }

    /**
     * Each column updates its own card for the component's story, if it has one.
     */
    public void refreshAssignee(UserStoryCard2 component, MetaModelElement what) {
        if (panels != null && panels.length > 0) {
            for (AssigneePanel panel : panels) {
                panel.applyMemberTo(component, what);
            }
        }
    }

    /**
     * First removes every column whose member left the sprint, or all columns when the sprint has
     * no member set, and takes that member off each story shown in it after recording the story's
     * members property for undo. It then adds a column for each member without one, re-sorts and
     * lays out. Last, it refreshes the tags on every remaining card of the affected stories so
     * they stop showing the removed member.
     */
    public void rebuildPanels() {
        IconSet members = model.getMembers(false);
        Set affectedStories = new HashSet(50);
        MetaModelElement member;
        EditableTextNote[] cards;
        UserStory story;
        IconSet storyMembers;
        Iterator iterator;
        Object obs;
        UndoManager umgr = UndoManager.getEditable();
        if (panels != null && panels.length > 0) {
            // removePanel swaps in a new array, but this loop keeps walking the array it started
            // with, so removing during iteration skips nothing.
            for (AssigneePanel panel : panels) {
                member = panel.getMember();
                if (members == null || (!members.containsMetaModelElement(member))) {
                    removePanel(panel);
                    // The cards are read after the column is detached; removal only takes it out
                    // of this container, so its board still holds them.
                    cards = panel.getBody().getStoryItems();
                    if (cards != null && cards.length > 0) {
                        for (EditableTextNote card : cards) {
                            if (card instanceof UserStoryCard2) {
                                story = ((UserStoryCard2) card).getStory();
                                affectedStories.add(story);
                                if (umgr != null) {
                                    umgr.rememberInCurrent(story.getModelPropertyByName("members"));
                                }
                                storyMembers = story.getOrCreateMembers(false);
                                if (storyMembers != null) {
                                    storyMembers.removeMetaModelElement(member);
                                    StoryUtils.removeUserStory(member, story, model, umgr);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (members != null && (!members.isMetaModelElementEmpty())) {
            iterator = members.metaModelElementIterator();
            if (iterator != null && iterator.hasNext()) {
                do {
                    obs = iterator.next();
                    if (obs instanceof MetaModelElement) {
                        member = (MetaModelElement) obs;
                        if (findPanel(member) == null) {
                            AssigneePanel panel = createPanel(model, settings, context, member);
                            addPanel(panel);
                        }
                    }
                } while (iterator.hasNext());
            }
        }
        // Runs even when nothing changed; sortPanels returns at once for fewer than two columns.
        sortPanels();
        invalidate();
        validate();
        if (!affectedStories.isEmpty()) {
            if (panels != null && panels.length > 0) {
                UserStoryCard2 card;
                for (Object o : affectedStories) {
                    story = (UserStory) o;
                    for (AssigneePanel panel : panels) {
                        card = panel.getBody().findComponent(story);
                        if (card != null) card.refreshTags();
                    }
                }
            }
        }
    }

    private void sortPanels() {
        if (panels != null && panels.length > 1) {
            Arrays.sort(panels, new NicknameComparator5(this));
        }
    }

    /**
     * The array is rebuilt one slot longer with the panel last; order is restored only by a later
     * sortPanels.
     */
    private void addPanel(AssigneePanel panel) {
        add(panel);
        if (panels == null || (panels.length == 0)) {
            panels = new AssigneePanel[]{panel};
        } else {
            int c = panels.length;
            AssigneePanel[] temp = new AssigneePanel[c + 1];
            System.arraycopy(panels, 0, temp, 0, c);
            temp[c] = panel;
            panels = temp;
        }
    }

    /**
     * Copies around the removed slot, e.g. 4 columns with pos 1 keep index 0 and move indices 2
     * and 3 down to 1 and 2. Removing the last column leaves panels null rather than empty, and a
     * panel not in the array is still taken out of the container.
     */
    private void removePanel(AssigneePanel panel) {
        remove(panel);
        int pos = indexOfPanel(panel);
        if (pos >= 0) {
            if (panels.length == 1) {
                panels = null;
            } else {
                int c = panels.length;
                AssigneePanel[] temp = new AssigneePanel[c - 1];
                System.arraycopy(panels, 0, temp, 0, pos);
                System.arraycopy(panels, pos + 1, temp, pos, c - 1 - pos);
                panels = temp;
            }
        }
    }

    private int indexOfPanel(AssigneePanel panel) {
        int idx = -1;
        if (panel != null && panels != null && panels.length > 0) {
            for (int i = 0, c = panels.length; (idx == -1) && (i < c); i++) {
                if (panel == panels[i]) idx = i;
            }
        }
        return idx;
    }

    public void reloadMembers() {
        if (panels != null && panels.length > 0) {
            for (AssigneePanel panel : panels) {
                panel.reload();
            }
        }
    }

    public void resetLayouts() {
        if (panels != null && panels.length > 0) {
            for (AssigneePanel panel : panels) {
                panel.resetBody();
            }
        }
    }

    /**
     * Refreshes the story's card tags in every column except the one the change came from.
     */
    public void addMembers(UserStory story, AssigneePanel fromPanel) {
        if (panels != null && panels.length > 0) {
            for (AssigneePanel panel : panels) {
                if (panel != fromPanel) {
                    panel.refreshMember(story);
                }
            }
        }
    }

    /**
     * Returns the first card found, scanning the columns in their sorted order.
     */
    public UserStoryCard2 findMemberComponent(UserStory story) {
        UserStoryCard2 card = null;
        if (panels != null && panels.length > 0) {
            for (int i = 0, c = panels.length; (card == null) && (i < c); i++) {
                card = panels[i].getComponentFor(story);
            }
        }
        return card;
    }

    public void disableEditing() {
        if (panels != null && panels.length > 0) {
            for (AssigneePanel panel : panels) {
                panel.disableEditing();
            }
        }
    }

    /**
     * Looks up a card by id on each board in turn; a null name returns null without searching.
     */
    public UserStoryCard2 findComponentByName(String name) {
        UserStoryCard2 card = null;
        if (name != null) {
            if (panels != null && panels.length > 0) {
                for (int i = 0, c = panels.length; (card == null) && (i < c); i++) {
                    card = panels[i].getBody().findComponentById(name);
                }
            }
        }
        return card;
    }

}
