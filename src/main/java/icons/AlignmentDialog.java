/*
 * Builds the Align Shapes dialog as a two by two grid of radio button groups, each preselected
 * from an AlignOptions value, and shows it with JOptionPane. Each Group pairs its labels with a
 * parallel array of values, so the selected button maps straight back to the value to store. Only
 * OK copies the four selections into the options. Cancel or closing the dialog leaves the options
 * as they were.
 */
package icons;

import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * The Align Shapes dialog: one choice for the vertical alignment, the horizontal alignment and the
 * distribution along each axis, each with "None". It starts from the options given and writes the
 * choices back into them when accepted.
 */
public final class AlignmentDialog {

	/**
	 * The constructor is private, so the class is used only through showDialog.
	 */
	private AlignmentDialog() {
	}

	/**
	 * Shows the dialog over the parent. Returns 0 when the user accepted (the options then hold the
	 * choices), another value when the dialog was cancelled or closed.
	 */
	public static int showDialog(Component parent, AlignOptions options) {
		Messages messages = Messages.getInstance();
		String none = messages.getString("None");
		// Value 0 is None; 't', 'h' and 'b' are held as ints here and cast back to char when the
		// user accepts.
		Group vertical = new Group(messages.getString("Vertical Alignment"),
				new String[] { none, messages.getString("Top"), messages.getString("Middle"), messages.getString("Bottom") },
				new int[] { 0, 't', 'h', 'b' }, options.getVerticalAlignment());
		Group horizontal = new Group(messages.getString("Horizontal Alignment"),
				new String[] { none, messages.getString("Left"), messages.getString("Center"), messages.getString("Right") },
				new int[] { 0, 'l', 'v', 'r' }, options.getHorizontalAlignment());
		// Both distribution groups share this array, since they offer the same four values in the
		// same order.
		int[] distributions = { AlignOptions.DISTRIBUTE_NONE, AlignOptions.DISTRIBUTE_LEADING,
				AlignOptions.DISTRIBUTE_CENTER, AlignOptions.DISTRIBUTE_TRAILING };
		Group verticalDistribution = new Group(messages.getString("Vertical Distribution"),
				new String[] { none, messages.getString("Top Edges"), messages.getString("Centers"), messages.getString("Bottom Edges") },
				distributions, options.getVerticalDistribution());
		Group horizontalDistribution = new Group(messages.getString("Horizontal Distribution"),
				new String[] { none, messages.getString("Left Edges"), messages.getString("Centers"), messages.getString("Right Edges") },
				distributions, options.getHorizontalDistribution());

		// Grid of two rows and two columns with 8 pixel gaps; cells fill row by row, so the
		// alignments go on top and the distributions below.
		JPanel content = new JPanel(new GridLayout(2, 2, 8, 8));
		content.add(vertical.panel);
		content.add(horizontal.panel);
		content.add(verticalDistribution.panel);
		content.add(horizontalDistribution.panel);

		int result = JOptionPane.showConfirmDialog(parent, content, messages.getString("Align Shapes"),
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		// Any other result, whether cancel or a closed window, returns 1 without touching the
		// options.
		if (result == JOptionPane.OK_OPTION) {
			// The cast loses nothing, because every alignment value is 0 or a character code.
			options.setVerticalAlignment((char) vertical.getValue());
			options.setHorizontalAlignment((char) horizontal.getValue());
			options.setVerticalDistribution(verticalDistribution.getValue());
			options.setHorizontalDistribution(horizontalDistribution.getValue());
			return 0;
		}
		return 1;
	}

	/** A titled column of radio buttons, each standing for one value. */
	private static final class Group {
		final JPanel panel;

		private final JRadioButton[] buttons;

		private final int[] values;

		/**
		 * labels and values must be parallel arrays of the same length; values[i] is what button i
		 * stands for.
		 */
		Group(String title, String[] labels, int[] values, int selected) {
			this.values = values;
			panel = new JPanel(new GridLayout(labels.length, 1));
			panel.setBorder(BorderFactory.createTitledBorder(title));
			ButtonGroup group = new ButtonGroup();
			buttons = new JRadioButton[labels.length];
			for (int i = 0; i < labels.length; i++) {
				// A button starts selected when its value equals the current one; when values
				// repeat, ButtonGroup keeps only the first match selected.
				buttons[i] = new JRadioButton(labels[i], values[i] == selected);
				group.add(buttons[i]);
				panel.add(buttons[i]);
			}
			// When the current value matches no button, for example a char other than 't', 'h' or
			// 'b', the first button (None) is selected.
			if (group.getSelection() == null) {
				buttons[0].setSelected(true);
			}
		}

		/**
		 * Returns the value paired with the selected button; values[0] is a fallback for no
		 * selection, which the constructor's default normally prevents.
		 */
		int getValue() {
			for (int i = 0; i < buttons.length; i++) {
				if (buttons[i].isSelected()) {
					return values[i];
				}
			}
			return values[0];
		}
	}
}
