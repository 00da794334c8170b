/*
 * Forwards the browse button's action to the documentation page, which opens the folder chooser
 * and fills the template field.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TemplateFolderButtonListener implements ActionListener {
    final DocumentationOptionsPanel panel;

    TemplateFolderButtonListener(DocumentationOptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.browseTemplateFolder();
    }
}
