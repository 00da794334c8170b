/*
 * Builds a Swing frame with a status label above a column of five buttons; subclasses supply the
 * names, codes and script file names through abstract getters. Status comes from reading the
 * server's info file for host and port properties and then probing that address with
 * TeamworkClient. Start only shows a warning, and Stop reports according to whether the info file
 * exists and whether the probe connects. Install and Uninstall run a batch script from the bin
 * folder on a worker thread and report its exit code on the event thread. Every action ends by
 * refreshing the status label.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A window that controls a server installed with the program: it shows whether the server runs
 * (the server leaves an info file with its address in the user's application folder), asks it to
 * shut down with its control code, and installs or removes it as a Windows service with the
 * scripts of the bin folder. Servers are reached through the teamwork client, which reaches no
 * server in this program, so starting and stopping are refused and the panel shows the refusal.
 */
public abstract class ServiceControlPanelBase extends JFrame {

    /**
     * The only mutable state: refreshStatus rewrites it during construction and again after every
     * action.
     */
    private final JLabel statusLabel = new JLabel();

    /**
     * The constructor calls refreshStatus, which calls getInfoFileName and getServerName before
     * the subclass constructor body has run, so those getters must not depend on fields the
     * subclass initializes.
     */
    protected ServiceControlPanelBase(String title) {
        super(title);
        // Closing disposes of only this window and leaves the rest of the application running.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        Messages messages = Messages.getInstance();

        // One column with as many rows as needed and 4-pixel gaps; GridLayout gives every button
        // the same size, that of the largest.
        JPanel buttons = new JPanel(new GridLayout(0, 1, 4, 4));
        buttons.add(createButton(messages.translate("Start"), new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                startServer();
            }
        }));
        buttons.add(createButton(messages.translate("Stop"), new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                stopServer();
            }
        }));
        buttons.add(createButton(messages.translate("Install as Service"), new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                runScript(getInstallScript());
            }
        }));
        buttons.add(createButton(messages.translate("Uninstall Service"), new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                runScript(getUninstallScript());
            }
        }));
        buttons.add(createButton(messages.translate("Refresh"), new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                refreshStatus();
            }
        }));

        JPanel content = new JPanel(new BorderLayout(8, 8));
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        content.add(statusLabel, BorderLayout.NORTH);
        // Wrapping the grid in a centred FlowLayout keeps the buttons at their preferred size
        // instead of stretching them across the frame.
        JPanel buttonRow = new JPanel(new FlowLayout(FlowLayout.CENTER));
        buttonRow.add(buttons);
        content.add(buttonRow, BorderLayout.CENTER);
        setContentPane(content);

        // The status is set before pack, so the label's text counts toward the frame's packed
        // size.
        refreshStatus();
        pack();
        // Null centres the frame on the screen.
        setLocationRelativeTo(null);
    }

    private static JButton createButton(String text, ActionListener listener) {
        JButton button = new JButton(text);
        button.addActionListener(listener);
        return button;
    }

    /** The name of the file in the user's application folder where the running server notes its address. */
    protected abstract String getInfoFileName();

    protected abstract String getServerName();

    /** The command that asks the server to shut down. */
    protected abstract String getShutdownCommand();

    /** The code that opens a control request to the server. */
    protected abstract String getControlCode();

    /** The code the server answers a control request with. */
    protected abstract String getResponseCode();

    /** The name of the Windows service controller program. */
    protected abstract String getServiceControllerName();

    /** The name the service shows in the Windows service list. */
    protected abstract String getServiceDisplayName();

    protected abstract String getInstallScript();

    protected abstract String getUninstallScript();

    /** The address the running server noted in its info file ("host:port"), or null when it does not run. */
    protected String getServerAddress() {
        File file = FileNameBuilder.getFile(getInfoFileName(), false);
        // No info file, or a directory with that name, means the server is treated as not running.
        if (!file.isFile()) {
            return null;
        }
        Properties info = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            info.load(in);
        } catch (IOException e) {
            // A file that exists but cannot be read is logged and then treated like a missing one.
            ErrorLogger.logException(e);
            return null;
        }
        // A missing host becomes localhost, and a missing port leaves the host alone: host=srv
        // with port=8080 gives srv:8080, host alone gives srv, and neither gives localhost.
        String host = info.getProperty("host", "localhost");
        String port = info.getProperty("port");
        return port == null ? host : host + ":" + port;
    }

    /** Shows whether the server runs, and whether it answers at the address it noted. */
    public void refreshStatus() {
        Messages messages = Messages.getInstance();
        // Three outcomes: no address, an address that connects, or an address that does not.
        String address = getServerAddress();
        if (address == null) {
            statusLabel.setText(messages.translate("{0} is not running.", getServerName()));
        } else if (new TeamworkClient().connect(address)) {
            statusLabel.setText(messages.translate("{0} is running at {1}.", getServerName(), address));
        } else {
            statusLabel.setText(messages.translate("{0} cannot be reached at {1}.", getServerName(), address));
        }
    }

    /** The server program is not part of this program, so it cannot be started from here. */
    protected void startServer() {
        // Always warns, whatever state the server is in, and then refreshes the label.
        Messages messages = Messages.getInstance();
        Dialogs.showMessage(this, messages.translate("{0} cannot be started: no teamwork server is part of this program.", getServerName()),
                getTitle(), JOptionPane.WARNING_MESSAGE);
        refreshStatus();
    }

    /**
     * Sends the shutdown request (control code and command) to the running server, which must
     * answer with the response code; the teamwork client refuses the connection, so the request
     * is not sent and the refusal is shown.
     */
    protected void stopServer() {
        Messages messages = Messages.getInstance();
        String address = getServerAddress();
        String message;
        // Uses the same two checks as refreshStatus; no branch sends the control code or the
        // command, and both appear only in the message text.
        if (address == null) {
            message = messages.translate("{0} is not running.", getServerName());
        } else if (new TeamworkClient().connect(address)) {
            // Even after a successful connect, the message reports that the answer was missing,
            // and lists the control code, the command and the expected response code.
            message = messages.translate("{0} at {1} did not answer the request {2} {3} with {4}.", getServerName(), address,
                    getControlCode(), getShutdownCommand(), getResponseCode());
        } else {
            message = messages.translate("Cannot send {0} to {1} at {2}: no teamwork server is available.", getShutdownCommand(),
                    getServerName(), address);
        }
        Dialogs.showMessage(this, message, getTitle(), JOptionPane.WARNING_MESSAGE);
        refreshStatus();
    }

    /** Runs a service script of the bin folder (Windows only) and reports how it ended. */
    protected void runScript(String script) {
        Messages messages = Messages.getInstance();
        String title = getServiceDisplayName();
        // Matches os.name by prefix without regard to case, so both Windows 10 and Windows Server
        // pass; if the property is missing, the system counts as not Windows.
        if (!System.getProperty("os.name", "").toLowerCase().startsWith("windows")) {
            Dialogs.showMessage(this, messages.translate("{0} can be installed as a service on Windows only.", getServiceDisplayName()),
                    title, JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Scripts are resolved in the bin folder under the application base directory.
        File file = new File(AppLocation.getBaseDir(), "bin" + File.separator + script);
        // A missing script is reported at once on the calling thread, before any worker thread
        // starts.
        if (!file.isFile()) {
            Dialogs.showError(this, messages.translate("The script {0} is not found.", file.getPath()), title, JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The script runs on a new thread so the event thread is not blocked while it waits; every
        // dialog from this thread is posted back with invokeLater, because Swing components must
        // be touched on the event thread.
        new Thread(() -> {
            try {
                // cmd /c runs the script and then exits; the working directory is the bin folder,
                // so relative paths inside the script resolve there, and error output is merged
                // into standard output.
                java.lang.Process process = new ProcessBuilder("cmd", "/c", file.getAbsolutePath()).directory(file.getParentFile())
                        .redirectErrorStream(true).start();
                // Draining the merged output keeps the child process from stalling on a full pipe;
                // the text itself is thrown away.
                process.getInputStream().transferTo(java.io.OutputStream.nullOutputStream());
                // Exit code 0 counts as success; any other code is shown in the failure message.
                int exit = process.waitFor();
                SwingUtilities.invokeLater(() -> {
                    if (exit == 0) {
                        Dialogs.showMessage(this, messages.translate("{0} finished.", script), title, JOptionPane.INFORMATION_MESSAGE);
                    } else {
                        Dialogs.showError(this, messages.translate("{0} failed ({1}).", script, exit), title, JOptionPane.ERROR_MESSAGE);
                    }
                });
            } catch (IOException e) {
                // Failures to start or read the process are logged and reported with the exception
                // message in place of an exit code.
                ErrorLogger.logException(e);
                SwingUtilities.invokeLater(() -> Dialogs.showError(this, messages.translate("{0} failed ({1}).", script, e.getMessage()),
                        title, JOptionPane.ERROR_MESSAGE));
            } catch (InterruptedException e) {
                // Restores the interrupt flag; no result dialog is shown in this case.
                Thread.currentThread().interrupt();
            }
            // Reached after every outcome, including an interruption, so the label reflects the
            // new service state.
            SwingUtilities.invokeLater(this::refreshStatus);
        }).start();
    }
}
