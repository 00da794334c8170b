/*
 * Listens for focus leaving the row's text area from construction on, and ends in at most one of
 * two ways, guarded by done. finish puts the extension into the model, and cancel takes its row
 * away. Both remove the listener first, so later focus changes no longer reach an extension that
 * has ended.
 */
package icons;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * A new extension of a scenario, shown as an empty row of the scenario panel's extension editor
 * but not yet in the model. Like the default scenario of PendingCreation, it joins the model
 * once the user has written its text and leaves the row (the extension takes the text as its name and becomes a child of
 * the scenario); a pending extension given up (cancel) loses its row.
 */
class PendingExtension extends FocusAdapter {
	final ElementRelation scenario;
	final UseCase extension;
	final ExtensionFlow flow;
	final ControlPanel row;
	final ScenarioPanel panel;
	private boolean done;

	PendingExtension(ElementRelation scenario, UseCase extension, ExtensionFlow flow, ControlPanel row, ScenarioPanel panel) {
		this.scenario = scenario;
		this.extension = extension;
		this.flow = flow;
		this.row = row;
		this.panel = panel;
		row.textArea.addFocusListener(this);
	}

	/** Adds the extension, named by the row's text, to the model as a child of the scenario. */
	void finish() {
		if (done) {
			return;
		}
		done = true;
		row.textArea.removeFocusListener(this);
		// The name is the text exactly as it stands, without trimming, and the same text becomes
		// the flow's title.
		String name = row.textArea.getText();
		extension.setName(name);
		flow.setTitle(name);
		// The extension enters the repository before it becomes the scenario's child.
		panel.project.getModelRepository().addElement(extension);
		scenario.addChild(extension);
	}

	/** Gives up an extension that was not written: its row leaves the extension editor. */
	void cancel() {
		if (done) {
			return;
		}
		done = true;
		row.textArea.removeFocusListener(this);
		row.detach(panel.extensionEditor);
	}

	/** Leaving the row with text in it finishes the extension. */
	public void focusLost(FocusEvent e) {
		// Text of only blanks does not count, so such a row stays pending until cancel or a later
		// focus loss with real text.
		if (row.textArea.getText().trim().length() > 0) {
			finish();
		}
	}
}
