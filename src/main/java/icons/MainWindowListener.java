/*
 * Closes the window only when it has no current pane, and refreshes application state on
 * activation when the current diagram is ready.
 */
package icons;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * 窗口监听器 - 处理窗口激活与关闭
 */
class MainWindowListener extends WindowAdapter {
    final DesktopWindow owner;

    MainWindowListener(DesktopWindow owner) {
        this.owner = owner;
    }

    @Override
    public void windowClosing(WindowEvent evt) {
        // 没有当前窗格时直接释放窗口
        if (owner.currentPane == null) {
            // When a pane is present, closing does nothing here.
            owner.dispose();
        }
    }

    @Override
    public void windowActivated(WindowEvent evt) {
        if (owner.getCurrentDiagram().isReady()) {
            ApplicationController.getInstance().refreshState();
        }
    }
}
