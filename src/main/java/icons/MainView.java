/*
 * Builds one project's task manager panel from the server's init result and registers its parts on
 * the controller: status filter, profile header, task data cache and side-bar views. The side bar
 * has fixed views (My Tasks, the due-date dropdown, Inbox, Project) made once and lookup views
 * (members, open task pools, tags) rebuilt from the controller's current lookups whenever the
 * controller signals a change or a refresh. dispose must be called to unregister the views and
 * both listeners from the controller.
 */
package icons;

import com.vp.task.model.TWKMemberLookup;
import com.vp.task.model.TWKMilestoneLookup;
import com.vp.task.model.TWKTagLookup;
import com.vp.task.model.TWKTaskManagerInitResult;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The task manager of one project, built from the server's init answer: a side bar (profile, My
 * Tasks, the due-date lists, Inbox, Project, the task pools and tags) and the status filter over
 * the task list (TaskDataCache). It registers its parts with the controller (model) and keeps the
 * pool and tag views in step with the controller's lookups.
 */
public class MainView extends JPanel {
   /**
    * Order matters: DueListener maps the dropdown's selected index 0 to 3 onto these entries in
    * this sequence.
    */
   static final String[] DUE_VIEWS = { "Overdue", "Due Tomorrow", "Due This Week", "Due Next Week" };

   final TaskManagerController model;
   private final JPanel sideBar = new JPanel();
   private final JPanel poolViews = new JPanel();
   private final JPanel memberViews = new JPanel();
   private final TaskFrame rootFrame = new TaskFrame();
   private final JPanel tagViews = new JPanel();
   /**
    * Views made once in the constructor; lookupViews holds the pool and tag views that
    * rebuildLookupViews replaces each time.
    */
   private final List<TaskView> fixedViews = new ArrayList<TaskView>();
   private final List<TaskView> lookupViews = new ArrayList<TaskView>();
   /**
    * Kept in fields so dispose can remove the very same instances that were added.
    */
   private final PropertyChangeListener dataListener;
   private final Runnable refresher;

   public MainView(TWKTaskManagerInitResult result, TaskManagerController model) {
      super(new BorderLayout(0, 0));
      this.model = model;
      // The controller learns of this view before any part is built, and each part is handed to
      // the controller as soon as it exists.
      model.setMainView(this);

      StatusFilter filter = new StatusFilter(model);
      model.setStatusFilter(filter);
      // When the init result carries no member list, the filter is left without members.
      if(result.getMembers() != null) {
         filter.setMembers(model, result.getMembers());
      }
      ProfileHeader header = new ProfileHeader(model);
      TWKMemberLookup me = model.getMemberLookup(result.getUserInfoId());
      // A user id with no member lookup shows an empty name rather than failing.
      header.setProfile(result.getUserInfoId(), me == null ? "" : me.getName());
      model.setProfileHeader(header);
      TaskDataCache cache = new TaskDataCache(model);
      model.setTaskData(cache);
      // The instance is not kept here; whatever it does happens in its own constructor.
      new TaskInboxPanel(model);

      sideBar.setLayout(new BoxLayout(sideBar, BoxLayout.Y_AXIS));
      sideBar.setBackground(Color.decode("#F4F6FA"));
      header.setAlignmentX(LEFT_ALIGNMENT);
      sideBar.add(header);
      // LoadListener's number picks the list to load: 0 is My Tasks, 1 is Inbox, 2 is the project.
      addFixedView("My Tasks", new IconTextButton("My Tasks", null), new LoadListener(0));
      DropdownButton due = new DropdownButton(DUE_VIEWS, null, model);
      addFixedView("Overdue", due, new DueListener(due));
      addFixedView("Inbox", new IconTextButton("Inbox", null), new LoadListener(1));
      // A missing project name falls back to the label "Project".
      addFixedView("Project", new IconTextButton(result.getProjectName() == null ? "Project" : result.getProjectName(), null), new LoadListener(2));
      sideBar.add(sectionLabel("Task Pools"));
      poolViews.setLayout(new BoxLayout(poolViews, BoxLayout.Y_AXIS));
      poolViews.setOpaque(false);
      poolViews.setAlignmentX(LEFT_ALIGNMENT);
      sideBar.add(poolViews);
      sideBar.add(sectionLabel("Members"));
      memberViews.setLayout(new BoxLayout(memberViews, BoxLayout.Y_AXIS));
      memberViews.setOpaque(false);
      memberViews.setAlignmentX(LEFT_ALIGNMENT);
      sideBar.add(memberViews);
      sideBar.add(sectionLabel("Tags"));
      tagViews.setLayout(new BoxLayout(tagViews, BoxLayout.Y_AXIS));
      tagViews.setOpaque(false);
      tagViews.setAlignmentX(LEFT_ALIGNMENT);
      sideBar.add(tagViews);
      // The glue takes up the spare height, so the sections stay packed at the top of the side
      // bar.
      sideBar.add(Box.createVerticalGlue());
      JScrollPane sideScroll = new JScrollPane(sideBar);
      sideScroll.setBorder(new SideLineBorder().right(1, TaskInboxPanel.BORDER_COLOR));
      sideScroll.setPreferredSize(new Dimension(200, 100));
      JPanel content = new JPanel(new BorderLayout(0, 0));
      content.add(sideScroll, BorderLayout.WEST);
      JPanel center = new JPanel(new BorderLayout(0, 0));
      center.add(filter, BorderLayout.NORTH);
      center.add(cache, BorderLayout.CENTER);
      content.add(center, BorderLayout.CENTER);
      rootFrame.getContentPane().add(content, BorderLayout.CENTER);
      add(rootFrame, BorderLayout.CENTER);

      // Runs once before the listeners are registered, so the first lookups appear without waiting
      // for an event; later change and refresh events both run the same rebuild.
      rebuildLookupViews();
      dataListener = new PropertyChangeListener() {
         public void propertyChange(PropertyChangeEvent evt) {
            rebuildLookupViews();
         }
      };
      refresher = new Runnable() {
         public void run() {
            rebuildLookupViews();
         }
      };
      model.addChangeListener(dataListener);
      model.addRefreshListener(refresher);
   }

   private static JLabel sectionLabel(String text) {
      JLabel label = new JLabel(text);
      label.setFont(label.getFont().deriveFont(Font.BOLD));
      label.setForeground(Color.GRAY);
      label.setBorder(BorderFactory.createEmptyBorder(10, 8, 2, 8));
      label.setAlignmentX(LEFT_ALIGNMENT);
      return label;
   }

   /**
    * The maximum height equals the preferred height and the width is unbounded, so the vertical
    * BoxLayout stretches each view across the side bar without making it taller.
    */
   private void addFixedView(Object key, IconTextButton view, ActionListener listener) {
      view.setActionListener(listener);
      view.setAlignmentX(LEFT_ALIGNMENT);
      view.setMaximumSize(new Dimension(Integer.MAX_VALUE, view.getPreferredSize().height));
      sideBar.add(view);
      fixedViews.add(view);
      model.addView(key, view);
   }

   /** One view per open task pool and per tag, keyed by the controller's lookup objects. */
   void rebuildLookupViews() {
      TaskView selected = model.getSelectedView();
      Object selectedKey = null;
      for(TaskView view : lookupViews) {
         if(view == selected) {
            selectedKey = view.getClientProperty("lookup");
         }
         model.removeView(view);
      }
      lookupViews.clear();
      poolViews.removeAll();
      tagViews.removeAll();
      memberViews.removeAll();
      TWKMemberLookup[] members = model.getAllMembers();
      // Sorts member names ignoring case; String.valueOf turns a null name into the text "null"
      // instead of throwing.
      java.util.Arrays.sort(members, new java.util.Comparator<TWKMemberLookup>() {
         public int compare(TWKMemberLookup m1, TWKMemberLookup m2) {
            return String.valueOf(m1.getName()).compareToIgnoreCase(String.valueOf(m2.getName()));
         }
      });
      for(TWKMemberLookup member : members) {
         // Member drop targets are only placed in the panel: they are neither registered with the
         // controller nor kept in lookupViews, so dispose does not touch them.
         AssigneeDropTarget target = new AssigneeDropTarget(Integer.valueOf(member.getId()), member.getName(), null);
         target.setBorder(BorderFactory.createEmptyBorder(2, 8, 2, 8));
         target.setAlignmentX(LEFT_ALIGNMENT);
         memberViews.add(target);
      }
      List milestones = model.getMilestones();
      if(milestones != null) {
         for(Iterator i = milestones.iterator(); i.hasNext(); ) {
            final TWKMilestoneLookup pool = (TWKMilestoneLookup) i.next();
            // Milestones whose status is 2 get no view.
            if(pool.getStatus() == 2) {
               continue;
            }
            // The pool and tag lookups are final so each listener captures its own one; a click
            // loads that pool or tag by id.
            addLookupView(poolViews, new TaskPoolCard(pool.getId(), pool.getName(), null), pool, new ActionListener() {
               public void actionPerformed(ActionEvent e) {
                  model.loadMilestone(pool.getId(), true);
               }
            }, selectedKey);
         }
      }
      for(Iterator i = model.getAllTags().iterator(); i.hasNext(); ) {
         final TWKTagLookup tag = (TWKTagLookup) i.next();
         addLookupView(tagViews, new IconTextButton(tag.getName(), null), tag, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
               model.loadTag(tag.getId(), true);
            }
         }, selectedKey);
      }
      // Panels changed after being shown need revalidate and repaint to lay out and draw the new
      // children.
      sideBar.revalidate();
      sideBar.repaint();
   }

   private void addLookupView(JPanel section, IconTextButton view, Object lookup, ActionListener listener, Object selectedKey) {
      // The lookup stored under "lookup" is how the next rebuild recovers the selected key.
      view.putClientProperty("lookup", lookup);
      view.setActionListener(listener);
      view.setAlignmentX(LEFT_ALIGNMENT);
      view.setMaximumSize(new Dimension(Integer.MAX_VALUE, view.getPreferredSize().height));
      section.add(view);
      lookupViews.add(view);
      model.addView(lookup, view);
      // When no lookup view was selected, selectedKey is null and equals is false, so nothing is
      // selected.
      if(lookup.equals(selectedKey)) {
         view.setSelected(true);
      }
   }

   public TaskFrame getRootFrame() {
      return rootFrame;
   }

   /** The members, each an AssigneeDropTarget that takes dropped task cards. */
   public JPanel getAssigneePanel() {
      return memberViews;
   }

   /** The open task pools, each a TaskPoolCard directly in the panel. */
   public JPanel getTaskPoolPanel() {
      return poolViews;
   }

   /** Takes the views off the controller and stops listening to it. */
   public void dispose() {
      // Only views this panel registered are removed; the listeners are removed last, so no
      // rebuild can add new views afterwards.
      for(TaskView view : new ArrayList<TaskView>(fixedViews)) {
         model.removeView(view);
      }
      for(TaskView view : new ArrayList<TaskView>(lookupViews)) {
         model.removeView(view);
      }
      fixedViews.clear();
      lookupViews.clear();
      model.removeChangeListener(dataListener);
      model.removeRefreshListener(refresher);
   }

   /** Loads My Tasks (0), the inbox (1) or the project's tasks (2). */
   class LoadListener implements ActionListener {
      final int list;

      LoadListener(int list) {
         this.list = list;
      }

      public void actionPerformed(ActionEvent e) {
         // A false answer from canLeave stops the load; the controller decides whether the current
         // list may be left.
         if(!model.canLeave(false)) {
            return;
         }
         if(list == 0) {
            model.loadMyTasks(true);
         }
         else if(list == 1) {
            model.loadInbox(true);
         }
         else {
            model.loadProject(model.getProjectId(), true);
         }
      }
   }

   /** Loads the due-date list the dropdown shows; the dropdown selects itself. */
   class DueListener implements ActionListener {
      final DropdownButton button;

      DueListener(DropdownButton button) {
         this.button = button;
      }

      public void actionPerformed(ActionEvent e) {
         // The dropdown is selected as the current view before loading; an index outside 0 to 2
         // falls through to Due Next Week.
         model.selectView(button);
         switch(button.getSelectedIndex()) {
            case 0:
               model.loadOverdueTasks(false);
               break;
            case 1:
               model.loadDueTomorrow(false);
               break;
            case 2:
               model.loadDueThisWeek(false);
               break;
            default:
               model.loadDueNextWeek(false);
         }
      }
   }
}
