/*
 * JSplitPane that lets callers attach mouse listeners to its divider. The constructors pass
 * straight to JSplitPane. getDivider2 reaches the divider only when the installed UI is a
 * BasicSplitPaneUI, and the add and remove methods quietly do nothing otherwise. Listeners are
 * attached to whichever divider exists at call time, so a divider that a later UI change creates
 * does not carry them.
 */
package icons;

import java.awt.Component;
import java.awt.event.MouseListener;

import javax.swing.JSplitPane;
import javax.swing.plaf.SplitPaneUI;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

public class MouseSplitPane extends JSplitPane {
    public MouseSplitPane() {
    }

    public MouseSplitPane(int orientation) {
        super(orientation);
    }

    public MouseSplitPane(int orientation,
            boolean continuousLayout) {
        super(orientation, continuousLayout);
    }

    public MouseSplitPane(int newOrientation,
            Component newLeftComponent, Component newRightComponent) {
        super(newOrientation, newLeftComponent, newRightComponent);
    }

    public MouseSplitPane(int newOrientation,
            boolean newContinuousLayout,
            Component newLeftComponent, Component newRightComponent) {
        super(newOrientation, newContinuousLayout, newLeftComponent, newRightComponent);
    }

    /**
     * Returns null for look-and-feels whose UI does not extend BasicSplitPaneUI.
     */
    public BasicSplitPaneDivider getDivider2() {
        BasicSplitPaneDivider divider = null;
        SplitPaneUI spui = getUI();
        if (spui instanceof BasicSplitPaneUI) {
            divider = ((BasicSplitPaneUI) spui).getDivider();
        }
        return divider;
    }

    public void addDividerMouseListener(MouseListener l) {
        BasicSplitPaneDivider divider = getDivider2();
        if (divider != null) {
            divider.addMouseListener(l);
        }
    }

    public void removeDividerMouseListener(MouseListener l) {
        BasicSplitPaneDivider divider = getDivider2();
        if (divider != null) {
            divider.removeMouseListener(l);
        }
    }
}
