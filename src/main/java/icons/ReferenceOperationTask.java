/*
 * Runs, on the event thread, the reference operation chosen by an AddReferenceAction's index
 * against a References panel.
 */
package icons;

class ReferenceOperationTask implements Runnable {
	final AddReferenceAction listener;
	final ReferencesPanel panel;
	ReferenceOperationTask(AddReferenceAction listener, ReferencesPanel panel) {
		this.listener = listener;
		this.panel = panel;
	}
	public void run() {
		switch(listener.actionIndex){
		case 0:
			panel.addFile();
			break;
		case 1:
			panel.addUrl();
			break;
		case 2:
			panel.addDiagram();
			break;
		case 3:
			panel.addFolder();
			break;
		case 4:
			panel.addShape();
			break;
		case 5:
			panel.addModel();
			break;
		// Indices outside 0 to 5 do nothing.
		default:
			break;
		}
	}
}
