/*
 * Shows rows of flow steps or conversation points as a two-column Swing editor: each row's buttons
 * sit in the west controls panel and its text areas in the center value panel, all scrolled
 * beneath an extension bar. Row additions reported to the group listener record the row once in
 * the inner group and wire its focus, key, mouse and caret listeners; the events then go to the
 * panel listener and the other listeners. The static create methods configure an editor, and
 * buildFlows or buildContent turn a scenario or conversation into items that setFlows shows.
 * insertStep and deleteStep change the scenario's steps and refresh the rows.
 */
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
		/**
		 * Rows in the order the group listener first saw them; a row is added only once, so
		 * repeated add events never duplicate it.
		 */
		private final List<ControlPanel> panels = new ArrayList<ControlPanel>();
		/**
		 * Terms to highlight, with no null, empty or repeated entries; matching ignores case, but
		 * the stored spelling is kept for removal.
		 */
		private final List<String> highlights = new ArrayList<String>();
		/**
		 * Widths in pixels, applied only when relayout runs: the first as the controls column's
		 * preferred width, the second as the value column's minimum width.
		 */
		private int firstColumnWidth = 120;
		private int secondColumnWidth = 200;

		/**
		 * Returns a copy, so callers such as setFlows and dispose can detach rows while looping
		 * over it.
		 */
		public ControlPanel[] getControlPanels() {
			return panels.toArray(new ControlPanel[panels.size()]);
		}

		/** Same as {@link #getControlPanels()}. */
		public ControlPanel[] getRows() {
			return getControlPanels();
		}

		/** Whether some row uses its value or secondary text (not only its main text). */
		public boolean hasExtendedFields() {
			// Stops at the first row with a non-empty value or secondary text; an empty group
			// gives false.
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
			// Stores the width before relayout reads it, then tells the flow editor listeners that
			// an update is wanted.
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
					// Empty terms are skipped because indexOf of an empty string matches at every
					// offset, and the search in highlight would never advance past 0.
					if (term != null && term.length() > 0 && !highlights.contains(term)) {
						highlights.add(term);
					}
				}
			}
			// Repaints even when nothing new was added, so every row's highlights are rebuilt from
			// the current list.
			repaintHighlights();
		}

		/** Stops highlighting the terms; the other terms stay highlighted. */
		public void removeHighlights(String[] terms) {
			if (terms != null) {
				// Removal compares terms exactly, with case: a term added as Foo is not removed by
				// passing foo.
				highlights.removeAll(java.util.Arrays.asList(terms));
			}
			repaintHighlights();
		}

		/** Stops highlighting any term. */
		public void clearHighlights() {
			highlights.clear();
			repaintHighlights();
		}

		/**
		 * Removes every highlight from a row's three areas before adding the matches back, so
		 * removed terms disappear and no match is painted twice.
		 */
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
			// Lowercases both the text and each term so that matching ignores case.
			String text = area.getText().toLowerCase();
			for (String term : highlights) {
				String lower = term.toLowerCase();
				// Each search resumes after the end of the previous match, so matches never
				// overlap: the term aa in aaaa highlights offsets 0 to 2 and 2 to 4.
				for (int at = text.indexOf(lower); at >= 0; at = text.indexOf(lower, at + lower.length())) {
					try {
						highlighter.addHighlight(at, at + lower.length(), HIGHLIGHT);
					}
					catch (javax.swing.text.BadLocationException e) {
						// An offset the highlighter rejects ends the search for this term only;
						// the remaining terms are still searched.
						break;
					}
				}
			}
		}

		/** Ends the select mode of the rows in it. */
		public void clearSelection() {
			// Only rows in select mode are reset; rows in any other mode keep it.
			for (ControlPanel panel : panels) {
				if (panel.isModeSelect()) {
					panel.resetMode();
				}
			}
		}

		/** Applies the column widths and lays the editor out again. */
		public void relayout() {
			// Clearing the preferred size first makes getPreferredSize compute it from the current
			// rows, so the height follows the rows while the width is forced to the first column
			// width.
			controlsPanel.setPreferredSize(null);
			java.awt.Dimension size = controlsPanel.getPreferredSize();
			controlsPanel.setPreferredSize(new java.awt.Dimension(firstColumnWidth, size.height));
			// The second width is only a minimum; the center region of the border layout may still
			// make the column wider.
			valuePanel.setMinimumSize(new java.awt.Dimension(secondColumnWidth, 0));
			// Hands over to the outer relayout, which revalidates the editor and notifies its
			// listeners.
			EditablePanel.this.relayout();
		}
	}

	/**
	 * Painter shared by all term matches; it is separate from the row background that
	 * updateHighlight sets.
	 */
	private static final javax.swing.text.Highlighter.HighlightPainter HIGHLIGHT =
			new javax.swing.text.DefaultHighlighter.DefaultHighlightPainter(new java.awt.Color(255, 240, 120));

	private final JPanel valuePanel = new JPanel();
	private final JPanel controlsPanel = new JPanel();
	private final JScrollPane scrollPane;
	/**
	 * Items known to the editor; insertStep reads their order to place a new item after the
	 * current item and its descendants.
	 */
	private final List<ControlItem> items = new ArrayList<ControlItem>();
	private final ControlGroup group = new ControlGroup();
	private final JPanel rowPanel = new JPanel(new BorderLayout());
	/**
	 * Row whose text area last gained focus, or the row set by selectRow or findRow; cleared when
	 * that row is removed.
	 */
	private ControlPanel currentRow;
	/**
	 * Whether the rows' hooks are running; it keeps activate and deactivate from starting or
	 * stopping them twice.
	 */
	private boolean active;
	/**
	 * Outside listener that the group listener forwards to; it may be null.
	 */
	private PanelListener listener;
	private ExtendUseCaseMenu extendMenu;
	private Disposer disposer;
	private final List<FlowEditorListener> editorListeners = new ArrayList<FlowEditorListener>();
	private final List<RowMenuHandler> changeHandlers = new ArrayList<RowMenuHandler>();
	private EditorLink editorLink;
	private FlowRoot flowRoot;
	private final ExtensionBar extensionBar = new ExtensionBar();
	private EditorType type;
	private boolean editable = true;
	private ModelRepository repository;
	private ModelElement2 element;
	private ActionSet actions;
	private final List<ConversationEditorListener> conversationListeners = new ArrayList<ConversationEditorListener>();
	/**
	 * True only when create received both editable and the edit flag; canChangeSteps requires it.
	 */
	private boolean stepsEditable = true;
	/**
	 * Style actions for a conversation's tool bar; -1 marks underline, which is toggled as a font
	 * attribute rather than as a style bit.
	 */
	private final StyleToggle boldToggle = new StyleToggle(java.awt.Font.BOLD);
	private final StyleToggle italicToggle = new StyleToggle(java.awt.Font.ITALIC);
	private final StyleToggle underlineToggle = new StyleToggle(-1);
	/** Turns the current row's point into a scenario step (a conversation editor's "To Scenario" tool). */
	private DelegatingAction scenarioAction;
	private FontSizeModel fontSizeModel;
	private TextOptions textOptions;
	private EventBridge eventBridge;
	private UndoHistory history;
	/**
	 * Editor shown with this one; deleteStep also removes the matching rows from it.
	 */
	private EditablePanel partner;
	private ModelLinkResolver linkResolver;
	private StepEditorPanel stepEditor;
	/**
	 * A single key listener, added to every row's text area, that routes Ctrl+Z and Ctrl+Y to the
	 * shared history.
	 */
	private final KeyHandling keyHandling = new KeyHandling();

	/** Keeps the group of rows up to date and passes the events on to the listener set. */
	private final PanelListener groupListener = new PanelListener() {
		// Without an outside listener, deletes are never confirmed.
		public boolean confirmsDelete() {
			return listener != null && listener.confirmsDelete();
		}

		public void panelAdded(final ControlPanel panel) {
			// The wiring below runs only the first time a row is added; a repeated add only
			// repeats the notifications at the end.
			if (!group.panels.contains(panel)) {
				group.panels.add(panel);
				// Rows added while the disposer forbids changes become read-only, whatever addRow
				// decided for them.
				if (disposer != null && !disposer.canEdit()) {
					panel.setEditable(false);
				}
				// Records the previous current row before switching, so listeners receive both the
				// new row and the lost one; the style actions are then re-enabled or disabled.
				panel.textArea.addFocusListener(new java.awt.event.FocusAdapter() {
					public void focusGained(java.awt.event.FocusEvent e) {
						ControlPanel lost = currentRow;
						currentRow = panel;
						for (FlowEditorListener l : listeners()) {
							l.focusChanged(EditablePanel.this, panel, lost, e.getComponent());
						}
						for (ConversationEditorListener l : conversationListeners()) {
							l.selectionChanged(lost, panel, e.getComponent());
						}
						refreshStyles();
					}
				});
				// Applies the model's fonts now so this row matches the rows that fontChanged
				// updates: plain, italic, and two points smaller but at least 8, so 12 gives 10
				// and 9 gives 8.
				if (fontSizeModel != null) {
					java.awt.Font font = fontSizeModel.getFont();
					panel.applyFonts(font, font.deriveFont(java.awt.Font.ITALIC), font.deriveFont((float) Math.max(8, font.getSize() - 2)));
				}
				// The step keys are bound only when actions are set, which the ActionSet create
				// does right after building the editor.
				if (actions != null) {
					panel.textArea.getInputMap().put(ChangeItemOne.KEY, "addStep");
					panel.textArea.getActionMap().put("addStep", actions.stepAction);
					panel.textArea.getInputMap().put(ChangeItemTwo.KEY, "addSubStep");
					panel.textArea.getActionMap().put("addSubStep", actions.subStepAction);
				}
				panel.textArea.addKeyListener(keyHandling.getKeyListener());
				panel.textArea.addMouseListener(new java.awt.event.MouseAdapter() {
					public void mouseClicked(java.awt.event.MouseEvent e) {
						// A Ctrl+click opens the link token under the click point when the text
						// options allow its kind; the click is consumed only if the resolver
						// reports that it opened the link.
						if (linkResolver != null && e.isControlDown() && panel.textArea instanceof LinkTextArea) {
							int at = panel.textArea.viewToModel2D(e.getPoint());
							ModelLinkToken[] tokens = ((LinkTextArea) panel.textArea).getLinkModel().getTokens(at, at + 1);
							if (tokens.length > 0 && allowsLink(tokens[0]) && linkResolver.open(tokens[0], panel.textArea)) {
								e.consume();
							}
						}
					}

					// The popup trigger is checked on both press and release because platforms
					// differ in which of the two events reports it.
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
						// Up or Down with no modifiers, on the first or last line, moves the focus
						// to the linked editor; if the link declines, the key moves the caret as
						// usual.
						if (editorLink != null && e.getModifiersEx() == 0 && (down || code == java.awt.event.KeyEvent.VK_UP)
								&& isOnEdgeLine(panel.textArea, down) && editorLink.moveFocus(EditablePanel.this, panel, down)) {
							e.consume();
						}
					}
				});
				// Every caret move is reported as a selection change to both kinds of listeners.
				panel.textArea.addCaretListener(new javax.swing.event.CaretListener() {
					public void caretUpdate(javax.swing.event.CaretEvent e) {
						for (FlowEditorListener l : listeners()) {
							l.textSelectionChanged(EditablePanel.this, panel.textArea);
						}
						for (ConversationEditorListener l : conversationListeners()) {
							l.textSelectionChanged(panel.textArea);
						}
					}
				});
			}
			// These notifications run on every add, including repeats, in this order: flow
			// listeners, then the panel listener, then the conversation listeners.
			for (FlowEditorListener l : listeners()) {
				l.editorUpdated(EditablePanel.this, panel);
			}
			if (listener != null) {
				listener.panelAdded(panel);
			}
			for (ConversationEditorListener l : conversationListeners()) {
				l.panelAdded(panel);
			}
		}

		public void panelRemoved(ControlPanel panel) {
			// The row is dropped, and stops being the current row, before any listener runs, so no
			// listener sees a removed row as current.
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
			for (ConversationEditorListener l : conversationListeners()) {
				l.panelRemoved(panel);
			}
			// Refreshing after currentRow may have been cleared disables the style toggles when
			// the focused row was the one removed.
			refreshStyles();
		}
	};

	/**
	 * A border layout keeps the controls column at its preferred width on the west while the value
	 * column fills the rest; only the rows scroll, and the extension bar stays above them.
	 */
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
		// Returns the group listener rather than the outside one, so events sent here update the
		// group before they are forwarded.
		return groupListener;
	}

	/**
	 * Replaces any previous listener; null stops the forwarding.
	 */
	public void setPanelListener(PanelListener listener) {
		this.listener = listener;
	}

	public void addItem(ControlItem item) {
		// Ignores null and items that are already held.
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
		// The step editor lets go of its row first if that row belongs here, because every row is
		// about to be detached.
		if (stepEditor != null && stepEditor.getRow() != null && stepEditor.getRow().panelOwner == this) {
			stepEditor.setRow((ControlPanel) null, (EditablePanel) null);
		}
		// Loops over a copy of the rows, so the loop is unaffected if detaching changes the group.
		for (ControlPanel row : group.getControlPanels()) {
			row.detach(this);
		}
		flowRoot = root;
		// With null items the editor is left empty under the new root; otherwise each item gets a
		// row that asks to be editable, which addRow still makes read-only for locked items.
		if (items != null) {
			for (ControlItem item : items) {
				addRow(item, true).attachTo(this);
			}
		}
		// Listeners hear about the reset only after the new rows are laid out.
		relayout();
		for (ConversationEditorListener l : conversationListeners()) {
			l.editorReset();
		}
	}

	/**
	 * Makes the row of the item, showing its title; it joins the editor by
	 * {@link ControlPanel#attachTo(EditablePanel)}. With editable, the row may be edited unless the
	 * item's element is locked.
	 */
	public ControlPanel addRow(ControlItem item, boolean editable) {
		// The main text is a link-aware area wrapped at word boundaries; the value and secondary
		// areas start empty.
		javax.swing.JTextArea text = new LinkTextArea();
		text.setText(item.getTitle() == null ? "" : item.getTitle());
		text.setLineWrap(true);
		text.setWrapStyleWord(true);
		ControlPanel row = new ControlPanel(item, new ControlHost(item, this), text, new javax.swing.JTextArea(), new javax.swing.JTextArea(), this);
		// A locked item's row stays read-only even when editable is true; the row is not yet in
		// the group until the caller attaches it.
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
			// Lines are the text's line-break lines from getLineOfOffset, not wrapped display
			// rows; a one-line text counts as at the edge for both Up and Down.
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
		// A menu is built only for the platform popup trigger and only when handlers exist; each
		// handler adds its entries in registration order, and an empty menu is never shown.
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
		// Listeners are copied before each notification, so a listener may add listeners while it
		// is being notified.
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
		// Checked only when a row is first added; rows already shown keep their editability.
		this.disposer = disposer;
	}

	/** Makes the row the current one and gives the focus to its component. */
	public void selectRow(ControlPanel row, Component component) {
		// Listeners are not told here; they hear of the change only through the focus listener, if
		// the component is a row's text area and it actually gains focus.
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
			// Scrolls the component's full bounds, in its own coordinates, into view.
			c.scrollRectToVisible(new java.awt.Rectangle(0, 0, c.getWidth(), c.getHeight()));
		}
	}

	/** The text area (of one of the rows) that has the focus, or null. */
	public JComponent getFocusedComponent() {
		Component focused = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		// Only focus owners inside this editor count; focus elsewhere in the window gives null.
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
		// A non-null menu is attached to this editor as soon as it is set.
		if (menu != null) {
			menu.attach(this);
		}
	}

	/** Lays the rows out again after rows were added or removed. */
	public void relayout() {
		// Revalidates both columns and the editor, then passes the current row, possibly null, to
		// the listeners.
		valuePanel.revalidate();
		controlsPanel.revalidate();
		revalidate();
		repaint();
		for (FlowEditorListener l : listeners()) {
			l.editorRefreshed(this, currentRow);
		}
		for (ConversationEditorListener l : conversationListeners()) {
			l.stateChanged();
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
		// Returns the first row in group order that reports itself active.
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
			// Elements are compared by identity, and rows without an item never match.
			if (row.model != null && row.model.getModelElement() == element) {
				if (focus) {
					// The rectangle built from getSize starts at 0,0 and so covers the area's own
					// bounds; the current row is set directly, without waiting for focus.
					row.textArea.scrollRectToVisible(new java.awt.Rectangle(row.textArea.getSize()));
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
		// The main mode and the secondary mode are reset independently, so a row in both has both
		// cleared.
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
		// Hooks start only on the first call after a deactivate; repeated calls do nothing.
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
		// Hooks are stopped while the rows are still in the group, so every row's hooks are
		// stopped before it leaves.
		deactivate();
		for (ControlPanel row : group.getControlPanels()) {
			row.detach(this);
		}
		// The items are forgotten as well, while the settings and registered listeners stay.
		items.clear();
	}

	/** Keys of the editor's rows (and of views beside it): Ctrl+Z undoes, Ctrl+Y redoes. */
	public class KeyHandling {
		private final java.awt.event.KeyListener listener = new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent e) {
				// Acts only with exactly Ctrl held, so Ctrl+Shift+Z does nothing here, and only
				// when a history exists.
				if (history == null || e.getModifiersEx() != java.awt.event.InputEvent.CTRL_DOWN_MASK) {
					return;
				}
				// Row modes are ended before the history changes the model; with nothing to undo
				// or redo, the key is left unconsumed for other handlers.
				if (e.getKeyCode() == java.awt.event.KeyEvent.VK_Z && history.getUndoCount() > 0) {
					stopEditing();
					history.undo();
					e.consume();
				} else if (e.getKeyCode() == java.awt.event.KeyEvent.VK_Y && history.getRedoCount() > 0) {
					stopEditing();
					history.redo();
					e.consume();
				}
			}
		};

		public java.awt.event.KeyListener getKeyListener() {
			return listener;
		}
	}

	/**
	 * An editor of the rows of an element's flows (or conversation) of the kind: with editable its
	 * rows may be edited, and with the element's edit flag as well steps may be added and removed.
	 * The tools of the actions work on it once it has the focus; its rows take the font of the font
	 * size model and the font size is passed on to the bridge's style listener; the texts may hold
	 * what the options allow; the focus manager keeps its focus in step with the panel's other
	 * editors; its changes are undone in the history; a Ctrl+click on a link of a row opens it
	 * through the link resolver.
	 */
	public static EditablePanel create(EditorType type, boolean editable, ModelRepository repository, ModelElement2 element, boolean editFlag,
			ActionSet actions, FontSizeModel fontSizeModel, TextOptions options, EventBridge eventBridge, FocusManager focusManager,
			UndoHistory history, ModelLinkResolver linkResolver) {
		// Delegates with no partner.
		return create(type, editable, repository, element, editFlag, actions, fontSizeModel, options, eventBridge, focusManager, history, null, linkResolver);
	}

	/** Same as the other create; the partner is the editor shown with this one (its steps' extensions go with them). */
	public static EditablePanel create(EditorType type, boolean editable, ModelRepository repository, ModelElement2 element, boolean editFlag,
			ActionSet actions, FontSizeModel fontSizeModel, TextOptions options, EventBridge eventBridge, FocusManager focusManager,
			UndoHistory history, EditablePanel partner, ModelLinkResolver linkResolver) {
		// The actions are stored after construction, so the group listener binds the step keys on
		// rows added from then on.
		EditablePanel editor = create(type, editable, repository, element, editFlag, fontSizeModel, options, eventBridge, focusManager, history, partner, linkResolver);
		editor.actions = actions;
		return editor;
	}

	/** An editor whose tool bar tools are the given editor actions (a conversation's). */
	public static EditablePanel create(EditorType type, boolean editable, ModelRepository repository, ModelElement2 element, boolean editFlag,
			EditorActions tools, FontSizeModel fontSizeModel, TextOptions options, EventBridge eventBridge, FocusManager focusManager,
			UndoHistory history, EditablePanel partner, ModelLinkResolver linkResolver) {
		EditablePanel editor = create(type, editable, repository, element, editFlag, fontSizeModel, options, eventBridge, focusManager, history, partner, linkResolver);
		// Registers this editor's toggles and a To Scenario action with the shared tool actions;
		// the toggles start disabled until a row gains focus and refreshStyles runs.
		tools.boldAction.addAction(editor.boldToggle);
		tools.italicAction.addAction(editor.italicToggle);
		tools.underlineAction.addAction(editor.underlineToggle);
		editor.scenarioAction = new DelegatingAction(new ScenarioLinker(editor));
		tools.toScenarioAction.addAction(editor.scenarioAction);
		return editor;
	}

	/**
	 * Shared by the public creates: it sets the fields, hooks the font model and registers with
	 * the focus manager, and leaves tools and actions to its callers.
	 */
	private static EditablePanel create(EditorType type, boolean editable, ModelRepository repository, ModelElement2 element, boolean editFlag,
			FontSizeModel fontSizeModel, TextOptions options, EventBridge eventBridge, FocusManager focusManager,
			UndoHistory history, EditablePanel partner, ModelLinkResolver linkResolver) {
		final EditablePanel editor = new EditablePanel();
		// Steps need both flags: editable true with editFlag false lets rows be edited but not
		// steps added or removed.
		editor.type = type;
		editor.editable = editable;
		editor.stepsEditable = editable && editFlag;
		editor.repository = repository;
		editor.element = element;
		editor.textOptions = options;
		editor.eventBridge = eventBridge;
		editor.history = history;
		editor.partner = partner;
		editor.linkResolver = linkResolver;
		editor.fontSizeModel = fontSizeModel;
		if (fontSizeModel != null) {
			// On every font change, the fonts are reapplied to every row, the editor is laid out
			// again, and the new size is passed to the bridge's style listener when there is one.
			fontSizeModel.addListener(new FontChangeListener() {
				public void fontChanged(java.awt.Font font, java.awt.Font oldFont, java.awt.Font baseFont) {
					for (ControlPanel row : editor.group.getControlPanels()) {
						row.applyFonts(font, font.deriveFont(java.awt.Font.ITALIC), font.deriveFont((float) Math.max(8, font.getSize() - 2)));
					}
					editor.relayout();
					StyleChangeListener styles = editor.eventBridge == null ? null : editor.eventBridge.getStyleListener();
					if (styles != null) {
						styles.setFontSize((byte) font.getSize());
					}
				}
			});
		}
		if (focusManager != null) {
			// Registering lets the focus manager keep this editor's focus in step with the panel's
			// other editors.
			focusManager.register(editor);
		}
		return editor;
	}

	/**
	 * Fills flows with the items of the scenario's steps (nested steps follow their step, as its
	 * children, when nested) and exts with the items of its extensions (each followed by its
	 * steps); the result is the root the items belong to.
	 */
	public static FlowRoot buildFlows(ElementRelation scenario, ModelRepository repository, java.util.Collection flows, java.util.Collection exts,
			boolean nested, FlowItemFactory factory) {
		// Main steps go into flows with no parent; each extension's item goes into exts ahead of
		// its own steps, which take it as parent. A scenario with steps 1 and 2 and one extension
		// E with step A gives flows 1, 2 and exts E, A.
		FlowRoot root = new FlowRoot(scenario, repository);
		addSteps(scenario.getSteps(true).toStepArray(), null, flows, nested, factory);
		ModelElement[] extensions = scenario.toChildrenArray("Extension");
		// A null extension array is treated as having no extensions.
		for (int i = 0; extensions != null && i < extensions.length; i++) {
			ExtensionFlow flow = factory.createExtension((UseCase) extensions[i], root, null);
			exts.add(flow);
			addSteps(StepContainer.of(extensions[i], Step.STEPS, false).toStepArray(), flow, exts, nested, factory);
		}
		return root;
	}

	private static void addSteps(Step[] steps, ControlItem parent, java.util.Collection into, boolean nested, FlowItemFactory factory) {
		// Depth-first: with nested, a step's nested steps come right after it and before its next
		// sibling, so step 1 with child 1.1 and sibling 2 gives 1, 1.1, 2.
		for (int i = 0; steps != null && i < steps.length; i++) {
			ControlItem item = factory.createItem(steps[i], parent);
			into.add(item);
			if (nested) {
				addSteps(steps[i].getStepContainer().toStepArray(), item, into, nested, factory);
			}
		}
	}

	public EditorType getType() {
		return type;
	}

	/** Whether the texts may hold links of the token's kind (web addresses, or element and image links). */
	private boolean allowsLink(ModelLinkToken token) {
		// Without text options every link is allowed; element links are allowed when either
		// element links or images are.
		if (textOptions == null) {
			return true;
		}
		return token.isHyperlink ? textOptions.allowsHyperlinks() : textOptions.allowsElementLinks() || textOptions.allowsImages();
	}

	/** Whether the rows may be edited (the editor was made editable). */
	public boolean isEditable() {
		return editable;
	}

	public ModelElement2 getElement() {
		return element;
	}

	public TextOptions getTextOptions() {
		return textOptions;
	}

	/** The undo history of the editor's changes (shared by the editors of a panel); null when none. */
	public UndoHistory getUndoHistory() {
		return history;
	}

	/** The undo history as a scenario panel's snapshot; null when the history is of another kind. */
	public StateSnapshot getSnapshot() {
		// Returns the same object as getUndoHistory when it is also a snapshot, and null
		// otherwise.
		return history instanceof StateSnapshot ? (StateSnapshot) history : null;
	}

	public KeyHandling getKeyHandler() {
		return keyHandling;
	}

	/** The step editor showing the step of a row of this editor; its row is let go when the rows change. */
	public void setStepEditor(StepEditorPanel stepEditor) {
		this.stepEditor = stepEditor;
	}

	public EditorLink getEditorLink() {
		return editorLink;
	}

	/** Adds a handler that offers (in the popup menu of the rows) to open the elements a row links to. */
	public void addReferenceHandler(ReferenceHandler handler) {
		// Reference handlers join the change handlers, so they share the same popup and the same
		// duplicate check.
		addChangeHandler(handler);
	}

	/**
	 * Marks the rows: the row of focused, the extension flows of source (and, with showSource, the
	 * row of source itself) and the row of target; with reveal, the first marked row is scrolled
	 * into view. Every other row loses its mark.
	 */
	public void updateHighlight(ControlItem focused, ControlItem source, boolean showSource, ControlItem target, boolean reveal) {
		// The first marked row in group order is remembered for reveal.
		ControlPanel first = null;
		for (ControlPanel row : group.panels) {
			ControlItem item = row.model;
			// Items are compared by identity: the focused item, the target, the source when
			// showSource is true, and every extension flow whose parent is the source.
			boolean mark = item == focused || item == target || (showSource && item == source)
					|| (source != null && item instanceof ExtensionFlow && item.getParent() == source);
			item.setHighlighted(mark);
			// Unmarked rows go back to the look-and-feel text area background, which overwrites
			// any other background they had.
			row.textArea.setBackground(mark ? HIGHLIGHT_BACKGROUND : javax.swing.UIManager.getColor("TextArea.background"));
			if (mark && first == null) {
				first = row;
			}
		}
		// Only the first marked row is scrolled into view, so later marks may stay off screen.
		if (reveal && first != null) {
			first.textArea.scrollRectToVisible(new java.awt.Rectangle(0, 0, first.textArea.getWidth(), first.textArea.getHeight()));
		}
		repaint();
	}

	/** Adds a row for the item after the rows there are; the row joins the editor. */
	public ControlPanel appendItem(ControlItem item) {
		// Uses the editor's editable flag, whereas setFlows always asks for editable rows.
		ControlPanel row = addRow(item, editable);
		row.attachTo(this);
		relayout();
		return row;
	}

	/**
	 * Adds a new step of the kind with the text after the current row's step (or, nested, as the
	 * last step nested in it; with no current row, as the scenario's last step) and shows its row
	 * there, with the focus. Returns the new row, or null while no scenario is shown.
	 */
	public ControlPanel insertStep(String text, int kind, boolean nested) {
		// Returns null without touching the model when steps cannot change, for instance when the
		// editor is read-only or no scenario is shown.
		if (!canChangeSteps()) {
			return null;
		}
		ControlPanel row = currentRow;
		// The current row's element decides where the step goes; a non-step element is placed as
		// if there were no current row.
		ModelElement2 at = row == null ? null : row.model.getModelElement();
		FlowItemFactory factory = new FlowItemFactory(flowRoot.repository);
		Step step = factory.createStep(text, kind);
		ControlItem parent = null;
		StepContainer scenarioSteps = flowRoot.scenario.getSteps(true);
		// Nested: the new step becomes the last nested step of the current one, and the current
		// row's item becomes its parent.
		if (nested && at instanceof Step) {
			((Step) at).getSteps().addMetaModelElement(step);
			parent = row.model;
		} else {
			// Otherwise the step goes right after the current step in whichever list holds it, at
			// that list's index plus 1, and shares the current item's parent; if no list holds it,
			// it ends the scenario's top-level steps with no parent.
			StepContainer container = at instanceof Step ? containerOf(scenarioSteps, (Step) at) : null;
			if (container == null) {
				scenarioSteps.addMetaModelElement(step);
			} else {
				container.addMetaModelElement(step, container.indexOfMetaModelElement(at) + 1);
				parent = row.model.getParent();
			}
		}
		ControlItem item = factory.createItem(step, parent);
		// The new item goes after the current item and all its descendants, so after step 1 with
		// children 1.1 and 1.2 it lands after 1.2; with no current row, or one whose item is not
		// held, it goes at the end.
		List<ControlItem> ordered = new ArrayList<ControlItem>(items);
		int index = ordered.size();
		if (row != null && ordered.contains(row.model)) {
			index = ordered.indexOf(row.model) + 1;
			// Items after the current one are skipped while they descend from it, which assumes
			// descendants directly follow their ancestor.
			while (index < ordered.size() && isDescendant(ordered.get(index), row.model)) {
				index++;
			}
		}
		ordered.add(index, item);
		// Rebuilds every row from the new order, then finds the new step's row by its element and
		// gives it the focus.
		setFlows(flowRoot, ordered.toArray(new ControlItem[ordered.size()]));
		ControlPanel added = findRow(step, true);
		if (added != null) {
			selectRow(added, added.textArea);
		}
		return added;
	}

	/**
	 * Removes the row's step (with its nested steps) from the scenario and deletes it; its rows,
	 * and the rows of its extensions in the partner editor, leave the editors.
	 */
	public void deleteStep(ControlPanel row) {
		// Does nothing for rows without a step, or when steps cannot change.
		ModelElement2 at = row.model.getModelElement();
		if (!(at instanceof Step) || !canChangeSteps()) {
			return;
		}
		// The step is taken out of whichever list holds it, at any depth of nesting.
		StepContainer container = containerOf(flowRoot.scenario.getSteps(true), (Step) at);
		if (container != null) {
			container.removeMetaModelElement(at);
		}
		// Rows are pruned in this editor, in the partner, and in the other editor of the link;
		// empty slots are skipped.
		EditablePanel[] editors = {this, partner, editorLink == null ? null : (editorLink.upper == this ? editorLink.lower : editorLink.upper)};
		for (EditablePanel editor : editors) {
			if (editor == null) {
				continue;
			}
			for (ControlPanel each : editor.group.getControlPanels()) {
				// A row leaves when its item is the step's item or its parent chain reaches that
				// item, which also covers the rows of nested steps.
				if (each.model == row.model || isDescendant(each.model, row.model)) {
					each.detach(editor);
				}
			}
		}
		// The item is unlinked from its parent item before the element itself is deleted.
		if (row.model.getParent() != null) {
			row.model.getParent().removeChild(row.model);
		}
		at.delete(null);
		relayout();
	}

	private static boolean isDescendant(ControlItem item, ControlItem ancestor) {
		// Walks parent links upward, so an item never counts as its own descendant.
		for (ControlItem p = item.getParent(); p != null; p = p.getParent()) {
			if (p == ancestor) {
				return true;
			}
		}
		return false;
	}

	/** The list (of the steps, or of a step's nested steps) holding the step, or null. */
	private static StepContainer containerOf(StepContainer steps, Step step) {
		// Depth-first: this list is checked first, then each step's nested list, and the first
		// list holding the step wins.
		if (steps.indexOfMetaModelElement(step) >= 0) {
			return steps;
		}
		for (Step each : steps.toStepArray()) {
			StepContainer found = containerOf(each.getStepContainer(), step);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Background of rows marked by updateHighlight, separate from the term highlight painter.
	 */
	private static final java.awt.Color HIGHLIGHT_BACKGROUND = new java.awt.Color(255, 250, 205);

	/** Whether steps may be added to and removed from the flows (the editor and its element's flows may be edited). */
	public boolean canChangeSteps() {
		return stepsEditable && flowRoot != null && flowRoot.scenario != null;
	}

	public void addListener(ConversationEditorListener listener) {
		// Ignores null and listeners that are already added.
		if (listener != null && !conversationListeners.contains(listener)) {
			conversationListeners.add(listener);
		}
	}

	private ConversationEditorListener[] conversationListeners() {
		return conversationListeners.toArray(new ConversationEditorListener[conversationListeners.size()]);
	}

	/** The row that has (or last had) the focus, or null. */
	public ControlPanel getActivePanel() {
		return currentRow;
	}

	/**
	 * Fills items with an item for each point of the conversation (the points under a point follow
	 * it, as its children, when nested); made by the factory when there is one. The result is the
	 * root the items belong to.
	 */
	public static FlowRoot buildContent(Conversation conversation, ModelRepository repository, java.util.Collection items, boolean nested,
			FlowItemFactory factory) {
		// Unlike buildFlows, the items are filled before the root is made; the root wraps the
		// conversation itself.
		addPoints(conversation, null, items, nested, factory);
		return new FlowRoot(conversation, repository);
	}

	private static void addPoints(Conversation owner, ControlItem parent, java.util.Collection items, boolean nested, FlowItemFactory factory) {
		// A null point collection is treated as having no points.
		PointCollection points = owner.getOrCreatePoints(false);
		ModelElement[] elements = points == null ? null : points.toMetaModelElementArray();
		for (int i = 0; elements != null && i < elements.length; i++) {
			// Step points use the factory when one is given; any other point, and every point
			// without a factory, gets an item built from the element's id and name.
			ControlItem item = factory != null && elements[i] instanceof Step ? factory.createItem((Step) elements[i], parent)
					: new ControlItem(elements[i].getId(), elements[i].getName(), 0, parent == null);
			item.setModelElement(elements[i]);
			// The item is added to the parent's children unless the factory already gave it that
			// parent.
			if (parent != null && item.getParent() != parent) {
				parent.addChild(item);
			}
			items.add(item);
			// Only points that are conversations are descended into, and only when nested.
			if (nested && elements[i] instanceof Conversation) {
				addPoints((Conversation) elements[i], item, items, nested, factory);
			}
		}
	}

	/** Whether the texts can be shown larger or smaller (the editor has a font size model). */
	public boolean canZoom() {
		return fontSizeModel != null;
	}

	/** Shows the texts two points larger (or smaller, down to 8 points). */
	public void zoom(boolean in) {
		if (fontSizeModel != null) {
			// Moves in steps of two points and never goes below 8, so 9 zoomed out gives 8 and 8
			// stays 8.
			fontSizeModel.setSize(Math.max(8, fontSizeModel.getSize() + (in ? 2 : -2)));
		}
	}

	/**
	 * Recomputes whether the toggles are enabled and, in a conversation editor, whether the To
	 * Scenario action is enabled according to its linker.
	 */
	private void refreshStyles() {
		boldToggle.refresh();
		italicToggle.refresh();
		underlineToggle.refresh();
		if (scenarioAction != null) {
			scenarioAction.setEnabled(((ScenarioLinker) scenarioAction.getDelegate()).canRun());
		}
	}

	/** Turns a style of the current row's text on or off: bold, italic, or underline (-1). */
	private class StyleToggle extends javax.swing.AbstractAction {
		private final int style;

		StyleToggle(int style) {
			this.style = style;
			// Starts disabled until refresh sees a current row.
			setEnabled(false);
		}

		void refresh() {
			// Enabled only for an editable editor with a current row whose text options, if any,
			// allow styles.
			setEnabled(editable && currentRow != null && (textOptions == null || textOptions.allowsStyles()));
		}

		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Without a current row the action does nothing.
			if (currentRow == null) {
				return;
			}
			java.awt.Font font = currentRow.textArea.getFont();
			if (style < 0) {
				java.util.Map<java.awt.font.TextAttribute, Object> attributes = new java.util.HashMap<java.awt.font.TextAttribute, Object>();
				// Underline is read from the font's attributes: if the font is underlined the
				// attribute is set to -1, and otherwise to UNDERLINE_ON.
				boolean underlined = java.awt.font.TextAttribute.UNDERLINE_ON.equals(font.getAttributes().get(java.awt.font.TextAttribute.UNDERLINE));
				attributes.put(java.awt.font.TextAttribute.UNDERLINE, underlined ? Integer.valueOf(-1) : java.awt.font.TextAttribute.UNDERLINE_ON);
				currentRow.textArea.setFont(font.deriveFont(attributes));
			} else {
				// XOR flips only the requested bit: a bold font toggled with ITALIC becomes bold
				// and italic, and toggled with BOLD becomes plain.
				currentRow.textArea.setFont(font.deriveFont(font.getStyle() ^ style));
			}
			// Lays the editor out again because the new font can change the row's size.
			relayout();
		}
	}
}
