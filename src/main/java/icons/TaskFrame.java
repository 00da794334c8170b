/*
 * Serves as a root pane whose glass pane starts hidden, so nothing covers the task manager until
 * that pane is made visible.
 */
package icons;

import javax.swing.JRootPane;

/**
 * The root pane the task manager sits in, so that dragging task cards can draw on its own glass
 * pane over the task manager alone.
 */
public class TaskFrame extends JRootPane {
   public TaskFrame() {
      getGlassPane().setVisible(false);
   }
}
