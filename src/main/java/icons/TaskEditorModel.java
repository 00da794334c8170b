/*
 * Holds the task open in the editor, with read-only and modified flags, and uses the controller
 * for server calls, view refreshes and error display. Opening or clearing a task resets the
 * modified flag. setAssigneeDirect edits only the local copy and marks it modified. setAssignee
 * and moveTaskPool call the task manager at once and refresh the view only when the server reports
 * the task as changed. Service failures are logged and shown in an error dialog.
 */
package icons;

import com.vp.task.model.TWKTask;
import com.vp.task.model.TWKTaskDetail;
import com.vp.task.model.TWKTaskManagerMassChangeAssigneeResult;
import com.vp.task.model.TWKTaskManagerMassChangeTaskPoolResult;

import javax.swing.JOptionPane;

/**
 * The task open in the task manager's editor. Without an open task it holds a blank detail (id 0).
 * Local edits mark it modified until they are saved or discarded; a read-only editor takes none.
 */
public class TaskEditorModel {
   private final TaskManagerController controller;
   private TWKTaskDetail taskDetail;
   private boolean readOnly;
   private boolean modified;

   public TaskEditorModel(TaskManagerController controller) {
      this.controller = controller;
      // Clearing here means taskDetail is never null, so getTaskId and setAssigneeDirect can
      // dereference it without a check; readOnly starts false.
      clear();
   }

   /** Back to a blank detail, nothing modified. */
   public void clear() {
      TWKTaskDetail blank = new TWKTaskDetail();
      blank.setBasicInfo(new TWKTask());
      this.taskDetail = blank;
      this.modified = false;
   }

   public TWKTaskDetail getTaskDetail() {
      return taskDetail;
   }

   public TWKTaskDetail getTask() {
      return taskDetail;
   }

   /** Opens a task (null opens the blank one); unsaved edits of the previous task are dropped. */
   public void setTaskDetail(TWKTaskDetail taskDetail) {
      if(taskDetail == null) {
         clear();
      }
      else {
         this.taskDetail = taskDetail;
         this.modified = false;
      }
   }

   public int getTaskId() {
      // A detail passed to setTaskDetail may lack basic info; that case yields 0 instead of a
      // NullPointerException.
      return taskDetail.getBasicInfo() == null ? 0 : taskDetail.getBasicInfo().getId();
   }

   public boolean isReadOnly() {
      return readOnly;
   }

   public void setReadOnly(boolean readOnly) {
      this.readOnly = readOnly;
   }

   public boolean isModified() {
      return modified;
   }

   public void setModified(boolean modified) {
      this.modified = modified;
   }

   /** Changes the assignee on the server at once (the way a locked task takes a new assignee). */
   public void setAssignee(Integer assigneeId) {
      if(readOnly || assigneeId == null) {
         return;
      }
      try {
         // The array holds just this task's id; the result lists the ids the server actually
         // changed.
         TWKTaskManagerMassChangeAssigneeResult result = controller.getTaskManager().changeAssignee(new int[] { getTaskId() }, assigneeId.intValue());
         int[] done = result == null ? null : result.getSuccessTaskIds();
         // A null result or an empty success list skips the refresh and shows no error, so the
         // editor stays as it was.
         if(done != null && done.length > 0) {
            controller.refreshTask(taskDetail);
         }
      }
      catch(ServiceException ex) {
         ErrorLogger.log(ex);
         Dialogs.showError(controller.getMainView(), ex.getMessage(), "Tasifier", JOptionPane.ERROR_MESSAGE);
      }
   }

   /** Sets the assignee in the editor; it is sent with the task's other edits. */
   public void setAssigneeDirect(Integer assigneeId) {
      if(readOnly) {
         return;
      }
      // This relies on basic info being non-null, which clear guarantees for the blank detail. The
      // read-only check above keeps a read-only editor from ever becoming modified.
      taskDetail.getBasicInfo().setAssignTo(assigneeId);
      modified = true;
      controller.refreshTask(taskDetail);
   }

   /** Moves the open task to another task pool of the project, on the server, then locally. */
   public void moveTaskPool(int projectId, Integer taskPoolId) {
      if(readOnly || taskPoolId == null) {
         return;
      }
      try {
         TWKTaskManagerMassChangeTaskPoolResult result = controller.getTaskManager().moveTasksToPool(projectId, taskPoolId.intValue(), new int[] { getTaskId() }, (short) 2);
         int[] done = result == null ? null : result.getSuccessTaskIds();
         if(done != null && done.length > 0) {
            // The local copy changes only after the server confirms the move, so the displayed
            // pool matches the server.
            TWKTask task = taskDetail.getBasicInfo();
            task.setMilestoneId(taskPoolId.intValue());
            com.vp.task.model.TWKMilestoneLookup pool = controller.getMilestoneLookup(taskPoolId.intValue());
            // If the controller has no lookup for the pool, the id changes but the old pool name
            // stays.
            if(pool != null) {
               task.setMilestoneName(pool.getName());
            }
            controller.refreshTask(taskDetail);
         }
      }
      catch(ServiceException ex) {
         ErrorLogger.log(ex);
         Dialogs.showError(controller.getMainView(), ex.getMessage(), "Tasifier", JOptionPane.ERROR_MESSAGE);
      }
   }
}
