/*
 * Column for one sprint member: a locked, compact story board showing the sprint stories assigned
 * to that member, plus a header whose count follows the board's items. The column caches those
 * stories in members, which loadMembers rebuilds and addMembers extends. The first addMembers call
 * for an assignment writes the model change, and later calls only update their own cache, an order
 * AssigneesPane.addMembers relies on.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.JComponent;

class AssigneePanel extends JComponent {
    @Override
    public Dimension getPreferredSize() {
        Dimension size;
        if (isPreferredSizeSet()) {
            size = super.getPreferredSize();
        } else {
            // Width is fixed at the header's default of 290 so the columns line up; height follows
            // the board's content.
            size = new Dimension(MemberHeader.DEFAULT_WIDTH, body.getPreferredSize().height);
        }
        return size;
    }

    public StoryBoard getBody() {
        return body;
    }

    public MemberHeader getHeader() {
        return header;
    }

    public MetaModelElement getMember() {
        return member;
    }

    static final String UNASSIGN_LABEL = Messages.getInstance().translate("Unassign from {0}");
    static final String POPUP_LOCATION_KEY = "AddAssigneesPopupLocation";

    final MetaModelElement member;
    final AssigneesPane parentPanel;
    final AssignmentView listener;
    /**
     * Sprint member entry returned by StoryUtils.addSprintMember, whose story list drives the sort
     * in loadMembers; when null, no sort happens.
     */
    final MetaElement sortSource;
    final Sprint model;
    final StoryBoard body;
    private final MemberHeader header;

    /**
     * Stories assigned to this member, or null when there are none; indexOfMember matches entries
     * by identity.
     */
    UserStory[] members = null;

    public AssigneePanel(MetaModelElement element, Project set, SprintBoardPanel context, Sprint model, AssignmentView listener, AssigneesPane parentPanel) {
        this.member = element;
        this.model = model;
        this.listener = listener;
        this.parentPanel = parentPanel;
        sortSource = StoryUtils.addSprintMember(this.model.getSprintMembers(true), this.member, context.getContext().getProject().getRootModel(), null, null);
        setLayout(new BorderLayout());
        loadMembers();
        add(BorderLayout.CENTER, body = new StoryDropCanvas(this, set, null, null));
        body.setLocked(true);
        body.setSelectable(true);
        body.setDefaultVisible(true);
        body.setCompact(true);
        body.setFilter(this.member);
        body.hidePlaceholder();
        body.setDeletable(false);
        body.setActionHandler(context.getContext().getIconManager());
        body.setRowHeight(125);
        body.setHideConfirmed(true);
        body.setMenuExtender(new StoryMenuContributor(this));
        // The header is kept for getHeader and is not added to this component here.
        header = new MemberHeader(this.member, context);
    }

    /**
     * Walks the sprint's story packages and keeps each UserStory whose member set contains this
     * member, ignoring other entries. With two or more hits and a sort source that has stories,
     * the array is sorted with a ModelIndexComparator built from that source's story list.
     */
    final void loadMembers() {
        members = null;
        Sprint sp = model;
        UserStoryPackageList usp = sp.getUserStories(false);
        if (usp != null && (!usp.isMetaModelElementEmpty())) {
            Object ob;
            UserStory story;
            IconSet pkgs;
            Iterator it = usp.packageIterator();
            if (it != null && it.hasNext()) {
                ArrayList list = null;
                // collect the stories this member is assigned to
                do {
                    ob = it.next();
                    if (ob instanceof UserStory) {
                        story = (UserStory) ob;
                        pkgs = story.getOrCreateMembers(false);
                        if (pkgs != null && pkgs.containsMetaModelElement(member)) {
                            if (list == null) list = new ArrayList(50);
                            list.add(story);
                        }
                    }
                } while (it.hasNext());
                if (list != null) {
                    members = (UserStory[]) list.toArray(new UserStory[list.size()]);
                    if (members.length > 1 && sortSource != null) {
                        usp = sortSource.getUserStories(false);
                        if (usp != null && (!usp.isMetaModelElementEmpty())) {
                            Arrays.sort(members, new ModelIndexComparator(usp));
                        }
                    }
                }
            }
        }
    }

    /**
     * Only when first is true and elements are selected does this write the model: it records the
     * story's members property for undo, adds each selected MetaModelElement to the story's member
     * set and registers the story with that member through StoryUtils. Every call then appends the
     * story to the cache if it is not already there, so repeating a call for the same story leaves
     * the array and board untouched.
     */
    public void addMembers(final UserStory current, final DiagramElement[] selected, final boolean first) {
        ChangeBatch batch = new ChangeBatch();
        batch.start(0);
        UndoManager umgr = UndoManager.getEditable();
        CaseStoryUIStatusHolder.notifyChanged(umgr);
        if (first && selected != null && selected.length > 0) {
            IconSet pkgs;
            ModelElement2 me;
            MetaModelElement mme;
            if (umgr != null) umgr.rememberInCurrent(current.getModelPropertyByName("members"));
            pkgs = current.getOrCreateMembers(true);
            if (pkgs != null) {
                for (DiagramElement diel : selected) {
                    me = diel.getMetaModelElement();
                    if (me instanceof MetaModelElement) {
                        mme = (MetaModelElement) me;
                        pkgs.addMetaModelElement(mme);
                        StoryUtils.addUserStory(current, mme, model, umgr);
                    }
                }
            }
        }
        // Appends at the end, e.g. a cache of 2 stories becomes 3 with the new one at index 2;
        // then the board reloads, the header count is refreshed and the stories are reordered.
        if (current != null && indexOfMember(current) < 0) {
            if (members == null || (members.length == 0)) {
                members = new UserStory[]{current};
            } else {
                int c = members.length;
                UserStory[] temp = new UserStory[c + 1];
                System.arraycopy(members, 0, temp, 0, c);
                temp[c] = current;
                members = temp;
            }
            body.reloadStories();
            body.repaint();
            refreshHeader();
            body.reorderStories();
        }
        CaseStoryUIStatusHolder.notifyChanged(umgr);
        batch.finish();
    }

    private int indexOfMember(UserStory story) {
        int idx = -1;
        if (story != null && members != null && members.length > 0) {
            for (int i = 0, c = members.length; (idx == -1) && (i < c); i++) {
                if (story == members[i]) idx = i;
            }
        }
        return idx;
    }

    public void clearAssignment() {
        body.clearSelection();
        refreshHeader();
    }

    final void refreshHeader() {
        // Copies the board's item count into the header, which repaints only when the number
        // changes.
        header.setExtraCount(body.getItemCount(true));
    }

    public void applyMemberTo(final UserStoryCard2 source, final MetaModelElement who) {
        UserStoryCard2 view = body.findComponent(source.getStory());
        if (view != null) view.updateMember(who);
    }

    public void reload() {
        reloadAll();
    }

    public void reloadAll() {
        // The cache is rebuilt before the board reloads and lays out again, and the header count
        // is refreshed last so it reflects the reloaded board.
        loadMembers();
        body.reloadStories();
        body.invalidate();
        body.validate();
        body.repaint();
        refreshHeader();
    }

    public void resetBody() {
        body.refreshComponents();
    }

    public void refreshMember(UserStory story) {
        UserStoryCard2 view = body.findComponent(story);
        if (view != null) view.refreshTags();
    }

    public UserStoryCard2 getComponentFor(final UserStory us) {
        return body.findComponent(us);
    }

    public void disableEditing() {
        // Also drops the StoryMenuContributor that the constructor installed for this column.
        body.setLocked(false);
        body.setMenuExtender(null);
    }
}
