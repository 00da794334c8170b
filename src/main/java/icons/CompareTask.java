/*
 * Runs one diagram comparison as a progress task in three steps: export the chosen revision of the
 * teamwork project into a temp file, build the current-diagram panel, then build the old-diagram
 * panel from that file. It writes its results into the shared DiagramCompare fields, swaps the
 * split pane's left side on the Swing event thread, and reports to the compare's listener.
 * Whatever path is taken, progress ends at its maximum and the task finishes.
 */
package icons;

import java.awt.Component;
import java.io.File;
import java.io.IOException;

import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

class CompareTask extends ProgressTask implements ProgressTaskHandler {

	final DiagramCompare diagramCompare;
	
	public CompareTask(DiagramCompare diagramCompare) {
		this.diagramCompare = diagramCompare;
		
		setTitle(Messages.getInstance().get("Comparing Diagrams"));
		setMinimum(0);
		// The maximum of 3 matches the three counted steps: export, current panel, old panel.
		setMaximum(3);
		setProgress(0);
	}
	

	public void compare() {
	}

	public void execute() {
		begin();
		try {
			this.diagramCompare.tempFile = File.createTempFile("vpts", ".vpp");
			if (this.diagramCompare.tempFile == null) {
				return;
			}
			// The JVM deletes the exported copy on exit; nothing in this code deletes it earlier.
			this.diagramCompare.tempFile.deleteOnExit();
			
			int progress = 0;
			
			Messages messages = Messages.getInstance();
			
			setMessage(messages.format("Getting project of revision {0}...", String.valueOf(this.diagramCompare.revision)));
			// If the export fails, the listener gets the error and the task stops before the lock
			// is touched or the split pane is captured, so there is nothing to restore.
			if (!this.diagramCompare.repository.getClient().exportRevision(this.diagramCompare.project, this.diagramCompare.tempFile, "vpp", this.diagramCompare.revision)) {
				this.diagramCompare.listener.onError(0, messages.get("Error"), messages.format("Failed to open project for revision {0}.", String.valueOf(this.diagramCompare.revision)));
				return;
			}
			
			progress++;
			setProgress(progress);
			
			// The diagram's lock is switched off while the comparison is shown; restore switches
			// it back on.
			DiagramLock lock = this.diagramCompare.diagram.getLock();
			if (lock != null) {
				lock.setActive(false);
			}
			
			// This is captured before any panel is built so that restore can put the original left
			// component back.
			this.diagramCompare.originalLeft = this.diagramCompare.splitPane.getLeftComponent();
			
			setMessage(messages.get("Loading preview of current revision..."));
			Component currentPanel = this.diagramCompare.createCurrentPanel();
			progress++;
			setProgress(progress);
			
			setMessage(messages.get("Loading preview of old revision..."));
			Component oldPanel = this.diagramCompare.createOldPanel();
			if (oldPanel != null) {
				progress++;
				setProgress(progress);
			} else {
				this.diagramCompare.listener.onError(0, messages.get("Error"), messages.format("Cannot get diagram in revision {0}.", String.valueOf(this.diagramCompare.revision)));	
				// The lock change and the loaded old project already exist at this point, so
				// restore is queued on the event thread to undo them.
				SwingUtilities.invokeLater(new RestoreRunnable(this));
				return;
			}
			
			JSplitPane diffSPlitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true,currentPanel, oldPanel);
			diffSPlitPane.setResizeWeight(0.5);
			// The shown split pane is changed on the event thread; the listener is told after that.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					diagramCompare.splitPane.setLeftComponent(diffSPlitPane);
					diagramCompare.listener.onCompared(diagramCompare);
				}
			});
		} catch (IOException e) {
			ErrorLogger.log(e);
			Messages messages = Messages.getInstance();
			this.diagramCompare.listener.onError(0, messages.get("Error"), messages.get("Failed to create temp project file for compare."));
			return;
		} finally {
			// This runs on every exit, including the early returns and the IOException path, so
			// the progress display always completes.
			setProgress(getMaximum());
			finish();
		}
	}
}
