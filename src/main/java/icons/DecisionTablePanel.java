/*
 * Edits one decision table. A toolbar of rename, add, move and delete buttons with window-wide
 * keyboard shortcuts sits on top, and a scrollable rule grid below it appears only once the table
 * is not new. The constructor hooks a property listener onto the editor and, when the editor holds
 * no table, creates one and leaves the grid to showGrid. Button listeners and shortcut actions
 * call the add, move and commit methods, each gated by isModifiable; moves and commits are queued
 * with invokeLater while a stopped cell editor's table has not yet taken focus. For export it
 * draws the table into a bitmap with its own layout pass.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.awt.RenderingHints;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionListener;

public class DecisionTablePanel extends JComponent implements ImageExportable {

	/**
	 * Rule grid; stays null until createGridComponent runs, which for a new table happens only
	 * inside showGrid.
	 */
	RuleGridPanel panel;

	/**
	 * Source of the table model and its property events; the constructor registers modelListener
	 * on it and detachFromModel removes it again.
	 */
	DecisionTableEditor editor;

	/**
	 * The move and delete buttons start disabled; updateButtons enables them from the grid's
	 * current selection.
	 */
	ToolbarButton moveUpButton;

	ToolbarButton moveDownButton;

	ToolbarButton deleteButton;

	/**
	 * Removes the inline editor only if it agrees to close, then revalidates its former parent and
	 * clears the editing flag. Returns true when an editor was closed, and false when there is
	 * none or it refused, leaving editing unchanged.
	 */
	final boolean closeInlineEditor() {
		boolean result = false;
		if (inlineEditor != null) {
			if (inlineEditor.canClose()) {
				Container container = inlineEditor.getParent();
				if (container != null) {
					container.remove(inlineEditor);
					container.validate();
				}
				inlineEditor = null;
				result = true;
				editing = false;
			}
		}
		return result;
	}

	/**
	 * True while the table was just created and its grid is not shown yet; showGrid clears it.
	 */
	private boolean newTable = false;

	ToolbarButton addConditionButton;

	ToolbarButton addActionButton;

	ToolbarButton addRuleButton;

	/**
	 * One listener shared by the row and column selection models of every grid table, kept so
	 * uninstall can remove that same instance.
	 */
	private ListSelectionListener selectionListener;

	ToolbarItem spacer;

	/**
	 * Kept so detachFromModel can unregister the exact instance added in the constructor.
	 */
	private PropertyChangeListener modelListener = null;

	private ToolbarButton renameButton;

	private JPanel centerPanel;

	public boolean isNewTable() {
		return newTable;
	}

	/**
	 * When the editor has no table, one is created through the project's element factory, the
	 * editor is pointed at its address, and it is tagged with the editor id and create name. A new
	 * table gets only the toolbar here, and the grid is added later by showGrid.
	 */
	public DecisionTablePanel(DecisionTableEditor editor) {
		super();
		this.editor = editor;
		this.editor.addPropertyListener(modelListener = new ModelPropertyListener(this));
		if (null == this.editor.getDecisionTable()) {
			DecisionTable model = (DecisionTable) this.editor.getProject().getModel().getElementFactory()
				.createElement("DTBDecisionTable", true);
			this.editor.setTableAddress(model.getAddress());
			newTable = true;
			model.setEditorId(editor.getId());
			model.setNameForCreate(editor.getNameForCreate());
		} else {
			// The pending-create flag is consumed at once, so a later panel for the same editor no
			// longer treats the existing table as new.
			if (editor.isCreatePending()) {
				newTable = true;
				editor.setCreatePending(false);
			}
		}
		setLayout(new BorderLayout());
		centerPanel = new JPanel();
		centerPanel.setLayout(new BorderLayout());
		add(BorderLayout.CENTER, centerPanel);
		centerPanel.add(BorderLayout.NORTH, createToolbar());
		if (!newTable) {
			centerPanel.add(BorderLayout.CENTER, createGridComponent());
		}
	}

	public RuleGridPanel getGrid() {
		return panel;
	}

	public void setGridEditable(boolean editable) {
		panel.setEditable(editable);
	}

	final void clearGrid() {
		panel.clear();
	}

	/**
	 * Builds a fresh grid and wires both the row and column selection models of each of its tables
	 * to one selection listener, plus a shared focus listener. Only the condition table gets the
	 * key listener. showGrid calls this again, and each call replaces panel.
	 */
	private Component createGridComponent() {
		panel = new RuleGridPanel(editor);
		selectionListener = new RuleSelectionListener(this);
		FocusListener focusListener = new TableFocusListener(this);
		for (JTable item : panel.getTables()) {
			item.getSelectionModel().addListSelectionListener(selectionListener);
			item.getColumnModel().getSelectionModel().addListSelectionListener(selectionListener);
			item.addFocusListener(focusListener);
		}
		panel.getConditionTable().addKeyListener(new GridKeyListener(this));
		return new JScrollPane(panel);
	}

	void updateButtons() {
		// A null move state, meaning nothing movable is selected, disables both move buttons.
		MoveState moveState = panel.getMoveState();
		moveUpButton.setEnabled(moveState != null && moveState.canMoveUp());
		moveDownButton.setEnabled(moveState != null && moveState.canMoveDown());
		deleteButton.setEnabled(panel.canDelete());
	}

	/**
	 * Both the editor and, when one exists, the shared table must allow modification; with no
	 * shared table the editor alone decides.
	 */
	final boolean isModifiable() {
		boolean result = editor.isAllowModifyForLocked();
		if (result) {
			DecisionTable table = editor.getSharedTable();
			if (table != null) {
				result = table.isAllowModifyForLocked();
			}
		}
		return result;
	}

	/**
	 * If an active cell editor had to be stopped and its table has not taken focus yet, the move
	 * is queued with invokeLater so it runs after the pending focus and edit events. Otherwise the
	 * selection moves one row up (-1) at once.
	 */
	final void moveUp() {
		if (isModifiable()) {
			if (requestEditorFocus(true)) {
				SwingUtilities.invokeLater(new MoveUpTask(this));
			} else {
				panel.moveSelection(-1);
			}
		}
	}

	/**
	 * Mirrors moveUp with a step of +1, queuing MoveDownTask while focus is still moving.
	 */
	final void moveDown() {
		if (isModifiable()) {
			if (requestEditorFocus(true)) {
				SwingUtilities.invokeLater(new MoveDownTask(this));
			} else {
				panel.moveSelection(1);
			}
		}
	}

	/**
	 * Ends any active action-table edit before adding, then selects the condition the condition
	 * table returns.
	 */
	final void addCondition() {
		if (isModifiable()) {
			panel.getActionTable().stopEditingIfActive();
			panel.selectNewItem(panel.getConditionTable().addCondition(true));
		}
	}

	/**
	 * The new action is created through the condition table, not the action table, after any
	 * active action-table edit is ended.
	 */
	final void addAction() {
		if (isModifiable()) {
			panel.getActionTable().stopEditingIfActive();
			panel.selectNewItem(panel.getConditionTable().addAction(true));
		}
	}

	/**
	 * At most one inline editor exists at a time; null when none is shown.
	 */
	private InlineEditor2 inlineEditor = null;

	/**
	 * Does nothing while an editor is already open. Otherwise the editor is placed above the
	 * center panel and validated so it is laid out before activate is called.
	 */
	final void showInlineEditor() {
		if (inlineEditor == null) {
			inlineEditor = new InlineEditor2(this);
			add(BorderLayout.NORTH, inlineEditor);
			validate();
			inlineEditor.activate();
		}
	}

	/**
	 * Builds the toolbar left-aligned in a BorderLayout panel and creates every button field, so
	 * updateButtons and uninstall depend on the constructor having run this. Each add and move
	 * button gets a click listener plus a window-wide shortcut through bindShortcut, which also
	 * sets its tooltip; rename gets a plain tooltip only.
	 */
	private Component createToolbar() {
		JPanel result = new JPanel();
		result.setLayout(new BorderLayout());
		JToolBar toolbar = new JToolBar(SwingConstants.HORIZONTAL);
		toolbar.setFloatable(false);
		result.add(BorderLayout.WEST, toolbar);
		Messages messages = Messages.getInstance();
		renameButton = new ToolbarButton(new ButtonIcon(IconFactory.create(new RenameIcon())));
		toolbar.add(renameButton);
		renameButton.setToolTipText(messages.getString("Rename"));
		renameButton.addActionListener(new RenameButtonListener(this));
		toolbar.addSeparator();
		addConditionButton = new ToolbarButton(new ButtonIcon(IconFactory.create(new AddConditionIcon())));
		toolbar.add(addConditionButton);
		bindShortcut(KeyEvent.VK_C, KeyEvent.SHIFT_MASK | KeyEvent.ALT_MASK, "AddConditionAction",
			new AddConditionAction(this), addConditionButton, messages.getString("Add Condition"));
		addConditionButton.addActionListener(new AddConditionButtonListener(this));
		addActionButton = new ToolbarButton(new ButtonIcon(IconFactory.create(new AddActionIcon())));
		toolbar.add(addActionButton);
		bindShortcut(KeyEvent.VK_A, KeyEvent.SHIFT_MASK | KeyEvent.ALT_MASK, "AddActionAction",
			new AddActionAction(this), addActionButton, messages.getString("Add Action"));
		addActionButton.addActionListener(new AddActionButtonListener(this));
		addRuleButton = new ToolbarButton(new ButtonIcon(IconFactory.create(new AddRuleIcon())));
		toolbar.add(addRuleButton);
		bindShortcut(KeyEvent.VK_R, KeyEvent.SHIFT_MASK | KeyEvent.ALT_MASK, "AddRuleAction",
			new AddRuleAction(this), addRuleButton, messages.getString("Add Rule"));
		addRuleButton.addActionListener(new AddRuleButtonListener(this));
		toolbar.addSeparator();
		moveUpButton = new ToolbarButton(new ButtonIcon(IconFactory.create(new MoveUpIcon())));
		toolbar.add(moveUpButton);
		moveUpButton.addActionListener(new MoveUpButtonListener(this));
		bindShortcut(KeyEvent.VK_UP, KeyEvent.CTRL_MASK, "MoveUpAction", new MoveUpAction(this), moveUpButton,
			messages.getString("Move Up"));
		moveUpButton.setEnabled(false);
		moveDownButton = new ToolbarButton(new ButtonIcon(IconFactory.create(new MoveDownIcon())));
		toolbar.add(moveDownButton);
		bindShortcut(KeyEvent.VK_DOWN, KeyEvent.CTRL_MASK, "MoveDownAction", new MoveDownAction(this), moveDownButton,
			messages.getString("Move Down"));
		moveDownButton.addActionListener(new MoveDownButtonListener(this));
		moveDownButton.setEnabled(false);
		toolbar.addSeparator();
		deleteButton = new ToolbarButton(new ButtonIcon(IconFactory.create(new DeleteIcon())));
		bindShortcut(KeyEvent.VK_DELETE, 0, "DeleteAction", new DeleteSelectionAction(this), deleteButton, messages
			.getString("Delete"));
		deleteButton.addActionListener(new DeleteButtonListener(this));
		// The spacer goes in before the delete button, so delete ends up last in the toolbar.
		toolbar.add(spacer = new ToolbarSpacer(this));
		toolbar.add(deleteButton);
		deleteButton.setEnabled(false);
		// The three font-size shortcuts have no button and are bound directly; uninstall removes
		// exactly these by recomputing the same strokes and keys.
		InputMap inputMap = getInputMap(WHEN_IN_FOCUSED_WINDOW);
		ActionMap actionMap = getActionMap();
		String defaultFontActionKey = defaultFontActionKey();
		inputMap.put(defaultFontKeyStroke(), defaultFontActionKey);
		actionMap.put(defaultFontActionKey, new DefaultFontAction(this));
		String growFontActionKey = growFontActionKey();
		inputMap.put(growFontKeyStroke(), growFontActionKey);
		actionMap.put(growFontActionKey, new GrowFontAction(this));
		String shrinkFontActionKey = shrinkFontActionKey();
		inputMap.put(shrinkFontKeyStroke(), shrinkFontActionKey);
		actionMap.put(shrinkFontActionKey, new ShrinkFontAction(this));
		return result;
	}

	private KeyStroke shrinkFontKeyStroke() {
		return KeyStroke.getKeyStroke(shrinkFontKeyCode(), shrinkFontModifiers());
	}

	private KeyStroke growFontKeyStroke() {
		return KeyStroke.getKeyStroke(growFontKeyCode(), growFontModifiers());
	}

	private KeyStroke defaultFontKeyStroke() {
		return KeyStroke.getKeyStroke(defaultFontKeyCode(), defaultFontModifiers());
	}

	private String shrinkFontActionKey() {
		return "ShrinkFont";
	}

	private String growFontActionKey() {
		return "GrowFont";
	}

	private String defaultFontActionKey() {
		return "DefaultFont";
	}

	/**
	 * Key codes are given as characters whose values match the virtual key codes, so '0' is VK_0,
	 * '=' is VK_EQUALS and '-' is VK_MINUS.
	 */
	final int defaultFontKeyCode() {
		return '0';
	}

	final int defaultFontModifiers() {
		return KeyEvent.CTRL_MASK;
	}

	final int growFontKeyCode() {
		return '=';
	}

	final int growFontModifiers() {
		return KeyEvent.CTRL_MASK;
	}

	final int shrinkFontKeyCode() {
		return '-';
	}

	final int shrinkFontModifiers() {
		// Shift is added to Ctrl only when the app context both uses meta shortcuts and reports
		// that minus needs Shift; otherwise the shortcut is plain Ctrl.
		AppContext context = AppContext.getInstance();
		return (context.usesMetaShortcuts() && context.requiresShiftForMinus())
			? (KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK) : KeyEvent.CTRL_MASK;
	}

	public static void setTableFont(JTable table, float size) {
		table.setFont(table.getFont().deriveFont(size));
		// Row height is 1.2 times the new font's line height, truncated; a 15-pixel line height
		// gives rows of 18.
		table.setRowHeight((int) (table.getFontMetrics(table.getFont()).getHeight() * 1.2));
	}

	final void addRule() {
		if (isModifiable()) {
			// Rules are created through the action table, and the returned item is selected in the
			// grid.
			panel.selectNewItem(panel.getActionTable().addRule(true));
		}
	}

	/**
	 * Binds the stroke in the window-wide input map, so it fires wherever focus sits inside the
	 * window, and appends the shortcut to the tooltip. Reusing an action name replaces the earlier
	 * action.
	 */
	private void bindShortcut(int keyCode, int modifiers, String actionName, Action action, JComponent component,
			String message) {
		getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(keyCode, modifiers), actionName);
		getActionMap().put(actionName, action);
		component.setToolTipText(appendShortcutHint(message, keyCode, modifiers));
	}

	/**
	 * Appends the shortcut in parentheses, for example R with Shift and Alt gives "Add Rule
	 * (Alt+Shift+R)". Without modifiers only the key text is added, and a key code of zero or less
	 * leaves the message unchanged.
	 */
	private String appendShortcutHint(String message, int keyCode, int modifiers) {
		String result = message;
		if (keyCode > 0) {
			if (modifiers > 0) {
				result = new StringBuffer(result).append(" (").append(KeyEvent.getKeyModifiersText(modifiers))
					.append("+").append(KeyEvent.getKeyText(keyCode)).append(")").toString();
			} else {
				result = new StringBuffer(result).append(" (").append(KeyEvent.getKeyText(keyCode)).append(")")
					.toString();
			}
		}
		return result;
	}

	final void commitEdits() {
		// Uses the same deferral as moveUp: the commit is queued as CommitEditsTask while a
		// stopped editor's table still lacks focus, and otherwise runs at once.
		if (requestEditorFocus(true)) {
			SwingUtilities.invokeLater(new CommitEditsTask(this));
		} else {
			commitEditsNow();
		}
	}

	/**
	 * Points the grid's focus component at the current keyboard focus owner only for the commit,
	 * and restores the previous one in finally even if committing throws. Nothing is committed
	 * when the table may not be modified.
	 */
	void commitEditsNow() {
		Component focusComponent = panel.getFocusComponent();
		panel.setFocusComponent(KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner());
		try {
			if (isModifiable()) {
				panel.commitChanges();
			}
		} finally {
			panel.setFocusComponent(focusComponent);
		}
	}

	/**
	 * Detaches the grid, then unregisters the listener added in the constructor when an editor is
	 * present.
	 */
	public void detachFromModel() {
		panel.detach();
		if (editor != null) {
			editor.removePropertyListener(modelListener);
		}
	}

	/**
	 * Makes the panel read-only by removing the font shortcuts, disabling rename, the add buttons
	 * and the spacer, unhooking the selection listener and stopping grid editing. The add-action
	 * and add-rule shortcuts stay bound but do nothing, because their actions check the now
	 * disabled buttons.
	 */
	public void uninstall() {
		InputMap inputMap = getInputMap(WHEN_IN_FOCUSED_WINDOW);
		inputMap.remove(defaultFontKeyStroke());
		inputMap.remove(growFontKeyStroke());
		inputMap.remove(shrinkFontKeyStroke());
		ActionMap actionMap = getActionMap();
		actionMap.remove(defaultFontActionKey());
		actionMap.remove(growFontActionKey());
		actionMap.remove(shrinkFontActionKey());
		renameButton.setEnabled(false);
		addActionButton.setEnabled(false);
		addConditionButton.setEnabled(false);
		addRuleButton.setEnabled(false);
		spacer.setEnabled(false);
		// The grid is still null for a new table whose showGrid has not run.
		if (panel != null) {
			for (JTable item : panel.getTables()) {
				item.getSelectionModel().removeListSelectionListener(selectionListener);
				item.getColumnModel().getSelectionModel().removeListSelectionListener(selectionListener);
			}
			panel.disableEditing();
		}
	}

	/**
	 * Cleared by closeInlineEditor once the inline editor closes.
	 */
	boolean editing = false;

	public void showGrid() {
		newTable = false;
		// The label column gets a third of the panel width, but at least 150 pixels: 600 wide
		// gives 200, and 300 wide gives 150.
		int labelColumnWidth = getWidth() / 3;
		if (labelColumnWidth < 150) {
			labelColumnWidth = 150;
		}
		DecisionTable model = editor.getDecisionTable();
		DecisionTable sharedModel = editor.getSharedTable();
		model.setLabelColumnWidth(labelColumnWidth);
		centerPanel.add(BorderLayout.CENTER, createGridComponent());
		// The grid refresh is queued on the event thread; a shared table that may not be modified
		// then makes the panel read-only through uninstall.
		SwingUtilities.invokeLater(new RefreshGridTask(this));
		if (sharedModel != null && !sharedModel.canModify()) {
			uninstall();
		}
	}

	public void refreshFocus() {
		requestEditorFocus(false);
	}

	/**
	 * Returns true only when an active editor was found (the condition table is checked first) and
	 * its table still lacks focus after the request, which tells callers to defer their work. With
	 * request false, an active action-table edit is still stopped, the condition editor is left
	 * alone, and the result is false.
	 */
	public boolean requestEditorFocus(boolean request) {
		ConditionTable cTable = panel.getConditionTable();
		if (cTable.hasActiveEditor() && request) {
			cTable.requestFocus();
			return !cTable.hasFocus();
		}
		ActionTable aTable = panel.getActionTable();
		if (aTable.stopEditingIfActive() && request) {
			aTable.requestFocus();
			return !aTable.hasFocus();
		}
		return false;
	}

	private DecisionTableRenderer renderer = new DecisionTableRenderer(this);

	/**
	 * Set only for the duration of one export or paint call below, then reset to null.
	 */
	private BufferedImage cachedImage;

	/**
	 * Draws the whole table at scale 1 into an ARGB image sized from the editor's layout. Width is
	 * the label width plus every column width. Height is a header band, then for conditions and
	 * for actions a bold title row followed by one plain row per entry. Entry rows are the font
	 * height plus twice the row and column margins, e.g. 16 + (1 + 1) * 2 = 20.
	 */
	private BufferedImage renderImage() {
		SectionLayout sectionLayout = panel.getSectionLayout();
		JTable cTable = sectionLayout.getRowTable();
		HeaderView header = sectionLayout.getHeader().getView();
		ActionTable aTable = panel.getActionTable();
		int headerPadding = (aTable.getRowMargin() + aTable.getColumnModel().getColumnMargin()) * 2;
		Font headerFont = header.getFont().deriveFont(Font.BOLD);
		FontMetrics headerMetrics = getFontMetrics(headerFont);
		Font headerNormalFont = headerFont.deriveFont(Font.PLAIN);
		FontMetrics headerNormalMetrics = getFontMetrics(headerNormalFont);
		int rowPadding = (cTable.getRowMargin() + cTable.getColumnModel().getColumnMargin()) * 2;
		Font rowBoldFont = cTable.getFont().deriveFont(Font.BOLD);
		FontMetrics rowBoldMetrics = getFontMetrics(rowBoldFont);
		Font rowFont = rowBoldFont.deriveFont(Font.PLAIN);
		FontMetrics rowMetrics = getFontMetrics(rowFont);
		DecisionTableLayout layout = DecisionTableLayout.create(editor);
		int left = 0;
		// With left and top at zero, the rules area starts right after the label column.
		int imageWidth = left + layout.getLabelWidth();
		int rulesX = imageWidth;
		ColumnSpec[] columns = layout.getColumns();
		if (columns != null) {
			for (ColumnSpec column : columns) {
				imageWidth += column.getWidth();
			}
		}
		int top = 0;
		int imageHeight = top;
		// Header padding comes from the action table's margins and row padding from the row
		// table's; title rows use bold metrics and entry rows plain ones.
		imageHeight += headerMetrics.getHeight() + headerPadding;
		int conditionsY = imageHeight;
		imageHeight += rowBoldMetrics.getHeight() + rowPadding;
		int conditionRowsY = imageHeight;
		RowSpec[] conditionRows = layout.getConditionRows();
		if (conditionRows != null) {
			imageHeight += (rowMetrics.getHeight() + rowPadding) * conditionRows.length;
		}
		int actionsY = imageHeight;
		imageHeight += rowBoldMetrics.getHeight() + rowPadding;
		int actionRowsY = imageHeight;
		RowSpec[] actionRows = layout.getActionRows();
		if (actionRows != null) {
			imageHeight += (rowMetrics.getHeight() + rowPadding) * actionRows.length;
		}
		BufferedImage image = new BufferedImage(imageWidth, imageHeight, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = (Graphics2D) image.getGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, imageWidth, imageHeight);
		// The tint covers only the rules part of the header band but the full width of both title
		// rows.
		g.setColor(new Color(227, 218, 75));
		g.fillRect(rulesX, 0, imageWidth - rulesX, conditionsY);
		g.fillRect(0, conditionsY, imageWidth, conditionRowsY - conditionsY);
		g.fillRect(0, actionsY, imageWidth, actionRowsY - actionsY);
		// every other row is shaded, continuing across the condition and action sections
		boolean conditionShaded = true;
		g.setColor(new Color(242, 249, 255));
		RowSpec[] conditionRows2 = layout.getConditionRows();
		if (conditionRows2 != null) {
			int rowY = conditionRowsY;
			int rowHeight = rowMetrics.getHeight() + rowPadding;
			for (int m = 0; m < conditionRows2.length; m++) {
				if (conditionShaded) {
					g.fillRect(0, rowY, imageWidth, rowHeight);
				}
				rowY += rowHeight;
				conditionShaded = conditionShaded ? false : true;
			}
		}
		// The actions title row counts as one step of the alternation. After 3 condition rows
		// (shaded, plain, shaded) the next step would be plain, which is the title row, so the
		// first action row is shaded again.
		boolean actionShaded = conditionShaded ? false : true;
		RowSpec[] actionRows2 = layout.getActionRows();
		if (actionRows2 != null) {
			int rowY = actionRowsY;
			int rowHeight = rowMetrics.getHeight() + rowPadding;
			for (int m = 0; m < actionRows2.length; m++) {
				if (actionShaded) {
					g.fillRect(0, rowY, imageWidth, rowHeight);
				}
				rowY += rowHeight;
				actionShaded = actionShaded ? false : true;
			}
		}
		// Column dividers sit at each column's right edge and run from the conditions title row
		// downward, leaving the header band undivided.
		g.setColor(new Color(204, 204, 204));
		ColumnSpec[] colspecs = layout.getColumns();
		if (colspecs != null) {
			int columnx = rulesX;
			for (ColumnSpec colspec : colspecs) {
				columnx += colspec.getWidth();
				g.drawLine(columnx, conditionsY, columnx, imageHeight);
			}
		}
		// drawRect covers one pixel more than its size, hence the minus one to keep the border
		// inside the image.
		g.drawRect(0, 0, imageWidth - 1, imageHeight - 1);
		g.setColor(new Color(128, 128, 128));
		g.drawLine(0, conditionsY, imageWidth, conditionsY);
		g.drawLine(rulesX, 0, rulesX, imageHeight);
		g.setFont(headerFont);
		g.setColor(new Color(128, 128, 128));
		// The heading is fitted by TextFit to the rules width and centered; the baseline is half
		// the spare band height plus the ascent.
		String title = TextFit.fit(Messages.getInstance().getString("Rules"), imageWidth - rulesX,
			headerMetrics);
		int labelWidth = SwingUtilities.computeStringWidth(headerMetrics, title);
		g.drawString(title, (imageWidth - rulesX - labelWidth) / 2 + rulesX,
			(conditionsY - headerMetrics.getHeight()) / 2 + headerMetrics.getAscent());
		g.setFont(rowBoldFont);
		g.setColor(new Color(128, 128, 128));
		// Section titles start 6 pixels in and are fitted to the label width minus 12, leaving 6
		// on each side.
		title = TextFit.fit(Messages.getInstance().getString("Conditions"), rulesX - 12,
			rowBoldMetrics);
		String actionsTitle = TextFit.fit(Messages.getInstance().getString("Actions"), rulesX - 12,
			rowBoldMetrics);
		g.drawString(title, 6, (conditionRowsY - conditionsY - rowMetrics.getHeight()) / 2
			+ conditionsY + rowBoldMetrics.getAscent());
		g.drawString(actionsTitle, 6, (actionRowsY - actionsY - rowMetrics.getHeight()) / 2
			+ actionsY + rowBoldMetrics.getAscent());
		g.setFont(headerNormalFont);
		g.setColor(new Color(51, 51, 51));
		ColumnSpec[] colspecs2 = layout.getColumns();
		// Each column's 1-based rule number is centered in both title rows, baseline for
		// conditions and baseline2 for actions.
		if (colspecs2 != null) {
			int baseline = (conditionRowsY - conditionsY - headerNormalMetrics.getHeight()) / 2 + conditionsY
				+ headerNormalMetrics.getAscent();
			int baseline2 = (actionRowsY - actionsY - headerNormalMetrics.getHeight()) / 2 + actionsY
				+ headerNormalMetrics.getAscent();
			int columnx = rulesX;
			for (int m = 0; m < colspecs2.length; m++) {
				int width = colspecs2[m].getWidth();
				title = String.valueOf(m + 1);
				labelWidth = SwingUtilities.computeStringWidth(headerNormalMetrics, title);
				int labelx = (width - labelWidth) / 2 + columnx;
				g.drawString(title, labelx, baseline);
				g.drawString(title, labelx, baseline2);
				columnx += width;
			}
		}
		RowSpec[] rows = layout.getConditionRows();
		if (rows != null) {
			int maxLabelWidth = 0;
			g.setFont(rowFont);
			g.setColor(new Color(192, 192, 192));
			// The grey prefixes C1., C2. and so on are drawn at x 20 while the widest one is
			// measured. Labels then start 10 pixels past it, so a 25-pixel widest prefix puts text
			// at 55, fitted to rulesX minus 55.
			int prefixY = conditionRowsY + rowMetrics.getAscent();
			int rowHeight = rowMetrics.getHeight() + rowPadding;
			for (int m = 0; m < rows.length; m++) {
				title = "C" + String.valueOf(m + 1) + ".";
				labelWidth = SwingUtilities.computeStringWidth(rowMetrics, title);
				g.drawString(title, 20, prefixY);
				maxLabelWidth = Math.max(maxLabelWidth, labelWidth);
				prefixY += rowHeight;
			}
			g.setColor(new Color(51, 51, 51));
			int rowTextY = conditionRowsY + rowMetrics.getAscent();
			int rowTextX = 20 + maxLabelWidth + 10;
			int rowTextWidth = rulesX - rowTextX;
			for (RowSpec row : rows) {
				title = TextFit.fit(row.getLabel(), rowTextWidth, rowMetrics);
				g.drawString(title, rowTextX, rowTextY);
				rowTextY += rowHeight;
			}
		}
		// Works like the condition rows but with A prefixes, measured separately so the two
		// sections may indent differently.
		rows = layout.getActionRows();
		if (rows != null) {
			int maxLabelWidth = 0;
			g.setFont(rowFont);
			g.setColor(new Color(192, 192, 192));
			int prefixY = actionRowsY + rowMetrics.getAscent();
			int rowHeight = rowMetrics.getHeight() + rowPadding;
			for (int m = 0; m < rows.length; m++) {
				title = "A" + String.valueOf(m + 1) + ".";
				labelWidth = SwingUtilities.computeStringWidth(rowMetrics, title);
				g.drawString(title, 20, prefixY);
				maxLabelWidth = Math.max(maxLabelWidth, labelWidth);
				prefixY += rowHeight;
			}
			g.setColor(new Color(51, 51, 51));
			int rowTextY = actionRowsY + rowMetrics.getAscent();
			int rowTextX = 20 + maxLabelWidth + 10;
			int rowTextWidth = rulesX - rowTextX;
			for (RowSpec row : rows) {
				title = TextFit.fit(row.getLabel(), rowTextWidth, rowMetrics);
				g.drawString(title, rowTextX, rowTextY);
				rowTextY += rowHeight;
			}
		}
		g.setFont(headerNormalFont);
		g.setColor(new Color(51, 51, 51));
		colspecs2 = layout.getColumns();
		rows = layout.getConditionRows();
		// A cell is drawn, centered in its column, only when its value is a String that is not
		// blank after fitting. Any other value, null included, leaves the cell empty, but the row
		// position still advances.
		if (colspecs2 != null && rows != null) {
			int labelx = rulesX;
			int rowTextHeight = rowMetrics.getHeight() + rowPadding;
			for (ColumnSpec columnSpec : colspecs2) {
				int width = columnSpec.getWidth();
				int labelY = conditionRowsY + headerNormalMetrics.getAscent();
				for (RowSpec row : rows) {
					Object cell = row.getValue(columnSpec);
					if (cell instanceof String) {
						title = TextFit.fit((String) cell, width, headerNormalMetrics);
						if (title.trim().length() > 0) {
							labelWidth = SwingUtilities.computeStringWidth(headerNormalMetrics, title);
							int labelX = (width - labelWidth) / 2 + labelx;
							g.drawString(title, labelX, labelY);
						}
					}
					labelY += rowTextHeight;
				}
				labelx += width;
			}
		}
		g.setFont(headerNormalFont);
		g.setColor(new Color(51, 51, 51));
		colspecs2 = layout.getColumns();
		rows = layout.getActionRows();
		// Runs the same cell pass for the action rows.
		if (colspecs2 != null && rows != null) {
			int labelx = rulesX;
			int rowTextHeight = rowMetrics.getHeight() + rowPadding;
			for (ColumnSpec columnSpec : colspecs2) {
				int width = columnSpec.getWidth();
				int labelY = actionRowsY + headerNormalMetrics.getAscent();
				for (RowSpec row : rows) {
					Object cell = row.getValue(columnSpec);
					if (cell instanceof String) {
						title = TextFit.fit((String) cell, width, headerNormalMetrics);
						if (title.trim().length() > 0) {
							labelWidth = SwingUtilities.computeStringWidth(headerNormalMetrics, title);
							int labelX = (width - labelWidth) / 2 + labelx;
							g.drawString(title, labelX, labelY);
						}
					}
					labelY += rowTextHeight;
				}
				labelx += width;
			}
		}
		return image;
	}

	// without a cached image, a temporary one is rendered and dropped afterwards
	public int getImageWidth() {
		if (cachedImage != null) {
			return cachedImage.getWidth();
		} else {
			try {
				cachedImage = renderImage();
				return cachedImage.getWidth();
			} finally {
				cachedImage = null;
			}
		}
	}

	/**
	 * Renders the full image only to read its height and then drops it, the same way getImageWidth
	 * does.
	 */
	public int getImageHeight() {
		if (cachedImage != null) {
			return cachedImage.getHeight();
		} else {
			try {
				cachedImage = renderImage();
				return cachedImage.getHeight();
			} finally {
				cachedImage = null;
			}
		}
	}

	public int getImageOffsetX() {
		return 0;
	}

	public int getImageOffsetY() {
		return 0;
	}

	public float getImageScale() {
		return 1;
	}

	/**
	 * Without a cached image, one is rendered and held in cachedImage only while the renderer
	 * runs, then dropped in finally even if the renderer throws.
	 */
	public Image createImage(ExportOptions options, boolean selection) {
		if (cachedImage != null) {
			return renderer.createImage(options, selection);
		} else {
			try {
				cachedImage = renderImage();
				return renderer.createImage(options, selection);
			} finally {
				cachedImage = null;
			}
		}
	}

	public void paintImage(Graphics g, Container parent) {
		if (cachedImage != null) {
			renderer.paint(g, parent);
		} else {
			try {
				cachedImage = renderImage();
				renderer.paint(g, parent);
			} finally {
				cachedImage = null;
			}
		}
	}

	/**
	 * Draws the rendered image at 0, 0 of g with no image observer, rendering a temporary one when
	 * none is cached.
	 */
	public void drawImage(Graphics g, int x, int y, Container parent) {
		if (cachedImage != null) {
			g.drawImage(cachedImage, 0, 0, null);
		} else {
			try {
				cachedImage = renderImage();
				g.drawImage(cachedImage, 0, 0, null);
			} finally {
				cachedImage = null;
			}
		}
	}

	public void refreshGrid() {
		panel.refreshLayout();
	}

	public Dimension gridPreferredSize() {
		return panel.getGridSize();
	}

}
