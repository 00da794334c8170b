/*
 * Splits the query part of a link into name=value pairs. It turns the view name into an action
 * number by its index in VIEWS, and turns the user, milestone, tag and task values into integers.
 * The results are fixed at construction and read through the getters. toQuery builds a query part
 * in the other direction from the same VIEWS table. Values are not URL-decoded, and a later id
 * pair of the same name overrides an earlier one.
 */
package icons;

/**
 * Reads a task page link (".../tasifier.jsp?view=...&user=..&milestone=..&tag=..&task=..", as
 * TaskDataCache.getTaskPath writes it): which list it opens and the ids it names.
 * Actions: 1 member tasks, 2 project, 3 task pool, 4 inbox, 5 overdue, 6 due tomorrow, 7 due this
 * week, 8 due next week, 9 tag; 0 when the link names no list.
 */
public class TaskUrlParser {
   /**
    * The index is the action number, so index 0 is null and both the parsing loop and toQuery skip
    * it.
    */
   static final String[] VIEWS = { null, "member", "project", "milestone", "inbox", "overdue", "dueTomorrow", "dueThisWeek", "dueNextWeek", "tag" };

   private int action;
   private Integer userId;
   private Integer milestoneId;
   private Integer tagId;
   private Integer taskId;

   public TaskUrlParser(String url) {
      // A null link or one without '?' leaves action at 0 and every id null.
      int start = url == null ? -1 : url.indexOf('?');
      if(start < 0) {
         return;
      }
      int end = url.indexOf('#', start);
      // Anything after '#' is cut off, so a fragment never ends up in the last value.
      String query = end < 0 ? url.substring(start + 1) : url.substring(start + 1, end);
      for(String pair : query.split("&")) {
         int eq = pair.indexOf('=');
         // Skips a pair without '=' and a pair with an empty name such as "=5"; an empty value
         // still reaches parse.
         if(eq <= 0) {
            continue;
         }
         String name = pair.substring(0, eq);
         String value = pair.substring(eq + 1);
         if("view".equals(name)) {
            for(int i = 1; i < VIEWS.length; i++) {
               // View names match exactly, case included. An unknown view leaves action as it was,
               // and since the names are distinct at most one index matches.
               if(VIEWS[i].equals(value)) {
                  action = i;
               }
            }
         }
         else if("user".equals(name)) {
            userId = parse(value);
         }
         else if("milestone".equals(name)) {
            milestoneId = parse(value);
         }
         else if("tag".equals(name)) {
            tagId = parse(value);
         }
         else if("task".equals(name)) {
            taskId = parse(value);
         }
      }
      // a list that needs an id it lacks opens nothing
      if((action == 1 && userId == null) || (action == 3 && milestoneId == null) || (action == 9 && tagId == null)) {
         action = 0;
      }
   }

   /**
    * The value is trimmed first, so " 12" gives 12; text that is not a number, or is empty, gives
    * null instead of throwing.
    */
   private static Integer parse(String value) {
      try {
         return Integer.valueOf(value.trim());
      }
      catch(NumberFormatException e) {
         return null;
      }
   }

   /** The query part for an action and its id (the user, pool or tag id the action needs). */
   static String toQuery(int action, Integer id) {
      // Out-of-range actions, 0 among them, give an empty query.
      if(action <= 0 || action >= VIEWS.length) {
         return "";
      }
      String query = "?view=" + VIEWS[action];
      if(id != null) {
         // For example, toQuery(3, 12) gives "?view=milestone&milestone=12". Actions other than 1,
         // 3 and 9 put the id under "project".
         query += (action == 1 ? "&user=" : action == 3 ? "&milestone=" : action == 9 ? "&tag=" : "&project=") + id;
      }
      return query;
   }

   public int getAction() {
      return action;
   }

   public Integer getUserId() {
      return userId;
   }

   public Integer getMilestoneId() {
      return milestoneId;
   }

   public Integer getTagId() {
      return tagId;
   }

   public Integer getTaskId() {
      return taskId;
   }
}
