/*
 * Swing action that opens the name completion popup for a presentation being edited inline. It
 * first removes the controller's key binding so it fires only once, then records the
 * presentation's canvas on the controller. It creates and shows the popup inside a model server
 * transaction when the canvas provides one. Failures are logged rather than thrown, and an
 * obtained transaction is ended in the finally block.
 */
package icons;

import java.awt.event.ActionEvent;
import java.sql.SQLException;

import javax.swing.AbstractAction;

/**
 * Starts name completion for the presentation being edited
 */
class NameCompletionAction extends AbstractAction {
	
	final ColumnType presentation;
	final InlineEditorView diagram;
	final boolean triggeredByKey;
	final NameCompletionController owner;
	
	NameCompletionAction(NameCompletionController control, ColumnType presentation, InlineEditorView diagram, boolean triggeredByKey) {
		owner = control;
		this.presentation = presentation;
		this.diagram = diagram;
		this.triggeredByKey = triggeredByKey;
	}

	public void actionPerformed(ActionEvent e) {
		owner.removeCompletionBinding();
		owner.owner = presentation.getCanvas();
		
		ModelServer server = null;
		Transaction transaction = null;
		
		
		// Only a diagram canvas supplies a model server. On any other canvas, completion runs
		// without a transaction.
		if(owner.owner instanceof DiagramCanvas) {
			server = ((DiagramCanvas)owner.owner).getModelServer();
		}
		
		if(server != null) {
			transaction = server.getTransaction();
		}
		
		try {
			if(transaction != null) {
				TransactionUtils.prepare(transaction);
				transaction.begin();
			}
			
			owner.startCompletion(presentation);
			owner.completion.show(diagram, owner.owner, triggeredByKey);
		} catch (Exception e2) {
			ErrorLogger.logError(e2);
		} finally {
			if(transaction != null) {
				try {
					transaction.end();
				} catch (SQLException e1) {
					ErrorLogger.logError(e1);					
				}
			}
		}
	}
}
