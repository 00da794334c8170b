/*
 * Table header that turns finished column resizes and drags into model changes. Swing sets the
 * resizing or dragged column when a gesture starts and clears it when the gesture ends. Each
 * setter therefore saves the starting width or view index in lastWidth or lastIndex and compares
 * it on the next call. A changed width or order is stored in the panel's model, inside an undo
 * batch when possible; when editing is not allowed, the column is put back.
 */
package icons;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

class ModelTableHeader extends JTableHeader {
	final ModelTable table;
	private int lastWidth;
	private int lastIndex;
	ModelTableHeader(ModelTable table, TableColumnModel columns) {
		super(columns);
		this.table = table;
	}
	/**
	 * resizingColumn is the column of the gesture now ending; aColumn is null when none follows.
	 */
	public void setResizingColumn(TableColumn aColumn) {
		TableColumn resizingColumn = getResizingColumn();
		if (resizingColumn != null) {
			int i = resizingColumn.getWidth();
			if (lastWidth != i) {
		        Disposer rc = table.model.getModelRefresher();
		        GridViewModel view = table.model.getElement();
				boolean modified;
				ColumnMeta identifier;
		        // The width is written only when the toolbar is enabled, the refresher allows
		        // edits and the width differs from the ColumnMeta's stored one. The identifier is
		        // the column's own when that is a ColumnMeta, else it is looked up by model index.
		        if (table.model.isToolbarEnabled() && rc.canEdit()) {
		        		if ((resizingColumn.getIdentifier() instanceof ColumnMeta)) {
		        			identifier = (ColumnMeta)resizingColumn.getIdentifier();
		        		} else {
		        			identifier = table.tableModel.getColumns()[resizingColumn.getModelIndex()];
		        		}
		        		if (identifier != null && identifier.getWidth() != resizingColumn.getWidth()) {
		        			modified = true;
		        		}  else {
		        			modified = false;
		        		}

		        	if (modified) {
				    	UndoManager undoManager = UndoManager.getCurrent();
				    	ChangeBatch batch = null;
				    	EventSequence sequence = null;
				    	if (undoManager != null && undoManager.isEnabled() && !undoManager.isBusy()) {
				    		batch = new ChangeBatch();
				    		batch.begin(0);
				    		sequence = table.model.getSelectionHandler().newSequence();
				    		undoManager.isTopGroup(new ModelChangeRecord(table.model, true, sequence));
				    		batch.add(new UndoLabel(Messages.getInstance().get("Resize Column"))); //$NON-NLS-1$
				    	};
			    		if (undoManager != null && batch != null) {
			    			undoManager.isTopGroup(identifier.getModelPropertyByName("columnWidth"));
			    		}

			    		identifier.setWidth(resizingColumn.getWidth());

			    		if (undoManager != null && batch != null && sequence != null) {
			    			sequence.add(new ColumnEdit(table.model, true));
			    			undoManager.isTopGroup(new ModelChangeRecord(table.model, false, sequence));
			    			batch.end();
			    		}
			            view.refreshViews();				    	
			    	}
				} else {
					// Without edit rights the column returns to the width it had when the resize
					// began.
					resizingColumn.setWidth(lastWidth);
				}
			}
		}
				
		if (aColumn != null) {
			lastWidth = aColumn.getWidth();
		}
		super.setResizingColumn(aColumn);
	}
	
	public void setDraggedColumn(TableColumn aColumn) {
		TableColumn draggedColumn = getDraggedColumn();
		if (draggedColumn != null) {
			// View index where the dragged column ended, compared with where it started.
			int i = getColumnModel().getColumnIndex(draggedColumn.getIdentifier());
			if (lastIndex != i) {
		        Disposer rc = table.model.getModelRefresher();
		        GridViewModel view = table.model.getElement();
		        if (rc.canEdit()) {
			    	UndoManager undoManager = UndoManager.getCurrent();
			    	ChangeBatch batch = null;
			    	EventSequence sequence = null;
			    	if (undoManager != null && undoManager.isEnabled() && !undoManager.isBusy()) {
			    		batch = new ChangeBatch();
			    		batch.begin(0);
			    		sequence = table.model.getSelectionHandler().newSequence();
			    		undoManager.isTopGroup(new ModelChangeRecord(table.model, true, sequence));
			    		batch.add(new UndoLabel(Messages.getInstance().get("Resize Column"))); //$NON-NLS-1$
			    	}
			    	// Both the old and the new order of column addresses go into the ColumnEdit
			    	// for undo.
			    	String[] oldValues = view.getTypeOrder();
			    	
			    	ColumnMeta[] columns = table.model.getColumnIdentifiers();
					int count = columns == null ? 0 : columns.length;
			    	String[] values = new String[count];
					for (int col = 0; col < count; col++) {
			            values[col] = columns[col].getAddress();
			        }
					
					view.setTypeOrder(values);
		    		if (undoManager != null && batch != null && sequence != null) {
		    			sequence.add(new ColumnEdit(table.model, true, oldValues, values, null, null));						
		    			undoManager.isTopGroup(new ModelChangeRecord(table.model, false, sequence));
		    			batch.end();
		    		}
		            view.refreshViews();				    	
		        } else {
		        	// Without edit rights the move is reversed, e.g. a column dragged from 2 to 0
		        	// is moved back from 0 to 2.
		        	getColumnModel().moveColumn(i, lastIndex);
		        }
			}
		}
		if (aColumn != null) {
			lastIndex = getColumnModel().getColumnIndex(aColumn.getIdentifier());
		}
		super.setDraggedColumn(aColumn);
	}
}
