/*
 * Builds the notice for an available update. The constructor creates a white panel with a
 * clickable label at the top, registers a click listener that is given this notice, and passes a
 * tooltip text to the subclass's showNotice. showPermissionDenied shows a warning dialog over the
 * parent's component with a mail link, explaining that updating needs permission.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public abstract class UpdatePermissionNotice{

    private final String messageKey = "com.vp.autoupdate.permissionmessage";

    private final Component panel;

    private final UpdateParent parent;

    public UpdatePermissionNotice(UpdateParent parent){
        this.parent = parent;

        NoticeLabel label = new NoticeLabel(Messages.getInstance().translate("Update is available now. Please click here for more information."));

        // showNotice is abstract and is called from the constructor. It runs before this.panel is
        // assigned and before any subclass field is initialized, so implementations must not rely
        // on getPanel or their own fields.
        showNotice(Messages.getInstance().translate("Update is available now. Please check Automatic Update tab for more information."));
        label.addMouseListener(new UpdateNoticeClickListener(this));

        JPanel panel = new JPanel(new BorderLayout());
        panel.setBackground(Color.WHITE);
        panel.add(label, BorderLayout.NORTH);

        this.panel = panel;
    }

    protected abstract void showNotice(String tooltipText);

    public void showPermissionDenied(){
        Messages messages = Messages.getInstance();
        String mailLink = "mailto:support@vendor.example";
        String mailAddress = "support@vendor.example";
        // format fills the {0} placeholder with the mail address, the only element of the array.
        String message = messages.format("There is a newer hotfix build available and we recommend you update to it. Unfortunately, you are lack of the permission to perform updating. If you want to update, please run VP Update externally (under the bin folder of the installation directory). If you have any question, feel free contact us for help ({0}).",
            new String[]{mailAddress});

        MessageDialog msgDialog = DialogFactory.createMessagePane(message);
        msgDialog.addOption(new DefaultOption(), true);
        msgDialog.setLinks(new MailLink[]{new MailLink(mailLink, mailAddress)});

        // The dialog is sized from the message text with a width of 560 and a starting size of 560
        // by 120.
        Dimension messageSize = new Dimension(560, 120);
        DialogFactory.adjustSize(message, msgDialog, 560, messageSize);

        Dialogs.showMessage(parent.getComponent(), msgDialog, messages.translate("Automatic Update"), JOptionPane.WARNING_MESSAGE);
    }

    public Component getPanel(){
        return panel;
    }

    public String getMessageKey(){
        return messageKey;
    }

}
