/*
 * Runs on the Swing event thread after a load and invokes a named action on the task's diagram.
 */
package icons;

class ProjectLoadCallback implements Runnable {
	
	final ProjectLoadTask handler;

	ProjectLoadCallback(ProjectLoadTask handler) {
		this.handler = handler;
	}
	
    public void run() {
        handler.diagram.invokeAction("qIlRnDm4Crt");
    }
}
