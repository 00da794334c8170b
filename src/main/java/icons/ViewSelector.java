/*
 * One callback, called with the side bar view that has just been chosen.
 */
package icons;

/**
 * Told when a view of the task manager's side bar is chosen (TaskManagerController selects it).
 */
public interface ViewSelector {
   void selectView(TaskView view);
}
