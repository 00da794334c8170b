/*
 * Event-thread task for an empty diagram list: shows the message, refocuses the owner, then fires
 * onFinish.
 */
package icons;

class EmptyStateNotifier implements Runnable {
	
	final DiagramGroupPanel panel;
	
	EmptyStateNotifier(DiagramGroupPanel panel) {
		this.panel = panel;
	}

	public void run() {
		panel.showEmptyMessage();
		panel.owner.getContext().getFocusComponent().requestFocusInWindow();
		panel.onFinish();
	}	
}
