/*
 * Comparator for task manager tag lookups: by name ignoring case, with the id breaking ties, so
 * tags named "Urgent" and "urgent" still get a fixed order.
 */
package icons;

import com.vp.task.model.TWKTagLookup;

import java.util.Comparator;

/**
 * Orders the tags of the task manager by name ignoring case, then by id.
 */
class TagLookupComparator implements Comparator {
   final TaskManagerController controller;

   TagLookupComparator(TaskManagerController controller) {
      this.controller = controller;
   }

   public int compare(Object o1, Object o2) {
      TWKTagLookup t1 = (TWKTagLookup) o1;
      TWKTagLookup t2 = (TWKTagLookup) o2;
      // A null name compares as the text "null", which String.valueOf yields.
      int result = String.valueOf(t1.getName()).compareToIgnoreCase(String.valueOf(t2.getName()));
      // Integer.compare gives the tie order without subtraction overflow.
      return result != 0 ? result : Integer.compare(t1.getId(), t2.getId());
   }
}
