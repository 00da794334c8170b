/*
 * Loads the diagram through the project on the calling thread, then queues ProjectLoadCallback on
 * the Swing event thread. The callback invokes an action on the same diagram.
 */
package icons;

import javax.swing.SwingUtilities;

public class ProjectLoadTask implements Runnable {
    Diagram2 diagram;
    private AppContext4 project;

    public ProjectLoadTask(AppContext4 project, Diagram2 diagram) {
        this.project = project;
        this.diagram = diagram;
    }

    public void run() {
        // The cast requires the Diagram2 to also be a DiagramElement3, otherwise a
        // ClassCastException is thrown before the callback is queued.
        project.loadDiagram((DiagramElement3) diagram);
        SwingUtilities.invokeLater(new ProjectLoadCallback(this));
    }
}
