/*
 * Builds every tool of a scenario tool bar as a field at construction, registering each in the all
 * list through add. The tools read the shared activeEditor field rather than holding an editor, so
 * setActiveEditor is the one call that retargets them, and it makes each tool fire an enabled
 * change. EditorAction ties canExecute and isEnabled to canRun and checks canRun again in
 * actionPerformed before passing the editor and its current row to run. Subclasses override canRun
 * for their own preconditions and run for the work; text tools find their area through textArea.
 */
package icons;

import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

/**
 * The tools of a scenario panel's tool bar, shared by its two flow editors: adding steps (plain,
 * nested and control steps), linking a text to model elements, the font, style and colours of the
 * texts, undo and redo, synchronising the steps with the model, generating the flow as text, and
 * adding extensions. Every tool works on the editor that last had the focus (setActiveEditor).
 * isShown tells whether a tool is put on the tool bar, canRun whether it can be used now.
 */
class ActionSet {

	/** A tool working on the active editor and its current row. */
	abstract class EditorAction extends ToolAction {
		EditorAction(String name, String icon) {
			// The translated name serves as both label and tooltip; a null icon path gives a tool
			// without an icon.
			super(Messages.getInstance().get(name), icon == null ? null : IconLoader.getIcon(icon), Messages.getInstance().get(name));
		}

		public boolean isShown() {
			return canShow();
		}

		/** Whether there is an active editor the tool can work on now. */
		public boolean canRun() {
			// The base precondition, which subclasses narrow; e.g. StepAction also needs an
			// editable editor with a flow context.
			return activeEditor != null;
		}

		@Override
		public boolean canExecute() {
			return canRun();
		}

		@Override
		public boolean isEnabled() {
			return canRun();
		}

		/** The editor the tool works on; null while no editor had the focus. */
		public EditablePanel getEditor() {
			return activeEditor;
		}

		abstract void run(EditablePanel editor, ControlPanel row);

		/** Tells the buttons and menu items of the tool that whether it can run may have changed. */
		void refresh() {
			boolean now = canRun();
			// The old value is always the opposite of the new one, so the change is never dropped
			// as a no-op and buttons re-read isEnabled.
			firePropertyChange("enabled", Boolean.valueOf(!now), Boolean.valueOf(now));
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// Checked again because the editor or its row may have changed since the button was
			// enabled; when false, neither run nor the observer is called.
			if (canRun()) {
				run(activeEditor, activeEditor.getCurrentRow());
				if (getObserver() != null) {
					getObserver().onAction(this);
				}
			}
		}

		boolean canEdit() {
			// The flow context supplies the repository that the element, sync and extension tools
			// use.
			return activeEditor != null && activeEditor.isEditable() && activeEditor.getFlowContext() != null;
		}

		ControlPanel row() {
			return activeEditor == null ? null : activeEditor.getCurrentRow();
		}
	}

	/** Adds a step of a kind after the current row, or nested in the step of the current row. */
	class StepAction extends EditorAction {
		private final String text;
		private final int type;
		private final boolean nested;

		StepAction(String name, String icon, String text, int type, boolean nested) {
			super(name, icon);
			this.text = text;
			this.type = type;
			this.nested = nested;
		}

		public boolean canRun() {
			ControlPanel row = row();
			// A nested step also needs the current row to hold a Step; a plain step needs only an
			// editor that can change its steps.
			return canEdit() && activeEditor.canChangeSteps() && (!nested || (row != null && row.model.getModelElement() instanceof Step));
		}

		void run(EditablePanel editor, ControlPanel row) {
			// The row is not used here; the editor places the step relative to its own current
			// row.
			editor.insertStep(text, type, nested);
		}
	}

	/** Puts a link to a model element of a type, chosen by the user, at the caret. */
	class ElementAction extends EditorAction {
		private final String modelType;

		ElementAction(String name, String modelType) {
			super(name, null);
			this.modelType = modelType;
		}

		public boolean canRun() {
			// Needs a text area and, when the editor has text options, their permission for
			// element links.
			return canEdit() && textArea() != null && (activeEditor.getTextOptions() == null || activeEditor.getTextOptions().allowsElementLinks());
		}

		void run(EditablePanel editor, ControlPanel row) {
			JTextArea area = textArea();
			List<ModelElement2> choices = new ArrayList<ModelElement2>();
			TextOptions options = editor.getTextOptions();
			ModelRepository repository = editor.getFlowContext().repository;
			// Without a model type every element of the repository is offered; either way, text
			// options, when present, filter the choices.
			ModelElement[] elements = modelType != null ? repository.findElementsByType(modelType) : repository.getAllElements();
			for (int i = 0; elements != null && i < elements.length; i++) {
				if (options == null || options.accepts(elements[i])) {
					choices.add(elements[i]);
				}
			}
			// With nothing to choose from, a message is shown and the text stays unchanged.
			if (choices.isEmpty()) {
				JOptionPane.showMessageDialog(area, Messages.getInstance().get("No model element to link to."));
				return;
			}
			JComboBox box = new JComboBox(choices.toArray());
			// Cancelling, closing or choosing nothing leaves the text unchanged.
			if (JOptionPane.showConfirmDialog(area, box, (String) getValue(NAME), JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION
					|| box.getSelectedItem() == null) {
				return;
			}
			String name = ((ModelElement2) box.getSelectedItem()).getName();
			// The chosen name is wrapped in MARKER on both sides and replaces the selection, or is
			// inserted at the caret when nothing is selected; e.g. "Order" becomes MARKER +
			// "Order" + MARKER.
			area.replaceSelection(ModelLinkToken.MARKER + name + ModelLinkToken.MARKER);
			area.requestFocusInWindow();
		}
	}

	/**
	 * Stays null until setActiveEditor gets an editor; every canRun tests it directly or through
	 * row().
	 */
	private EditablePanel activeEditor;
	/**
	 * Filled by add in field declaration order; setActiveEditor refreshes every entry.
	 */
	private final List<EditorAction> all = new ArrayList<EditorAction>();

	/**
	 * These initialisers call add, so they must stay declared after the all list; placed above it,
	 * add would find the list still null.
	 */
	final EditorAction stepAction = add(new StepAction("Step", "icons/toolbar/NewStep.png", "", 0, false));
	final EditorAction subStepAction = add(new StepAction("Sub-step", "icons/toolbar/NewSubStep.png", "", 0, true));
	/**
	 * Texts after which the user writes a condition end in a space ("If ", "While "), the others
	 * do not; the numbers are passed to insertStep unchanged.
	 */
	final EditorAction firstControlAction = add(new StepAction("If", null, "If ", 1, false));
	final EditorAction secondControlAction = add(new StepAction("Else If", null, "Else If ", 2, false));
	final EditorAction thirdControlAction = add(new StepAction("Else", null, "Else", 3, false));
	final EditorAction fourthControlAction = add(new StepAction("End If", null, "End If", 7, false));
	final EditorAction fifthControlAction = add(new StepAction("While", null, "While ", 4, false));
	final EditorAction sixthControlAction = add(new StepAction("End While", null, "End While", 7, false));
	final EditorAction seventhControlAction = add(new StepAction("Repeat", null, "Repeat", 5, false));
	final EditorAction eighthControlAction = add(new StepAction("Until", null, "Until ", 7, false));
	final EditorAction ninthControlAction = add(new StepAction("For Each", null, "For Each ", 4, false));
	final EditorAction tenthControlAction = add(new StepAction("End For Each", null, "End For Each", 7, false));
	final EditorAction eleventhControlAction = add(new StepAction("Exit", null, "Exit", 6, false));

	final EditorAction firstElementAction = add(new ElementAction("Use Case", "UseCase"));
	final EditorAction secondElementAction = add(new ElementAction("Actor", "Actor"));
	final EditorAction thirdElementAction = add(new ElementAction("Requirement", "Requirement"));
	final EditorAction fourthElementAction = add(new ElementAction("Business Rule", "BusinessRule"));
	final EditorAction fifthElementAction = add(new ElementAction("Class", "Class"));
	final EditorAction sixthElementAction = add(new ElementAction("Attribute", "Attribute"));
	/** Links to an element of any type the active editor's texts may link to. */
	final EditorAction editorElementAction = add(new ElementAction("Other Model Element...", null));
	final EditorAction lastElementAction = add(new ElementAction("Operation", "Operation"));

	final EditorAction firstFontAction = add(new FontAction("Sans Serif", Font.SANS_SERIF));
	final EditorAction secondFontAction = add(new FontAction("Serif", Font.SERIF));
	final EditorAction thirdFontAction = add(new FontAction("Monospaced", Font.MONOSPACED));

	/**
	 * StyleAction XORs this constant into the current style, so the same tool turns it on and off.
	 */
	final EditorAction boldAction = add(new StyleAction("Bold", "icons/toolbar/Bold.png", Font.BOLD));
	final EditorAction italicAction = add(new StyleAction("Italic", "icons/toolbar/Italic.png", Font.ITALIC));
	/**
	 * true chooses the text colour, false the background.
	 */
	final EditorAction colorAction = add(new ColorAction("Font Color", "icons/toolbar/FontColor.png", true));
	final EditorAction backgroundAction = add(new ColorAction("Background Color", "icons/toolbar/BackgroundColor.png", false));

	/** Makes the selected text a link (a web address or the name of a model element). */
	final EditorAction linkAction = add(new EditorAction("Link", "icons/toolbar/AddHTMLLink.png") {
		public boolean canRun() {
			JTextArea area = textArea();
			TextOptions options = activeEditor == null ? null : activeEditor.getTextOptions();
			// Needs a non-empty selection that holds no MARKER yet, so links are not nested, and
			// text options, when present, must allow some kind of link.
			return canEdit() && area != null && area.getSelectionStart() < area.getSelectionEnd()
					&& area.getSelectedText().indexOf(ModelLinkToken.MARKER) < 0
					&& (options == null || options.allowsHyperlinks() || options.allowsElementLinks());
		}

		void run(EditablePanel editor, ControlPanel row) {
			JTextArea area = textArea();
			// E.g. a selected "site" becomes MARKER + "site" + MARKER.
			area.replaceSelection(ModelLinkToken.MARKER + area.getSelectedText() + ModelLinkToken.MARKER);
		}
	});

	final EditorAction undoAction = add(new EditorAction("Undo", "icons/toolbar/Undo.png") {
		public boolean canRun() {
			// Enabled only while the snapshot holds at least one step to undo; redo below works
			// the same way with its own count.
			return activeEditor != null && activeEditor.getSnapshot() != null && activeEditor.getSnapshot().getUndoCount() > 0;
		}

		void run(EditablePanel editor, ControlPanel row) {
			editor.getSnapshot().undo();
		}
	});

	final EditorAction redoAction = add(new EditorAction("Redo", "icons/toolbar/Redo.png") {
		public boolean canRun() {
			return activeEditor != null && activeEditor.getSnapshot() != null && activeEditor.getSnapshot().getRedoCount() > 0;
		}

		void run(EditablePanel editor, ControlPanel row) {
			editor.getSnapshot().redo();
		}
	});

	/** Writes the texts of the rows to the names of their steps. */
	final EditorAction firstSyncAction = add(new EditorAction("Synchronize to Model", null) {
		public boolean canRun() {
			// Needs editing rights and at least one row.
			return canEdit() && !activeEditor.isEmpty();
		}

		void run(EditablePanel editor, ControlPanel row) {
			for (ControlPanel each : editor.getRowContainer().getRows()) {
				ModelElement2 step = each.model.getModelElement();
				String text = each.textArea.getText();
				// Only steps still held by a repository, whose name differs, are renamed; the row
				// model's title is set too so both agree.
				if (step != null && step.getModelRepository() != null && !text.equals(step.getName())) {
					step.setName(text);
					each.model.setTitle(text);
				}
			}
		}
	});

	/** Reads the rows' texts again from their steps (renamed elsewhere). */
	final EditorAction secondSyncAction = add(new EditorAction("Synchronize from Model", null) {
		public boolean canRun() {
			// Needs no edit rights, since only the editor's rows change, not the model.
			return activeEditor != null && activeEditor.getFlowContext() != null && !activeEditor.isEmpty();
		}

		void run(EditablePanel editor, ControlPanel row) {
			for (ControlPanel each : editor.getRowContainer().getRows()) {
				each.model.updateFrom(editor.getFlowContext().repository);
				// A null title shows as empty text.
				each.textArea.setText(each.model.getTitle() == null ? "" : each.model.getTitle());
				each.refreshFromModel();
			}
			// Laid out once, after every row has its new text.
			editor.relayout();
		}
	});

	/** Puts the flow, its steps numbered by their nesting, on the clipboard as text. */
	final EditorAction generateAction = add(new EditorAction("Generate Text", "icons/toolbar/Copy.png") {
		public boolean canRun() {
			return activeEditor != null && !activeEditor.isEmpty();
		}

		void run(EditablePanel editor, ControlPanel row) {
			StringBuilder text = new StringBuilder();
			List<ControlItem> roots = new ArrayList<ControlItem>();
			// Only items without a parent get top-level numbers; their children are reached
			// through appendItem.
			for (ControlItem item : editor.getItems()) {
				if (item.getParent() == null) {
					roots.add(item);
				}
			}
			for (int i = 0; i < roots.size(); i++) {
				// Numbering starts at 1; e.g. the second child of the third root is numbered
				// "3.2".
				appendItem(text, roots.get(i), String.valueOf(i + 1));
			}
			// A null owner means no one is told when the clipboard content is later replaced.
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text.toString()), null);
		}
	});

	/** Adds an extension of the current step to the extension editor below the active editor. */
	final EditorAction extensionAction = add(new EditorAction("Add Extension", "icons/toolbar/Extension.png") {
		public boolean canRun() {
			ControlPanel row = row();
			EditorLink link = activeEditor == null ? null : activeEditor.getEditorLink();
			// Needs a Step row and a linked lower editor other than the active one, which receives
			// the new extension.
			return canEdit() && activeEditor.canChangeSteps() && row != null && row.model.getModelElement() instanceof Step && link != null && link.lower != activeEditor;
		}

		void run(EditablePanel editor, ControlPanel row) {
			FlowRoot root = editor.getFlowContext();
			// Created with the last argument true, named after the row's title, and added under
			// the scenario before its flow is built.
			UseCase extension = (UseCase) root.repository.createElement("Extension", row.model.getTitle(), true);
			root.scenario.addChild(extension);
			EditablePanel lower = editor.getEditorLink().lower;
			ExtensionFlow flow = new FlowItemFactory(root.repository).createExtension(extension, root, row.model);
			ControlPanel added = lower.appendItem(flow);
			// Focus moves to the new row in the lower editor so the user can type there at once.
			lower.focusRow(added, added.textArea, true);
		}
	});

	ActionSet() {
	}

	/**
	 * Returns its argument so each field can register and keep its tool in one expression.
	 */
	private EditorAction add(EditorAction action) {
		all.add(action);
		return action;
	}

	private JTextArea textArea() {
		if (activeEditor == null) {
			return null;
		}
		// A focused text area, such as one inside a row, comes first; otherwise the current row's
		// area is used, or null when there is no row.
		JComponent focused = activeEditor.getFocusedComponent();
		if (focused instanceof JTextArea) {
			return (JTextArea) focused;
		}
		ControlPanel row = activeEditor.getCurrentRow();
		return row == null ? null : row.textArea;
	}

	private static void appendItem(StringBuilder text, ControlItem item, String number) {
		// Each line reads "number. title", e.g. "2.1. Enter name"; a null title leaves just the
		// number.
		text.append(number).append(". ").append(item.getTitle() == null ? "" : item.getTitle()).append('\n');
		ControlItem[] children = item.getChildren();
		for (int i = 0; i < children.length; i++) {
			appendItem(text, children[i], number + "." + (i + 1));
		}
	}

	/** The tools now work on the editor (none for null). */
	void setActiveEditor(EditablePanel editor) {
		activeEditor = editor;
		// Every tool is refreshed, shown or not, so enabled states follow the new editor, or all
		// turn off for null.
		for (EditorAction action : all) {
			action.refresh();
		}
	}

	/** Whether the tools adding plain and nested steps are shown. */
	void initStepActions(boolean shown) {
		stepAction.setShown(shown);
		subStepAction.setShown(shown);
	}

	/** Whether the tools adding control steps (if, loops, exit) are shown. */
	void initControlActions(boolean shown) {
		// Changes only whether the tools are shown; canRun still decides whether they are enabled.
		EditorAction[] controls = {firstControlAction, secondControlAction, thirdControlAction, fourthControlAction, fifthControlAction,
				sixthControlAction, seventhControlAction, eighthControlAction, ninthControlAction, tenthControlAction, eleventhControlAction};
		for (EditorAction action : controls) {
			action.setShown(shown);
		}
	}

	/** Whether the tools linking a text to model elements are shown. */
	void initSelectActions(boolean shown) {
		EditorAction[] selects = {firstElementAction, secondElementAction, thirdElementAction, fourthElementAction, fifthElementAction,
				sixthElementAction, editorElementAction, lastElementAction};
		for (EditorAction action : selects) {
			action.setShown(shown);
		}
	}

	/** Sets the font family of the active editor's texts, keeping their size and style. */
	class FontAction extends EditorAction {
		private final String family;

		FontAction(String name, String family) {
			super(name, null);
			this.family = family;
		}

		public boolean canRun() {
			// Needs rows and text options that allow styles when present; it changes every row at
			// once.
			return activeEditor != null && !activeEditor.isEmpty() && (activeEditor.getTextOptions() == null || activeEditor.getTextOptions().allowsStyles());
		}

		void run(EditablePanel editor, ControlPanel row) {
			for (ControlPanel each : editor.getRowContainer().getRows()) {
				Font font = each.textArea.getFont();
				// Only the family changes; each row keeps its own style and size.
				each.textArea.setFont(new Font(family, font.getStyle(), font.getSize()));
			}
			editor.relayout();
		}
	}

	/** Turns a style (bold or italic) of the current row's text on or off. */
	class StyleAction extends EditorAction {
		private final int style;

		StyleAction(String name, String icon, int style) {
			super(name, icon);
			this.style = style;
		}

		public boolean canRun() {
			// row() is null whenever activeEditor is null, so the second test runs only with an
			// editor.
			return row() != null && (activeEditor.getTextOptions() == null || activeEditor.getTextOptions().allowsStyles());
		}

		void run(EditablePanel editor, ControlPanel row) {
			Font font = row.textArea.getFont();
			// XOR toggles the flag: plain with BOLD gives bold, bold with BOLD gives plain, and
			// bold-italic with BOLD keeps italic.
			row.textArea.setFont(font.deriveFont(font.getStyle() ^ style));
			editor.relayout();
		}
	}

	/** Lets the user choose the text (or background) colour of the current row. */
	class ColorAction extends EditorAction {
		private final boolean foreground;

		ColorAction(String name, String icon, boolean foreground) {
			super(name, icon);
			this.foreground = foreground;
		}

		public boolean canRun() {
			return row() != null && (activeEditor.getTextOptions() == null || activeEditor.getTextOptions().allowsColors());
		}

		void run(EditablePanel editor, ControlPanel row) {
			JTextArea area = row.textArea;
			// The dialog starts at the current colour; cancelling returns null and leaves the row
			// unchanged.
			Color color = JColorChooser.showDialog(area, (String) getValue(NAME), foreground ? area.getForeground() : area.getBackground());
			if (color != null) {
				if (foreground) {
					area.setForeground(color);
				} else {
					area.setBackground(color);
				}
			}
		}
	}
}
