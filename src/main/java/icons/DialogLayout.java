/*
 * Positions the license dialog's content by fixed pixel rules. The title and subtitle are stacked
 * and centered across the 850-pixel width. Page buttons sit along the bottom edge, and the
 * downgrade and contact links follow them. The info panel gets whatever height is left between the
 * headings and the button row.
 */
package icons;

import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JButton;

class DialogLayout extends BaseLayout {
    final LicenseDialog dialog;

    DialogLayout(LicenseDialog dialog) {
        this.dialog = dialog;
    }

    public void layoutContainer(Container container) {
        // y is the next free row from the top, advanced past each visible heading.
        int y = 0;
        if (dialog.titleLabel.isVisible()) {
            Dimension dimension = dialog.titleLabel.getPreferredSize();
            // The title starts 77 pixels down and is centered; a 250-wide label lands at x = (850
            // - 250) / 2 = 300.
            y += 77;
            dialog.titleLabel.setBounds((850 - dimension.width) / 2, y, dimension.width, dimension.height);
            y += dimension.height;
        }
        else {
            // A hidden heading gets zero bounds, and y does not advance past it.
            dialog.titleLabel.setBounds(0, 0, 0, 0);
        }

        if (dialog.subtitleLabel.isVisible()) {
            Dimension d = dialog.subtitleLabel.getPreferredSize();
            dialog.subtitleLabel.setBounds((850 - d.width) / 2, y, d.width, d.height);
            y += d.height;
            // The 16-pixel gap follows the subtitle only when the subtitle is shown.
            y += 16;
        }
        else {
            dialog.subtitleLabel.setBounds(0, 0, 0, 0);
        }

        // Right-aligned buttons are placed from the last to the first, so the last one ends at x =
        // 810 and each earlier one sits 6 pixels to its left. Two 100-wide buttons land at x 710
        // and 604.
        int rightMost = 810;
        int maxH = 0;
        for (int i = dialog.buttons.size() - 1; i >= 0; i--) {
            JButton button = (JButton) dialog.buttons.get(i);
            PageButton pb = (PageButton) dialog.actionByButton.get(button);
            if (pb != null && !pb.isLeftAligned()) {
                Dimension d = button.getPreferredSize();
                int n;
                n = rightMost - d.width;
                // Each button's bottom edge is 20 pixels above HEIGHT. maxH keeps the tallest
                // button plus 40, which is the height reserved for the button row.
                button.setBounds(n, LicenseDialog.HEIGHT - 20 - d.height, d.width, d.height);
                rightMost = n + -6;
                maxH = Math.max(maxH, d.height + 40);
            }
        }

        // Left-aligned buttons also go from last to first, so the last one in the list sits
        // leftmost at x = 40 and later ones move right by width + 6.
        int leftMost = 40;
        for (int i = dialog.buttons.size() - 1; i >= 0; i--) {
            JButton button = (JButton) dialog.buttons.get(i);
            PageButton pb = (PageButton) dialog.actionByButton.get(button);
            if (pb != null && pb.isLeftAligned()) {
                Dimension d = button.getPreferredSize();
                button.setBounds(leftMost, LicenseDialog.HEIGHT - 20 - d.height, d.width, d.height);
                leftMost += d.width + 6;
                maxH = Math.max(maxH, d.height + 40);
            }
        }

        // The downgrade link follows right after the left-aligned buttons.
        if (dialog.downgradeButton.isVisible()) {
            Dimension d = dialog.downgradeButton.getPreferredSize();
            int n = LicenseDialog.HEIGHT - 20 - d.height;
            dialog.downgradeButton.setBounds(leftMost, n, d.width, d.height);
            maxH = Math.max(maxH, d.height + 40);
        }

        if (dialog.contactButton.isVisible()) {
            Dimension d = dialog.contactButton.getPreferredSize();
            int n = LicenseDialog.HEIGHT - 20 - d.height;
            int n2 = leftMost;
            // When both links are visible, the contact link is centered instead; otherwise it
            // would share x = leftMost with the downgrade link.
            if (dialog.downgradeButton.isVisible()) {
                n2 = (850 - d.width) / 2;
            }

            dialog.contactButton.setBounds(n2, n, d.width, d.height);
            maxH = Math.max(maxH, d.height + 40);
        }

        // The info panel fills from y down to the button row; with HEIGHT 700, y 150 and maxH 70
        // its height is 480.
        dialog.infoPanel.setBounds(0, y, 850, LicenseDialog.HEIGHT - y - maxH);
    }
}
