/*
 * Supplies a description pane binding whose activity follows the owner window and whose dependents
 * are the host window's status bars, minus the owner's own.
 */
package icons;

import java.util.ArrayList;

/**
 * 提供除当前窗格外的其他窗口列表
 */
class OpenFramesSource extends DescriptionPaneBinding {
    final DesktopWindow owner;

    OpenFramesSource(DesktopWindow owner, StatusBar statusBar, DescriptionItem descriptionItem) {
        super(statusBar, descriptionItem);
        this.owner = owner;
    }

    @Override
    protected boolean isActive() {
        return DesktopWindow.isWindowActive(owner);
    }

    @Override
    protected ArrayList getDependents() {
        ArrayList frames = DesktopWindow.collectStatusBars((MainFrame) DesktopWindow.hostWindow);
        // Removes one matching entry; if the owner's bar is absent, the list is unchanged.
        frames.remove(owner.getStatusBar());
        return frames;
    }
}
