package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * An editor of control rows (the steps of a flow of events): each row is a {@link ControlPanel}
 * whose buttons sit in the controls panel and whose text areas sit in the value panel. The editor
 * keeps the items of its rows and its rows in order, and tells its panel listener when a row is
 * added or removed.
 */
public class EditablePanel extends JPanel {

	/**
	 * The rows of an editor, in the order they were added, with the widths of the editor's two
	 * columns (the row buttons and the texts) and the terms highlighted in the rows' texts.
	 */
	public class ControlGroup {
		private final List<ControlPanel> panels = new ArrayList<ControlPanel>();
		private final List<String> highlights = new ArrayList<String>();
		private int firstColumnWidth = 120;
		private int secondColumnWidth = 200;

		public ControlPanel[] getControlPanels() {
			return panels.toArray(new ControlPanel[panels.size()]);
		}

		/** Same as {@link #getControlPanels()}. */
		public ControlPanel[] getRows() {
			return getControlPanels();
		}

		/** Whether some row uses its value or secondary text (not only its main text). */
		public boolean hasExtendedFields() {
			for (ControlPanel panel : panels) {
				if (panel.valueArea.getText().length() > 0 || panel.secondaryArea.getText().length() > 0) {
					return true;
				}
			}
			return false;
		}

		public int getFirstColumnWidth() {
			return firstColumnWidth;
		}

		/** Sets the width of the row buttons' column and lays the rows out again. */
		public void setFirstColumnWidth(int width) {
			firstColumnWidth = width;
			relayout();
			fireUpdateRequested();
		}

		public int getSecondColumnWidth() {
			return secondColumnWidth;
		}

		/** Sets the width of the texts' column and lays the rows out again. */
		public void setSecondColumnWidth(int width) {
			secondColumnWidth = width;
			relayout();
			fireUpdateRequested();
		}

		/** Highlights every occurrence of the terms (ignoring case) in the rows' texts. */
		public void addHighlights(String[] terms) {
			if (terms != null) {
				for (String term : terms) {
					if (term != null && term.length() > 0 && !highlights.contains(term)) {
						highlights.add(term);
					}
				}
			}
			repaintHighlights();
		}

		/** Stops highlighting the terms; the other terms stay highlighted. */
		public void removeHighlights(String[] terms) {
			if (terms != null) {
				highlights.removeAll(java.util.Arrays.asList(terms));
			}
			repaintHighlights();
		}

		/** Stops highlighting any term. */
		public void clearHighlights() {
			highlights.clear();
			repaintHighlights();
		}

		private void repaintHighlights() {
			for (ControlPanel panel : panels) {
				panel.textArea.getHighlighter().removeAllHighlights();
				panel.valueArea.getHighlighter().removeAllHighlights();
				panel.secondaryArea.getHighlighter().removeAllHighlights();
				highlight(panel.textArea);
				highlight(panel.valueArea);
				highlight(panel.secondaryArea);
			}
		}

		private void highlight(javax.swing.JTextArea area) {
			javax.swing.text.Highlighter highlighter = area.getHighlighter();
			if (highlighter == null) {
				return;
			}
			String text = area.getText().toLowerCase();
			for (String term : highlights) {
				String lower = term.toLowerCase();
				for (int at = text.indexOf(lower); at >= 0; at = text.indexOf(lower, at + lower.length())) {
					try {
						highlighter.addHighlight(at, at + lower.length(), HIGHLIGHT);
					}
					catch (javax.swing.text.BadLocationException e) {
						break;
					}
				}
			}
		}

		/** Ends the select mode of the rows in it. */
		public void clearSelection() {
			for (ControlPanel panel : panels) {
				if (panel.isModeSelect()) {
					panel.resetMode();
				}
			}
		}

		/** Applies the column widths and lays the editor out again. */
		public void relayout() {
			controlsPanel.setPreferredSize(null);
			java.awt.Dimension size = controlsPanel.getPreferredSize();
			controlsPanel.setPreferredSize(new java.awt.Dimension(firstColumnWidth, size.height));
			valuePanel.setMinimumSize(new java.awt.Dimension(secondColumnWidth, 0));
			EditablePanel.this.relayout();
		}
	}

	private static final javax.swing.text.Highlighter.HighlightPainter HIGHLIGHT =
			new javax.swing.text.DefaultHighlighter.DefaultHighlightPainter(new java.awt.Color(255, 240, 120));

	private final JPanel valuePanel = new JPanel();
	private final JPanel controlsPanel = new JPanel();
	private final JScrollPane scrollPane;
	private final List<ControlItem> items = new ArrayList<ControlItem>();
	private final ControlGroup group = new ControlGroup();
	private final JPanel rowPanel = new JPanel(new BorderLayout());
	private ControlPanel currentRow;
	private boolean active;
	private PanelListener listener;
	private ExtendUseCaseMenu extendMenu;
	private Disposer disposer;
	private final List<FlowEditorListener> editorListeners = new ArrayList<FlowEditorListener>();
	private final List<RowMenuHandler> changeHandlers = new ArrayList<RowMenuHandler>();
	private EditorLink editorLink;
	private FlowRoot flowRoot;
	private final ExtensionBar extensionBar = new ExtensionBar();

	/** Keeps the group of rows up to date and passes the events on to the listener set. */
	private final PanelListener groupListener = new PanelListener() {
		public boolean confirmsDelete() {
			return listener != null && listener.confirmsDelete();
		}

		public void panelAdded(final ControlPanel panel) {
			if (!group.panels.contains(panel)) {
				group.panels.add(panel);
				if (disposer != null && !disposer.canEdit()) {
					panel.setEditable(false);
				}
				panel.textArea.addFocusListener(new java.awt.event.FocusAdapter() {
					public void focusGained(java.awt.event.FocusEvent e) {
						ControlPanel lost = currentRow;
						currentRow = panel;
						for (FlowEditorListener l : listeners()) {
							l.focusChanged(EditablePanel.this, panel, lost, e.getComponent());
						}
					}
				});
				panel.textArea.addMouseListener(new java.awt.event.MouseAdapter() {
					public void mousePressed(java.awt.event.MouseEvent e) {
						showRowMenu(panel, e);
					}

					public void mouseReleased(java.awt.event.MouseEvent e) {
						showRowMenu(panel, e);
					}
				});
				panel.textArea.addKeyListener(new java.awt.event.KeyAdapter() {
					public void keyPressed(java.awt.event.KeyEvent e) {
						int code = e.getKeyCode();
						boolean down = code == java.awt.event.KeyEvent.VK_DOWN;
						if (editorLink != null && e.getModifiersEx() == 0 && (down || code == java.awt.event.KeyEvent.VK_UP)
								&& isOnEdgeLine(panel.textArea, down) && editorLink.moveFocus(EditablePanel.this, panel, down)) {
							e.consume();
						}
					}
				});
				panel.textArea.addCaretListener(new javax.swing.event.CaretListener() {
					public void caretUpdate(javax.swing.event.CaretEvent e) {
						for (FlowEditorListener l : listeners()) {
							l.textSelectionChanged(EditablePanel.this, panel.textArea);
						}
					}
				});
			}
			for (FlowEditorListener l : listeners()) {
				l.editorUpdated(EditablePanel.this, panel);
			}
			if (listener != null) {
				listener.panelAdded(panel);
			}
		}

		public void panelRemoved(ControlPanel panel) {
			group.panels.remove(panel);
			if (currentRow == panel) {
				currentRow = null;
			}
			if (listener != null) {
				listener.panelRemoved(panel);
			}
			for (FlowEditorListener l : listeners()) {
				l.editorUpdated(EditablePanel.this, panel);
			}
		}
	};

	public EditablePanel() {
		super(new BorderLayout());
		valuePanel.setLayout(new BoxLayout(valuePanel, BoxLayout.Y_AXIS));
		controlsPanel.setLayout(new BoxLayout(controlsPanel, BoxLayout.Y_AXIS));
		rowPanel.add(controlsPanel, BorderLayout.WEST);
		rowPanel.add(valuePanel, BorderLayout.CENTER);
		scrollPane = new JScrollPane(rowPanel);
		add(scrollPane, BorderLayout.CENTER);
		add(extensionBar.getComponent(), BorderLayout.NORTH);
	}

	/** The bar above the rows that names the extension flow being worked in. */
	public ExtensionBar getExtensionBar() {
		return extensionBar;
	}

	/** The panel holding the rows' text areas (and their extra components). */
	public JPanel getValuePanel() {
		return valuePanel;
	}

	/** The panel holding the rows' buttons and hints. */
	public JPanel getControlsPanel() {
		return controlsPanel;
	}

	public JScrollPane getScrollPane() {
		return scrollPane;
	}

	/** The component laid out again when the layout style changes. */
	public JComponent getLayoutHost() {
		return this;
	}

	/** The listener told about rows; it always keeps the editor's group of rows current. */
	public PanelListener getPanelListener() {
		return groupListener;
	}

	public void setPanelListener(PanelListener listener) {
		this.listener = listener;
	}

	public void addItem(ControlItem item) {
		if (item != null && !items.contains(item)) {
			items.add(item);
		}
	}

	public void removeItem(ControlItem item) {
		items.remove(item);
	}

	public ControlItem[] getItems() {
		return items.toArray(new ControlItem[items.size()]);
	}

	public ControlGroup getControlGroup() {
		return group;
	}

	/** Same as {@link #getControlGroup()}. */
	public ControlGroup getPanelSet() {
		return group;
	}

	/** The scenario the rows were made from; null while none is shown. */
	public FlowRoot getFlowContext() {
		return flowRoot;
	}

	/** Shows a row for each item (of the scenario of the root) in place of the current rows; null shows none. */
	public void setFlows(FlowRoot root, ControlItem[] items) {
		for (ControlPanel row : group.getControlPanels()) {
			row.detach(this);
		}
		flowRoot = root;
		if (items != null) {
			for (ControlItem item : items) {
				addRow(item, true).attachTo(this);
			}
		}
		relayout();
	}

	/**
	 * Makes the row of the item, showing its title; it joins the editor by
	 * {@link ControlPanel#attachTo(EditablePanel)}. With editable, the row may be edited unless the
	 * item's element is locked.
	 */
	public ControlPanel addRow(ControlItem item, boolean editable) {
		javax.swing.JTextArea text = new LinkTextArea();
		text.setText(item.getTitle() == null ? "" : item.getTitle());
		text.setLineWrap(true);
		text.setWrapStyleWord(true);
		ControlPanel row = new ControlPanel(item, new ControlHost(item, this), text, new javax.swing.JTextArea(), new javax.swing.JTextArea(), this);
		row.setEditable(editable && item.getLock() == null);
		return row;
	}

	/** Ties the editor to the one shown below or above it (see {@link EditorLink}). */
	public void setEditorLink(EditorLink link) {
		this.editorLink = link;
	}

	/** Whether the caret is on the last line (down) or on the first line of the text. */
	private static boolean isOnEdgeLine(javax.swing.JTextArea area, boolean down) {
		try {
			int line = area.getLineOfOffset(area.getCaretPosition());
			return down ? line == area.getLineCount() - 1 : line == 0;
		} catch (javax.swing.text.BadLocationException e) {
			return false;
		}
	}

	/** Adds a handler that offers entries in the popup menu of the rows. */
	public void addChangeHandler(RowMenuHandler handler) {
		if (handler != null && !changeHandlers.contains(handler)) {
			changeHandlers.add(handler);
		}
	}

	private void showRowMenu(ControlPanel row, java.awt.event.MouseEvent e) {
		if (!e.isPopupTrigger() || changeHandlers.isEmpty()) {
			return;
		}
		javax.swing.JPopupMenu menu = new javax.swing.JPopupMenu();
		for (RowMenuHandler handler : changeHandlers) {
			handler.buildMenu(row, menu);
		}
		if (menu.getComponentCount() > 0) {
			menu.show(e.getComponent(), e.getX(), e.getY());
		}
	}

	public void addEditorListener(FlowEditorListener listener) {
		editorListeners.add(listener);
	}

	private FlowEditorListener[] listeners() {
		return editorListeners.toArray(new FlowEditorListener[editorListeners.size()]);
	}

	private void fireUpdateRequested() {
		for (FlowEditorListener l : listeners()) {
			l.updateRequested(this);
		}
	}

	/** The editor as a component to put in a window. */
	public JComponent getComponent() {
		return this;
	}

	/**
	 * The editing session of the element the editor shows: rows added while it allows no change
	 * are read-only.
	 */
	public void setDisposer(Disposer disposer) {
		this.disposer = disposer;
	}

	/** Makes the row the current one and gives the focus to its component. */
	public void selectRow(ControlPanel row, Component component) {
		currentRow = row;
		if (component != null) {
			component.requestFocusInWindow();
		}
	}

	/** Selects the row; with scroll, its component is also scrolled into view. */
	public void focusRow(ControlPanel row, Component component, boolean scroll) {
		selectRow(row, component);
		if (scroll && component instanceof JComponent) {
			JComponent c = (JComponent) component;
			c.scrollRectToVisible(new java.awt.Rectangle(0, 0, c.getWidth(), c.getHeight()));
		}
	}

	/** The text area (of one of the rows) that has the focus, or null. */
	public JComponent getFocusedComponent() {
		Component focused = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		if (focused instanceof JComponent && SwingUtilities.isDescendingFrom(focused, this)) {
			return (JComponent) focused;
		}
		return null;
	}

	/** The menu of use cases a start row may extend, or null. */
	public ExtendUseCaseMenu getExtendMenu() {
		return extendMenu;
	}

	public void setExtendMenu(ExtendUseCaseMenu menu) {
		this.extendMenu = menu;
		if (menu != null) {
			menu.attach(this);
		}
	}

	/** Lays the rows out again after rows were added or removed. */
	public void relayout() {
		valuePanel.revalidate();
		controlsPanel.revalidate();
		revalidate();
		repaint();
		for (FlowEditorListener l : listeners()) {
			l.editorRefreshed(this, currentRow);
		}
	}

	/** The rows of the editor. */
	public ControlGroup getRowContainer() {
		return group;
	}

	/** The panel the rows are laid out in. */
	public JPanel getRowPanel() {
		return rowPanel;
	}

	/** The visible part of the editor (its scroll pane). */
	public JScrollPane getView() {
		return scrollPane;
	}

	/** The row in a select or edit mode, or null when no row is being edited. */
	public ControlPanel getActiveEdit() {
		for (ControlPanel row : group.panels) {
			if (row.isActive()) {
				return row;
			}
		}
		return null;
	}

	/** The row last focused, or null. */
	public ControlPanel getCurrentRow() {
		return currentRow;
	}

	public boolean isEmpty() {
		return group.panels.isEmpty();
	}

	/**
	 * The row of the model element, or null; with focus, the row's text takes the focus and is
	 * scrolled into view.
	 */
	public ControlPanel findRow(ModelElement element, boolean focus) {
		for (ControlPanel row : group.panels) {
			if (row.model != null && row.model.getModelElement() == element) {
				if (focus) {
					row.textArea.scrollRectToVisible(row.textArea.getVisibleRect());
					row.textArea.requestFocusInWindow();
					currentRow = row;
				}
				return row;
			}
		}
		return null;
	}

	/** Ends the modes of the rows (select or edit); true, as nothing is left half edited. */
	public boolean stopEditing() {
		for (ControlPanel row : group.panels) {
			if (row.isModeActive()) {
				row.resetMode();
			}
			if (row.isSecondaryActive()) {
				row.resetSecondary();
			}
		}
		return true;
	}

	/** Starts the rows' edit hooks (when the editor is shown). */
	public void activate() {
		if (!active) {
			active = true;
			for (ControlPanel row : group.panels) {
				row.startHooks();
			}
		}
	}

	/** Stops the rows' edit hooks (when the editor is hidden). */
	public void deactivate() {
		if (active) {
			active = false;
			for (ControlPanel row : group.panels) {
				row.stopHooks();
			}
		}
	}

	/** Stops the hooks and removes every row. */
	public void dispose() {
		deactivate();
		for (ControlPanel row : group.getControlPanels()) {
			row.detach(this);
		}
		items.clear();
	}
}
