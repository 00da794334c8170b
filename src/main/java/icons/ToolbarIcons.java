/*
 * Declares shared ImageIcon constants, each loaded once through IconLoader when the interface
 * initializes. iconSize is a compile-time constant, so reading it alone loads nothing.
 */
package icons;

import javax.swing.ImageIcon;

public interface ToolbarIcons {
    ImageIcon refreshIcon = IconLoader.load("icons/toolbar/Refresh.png");
    ImageIcon collapseAllIcon = IconLoader.load("icons/toolbar/CollapseTree.png");
    ImageIcon expandAllIcon = IconLoader.load("icons/toolbar/ExpandTree.png");
    ImageIcon diagramViewIcon = IconLoader.load("icons/VPUML/toolbar/DiagramView.png");
    ImageIcon nameSortIcon = IconLoader.load("icons/VPUML/toolbar/NameSort.png");
    ImageIcon modelTypeSortIcon = IconLoader.load("icons/VPUML/toolbar/ModelTypeSort.png");
    int iconSize = 22;
}
