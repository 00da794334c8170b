/*
 * Invalid means the drop does nothing; the other three name the change the drop makes.
 */
package icons;

/**
 * What dropping dragged task cards would do: nothing, reorder the tasks, give them to the member
 * under the pointer, or move them to the task pool under the pointer.
 */
public enum DropAction {
   Invalid,
   MoveTask,
   ChangeAssigne,
   ChangeTaskPool
}
