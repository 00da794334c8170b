/*
 * Implements the flow editor listener by passing each of its five callbacks unchanged to the
 * matching on... method of the panel. Each call carries the editor that fired it, so one listener
 * instance can serve both the flow editor and the extension editor.
 */
package icons;

import java.awt.Component;

import javax.swing.JTextArea;

/**
 * Passes the events of the scenario panel's two flow editors on to the panel, which keeps its
 * buttons, its step editor and the other editor in step.
 */
class ScenarioPanelFlowListener implements FlowEditorListener {
	final ScenarioPanel panel;

	ScenarioPanelFlowListener(ScenarioPanel panel) {
		this.panel = panel;
	}

	public void focusChanged(EditablePanel editor, ControlPanel gained, ControlPanel lost, Component component) {
		panel.onFocusChanged(editor, gained, lost, component);
	}

	public void editorRefreshed(EditablePanel editor, ControlPanel row) {
		panel.onEditorRefresh(editor, row);
	}

	public void editorUpdated(EditablePanel editor, ControlPanel row) {
		panel.onEditorUpdated(editor, row);
	}

	public void textSelectionChanged(EditablePanel editor, JTextArea textArea) {
		panel.onTextSelectionChanged(editor, textArea);
	}

	public void updateRequested(EditablePanel editor) {
		panel.onUpdateRequested(editor);
	}
}
