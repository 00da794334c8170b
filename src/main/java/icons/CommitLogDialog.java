/*
 * Builds a non-modal dialog with a scrollable text area above Start Log and End Log buttons. The
 * buttons' listeners share the package-visible logger and logArea fields. Starting clears the area
 * and begins commit logging. Ending fills the area with the captured log.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

class CommitLogDialog extends BaseDialog {
    TeamworkClient logger;
    JTextArea logArea;
    final StartupLauncher window;

    public CommitLogDialog(StartupLauncher _window, TeamworkClient logger) {
        this.window = _window;
        this.logger = logger;

        setDialogTitle("Commit Log");
        setDialogModal(false);
        setDialogSize(300, 200);

        setLayout(new BorderLayout());
        // Center and South are BorderLayout constraint names, so the log area takes the free space
        // and the buttons sit below it.
        add("Center", createLogArea());
        add("South", createButtonPanel());

        setDialogLocation(20, 20);
    }

    private Component createButtonPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new FlowLayout(FlowLayout.CENTER));

        JButton button = new JButton("Start Log");
        panel.add(button);
        button.addActionListener(new StartLogAction(this));

        button = new JButton("End Log");
        panel.add(button);
        button.addActionListener(new EndLogAction(this));

        return panel;
    }

    private Component createLogArea() {
        // The field is assigned here because the button actions read and write it later.
        logArea = new JTextArea();
        return new JScrollPane(logArea);
    }
}
