/*
 * Raw Comparator over TWKProjectLookup entries. The controller's current project id is read again
 * on each comparison.
 */
package icons;

import com.vp.task.model.TWKProjectLookup;

import java.util.Comparator;

/**
 * Orders the server's projects for the task manager: the controller's current project first, the
 * others by name ignoring case.
 */
class ProjectLookupComparator implements Comparator {
   final TaskManagerController controller;

   ProjectLookupComparator(TaskManagerController controller) {
      this.controller = controller;
   }

   public int compare(Object o1, Object o2) {
      TWKProjectLookup p1 = (TWKProjectLookup) o1;
      TWKProjectLookup p2 = (TWKProjectLookup) o2;
      int current = controller.getProjectId();
      // Equal ids skip the current-project check and fall through to the names. With current id 5,
      // ids 5 and 3 give -1, and ids 3 and 5 give 1.
      if(p1.getId() != p2.getId()) {
         if(p1.getId() == current) {
            return -1;
         }
         if(p2.getId() == current) {
            return 1;
         }
      }
      // String.valueOf keeps null names from throwing.
      return String.valueOf(p1.getName()).compareToIgnoreCase(String.valueOf(p2.getName()));
   }
}
