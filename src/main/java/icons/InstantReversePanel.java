/*
 * Builds a Swing form from either an ElementSelection or an element array, then reports the user's
 * choices back. Both initialize methods reduce their input to distinct DiagramElements in
 * first-seen order and hand them to build. Build rebuilds the panel from scratch with one button
 * per element. The getters read the buttons back through the parallel choices and elements lists,
 * and applyOptions should run before getLayoutOptions so that a typed column count is included.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

/**
 * The form of InstantReverseDialog: the elements to show on the diagram formed after instant
 * reverse (all checked at first; with several allowed each has a check box, otherwise one of
 * them is chosen), the diagram's name, the number of columns its shapes are placed in, and
 * whether its classifiers show attributes and operations.
 */
public class InstantReversePanel extends JPanel {
	/**
	 * Fixed spacing passed with the column count into every LayoutOptions this panel returns.
	 */
	private static final int GAP = 30;

	/**
	 * Parallel to elements: choices.get(i) is the button for elements.get(i), filled in step by
	 * build and read by shared index in chosen().
	 */
	private final List<AbstractButton> choices = new ArrayList<AbstractButton>();
	private final List<DiagramElement> elements = new ArrayList<DiagramElement>();
	private final JTextField nameField = new JTextField(24);
	/**
	 * Column count starts at 4 and is limited to 1 through 50 in steps of 1.
	 */
	private final JSpinner columnsSpinner = new JSpinner(new SpinnerNumberModel(4, 1, 50, 1));
	/**
	 * Build never resets this box or the next one, so their state carries over if the panel is
	 * filled again.
	 */
	private final JCheckBox attributesBox = new JCheckBox(Messages.getInstance().get("Show attributes"), true);
	private final JCheckBox operationsBox = new JCheckBox(Messages.getInstance().get("Show operations"), true);

	/** The elements of the selection: the picked shapes' elements, or those shown on the picked diagrams. */
	public void initialize(ElementSelection selection, DiagramTypeBase type) {
		List<DiagramElement> offered = new ArrayList<DiagramElement>();
		// With shapes picked, null entries are skipped. With diagrams picked, only component model
		// elements that are DiagramElements are kept, and an element shown twice is offered once.
		if (selection.isElements) {
			for (DiagramElement element : selection.elementList) {
				if (element != null && !offered.contains(element)) {
					offered.add(element);
				}
			}
		} else {
			for (DiagramElement3 diagram : selection.diagramList) {
				for (ComponentState view : diagram.getComponents()) {
					ModelElement2 element = view.getModelElement();
					if (element instanceof DiagramElement && !offered.contains(element)) {
						offered.add((DiagramElement) element);
					}
				}
			}
		}
		// A selection always offers check boxes, all starting checked.
		build(offered, true, type);
	}

	/** The given elements; multiple lets several be chosen, otherwise one. */
	public void initialize(ModelElement2[] selected, boolean multiple, DiagramTypeBase type) {
		List<DiagramElement> offered = new ArrayList<DiagramElement>();
		for (ModelElement2 element : selected) {
			// Null entries are dropped too, since instanceof is false for null.
			if (element instanceof DiagramElement && !offered.contains(element)) {
				offered.add((DiagramElement) element);
			}
		}
		build(offered, multiple, type);
	}

	private void build(List<DiagramElement> offered, boolean multiple, DiagramTypeBase type) {
		// Clearing the panel and both lists first lets build run again. The name field is reset
		// below, but the spinner and the two boxes keep their state.
		removeAll();
		choices.clear();
		elements.clear();
		JPanel list = new JPanel();
		list.setLayout(new BoxLayout(list, BoxLayout.Y_AXIS));
		// Radio buttons share a group so only one can be selected; check boxes need none.
		ButtonGroup single = multiple ? null : new ButtonGroup();
		for (DiagramElement element : offered) {
			String text = new ReverseItem(element).toString();
			// Only the first radio button starts selected, because choices is still empty then.
			// For example, offering A, B, C in single mode selects A.
			AbstractButton choice = multiple ? new JCheckBox(text, true) : new JRadioButton(text, choices.isEmpty());
			if (single != null) {
				single.add(choice);
			}
			choices.add(choice);
			elements.add(element);
			list.add(choice);
		}
		// Glue keeps the buttons packed at the top of the scroll area.
		list.add(Box.createVerticalGlue());
		// A null type leaves the name empty.
		nameField.setText(type != null ? type.getDisplayName() : "");

		setLayout(new BorderLayout(4, 4));
		JScrollPane scroll = new JScrollPane(list);
		scroll.setBorder(BorderFactory.createTitledBorder(Messages.getInstance().get("Elements")));
		add(scroll, BorderLayout.CENTER);
		JPanel options = new JPanel(new GridBagLayout());
		Insets insets = new Insets(2, 2, 2, 2);
		// Grid rows: the name label and field first, with only the field stretching; the columns
		// label and spinner second; then each check box spanning both columns.
		options.add(new JLabel(Messages.getInstance().get("Diagram name")), new GridBagConstraints(0, 0, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
		options.add(nameField, new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
		options.add(new JLabel(Messages.getInstance().get("Columns")), new GridBagConstraints(0, 1, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
		options.add(columnsSpinner, new GridBagConstraints(1, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
		options.add(attributesBox, new GridBagConstraints(0, 2, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
		options.add(operationsBox, new GridBagConstraints(0, 3, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
		add(options, BorderLayout.SOUTH);
	}

	/** Takes a column count typed but not yet committed in the spinner. */
	public void applyOptions() {
		try {
			// getValue returns only committed values; text that does not parse is ignored.
			columnsSpinner.commitEdit();
		} catch (java.text.ParseException e) {
			// the last valid count stays
		}
	}

	private List<DiagramElement> chosen() {
		List<DiagramElement> result = new ArrayList<DiagramElement>();
		// For example, with A and C checked out of A, B, C, the result is [A, C] in offer order.
		for (int i = 0; i < choices.size(); i++) {
			if (choices.get(i).isSelected()) {
				result.add(elements.get(i));
			}
		}
		return result;
	}

	/** The chosen elements as items to reverse; null when none is chosen. */
	public ReverseItem[] getDiagramElements() {
		List<DiagramElement> chosen = chosen();
		if (chosen.isEmpty()) {
			return null;
		}
		ReverseItem[] items = new ReverseItem[chosen.size()];
		for (int i = 0; i < items.length; i++) {
			items[i] = new ReverseItem(chosen.get(i));
		}
		return items;
	}

	/** The chosen model elements; null when none is chosen. */
	public ModelElement2[] getResources() {
		List<ModelElement2> result = new ArrayList<ModelElement2>();
		for (DiagramElement element : chosen()) {
			// Chosen elements that are not ModelElement2 are left out, so the result is also null
			// when none of them is one.
			if (element instanceof ModelElement2) {
				result.add((ModelElement2) element);
			}
		}
		return result.isEmpty() ? null : result.toArray(new ModelElement2[result.size()]);
	}

	public LayoutOptions getLayoutOptions() {
		// Reads the spinner's committed value through Number.
		return new LayoutOptions(((Number) columnsSpinner.getValue()).intValue(), GAP);
	}

	public String getDiagramName() {
		return nameField.getText();
	}

	public PropertyOption[] getPropertyOptions() {
		// Always two options, attributes first, each carrying its box's current state.
		return new PropertyOption[] { new PropertyOption(PropertyOption.SHOW_ATTRIBUTES, attributesBox.isSelected()),
				new PropertyOption(PropertyOption.SHOW_OPERATIONS, operationsBox.isSelected()) };
	}

}
