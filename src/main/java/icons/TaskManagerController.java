/*
 * Coordinates a task manager UI with a remote task service. The loaders fetch a task list from the
 * service reached through the server session, hand it to the TaskDataCache and mark the matching
 * TaskView selected. Lookup maps for projects, tags and members, plus the milestone and favorite
 * lists, are filled wholesale by applyInit and replaced piece by piece by applyRefresh. Task edits
 * call the service first, then patch the local TWKTaskDetail, refresh the cached task and reapply
 * the detail. The setters for task data, status filter, main view, profile header and inbox must
 * run before loaders, refresh handling or visibility changes, which use those fields without null
 * checks.
 */
package icons;

import com.vp.task.model.TWKFavoriteLookup;
import com.vp.task.model.TWKLog;
import com.vp.task.model.TWKMemberLookup;
import com.vp.task.model.TWKMilestone;
import com.vp.task.model.TWKMilestoneLookup;
import com.vp.task.model.TWKProjectLookup;
import com.vp.task.model.TWKProperty;
import com.vp.task.model.TWKTag;
import com.vp.task.model.TWKTagLookup;
import com.vp.task.model.TWKTask;
import com.vp.task.model.TWKTaskDetail;
import com.vp.task.model.TWKTaskManagerAddTagResult;
import com.vp.task.model.TWKTaskManagerAssignedTasksResult;
import com.vp.task.model.TWKTaskManagerChangeRepeativeSettingResult;
import com.vp.task.model.TWKTaskManagerInitResult;
import com.vp.task.model.TWKTaskManagerRefreshResult;
import com.vp.task.model.TWKTaskManagerResult;
import com.vp.task.model.TWKTaskManagerSearchTasksResult;
import com.vp.task.model.TWKTaskManagerSelectTagResult;
import com.vp.task.model.TWKTaskManagerSelectTaskResult;
import com.vp.task.model.TWKTaskManagerShowInboxResult;
import com.vp.task.model.TWKTaskManagerTasksResult;
import com.vp.task.model.TWKTaskManagerUpdateTaskResult;

import java.awt.event.MouseListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

public class TaskManagerController implements LinkOpener, ViewSelector {
   /**
    * Registered views in registration order. Selection is done by scanning this list, so every
    * view added here takes part in selectView and getSelectedView.
    */
   List views = new ArrayList();
   /**
    * Maps a key to its view. The keys used here are the strings "Project", "My Tasks", "Overdue"
    * and "Inbox", and the tag or milestone lookup objects themselves.
    */
   private Map viewsByKey = new HashMap();
   /**
    * One listener shared by all views. addView attaches it and removeView detaches it.
    */
   private MouseListener viewMouseListener;
   private TaskDataCache taskData;
   private ServerSession session;
   /**
    * Keyed by id. applyInit and applyRefresh clear the map before refilling it, so ids missing
    * from the newest list disappear.
    */
   private Map projectLookups = new HashMap();
   private Map tagLookups = new HashMap();
   private Map memberLookups = new HashMap();
   private List favorites;
   private RefreshThread refreshThread;
   private ProfileHeader profileHeader;
   /**
    * List of TWKMilestoneLookup. It is searched linearly by id and renamed in place by
    * updateMilestone and renameMilestone.
    */
   private List milestones;
   private StatusFilter statusFilter;
   MainView mainView;
   private String projectName;
   private int userId;
   private int projectId;
   private TaskActions actions;
   private Project project;
   private TaskManagerPanel taskView;

   LinkFactory linkBuilder;

   /**
    * Property name fired by applyInit with null old and new values; PropertyChangeSupport still
    * delivers it because it suppresses only equal non-null values.
    */
   public static final String DATA_CHANGED = "dataChanged";

   private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

   /**
    * Remembered panel visibility. setReadOnly(false) restores the header and panel to this value
    * rather than to true.
    */
   private boolean visible = true;
   
   public TaskManagerController(ServerSession session, TaskActions actions, Project project, TaskManagerPanel taskView) {
      this.session = session;
      this.actions = actions;
      this.project = project;
      this.taskView = taskView;
      // The thread is resumed before it is started, so it begins unpaused.
      refreshThread = new RefreshThread(this);
      setPaused(false);
      refreshThread.start();
      viewMouseListener = new ViewMouseHandler(this);

      // The link builder receives the main view and the service as they are at this moment;
      // setMainView later does not update it.
      linkBuilder = new HolidayDayStyler(getMainView(), getTaskManager());
      
      // The listener gets this controller, so session events can reach it for as long as the
      // session holds the listener.
      this.session.addListener(new SessionListenerImpl(this));
   }

   public Project getProject() {
      return project;
   }

   public void setPaused(boolean paused) {
      if(paused) {
         refreshThread.pause();
      }
      else {
         refreshThread.resume();
      }
   }

   public void addView(Object key, TaskView view) {
      // A key already in the map is replaced in viewsByKey, but the earlier view stays in the list
      // and keeps the mouse listener.
      views.add(view);

      view.addMouseListener(viewMouseListener);

      viewsByKey.put(key, view);
   }

   public void removeView(TaskView view) {
      views.remove(view);
      
      // Only the first entry whose value is this very instance is removed; the comparison is by
      // identity, not equals.
      for(Iterator i = viewsByKey.entrySet().iterator(); i.hasNext(); ) {
         Map.Entry entry = (Map.Entry) i.next();
         if(entry.getValue() == view) {
            // The break right after is required: the map is changed directly, not through the
            // iterator, so another next() would throw ConcurrentModificationException.
            viewsByKey.remove(entry.getKey());
            break;
         }
      }

      view.removeMouseListener(viewMouseListener);

      // A repaint is needed only when the removed view was the one drawn as selected.
      if(view.isSelected()) {
         mainView.repaint();
      }
   }

   public void selectView(TaskView view) {
      // Exactly the given instance ends up selected and all others cleared; passing null, as
      // search does, clears every view.
      for(Iterator i = views.iterator(); i.hasNext(); ) {
         TaskView t = (TaskView) i.next();
         t.setSelected(view == t);
      }

      mainView.repaint();
   }
   
   public void selectViewByKey(Object key) {
      // An unknown key yields null, which deselects every view instead of failing.
      selectView((TaskView) viewsByKey.get(key));
   }

   public TaskView getSelectedView() {
      // Returns the first selected view in registration order, or null when none is selected.
      for(Iterator i = views.iterator(); i.hasNext(); ) {
         TaskView view = (TaskView) i.next();
         if(view.isSelected()) {
            return view;
         }
      }
      return null;
   }

   public boolean loadMilestone(int milestoneId, boolean select) {
      boolean loaded = false;

      // The operation is begun before the service call, so the cache knows which list the fetched
      // tasks belong to even when the call fails.
      taskData.beginOperation(TaskOperation.MilestoneTasks);

      try {
         TWKMilestone milestone = getTaskManager().getMilestone(milestoneId, taskData.getTaskContext()).getMilestone();
         if(milestone != null) {
            // Selecting copies the milestone's own status into the filter, so the list opens
            // filtered to that status.
            if(select) {
               statusFilter.setValue(milestone.getStatus());
            }

            // A milestone is stored only if it also appears in the local milestone list; otherwise
            // the method returns false even though the service found it.
            if(getMilestoneLookup(milestone.getId()) != null) {
               taskData.setMilestone(milestone);
            
               if(select) {
                  // The milestone lookup object is the view key, so the view must have been
                  // registered under the same instance.
                  selectViewByKey(getMilestoneLookup(milestoneId));
               }

               loaded = true;
            }
         }
      }
      catch(ServiceException ex) {
         ErrorLogger.log(ex);
         Dialogs.showError(mainView, ex.getMessage(), "Tasifier", JOptionPane.ERROR_MESSAGE);
      }

      return loaded;
   }

   public boolean loadTag(int id, boolean select) {
      boolean loaded = false;
      
      taskData.beginOperation(TaskOperation.TagTasks);

      try {
         TWKTaskManagerSelectTagResult result = getTaskManager().selectTag(id, taskData.getTaskContext(), Integer.valueOf(projectId));
         if(result != null) {
            TWKTag tag = result.getTag();
            if(tag != null) {
               taskData.setTag(tag);

               if(select) {
                  // Unlike a milestone, a tag has no status of its own, so selecting one resets
                  // the filter.
                  statusFilter.reset();
                  selectViewByKey(getTagLookup(id));
               }
               
               loaded = true;
            }
         }
      }
      catch(ServiceException ex) {
         ErrorLogger.log(ex);
         Dialogs.showError(mainView, ex.getMessage(), "Tasifier", JOptionPane.ERROR_MESSAGE);
      }

      return loaded;
   }

   public boolean loadProject(int id, boolean select) {
      boolean loaded = false;

      taskData.beginOperation(TaskOperation.ProjectTasks);

      try {
         TWKTaskManagerTasksResult tasks = getTaskManager().getProjectTasks(id, taskData.getTaskContext());
         // The project id is kept with the tasks so the cache can tell which project they came
         // from.
         taskData.setProjectTasks(id, tasks.getTasks());
         
         if(select) {
            // Projects share a single view registered under the key "Project".
            selectViewByKey("Project");
         }

         loaded = true;
      }
      catch(ServiceException ex) {
         ErrorLogger.log(ex);
         Dialogs.showError(mainView, ex.getMessage(), "Tasifier", JOptionPane.ERROR_MESSAGE);
      }
      return loaded;
   }

   public void setTaskData(TaskDataCache taskData) {
      this.taskData = taskData;
      // The cache is also registered with the Application singleton as its workspace.
      Application.getInstance().setWorkspace(taskData);
   }

   public TaskManagerService getTaskManager() {
      // Returns null unless the session exists, is connected and its connection is a
      // TaskServerConnection; most callers below dereference the result directly.
      if(session != null && session.isConnected()) {
         ServerConnection connection = session.getConnection();
         if(connection instanceof TaskServerConnection) {
            return ((TaskServerConnection) connection).getTaskManagerService();
         }
      }
      return null;
   }

   public RequestManager getRequestManager() {
      if(session != null && session.isConnected()) {
         return session.getRequestManager();
      }
      return null;
   }

   public void applyInit(TWKTaskManagerInitResult init) {
      // Each lookup map is cleared and refilled, so the init result fully replaces what was there;
      // for a repeated id, the last entry wins.
      this.userId = init.getUserInfoId();
      List tags = init.getTags();

      tagLookups.clear();
      for(Iterator i = tags.iterator(); i.hasNext(); ) {
         TWKTagLookup tag = (TWKTagLookup) i.next();
         tagLookups.put(tag.getId(), tag);
      }

      List members = init.getMembers();

      memberLookups.clear();
      for(Iterator i = members.iterator(); i.hasNext(); ) {
         TWKMemberLookup member = (TWKMemberLookup) i.next();
         memberLookups.put(member.getId(), member);
      }

      projectLookups.clear();
      for(Iterator i = init.getProjects().iterator(); i.hasNext(); ) {
         TWKProjectLookup project = (TWKProjectLookup) i.next();
         projectLookups.put(project.getId(), project);
      }

      // Favorites and milestones are stored as returned, without copying.
      favorites = init.getFavorites();

      milestones = init.getMilestones();
      projectName = init.getProjectName();
      projectId = init.getProjectId();
      orgName = init.getOrgName();

      // Fired once, after every field is set, so listeners see a consistent state.
      changeSupport.firePropertyChange(DATA_CHANGED, null, null);
   }

   public void addChangeListener(PropertyChangeListener listener) {
      changeSupport.addPropertyChangeListener(listener);
   }

   public void removeChangeListener(PropertyChangeListener listener) {
      changeSupport.removePropertyChangeListener(listener);
   }

   public String getProjectName() {
      return projectName;
   }

   public int getProjectId() {
      return projectId;
   }

   public int getUserId() {
      return userId;
   }

   public String getOrgName() {
      return orgName;
   }

   public TWKProjectLookup getProjectLookup(int projectId) {
      return (TWKProjectLookup) projectLookups.get(projectId);
   }
   
   public TWKProjectLookup[] getAllProjects() {
      // Sorts a copy of the map's values; each call builds a new array and leaves the map
      // untouched.
      List list = new ArrayList(projectLookups.values());
      Collections.sort(list, new ProjectLookupComparator(this));
      return (TWKProjectLookup[]) list.toArray(new TWKProjectLookup[list.size()]);
   }

   public TWKTagLookup getTagLookup(int tagId) {
      return (TWKTagLookup) tagLookups.get(tagId);
   }

   public List getAllTags() {
      // Returns a new sorted list on each call, so callers may change it without affecting the
      // map.
      List list = new ArrayList();
      list.addAll(tagLookups.values());
      Collections.sort(list, new TagLookupComparator(this));
      return list;
   }

   public List getMilestones() {
      return milestones;
   }

   public TWKMilestoneLookup getMilestoneLookup(int milestoneId) {
      // Linear search that returns the first match, or null when the list is unset or holds no
      // such id.
      if(milestones != null) {
         for(Iterator i = milestones.iterator(); i.hasNext(); ) {
            TWKMilestoneLookup milestone = (TWKMilestoneLookup) i.next();
            if(milestone.getId() == milestoneId) {
               return milestone;
            }
         }
      }

      return null;
   }

   public void applyStatusFilter(short status) {
      statusFilter.setValue(status);
   }

   public StatusFilter getStatusFilter() {
      return statusFilter;
   }

   public short getStatusValue() {
      return statusFilter.getValue();
   }

   TWKMemberLookup getMemberLookup(int memberId) {
      return (TWKMemberLookup) memberLookups.get(memberId);
   }

   public List getFavorites() {
      return favorites;
   }

   public void updateMilestone(Integer totalNonClosed, Integer totalClosed, String name, String description, Short milestoneStatus, List tasks) {
      // The cache is updated first. The local lookup is renamed only when a name was sent and a
      // milestone is selected, so the milestone list stays in step with the shown milestone.
      taskData.updateMilestone(totalNonClosed, totalClosed, name, description, milestoneStatus, tasks);

      if(name != null && milestones != null && taskData.getSelectedMilestone() != null) {
         for(Iterator i = milestones.iterator(); i.hasNext(); ) {
            TWKMilestoneLookup milestone = (TWKMilestoneLookup) i.next();

            if(milestone.getId() == taskData.getSelectedMilestone().getId()) {
               milestone.setName(name);
               break;
            }
         }
      }
   }

   public void setProfileHeader(ProfileHeader profileHeader) {
      this.profileHeader = profileHeader;
   }

   public void setVisible(boolean visible) {
      this.visible = visible;
      // Both calls need profileHeader and taskData to be set.
      profileHeader.setVisible(visible);
      taskData.setPanelVisible(visible);
   }
   
   public boolean renameMilestone(int milestoneId, String milestoneName) {
      try {
         TWKTaskManagerResult result = getTaskManager().renameMilestone(milestoneId, milestoneName);
         // A null result counts as success, but in that case the local lookup keeps its old name.
         if(result == null) {
            return true;
         }
         else {
            // Only a result without an error message renames the local lookup. An error message is
            // handed to the cache and false is returned.
            if(result.getErrorMessage() == null) {
               if(milestones != null) {
                  for(Iterator i = milestones.iterator(); i.hasNext(); ) {
                     TWKMilestoneLookup milestone = (TWKMilestoneLookup) i.next();
                     if(milestone.getId() == milestoneId) {
                        milestone.setName(milestoneName);
                        break;
                     }
                  }
               }

               return true;
            }
            else {
               taskData.setErrorMessage(result.getErrorMessage());
               return false;
            }
         }
      }
      catch(ServiceException ex) {
         ErrorLogger.log(ex);
         Dialogs.showError(mainView, ex.getMessage(), "Tasifier", JOptionPane.ERROR_MESSAGE);
         return false;
      }
   }

   public void commitChanges() {
      // The status filter is cleared before the cache commits.
      statusFilter.clearStatus();
      taskData.commitChanges();
   }

   public void setMilestones(List milestones) {
      this.milestones = milestones;
      // Replacing the milestones always commits, so applyRefresh triggers a commit whenever it
      // carries milestones.
      commitChanges();
   }

   public void setStatusFilter(StatusFilter statusFilter) {
      this.statusFilter = statusFilter;
   }

   public void setMainView(MainView mainView) {
      this.mainView = mainView;
   }

   public void handleFavorite(TWKFavoriteLookup selected, boolean delete) {
   }

   public void updateTasks(List tasks) {
      taskData.updateTasks(tasks);
   }

   public TaskDataCache getTaskData() {
      return taskData;
   }

   public MainView getMainView() {
      return mainView;
   }

   public boolean loadMyTasks(boolean forceView) {
      taskData.beginOperation(TaskOperation.MemberTasks);

      try {
         // Null bounds request every assigned task; the final true is passed only by
         // loadOverdueTasks.
         TWKTaskManagerAssignedTasksResult result = getTaskManager().getAssignedTasks(userId, taskData.getTaskContext(), null, null, false);
         taskData.setAssignedTasks(userId, "My Tasks", result.getTasks());
         
         if(forceView) {
            // Selection is done inline: a missing "My Tasks" view leaves the current selection and
            // skips the repaint, whereas selectViewByKey would deselect everything.
            TaskView view = (TaskView) viewsByKey.get("My Tasks");
            if(view != null) {
               for(Iterator i = views.iterator(); i.hasNext(); ) {
                  TaskView t = (TaskView) i.next();
                  t.setSelected(view == t);
               }

               mainView.repaint();
            }
         }
         // Returns true once the tasks are stored, whether or not a view was selected.
         return true;
      }
      catch(ServiceException ex) {
         ErrorLogger.log(ex);
         Dialogs.showError(mainView, ex.getMessage(), "Tasifier", JOptionPane.ERROR_MESSAGE);
         return false;
      }
   }

   public void loadOverdueTasks(boolean forceView) {
      taskData.beginOperation(TaskOperation.OverdueTasks);

      try {
         TWKTaskManagerAssignedTasksResult result = getTaskManager().getAssignedTasks(userId, taskData.getTaskContext(), null, null, true);
         taskData.setNamedTasks(userId, "Overdue", result.getTasks());

         if(forceView) {
            TaskView view = (TaskView) viewsByKey.get("Overdue");
            // The "Overdue" key holds a dropdown whose indexes 0 to 3 are used here for overdue,
            // due tomorrow, due this week and due next week. A view of any other type is ignored.
            if(view instanceof DropdownButton) {
               ((DropdownButton) view).selectIndex(0, null);
               mainView.repaint();
            }
         }
      }
      catch(ServiceException ex) {
         ErrorLogger.log(ex);
         Dialogs.showError(mainView, ex.getMessage(), "Tasifier", JOptionPane.ERROR_MESSAGE);
      }
   }

   public void loadDueTomorrow(boolean forceView) {
      taskData.beginOperation(TaskOperation.DueTomorrowTasks);

      // This date is not passed through startOfDay, so both bounds carry the current time of day.
      Date dueDate = DateUtils.addDays(new Date(), 1);

      try {
         // The start and end bounds are the same value, dueDate.getTime().
         TWKTaskManagerAssignedTasksResult result = getTaskManager().getAssignedTasks(userId, taskData.getTaskContext(), Long.valueOf(dueDate.getTime()), Long.valueOf(dueDate.getTime()), false);
         taskData.setDueTasks(userId, "Due Tomorrow", result.getTasks());

         if(forceView) {
            TaskView view = (TaskView) viewsByKey.get("Overdue");
            if(view instanceof DropdownButton) {
               ((DropdownButton) view).selectIndex(1, null);
               mainView.repaint();
            }
         }
      }
      catch(ServiceException ex) {
         ErrorLogger.log(ex);
         Dialogs.showError(mainView, ex.getMessage(), "Tasifier", JOptionPane.ERROR_MESSAGE);
      }
   }

   public void loadDueThisWeek(boolean forceView) {
      taskData.beginOperation(TaskOperation.DueThisWeekTasks);

      // Both bounds come from one start-of-day value, and the same pair is given to the cache so
      // it can label or filter the range.
      Date begin = DateUtils.startOfDay(new Date());
      Date end = DateUtils.addDays(begin, 6);

      try {
         TWKTaskManagerAssignedTasksResult result = getTaskManager().getAssignedTasks(userId, taskData.getTaskContext(), Long.valueOf(begin.getTime()), Long.valueOf(end.getTime()), false);
         taskData.setDueRangeTasks(userId, "Due This Week", result.getTasks(), begin, end);

         if(forceView) {
            TaskView view = (TaskView) viewsByKey.get("Overdue");
            if(view instanceof DropdownButton) {
               ((DropdownButton) view).selectIndex(2, null);
               mainView.repaint();
            }
         }
      }
      catch(ServiceException ex) {
         ErrorLogger.log(ex);
         Dialogs.showError(mainView, ex.getMessage(), "Tasifier", JOptionPane.ERROR_MESSAGE);
      }
   }

   public void loadDueNextWeek(boolean forceView) {
      taskData.beginOperation(TaskOperation.DueNextWeekTasks);

      // The seven-day shift happens before startOfDay, so the range starts at the beginning of
      // that later day and ends six days after it.
      Date begin = DateUtils.startOfDay(DateUtils.addDays(new Date(), 7));
      Date end = DateUtils.addDays(begin, 6);

      try {
         TWKTaskManagerAssignedTasksResult result = getTaskManager().getAssignedTasks(userId, taskData.getTaskContext(), Long.valueOf(begin.getTime()), Long.valueOf(end.getTime()), false);
         taskData.setNextWeekTasks(userId, "Due Next Week", result.getTasks(), begin, end);

         if(forceView) {
            TaskView view = (TaskView) viewsByKey.get("Overdue");
            if(view instanceof DropdownButton) {
               ((DropdownButton) view).selectIndex(3, null);
               mainView.repaint();
            }
         }
      }
      catch(ServiceException ex) {
         ErrorLogger.log(ex);
         Dialogs.showError(mainView, ex.getMessage(), "Tasifier", JOptionPane.ERROR_MESSAGE);
      }
   }

   public boolean loadMemberTasks(int memberId) {
      // The own user id goes to loadMyTasks, which selects the "My Tasks" view and returns its
      // result.
      if(userId == memberId) {
         return loadMyTasks(true);
      }
      else {
         boolean loaded = false;
         
         taskData.beginOperation(TaskOperation.MemberTasks);

         try {
            TWKTaskManagerAssignedTasksResult result = getTaskManager().getAssignedTasks(memberId, taskData.getTaskContext(), null, null, false);
            TWKMemberLookup lookup = getMemberLookup(memberId);
            // Without a member lookup, the label falls back to the numeric id as text; for
            // example, member 42 is shown as "42".
            taskData.setAssignedTasks(memberId, lookup == null ? String.valueOf(memberId) : lookup.getName(), result.getTasks());

            // Other members have no keyed view, so every view is deselected and the repaint always
            // runs.
            for(Iterator i = views.iterator(); i.hasNext(); ) {
               TaskView view = (TaskView) i.next();
               view.setSelected(false);
            }

            mainView.repaint();

            loaded = true;
         }
         catch(ServiceException ex) {
            ErrorLogger.log(ex);
            Dialogs.showError(mainView, ex.getMessage(), "Tasifier", JOptionPane.ERROR_MESSAGE);
         }

         return loaded;
      }
   }

   public void loadInbox(boolean forceView) {
      try {
         // The inbox is fetched without beginOperation. A null result leaves the cached inbox as
         // it was, but the view is still selected when forceView is set.
         TWKTaskManagerShowInboxResult result = getTaskManager().showInbox();
         
         if(result != null) {
            taskData.setInbox(result.getInbox());
         }
         
         if(forceView) {
            selectViewByKey("Inbox");
         }
      }
      catch(ServiceException ex) {
         ErrorLogger.log(ex);
         Dialogs.showError(mainView, ex.getMessage(), "Tasifier", JOptionPane.ERROR_MESSAGE);
      }
   }

   public void showTaskList(List tasks) {
      taskData.setTaskList(tasks);
   }

   public void refreshView() {
      taskData.refreshView();
   }

   public boolean canLeave(boolean checked) {
      return taskData.canLeave(checked);
   }

   public boolean loadTaskDetail(Integer selectedTaskId) {
      boolean loaded = false;
      // False also means "not fetched now": a null id or a task already in the cache returns false
      // without a service call, which openUrl treats as a failure.
      if(selectedTaskId != null && !taskData.isTaskLoaded(selectedTaskId.intValue())) {
         try {
            TWKTaskManagerSelectTaskResult result = getTaskManager().selectTask(selectedTaskId.intValue());
            if(result != null && result.getTaskDetail() != null) {
               taskData.setTaskDetail(result.getTaskDetail());
               loaded = true;
            }
         }
         catch(ServiceException ex) {
            ErrorLogger.log(ex);
            Dialogs.showError(mainView, ex.getMessage(), "Tasifier", JOptionPane.ERROR_MESSAGE);
         }
      }
      return loaded;
   }

   public TWKMemberLookup[] getAllMembers() {
      // Array in the map's iteration order, unsorted, unlike getAllProjects and getAllTags.
      Collection list = memberLookups.values();
      return (TWKMemberLookup[]) list.toArray(new TWKMemberLookup[list.size()]);
   }

   public void applyTaskDetail(TWKTaskDetail taskDetail, List attachments, Integer totalSubTasks, List tasks, List logs, boolean forceShow) {
      taskData.applyTaskDetail(taskDetail, attachments, totalSubTasks, tasks, logs, forceShow);
   }

   public void updateTaskStatus(TWKTask updated) {
      // The same status is passed as old and new value, so the cache sees no status transition.
      updateTask(updated, null, updated.getStatus(), updated.getStatus());
   }

   public void refreshTask(TWKTaskDetail taskDetail) {
      TWKTask taskinfo = taskDetail.getBasicInfo();

      // Reads the basic info from the detail and passes its status as both values, like
      // updateTaskStatus, but with the detail attached.
      updateTask(taskinfo, taskDetail, taskinfo.getStatus(), taskinfo.getStatus());
   }

   public void updateTask(TWKTask updated, TWKTaskDetail taskDetail, short oldValue, short newValue) {
      taskData.updateTask(updated, taskDetail, oldValue, newValue);
   }

   public void updateTag(TWKTag tag) {
      // Only a tag already known locally is updated; an unknown tag id is ignored.
      TWKTagLookup tagLookup = (TWKTagLookup) tagLookups.get(tag.getId());
      if(tagLookup != null) {
         // The lookup is changed in place, so anything holding the same object sees the new colour
         // and name.
         tagLookup.setColor(tag.getColor());
         tagLookup.setFgColor(tag.getFgColor());
         tagLookup.setName(tag.getName());

         // Unlike notifyDataChanged, this skips taskData.notifyChanged and only refreshes the
         // filter and the refresh listeners.
         statusFilter.refresh();
         
         for(Iterator i = refreshListeners.iterator(); i.hasNext(); ) {
            Runnable refresher = (Runnable) i.next();
            refresher.run();
         }
      }
   }

   public void addTag(TWKTaskDetail taskDetail, String tagName) {
      try {
         TWKTaskManagerAddTagResult result = getTaskManager().addTag(taskDetail.getBasicInfo().getId(), tagName);
         if(result != null) {
            // The new lookup is stored before the task's tag ids change, so the listeners run by
            // notifyDataChanged can already resolve the id.
            TWKTagLookup tagLookup = result.getNewTag();     
            tagLookups.put(tagLookup.getId(), tagLookup);

            notifyDataChanged();

            int[] oldTags = taskDetail.getBasicInfo().getTags();
            // The task's tag array is copied into one a slot longer, with the new id last; for
            // example, [3, 7] plus tag 12 becomes [3, 7, 12]. No duplicate check is made.
            int[] newTags = new int[oldTags.length + 1];
            System.arraycopy(oldTags, 0, newTags, 0, oldTags.length);
            newTags[newTags.length - 1] = tagLookup.getId();
            taskDetail.getBasicInfo().setTags(newTags);

            TWKLog[] tagLog = result.getLog();

            // The cached task is refreshed before the detail is reapplied; forceShow true makes
            // the detail shown, along with the tag log when the service sent one.
            refreshTask(taskDetail);

            applyTaskDetail(taskDetail, null, null, null, tagLog == null ? null : Arrays.asList(tagLog), true);
         }
      }
      catch(ServiceException ex) {
         ErrorLogger.log(ex);
         Dialogs.showError(mainView, ex.getMessage(), "Tasifier", JOptionPane.ERROR_MESSAGE);
      }
   }

   public void setTags2(TWKTaskDetail taskDetail, int[] tagIds) {
      try {
         TWKTaskManagerUpdateTaskResult result = getTaskManager().updateTagIds(taskDetail.getBasicInfo().getId(), tagIds);
         if(result != null) {
            // The given array replaces the task's tags as a whole, and only after the service
            // accepted it.
            taskDetail.getBasicInfo().setTags(tagIds);
            
            TWKLog[] logs = result.getLog();

            refreshTask(taskDetail);
            
            applyTaskDetail(taskDetail, null, null, null, logs == null ? null : Arrays.asList(logs), true);
         }
      }
      catch(ServiceException ex) {
         ErrorLogger.log(ex);
         Dialogs.showError(mainView, ex.getMessage(), "Tasifier", JOptionPane.ERROR_MESSAGE);
      }
   }

   public void setDueDate2(TWKTaskDetail taskDetail, Date value) {
      // A null date is sent as a null Long, which the same call uses to clear the due date.
      Long dueDate = value == null ? null : Long.valueOf(value.getTime());
      
      try {
         TWKTaskManagerUpdateTaskResult result = getTaskManager().updateDueDate(taskDetail.getBasicInfo().getId(), dueDate);
         if(result != null) {
            taskDetail.getBasicInfo().setDueDate(dueDate);

            TWKLog[] logs = result.getLog();

            refreshTask(taskDetail);

            applyTaskDetail(taskDetail, null, null, null, logs == null ? null : Arrays.asList(logs), true);
         }
      }
      catch(ServiceException ex) {
         ErrorLogger.log(ex);
         Dialogs.showError(mainView, ex.getMessage(), "Tasifier", JOptionPane.ERROR_MESSAGE);
      }
   }

   public void setRepeatSetting(TWKTaskDetail taskDetail, short repeayType, short data1, short data2, short weekOfMonthFlag) {
      try {
         TWKTaskManagerChangeRepeativeSettingResult result = getTaskManager().changeRepeatSetting(taskDetail.getBasicInfo().getId(),
                                                                                                  repeayType, data1, data2, weekOfMonthFlag);
         if(result != null) {
            // The type comes from the caller, while the full setting comes back from the service
            // result. The detail is reapplied with forceShow false and no log list.
            taskDetail.getBasicInfo().setRepeativeType(repeayType);
            taskDetail.setRepeativeSetting(result.getRepeativeSetting());

            refreshTask(taskDetail);
            applyTaskDetail(taskDetail, null, null, null, null, false);
         }
      }
      catch(ServiceException ex) {
         ErrorLogger.log(ex);
         Dialogs.showError(mainView, ex.getMessage(), "Tasifier", JOptionPane.ERROR_MESSAGE);
      }
   }

   public void setRemindBefore(TWKTaskDetail taskDetail, int minutes) {
      try {
         // Any non-null service result is taken as success; only then are the detail, and the
         // DateUtils reminder for it, updated.
         if(getTaskManager().setRemindBefore(taskDetail.getBasicInfo().getId(), minutes) != null) {
            taskDetail.setRemindBefore(minutes);
            DateUtils.setRemindBefore(minutes, new TWKTaskDetail[] { taskDetail });

            refreshTask(taskDetail);
            applyTaskDetail(taskDetail, null, null, null, null, false);
         }
      }
      catch(ServiceException ex) {
         ErrorLogger.log(ex);
         Dialogs.showError(mainView, ex.getMessage(), "Tasifier", JOptionPane.ERROR_MESSAGE);
      }
   }

   /**
    * Field initializers run before the constructor body wherever they are declared, so this list
    * exists before any method is called.
    */
   private List refreshListeners = new ArrayList();
   private TaskInboxPanel inbox;
   private String orgName;
   
   public void addRefreshListener(Runnable refresher) {
      refreshListeners.add(refresher);
   }
   
   public void removeRefreshListener(Runnable refresher) {
      refreshListeners.remove(refresher);
   }

   public void setTagLookups(List data) {
      // A null list leaves the map and listeners untouched, which lets applyRefresh pass the tag
      // list through even when the server sent none.
      if(data != null) {
         tagLookups.clear();
         for(Iterator i = data.iterator(); i.hasNext(); ) {
            TWKTagLookup tag = (TWKTagLookup) i.next();
            tagLookups.put(tag.getId(), tag);
         }

         notifyDataChanged();
      }
   }

   private void notifyDataChanged() {
      // Order is filter, then cache, then the refresh listeners, on the calling thread. A listener
      // that adds or removes refresh listeners while running would break the iteration.
      statusFilter.refresh();

      taskData.notifyChanged();

      for(Iterator i = refreshListeners.iterator(); i.hasNext(); ) {
         Runnable refresher = (Runnable) i.next();
         refresher.run();
      }
   }

   public void refresh() throws ServiceException {
      TWKTaskManagerRefreshResult result = getTaskManager().refresh();
      // A null result is turned into a ServiceException, so callers handle every failure through
      // the one exception path.
      if(result == null) {
         throw new ServiceException("Refresh failed");
      }
      else {
         applyRefresh(result);
      }
   }

   public void applyRefresh(TWKTaskManagerRefreshResult result) {
      // A missing server hash resets the whole task view, and nothing else from this result is
      // applied.
      if(result.getMissingServerHash()) {
         taskView.reset();
         return;
      }

      // This local list shadows the field of the same name, so the field is reached through this.
      List projectLookups = result.getProjects();
      if(projectLookups != null) {
         // Stays true unless some entry carries the current project id; an empty list therefore
         // also disables the panel.
         boolean disabled = true;
         
         this.projectLookups.clear();
         for(Iterator i = projectLookups.iterator(); i.hasNext(); ) {
            TWKProjectLookup projectLookup = (TWKProjectLookup) i.next();
            this.projectLookups.put(projectLookup.getId(), projectLookup);
            
            if(projectLookup.getId() == projectId) {
               disabled = false;
            }
         }
         
         if(disabled) {
            // The project map has already been replaced at this point, but profile, inbox,
            // members, tags and tasks from this result are skipped.
            showMessage("Tasifier is disabled for this project. Contact your system administrator for assistance.");
            return;
         }
      }

      TWKMemberLookup profile = result.getProfile();
      if(profile != null) {
         profileHeader.setProfile(profile.getId(), profile.getName());
      }

      Integer unreadMessageCount = result.getInboxUnreadMessageCount();
      if(unreadMessageCount != null) {
         setInboxUnread(unreadMessageCount.intValue());
      }

      List inboxMessages = result.getInboxMessages();

      if(inboxMessages != null) {
         inbox.updateMessages(inboxMessages);
      }

      List members = result.getMembers();

      // A null member list means no change. A non-null one replaces the map and is also given to
      // the status filter.
      if(members != null) {
         this.memberLookups.clear();
         for(Iterator i = members.iterator(); i.hasNext(); ) {
            TWKMemberLookup member = (TWKMemberLookup) i.next();
            this.memberLookups.put(member.getId(), member);
         }
         statusFilter.setMembers(this, members);
      }

      List tags = result.getTags();
      setTagLookups(tags);

      List milestones = result.getMilestones();

      if(milestones != null) {
         setMilestones(milestones);
      }

      List projectTasks = result.getProjectTasks();

      // Project tasks and my tasks are passed on even when null, unlike members or milestones,
      // which are skipped when null.
      updateTasks(projectTasks);
      
      List milestoneTasks = result.getMilestoneTasks();
      TWKProperty milestoneProperty = result.getMilestoneProperty();
      Short milestoneStatus = null;
      if(milestoneProperty != null) {
         String status = milestoneProperty.getProperty("status");
         if(status != null) {
            // The status arrives as text, such as "2", which becomes the short 2; text that is not
            // a number throws NumberFormatException and stops the rest of the refresh.
            milestoneStatus = Short.parseShort(status);
         }
      }
      updateMilestone(result.getMilestoneTotalNonClosedTasks(), result.getMilestoneTotalClosedTasks(),
                  milestoneProperty == null ? null : milestoneProperty.getProperty("name"),
                  milestoneProperty == null ? null : milestoneProperty.getProperty("description"),
                  milestoneStatus, milestoneTasks);

      List myTasks = result.getMyTasks();

      showTaskList(myTasks);

      List tagTasks = result.getTagTasks();
      TWKProperty tagProperty = result.getTagProperty();

      // Tag counts are always applied, but the tag filter only when the server sent tag
      // properties.
      applyTagCounts(tagTasks, result.getTagTotalActiveTasks(), result.getTagTotalClosedTasks());

      if(tagProperty != null) {
         applyFilter(tagProperty.getId(), tagProperty.getProperty("name"), tagProperty.getProperty("description"), tagProperty.getProperty("color"), tagProperty.getProperty("fgcolor"));
      }

      TWKTaskDetail task = result.getTask();
      // When the result holds no task, the detail is applied with forceShow true.
      boolean forceShow = task == null;

      // an open saved task is reloaded when the server sent no task hash
      if(taskData.canLeave(true) && taskData.getEditorModel().getTaskDetail().getBasicInfo().getId() > 0 && result.getClientRefreshHash().getTaskHash() == 0L) {
         taskData.reloadTask();
      }
      else {
         // Otherwise the result's task detail, attachments, subtask count, subtasks and logs are
         // applied together, even when the task is null.
         applyTaskDetail(result.getTask(), result.getAttachments(), result.getTaskTotalSubTasks(), result.getSubTasks(), result.getLogs(), forceShow);
      }
   }

   public void showMessage(String message) {
      taskView.showMessage(message);
      // Showing a message always unpauses the refresh thread.
      setPaused(false);
   }

   private void applyFilter(int tagId, String name, String description, String color, String fgcolor) {
      taskData.applyFilter(tagId, name, description, color, fgcolor);
   }

   private void applyTagCounts(List tasks, Integer totalActive, Integer totalClosed) {
      taskData.applyTagCounts(tasks, totalActive, totalClosed);
   }

   public void setInboxUnread(int unread) {
      profileHeader.setInboxUnread(unread);
   }

   public void setInboxCount(int count) {
      profileHeader.setInboxCount(count);
   }

   public void setInbox(TaskInboxPanel inbox) {
      this.inbox = inbox;
   }

   public TaskInboxPanel getInbox() {
      return inbox;
   }

   public void reloadMilestoneTasks() {
      // Each reload begins its operation first, so the cache tags the reloaded list correctly.
      taskData.beginOperation(TaskOperation.MilestoneTasks);
      taskData.reloadMilestoneTasks();
   }

   public void reloadTagTasks() {
      taskData.beginOperation(TaskOperation.TagTasks);
      taskData.reloadTagTasks();
   }

   public void clearStatusFilter() {
      statusFilter.clear();
   }

   public void refreshFilter() {
      statusFilter.refreshFilter();
   }

   public void deleteTask(int taskId) {
      try {
         // The local copy is removed only when the service call returns without throwing.
         getTaskManager().deleteTask(taskId);
         taskData.deleteTask(taskId);
      }
      catch(ServiceException ex) {
         ErrorLogger.log(ex);
         Dialogs.showError(mainView, ex.getMessage(), "Tasifier", JOptionPane.ERROR_MESSAGE);
      }
   }

   public void search(SearchCriteria criteria, short status) {
      taskData.beginOperation(TaskOperation.Search);
      // Search results belong to no keyed view, so every view is deselected first.
      selectView((TaskView) null);

      try {
         TWKTaskManagerSearchTasksResult result = getTaskManager().search(criteria, taskData.getTaskContext());
         if(result != null) {
            List tasks = result.getTasks();
            // Results are stored only when both the result and its task list are non-null;
            // otherwise the previous list stays.
            if(tasks != null) {
               taskData.setSearchResults(criteria, tasks, result.getTotal());
            }
         }
      }
      catch(ServiceException ex) {
         ErrorLogger.log(ex);
         Dialogs.showError(mainView, ex.getMessage(), "Tasifier", JOptionPane.ERROR_MESSAGE);
      }
   }

   public void showHome() {
      taskData.showHome();
   }

   public boolean openUrl(String url) {
      // The current page URL is taken before any loading, to serve as the fallback when the task
      // in the link cannot be shown.
      String path = getTaskPageUrl();
      boolean retValue = true;
      TaskUrlParser parser = new TaskUrlParser(url);

      // The parser's action code picks the list to load; codes 1 to 9 cover member, project,
      // milestone, inbox, the four due views and tag, and any other code opens My Tasks.
      switch(parser.getAction()) {
         case 1:
            // For the own user, loadMyTasks' result is ignored, so retValue stays true.
            if(parser.getUserId().intValue() == userId) {
               loadMyTasks(true);
            }
            else {
               retValue = loadMemberTasks(parser.getUserId().intValue());
            }
            break;

         case 2:
            // The project comes from this controller's projectId, not from the link.
            retValue = loadProject(projectId, true);
            break;

         case 3:
            retValue = loadMilestone(parser.getMilestoneId().intValue(), true);
            break;

         case 4:
            loadInbox(true);
            break;

         case 5:
            loadOverdueTasks(true);
            break;

         case 6:
            loadDueTomorrow(true);
            break;

         case 7:
            loadDueThisWeek(true);
            break;

         case 8:
            loadDueNextWeek(true);
            break;

         case 9:
            retValue = loadTag(parser.getTagId().intValue(), true);
            break;

         default:
            loadMyTasks(true);
            break;
      }

      // A task id in the link replaces the list's result with the detail load's. Only a link
      // different from the current page URL triggers the fallback, and the fallback's own result
      // is not used.
      if(parser.getTaskId() != null) {
         retValue = loadTaskDetail(parser.getTaskId());
         if(!retValue && !url.equals(path)) {
            openUrl(path);
         }
      }

      return retValue;
   }

   public boolean openFromUrl(String url, String p_name, String p_title, Integer p_left, Integer p_top, Integer p_width, Integer p_height) {
      boolean retValue = false;

      // The diagram is found by name in the project and opened with the given title and bounds; if
      // there is no match, false is returned.
      DiagramElement3 element = project.getDiagramLookup().findByName(p_name);
      if(element != null) {
         getActions().openDiagram(element, p_title, p_left, p_top, p_width, p_height);
         retValue = true;
      }

      return retValue;
   }

   public String getTaskPageUrl() {
      if(getTaskManager() != null) {
         // The page URL is the service's base URL plus "/tasifier.jsp", plus the cache's current
         // path when a cache is set; it is null when not connected.
         String URL = getTaskManager().getBaseUrl() + "/tasifier.jsp";
         if(taskData != null) {
            URL += taskData.getTaskPath();
         }
         return URL;
      }
      else {
         return null;
      }
   }

   public String getTaskLink() {
      if(taskData != null) {
         // A link is built only when the cache allows leaving the current task and holds a detail;
         // the subject comes first, then a newline and the detail URL.
         if(canLeave(true)) {
            TWKTaskDetail taskDetail = taskData.getTaskDetail();
            if(taskDetail != null) {
               String result = taskDetail.getBasicInfo().getSubject() + "\n" + getTaskManager().getBaseUrl() + "/tasifier.jsp";
               return result + taskData.getTaskDetailPath();
            }
         }
      }
      return null;
   }

   public boolean isUrl(String str) {
      // A plain prefix test against the page URL without its path, so every task manager link
      // matches, whatever its parameters.
      String path = getTaskManager().getBaseUrl() + "/tasifier.jsp";
      return str != null && str.startsWith(path);
   }

   public List getUseCasesByState(int state) {
      Project model = session.getContext().getModel();
      List list = new ArrayList();
      if(model != null) {
         // Walks all model elements of type "UseCase" and keeps those whose state equals the
         // argument exactly; without a model, the list is empty.
         for(Iterator i = model.getElements().iterateOfType("UseCase"); i.hasNext(); ) {
            UseCase useCase = (UseCase) i.next();
            if(useCase.getState() == state) {
               list.add(useCase);
            }
         }
      }
      return list;
   }

   public List getUserStoriesByState(int state) {
      Project model = session.getContext().getModel();
      List list = new ArrayList();
      if(model != null) {
         // Same filter as getUseCasesByState, applied to elements of type "UserStory".
         for(Iterator i = model.getElements().iterateOfType("UserStory"); i.hasNext(); ) {
            UserStory userStory = (UserStory) i.next();
            if(userStory.getState() == state) {
               list.add(userStory);
            }
         }
      }
      return list;
   }

   public TaskActions getActions() {
      return actions;
   }

   public LinkFactory getLinkBuilder() {
      return linkBuilder;
   }

   public String getProjectFileName() {
      Project model = session.getContext().getModel();
      if (model != null && model.getFile() != null) {
         // The model file's absolute path is matched against the session's project files; null is
         // returned when there is no model, no file or no match.
         ProjectFileRef file = session.findProjectFile(model.getFile().getAbsolutePath());
         if (file != null)
            return file.getPath();
      }
      return null;
   }

   public ProjectMetadata getProjectMetadata() {
      Project model = session.getContext().getModel();
      if (model != null && model.getFile() != null) {
         ProjectFileRef file = session.findProjectFile(model.getFile().getAbsolutePath());
         if (file != null) {
            ProjectFileService projectFileService = session.getProjectFileService();
            // Also null when the session has no project file service.
            return projectFileService == null ? null : projectFileService.getMetadata(file);
         }
      }
      return null;
   }

   public void setReadOnly(boolean readOnly) {
      TaskEditorModel editorModel = taskData.getEditorModel();
      // Without an editor model, nothing changes, not even visibility.
      if (editorModel != null) {
         if(readOnly) {
            // Read-only always hides the header and panel; leaving read-only restores the
            // remembered visible value instead of forcing them on.
            profileHeader.setVisible(false);
            taskData.setPanelVisible(false);
         }
         else {
            profileHeader.setVisible(visible);
            taskData.setPanelVisible(visible);
         }

         // The model's flag is set before the cache reloads, so the reloaded editor reflects the
         // new mode; revalidate and repaint then run in that order.
         editorModel.setReadOnly(readOnly);
         taskData.reload();
         taskData.revalidate();
         taskData.repaint();
      }
   }

   /** The root pane the task manager's view sits in (its glass pane shows dragged cards). */
   public TaskFrame getRootFrame() {
      return mainView.getRootFrame();
   }

   /** The view holding the side panels (members and task pools) that take dropped cards. */
   public MainView getSidePanels() {
      return mainView;
   }

   /** Same as getMilestoneLookup: the task pool with the id, or null. */
   public TWKMilestoneLookup getTaskPool(int poolId) {
      return getMilestoneLookup(poolId);
   }

   /** Same as getTaskManager. */
   public TaskManagerService getTaskService() {
      return getTaskManager();
   }

   /** Same as getProjectLookup: the server project with the id, or null. */
   public TWKProjectLookup getProject(int projectId) {
      return getProjectLookup(projectId);
   }

   /** A task changed without a detail; its status is unchanged. */
   public void updateTask(TWKTask updated) {
      // Identical to updateTaskStatus: the same status is passed as old and new, with no detail.
      updateTask(updated, null, updated.getStatus(), updated.getStatus());
   }
}
