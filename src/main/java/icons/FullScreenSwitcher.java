/*
 * Enters or leaves a full-screen view of the main window, depending on mode. Entering saves the
 * docking and toolbar layouts as bytes on the main frame and hides every docking frame not kept in
 * frameNames, plus all toolbars. It then removes the menu bar and puts the chosen pane in the
 * workspace center in place of the regular panel. Leaving reloads the saved or stored layout,
 * re-applies the state of the kept frames, and restores the menu bar and workspace. Either way, a
 * FullScreenRefreshTask is queued afterwards.
 */
package icons;

import com.jidesoft.action.DockableBar;
import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.DockingManager;

import java.awt.Component;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

class FullScreenSwitcher implements Runnable {
    FullScreenSwitcher(MainFrame frame, int mode, Diagram2 state) {
        this.frame = frame;
        this.mode = mode;
        this.state = state;
    }

    public void run() {
        if (mode != 0) {
            // A full-screen pane is already active; returning keeps the layout saved on first
            // entry from being overwritten by the reduced full-screen layout.
            if (frame.viewState != null)
                return;
            Collection<DockableBar> collection = frame.getDockableBarManager().getAllDockableBars();
            DockableBar[] dockableBars = new DockableBar[collection.size()];
            collection.toArray(dockableBars);

            // Rollover is cleared on every toolbar button before the bars are hidden, so no button
            // stays marked as hovered.
            for (int j1 = 0; j1 < dockableBars.length; j1++) {
                Component[] components = dockableBars[j1].getComponents();
                for (int l1 = 0; l1 < components.length; l1++)
                    if (components[l1] instanceof JButton) {
                        ButtonModel model = ((JButton) components[l1]).getModel();
                        if (model.isRollover())
                            model.setRollover(false);
                    }
            }

            try {
                ByteArrayOutputStream dockingLayout = new ByteArrayOutputStream();
                ByteArrayOutputStream barLayout = new ByteArrayOutputStream();
                frame.getDockingManager().saveLayoutTo(dockingLayout);
                frame.getDockableBarManager().saveLayoutTo(barLayout);
                // The docking layout goes into savedBarLayoutData and the bar layout into
                // savedLayoutData; the exit branch reads them back in the same crossed pairing, so
                // both sides must change together.
                frame.savedBarLayoutData = dockingLayout.toByteArray();
                frame.savedLayoutData = barLayout.toByteArray();
            } catch (Exception exception) {
                ErrorLogger.logWarning(exception);
            }
            // frameNames holds the frames that stay visible in full screen; it is empty except in
            // mode 4 while the browser pane shows the project browser, which keeps the MessagePane
            // frame.
            frame.frameNames = new HashSet<String>();
            if (4 == mode && ViewType.ProjectBrowser == frame.paneRegistry.getBrowserPane().getViewType()) {
                DockablePane projectPropertiesPane = frame.paneRegistry.getPane("MessagePane");
                frame.frameNames.add(projectPropertiesPane.getFrameName());
            }
            List<String> frameNameList = frame.getDockingManager().getAllFrameNames();
            int k = frameNameList.size();
            for (int i1 = 0; i1 < k; i1++) {
                String frameName = frameNameList.get(i1);
                if (!frame.frameNames.contains(frameName))
                    frame.getDockingManager().hideFrame(frameName);
            }

            for (int j1 = 0; j1 < dockableBars.length; j1++) {

                dockableBars[j1].setHidable(true);
                frame.getDockableBarManager().hideDockableBar(dockableBars[j1].getKey());
            }

            if (frame.menuBar != null)
                frame.setJMenuBar(null);
            // Mode picks the full-screen pane: 1 the diagram pane for state, 2 the default pane, 3
            // the alternate pane, 4 the browser pane; other values set none.
            switch (mode) {

                case 1:
                    setFullScreenPane(frame.paneRegistry.getDiagramPane(state));
                    break;

                case 2:
                    setFullScreenPane(frame.paneRegistry.getDefaultPane());
                    break;

                case 3:
                    setFullScreenPane(frame.paneRegistry.getAlternatePane());
                    break;
                case 4:
                    setFullScreenPane(frame.paneRegistry.getBrowserPane());
                    break;
                default:
                    break;
            }
            frame.getDockingManager().getWorkspace().remove(frame.paneRegistry.getWorkspacePanel());
            frame.getDockingManager().getWorkspace().add(frame.viewState, "Center");
        } else {
            // Kept frames are sorted by whether they are showing now, before the layout reload
            // changes that, so their state from full screen survives the reload.
            HashSet<String> shownFrames = new HashSet<String>();
            HashSet<String> hiddenFrames = new HashSet<String>();

            if (frame.frameNames != null && !frame.frameNames.isEmpty()) {
                DockingManager dockingManager = frame.getDockingManager();
                for (Iterator<String> iterator = frame.frameNames.iterator(); iterator.hasNext(); ) {
                    String frameName = iterator.next();
                    DockableFrame dockableFrame = dockingManager.getFrame(frameName);
                    if (dockableFrame != null && dockableFrame.isShowing())
                        shownFrames.add(frameName);
                    else
                        hiddenFrames.add(frameName);
                }
            }
            // The current perspective is looked up even when saved bytes exist, because its id is
            // passed to loadLayout.
            String name = AppContext2.getInstance().getSettings().getCurrentLayoutName();
            ElementHandle layoutInfo = AppContext2.getInstance().getSettings().findPerspective(name);

            InputStream dockingStream, barStream;
            // Falls back to the stored layout when nothing was saved on entering full screen
            if (frame.savedLayoutData != null && frame.savedBarLayoutData != null) {
                dockingStream = new ByteArrayInputStream(frame.savedBarLayoutData);
                barStream = new ByteArrayInputStream(frame.savedLayoutData);
            } else {
                dockingStream = LayoutStore.getInstance().openDockingLayout(layoutInfo);
                barStream = LayoutStore.getInstance().openBarLayout(layoutInfo);
            }
            // A failed load is not rethrown; the perspective is passed to setIcon and restoring
            // continues.
            try {
                frame.loadLayout(dockingStream, barStream, layoutInfo.getId());
            } catch (Exception exception) {
                frame.setIcon(layoutInfo);
            }
            Application.getInstance().getController().configure(frame.getDockingManager());
            // Shown and hidden states are applied after loading and configuring, so they take
            // precedence over the reloaded layout.
            if (!shownFrames.isEmpty()) {
                final DockingManager dockingManager = frame.getDockingManager();
                for (final String frameName : shownFrames) {

                    dockingManager.showFrame(frameName);
                }
            }
            if (!hiddenFrames.isEmpty()) {
                final DockingManager dockingManager = frame.getDockingManager();
                for (final String frameName : hiddenFrames) {

                    dockingManager.hideFrame(frameName);
                }
            }
            // Clearing the saved state makes the next entry save fresh data.
            frame.savedLayoutData = null;
            frame.savedBarLayoutData = null;
            frame.frameNames = null;
            if (frame.menuBar != null)
                frame.setJMenuBar(frame.menuBar);
            // Resetting and clearing viewState marks full screen as left, so the check at the
            // start of entering no longer returns early.
            if (frame.viewState != null) {
                frame.getDockingManager().getWorkspace().remove(frame.viewState);
                frame.getDockingManager().getWorkspace().add(frame.paneRegistry.getWorkspacePanel(), "Center");
                frame.viewState.reset();
                setFullScreenPane(null);
            }
        }
        // Queued on the event thread so the refresh runs after this switch has finished changing
        // the workspace.
        SwingUtilities.invokeLater(new FullScreenRefreshTask(this));
    }

    /**
     * Fires a fullScreenPane property change from the main frame only when the pane actually
     * changes; null clears it.
     */
    private void setFullScreenPane(DockingPanel diagramviewpane) {
        if (frame.viewState != diagramviewpane) {
            DockingPanel previousPane = frame.viewState;
            frame.viewState = diagramviewpane;
            frame.firePropertyChange("fullScreenPane", previousPane, frame.viewState);
        }
    }

    final MainFrame frame;

    /**
     * 0 leaves full screen; any other value enters it.
     */
    final int mode;
    /**
     * Diagram whose pane is shown in mode 1; other modes ignore it.
     */
    final Diagram2 state;
}
