/*
 * Holds one clip row of the owning dialog's voice list and three conversion flags that may be set
 * from another thread; each setter repaints the row. The flags are volatile so the event thread
 * sees writes made by a converting thread, and refreshList moves to the event thread before it
 * touches the list model. toString builds the row text from the flags.
 */
package icons;

import javax.swing.SwingUtilities;

/**
 * A row of the voice export list: the clip and how its conversion went (running, done,
 * succeeded). The row shows the clip's name and that state.
 */
public class VoiceListItem {
	private final LameExportDialog dialog;
	private VoiceClip item;
	private volatile boolean converting;
	private volatile boolean converted;
	private volatile boolean succeeded;

	public VoiceListItem(LameExportDialog dialog) {
		this.dialog = dialog;
	}

	public VoiceClip getItem() {
		return item;
	}

	public void setItem(VoiceClip item) {
		this.item = item;
	}

	public boolean isConverting() {
		return converting;
	}

	public void setConverting(boolean converting) {
		this.converting = converting;
		refreshList();
	}

	public boolean isConverted() {
		return converted;
	}

	public void setConverted(boolean converted) {
		this.converted = converted;
		refreshList();
	}

	public boolean isSucceeded() {
		return succeeded;
	}

	public void setSucceeded(boolean succeeded) {
		this.succeeded = succeeded;
		refreshList();
	}

	/** Repaints this row of the dialog's list (on the event thread). */
	public void refreshList() {
		SwingUtilities.invokeLater(() -> {
			ListContentModel model = (ListContentModel) dialog.getVoiceList().getModel();
			// The row is looked up when the task runs, not when it is scheduled, so a row that has
			// been removed (index below 0) is skipped.
			int index = model.indexOf(this);
			if (index >= 0) {
				model.fireChanged(index);
			}
		});
	}

	@Override
	public String toString() {
		Messages messages = Messages.getInstance();
		String name = item == null ? "" : item.getName();
		// Converting takes precedence over the other flags; converted with succeeded false gives,
		// e.g., "Intro - failed" in translated form. A null item shows an empty name.
		if (converting) {
			return name + " - " + messages.translate("converting...");
		}
		if (converted) {
			return name + " - " + messages.translate(succeeded ? "converted" : "failed");
		}
		return name;
	}
}
