/*
 * Renders each tree row as a panel with an expand/collapse icon on the left and the element's
 * label and type icon in the center. One renderer instance is reused for every row, so each call
 * resets the icon, text, indent, colors and outer border for the given node. Values that are not
 * TreeNode2 get back the panel as the previous row left it.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.Border;

class ElementCellRenderer extends JPanel implements ListCellRenderer {
    private final PaddingBorder indentBorder;
    private final JLabel iconLabel;
    private final JLabel textLabel;
    private final SettableCompoundBorder cellBorder;

    public ElementCellRenderer() {
        setLayout(new BorderLayout());
        add("West", iconLabel = new JLabel());
        add("Center", textLabel = new JLabel());

        // The gap between the toggle icon and the text matches the gap JLabel puts between an icon
        // and its text. No border is added when that gap is zero.
        int gap = textLabel.getIconTextGap();
        if (gap > 0) {
            iconLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, gap));
        }

        cellBorder = new SettableCompoundBorder();
        cellBorder.setInsideBorder(
                indentBorder = new PaddingBorder(0, 0, 0, 0)
        );

        setBorder(cellBorder);

        textLabel.setFont(textLabel.getFont().deriveFont(14F));
    }

    private final static Icon expandedIcon = new ExpandIcon2();
    private final static Icon collapsedIcon = new RotatedIcon();
    private final static Icon leafIcon = new BlankIcon();

    /**
     * Pixels of indent per tree level, so depth 2 gives a 32-pixel left inset. ModelTreeList uses
     * the same value to place its hover button over the toggle icon.
     */
    static final int INDENT_WIDTH = 16;

    private final static int NODE_ICON_SIZE = 18;
    private final Border normalBorder = BorderFactory.createEmptyBorder(1, 1, 1, 1);
    private final Border focusBorder = UIManager.getBorder("List.focusCellHighlightBorder");

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        if (value instanceof TreeNode2) {

            TreeNode2 te = (TreeNode2) value;
            Icon icon = null;
            if (!te.isLeaf()) {
                icon = te.isExpanded() ? expandedIcon : collapsedIcon;
            } else {
                icon = leafIcon;
            }

            iconLabel.setIcon(icon);
            iconLabel.setVisible(icon != null);
            textLabel.setText(te.getLabel());

            Icon icon2 = null;
            Object elem = te.getElement();
            if (elem instanceof Project) {
                icon2 = IconLoader.getIcon("icons/toolbar/Project.png");
            } else if (elem instanceof DiagramElement) {
                icon2 = ModelStructurePanel.getIcon((DiagramElement) elem, NODE_ICON_SIZE);
            }

            textLabel.setIcon(icon2);
            indentBorder.setLeft(te.getDepth() * INDENT_WIDTH);

            // The hover index is the drag-target row from ModelTreeList.updateHover. It is painted
            // like a selected, focused row so the drop target stands out. The cast needs the list
            // to be a ModelTreeList.
            boolean hover = ((ModelTreeList) list).getHighlightIndex() == index;
            if (isSelected || hover) {
                setBackground(list.getSelectionBackground());
                textLabel.setForeground(list.getSelectionForeground());
            } else {
                setBackground(list.getBackground());
                textLabel.setForeground(list.getForeground());
            }

            cellBorder.setOutsideBorder(cellHasFocus || hover ? focusBorder : normalBorder);
        }
        return this;
    }
}
