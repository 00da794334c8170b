/*
 * Builds a form dialog with a name field, a grid-size spinner and two grid checkboxes, all filled
 * from the diagram and its editor when the pane is made, and gives apply to layOutForm as the
 * confirm action. apply looks the editor up again, so an editor closed since then gets no grid
 * changes, and it always asks the diagram to refresh its view. Without an editor the checkboxes
 * start unchecked and the spinner starts at 10.
 */
package icons;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

/**
 * The settings of one diagram, opened from its popup menu: its name and the grid of its editor
 * (shown, snapped to, size). OK applies the changes, Cancel drops them. Without an open editor
 * the grid settings are disabled.
 */
public class DiagramSettingsPane extends DialogContent {
	final DiagramPopupMenu owner;
	private final DiagramElement3 diagram;
	private final JTextField nameField = new JTextField(24);
	private final JCheckBox showGrid;
	private final JCheckBox snapToGrid;
	private final JSpinner gridSize;

	public DiagramSettingsPane(DiagramPopupMenu owner, DiagramElement3 diagram) {
		super();
		this.owner = owner;
		this.diagram = diagram;
		Messages messages = Messages.getInstance();
		setTitle(messages.translate("Diagram Settings"));
		DiagramEditor editor = diagram.getEditor();
		nameField.setText(diagram.getName());
		showGrid = new JCheckBox(messages.translate("Show grid"), editor != null && editor.isShowGrid());
		snapToGrid = new JCheckBox(messages.translate("Snap to grid"), editor != null && editor.isSnapToGrid());
		// SpinnerNumberModel throws when the initial value lies outside 1..200, so Math.max lifts
		// a zero or negative grid size to 1 (0 becomes 1); 10 is used when there is no editor.
		gridSize = new JSpinner(new SpinnerNumberModel(editor != null ? Math.max(1, editor.getGridSize()) : 10, 1, 200, 1));
		showGrid.setEnabled(editor != null);
		snapToGrid.setEnabled(editor != null);
		gridSize.setEnabled(editor != null);

		// Zero rows and two columns put the six components into three label/field rows, filled
		// left to right.
		JPanel fields = new JPanel(new GridLayout(0, 2, 6, 6));
		fields.add(new JLabel(messages.translate("Name:")));
		fields.add(nameField);
		fields.add(new JLabel(messages.translate("Grid size:")));
		fields.add(gridSize);
		fields.add(showGrid);
		fields.add(snapToGrid);

		layOutForm(null, fields, this::apply);
	}

	/** Writes the settings to the diagram and its editor; an empty name is not taken. */
	void apply() {
		String name = nameField.getText().trim();
		// The text is trimmed first, so " Main " is stored as "Main"; a blank or whitespace-only
		// entry and an unchanged name both skip setName.
		if (name.length() > 0 && !name.equals(diagram.getName())) {
			diagram.setName(name);
		}
		DiagramEditor editor = diagram.getEditor();
		if (editor != null) {
			// The spinner model hands back a Number, read here as an int.
			editor.setGridSize(((Number) gridSize.getValue()).intValue());
			editor.setShowGrid(showGrid.isSelected());
			editor.setSnapToGrid(snapToGrid.isSelected());
		}
		diagram.refreshView();
	}
}
