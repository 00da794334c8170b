/*
 * Holds the state behind the task manager's main panel and renders it: the current task list, what
 * that list was loaded for, the counts of the shown pool or tag, the open task with its extra
 * parts, and the header messages. Each setter updates fields first and then calls refreshView.
 * refreshView filters the cached tasks through the controller's status filter, hands them to the
 * TaskBoardPanel, and rebuilds the side detail panel. getTaskContext and getTaskPath turn the same
 * state into a server context token and a link query, so they must stay in step with the
 * operations that refresh handles.
 */
package icons;

import com.vp.task.model.TWKAssignedTask;
import com.vp.task.model.TWKInbox;
import com.vp.task.model.TWKLog;
import com.vp.task.model.TWKMemberLookup;
import com.vp.task.model.TWKMilestone;
import com.vp.task.model.TWKTag;
import com.vp.task.model.TWKTagLookup;
import com.vp.task.model.TWKTask;
import com.vp.task.model.TWKTaskDetail;
import com.vp.task.model.TWKTaskManagerSelectTaskResult;
import com.vp.task.model.TWKTaskManagerTasksResult;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The task list of the task manager and the task open beside it. It keeps the tasks of the list
 * last loaded (by id, in list order), what that list is (operation, title, owner, pool, tag, due
 * range, search), the inbox, and the open task with its sub tasks, attachments and log; it shows
 * the tasks that pass the status filter as TaskCards.
 */
public class TaskDataCache extends JPanel {
   /**
    * Only VIEW_INBOX changes what refreshView shows; list and search results both use the board.
    */
   public static final int VIEW_LIST = 0;
   public static final int VIEW_INBOX = 1;
   public static final int VIEW_SEARCH = 2;

   private final TaskManagerController controller;
   private final TaskEditorModel editor;

   private TaskOperation operation;
   private String title = "";
   /**
    * Tasks keyed by id in list order. Putting an existing id again keeps its position, so
    * moveTasks rebuilds the map to reorder it.
    */
   private final Map<Integer, TWKTask> tasks = new LinkedHashMap<Integer, TWKTask>();
   /**
    * Ids edited locally since the last commit; cards with these ids get the changed colour.
    */
   private final Set<Integer> changedTaskIds = new HashSet<Integer>();
   /**
    * The id the list belongs to (member, project, pool or tag, depending on the setter); 0 for
    * search results.
    */
   private int listOwnerId;
   private Date rangeFrom;
   private Date rangeTo;
   private TWKMilestone selectedMilestone;
   /**
    * Counts from the last refresh of the shown pool, shown in the header; they stay null until a
    * refresh supplies them.
    */
   private Integer milestoneActive;
   private Integer milestoneClosed;
   private TWKTag tag;
   private Integer tagActive;
   private Integer tagClosed;
   private TWKInbox inbox;
   private SearchCriteria criteria;
   private Integer searchTotal;
   private List attachments;
   private List subTasks;
   private Integer totalSubTasks;
   private final List<TWKLog> logs = new ArrayList<TWKLog>();
   private String statusMessage;
   private String errorMessage;
   private int viewMode = VIEW_LIST;

   private final JLabel titleLabel = new JLabel();
   private final JLabel statusLabel = new JLabel();
   private final TaskBoardPanel board;
   private final JPanel detailPanel = new JPanel();
   private final JScrollPane scrollPane;

   public TaskDataCache(TaskManagerController controller) {
      super(new BorderLayout(0, 0));
      this.controller = controller;
      this.editor = new TaskEditorModel(controller);
      setBackground(Color.WHITE);
      JPanel header = new JPanel(new BorderLayout(8, 0));
      header.setOpaque(false);
      header.setBorder(BorderFactory.createEmptyBorder(6, 8, 6, 8));
      titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD, 14f));
      header.add(titleLabel, BorderLayout.CENTER);
      header.add(statusLabel, BorderLayout.SOUTH);
      add(header, BorderLayout.NORTH);
      // The board sits in the scroll pane; refreshView may swap the viewport to the inbox panel
      // and back.
      board = new TaskBoardPanel(controller);
      scrollPane = new JScrollPane(board);
      scrollPane.setBorder(null);
      add(scrollPane, BorderLayout.CENTER);
      detailPanel.setLayout(new BoxLayout(detailPanel, BoxLayout.Y_AXIS));
      detailPanel.setBackground(TaskInboxPanel.BACKGROUND_GRAY);
      detailPanel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
      // The detail panel sits on the east side and is hidden while no task is open.
      add(detailPanel, BorderLayout.EAST);
   }

   // ---- what is shown

   /** Starts loading a list of the given kind; messages of the previous list are dropped. */
   public void beginOperation(TaskOperation operation) {
      // Only the header changes now; the list itself changes when a setter brings the loaded
      // tasks.
      this.operation = operation;
      this.statusMessage = null;
      this.errorMessage = null;
      updateHeader();
   }

   public TaskOperation getOperation() {
      return operation;
   }

   public int getViewMode() {
      return viewMode;
   }

   /** The token with which the server keeps the state of this list between calls. */
   public String getTaskContext() {
      // Examples: pool 12 gives "MilestoneTasks:12", member 3's list gives "MemberTasks:3", a
      // search gives "Search", and no operation gives "None". A pool or tag list without its pool
      // or tag falls through to the owner id.
      StringBuilder context = new StringBuilder(operation == null ? "None" : operation.name());
      if(operation == TaskOperation.MilestoneTasks && selectedMilestone != null) {
         context.append(':').append(selectedMilestone.getId());
      }
      else if(operation == TaskOperation.TagTasks && tag != null) {
         context.append(':').append(tag.getId());
      }
      else if(operation != null && operation != TaskOperation.Search) {
         context.append(':').append(listOwnerId);
      }
      return context.toString();
   }

   /**
    * Replaces the whole list. Old tasks and their changed marks are dropped, and the new tasks are
    * keyed by id in the given order; a repeated id keeps its first position with the last copy.
    */
   private void showList(int ownerId, String title, List list, int viewMode) {
      this.listOwnerId = ownerId;
      this.title = title;
      this.viewMode = viewMode;
      tasks.clear();
      changedTaskIds.clear();
      // A null list shows an empty board instead of failing.
      if(list != null) {
         for(Iterator i = list.iterator(); i.hasNext(); ) {
            TWKTask task = (TWKTask) i.next();
            tasks.put(task.getId(), task);
         }
      }
      refreshView();
   }

   public void setProjectTasks(int projectId, List list) {
      // A project list belongs to neither a pool nor a tag, so both are cleared.
      selectedMilestone = null;
      tag = null;
      showList(projectId, controller.getProjectName() == null ? "Project" : controller.getProjectName(), list, VIEW_LIST);
   }

   public void setAssignedTasks(int memberId, String title, List list) {
      // These lists clear the due range so it does not carry over from a range list.
      rangeFrom = rangeTo = null;
      showList(memberId, title, list, VIEW_LIST);
   }

   public void setNamedTasks(int memberId, String title, List list) {
      rangeFrom = rangeTo = null;
      showList(memberId, title, list, VIEW_LIST);
   }

   public void setDueTasks(int memberId, String title, List list) {
      rangeFrom = rangeTo = null;
      showList(memberId, title, list, VIEW_LIST);
   }

   public void setDueRangeTasks(int memberId, String title, List list, Date from, Date to) {
      rangeFrom = from;
      rangeTo = to;
      // Both dates are written into the title in medium format; a null date prints as empty text.
      showList(memberId, title + " (" + formatDate(from) + " - " + formatDate(to) + ")", list, VIEW_LIST);
   }

   public void setNextWeekTasks(int memberId, String title, List list, Date from, Date to) {
      // Next week's tasks are handled as a due range list.
      setDueRangeTasks(memberId, title, list, from, to);
   }

   /** After a refresh: the user's own tasks replace the list when My Tasks is shown. */
   public void setTaskList(List list) {
      // Applied only while the user's own member list is shown; the current title and view mode
      // are kept.
      if(list != null && operation == TaskOperation.MemberTasks && listOwnerId == controller.getUserId()) {
         showList(listOwnerId, title, list, viewMode);
      }
   }

   public void setSearchResults(SearchCriteria criteria, List list, Integer total) {
      this.criteria = criteria;
      this.searchTotal = total;
      // The title is the criteria's string form, with the total appended in parentheses when it is
      // known, e.g. " (25)".
      showList(0, String.valueOf(criteria) + (total == null ? "" : " (" + total + ")"), list, VIEW_SEARCH);
   }

   public void setInbox(TWKInbox inbox) {
      this.inbox = inbox;
      // Switching to the inbox keeps the cached tasks; refreshView shows the inbox panel instead
      // of the board when the controller has one.
      this.viewMode = VIEW_INBOX;
      this.title = "Inbox";
      TaskInboxPanel panel = controller.getInbox();
      if(panel != null && inbox != null) {
         panel.setInbox(inbox);
      }
      refreshView();
   }

   public TWKInbox getInbox() {
      return inbox;
   }

   // ---- task pools and tags

   /** Shows a task pool: its tasks are loaded from the project's. */
   public void setMilestone(TWKMilestone milestone) {
      this.selectedMilestone = milestone;
      this.tag = null;
      // Choosing a pool clears the tag, since a list shows one or the other, and the tasks are
      // fetched at once.
      reloadMilestoneTasks();
   }

   public TWKMilestone getSelectedMilestone() {
      return selectedMilestone;
   }

   public void setTag(TWKTag tag) {
      this.tag = tag;
      this.selectedMilestone = null;
      reloadTagTasks();
   }

   public TWKTag getTag() {
      return tag;
   }

   /**
    * Fetches all project tasks with the current context token. A missing service, a missing result
    * or a service error gives null, and the error text goes to the header.
    */
   private List loadProjectTasks() {
      TaskManagerService service = controller.getTaskManager();
      if(service == null) {
         return null;
      }
      try {
         TWKTaskManagerTasksResult result = service.getProjectTasks(controller.getProjectId(), getTaskContext());
         return result == null ? null : result.getTasks();
      }
      catch(ServiceException ex) {
         ErrorLogger.log(ex);
         setErrorMessage(ex.getMessage());
         return null;
      }
   }

   public void reloadMilestoneTasks() {
      if(selectedMilestone != null) {
         final int id = selectedMilestone.getId();
         // The id is copied into a final local because the filter lambda captures it.
         showProjectTasks(id, selectedMilestone.getName(), task -> task.getMilestoneId() == id);
      }
   }

   public void reloadTagTasks() {
      if(tag != null) {
         final int id = tag.getId();
         showProjectTasks(id, tag.getName(), task -> hasTag(task, id));
      }
   }

   /** Lists, under the id and name, the project's tasks that the filter takes. */
   private void showProjectTasks(int id, String name, java.util.function.Predicate<TWKTask> filter) {
      List all = loadProjectTasks();
      // When loading fails, the shown list stays as it was.
      if(all != null) {
         List list = new ArrayList();
         for(Iterator i = all.iterator(); i.hasNext(); ) {
            TWKTask task = (TWKTask) i.next();
            if(filter.test(task)) {
               list.add(task);
            }
         }
         // The pool or tag id becomes the owner id.
         showList(id, name, list, VIEW_LIST);
      }
   }

   private static boolean hasTag(TWKTask task, int tagId) {
      if(task.getTags() != null) {
         for(int id : task.getTags()) {
            if(id == tagId) {
               return true;
            }
         }
      }
      return false;
   }

   /** Applies what a refresh says of the shown pool; null values keep what is known. */
   public void updateMilestone(Integer totalNonClosed, Integer totalClosed, String name, String description, Short status, List list) {
      // Ignored while no pool is selected.
      if(selectedMilestone == null) {
         return;
      }
      if(totalNonClosed != null) {
         milestoneActive = totalNonClosed;
      }
      if(totalClosed != null) {
         milestoneClosed = totalClosed;
      }
      if(name != null) {
         selectedMilestone.setName(name);
      }
      if(status != null) {
         selectedMilestone.setStatus(status.shortValue());
      }
      // A new task list is shown only while the pool list is the current operation; otherwise only
      // the title and header follow the new name.
      if(list != null && operation == TaskOperation.MilestoneTasks) {
         showList(selectedMilestone.getId(), selectedMilestone.getName(), list, viewMode);
      }
      else {
         if(operation == TaskOperation.MilestoneTasks) {
            title = selectedMilestone.getName();
         }
         updateHeader();
      }
   }

   /** Applies what a refresh says of the shown tag. */
   public void applyFilter(int tagId, String name, String description, String color, String fgColor) {
      // Only changes to the shown tag are applied; null values keep the known ones.
      if(tag != null && tag.getId() == tagId) {
         if(name != null) {
            tag.setName(name);
         }
         if(color != null) {
            tag.setColor(color);
         }
         if(fgColor != null) {
            tag.setFgColor(fgColor);
         }
         // The title follows a rename only while the tag list is shown.
         if(operation == TaskOperation.TagTasks) {
            title = tag.getName();
         }
         updateHeader();
      }
   }

   public void applyTagCounts(List list, Integer totalActive, Integer totalClosed) {
      // Counts and list are taken only while the tag list is shown.
      if(tag == null || operation != TaskOperation.TagTasks) {
         return;
      }
      if(totalActive != null) {
         tagActive = totalActive;
      }
      if(totalClosed != null) {
         tagClosed = totalClosed;
      }
      if(list != null) {
         showList(tag.getId(), tag.getName(), list, viewMode);
      }
      else {
         updateHeader();
      }
   }

   // ---- the tasks

   public boolean isTaskInList(int taskId) {
      return tasks.containsKey(taskId);
   }

   public TWKTask getCachedTask(int taskId) {
      return tasks.get(taskId);
   }

   public List<TWKTask> getTasks() {
      // Returns a copy in list order, so callers cannot change the cache through it.
      return new ArrayList<TWKTask>(tasks.values());
   }

   /** The tasks of a refresh replace the cached tasks of the same id; others are not added. */
   public void updateTasks(List list) {
      if(list == null) {
         return;
      }
      boolean changed = false;
      for(Iterator i = list.iterator(); i.hasNext(); ) {
         TWKTask task = (TWKTask) i.next();
         // A refresh only updates tasks already in the list; new ids are ignored, and the view is
         // redrawn only when something matched.
         if(tasks.containsKey(task.getId())) {
            tasks.put(task.getId(), task);
            changed = true;
         }
      }
      if(changed) {
         refreshView();
      }
   }

   /** A task changed here: its cached copy (and the open task's) take the new state. */
   public void updateTask(TWKTask updated, TWKTaskDetail detail, short oldStatus, short newStatus) {
      if(tasks.containsKey(updated.getId())) {
         tasks.put(updated.getId(), updated);
      }
      // The id is marked changed whether or not the list holds the task.
      changedTaskIds.add(updated.getId());
      // The open task's basic info follows the update, taken from the detail when one is given and
      // otherwise from the task itself; an id of 0 or below means no task is open.
      if(editor.getTaskId() == updated.getId() && updated.getId() > 0) {
         if(detail != null) {
            editor.getTaskDetail().setBasicInfo(detail.getBasicInfo());
         }
         else {
            editor.getTaskDetail().setBasicInfo(updated);
         }
      }
      refreshView();
   }

   public boolean isChanged(int taskId) {
      return changedTaskIds.contains(taskId);
   }

   /** Accepts the local changes: tasks are no longer marked changed, the editor not modified. */
   public void commitChanges() {
      changedTaskIds.clear();
      editor.setModified(false);
      refreshView();
   }

   public void deleteTask(int taskId) {
      tasks.remove(taskId);
      changedTaskIds.remove(taskId);
      // Deleting the open task closes it and drops its attachments, sub tasks and log.
      if(editor.getTaskId() == taskId) {
         editor.clear();
         attachments = subTasks = null;
         totalSubTasks = null;
         logs.clear();
      }
      refreshView();
   }

   /**
    * Moves the tasks, in the given order, before the reference task (to the end without one); with
    * parentChanged they also take the group id as their task pool.
    */
   public void moveTasks(int[] taskIds, Integer refTaskId, Long groupId, int groupOrder, boolean parentChanged) {
      List<TWKTask> moved = new ArrayList<TWKTask>();
      for(int id : taskIds) {
         // Each id is taken out of the map; unknown ids are skipped, so the moved list keeps the
         // given order of the ids that exist.
         TWKTask task = tasks.remove(id);
         if(task != null) {
            if(parentChanged && groupId != null) {
               task.setMilestoneId(groupId.intValue());
            }
            moved.add(task);
         }
      }
      List<TWKTask> order = new ArrayList<TWKTask>(tasks.values());
      // Without a reference, or when the reference is one of the moved tasks or is not in the
      // list, the tasks go to the end.
      int index = order.size();
      if(refTaskId != null) {
         for(int i = 0; i < order.size(); i++) {
            if(order.get(i).getId() == refTaskId.intValue()) {
               index = i;
               break;
            }
         }
      }
      // Example: list A B C D, moving D then A before C, gives B D A C.
      order.addAll(index, moved);
      // The map is rebuilt because a LinkedHashMap cannot insert in the middle.
      tasks.clear();
      for(TWKTask task : order) {
         tasks.put(task.getId(), task);
      }
      // Moved tasks stay marked changed until commitChanges.
      for(TWKTask task : moved) {
         changedTaskIds.add(task.getId());
      }
      refreshView();
   }

   /** Whether the task is the open one and no cached task is its sub task. */
   public boolean isLeafTask(int taskId) {
      // Only the open task can be a leaf; any cached task naming it as its parent means it is not
      // one.
      if(!isTaskLoaded(taskId)) {
         return false;
      }
      for(TWKTask task : tasks.values()) {
         if(task.getParentTaskId() != null && task.getParentTaskId().intValue() == taskId) {
            return false;
         }
      }
      return true;
   }

   public int getCurrentUserId() {
      return controller.getUserId();
   }

   public int getProjectId() {
      return controller.getProjectId();
   }

   // ---- the open task

   public TaskEditorModel getEditorModel() {
      return editor;
   }

   public TaskEditorModel getTaskEditor() {
      return editor;
   }

   public boolean isTaskLoaded(int taskId) {
      // Task ids are positive; an editor id of 0 or less means no task is open.
      return taskId > 0 && editor.getTaskId() == taskId;
   }

   public boolean isCurrentTask(int taskId) {
      return isTaskLoaded(taskId);
   }

   /** The open task as the list holds it (an assigned task in the member lists). */
   public TWKAssignedTask getCurrentTask() {
      // Prefers the list's copy, which may be an assigned task, and falls back to the editor's
      // basic info.
      TWKTask task = tasks.get(editor.getTaskId());
      if(task == null) {
         task = editor.getTaskDetail().getBasicInfo();
      }
      return task instanceof TWKAssignedTask ? (TWKAssignedTask) task : null;
   }

   /** The open task, or null when none is open. */
   public TWKTaskDetail getTaskDetail() {
      return editor.getTaskId() > 0 ? editor.getTaskDetail() : null;
   }

   public void setTaskDetail(TWKTaskDetail detail) {
      editor.setTaskDetail(detail);
      // A new detail makes the parts loaded for the previous task invalid.
      attachments = subTasks = null;
      totalSubTasks = null;
      logs.clear();
      refreshView();
   }

   /**
    * A task's detail as the server sent it. Another task than the open one replaces it only with
    * forceShow (or when none is open); non-null parts replace the known ones, logs are added.
    */
   public void applyTaskDetail(TWKTaskDetail detail, List attachments, Integer totalSubTasks, List subTasks, List logs, boolean forceShow) {
      if(detail != null && detail.getBasicInfo() != null) {
         int id = detail.getBasicInfo().getId();
         // For a different task, the detail replaces the open one only when forced or when nothing
         // is open, and the old parts are cleared. For the same task, it replaces the detail only
         // when there are no unsaved edits.
         if(id != editor.getTaskId()) {
            if(!forceShow && editor.getTaskId() > 0) {
               return;
            }
            editor.setTaskDetail(detail);
            this.attachments = this.subTasks = null;
            this.totalSubTasks = null;
            this.logs.clear();
         }
         else if(!editor.isModified()) {
            editor.setTaskDetail(detail);
         }
      }
      // With no open task, the extra parts are not stored.
      if(editor.getTaskId() <= 0) {
         refreshView();
         return;
      }
      if(attachments != null) {
         this.attachments = attachments;
      }
      if(subTasks != null) {
         this.subTasks = subTasks;
      }
      if(totalSubTasks != null) {
         this.totalSubTasks = totalSubTasks;
      }
      if(logs != null) {
         // Logs are merged by id: entries already held are skipped, and new ones are appended in
         // the given order.
         Set<Integer> known = new HashSet<Integer>();
         for(TWKLog log : this.logs) {
            known.add(log.getId());
         }
         for(Iterator i = logs.iterator(); i.hasNext(); ) {
            TWKLog log = (TWKLog) i.next();
            if(known.add(log.getId())) {
               this.logs.add(log);
            }
         }
      }
      refreshView();
   }

   public List getAttachments() {
      return attachments;
   }

   public List getSubTasks() {
      return subTasks;
   }

   public Integer getTotalSubTasks() {
      return totalSubTasks;
   }

   public List<TWKLog> getLogs() {
      return new ArrayList<TWKLog>(logs);
   }

   /** Reads the open task again from the server. */
   public void reloadTask() {
      // Does nothing without an open task or a service; errors go to the header.
      int id = editor.getTaskId();
      TaskManagerService service = controller.getTaskManager();
      if(id <= 0 || service == null) {
         return;
      }
      try {
         TWKTaskManagerSelectTaskResult result = service.selectTask(id);
         if(result != null && result.getTaskDetail() != null) {
            // setTaskDetail also drops the attachments, sub tasks and logs, which have to be
            // applied again afterwards.
            setTaskDetail(result.getTaskDetail());
         }
      }
      catch(ServiceException ex) {
         ErrorLogger.log(ex);
         setErrorMessage(ex.getMessage());
      }
   }

   /**
    * Whether the open task may be left. Unsaved edits keep it when checked; otherwise the user is
    * asked whether to drop them.
    */
   public boolean canLeave(boolean checked) {
      // With no unsaved edits, leaving is always allowed. With checked, the edits block leaving;
      // otherwise a Yes answer discards them by clearing the modified flag.
      if(!editor.isModified()) {
         return true;
      }
      if(checked) {
         return false;
      }
      // The dialog quotes the open task's subject, so a modified editor is expected to hold a
      // detail.
      int option = Dialogs.showConfirmDialog(this, "Discard the changes of the task \"" + editor.getTaskDetail().getBasicInfo().getSubject() + "\"?", "Tasifier", JOptionPane.YES_NO_OPTION);
      if(option == JOptionPane.YES_OPTION) {
         editor.setModified(false);
         return true;
      }
      return false;
   }

   /** Closes the open task and goes back to the user's own tasks. */
   public void showHome() {
      if(canLeave(false)) {
         // The task is closed before the user's tasks load, so the home list opens with no task
         // open.
         setTaskDetail(null);
         controller.loadMyTasks(true);
      }
   }

   // ---- links

   /** The query part of the link to this list (and the open task). */
   public String getTaskPath() {
      String path;
      // The inbox takes precedence over the operation. Each list kind maps to a fixed code for
      // TaskUrlParser.toQuery, with the owner, pool or tag id where the kind needs one; a pool or
      // tag list without its pool or tag gives an empty path.
      if(viewMode == VIEW_INBOX) {
         path = TaskUrlParser.toQuery(4, null);
      }
      else if(operation == null) {
         path = "";
      }
      else {
         switch(operation) {
            case ProjectTasks:
               path = TaskUrlParser.toQuery(2, Integer.valueOf(listOwnerId));
               break;
            case MilestoneTasks:
               path = selectedMilestone == null ? "" : TaskUrlParser.toQuery(3, Integer.valueOf(selectedMilestone.getId()));
               break;
            case TagTasks:
               path = tag == null ? "" : TaskUrlParser.toQuery(9, Integer.valueOf(tag.getId()));
               break;
            case MemberTasks:
               path = TaskUrlParser.toQuery(1, Integer.valueOf(listOwnerId));
               break;
            case OverdueTasks:
               path = TaskUrlParser.toQuery(5, null);
               break;
            case DueTomorrowTasks:
               path = TaskUrlParser.toQuery(6, null);
               break;
            case DueThisWeekTasks:
               path = TaskUrlParser.toQuery(7, null);
               break;
            case DueNextWeekTasks:
               path = TaskUrlParser.toQuery(8, null);
               break;
            default:
               path = "";
         }
      }
      if(editor.getTaskId() > 0) {
         // The open task is appended as "?task=7" to an empty path, or as "&task=7" after other
         // query text.
         path += (path.length() == 0 ? "?" : "&") + "task=" + editor.getTaskId();
      }
      return path;
   }

   /** The query part of a link to the open task alone. */
   public String getTaskDetailPath() {
      return editor.getTaskId() > 0 ? "?task=" + editor.getTaskId() : "";
   }

   // ---- messages and display

   public void setStatusMessage(String message) {
      this.statusMessage = message;
      updateHeader();
   }

   public String getStatusMessage() {
      return statusMessage;
   }

   public void setErrorMessage(String message) {
      this.errorMessage = message;
      updateHeader();
   }

   public String getErrorMessage() {
      return errorMessage;
   }

   public void setPanelVisible(boolean visible) {
      setVisible(visible);
      // The parent is revalidated so its layout gives or takes back the space.
      if(getParent() != null) {
         getParent().revalidate();
      }
   }

   /** Lookups (tags, members, pools) changed: the cards show them again. */
   public void notifyChanged() {
      refreshView();
   }

   public void reload() {
      refreshView();
   }

   public TaskBoardPanel getBoard() {
      return board;
   }

   /** Takes a task out of the shown list without showing the list again. */
   public void removeFromList(int taskId) {
      // Nothing is redrawn here; the caller handles the display.
      tasks.remove(taskId);
      changedTaskIds.remove(taskId);
   }

   /** Loads the shown list again from the server. */
   public void refresh() {
      if(operation == null) {
         return;
      }
      // Member, project and due lists reload through the controller; pool and tag lists are
      // rebuilt here from the project tasks; search and any other operation only redraw.
      switch(operation) {
         case ProjectTasks:
            controller.loadProject(listOwnerId, false);
            break;
         case MilestoneTasks:
            reloadMilestoneTasks();
            break;
         case TagTasks:
            reloadTagTasks();
            break;
         case MemberTasks:
            // The user's own list and another member's list load through different controller
            // calls.
            if(listOwnerId == controller.getUserId()) {
               controller.loadMyTasks(false);
            }
            else {
               controller.loadMemberTasks(listOwnerId);
            }
            break;
         case OverdueTasks:
            controller.loadOverdueTasks(false);
            break;
         case DueTomorrowTasks:
            controller.loadDueTomorrow(false);
            break;
         case DueThisWeekTasks:
            controller.loadDueThisWeek(false);
            break;
         case DueNextWeekTasks:
            controller.loadDueNextWeek(false);
            break;
         default:
            refreshView();
      }
   }

   private void updateHeader() {
      String counts = "";
      // Counts appear only for the pool or tag list, and only once an open count is known; a
      // missing closed count shows as 0, e.g. "  5 open, 0 closed".
      if(operation == TaskOperation.MilestoneTasks && milestoneActive != null) {
         counts = "  " + milestoneActive + " open, " + (milestoneClosed == null ? 0 : milestoneClosed.intValue()) + " closed";
      }
      else if(operation == TaskOperation.TagTasks && tagActive != null) {
         counts = "  " + tagActive + " open, " + (tagClosed == null ? 0 : tagClosed.intValue()) + " closed";
      }
      titleLabel.setText(title + counts);
      // An error message takes precedence over the status message; an empty status is shown as one
      // space so the label keeps its height.
      if(errorMessage != null) {
         statusLabel.setForeground(Color.RED);
         statusLabel.setText(errorMessage);
      }
      else {
         statusLabel.setForeground(Color.DARK_GRAY);
         statusLabel.setText(statusMessage == null ? " " : statusMessage);
      }
   }

   /** Shows the list (tasks passing the status filter, or the inbox) and the open task again. */
   public void refreshView() {
      updateHeader();
      // The inbox replaces the board only when the controller has an inbox panel.
      if(viewMode == VIEW_INBOX && controller.getInbox() != null) {
         scrollPane.setViewportView(controller.getInbox());
      }
      else {
         scrollPane.setViewportView(board);
         StatusFilter filter = controller.getStatusFilter();
         List<TWKTask> shown = new ArrayList<TWKTask>();
         for(TWKTask task : tasks.values()) {
            // A null filter shows every task.
            if(filter == null || filter.accepts(task)) {
               shown.add(task);
            }
         }
         // The text tells an empty list apart from one whose tasks the filter hid; the board adds
         // it only when no task is shown.
         JLabel empty = new JLabel(tasks.isEmpty() ? "No tasks" : "No tasks match the filter");
         empty.setForeground(Color.GRAY);
         empty.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
         // A pool id puts the board in server mode; other lists pass null.
         Integer milestoneId = operation == TaskOperation.MilestoneTasks && selectedMilestone != null ? Integer.valueOf(selectedMilestone.getId()) : null;
         board.showTasks(shown, milestoneId, empty);
      }
      // The detail panel is rebuilt on every refresh, in inbox mode too.
      buildDetail();
      revalidate();
      repaint();
   }

   private void buildDetail() {
      detailPanel.removeAll();
      TWKTaskDetail detail = getTaskDetail();
      // Hidden while no task is open.
      detailPanel.setVisible(detail != null);
      if(detail == null) {
         return;
      }
      TWKTask task = detail.getBasicInfo();
      JLabel subject = new JLabel(task.getSubject());
      subject.setFont(subject.getFont().deriveFont(Font.BOLD, 13f));
      detailPanel.add(subject);
      if(task.getMilestoneName() != null) {
         detailPanel.add(new JLabel("Task pool: " + task.getMilestoneName()));
      }
      if(task.getAssignTo() != null) {
         TWKMemberLookup member = controller.getMemberLookup(task.getAssignTo().intValue());
         detailPanel.add(new JLabel("Assignee: " + (member == null ? task.getAssignTo().toString() : member.getName())));
      }
      if(task.getDueDate() != null) {
         detailPanel.add(new JLabel("Due: " + formatDate(new Date(task.getDueDate().longValue()))));
      }
      if(task.getTags() != null && task.getTags().length > 0) {
         StringBuilder names = new StringBuilder();
         for(int id : task.getTags()) {
            TWKTagLookup lookup = controller.getTagLookup(id);
            // Unknown tag ids are left out of the joined names.
            if(lookup != null) {
               names.append(names.length() == 0 ? "" : ", ").append(lookup.getName());
            }
         }
         detailPanel.add(new JLabel("Tags: " + names));
      }
      if(totalSubTasks != null) {
         detailPanel.add(new JLabel("Sub tasks: " + totalSubTasks));
      }
      if(attachments != null && !attachments.isEmpty()) {
         detailPanel.add(new JLabel("Attachments: " + attachments.size()));
      }
      // Each log line shows the short date and time, the member name when known, then the text.
      for(TWKLog log : logs) {
         TWKMemberLookup member = controller.getMemberLookup(log.getMemberId());
         JLabel entry = new JLabel(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(log.getTime()))
               + "  " + (member == null ? "" : member.getName() + ": ") + log.getText());
         entry.setForeground(Color.DARK_GRAY);
         detailPanel.add(entry);
      }
      // Glue pushes the entries to the top.
      detailPanel.add(Box.createVerticalGlue());
   }

   private static String formatDate(Date date) {
      // A null date prints as empty text.
      return date == null ? "" : DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
   }
}
