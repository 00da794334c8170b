/*
 * Renders each UseCaseItem2 in a list as a two-row card. The first row shows the use-case name,
 * with a wireframe icon when WireframeSteps reports one. The second row shows the step container's
 * name and a label for its rank. One panel is built once and refilled for every cell, taking its
 * colors and font from the superclass's rendering of the same cell. Secondary labels are grey and
 * one point smaller unless the row is selected.
 */
package icons;

import java.awt.BorderLayout;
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

public class UseCaseCellRenderer2 extends DefaultListCellRenderer {
    public UseCaseCellRenderer2() {
        JLabel label1 = new JLabel();
        JLabel label2 = new JLabel();
        JLabel label3 = new JLabel();
        JLabel label4 = new JLabel();
        JPanel panel = new JPanel(new BorderLayout());
        // A 1-pixel bottom line separates cards, outside a 5-pixel padding.
        panel.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createMatteBorder(0, 0, 1, 0, Color.decode("#d0d0d0")),
                BorderFactory.createEmptyBorder(5, 5, 5, 5))
        );
        GridBagLayout g = new GridBagLayout();
        // Replaces the BorderLayout given to the panel's constructor.
        panel.setLayout(g);

        // Constraints are copied on each setConstraints, so the shared object is changed step by
        // step. Icon and ID labels end their rows, right-aligned with a 10-pixel right inset. The
        // name label then gets an 8-pixel left inset and fills horizontally. The container label
        // also gets weightx 1 and a 2-pixel top inset, so the left column takes all extra width.
        GridBagConstraints c = new GridBagConstraints();
        c.insets.right = 10;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.anchor = GridBagConstraints.EAST;
        g.setConstraints(label2, c);
        g.setConstraints(label4, c);

        c.gridwidth = 1;
        c.insets.left = 8;
        c.fill = GridBagConstraints.HORIZONTAL;
        g.setConstraints(label1, c);

        c.weightx = 1.0;
        c.insets.top = 2;
        g.setConstraints(label3, c);

        // This add order, with the two REMAINDER labels, gives row one as name and icon and row
        // two as container and rank.
        panel.add(label1);
        panel.add(label2);
        panel.add(label3);
        panel.add(label4);
        this.panel = panel;
        this.nameLabel = label1;
        this.iconLabel = label2;
        this.containerLabel = label3;
        this.idLabel = label4;
    }

    private JPanel panel;
    private JLabel nameLabel;
    private JLabel iconLabel;
    private JLabel containerLabel;
    private JLabel idLabel;
    private Icon wireframeIcon = IconLoader.load("icons/VPUML/toolbar/UeXceler/HasWireframe.png");

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // The superclass call supplies the selection colors and font for this cell; its own
        // component is not returned.
        Component superCmp = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // For any other value the panel is returned with its labels unchanged from the previous
        // call.
        if (value instanceof UseCaseItem2) {
            UseCaseItem2 uc2 = (UseCaseItem2) value;
            nameLabel.setText(uc2.useCase.getNickname());
            if (WireframeSteps.hasWireframe(uc2.useCase)) {
                iconLabel.setIcon(wireframeIcon);
            } else {
                iconLabel.setIcon(null);
            }
            UseCase containers = uc2.getStepContainers();
            containerLabel.setText(containers.getNickname());
            idLabel.setText(UseCaseRank.labelFor(containers.getRank()));
            Color background = superCmp.getBackground();
            Color foreground = superCmp.getForeground();
            // A selected row in a list without focus uses UIManager colors instead of the
            // superclass's selection colors.
            if (isSelected && ((cellHasFocus || list.hasFocus()) ? true : false) == false) {
                background = UIManager.getColor("Panel.background");
                foreground = UIManager.getColor("JList.foreground");
            }
            panel.setBackground(background);
            panel.setForeground(foreground);
            nameLabel.setForeground(foreground);
            if (isSelected) {
                // Selected names are shown in bold.
                nameLabel.setFont(superCmp.getFont().deriveFont(Font.BOLD));
            } else {
                nameLabel.setFont(superCmp.getFont());
            }
            if (isSelected) {
                iconLabel.setForeground(foreground);
                containerLabel.setForeground(foreground);
                idLabel.setForeground(foreground);
            } else {
                iconLabel.setForeground(Color.gray);
                containerLabel.setForeground(Color.gray);
                idLabel.setForeground(Color.gray);
            }
            // Secondary labels are one point smaller than the list font; for example, 12 becomes
            // 11.
            iconLabel.setFont(superCmp.getFont().deriveFont(superCmp.getFont().getSize2D() - 1.0f));
            containerLabel.setFont(superCmp.getFont().deriveFont(superCmp.getFont().getSize2D() - 1.0f));
            idLabel.setFont(superCmp.getFont().deriveFont(superCmp.getFont().getSize2D() - 1.0f));
            panel.setToolTipText(nameLabel.getText());
        }
        return panel;
    }

}
