/*
 * Moves keyboard focus into the owner table's current editor component, and logs any exception,
 * such as when no editor is active, instead of throwing it.
 */
package icons;

class EditorFocusRunnable implements Runnable {
	final TableEditorController owner;
	
	EditorFocusRunnable(TableEditorController controller) {
		owner = controller;
	}

	public void run() {
        try {
        	owner.table.getEditorComponent().requestFocus();
        } catch (Exception ex) {
        	ErrorLogger.log(ex);
        }
	}
}
