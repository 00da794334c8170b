/*
 * Shows a fixed-size panel reporting a failed activation, with buttons to change the licence, buy
 * a new one, or be reminded later. The Remind Me Later button starts disabled and a
 * CountdownThread unlocks it: each tick runs CountdownTick on the event thread to rewrite the
 * message with the seconds left, and CountdownDone swaps in the final text and enables the button.
 * secondsLeft is the state the countdown thread, the tick runnables and RemindLaterListener all
 * share. showDialog wraps the panel in a dialog, and onClosed and onLicenseChanged dispose the
 * window that holds it.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class ActivationFailureDialog extends BaseDialog {
    
    /**
     * HTML fragment, so the <br> tags render as line breaks in the message pane; appendSupportLink
     * turns its support-team phrase into a mail link.
     */
    static String INVALID_CODE_MESSAGE =
        "The activation code doesn't work. You might need to contact Visual Paradigm support team,"
            + "<br>"
            + "or you can buy a new license from Visual Paradigm online store.";
    /**
     * The {0} placeholder is filled through Messages.get with the remaining seconds, as a string.
     */
    static String REMIND_LATER_MESSAGE =
        INVALID_CODE_MESSAGE
            + "<br><br>The [Remind Me Later] button will enable after {0} seconds.";

    /**
     * Static guard: once showDialog has shown a dialog, later calls do nothing, and nothing shown
     * here sets it back to false.
     */
    private static boolean shown = false;

    JButton remindLaterButton;
    
    /**
     * Counted down once a second by CountdownThread from 30 to 0; RemindLaterListener only closes
     * the dialog once it is 0 or less.
     */
    int secondsLeft = 30;
    
    JEditorPane messagePane;


    public ActivationFailureDialog(final LicenseKey licenseKey,
        LicenseService changeCallback) {
        super();
        setLayout(new BorderLayout(0,15));
        Messages messages = Messages.getInstance();
        
        // The first text shows the full 30 seconds; from then on CountdownTick replaces it, adding
        // the support link.
        messagePane = createMessagePane(messages.get(REMIND_LATER_MESSAGE, String.valueOf(secondsLeft)));
        add(messagePane);

        JPanel jPanel = new JPanel();

        JButton changeLicenseButton =
            new JButton(messages.get("Change License"));
        changeLicenseButton
            .addActionListener(new ChangeLicenseListener(this,
                changeCallback));
        jPanel.add(changeLicenseButton);

        JButton buyButton =
            new JButton(messages.get("Buy a New License"));
        buyButton.addActionListener(new BuyLicenseListener(this));
        jPanel.add(buyButton);

        remindLaterButton = new JButton();
        // Stays disabled until CountdownDone enables it, so the user must wait out the countdown.
        remindLaterButton.setEnabled(false);
        remindLaterButton.setText(messages
            .get("Remind Me Later"));
        remindLaterButton.setMnemonic('O');
        remindLaterButton
            .addActionListener(new RemindLaterListener(this));
        jPanel.add(remindLaterButton);
        
        add(jPanel,BorderLayout.SOUTH);
        setDefaultButton(remindLaterButton);
        
        // Started last, so every field the tick runnables read (messagePane, remindLaterButton,
        // secondsLeft) is already set.
        CountdownThread countdownThread = new CountdownThread(this,messages, licenseKey);
        countdownThread.start();
    }

    
    /**
     * Wraps the message in an HTML body; the hyperlink listener makes links in it open in the
     * browser.
     */
    private JEditorPane createMessagePane(String message) {
        JEditorPane messagePane = new JEditorPane();
        messagePane.setOpaque(false);
        messagePane.setContentType("text/html");
        messagePane.setText("<html><body><font size=\"3\">" + message +
              "</font></body></html>");
        messagePane.setEditable(false);
        messagePane.addHyperlinkListener(new HyperlinkOpener(this));
        return messagePane;
    }
    
    /**
     * Identifies the user by their email for email keys and by the key text otherwise, builds a
     * mailto URL addressed to the licence contact with a prefilled subject and body, and replaces
     * every occurrence of the support-team phrase in the message with an anchor to that URL. A
     * message without the phrase comes back unchanged.
     */
    final String appendSupportLink(String message, LicenseKey licenseKey) {
        final String supportIdentification;
        if(licenseKey.isEmailKey()) {
            supportIdentification = licenseKey.getEmail();
        } else {
            supportIdentification = licenseKey.getKeyText();
        }

        final String mailtoUrl =
            MailUrlBuilder
                .build(licenseKey.getName(),
                    licenseKey.getContactEmail(),
                    "Acme Modeler Activation Failure",
                    "Dear Acme Modeler Support,\n\n"
                        + "I am unable to activate Acme Modeler with "
                        + supportIdentification + ". "
                        + "Please help me diagnose the problem.\n"
                        + "\n" + "Best regards,\n"
                        + licenseKey.getName());

        return message.replaceAll(
            "Visual Paradigm support team", "<a href=\""
                + mailtoUrl + "\">Visual Paradigm support team</a>");
    }


    /** Closes the window that shows this dialog. */
    void onClosed() {
        Window window = SwingUtilities.getWindowAncestor(this);
        if (window != null) {
            window.dispose();
        }
    }

    /** The licence was changed from this dialog, so the failure it reports no longer stands. */
    void onLicenseChanged() {
        // Hides the panel before its window is disposed.
        setVisible(false);
        onClosed();
    }

    @Override
    protected boolean isResizable() {
        return false;
    }

    public static void showDialog(Component parentComponent,
        LicenseKey licenseKey, LicenseService changeCallback) {
        
        // Together with the static flag, this lets a single dialog appear per run, whatever the
        // number of failed activations.
        if(!shown) {
            shown = true;
    
            DialogWrapper dialogWrapper =
                new DialogFactory()
                    .create(parentComponent, true, 4);
            dialogWrapper.setContent(new ActivationFailureDialog(
                licenseKey, changeCallback));
            dialogWrapper.setTitle(Messages.getInstance().get(
                "Visual Paradigm Activation"));
    
            // Packs the dialog to the panel's preferred size before display; the panel reports
            // itself as not resizable.
            dialogWrapper.packDialog();
    
            dialogWrapper.display();
        }
    }
}
