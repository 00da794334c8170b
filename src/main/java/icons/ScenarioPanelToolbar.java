/*
 * Keeps a reference to its scenario panel on a toolbar created in the given toolbar pane.
 */
package icons;

/**
 * The formatting and step toolbar of a scenario panel (a fixed toolbar of its toolbar pane).
 */
class ScenarioPanelToolbar extends Toolbar {
    final ScenarioPanel panel;

    ScenarioPanelToolbar(ScenarioPanel panel, ToolbarPane pane) {
        super(pane);
        this.panel = panel;
    }
}
