package icons;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

class ProjectBrowserTab implements PanelProvider{

    /**
     * 标题
     */
    final String title;

    private ProjectBrowser panel;

    private ActionListener closeListener;

    /**
     * 持有者
     */
    final AppContext4 owner;

    ProjectBrowserTab(AppContext4 owner, String title){
        this.owner = owner;
        this.title = title;
    }

    /**
     * 获取视图类型
     */
    public ViewType getPanelType(){
        return ViewType.ProjectBrowser;
    }

    /**
     * 是否可以关闭
     */
    public boolean isCloseable(){
        return true;
    }

    /**
     * Shows the browser's banner rather than removing the browser. Returns true only when a
     * browser has been opened.
     */
    public boolean closePanel(){
        boolean closed = false;
        if (panel != null){
            closed = true;
            panel.showBanner();
        }
        return closed;
    }

    public Component openPanel(JComponent parent, final DiagramElement3 context){
        // The browser is created once; later calls return the same one and ignore context.
        if (panel == null){
            // A null title falls back to the project's default view.
            String s = title == null ? ProjectBrowser.defaultView(owner.currentProject) : title;
            parent.add(panel = new ProjectBrowser(owner.currentProject, null, s));
            parent.invalidate();
            parent.validate();
            parent.repaint();

            // The listener is kept so removePanel can unregister this exact instance.
            PanelRegistry.getInstance().getController().addCloseAction(owner.browserPane, Messages.getInstance().translate("Close"), closeListener = new CloseTabListener(this));
        }

        return panel;
    }

    /**
     * 释放
     */
    void release(){
        PanelRegistry.getInstance().getController().setPanelVisible(owner.browserPane, false);
    }

    public void removePanel(JComponent parent){
        if (panel != null){
            parent.remove(panel);
            panel.dispose();
            panel = null;

            PanelRegistry.getInstance().getController().removeCloseAction(owner.browserPane, closeListener);
            closeListener = null;
            // Cleared only after removeCloseAction, which still needs the pane.
            owner.browserPane = null;

            parent.invalidate();
            parent.validate();
            parent.repaint();
        }
    }
}
