/*
 * Renders each use case list item as a panel with a priority circle, the use case nickname and a
 * comma-separated list of its actors beneath. The panel and its labels are built once and reused
 * for every row. Because of that, each call to getListCellRendererComponent must reset text, icon,
 * colors and fonts for the current item.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.Box;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;

public class UseCaseCellRenderer extends DefaultListCellRenderer {

	private JPanel panel;
	private JLabel nameLabel;
	private JLabel iconLabel;
	private JLabel detailLabel;

	private final UseCaseView view;

	public UseCaseCellRenderer(UseCaseView view) {
		this.view = view;
		CellLabel name = new CellLabel(16);
		CellLabel icon = new CellLabel(16);
		CellLabel detail = new CellLabel(16);
		Component padding = Box.createGlue();

		JPanel cell = new JPanel();
		GridBagLayout layout = new GridBagLayout();
		cell.setLayout(layout);
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.NORTHWEST;
		layout.setConstraints(icon, c);
		layout.setConstraints(padding, c);
		// Icon and glue stay in the first column, anchored top-left. Name and detail get a 5-pixel
		// left inset, take the extra width and end their rows. So row one is icon then name, and
		// row two is glue then detail.
		c.insets.left = 5;
		c.weightx = 1.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		layout.setConstraints(name, c);
		layout.setConstraints(detail, c);

		Border inside = new CellBorder(this, 6, 3, 6, 6);
		cell.setBorder(inside);

		cell.add(icon);
		cell.add(name);
		cell.add(padding);
		cell.add(detail);

		panel = cell;
		nameLabel = name;
		iconLabel = icon;
		detailLabel = detail;
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		// Calling super first gives the default selection colors and font, which are then copied
		// onto the panel; the label super returns is not itself shown.
		Component result = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if (value instanceof UseCaseListItem) {
			UseCaseListItem item = (UseCaseListItem) value;
			nameLabel.setText(item.useCase.getNickname());
			StringBuffer s = new StringBuffer();
			ActorSet actors = item.useCase.getActors(false);
			if (actors != null && actors.metaModelElementCount() > 0) {
				ActorModel temp[] = actors.toActorArray();
				for (ActorModel actor : temp) {
					s.append(actor.getNickname());
					s.append(", ");
				}
				// Drops the trailing ", " after the last actor, so actors A and B turn "A, B, "
				// into "A, B". This runs only when the set reports at least one element.
				s.delete(s.length() - 2, s.length());
			}
			detailLabel.setText(s.toString());

			// Ranks 1 to 3 map to the red, orange and green circles. Any other rank gets the blank
			// icon, which still keeps the 12-pixel column.
			switch (item.useCase.getRank()) {
			case 1:
				iconLabel.setIcon(redIcon);
				break;
			case 2:
				iconLabel.setIcon(orangeIcon);
				break;
			case 3:
				iconLabel.setIcon(greenIcon);
				break;
			default:
				iconLabel.setIcon(noneIcon);
			}

			Color background = result.getBackground();
			Color foreground = result.getForeground();
			// A selected row keeps its selection colors only when the cell, the list or the view's
			// toolbar has focus, or the user level is 6. Otherwise it falls back to the UIManager
			// panel background and list foreground.
			boolean setColors = isSelected && (cellHasFocus || list.hasFocus() || FocusUtils.isFocused(view.getToolbar())
					|| AppContext2.getInstance().getPreferences().getUserLevel() == 6);
			if (isSelected && !setColors) {
				background = UIManager.getColor("Panel.background");
				foreground = UIManager.getColor("JList.foreground");
			}
			panel.setBackground(background);
			panel.setForeground(foreground);

			nameLabel.setForeground(foreground);
			if (isSelected) {
				nameLabel.setFont(result.getFont().deriveFont(Font.BOLD));
			} else {
				nameLabel.setFont(result.getFont());
			}

			if (isSelected) {
				iconLabel.setForeground(foreground);
				detailLabel.setForeground(foreground);
			} else {
				iconLabel.setForeground(new Color(96, 96, 96));
				detailLabel.setForeground(new Color(96, 96, 96));
			}

			// Sets the name to 14 points and the icon and detail to 10 points, each derived from
			// the list's font.
			nameLabel.setFont(result.getFont().deriveFont(14.0f));
			iconLabel.setFont(result.getFont().deriveFont(10.0f));
			detailLabel.setFont(result.getFont().deriveFont(10.0f));
			panel.setToolTipText(nameLabel.getText());
		}
		return panel;
	}

	private final PriorityIcon redIcon = new PriorityIcon(1);
	private final PriorityIcon orangeIcon = new PriorityIcon(2);
	private final PriorityIcon greenIcon = new PriorityIcon(3);
	private final PriorityIcon noneIcon = new PriorityIcon(0);
}
