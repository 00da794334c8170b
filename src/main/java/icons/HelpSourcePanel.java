/*
 * A Swing panel that installs the help archive, either by downloading it over HTTP(S) or by
 * copying a local file, into the product's help location. The constructor resolves the default URL
 * and target file, builds the form and attaches listener objects that call back into browseFile,
 * showProxyDialog and startDownload. startDownload swaps the form for a progress view and starts a
 * DownloadThread. download does the copy on that thread, polling the shared canceled flag after
 * each block. showDialog wraps the panel in a BaseDialog and returns the downloaded flag once
 * display() returns.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

public class HelpSourcePanel extends BasePanel {

  private static final long serialVersionUID = -1637670891750403420L;
  /**
   * Applied as the panel's preferred size at the end of buildLayout.
   */
  public static final Dimension PREFERRED_SIZE = new Dimension(455, 220);
  /**
   * Shared width for the OK and Cancel buttons here and in the proxy dialog; the height always
   * comes from the button's own preferred height.
   */
  public static final int BUTTON_WIDTH = 75;

  JPanel bottomPanel;
  JPanel formPanel;
  JPanel buttonPanel;
  JTextArea infoArea;
  JRadioButton downloadRadio;
  JRadioButton localFileRadio;
  JLabel urlLabel;
  JLabel fileLabel;
  JButton proxyButton;
  JButton browseButton;
  JButton okButton;
  JButton cancelButton;
  JTextField urlField;
  JTextField fileField;
  String proxyHost;
  String proxyPort;
  String proxyUser;
  char[] proxyPassword;
  /**
   * Reset by startDownload and checked before every block in download's copy loop; once true the
   * loop stops and download fails, so the partial file is deleted.
   */
  boolean canceled = false;
  /**
   * The value showDialog hands back to its caller.
   */
  boolean downloaded = false;
  /**
   * Edition characters that getDefaultUrl maps to the UML help archive.
   */
  public static final char[] selectorChars = new char[]{'e', 'j', 'n', 'i',
      'd', 'w'};
  public static final String vumlHelpUrl = "https://downloads.example/installers/suite2.3/uml/uml-help.jar";
  public static final String javaSdeHelpUrl = "https://downloads.example/installers/suite2.3/sde-java/javasde-help.jar";
  public static final String vsSdeHelpUrl = "https://downloads.example/installers/suite2.3/sde-vs/vssde-help.jar";
  public static final String dbHelpUrl = "https://downloads.example/installers/suite2.3/db-va/dbva-help.jar";
  public static final String bpHelpUrl = "https://downloads.example/installers/suite2.3/bp-va/bpva-help.jar";
  /**
   * Fixed in the constructor; buildLayout seeds the read-only URL field from it.
   */
  private final String defaultUrl;
  /**
   * Destination that download creates or overwrites, and deletes again on failure.
   */
  private final File targetFile;
  boolean downloading = false;

  /**
   * The order matters: defaultUrl must be set before buildLayout reads it, and addListeners needs
   * the buttons that buildLayout creates.
   */
  public HelpSourcePanel() {
    defaultUrl = getDefaultUrl();
    targetFile = getDefaultFile();
    buildLayout();
    addListeners();
  }

  public static File getDefaultFile() {
    return new File(Product.getHelpDirectory());
  }

  // picks the help archive matching the product edition
  public static String getDefaultUrl() {
    // The checks run in order, so 'v' and 'a' win before the selector table, and 'p' is tested
    // after it. For example, 'd' is in selectorChars and yields the UML URL, 'p' yields the BP
    // URL, and any unmatched character falls through to the UML URL.
    char _e = Product.edition;
    if (_e == 'v')
      return vumlHelpUrl;

    if (_e == 'a')
      return dbHelpUrl;

    if (containsChar(selectorChars, _e))
      return vumlHelpUrl;

    if (_e == 'p')
      return bpHelpUrl;

    return vumlHelpUrl;
  }

  /**
   * Linear scan that stops at the first match; a null or empty array gives false.
   */
  public static boolean containsChar(char[] s, char c) {
    if (s == null)
      return false;
    for (int i = 0; i < s.length; i++) {
      if (s[i] == c)
        return true;
    }
    return false;
  }

  private void addListeners() {
    browseButton.addActionListener(new BrowseListener(this));
    proxyButton.addActionListener(new ProxySettingListener(this));
    cancelButton.addActionListener(new HelpCancelListener(this));
    okButton.addActionListener(new DownloadListener(this));
  }

  /**
   * The chooser starts in the settings' default directory when the field is blank or whitespace,
   * otherwise at the field's text. Cancelling the chooser leaves the field unchanged.
   */
  public void browseFile() {
    File f = FileChooser.chooseFile(this,
        fileField.getText().trim().equals("")
            ? FrameEvent.getSettings().getDefaultDirectory()
            : fileField.getText(),
        0,
        new FileFilter[] {new HelpFileFilter(this)});
    if (f != null)
      fileField.setText(f.getAbsolutePath());
  }

  public void showProxyDialog() {
    // The dialog is pre-filled from the application config, not from this panel's proxy fields.
    String proxyHost = AppContext2.getInstance().getConfig().getProxyHost();
    // Concatenating an empty string turns the configured port value into text for the field.
    String proxyPort = AppContext2.getInstance().getConfig().getProxyPort()
        + "";
    String proxyUser = AppContext2.getInstance().getConfig().getProxyUser();
    String proxyPassword = AppContext2.getInstance().getConfig()
        .getProxyPassword();
    JTextField hostFld = new JTextField(proxyHost);
    JTextField portFld = new JTextField(proxyPort);
    JTextField userFld = new JTextField(proxyUser);
    JPasswordField pwdFld = new JPasswordField(proxyPassword);

    JButton proxyOkBtn = new JButton(Messages.get().text("OK"));
    JButton proxyCancelBtn = new JButton(Messages.get().text("Cancel"));
    Dimension btnSize = new Dimension(BUTTON_WIDTH,
        proxyOkBtn.getPreferredSize().height);
    proxyOkBtn.setPreferredSize(btnSize);
    proxyCancelBtn.setPreferredSize(btnSize);

    // Modal, so display() below blocks until the OK or Cancel listener closes the dialog.
    final BaseDialog dlg = BaseDialog.create(this, 2);
    dlg.setModal(true);
    dlg.setTitle(Messages.get().text("Proxy Setting"));
    JPanel panel = new JPanel();
    // Gives the password field the same height as the text fields so the rows line up.
    pwdFld.setPreferredSize(new Dimension(pwdFld.getPreferredSize().width,
        hostFld.getPreferredSize().height));
    panel.setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    // Each row puts a label in column 0 with no weight or fill, and the field in column 1 with
    // weight 1 and horizontal fill, so only the fields stretch when the dialog widens.
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.weightx = 0;
    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.WEST;
    panel.add(new JLabel(Messages.get().text("Host") + ":"), gbc);
    gbc.gridx = 1;
    gbc.gridy = 0;
    gbc.weightx = 1.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    panel.add(hostFld, gbc);
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.weightx = 0.0;
    gbc.fill = GridBagConstraints.NONE;
    panel.add(new JLabel(Messages.get().text("Port") + ":"), gbc);
    gbc.gridx = 1;
    gbc.gridy = 1;
    gbc.weightx = 1.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    panel.add(portFld, gbc);
    gbc.gridx = 0;
    gbc.gridy = 2;
    gbc.weightx = 0.0;
    gbc.fill = GridBagConstraints.NONE;
    panel.add(new JLabel(Messages.get().text("Username") + ":"), gbc);
    gbc.gridx = 1;
    gbc.gridy = 2;
    gbc.weightx = 1.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    panel.add(userFld, gbc);
    gbc.gridx = 0;
    gbc.gridy = 3;
    gbc.weightx = 0.0;
    gbc.fill = GridBagConstraints.NONE;
    panel.add(new JLabel(Messages.get().text("Password") + ":"), gbc);
    gbc.gridx = 1;
    gbc.gridy = 3;
    gbc.weightx = 1.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    panel.add(pwdFld, gbc);

    JPanel buttonsPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttonsPane.add(proxyOkBtn);
    buttonsPane.add(proxyCancelBtn);
    BasePanel proxyPnl = new BasePanel();
    proxyPnl.setLayout(new BorderLayout());
    proxyPnl.add(buttonsPane, BorderLayout.SOUTH);
    proxyPnl.add(panel);
    dlg.setContent(proxyPnl);

    // The OK listener receives the four fields and the dialog so it can read the values and close
    // it.
    proxyOkBtn.addActionListener(new ProxyOkListener(this, hostFld, portFld,
        userFld, pwdFld, dlg));
    proxyCancelBtn.addActionListener(new ProxyCancelListener(this, dlg));
    dlg.setDefaultButton(proxyOkBtn);
    dlg.setCancelButton(proxyCancelBtn);
    dlg.layoutDialog();
    // Runs after layoutDialog so getHeight already holds the computed height; only the width is
    // forced to 200.
    dlg.setSize(200, dlg.getHeight());
    dlg.display();
  }

  public void startDownload() {
    canceled = false;
    // Builds a progress view with a status line, a bar and its own Cancel button, wired to
    // CancelDownloadListener.
    JPanel pnl = new JPanel();
    pnl.setLayout(new BorderLayout());
    JLabel status = new JLabel();
    JProgressBar progressBar = new JProgressBar();
    JPanel buttonsPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton cancelDownloadButton = new JButton(Messages.get().text("Cancel"));
    cancelDownloadButton.setPreferredSize(new Dimension(BUTTON_WIDTH,
        cancelDownloadButton.getPreferredSize().height));
    buttonsPane.add(cancelDownloadButton);
    cancelDownloadButton.addActionListener(new CancelDownloadListener(this));

    pnl.add(status, BorderLayout.NORTH);
    pnl.add(progressBar, BorderLayout.CENTER);
    pnl.add(buttonsPane, BorderLayout.SOUTH);
    // The form is discarded from bottomPanel rather than hidden, so nothing here brings it back
    // after the thread finishes.
    bottomPanel.removeAll();
    bottomPanel.add(pnl);
    bottomPanel.updateUI();
    // Disabling OK and the dialog's Cancel prevents a second start while the thread runs; the
    // progress view's Cancel button stays available.
    okButton.setEnabled(false);
    cancelButton.setEnabled(false);

    // The thread receives the same bar and label that download updates.
    final DownloadThread thread = new DownloadThread(this, progressBar,
        status);
    thread.start();
  }

  // copies the help archive from the chosen source into the target file;
  // the partial file is removed on failure
  boolean download(JProgressBar progressBar, JLabel status) {
    InputStream in = null;
    OutputStream out = null;
    boolean r = false;
    int downloadCount = 0;
    try {
      // Creates the help directory if needed. The FileOutputStream truncates any existing target
      // immediately, so a failed run leaves nothing behind once the file is deleted below.
      targetFile.getParentFile().mkdirs();
      out = new FileOutputStream(targetFile);
      progressBar.setMinimum(0);
      String msg = "";
      int max = 0;
      if (downloadRadio.isSelected()) {
        infoArea.setText(
            Messages.get().text("Start downloading from the internet..."));
        //-----------set proxy-----------
        if (proxyHost != null && !proxyHost.trim().equals("")) {
          System.setProperty("http.proxyHost", proxyHost);
          System.setProperty("http.proxyPort", proxyPort);
          System.setProperty("https.proxyHost", proxyHost);
          System.setProperty("https.proxyPort", proxyPort);
          Authenticator.setDefault(new ProxyAuthenticator(this));
        }
        URL u = new URL(urlField.getText());
        HttpURLConnection uc = (HttpURLConnection) u.openConnection();
        in = uc.getInputStream();
        // Can be -1 when the server sends no length; it becomes the progress maximum and the "of"
        // figure.
        max = uc.getContentLength();
        msg = Messages.get().text("Downloading");
      } else {
        infoArea.setText(
            Messages.get().text("Start copying from the file system..."));
        RandomAccessFile raf = null;
        try {
          raf = new RandomAccessFile(fileField.getText(), "r");
          in = new FileInputStream(fileField.getText());
          // The source file's byte length becomes the progress maximum.
          max = new Long(raf.length()).intValue();
        } finally {
          if (raf != null)
            try {
              raf.close();
            } catch (IOException ex) {
              ErrorLogger.logError(ex);
            }
        }
        msg = Messages.get().text("Copying");
      }
      progressBar.setMaximum(max);
      status.setText(msg);
      // Copies in 2048-byte blocks. For example, with max 8192 and two full reads, downloadCount
      // is 4096, getPercentComplete is 0.5, and the status shows "(50%)... 4096 of 8192 bytes".
      byte[] b = new byte[2048];
      int readCount = in.read(b);
      while (!canceled && readCount != -1) {
        downloadCount += readCount;
        out.write(b, 0, readCount);
        progressBar.setValue(downloadCount);
        status.setText(msg + "("
            + (int) (progressBar.getPercentComplete() * 100.0) + "%)... "
            + downloadCount + " of " + max + " bytes");
        readCount = in.read(b);
      }
      // Cancellation is turned into an exception so it takes the same path as any failure: the
      // message is shown, r stays false and the target is deleted.
      if (canceled)
        throw new RuntimeException(Messages.get().text("Canceled by user"));
      // The local file's directory is remembered only after a successful copy, so the next browse
      // starts there.
      if (localFileRadio.isSelected()) {
        File selectedFile = new File(fileField.getText());
        FrameEvent.getSettings()
            .rememberDirectory(selectedFile.getParentFile());
      }
      r = true;
    } catch (Throwable t) {
      ErrorLogger.logError(t);
      infoArea.setText(
          Messages.get().text(Messages.get().text("Error occur") + " : ")
              + t.getMessage());
      r = false;
    } finally {
      try {
        if (in != null)
          in.close();
        if (out != null)
          out.close();
      } catch (IOException ex1) {
        ErrorLogger.logException(ex1);
      }
    }
    // A partial or empty target is removed on failure; if the immediate delete does not succeed,
    // deletion is scheduled for JVM exit.
    if (!r) {
      boolean deleted = targetFile.delete();
      if (!deleted) {
        targetFile.deleteOnExit();
      }
    }
    return r;
  }

  private void buildLayout() {
    setLayout(new BorderLayout(0, 0));

    // A text area is used as a wrapping multi-line label.
    infoArea = new JTextArea();
    infoArea.setText(Messages.get().text(
        "The help system is not yet installed on your computer. Please either download it from Internet, or located from the local file system."));
    infoArea.setLineWrap(true);
    infoArea.setWrapStyleWord(true);
    infoArea.setFont(UIManager.getDefaults().getFont("Label.font"));
    infoArea.setBackground(getBackground());
    infoArea.setEditable(false);
    // Disabling the area keeps it from taking focus, and the disabled text color is set to the
    // normal foreground so the text does not look greyed out.
    infoArea.setEnabled(false);
    infoArea.setDisabledTextColor(infoArea.getForeground());
    infoArea.setBorder(BorderFactory
        .createTitledBorder(Messages.get().text("Select help source")));
    add(infoArea);

    // The 1x1 grid holds a single child that fills the strip: the form at first, and the progress
    // view after startDownload.
    bottomPanel = new JPanel(new GridLayout(1, 1, 0, 0));
    add(bottomPanel, BorderLayout.SOUTH);

    formPanel = new JPanel();
    bottomPanel.add(formPanel);

    urlLabel = new JLabel(Messages.get().text("URL :"), JLabel.RIGHT);
    fileLabel = new JLabel(Messages.get().text("File :"), JLabel.RIGHT);

    urlField = new JTextField(defaultUrl);
    // Read-only, so the download URL can only come from getDefaultUrl.
    urlField.setEditable(false);
    urlLabel.setLabelFor(urlField);
    fileField = new JTextField();
    fileLabel.setLabelFor(fileField);
    proxyButton = new JButton(Messages.get().text("Proxy Setting..."));
    proxyButton.setMnemonic('P');
    browseButton = new JButton(Messages.get().text("..."));

    downloadRadio = new JRadioButton(
        Messages.get().text("Download from internet"));
    downloadRadio.setMnemonic('D');
    localFileRadio = new JRadioButton(
        Messages.get().text("Select in local file system"));
    localFileRadio.setMnemonic('S');

    buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    okButton = new JButton(Messages.get().text("OK"));
    cancelButton = new JButton(Messages.get().text("Cancel"));
    Dimension btnSize = new Dimension(BUTTON_WIDTH,
        okButton.getPreferredSize().height);
    okButton.setPreferredSize(btnSize);
    cancelButton.setPreferredSize(btnSize);
    buttonPanel.add(okButton);
    buttonPanel.add(cancelButton);

    // Rows: 0 is the download radio, 1 is the URL label, field and proxy button, 2 is the local
    // radio, 3 is the file label, field and browse button, and 4 is the button bar spanning all
    // three columns. ipadx 12 widens only the labels.
    formPanel.setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = 3;
    gbc.weightx = 1.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.ipadx = 0;
    formPanel.add(downloadRadio, gbc);
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.gridwidth = 1;
    gbc.weightx = 0.0;
    gbc.fill = GridBagConstraints.NONE;
    gbc.ipadx = 12;
    formPanel.add(urlLabel, gbc);
    gbc.gridx = 1;
    gbc.gridy = 1;
    gbc.gridwidth = 1;
    gbc.weightx = 1.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.ipadx = 0;
    formPanel.add(urlField, gbc);
    gbc.gridx = 2;
    gbc.gridy = 1;
    gbc.gridwidth = 1;
    gbc.weightx = 0.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.ipadx = 0;
    formPanel.add(proxyButton, gbc);
    gbc.gridx = 0;
    gbc.gridy = 2;
    gbc.gridwidth = 3;
    gbc.weightx = 1.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.ipadx = 0;
    formPanel.add(localFileRadio, gbc);
    gbc.gridx = 0;
    gbc.gridy = 3;
    gbc.gridwidth = 1;
    gbc.weightx = 0.0;
    gbc.fill = GridBagConstraints.NONE;
    gbc.ipadx = 12;
    formPanel.add(fileLabel, gbc);
    gbc.gridx = 1;
    gbc.gridy = 3;
    gbc.gridwidth = 1;
    gbc.weightx = 1.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.ipadx = 0;
    formPanel.add(fileField, gbc);
    gbc.gridx = 2;
    gbc.gridy = 3;
    gbc.gridwidth = 1;
    gbc.weightx = 0.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.ipadx = 0;
    formPanel.add(browseButton, gbc);
    gbc.gridx = 0;
    gbc.gridy = 4;
    gbc.gridwidth = 3;
    gbc.weightx = 1.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.ipadx = 0;
    formPanel.add(buttonPanel, gbc);

    // SourceButtonGroup receives the panel; download is the starting choice.
    ButtonGroup buttonGroup = new SourceButtonGroup(this);
    buttonGroup.add(downloadRadio);
    buttonGroup.add(localFileRadio);
    buttonGroup.setSelected(downloadRadio.getModel(), true);

    setPreferredSize(PREFERRED_SIZE);
  }

  /**
   * Enables only the controls of the selected source, so the URL and proxy controls and the file
   * and browse controls are never enabled together.
   */
  public void updateFieldStates() {
    boolean b = downloadRadio.isSelected();
    urlField.setEnabled(b);
    proxyButton.setEnabled(b);
    fileField.setEnabled(!b);
    browseButton.setEnabled(!b);
  }

  /**
   * Builds a fresh panel for each call and wires the panel's OK and Cancel buttons as the dialog's
   * default and cancel buttons.
   */
  public static boolean showDialog(Component parent) {
    final HelpSourcePanel panel = new HelpSourcePanel();
    final BaseDialog dlg = BaseDialog.create(parent, true, 4);
    dlg.setDefaultButton(panel.okButton);
    dlg.setCancelButton(panel.cancelButton);
    dlg.setTitle(Messages.get().text("Download Help"));
    dlg.setContent(panel);
    dlg.layoutDialog();
    dlg.display();
    // Read after display() returns, so it reflects whatever the listeners set while the dialog was
    // open.
    return panel.downloaded;
  }

  /** Closes the dialog that shows this panel. */
  public void closeDialog() {
    // Walks up the component tree to the enclosing BaseDialog; does nothing when the panel is not
    // inside one.
    BaseDialog dlg = (BaseDialog) javax.swing.SwingUtilities.getAncestorOfClass(BaseDialog.class, this);
    if (dlg != null) {
      dlg.close();
    }
  }

  public boolean isDownloading() {
    return downloading;
  }

  /**
   * Shows the dialog on its own with the system look and feel and prints whether the help was
   * obtained. A look-and-feel failure is logged and the dialog still opens.
   */
  public static void main(String[] args) {
    ErrorLogger.setEnabled(true);
    try {
      UIManager
          .setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    } catch (Exception ex) {
      ErrorLogger.logError(ex);
    }
    System.out.println(HelpSourcePanel.showDialog(null));
  }
}
