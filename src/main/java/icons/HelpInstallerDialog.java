/*
 * Shows a window saying the help system is missing and lets the user install it, either by
 * downloading a fixed URL or by copying a local file into a target file. launch picks the URL from
 * AppInfo.edition and passes AppInfo.getDataPath() as the target. The constructor builds and shows
 * the frame, then attaches listener objects to the four buttons. The radio selection decides which
 * fields updateControls enables and which source download reads. Proxy values kept in
 * proxyProperties are copied into system properties just before an internet download.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Properties;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class HelpInstallerDialog {
	BaseFrame helpFrame;
	BasePanel rootPanel;
	BasePanel contentPanel;
	BasePanel optionsPanel;
	BasePanel buttonPanel;
	BasePanel swapPanel;
	JTextArea messageArea;
	JRadioButton downloadRadio;
	JRadioButton localRadio;
	JLabel urlLabel;
	JLabel fileLabel;
	JButton proxyButton;
	JButton browseButton;
	JButton okButton;
	JButton cancelButton;
	JTextField urlField;
	JTextField fileField;
	/**
	 * Null until proxy settings are stored; showProxyDialog and download both treat null as "no
	 * proxy".
	 */
	Properties proxyProperties;

	public static final String UML_HELP_URL = "https://www.vendor.example/installers/suite2.0/modeler/modeler-help.jar";
	public static final String JAVA_SDE_HELP_URL = "https://www.vendor.example/installers/suite2.0/java/java-help.jar";
	public static final String VS_SDE_HELP_URL = "https://www.vendor.example/installers/suite2.0/vs/vs-help.jar";
	public static final String DB_VA_HELP_URL = "https://www.vendor.example/installers/suite2.0/db/db-help.jar";
	public static final String NOT_INSTALLED_MESSAGE = "The help system is not yet installed on your computer. Please either download it from Internet, or located from the local file system.";
	private final String sourceUrl;
	private final File targetFile;
	boolean downloading;

	/**
	 * buildUi must run before addListeners, because the buttons the listeners attach to are
	 * created there.
	 */
	public HelpInstallerDialog(String sourceUrl, File targetFile) {
		downloading = false;
		this.sourceUrl = sourceUrl;
		this.targetFile = targetFile;
		buildUi();
		addListeners();
	}

	private void addListeners() {
		browseButton.addActionListener(new BrowseButtonListener(this));
		proxyButton.addActionListener(new ProxyButtonListener(this));
		cancelButton.addActionListener(new CancelButtonListener(this));
		okButton.addActionListener(new OkButtonListener(this));
	}

	public void cancel() {
		helpFrame.close();
	}

	/**
	 * Only a non-null selection updates fileField, so cancelling the chooser leaves the previous
	 * path in place.
	 */
	public void browseFile() {
		JFileChooser fc = new JFileChooser();
		fc.setFileFilter(new HelpFileFilter(this));
		fc.showOpenDialog(helpFrame);
		File f = fc.getSelectedFile();

		if(f != null) {
			fileField.setText(f.getAbsolutePath());
		}
	}

	/**
	 * With no stored properties each field starts empty; otherwise it shows the stored value for
	 * its proxy.* key. The dialog is created modal on helpFrame. Saving or cancelling is left to
	 * the listeners, which receive the four fields and the dialog.
	 */
	public void showProxyDialog() {
		String host = proxyProperties == null ? "" : (String) proxyProperties.get("proxy.hostname");
		String port = proxyProperties == null ? "" : (String) proxyProperties.get("proxy.port");
		String username = proxyProperties == null ? "" : (String) proxyProperties.get("proxy.username");
		String password = proxyProperties == null ? "" : (String) proxyProperties.get("proxy.password");
		JTextField hostField = new JTextField(host);
		JTextField portField = new JTextField(port);
		JTextField usernameField = new JTextField(username);
		JPasswordField passwordField = new JPasswordField(password);
		JButton okButton = new JButton("OK");
		JButton cancelButton = new JButton("Cancel");
		BaseFrame dialog = BaseFrame.create(helpFrame, true);
		JPanel center = new JPanel();
		center.setLayout(new GridLayout(4, 2));
		center.add(new JLabel("Host:"));
		center.add(hostField);
		center.add(new JLabel("Port:"));
		center.add(portField);
		center.add(new JLabel("Username:"));
		center.add(usernameField);
		center.add(new JLabel("Password:"));
		center.add(passwordField);
		JPanel south = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		south.add(okButton);
		south.add(cancelButton);
		dialog.getContentPane().setLayout(new BorderLayout());
		dialog.getContentPane().add(south, "South");
		dialog.getContentPane().add(center);
		okButton.addActionListener(new ProxySaveListener(this, hostField, portField, usernameField, passwordField, dialog));
		cancelButton.addActionListener(new ProxyCancelListener(this, dialog));
		dialog.pack();
		dialog.setVisible(true);
	}

	/**
	 * Swaps the options panel for a label above a progress bar and disables OK and Cancel, so the
	 * user cannot start a second copy while DownloadThread runs. updateUI makes the swapped panel
	 * repaint right away.
	 */
	public void startDownload() {
		BasePanel panel = new BasePanel();
		panel.setLayout(new BorderLayout());
		JLabel label = new JLabel();
		JProgressBar progress = new JProgressBar();
		panel.add(progress, "South");
		panel.add(label);
		swapPanel.remove(optionsPanel);
		swapPanel.add(panel);
		swapPanel.updateUI();
		okButton.setEnabled(false);
		cancelButton.setEnabled(false);
		(new DownloadThread(this, progress, label, panel)).start();
	}

	/**
	 * Copies the chosen source into targetFile in 2048-byte chunks and returns true on success.
	 * The target is opened before the source, so a failed source still leaves the target created,
	 * and the catch block then deletes it.
	 */
	boolean download(JProgressBar progress, JLabel status) {
		OutputStream out = null;
		InputStream in = null;
		try {
			out = new FileOutputStream(targetFile);
			int size = 0;
			progress.setMinimum(0);
			String message = "";
			if(downloadRadio.isSelected()) {
				// Every key in proxyProperties becomes a JVM-wide system property, so the settings
				// also apply to any later connection in the same process.
				if(proxyProperties != null) {
					Iterator it = proxyProperties.keySet().iterator();

					while(it.hasNext()) {
						String key = (String)it.next();
						System.setProperty(key, (String)proxyProperties.get(key));
					}
				}

				URL proxyUrl = new URL(urlField.getText());
				HttpURLConnection connection = (HttpURLConnection)proxyUrl.openConnection();
				in = connection.getInputStream();
				size = connection.getContentLength();
				message = "Downloading";
			}
			else {
				// The RandomAccessFile is used only to read the file length for the progress
				// maximum. It is closed in finally, while the separate FileInputStream is used for
				// the copy.
				RandomAccessFile raf = null;

				try {
					raf = new RandomAccessFile(fileField.getText(), "r");
					in = new FileInputStream(fileField.getText());
					// The long length is narrowed to int to match the progress bar range.
					size = (int) (new Long(raf.length())).longValue();
				}
				finally {
					if(raf != null) {
						try {
							raf.close();
						}
						catch(IOException e) {
							ErrorLogger.warn(e);
						}
					}
				}

				message = "Copying";
			}

			progress.setMaximum(size);
			status.setText(message);
			int fetched = 0;
			byte[] buff = new byte[2048];
			int byteSize = in.read(buff);

			while(byteSize != -1) {
				fetched += byteSize;
				out.write(buff, 0, byteSize);
				progress.setValue(fetched);
				// Example: with size 4096 and 1024 bytes fetched, getPercentComplete is 0.25 and
				// the label reads "Downloading(25%)... 1024 of 4096 bytes".
				status.setText(message + "(" + (int) (progress.getPercentComplete() * 100) + "%)... " + fetched + " of " + size + " bytes");
				byteSize = in.read(buff);
			}

			in.close();
			out.close();
			return true;
		}
		catch(Throwable e) {
			ErrorLogger.debug(e);
			closeQuietly(in);
			closeQuietly(out);
			messageArea.setText("Error occur : " + e.getMessage());

			if(!targetFile.delete()) {
				targetFile.deleteOnExit();
			}

			return false;
		}
	}

	/**
	 * Skips null, so it is safe to call for a stream that was never opened. A close failure is
	 * only logged.
	 */
	private static void closeQuietly(Closeable c) {
		if(c != null) {
			try {
				c.close();
			}
			catch(IOException e) {
				ErrorLogger.warn(e);
			}
		}
	}

	private void buildUi() {
		rootPanel = new BasePanel();
		urlLabel = new JLabel(" URL : ", JLabel.RIGHT);
		fileLabel = new JLabel("File : ", JLabel.RIGHT);
		// A shared width of 50 keeps the URL and File labels the same size, so both text fields
		// start at the same x position.
		Dimension labelSize = new Dimension(50, urlLabel.getPreferredSize().height);
		urlLabel.setPreferredSize(labelSize);
		fileLabel.setPreferredSize(labelSize);
		urlField = new JTextField(sourceUrl);
		// The URL is fixed by the constructor argument; the user may only choose whether to use
		// it.
		urlField.setEditable(false);
		fileField = new JTextField();
		proxyButton = new JButton("Proxy Setting...");
		browseButton = new JButton("Browse");
		messageArea = new JTextArea();
		messageArea.setEditable(false);
		messageArea.setText(NOT_INSTALLED_MESSAGE);
		messageArea.setLineWrap(true);
		messageArea.setWrapStyleWord(true);
		messageArea.setFont(urlLabel.getFont());
		messageArea.setBackground(urlLabel.getBackground());
		downloadRadio = new JRadioButton("Download from internet");
		localRadio = new JRadioButton("Select in local file system");
		okButton = new JButton("OK");
		cancelButton = new JButton("Cancel");
		// RadioGroup gets this dialog so it can react to selection changes. The download option
		// starts selected.
		ButtonGroup group = new RadioGroup(this);
		group.add(downloadRadio);
		group.add(localRadio);
		group.setSelected(downloadRadio.getModel(), true);
		helpFrame = BaseFrame.createMain();
		contentPanel = new HelpContentPanel(this);
		contentPanel.setLayout(new BorderLayout());
		contentPanel.add(messageArea);
		optionsPanel = new BasePanel();
		// Four rows: download radio, URL row, local radio, file row.
		optionsPanel.setLayout(new GridLayout(4, 1));
		optionsPanel.add(downloadRadio);
		JPanel urlPanel = new JPanel();
		urlPanel.setLayout(new BorderLayout());
		urlPanel.add(urlLabel, "West");
		urlPanel.add(proxyButton, "East");
		urlPanel.add(urlField);
		optionsPanel.add(urlPanel);
		optionsPanel.add(localRadio);
		JPanel filePanel = new JPanel();
		filePanel.setLayout(new BorderLayout());
		filePanel.add(fileLabel, "West");
		filePanel.add(browseButton, "East");
		filePanel.add(fileField);
		optionsPanel.add(filePanel);
		buttonPanel = new BasePanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);
		swapPanel = new BasePanel();
		swapPanel.setLayout(new BorderLayout());
		// swapPanel keeps the buttons at its bottom and the options in its centre; startDownload
		// later replaces only the centre component.
		swapPanel.add(buttonPanel, "South");
		swapPanel.add(optionsPanel);
		contentPanel.add(swapPanel, "South");
		helpFrame.setMainPanel(contentPanel);
		helpFrame.setSize(450, 270);
		helpFrame.setVisible(true);
	}

	/**
	 * Enables the URL and proxy controls only for the download option and the file and browse
	 * controls only for the local option.
	 */
	public void updateControls() {
		boolean useUrl = downloadRadio.isSelected();
		urlField.setEnabled(useUrl);
		proxyButton.setEnabled(useUrl);
		fileField.setEnabled(!useUrl);
		browseButton.setEnabled(!useUrl);
	}

	/**
	 * Linear scan that returns true at the first element equal to key. A null or empty array, or
	 * no match, gives false.
	 */
	public static boolean containsChar(char[] array, char key) {
		if(array == null) {
			return false;
		}
		else {
			int i = 0;

			while(i < array.length) {
				if(array[i] != key) {
					++i;
					continue;
				}

				return true;
			}

			return false;
		}
	}

	/**
	 * Edition 'a' selects the DB help URL. Edition 'v', any of the listed characters, and every
	 * other edition keep the UML help URL. The dialog shows itself from its constructor, so the
	 * instance needs no further reference.
	 */
	public static void launch(String[] args) {
		char[] vpUml = new char[] {'e', 'j', 'n', 'i', 'd', 'w'};
		char edition = AppInfo.edition;
		String url = UML_HELP_URL;

		if(edition == 'v') {
			url = UML_HELP_URL;
		}
		else if(edition == 'a') {
			url = DB_VA_HELP_URL;
		}
		else if(containsChar(vpUml, edition)) {
			url = UML_HELP_URL;
		}

		new HelpInstallerDialog(url, new File(AppInfo.getDataPath()));
	}
}
