/*
 * Names the nine list kinds: a project's tasks, a pool's, a tag's, a member's, overdue ones, three
 * due-date windows (tomorrow, this week, next week), and search results.
 */
package icons;

/**
 * The kind of task list the task manager is showing; TaskDataCache records the operation begun
 * for each load so later actions (drag and drop, reload) know which list they act on.
 */
public enum TaskOperation {
   ProjectTasks,
   MilestoneTasks,
   TagTasks,
   MemberTasks,
   OverdueTasks,
   DueTomorrowTasks,
   DueThisWeekTasks,
   DueNextWeekTasks,
   Search
}
