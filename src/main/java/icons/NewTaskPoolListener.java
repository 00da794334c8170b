/*
 * Reacts to the New Task Pool command by asking the panel's editor hooks whether its current use
 * case is accepted. Only when they accept does the panel's task pool update run for that use case.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * "New Task Pool..." of the use case edit panel: links the use case to a new task pool through the
 * panel's task pool hooks, then shows the link.
 */
class NewTaskPoolListener implements ActionListener {

	final UseCaseEditPanel owner;

	NewTaskPoolListener(UseCaseEditPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		if (this.owner.m_editorHooks.acceptsUseCase(this.owner, this.owner.useCase)) {
			this.owner.updateTaskPool(this.owner.useCase);
		}
	}
}
