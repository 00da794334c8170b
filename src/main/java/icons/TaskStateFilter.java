/*
 * Lazily created single instance that reports state 1 for elements with a task and 0 for others,
 * treating only state 1 as active.
 */
package icons;

public class TaskStateFilter implements ElementStateProvider {
  private static TaskStateFilter instance;

  private TaskStateFilter() {
  }

  public static TaskStateFilter getInstance() {
    if(instance == null) {
      instance = new TaskStateFilter();
    }

    return instance;
  }

  public int getState(ModelElement2 element) {
    return TaskElements.hasTask(element)?1:0;
  }

  public boolean isActive(int state) {
    return state == 1;
  }
}
