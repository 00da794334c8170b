/*
 * Carries out WorkspaceController's view switches for one DesktopWindow by rearranging that
 * window's workspace centre. The panel views hide every docking frame and the toolbar, park the
 * diagram component in the owner's savedCenter, and show a panel built by the workbench's panel
 * factory. The diagram view puts the parked component back, disposes the panel it replaces, and
 * reloads a docking layout. It reads and writes the owner's package-visible fields
 * centerComponent, savedCenter, savedLayout and toolbar directly.
 */
package icons;

import com.jidesoft.docking.Workspace;

import java.awt.Component;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.swing.SwingUtilities;

class LayoutStateListener implements ViewDispatcher {
    final DesktopWindow owner;

    LayoutStateListener(final DesktopWindow owner) {
        this.owner = owner;
    }

    public void showDiagramView() {
        this.owner.toolbar.setVisible(true);
        Workspace workspace = this.owner.getDockingManager().getWorkspace();
        // Only a parked diagram component is swapped back; the outgoing panel is disposed after
        // the new centre is in place.
        if (this.owner.savedCenter != null) {
            Component oldCenter = this.owner.centerComponent;
            if (oldCenter != null) {
                workspace.remove(oldCenter);
            }

            this.owner.centerComponent = this.owner.savedCenter;
            workspace.add(this.owner.centerComponent, "Center");
            this.owner.savedCenter = null;
            if (oldCenter != null) {
                DesktopWindow.disposeComponentFrom(this.owner, oldCenter);
            }
        }

        workspace.invalidate();
        workspace.validate();
        workspace.repaint();
        String layout = AppContext2.getInstance()
                .getLayoutSettings().getCurrentLayoutName();
        ElementHandle iconStore = AppContext2.getInstance()
                .getLayoutSettings().getLayout(layout);
        InputStream dockState = null;
        // A layout saved by showPanel is used once and then cleared; otherwise the default layout
        // for the current layout setting is read.
        if (this.owner.savedLayout != null) {
            dockState = new ByteArrayInputStream(this.owner.savedLayout);
            this.owner.savedLayout = null;
        } else {
            dockState = LayoutStore.getInstance().getDefaultLayout(iconStore);
        }

        InputStream frameState = null;

        try {
            this.owner.loadLayout(dockState, frameState, iconStore.getName());
        } catch (Exception e) {
            this.owner.setIcon(iconStore);
        }

        // The application controller configures the docking manager after every layout load.
        Application.getInstance().getController().configure(this.owner.getDockingManager());
    }

    public void showOverviewView() {
        this.showPanel(this.owner.projectContext.getWorkbench().getMainController().getPanelFactory().createOverviewPanel());
    }

    public void showDiagramPanel(DiagramElement3 panelID) {
        this.showPanel(this.owner.projectContext.getWorkbench().getMainController().getPanelFactory().createDiagramPanel(panelID));
    }

    /**
     * Coming from the diagram view, the layout is saved before the frames are hidden, so
     * showDiagramView brings them back as they were. If saving fails, savedLayout keeps its
     * earlier value.
     */
    private void showPanel(DockingPanel pane) {
        if (this.owner.savedCenter == null) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                this.owner.getDockingManager().saveLayoutTo(out);
                this.owner.savedLayout = out.toByteArray();
            } catch (Exception e) {
                ErrorLogger.logWarning(e);
            }
        }

        this.owner.hideAllFrames();
        this.owner.toolbar.setVisible(false);
        Workspace workspace = this.owner.getDockingManager().getWorkspace();
        Component oldCenter = this.owner.centerComponent;
        // Only the first switch away from the diagram parks the centre. Switching from one panel
        // to another keeps the original diagram component parked and disposes the outgoing panel.
        if (this.owner.savedCenter == null) {
            this.owner.savedCenter = oldCenter;
        }
        this.owner.centerComponent = pane;
        workspace.remove(oldCenter);
        workspace.add(this.owner.centerComponent, "Center");
        workspace.invalidate();
        workspace.validate();
        workspace.repaint();
        if (oldCenter != null && oldCenter != this.owner.savedCenter) {
            DesktopWindow.disposeComponentFrom(this.owner, oldCenter);
        }
    }

    public void showDefaultView() {
        this.showPanel(this.owner.projectContext.getWorkbench().getMainController().getPanelFactory().createDefaultPanel());
    }

    public void onViewChanged() {
    }

    public ServerSession getServerSession() {
        return this.owner.projectContext.getServerSession();
    }

    public Component getRootComponent() {
        return SwingUtilities.getRoot(this.owner);
    }

    public Project getProject() {
        return this.owner.projectContext.getProject();
    }

    // The view switches WorkspaceController.dispatchView asks for, carried out by the methods
    // above. A detached window has no teamwork history of its own.

    public void showDiagram() {
        showDiagramView();
    }

    public void print(DiagramElement3 element) {
        showDiagramPanel(element);
    }

    public void playWireframe() {
        showOverviewView();
    }

    public void showFullScreenPane() {
        showDefaultView();
    }

    public void showTeamworkHistory() {
        onViewChanged();
    }

    public Component getParentComponent() {
        return getRootComponent();
    }
}
