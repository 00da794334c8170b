package icons;

/**
 * 
 * Commits the given change batch; posted with invokeLater.
 *
 */

class FinishChangeTask implements Runnable {

	final ChangeBatch undo;
	
	final AutoFitShapesSizeAction action;
	
	FinishChangeTask(AutoFitShapesSizeAction action,ChangeBatch undo) {
		
		this.action=action;
		this.undo=undo;
		
	}

	/**
	 * Runs later on the event thread and only commits the batch.
	 */
	public void run() {
	
		undo.commit();
		
	}
	
}
