/*
 * Builds one reusable row component for a checkable tree cell and refreshes it through configure
 * whenever a node is drawn or edited. The panel itself stays transparent while the label is
 * opaque, so only the text area takes the selection colour and the check box sits on the tree's
 * own background. Each configure call sets every visual property again, so one instance can serve
 * many nodes without state from an earlier node showing through.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Color;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;

/**
 * The component of a checkable tree cell: a check box followed by the node's icon and text.
 * Shared by the renderer and the editor of the tree.
 */
public class CheckableNodePanel extends JPanel {
	private final JCheckBox checkBox = new JCheckBox();
	private final JLabel label = new JLabel();
	private final boolean showIcons;

	/** @param showIcons whether the node's open/closed/leaf icon is shown beside its text */
	public CheckableNodePanel(boolean showIcons) {
		// A two-pixel horizontal gap separates the check box on the west from the label that fills
		// the centre.
		super(new BorderLayout(2, 0));
		this.showIcons = showIcons;
		setOpaque(false);
		checkBox.setOpaque(false);
		// The empty border removes the check box's default insets, so the row stays as tall as the
		// label.
		checkBox.setBorder(BorderFactory.createEmptyBorder());
		label.setOpaque(true);
		add(checkBox, BorderLayout.WEST);
		add(label, BorderLayout.CENTER);
	}

	public JCheckBox getCheckBox() {
		return checkBox;
	}

	public JLabel getLabel() {
		return label;
	}

	/** Shows the node's data: its checked state, text and icon, in the selection colours if selected. */
	public void configure(CheckableNodeData data, boolean selected, boolean hasFocus, JTree tree, boolean expanded) {
		checkBox.setSelected(data.isChecked());
		label.setText(data.getText());
		label.setFont(tree.getFont());
		// With icons off the label's icon is never set here, so it keeps whatever was set before
		// (none on a new panel).
		if (showIcons) {
			Icon icon = UIManager.getIcon(expanded ? "Tree.openIcon" : "Tree.closedIcon");
			// Nodes whose item is a DiagramElement always get the leaf icon; any other item gets
			// the open or closed icon by expansion state.
			if (!(data.getItem() instanceof DiagramElement)) {
				label.setIcon(icon);
			} else {
				label.setIcon(UIManager.getIcon("Tree.leafIcon"));
			}
		}
		Color background = selected ? UIManager.getColor("Tree.selectionBackground") : tree.getBackground();
		Color foreground = selected ? UIManager.getColor("Tree.selectionForeground") : tree.getForeground();
		label.setBackground(background);
		label.setForeground(foreground);
		Color focus = UIManager.getColor("Tree.selectionBorderColor");
		// The one-pixel empty border keeps the label the same size whether or not the focus line
		// is drawn; a look and feel without Tree.selectionBorderColor never draws the line.
		label.setBorder(hasFocus && focus != null ? BorderFactory.createLineBorder(focus) : BorderFactory.createEmptyBorder(1, 1, 1, 1));
		setEnabled(tree.isEnabled());
		checkBox.setEnabled(tree.isEnabled());
	}
}
