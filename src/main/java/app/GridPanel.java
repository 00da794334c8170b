package app;

import icons.*;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.regex.Pattern;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Base panel for a model view that shows its elements in a table.
 */
public abstract class GridPanel extends JPanel
		implements GridComponent
{
	public static final String SELECT_GRID_MODEL = "selectGridModel";
	public static final String REFRESH_GRID_DIAGRAM = "refreshGridDiagram";

	private final Project             project;

	final GridViewModel               element;

	///////////////////////////
	// Common Components

	private final ViewContext     context;

	final GridRowModel        rows;

	private final ColumnController columns;

	JScrollPane                       scrollPane;
	TableAdapter              table;
	private ViewOptions viewOptions;
	private SearchFilterSet searchFilters               = new SearchFilterSet(           );

	JPanel searchPanel;
	private    GridSearchField     searchInput;
	JComboBox                 typeCombo;
	JCheckBox readOnlyBox;
	JSpinner                  spinner;
	private QueryModel       queryState;
	private JPanel tablePanel;

	CollapsibleDetailPanel contentPanel;
	AbstractButton                    toggleButton;
	JTextField                        nameText;
	GridViewListener viewListener;
	ChainedComboBoxes         propertyPanel;
	private JLabel searchMessage;
	JLabel                    statusLabel;

	private StatusUpdater statusUpdater;
	Timer                     refreshTimer;

	///////////////////////////
	// Listeners & Rendering

	private PropertyChangeListener    modelListener;
	private RepositoryAdapter modelChangeListener;
	private GridSelectionHandler  selectionHandler        = new GridSelectionHandler(this);
	UpdateGuard     updateGuard             = new UpdateGuard();
	/** Refresher for the owning diagram. */
	Disposer modelRefresher;
	/** Flag to indicate when component is ready for use. */
	boolean                           ready                       = false;

	/** Time of last selection, in milliseconds. */
	private long                      lastSelectTime              = -1L;

	/** Default event-handler. */
	QueryEventHandler eventHandler          = new QueryEventHandler();

	/** Suspend changes to list while true. */
	private boolean                   suspended                   = false;

	/** Pending changes while suspended. */
	private boolean                   pendingRefresh              = false;

	/**
	 * Hides the toolbar actions while true.
	 * @see #setReadOnly(boolean)
	 */
	private boolean                   readOnly                    = false;

	private boolean refreshing = false;


	///////////////////////////
	// Constructor(s)

	/**
	 * Create base.
	 * @param  element the owning element
	 * @param  context the owning context
	 */
	public GridPanel(
			final GridViewModel element,
			final ViewContext context)
	{
		this.context = context;
		// The table does not exist yet, so this returns before element or project is read; both
		// fields are still unset at this point.
		saveColumnWidths();
		String[] colNames = element.getModelTypes();
		// A view without model types falls back to a single "Model" column.
		if (colNames == null || colNames.length == 0) {
			colNames = new String[]{"Model"};
		}

		rows = createRows(this, selectionHandler);
		columns = new ColumnController(this, new ColumnChangeHandler(this));
		columns.setModelTypes(colNames);

		// Listen for changes of the element and its repository.
		modelListener = new ElementPropertyListener(this);
		element.addPropertyChangeListener(modelListener);

		modelChangeListener = new RepositoryChangeHandler(this);

		final Project p = element.getOwner().getProject();
		p.getRepository().addListener(modelChangeListener);

		this.element = element;
		this.project = p;

		// The refresher is bound to the owning diagram and released in disposeListeners.
		modelRefresher = Disposer.create(element.getDiagram());
		modelRefresher.add(new ModelRefreshHandler(this));
	}


	///////////////////////////
	// Creation

	/**
	 * Create the row configuration which drives table content.
	 * @param oView
	 * @param handler
	 * @return a <code>GridRowModel</code> manager
	 */
	protected GridRowModel createRows(
			GridPanel oView,
			GridSelectionSource handler)
	{
		return new GridRowModel(oView, handler);
	}

	/**
	 * Return true if the detail-table component has been created.
	 * This is used to provide lazy instantiation of the related
	 * User-Interface elements.
	 * @return true if created
	 */
	protected final boolean hasTable()
	{
		return (table != null);
	}

	/**
	 * Initialize the component once.
	 * @return the builder's result, or false if already created
	 */
	protected synchronized boolean initializeOnce()
	{
		// Synchronized and guarded by hasTable, so the builder runs at most once. Later calls
		// return false.
		if (hasTable())
			return false;

		// Use builder helper class.
		GridBuilder init = new GridBuilder();
		return init.build(this);
	}

	/**
	 * Bind locally held references to child components.
	 */
	void bindComponents(
			JScrollPane              sPane,
			TableAdapter detailTable,
			ViewOptions              vOptions,
			JPanel                   sPanel,
			GridSearchField              sInput,
			JComboBox                cmbType,
			JCheckBox readOnlyBox,
			JSpinner                 spinner,
			QueryModel      qState,
			JPanel                   tPanel,
			CollapsibleDetailPanel         cePanel,
			AbstractButton                toggleButton,
			JTextField               nTextField,
			ChainedComboBoxes        pCombos,
			JLabel                   sMessage,
			JLabel                   sLabel)
	{
		this.scrollPane = sPane;
		this.table = detailTable;
		this.viewOptions = vOptions;
		this.searchPanel = sPanel;
		this.searchInput = sInput;
		this.typeCombo = cmbType;
		this.readOnlyBox = readOnlyBox;
		this.spinner = spinner;
		this.queryState = qState;
		this.tablePanel = tPanel;
		this.contentPanel = cePanel;
		this.toggleButton = toggleButton;
		this.nameText = nTextField;
		this.propertyPanel = pCombos;
		this.searchMessage = sMessage;
		this.statusLabel = sLabel;

		statusUpdater = new StatusUpdater(this);
		// Non-repeating 150 ms timer. showStatus restarts it, so a burst of status messages leads
		// to one update 150 ms after the last of them.
		refreshTimer = new Timer(
				150,
				statusUpdater);
		refreshTimer.setRepeats(false);
	}

	/**
	 * Set the handler for adapted model handlers.
	 * @param handler
	 */
	void setViewListener(GridViewListener handler)
	{
		viewListener = handler;
	}

	/**
	 * Layout diagram components.
	 */
	protected abstract void layoutGrid();

	/**
	 * Mark the component as ready or not.
	 * @param readiness
	 */
	void setReady(boolean readiness)
	{
		this.ready = readiness;
	}

	/**
	 * Return the present readiness as indicated by <code>setReady()</code>.
	 * @return boolean true or false
	 */
	boolean isReady()
	{
		return this.ready;
	}


	///////////////////////////
	// View & Update Elements

	protected final void attachView(Component viewComponent)
	{
		// The options are installed and the columns attached before the header and filters are set
		// up, which read the table and column names.
		OptionsInstaller.install(
			this, getTable(), this.viewOptions );

		columns.attach(this);

		TableHeaderUtil.install(
			getTable(), getRows(),
			getProject().getRepository());

		searchFilters.init(columns,
			getColumnNames(), viewComponent);

		updateSelectionActions();
	}

	/**
	 * Refresh options from column names.
	 */
	public final void refreshColumnOptions()
	{
		searchFilters.init( columns,
			getColumnNames(), typeCombo);

		updateSelectionActions();
	}

	@Override
	public GridSelectionSource getSelectionHandler()
	{
		return selectionHandler;
	}


	///////////////////////////
	// Data-Model Access

	@Override
	public ColumnMeta[] getVisibleColumns()
	{
		return DiagramFactory.columnsFor(
			getElement(), getProject());
	}

	@Override
	public void reloadAsync()
	{
		// Each call starts a new thread, so ReloadTask runs off the event thread.
		new Thread(new ReloadTask(this)).start();
	}

	/**
	 * Toggle the visibility of the detail panel.
	 * @param visible
	 * true to show detail, false to hide
	 */
	public void setDetailVisible(boolean visible)
	{
		JPanel panel1 = this.contentPanel;
		JPanel panel2 = this.tablePanel;

		// Adjust panel.
		panel1.setVisible(visible);

		// The table panel is laid out before this panel so that the visibility change reaches both
		// levels.
		panel2.validate();
		panel2.doLayout();
		validate();
		doLayout();
	}

	/**
	 * Refresh the component when the model changes.
	 */
	protected final void refreshFromModel()
	{
		if (!hasTable())
			return;

		// The guard is raised while the fields are filled from the model, so that their listeners
		// can tell these changes from user edits. The finally block lowers it even if a step
		// throws.
		updateGuard.setUpdating(true);
		try
		{
			GridViewModel element = getElement();
			TableAdapter table = getTable();

			// Cache default values.
			getNameText(). setText(element.getName() );
			getQueryState().setQuery(element.getQuery() );
			propertyPanel.setChoices(element.getModelTypes() );

			getTypeCombo().setSelectedItem(new Integer(element.getType()));
			getSpinner().setValue(element.getLevel());

			// Reload the columns and the table.
			ColumnMeta[] cids = getVisibleColumns();
			GridRowModel oRows = this.getRows();

			oRows.setColumns(cids, table, null);
			refreshTable();

			// Convert the stored filter keys.
			Collection vSelArray = new ArrayList();
			// Null filter keys give an empty array. Each key is normalized before it is stored in
			// the rows.
			String[] names = element.getFilterKeys();
			int count = (names == null) ? 0 : names.length;
			if (count > 0)
			{
				for (int i=0; i<count; i++)
					vSelArray.add(
						TextUtils3.normalize(names[i]) );
			}
			names = new String[vSelArray.size()];
			vSelArray.toArray(names);
			oRows.setFilterKeys(names);

			// Schedule a status update on the diagram.
			element.getDiagram().refreshStatus();
		}
		finally
		{
			updateGuard.setUpdating(false);
		}
	}

	/**
	 * Store the column identifiers into the model and the widths into the columns.
	 */
	protected final void saveColumnWidths()
	{
		if (!hasTable())
			return;

		GridViewModel element = getElement();
		TableAdapter table = getTable();
		TableColumnModel cModel = table.getColumnModel();
		ModelRepository rep = project.getRepository();

		int tCount = cModel.getColumnCount();
		String[] widths = new String[tCount];
		for (int i=0; i<tCount; i++)
		{
			TableColumn tColumn = cModel.getColumn(i);
			// Every column identifier is cast to ColumnMeta, so no other kind of identifier may be
			// in the column model here. The array holds one id per column in view order, and each
			// width is stored on its ColumnMeta.
			ColumnMeta cid =
				(ColumnMeta)
				tColumn.getIdentifier();
			widths[i] =
				IdUtils.toId(cid, rep);
			cid.setWidth(
				tColumn.getWidth() );
		}
		element.setColumnIds(widths);

		// Ensure diagram is also effected.
		if ((element instanceof DiagramElement3)
			&& ((DiagramElement3) element).hasGridColumns() )
		{
			syncColumnNames();
		}
	}

	/**
	 * Store the identifiers of the listed elements into the model.
	 */
	public final void syncColumnNames()
	{
		// Collect names for update.
		Collection names = new ArrayList();

		ModelRepository rep = project.getRepository();

		GridRow[] cidList = getRows().getRows();
		int count = (cidList == null) ? 0 : cidList.length;
		for (int i=0; i<count; i++)
		{
			GridRow cid = cidList[i];
			// Placeholder rows have no element to identify and are skipped. A null row array
			// stores an empty id list.
			if (!cid.isPlaceholder())
			{
				names.add(
					IdUtils.toId(cid.getElement(), rep));
			}
		}

		// Convert to array for set call.
		String[] nArray = (String[]) names.toArray(new String[names.size()]);
		getElement().setElementIds(nArray);
	}

	/**
	 * Return the <code>ColumnMeta</code> objects for this table.
	 * @return array, never null
	 */
	public final ColumnMeta[] getColumnIdentifiers()
	{
		// Requires the table to be built. Columns whose identifier is not a ColumnMeta are left
		// out, so the result can be shorter than the column count.
		TableColumnModel cModel = getTable().getColumnModel();
		int tCount = cModel.getColumnCount();

		Collection vList = new ArrayList();

		for (int i=0; i<tCount; i++)
		{
			TableColumn tColumn = cModel.getColumn(i);

			if (tColumn.getIdentifier() instanceof ColumnMeta)
				vList.add((ColumnMeta)
					tColumn.getIdentifier());
		}
		return (ColumnMeta[])
			vList.toArray(new ColumnMeta[vList.size()]);
	}

	@Override
	public final void onActivate()
	{
		// Do initialization on the first selection.
		boolean start = this.initializeOnce();
		// The first activation builds the view. Later activations only refresh it.
		if (!start)
		{
			this.refreshTable();
		}

		// Force focus on the contained component, to route
		// key-events correctly.
		if (AppContext.getInstance().isFocusRequested())
			this.requestFocus();

		// Stop any present editing.
		int tCol = table.getEditingColumn();
		// Only an editor in an ActorEditor column is stopped on activation. Edits in other columns
		// stay open.
		if ((tCol > -1)
			&& (ActorEditor.class ==
				rows.getColumnClass(tCol)) )
		{
			table.getCellEditor().stopCellEditing();
		}

		// Force at least an update of selection status.
		selectionHandler.update(this);
	}

	@Override
	public final void onDeactivate()
	{
		selectionHandler.deactivate();
	}

	/**
	 * Show the search-tools detail field.
	 */
	public void showSearch()
	{
		// Before the table exists this only marks the view ready, without binding or showing
		// anything.
		if (!hasTable())
		{
			// Not built yet; only mark as ready.
			setReady(true);
			return;
		}

		// Build a new helper for the view.
		SearchFieldBinder helper = new SearchFieldBinder(this);
		helper.bind(
			this.nameText);
		helper.bind(
			this.propertyPanel);
		helper.bind(
			this.typeCombo);
		helper.bind(
			this.readOnlyBox);
		helper.bindSpinner(
			this.spinner);

		this.toggleButton.setSelected(true);
		this.setDetailVisible(true);

		// On Mac, outside embedded use, focus is requested later on the event queue rather than
		// straight away.
		if (OsUtil.isMac() && !AppContext.getInstance().isEmbedded() )
		{
			SwingUtilities.invokeLater(
				new FocusNameTask(this));
		}
		else
		{
			this.nameText.requestFocus();
			this.nameText.selectAll();
		}
		this.adjustColumnWidths();
	}

	/**
	 * Adjust the column widths to match visible width.
	 */
	public void adjustColumnWidths()
	{
		if (this.table.getColumnCount() <= 0)
			return;

		int fixedWidth = this.scrollPane.getViewport().getWidth();
		// A zero viewport width means layout has not happened yet, so the fit is retried when the
		// viewport is resized. When the vertical scroll bar is hidden its preferred width is still
		// reserved: with a 500 pixel viewport and a 15 pixel bar, the columns get 485.
		if (fixedWidth > 0)
		{
			// Calculate available size, adjusting for scroll-bar.
			if (!this.scrollPane.getVerticalScrollBar().isVisible())
			{
				// If hidden subtract the scroll-bar size.
				fixedWidth -= this.scrollPane.getVerticalScrollBar().getPreferredSize().width;
			}

			this.setColumnWidth(fixedWidth);
		}
		else
		{
			// Try again later, when more layout may occur.
			this.scrollPane.getViewport().addComponentListener(
				new ViewportResizeHandler(this));
		}
	}


	///////////////////////////
	// Access

	/**
	 * Return the guard holding the update state.
	 * @return updateGuard
	 */
	public UpdateGuard getUpdateGuard()
	{
		return updateGuard;
	}

	/**
	 * Return the model types shown by this view.
	 * @return type names
	 */
	public String[] getColumnNames()
	{
		return getElement().getModelTypes();
	}

	/**
	 * Return the element associated with this window.
	 * @return an GridViewModel
	 * currently under edit
	 */
	public final GridViewModel getElement()
	{
		return element;
	}

	/**
	 * Return the project associated with this element.
	 * @return Project
	 */
	public final Project getProject()
	{
		return project;
	}

	/**
	 * Return the column controller for this element.
	 * @return columns controller
	 */
	public final ColumnController getColumnController()
	{
		return columns;
	}

	/**
	 * Return the filter controller for this element.
	 * @return {@link #searchFilters searchFilters}
	 */
	public final SearchFilterSet getSearchFilters()
	{
		return searchFilters;
	}

	/**
	 * Return the context associated with this view.
	 * @return the owning context
	 */
	public final ViewContext getContext()
	{
		return context;
	}

	/**
	 * Return the model refresher for the owning element.
	 * @return the refresher
	 */
	public final Disposer getModelRefresher()
	{
		return modelRefresher;
	}


	///////////////////////////
	// UI Components

	/**
	 * Return the scroll pane containing the sheet.
	 * @return an JScrollPane
	 * scroll-enabled sheet component
	 */
	public final JScrollPane getScrollPane()
	{
		return scrollPane;
	}

	/**
	 * Return the table component associated with this window.
	 * @return the table
	 */
	public final TableAdapter getTable()
	{
		return table;
	}

	/**
	 * Return the rows data-handler for this element.
	 * @return the row model
	 */
	public final GridRowModel getRows()
	{
		return rows;
	}

	/**
	 * Return the query state handler associated with this model.
	 * @return Query model
	 */
	public final QueryModel getQueryState()
	{
		return queryState;
	}

	/**
	 * Return the combo component used for list types.
	 * @return an JComboBox
	 * combo box with list type options
	 */
	public JComboBox getTypeCombo()
	{
		return typeCombo;
	}

	/**
	 * Return the read-only check box.
	 * @return an JCheckBox
	 * check box with read-only status
	 */
	public JCheckBox getReadOnlyBox()
	{
		return readOnlyBox;
	}

	/**
	 * Return the spinner component used for list types.
	 * @return an JSpinner
	 * spinner with model type specific data
	 */
	public JSpinner getSpinner()
	{
		return spinner;
	}

	/**
	 * Return the button used to toggle the detail component.
	 * @return the toggle button
	 */
	public final AbstractButton getToggleButton()
	{
		return toggleButton;
	}

	/**
	 * Return the name component associated with this window.
	 * @return an JTextField
	 * text field with model name
	 */
	public final JTextField getNameText()
	{
		return nameText;
	}


	///////////////////////////
	// Selection Updates

	/**
	 * Return the List Type.
	 * <p>
	 * This returns either the current combo box value,
	 * or if not initialized, the model's default type.
	 * </p>
	 * @return GridViewModel type
	 * @see GridViewModel#setType(int)
	 */
	public int getDefaultTypeIndex()
	{
		// Default.
		int sType = getElement().getType()	;

		// Corrected from combo box if present.
		JComboBox cmbType = this.typeCombo;
		if (cmbType != null)
		{
			// If any item sits at the index equal to its own Integer value (for example Integer 0
			// at index 0), the combo is taken as set up and the element's stored type is returned.
			// Otherwise an Integer selection from 0 to 8 is returned.
			boolean needLabel = true;
			ComboBoxModel mModel = cmbType.getModel();
			int mCount = mModel.getSize();
			for (int i=0; i<mCount; i++)
			{
				Object mItem = mModel.getElementAt(i);
				if ((mItem instanceof Integer)
					&& (((Integer) mItem) == i) )
				{
					needLabel = false;
					break;
				}
			}
			if (needLabel)
			{
				Object mItem = cmbType.getSelectedItem();
				if (mItem instanceof Integer)
				{
					int lItem = (Integer) mItem;
					switch (lItem)
					{
						case 0:
						case 1:
						case 2:
						case 3:
						case 4:
						case 5:
						case 6:
						case 7:
						case 8:
							return lItem;
					}
				}
			}
		}
		return sType;
	}

	/**
	 * Return the reference of this element.
	 * @return String reference of the element
	 */
	public String getModelLabel()
	{
		return getElement().getReference();
	}

	/**
	 * Event handler for combo box views.
	 * @return true if the action was handled here
	 */
	boolean handleAction(Object anAction)
	{
		// Handle type-change:
		//
		if (anAction instanceof Integer)
		{
			int sType = (Integer) anAction;
			// Types 0, 2, 4, 6, 7 and 8 are stored straight away and still return false, so the
			// caller goes on with its own handling. Types 1, 3 and 5 open a chooser and report the
			// action as handled.
			switch (sType)
			{
				case 0:
				case 2:
				case 4:
				case 6:
				case 7:
				case 8:
				{
					getElement().setType( sType);
					updateTypeCombo();
					refreshColumnOptions();
				}
				break;

				case 1:
				{
					EventQueryBuilder.chooseElement((GridComponent) this, this.eventHandler);
					return true;
				}
				case 3:
				{
					EventQueryBuilder.chooseElement(this, this.eventHandler);
					return true;
				}
				case 5:
				{
					EventQueryBuilder.chooseDiagram(this, this.eventHandler);
					return true;
				}
				default:
					break;
			}
		}
		else if (anAction instanceof ComboSeparator)
			return true;

		// Not handled here.
		return false;
	}

	/**
	 * Select the specified element.
	 * @param anElement an DiagramElement
	 * element associated with the table row
	 */
	public void selectElement(DiagramElement anElement)
	{
		// Ensure initialization, which may be lazy.
		this.initializeOnce();

		// Will return -1 if not present.
		GridRowModel oRows = this.rows;
		int rowIndex = oRows.indexOf( anElement);
		if ((rowIndex == -1)
			&& (anElement != null) )
		{
			// See if the query state can be cleared.
			if (oRows.isHiddenByQuery( anElement) )
			{
				// Clearing the query is enough when only the query hides the element.
				this.queryState.setQuery("");
				this.applyQuery();
				rowIndex = oRows.indexOf( anElement);
			}
			else
			{
				// Otherwise the view switches to type 0 and is reloaded. The read-only box is
				// ticked for elements that cannot be modified, and the query is cleared afterwards
				// if it still hides the element.
				this.typeCombo.setSelectedItem(
					new Integer(0));
				if ((anElement instanceof ModelElement2)
					&& !((ModelElement2) anElement).canModify() )
				{
					this.readOnlyBox.setSelected(true);
				}

				this.refreshTable();

				rowIndex = oRows.indexOf( anElement);

				if (oRows.isHiddenByQuery( anElement) )
				{
					this.queryState.setQuery("");
					this.applyQuery();
					rowIndex = oRows.indexOf( anElement);
				}
			}
		}

		// A row index of -1 leaves the current selection unchanged.
		if (rowIndex > -1)
		{
			// Select the row
			TableAdapter table = this.table;
			table.getSelectionModel().setSelectionInterval(
				rowIndex, rowIndex);

			// Scroll to element
			table.scrollRectToVisible(table.getCellRect(rowIndex, 0, true));

			// Get timing.
			this.lastSelectTime = System.currentTimeMillis();

			// Editing is stopped after the table takes focus, so a pending edit is committed
			// rather than left open on the newly selected row.
			table.requestFocus();

			// Stop any editing sequence if present.
			TableCellEditor cEditor = table.getCellEditor();
			if (cEditor != null)
				cEditor.stopCellEditing();
		}
	}

	/**
	 * Return the last selection time.
	 * @return time in milliseconds
	 */
	public long getLastSelectTime()
	{
		return this.lastSelectTime;
	}

	/**
	 * Return the selected model elements.
	 * @return an array of selected elements, or null without table
	 */
	public final ModelElement2[] getSelectedModelElements()
	{
		if (!hasTable())
			return null;

		Collection vArray = new ArrayList();

		// Get selected rows.
		int[] rArray = this.getTable().getSelectedRows();

		int rCount = (rArray == null)
						 ? 0
						 : rArray.length;

		for (int i=0; i<rCount; i++)
		{
			ModelElement2 cElement =
				this.rows.getRow(rArray[i]).getModelElement();

			// Rows without a model element and deleted elements are skipped. An empty selection
			// gives an empty array, not null.
			if ((cElement != null)
				&& !cElement.isDeleted() )
			{
				vArray.add(cElement);
			}
		}

		ModelElement2[] eArray =
			new ModelElement2[vArray.size()];

		vArray.toArray(eArray);
		return eArray;
	}

	/**
	 * Return selected objects.
	 * @return all selected objects, or null without table
	 */
	public final DiagramElement[] getSelectedObjects()
	{
		if (!hasTable())
			return null;

		Collection vArray = new ArrayList();

		// Get selected rows.
		int[] rArray = this.getTable().getSelectedRows();

		int rCount = (rArray == null)
						 ? 0
						 : rArray.length;

		for (int i=0; i<rCount; i++)
		{
			DiagramElement cElement =
				this.rows.getRow(rArray[i]).getElement();
			// Unlike getSelectedModelElements, no deleted check is made here.
			if (cElement != null)
				vArray.add(cElement);
		}

		DiagramElement[] eArray =
			new DiagramElement[vArray.size()];

		vArray.toArray(eArray);
		return eArray;
	}


	///////////////////////////
	// Behavior

	/**
	 * Remove listeners to avoid events.
	 */
	protected void disposeListeners()
	{
		// Remove change listeners.
		if (this.modelChangeListener != null)
		{
			this.project.getRepository().removeListener( this.modelChangeListener);
			// Each reference is cleared after removal, so a second call skips it.
			this.modelChangeListener = null;
		}

		if (this.modelListener != null)
		{
			this.element.removePropertyChangeListener( this.modelListener);
			this.modelListener = null;
		}

		if (this.selectionHandler != null)
		{
			this.selectionHandler.remove( this);
			// After this, getSelectionHandler returns null.
			this.selectionHandler = null;
		}

		if (this.modelRefresher != null)
		{
			this.modelRefresher.dispose();
			this.modelRefresher = null;
		}
	}

	/**
	 * Display all elements matching the present query state.
	 */
	public final synchronized void refreshTable()
	{
		this.refreshView(true);
	}

	/**
	 * Display all elements matching the present query state.
	 * @param autosize
	 * rebuild choices if true, else fast-update.
	 */
	public final synchronized void refreshView(
		boolean  autosize)
	{
		if (!this.hasTable() )
			return;

		// Initialize the property-combos.
		if (autosize)
		{
			this.propertyPanel.setChoices(
				getColumnNames(),
				ChoiceFactory.create(
					this.project.getRepository(), false));
		}

		// Runs whether or not autosize is set; only the property choices depend on it.
		this.updateTypeCombo();
	}

	/**
	 * Update the list column sizes.
	 * @param totalWidth
	 * the available width.
	 */
	private void setColumnWidth(int totalWidth)
	{
		this.columns.fitWidths(
			this.table, this.rows, totalWidth);
	}

	/**
	 * Suspend all synchronized calls until resumed.
	 */
	public final void suspendRefresh()
	{
		this.suspended = true;
		// Pending is reset, so that only calls made during this suspension are counted.
		this.pendingRefresh = false;
	}

	/**
	 * resume sync calls, running refresh if any sync was absorbed.
	 */
	public final void resumeRefresh()
	{
		// Any number of absorbed calls leads to a single update here.
		this.suspended = false;

		// Refresh if any sync calls were issued.
		if (this.pendingRefresh)
			this.updateTypeCombo();
	}

	/**
	 * Update the options of the type-combo and reload the table rows.
	 */
	public void updateTypeCombo()
	{
		Transaction tx = null;
		if (this.project != null)
		{
			tx = this.project.getTransaction();
		}
		try
		{
			// The transaction begins before the recursion, suspension and table checks, so those
			// early returns still run the finally block that ends it. An exception from the body
			// is logged and not rethrown.
			if (tx != null)
			{
				TransactionUtils.prepare(tx);
				tx.begin();
			}

			// Don't recurse here.
			if (this.refreshing)
				return;

			// Signal for a refresh when able.
			if (this.suspended)
			{
				this.pendingRefresh = true;
				return;
			}

			// No need to do anything if not present.
			if (!hasTable())
				return;
			// Guards against re-entry. Changing combo items below can fire listeners that call
			// back into this method, and those calls return at once while this flag is set.
			this.refreshing = true;
			try
			{
				// Stop any table editor present.
				if (this.table.isEditing())
				{
					TableCellEditor cEditor = this.table.getCellEditor();
					if (cEditor != null)
					{
						// stopCellEditing touches Swing state, so off the event thread it is
						// posted to the event queue instead of being run here.
						if (SwingUtilities.isEventDispatchThread())
						{
							cEditor.stopCellEditing();
						}
						else
						{
							SwingUtilities.invokeLater(
								new StopEditingTask(
									this, cEditor));
						}
					}
				}

				GridViewModel element = getElement();
				Project prj = this.project;
				final ModelRepository rep = prj.getRepository();
				DiagramProject dProject = prj.getDiagramProject();
				final boolean hasTypes = this.columns.supportsGrids();
				final boolean canGrid = DiagramFactory.supportsDiagrams(getColumnNames());

				// Test for match in repository.
				Object match = null;
				// The entry that stands for the current reference is looked up by type. Type 1
				// searches the repository. Type 3 searches the diagram project, only when grids
				// are supported. Type 5 searches the repository, only when diagrams are supported.
				// Any other type leaves match null.
				if (element.getType() == 1)
					match = rep
						.findById(element.getReference());
				else if (hasTypes && (element.getType() == 3))
					match = dProject
						.findDiagram(element.getReference());
				else if (canGrid && element.getType() == 5)
					match = rep
						.findById(element.getReference());

				JComboBox cOptions = this.typeCombo;

				boolean separate = false;

				int size = cOptions.getItemCount()-1;
				// The loop walks from the end so that removing item i, or inserting at i+1, never
				// shifts an item that has not been visited yet.
				for (int i=size; i>=0; i--)
				{
					Object cOption = cOptions.getItemAt(i);

					if (cOption instanceof Integer)
					{
						int cValue = ((Integer) cOption);
						// Integer options 2, 3 and 7 are kept only when grids are supported.
						// Options 4, 5 and 8 are kept only when diagrams are supported.
						if (!hasTypes
							&& ((cValue == 2)
							|| (cValue == 3)
							|| (cValue == 7)) )
						{
							cOptions.removeItem(cOption);
						}

						if (!canGrid
							&& ((cValue == 4)
							|| (cValue == 5)
							|| (cValue == 8)) )
						{
							cOptions.removeItem(cOption);
						}
						continue;
					}
					// The current match is compared by identity and kept. The flag records that it
					// need not be added again.
					if (cOption == match)
					{
						separate = true;
						continue;
					}

					// Find special items.
					if (cOption instanceof ComboSeparator)
					{
						ComboSeparator dOption = (ComboSeparator) cOption;

						// Ensure the items are present.
						if (hasTypes
							&& dOption.hasGridTypes()
							&& !new Integer(2).equals(
								cOptions.getItemAt(i+1)) )
						{
							// Each insert goes at i+1, so inserting 7, then 3, then 2 leaves the
							// order separator, 2, 3, 7. The check on the item at i+1 keeps
							// repeated calls from adding the group twice.
							cOptions.insertItemAt(
								new Integer(7),
								i+1);
							cOptions.insertItemAt(
								new Integer(3),
								i+1);
							cOptions.insertItemAt(
								new Integer(2),
								i+1);
						}
						// Same pattern as above: inserting 8, 5, 4 leaves separator, 4, 5, 8.
						if (canGrid
							&& dOption.hasDiagramTypes()
							&& !new Integer(4).equals(
								cOptions.getItemAt(i+1)) )
						{
							cOptions.insertItemAt(
								new Integer(8),
								i+1);
							cOptions.insertItemAt(
								new Integer(5),
								i+1);
							cOptions.insertItemAt(
								new Integer(4),
								i+1);
						}
						continue;
					}

					// Remove other item(s).
					cOptions.removeItem(cOption);
				}

				// See if match can be restored.
				if (!separate && (match != null))
				{
					// A match that was not in the list goes right after its type entry (1, 3 or
					// 5). If that entry is missing, or the model is not a DefaultComboBoxModel, it
					// is appended at the end.
					int insert = -1;

					// Use type to determine location.
					if (cOptions.getModel() instanceof DefaultComboBoxModel)
					{
						if (element.getType() == 1)
							insert = ((DefaultComboBoxModel)
									  cOptions.getModel())
								.getIndexOf(
									new Integer(1));
						else if (element.getType() == 3)
							insert = ((DefaultComboBoxModel)
									  cOptions.getModel())
								.getIndexOf(
									new Integer(3));
						else if (element.getType() == 5)
							insert = ((DefaultComboBoxModel)
									  cOptions.getModel())
								.getIndexOf(
									new Integer(5));
					}

					// Insert located or degrade to append.
					if (insert > -1)
						cOptions.insertItemAt( match, insert+1);
					else
						cOptions.addItem( match);

					cOptions.setSelectedItem( match);
				}

				// Extract present type.
				int sType = element.getType();
				// A null or separator selection falls back to type 0.
				Object cValue = cOptions.getSelectedItem();
				if ((cValue == null)
					|| (cValue instanceof ComboSeparator) )
				{
					cOptions.setSelectedItem(
						new Integer(0));
				}

				// When the selection is a matched element rather than an Integer, sType keeps the
				// element's own type.
				if (this.typeCombo.getSelectedItem() != null)
				{
					Object iOption = this.typeCombo.getSelectedItem();

					// Update value from present selection.
					if (iOption instanceof Integer)
						sType = ((Integer) iOption).intValue();
				}

				boolean includeChildren = element.isIncludeChildren();

				// Now convert the type to the event query.
				EventQueryBuilder eventHandler = new EventQueryBuilder();
				QueryEvent[] events = eventHandler.build(
					this,
					sType,
					includeChildren,
					this.getElement().getReference());

				// The table proper
				String query = queryState.getQuery();
				rows.load(
					events, query, table);

				// Adjust heights afterwards.
				int rCount = table.getRowCount();
				int cCount = table.getColumnCount();
				// Only cells whose value is a CellItem[] are measured. A row's height can only
				// grow here, never shrink.
				for (int i=0; i<rCount; i++)
					for (int j=0; j<cCount; j++)
					{
						Object cValue1 = table.getValueAt(i, j);
						if (cValue1 instanceof CellItem[])
						{
							Component cComp = table.getCellRenderer( i, j)
								.getTableCellRendererComponent(table,
										cValue1, false, false, i, j);
							if (cComp instanceof JComponent)
							{
								int cHeight = ((JComponent)cComp)
									.getPreferredSize().height;
								if (cHeight > table.getRowHeight( i))
									table.setRowHeight( i, cHeight);
							}
						}
					}
			}
			finally
			{
				// Mark as complete.
				this.refreshing = false;
			}

			// Update the actions.
			this.updateSelectionActions();
		}
		catch (Exception xx)
		{
			ErrorLogger.log(xx);
		}
		finally
		{
			// Ended only if a transaction was begun above. A failure to end it is logged, not
			// thrown.
			if (tx != null)
			{
				try
				{
					tx.end();
				}
				catch (SQLException sx)
				{
					ErrorLogger.log(sx);
				}
			}
		}
	}

	protected void showStatus(String message) {
		this.statusLabel.setText(message);
		// Restarts the one-shot timer described in bindComponents.
		this.statusUpdater.restart();
	}

	public void applyQuery()
	{
		// Update from query state.
		String search = queryState.getQuery();

		this.rows.setFilter( columns
			.createFilter(search));
	}

	public void runSearch()
	{
		String value = searchInput
			.getTextField().getText();

		// Null or empty text hides the search panel and ends with the selection cleared.
		boolean valid = (value != null)
			&& (value.length() != 0);

		if (valid)
		{
			searchPanel
				.setVisible(true);
			SwingUtilities.invokeLater(
				new RevealSearchTask(this));
		}
		else
			searchPanel
				.setVisible(false);

		SearchFilter[] filters = searchFilters
			.getFilters();
		int cCount = filters.length;

		// cCount is 0 when no column takes part in the search. That path falls through to the "No
		// column is included" message.
		if (valid && (value.length() > 0)
				  && (cCount > 0))
		{
			// Prepare the filter.
			Pattern tPattern = PatternFactory
				.getInstance()
				.compile(value);

			MatchContext fn = new MatchContext();
			int tCount = table.getColumnCount();

			ArrayList<Integer> aMatchList = new ArrayList<Integer>();
			ArrayList aRowList = new ArrayList();
			// Starts at the column count so that Math.min picks the leftmost view column of any
			// match.
			int rStart = tCount;
			int mIndex;
			boolean matchFound = false;

			GridRow[] rowsArray = rows.getRows();
			int rCount = (rowsArray == null) ? 0 : rowsArray.length;

			// Scan and queue up matching elements for selection.
			nextRow:
			for (int i=0; i<rCount; i++)
			{
				GridRow row = rowsArray[i];

				for (int j=0; j<cCount; j++)
				{
					// Only the first matching filter counts for a row; the continue skips the
					// row's other columns.
					if (filters[j]
						  .matches(tPattern, value, row, fn) )
					{
						// Save start column index if needed.
						mIndex = table.convertColumnIndexToView(
									 filters[j].getColumnIndex());
						rStart = Math.min(rStart, mIndex);

						// Store the row for backup search.
						aRowList.add(
							new Integer(i) );

						// Return the element.
						if (!matchFound)
						{
							// Each matching row is first mapped through rows.indexOf. As soon as
							// one lookup returns a negative index, no further rows are mapped, and
							// the raw positions collected in aRowList are used instead after the
							// query is cleared.
							mIndex = rows.indexOf(
								row);
							aMatchList.add(
								new Integer(mIndex) );
							// Enable fallthrough for row search, not element.
							matchFound = (mIndex < 0);
						}

						// Skip other column matches.
						continue nextRow;
					}
				}
			}

			// Clear the query and select by row instead.
			if (matchFound)
			{
				queryState.setQuery("");
				applyQuery();
				aMatchList = aRowList;
			}

			// Select all matches and scroll to the first one.
			Iterator mIter = aMatchList.iterator();
			if (mIter.hasNext())
			{
				mIndex = ((Integer) mIter.next()).intValue();

				// The first match replaces the current selection and sets the scroll position. The
				// matches that follow are added to it.
				this.table.getSelectionModel().setSelectionInterval(
					mIndex, mIndex);

				// Scroll to the first matching cell.
				this.table.scrollRectToVisible(this.table.getCellRect(
										  mIndex,
										  rStart,
										  true));

				// Add the remaining elements.
				while (mIter.hasNext())
				{
					mIndex = ((Integer) mIter.next()).intValue();
					this.table.getSelectionModel().addSelectionInterval(
						mIndex, mIndex);
				}

				this.searchMessage.setVisible(false);
				searchPanel.validate();
				searchPanel.doLayout();
				return;
			}
		}

		// Fall through: clear selection for not-found.
		this.table.clearSelection();
		// Reached for empty text, no searchable column, or no match.
		if (cCount == 0)
			this.searchMessage.setText(Messages.getInstance().translate("No column is included in Search"));
		else
			this.searchMessage.setText(Messages.getInstance().translate("Search Text not found"));
		this.searchMessage.setVisible(true);
		searchPanel.validate();
		searchPanel.doLayout();
	}

	/**
	 * Publish the selection and update the actions.
	 */
	public void updateSelectionActions()
	{
		int[] selection = this.getTable().getSelectedRows();

		if ((selection != null) && (selection.length > 0))
		{
			// A single live model element is published as a model selection. Any other selection,
			// including a single deleted or element-less row, publishes the owning diagram
			// instead.
			if (selection.length == 1)
			{
				ModelElement2 cElement =
					this.getRows().getRow(selection[0]).getModelElement();

				if ((cElement != null)
					&& !cElement.isDeleted() )
				{
					ModelElement2[] nArray = new ModelElement2[]{cElement};

					// Update global state.
					BrowserState.getInstance().fireModelsSelected(nArray);
					ModuleDisplayerRegistry.getInstance().display(nArray);

					this.applyFilterColumns(selection);
				}
				else
				{
					// Signal the enclosing element.
					BrowserState.getInstance()
						.fireDiagramsSelected(
							new DiagramElement3[]{this.element.getDiagram()});
					// An empty row array is passed because the single selected row has no usable
					// element.
					this.applyFilterColumns( new int[0]);
				}
			}
			else
			{
				// Signal the enclosing element.
				BrowserState.getInstance()
					.fireDiagramsSelected(
						new DiagramElement3[]{this.element.getDiagram()});
				this.applyFilterColumns(selection);
			}
		}
		else
		{
			// Signal the enclosing element.
			BrowserState.getInstance()
				.fireDiagramsSelected(
					new DiagramElement3[]{this.element.getDiagram()});
			this.applyFilterColumns( new int[0]);
		}
	}

	/**
	 * Update the search-filter actions for the selected rows.
	 * @param rowIndexes
	 * indices of the selected rows
	 */
	protected final void applyFilterColumns(int...rowIndexes)
	{
		this.columns.updateActions( this.searchFilters, rowIndexes);
	}


	///////////////////////////
	// Toolbar

	/**
	 * Build the tool buttons for this view.
	 */
	final void buildToolbar()
	{
		Messages msgs = Messages.getInstance();

		ButtonIconHolder addButton = new ButtonIconHolder();
		AbstractAction aNew = new NewElementAction(
			this, addButton);

		String[] columnNames = getColumnNames();
		// The tooltip names the element type only when the view shows exactly one type.
		if ((columnNames == null) || (columnNames.length != 1))
		{
			aNew.putValue( Action.SHORT_DESCRIPTION,
				msgs.translate("New Model Element")
				+ " ("
				+ KeyEvent.getKeyText(KeyEvent.VK_INSERT)
				+ ")");
		}
		else
		{
			String pattern = BpmnIconFactory
				.getInstance()
				.getName(columnNames[0]);
			pattern = msgs.translate( pattern);
			aNew.putValue( Action.SHORT_DESCRIPTION,
				msgs.format("New {0}", pattern)
				+ " ("
				+ KeyEvent.getKeyText(KeyEvent.VK_INSERT)
				+ ")");
		}
		aNew	.putValue( Action.SMALL_ICON,
			new TypeIcon(
				getColumnNames(),
				new ButtonIcon(
					IconFactory.load(
						new AddIcon())) ) );
		// The Insert key is active while focus is anywhere inside this panel, and it fires the
		// same action as the add button.
		getInputMap( JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
			.put(
				KeyStroke.getKeyStroke(
					KeyEvent.VK_INSERT, 0),
				"Insert");
		getActionMap()
			.put(
				"Insert",
				aNew);
		addButton.setAction( aNew);
		// Visibility is read once, at build time.
		addButton.setVisible(
			isToolbarEnabled());
		searchFilters
			.addButton(
				"CreateModel",
				addButton, false,
				"DiagramBased");

		AbstractButton dButton = null;
		dButton = new ButtonIconHolder(
					new ButtonIcon(
						IconFactory.load(
							new RenameIcon())));
		dButton.setToolTipText(
			msgs.translate("Open Specification..."));
		dButton
			.addActionListener(
				new OpenSpecListener(this));
		searchFilters
			.addButton(
				"OpenSpec",
				dButton, false,
				"ModelBased");

		AbstractButton downButton = null;
		downButton = new ButtonIconHolder(
					new ButtonIcon(
						IconFactory.load(
							new ShowViewIcon())));
		downButton.setToolTipText(
			msgs.translate("Show View..."));
		downButton
			.addActionListener(
				new ShowViewListener(this));
		searchFilters
			.addButton(
				"ShowView",
				downButton, false,
				"ModelBased");

		AbstractButton vVisualize = null;
		vVisualize = new ButtonIconHolder(
					new ButtonIcon(
						IconFactory.load(
							new VisualizeIcon())));
		{
			String msg = msgs
				.translate(
					"Visualize...");
			vVisualize.setToolTipText(
				msg);
		}
		vVisualize
			.addActionListener(
				new VisualizeListener(this));
		vVisualize.setVisible(
			isToolbarEnabled());
		searchFilters
			.addButton(
				"Visualize",
				vVisualize, false,
				"ModelBased");

		ButtonIconHolder vExcel = null;
		AbstractAction aExcel = new ExportExcelAction(
			this);
		aExcel.putValue(
			Action.SHORT_DESCRIPTION,
			Messages.getInstance().translate(
				"Export to Excel"));
		aExcel
			.putValue(
				Action.SMALL_ICON,
				new ButtonIcon(
					IconFactory.load(
						new ExportExcelIcon())));
		vExcel = new ButtonIconHolder(
			aExcel);
		vExcel.setVisible(
			isToolbarEnabled());
		searchFilters
			.addButton(
				"ExportExcel",
				vExcel, false,
				"Others");

		ButtonIconHolder vImportExcel = null;
		AbstractAction aImportExcel = new ImportExcelGridAction(
			this);
		aImportExcel.putValue(
			Action.SHORT_DESCRIPTION,
			Messages.getInstance().translate(
				"Import from Excel"));
		aImportExcel
			.putValue(
				Action.SMALL_ICON,
				new ButtonIcon(
					IconFactory.load(
						new ImportExcelIcon())));
		vImportExcel = new ButtonIconHolder(
			aImportExcel);
		vImportExcel.setVisible(
			isToolbarEnabled());
		searchFilters
			.addButton(
				"ImportExcel",
				vImportExcel, false,
				"Others");

		AbstractButton cButton = null;
		cButton = new ButtonIconHolder(
					new ButtonIcon(
						IconFactory.load(
							new ColumnsIcon())));
		cButton.setToolTipText(
			msgs.translate("Configure Columns..."));
		cButton
			.addActionListener(
				new ConfigColumnsListener(this));
		cButton.setVisible(
			isToolbarEnabled());
		searchFilters
			.addButton(
				"ConfigColumn",
				cButton, false,
				"Config");

		AbstractButton vRefresh = null;
		vRefresh = new ButtonIconHolder(
					new ButtonIcon(
						IconFactory.load(
							new RefreshIcon())));
		vRefresh.setToolTipText(
			msgs.translate("Refresh"));
		vRefresh
			.addActionListener(
				new RefreshListener(this));

		vRefresh.setVisible(
			isToolbarEnabled());
		searchFilters
			.addButton(
				"Refresh",
				vRefresh, false,
				"Config");
	}

	/**
	 * Set read-only control of the table.
	 */
	public final void setReadOnly(boolean control)
	{
		// Only stores the flag. It takes effect where isToolbarEnabled is consulted, as in
		// buildToolbar.
		readOnly = control;
	}

	/**
	 * Return true if the toolbar should be available.
	 * @return true if not read-only, etc.
	 */
	public boolean isToolbarEnabled()
	{
		// All four conditions must hold: not read-only, editing enabled, and the element both
		// editable and writable.
		return !readOnly
			   && Features.editingEnabled
			   && element.isEditable()
			   && element.isWritable();
	}


	///////////////////////////
	// Focus target

	/**
	 * Return the focused component, cancelling any cell editing first.
	 * @return focused component, or null if none
	 */
	public Component getFocusedComponent()
	{
		if (table.isEditing()
			&& (table.getCellEditor() != null) )
		{
			// The edit is cancelled, not committed, and the table is reported as the focused
			// component.
			table.getCellEditor().cancelCellEditing();
			return this.table;
		}

		if (this.table.hasFocus() )
			return this.table;

		return findFocusable(
			this.tablePanel );
	}

	/**
	 * Iterate over the component tree to find a component
	 * which is focusable and has focus.
	 * @param parent
	 * component to examine
	 * @return Component
	 * first child with focus, or
	 * null if none present
	 */
	private Component findFocusable(
		Component parent)
	{
		// Accept the parent?
		if (parent.isFocusable()
			&& parent.hasFocus() )
		{
			return parent;
		}

		// Step through the children,
		// recursive search.
		if (parent instanceof Container)
		{
			// Depth-first search: the parent is tested before its children, and the first focused
			// descendant found is returned.
			Component[] kidList =
				((Container) parent).getComponents();
			int count = (kidList == null)
							? 0
							: kidList.length;

			for (int i=0; i<count; i++)
			{
				Component find = findFocusable(
					kidList[i]);
				if (find != null)
					return find;
			}
		}

		// Not found.
		return null;
	}

	/**
	 * Return true if this component can receive focus.
	 * @return true if the focus is accepted
	 */
	public boolean acceptsFocus()
	{
		return true;
	}

	/**
	 * Return the component used to manage focus.
	 * @return an Component
	 */
	public Component getFocusTarget()
	{
		return this;
	}

	/**
	 * @return the reference of the element.
	 */
	public String getModelTitle() {
		return this.getElement().getReference();
	}

	/**
	 * @param modelName The reference to set.
	 */
	public void selectElement(
		final DiagramElement object,
		final String modelName)
	{
		GridViewModel element = getElement();
		element.setType(
			1);
		element.setReference(
			modelName);
		// The object is selected before updateTypeCombo runs, which keeps it in the combo as the
		// match for type 1.
		this.getTypeCombo().setSelectedItem(object);

		this.updateTypeCombo();

		this.refreshColumnOptions();
	}

}
