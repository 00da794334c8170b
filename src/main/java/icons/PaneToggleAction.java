/*
 * Base class for toolbar actions that show or hide one workspace pane identified by a title.
 * Subclasses pass in the title and an icon path. The label, the toggle and the enabled state are
 * all computed from that title against the workspace's PaneManager.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * Toggles a pane in the main application.
 *
 */
public abstract class PaneToggleAction extends ToolbarAction {
    /**
     * Pane key used both for the PaneManager visibility lookup and as the message key prefix.
     */
    private final String title;

    public PaneToggleAction(String title, String icon) {
        super(icon);
        this.title = title;
    }

    @Override
    protected String getText() {
        String item;

        // The "Documentation" pane uses "Description" as its key prefix, giving for example
        // "Description Disable" while it is visible. Every other title is used as given, for
        // example "Stencil Enable".
        if ("Documentation".equals(title)) {
            item = "Description";
        } else {
            item = title;
        }

        if (Workspace.getInstance().getPaneManager().isVisible(title)) {
            return Messages.getInstance().get(item + " Disable");
        } else {
            return Messages.getInstance().get(item + " Enable");
        }
    }

    @Override
    public void perform(AnActionEvent event) {
        PaneManager paneManager = Workspace.getInstance().getPaneManager();
        // Flips visibility in one call: a visible pane is hidden and a hidden one is shown.
        paneManager.setVisible(title, !paneManager.isVisible(title));
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        // Enabled exactly when the workspace has started.
        if (Workspace.getInstance().isStarted()) {
            return true;
        }
        return false;
    }
}
