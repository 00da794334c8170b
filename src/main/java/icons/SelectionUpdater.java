/*
 * Runnable that sets the diagram's canvas back to the one it had before it was opened in a new
 * window.
 */
package icons;

class SelectionUpdater implements Runnable {

	final DiagramElement3 item;
	final FullScreenCapable previous;
	final OverlayTray owner;

	SelectionUpdater(OverlayTray owner, DiagramElement3 item, FullScreenCapable previous) {
		this.owner = owner;
		this.item = item;
		this.previous = previous;
	}
	
	public void run() {
		item.setCanvas(previous);
	}

}
