/*
 * Builds a gray placeholder panel holding one large, light, centered label whose text is looked up
 * through Messages. Callers place the result of getComponent and may override the empty
 * onIndexChanged and onClose hooks.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class EmptyStatePanel {
    private final Component panel;
    final boolean compact;

    public EmptyStatePanel(String text) {
        this(text, false);
    }

    public EmptyStatePanel(String text, boolean compact) {
        this.compact = compact;
        JPanel panel = new EmptyStateContainer(this);
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.setBackground(Color.gray);
        panel.setOpaque(true);
        JLabel label = new EmptyStateLabel(this);
        label.setText(Messages.getInstance().getString(text));
        label.setHorizontalAlignment(SwingConstants.CENTER);
        // The inner empty border adds 80 pixels above and below the text, on top of the outer
        // 10-pixel padding.
        label.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10), BorderFactory.createEmptyBorder(80, 0, 80, 0)));
        label.setFont(label.getFont().deriveFont(22.0f));
        label.setForeground(new Color(224, 224, 224));
        label.setPreferredSize(new Dimension(300, 225));
        label.setMinimumSize(new Dimension(300, 225));
        GridBagLayout layout = new GridBagLayout();
        panel.setLayout(layout);
        GridBagConstraints constraints = new GridBagConstraints();
        // Both weights at 1 give the label's grid cell all spare space, and the default centered
        // anchor keeps the label in the middle of the panel.
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        layout.setConstraints(label, constraints);
        panel.add(label);
        this.panel = panel;
    }

    public Component getComponent() {
        return this.panel;
    }

    public void onIndexChanged(int index) {
    }

    public void onClose() {
    }
}
