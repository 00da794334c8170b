/*
 * Table for a grid panel that chooses how each tagged-value cell is edited and sizes columns to
 * their content. editorFor maps a cell's row spec to an EditKind. editCellAt uses that kind to
 * refuse key-started edits of dialog and spec cells, and prepareEditor opens the multiline dialog
 * or the element's spec instead of an in-cell editor. fitColumn measures the rendered cells and
 * the header, then writes the width to the view column and its ColumnMeta, inside an undo batch
 * when asked.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class ModelTable extends GridBaseTable {
	app.GridPanel model;
	app.GridRowModel tableModel;
	public ModelTable(app.GridRowModel model, app.GridPanel panel) {
		super(model);
		this.model = panel;
		this.tableModel = model;
		getTableHeader().setDefaultRenderer(new HeaderRenderer(this, model));
		getTableHeader().addMouseListener(new HeaderMouseListener(this));
		setShowHorizontalLines(false);
		setShowVerticalLines(true);
		setGridColor(new Color(204,204,204));
	}
	
    /**
     * Events that MouseEventFilter consumes never reach JTable's own mouse handling.
     */
    protected void processMouseEvent(MouseEvent evt) {
      MouseEventFilter.filter(evt);
      if (evt != null && evt.isConsumed()) {
        return;
      }
      super.processMouseEvent(evt);
    }
    
	public void autoResizeColumn(int column) {
		fitColumn(column, true, false);
	}
	/**
	 * Does nothing for a column outside the view range, or when the refresher disallows editing.
	 * The width is the largest preferred width over every rendered cell and the header; a header
	 * renderer failure is logged and the cell width kept.
	 */
	public void fitColumn(final int column, boolean useUndo, boolean fitToView) {
		if (column < 0 || column >= getColumnCount()) {
			return;
		}
		app.GridPanel panel = this.model;
		if (!panel.getModelRefresher().canEdit()) {
			return;
		}
		
		int rows = getRowCount();
		int w = 0;
		for (int row = 0; row < rows; row++) {
            TableCellRenderer r = getCellRenderer(row, column);
            Component c = r.getTableCellRendererComponent(this, getValueAt(row, column),
                    false, false, row, column);
            w = Math.max(w, c.getPreferredSize().width);
		}
        try {
        	TableCellRenderer r = getTableHeader().getDefaultRenderer();
            Component c = r.getTableCellRendererComponent(this, getColumnName(column),
                    false, false, 0, column);
            w = Math.max(w, c.getPreferredSize().width);
        } catch (Exception e) {
        	ErrorLogger.log(e);
        }
        // The cap is the scroll pane width minus 10 and applies only when it exceeds 100: a
        // 400-pixel pane caps at 390, while a 100-pixel pane leaves the width as is.
        if (fitToView) {
        	int max = panel.getScrollPane().getWidth() - 10;
        	if (max > 100 && w > max) {
        		w = max;
        	}
        }
		
		UndoManager undoManager = null;
		ChangeBatch batch = null;
		EventSequence sequence = null;
		if (useUndo) {
			undoManager = UndoManager.getCurrent();
			if (undoManager != null && undoManager.isEnabled() && !undoManager.isBusy()) {
				batch = new ChangeBatch();
				batch.begin(0);
				sequence = panel.getSelectionHandler().newSequence();
				undoManager.isTopGroup(new ModelChangeRecord(panel, true, sequence));
				batch.add(new UndoLabel(Messages.getInstance().get("Resize Column"))); //$NON-NLS-1$
			}
		}

		// column is a view index, so it is converted before reading the ColumnMeta; the final
		// width is the measured one plus 2.
		ColumnMeta identifier = tableModel.getColumns()[convertColumnIndexToModel(column)];
		if (undoManager != null && batch != null) {
			undoManager.isTopGroup(identifier.getModelPropertyByName("columnWidth"));
		}
	
		w = w + 2;
		TableColumn tableColumn = getColumnModel().getColumn(column);
		tableColumn.setWidth(w);
		tableColumn.setPreferredWidth(w);
		identifier.setWidth(w);
	
		if (undoManager != null && batch != null && sequence != null) {
			sequence.add(new ColumnEdit(panel, true));
			undoManager.isTopGroup(new ModelChangeRecord(panel, false, sequence));
			batch.end();
		}
		panel.getElement().refreshViews();
	}
	
	/**
	 * Returns null, which means normal editing, when the element is missing or deleted, the column
	 * is not a tagged-value column, or the row has no spec for the column's row key. Otherwise
	 * singleline maps to inline editing and multiline to the dialog. unknownAllowEditing picks
	 * either by RowSpec.isMultilineFor, and any other kind opens the spec.
	 */
	TableEditTarget editorFor(int rowIndex, int colIndex) {
		app.GridRowModel panelModel = tableModel;
		GridRow tableRow = panelModel.getRow(rowIndex);
		GridRow row = tableRow;
		ModelElement2 element = tableRow.getElement().getMetaModelElement();
		String value0 = null;
		String type = null;
		if (element == null || element.isDeleted()) {
			return null;
		} else {
			colIndex = convertColumnIndexToModel(colIndex);
			row = panelModel.getRow(rowIndex);
			ColumnMeta colMeta = panelModel.getColumns()[colIndex];
			if (colMeta.getType() != ColumnMeta.TAGGED_VALUE_COLUMN) {
				return null;
			}
			RowSpec spec = row.getSpec(colMeta.getRowKey());
			if (spec == null) {
				return null;
			} else {
				switch (spec.kind) {
					case singleline:
						return new TableEditTarget(EditKind.inlineEditing, element, row, spec);
					case multiline:
						return new TableEditTarget(EditKind.showMultilineDialog, element, row, spec);
					case unknownAllowEditing:
						if (RowSpec.isMultilineFor(panelModel, spec.property, spec.tag)) {
							return new TableEditTarget(EditKind.showMultilineDialog, element, row, spec);
						} else {
							return new TableEditTarget(EditKind.inlineEditing, element, row, spec);
						}
					default:
						return new TableEditTarget(EditKind.openSpec, element, row, spec);

				}
			}
		}
	}
	
	/**
	 * Only key events are filtered: a key on a dialog or spec cell starts no edit, while mouse
	 * events and inline cells go on to JTable.
	 */
	public boolean editCellAt(int rowIndex, int column, EventObject e) {
		// Override this to prevent the default behavior of editing the cell when a key is pressed.		
		if (e instanceof KeyEvent) {
			TableEditTarget target = editorFor(rowIndex, column);
			if (target == null) {
				// Use default behavior
			} else {
				switch (target.kind) {
				case showMultilineDialog:
				case openSpec:
					// prevent editing of these specification types when a key is pressed.
					return false;
				}
			}
		}
		return super.editCellAt(rowIndex, column, e);
	}
	
	/**
	 * Both special kinds return null, so no in-cell editor is installed; inline cells and cells
	 * without a target get the default editor.
	 */
	@Override
	public Component prepareEditor(TableCellEditor editor, int rowIndex, int column) {
		TableEditTarget target = editorFor(rowIndex, column);
		if (target == null) {
			// Use default behavior
		} else {
			switch (target.kind) {
				case openSpec: {
					app.GridRowModel panelModel = tableModel;
					ModelElement2 element = target.element;
					GridRow row = target.row;
					RowSpec spec = target.spec;				
					// The spec is opened on this tab and, if the tab exists, told through the
					// selectTaggedValue property change which tag to select.
					String tabTitle = "Tagged Values";
					ModelLoadResult parts = SpecOpener.open(element, tabTitle, this.model);
					
					if (parts != null) {
						SpecTabs specTabs = parts.getView().getTabs(tabTitle);
						if (specTabs != null) {
							specTabs.firePropertyChange("selectTaggedValue", null, spec.tag);
						}
					}
					return null;
				}
				case showMultilineDialog:{
					app.GridRowModel panelModel = tableModel;
					ModelElement2 element = target.element;
					GridRow row = target.row;
					RowSpec spec = target.spec;				
						// Starts from the element's current tagged value, or empty when it has
						// none; the text is written back only when the dialog result is 0.
						String value0 = "";
						ModelElement2 taggedValues = element.getModelPropertyAsCompositeMetaModelElement("taggedValues"); //$NON-NLS-1$
						if (taggedValues != null) {
							TaggedValue taggedValue = (TaggedValue)taggedValues.getChildByName("TaggedValue", spec.tag);
							if (taggedValue != null) {
								value0 = taggedValue.getValue();
							}							
						}
						MultilineEditPanel multilineEditPanel = new MultilineEditPanel(value0, "Edit Value");
						OptionDialog dialog = OptionDialog.create(this, true);
						dialog.setContent(multilineEditPanel);
						if (dialog.getResult() == 0) {
							row.setTaggedValue(spec.tag, multilineEditPanel.getValue(), 4);
						}
					}
					return null;
				default:
					break;
			}
		}
		
		return super.prepareEditor(editor, rowIndex, column);
	}
	
    /**
     * JTable calls this from its own constructor, before this class's fields are set; the header
     * reads them only later, during resizes and drags.
     */
    protected JTableHeader createDefaultTableHeader() {
    	return new ModelTableHeader(this, getColumnModel());
    }	
}
