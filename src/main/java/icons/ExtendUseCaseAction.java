/*
 * Listener for one fixed use case choice. When fired, it binds the control panel to the use case,
 * shows the use case's nickname in the panel's text area and refreshes the editable panel.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Makes a flow's start step refer to an extending use case (or to none, for a null use case):
 * the step is bound to the use case and shows its name.
 */
class ExtendUseCaseAction implements ActionListener {
	private final EditablePanel panel;
	private final ControlPanel controlPanel;
	private final UseCase useCase;

	ExtendUseCaseAction(EditablePanel panel, ControlPanel controlPanel, UseCase useCase) {
		this.panel = panel;
		this.controlPanel = controlPanel;
		this.useCase = useCase;
	}

	public void actionPerformed(ActionEvent e) {
		controlPanel.bindTo(useCase);
		// Both a null use case and a null nickname leave the text area empty.
		String name = useCase == null ? null : useCase.getNickname();
		controlPanel.textArea.setText(name == null ? "" : name);
		Refresher.refresh(panel);
	}
}
