/*
 * Renders user story entries in a list as a panel holding the story's nickname in bold, the
 * nickname of the model element that links to it, and a row of member icons. One panel and its
 * labels are built in the constructor and refilled for each cell, so the same component is
 * returned every time. Colours start from the default renderer's choice for the cell's state.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class StoryCellRenderer extends DefaultListCellRenderer {
	private final Sprint modelProvider;
	private JPanel panel;
	private JLabel nameLabel;
	private JLabel descriptionLabel;
	private JPanel iconPanel;

	public StoryCellRenderer(Sprint modelProvider) {
		this.modelProvider = modelProvider;

		// Fixed heights: 16 for each text line and 24 for the icon row.
		FixedHeightLabel titleLabel = new FixedHeightLabel(16);
		FixedHeightLabel subtitleLabel = new FixedHeightLabel(16);
		SizedPanel membersPanel = new SizedPanel(new GridBagLayout());
		membersPanel.setHeight(24);
		membersPanel.setOpaque(false);
		JPanel cellPanel = new JPanel();
		GridBagLayout layout = new GridBagLayout();
		cellPanel.setLayout(layout);
		GridBagConstraints constraints = new GridBagConstraints();
		// The NORTHWEST anchor and REMAINDER gridwidth mean each component gets its own row, pinned
		// top left.
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.insets.left = 5;
		constraints.weightx = 1.0;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		layout.setConstraints(titleLabel,
				constraints);
		// setConstraints copies the constraints, so this top inset of 6 applies to the subtitle
		// and member row but not to the title.
		constraints.insets.top = 6;
		layout.setConstraints(subtitleLabel,
				constraints);
		layout.setConstraints(membersPanel,
				constraints);
		// The outer border draws a 1-pixel light grey line under each cell; the inner empty border
		// pads the content.
		cellPanel
				.setBorder(BorderFactory
						.createCompoundBorder(
								BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(208, 208, 208)),
								BorderFactory.createEmptyBorder(6, 3, 5, 6)));
		cellPanel.add(titleLabel);
		cellPanel.add(subtitleLabel);
		cellPanel.add(membersPanel);
		panel = cellPanel;
		nameLabel = titleLabel;
		descriptionLabel = subtitleLabel;
		iconPanel = membersPanel;
	}

	public Component getListCellRendererComponent(JList list,
			Object value, int index, boolean isSelected, boolean cellHasFocus) {
		// The default renderer runs only to supply colours and font; its own component is never
		// returned.
		Component rendererComponent = super.getListCellRendererComponent(list,
				value, index, isSelected, cellHasFocus);

		// Any other value type leaves the panel as the previous call left it.
		if (value instanceof UserStoryEntry) {
			UserStoryEntry entry = (UserStoryEntry) value;
			nameLabel.setText(entry.element.getNickname());

			if (entry.userStoryModel != null) {
				descriptionLabel.setText(entry.userStoryModel
						.getNickname());
			} else {
				descriptionLabel.setText("");
			}

			IconSet members = entry.element.getMembers(false);
			// The shared panel still holds the last cell's icons, so they are cleared first.
			iconPanel.removeAll();

			if (members != null && members
					.metaModelElementCount() > 0) {
				GridBagConstraints constraints = new GridBagConstraints();
				constraints.anchor = GridBagConstraints.WEST;
				constraints.insets.right = 5;

				for (MetaModelElement member : members.getElements()) {
					JLabel memberLabel = new JLabel();
					Icon icon = member.getIcon();

					// A member with no stored icon gets one created for its label.
					if (icon == null) {
						icon = member
								.createIcon(memberLabel);
					}

					memberLabel.setIcon(icon);
					memberLabel.setMinimumSize(memberLabel
							.getPreferredSize());
					iconPanel.add(memberLabel, constraints);
				}
			} else if (modelProvider.getMembers(false) != null && modelProvider.getMembers(false).metaModelElementCount() > 0) {
				iconPanel
						.add(new JLabel(
								IconLoader.load("icons/VPUML/toolbar/UeXceler/NoMember.png")));
			}

			Color background = rendererComponent.getBackground();

			Color foreground = rendererComponent.getForeground();

			// a selected cell without focus is drawn with the panel colours
			if (isSelected) {
				// A settings mode of 6 also counts as focused.
				boolean focused = cellHasFocus || list.hasFocus()
						|| AppContext2.getInstance()
								.getSettings()
								.getMode() == 6;

				if (!focused) {
					background = UIManager.getColor("Panel.background");
					foreground = UIManager.getColor("JList.foreground");
				}
			}

			panel.setBackground(background);
			panel.setForeground(foreground);
			nameLabel.setForeground(foreground);
			nameLabel
					.setFont(rendererComponent
							.getFont()
							.deriveFont(Font.BOLD));

			// Unselected subtitles use a fixed grey; selected ones follow the foreground.
			if (isSelected) {
				descriptionLabel.setForeground(foreground);
			} else {
				descriptionLabel.setForeground(new Color(96, 96, 96));
			}

			descriptionLabel
					.setFont(rendererComponent
							.getFont()
							.deriveFont(12F));
			// The tooltip repeats the story nickname.
			panel.setToolTipText(nameLabel.getText());
		}

		return panel;
	}
}
