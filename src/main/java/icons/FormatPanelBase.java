/*
 * A transparent panel with a titled border. It stores three context objects given at construction
 * and hands them back unchanged, so subclasses can reach the page's project and options without
 * being passed them again.
 */
package icons;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * A titled group on an options page (numbering formats, ID formats...). It keeps the project,
 * page and options context of the page it sits on, as the page's own option widgets do.
 */
public class FormatPanelBase extends JPanel {
    private final ProjectContext2 project;
    private final OptionsPanel optionsPanel;
    private final ActionContext options;

    public FormatPanelBase(String title, ProjectContext2 project, OptionsPanel optionsPanel, ActionContext options) {
        this.project = project;
        this.optionsPanel = optionsPanel;
        this.options = options;
        // Not opaque, so the options page's background shows around the group.
        setOpaque(false);
        setBorder(BorderFactory.createTitledBorder(title));
    }

    public ProjectContext2 getProject() {
        return project;
    }

    public OptionsPanel getOptionsPanel() {
        return optionsPanel;
    }

    public ActionContext getOptions() {
        return options;
    }
}
