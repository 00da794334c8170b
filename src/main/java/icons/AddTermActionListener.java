/*
 * Menu-item listener that asks the glossary manager to prompt for and add the stored term name,
 * and runs the refresh callback only when that prompt reports success.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddTermActionListener implements ActionListener {
    private RefreshCallback callback;
    private String termName;
    final GlossaryManager manager;

    public AddTermActionListener(GlossaryManager manager, RefreshCallback callback, String termName) {
        this.manager = manager;
        this.callback = callback;
        this.termName = termName;
    }
    public void actionPerformed(ActionEvent e) {
        if (this.manager.promptAndAddTerm(this.termName)) {
            this.callback.refresh();
        }
    }
}
