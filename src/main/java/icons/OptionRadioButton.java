/*
 * A JRadioButton that keeps three references, fixed at construction, and exposes them through
 * getters; none of them is checked for null.
 */
package icons;

import javax.swing.JRadioButton;

/**
 * A radio button on an options page. It keeps the project, page and options context of the page
 * it sits on, as the page's other option widgets do.
 */
public class OptionRadioButton extends JRadioButton {
    private final ProjectContext2 project;
    private final OptionsPanel optionsPanel;
    private final ActionContext options;

    public OptionRadioButton(ProjectContext2 project, OptionsPanel optionsPanel, ActionContext options) {
        this.project = project;
        this.optionsPanel = optionsPanel;
        this.options = options;
        // Not opaque, so the page background shows behind the button.
        setOpaque(false);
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
