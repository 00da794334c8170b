/*
 * Asks the user, once a release download has finished, whether to quit and update now or later.
 * showPrompt builds a three-line message and an option dialog with a quit-now button and an
 * update-later button. Choosing the first runs startUpdate, which starts DownloadTask on a new
 * thread, waits on a DownloadWaiter over the host component, and quits through the host only if
 * the waiter reports success. showPrompt returns false when the update path was taken and true
 * otherwise.
 */
package icons;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class UpdatePrompt {
  private final String productName;
  final File downloadFile;
  private final ReleaseInfo releaseInfo;
  private final UpdateHost host;
  final UpdateSettings settings;
  
  static String getBundleName() {
    return "com.vp.autoupdate.message";
  }
  
  public UpdatePrompt(String productName, File downloadFile, ReleaseInfo releaseInfo, UpdateHost host, UpdateSettings settings) {
    this.productName = productName;
    this.downloadFile = downloadFile;
    this.releaseInfo = releaseInfo;
    this.host = host;
    this.settings = settings;
  }
  
  public boolean showPrompt() {
    Messages messages = Messages.getInstance();
    JLabel line1 = new JLabel(messages.getMessage("A new release of {0} is available.", ProductConstants.getProductName()));
    JLabel line2 = new JLabel(messages.getMessage("Do you want to update now?"));
    ComponentStyles.setPadding(line1, 4f);
    ComponentStyles.setPadding(line2, 4f);
    JLabel hint = new JLabel(messages.getMessage("Quit {0} is required when being update.", ProductConstants.getProductName()));
    JPanel content = new JPanel();
    GridBagLayout layout = new GridBagLayout();
    content.setLayout(layout);
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.anchor = GridBagConstraints.WEST;
    constraints.gridwidth = GridBagConstraints.REMAINDER;
    layout.setConstraints(line1, constraints);
    layout.setConstraints(line2, constraints);
    // GridBagLayout.setConstraints stores a copy, so these insets apply only to the hint line and
    // not to the two lines already registered.
    constraints.insets.top = 20;
    constraints.insets.bottom = 40;
    layout.setConstraints(hint, constraints);
    content.add(line1);
    content.add(line2);
    content.add(hint);
    int option = Dialogs.showOptionDialog(this.host.getComponent(), content, messages.getMessage("Download Finished"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, new String[]{messages.getMessage("Quit {0} Now", ProductConstants.getShortName()), messages.getMessage("Update Later")}, null);
    // 0 is the first button; any other value, including one from closing the dialog, is treated as
    // updating later.
    if (option == 0) {
    
      this.startUpdate();
      return false;
    }
    else
    {
    
      this.onSkipped();
      return true;
    }
  }
  
  private void startUpdate() {
    DownloadWaiter downloadWaiter = new DownloadWaiter();
    // The waiter is handed to the download thread and then waited on here, with the host component
    // as parent.
    Thread thread = new Thread(new DownloadTask(this, downloadWaiter));
    thread.start();
    downloadWaiter.waitFor(this.host.getComponent());
    if (downloadWaiter.isSucceeded()) {
    
      this.host.quit();
    }
  }
  
  private void onSkipped() {
  }
}
