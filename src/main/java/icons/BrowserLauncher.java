/*
 * Turns a URL or absolute file path into a URI and launches it the first available way: the chosen
 * browser command, the desktop's browse action, or the platform's open command. open(url, parent)
 * and launch wrap this for the UI and report failures instead of throwing them.
 */
package icons;

import java.awt.Component;
import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.JOptionPane;

/** Opens web pages and files in the system's browser. */
public class BrowserLauncher {
	/** The page of tips on using the program. */
	public static final String TIPS_URL = "http://www.vendor.example/support/documents/tips/";

	private BrowserLauncher() {
	}

	/** Opens the page of tips in the browser; a failure is shown over the parent. */
	public static void launch(Component parent) {
		open(TIPS_URL, parent);
	}

	/**
	 * Opens the URL (or absolute file path) with the browser the user chose (BrowserSettings), else with the desktop's
	 * browser, or else with the platform's open command.
	 * Fails with an IOException when neither works.
	 */
	public static void open(String url) throws IOException {
		URI uri;
		java.io.File file = new java.io.File(url);
		// An absolute path becomes a file URI; a relative path such as "docs/a.html" is parsed as
		// a relative URI instead.
		if (file.isAbsolute()) {
			// a file path is opened as a file URL
			uri = file.toURI();
			url = uri.toString();
		}
		else {
			// The URI is checked even when a chosen browser will get the plain string, so a
			// malformed URL fails before anything is launched.
			try {
				uri = new URI(url);
			}
			catch (URISyntaxException e) {
				throw new IOException("Not a URL: " + url, e);
			}
		}
		String browser = BrowserSettings.getDefaultBrowser();
		// Each way returns once it has started; an error in one is not retried with the next.
		if (browser != null) {
			OsUtil.exec(new String[] { browser, url });
			return;
		}
		if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
			Desktop.getDesktop().browse(uri);
			return;
		}
		String[] command;
		if (OsUtil.isWindows()) {
			command = new String[] { "rundll32", "url.dll,FileProtocolHandler", url };
		}
		else if (OsUtil.isMac()) {
			command = new String[] { "open", url };
		}
		else {
			command = new String[] { "xdg-open", url };
		}
		OsUtil.exec(command);
	}

	/** Opens the URL; a failure is logged and shown to the user over the parent. */
	public static void open(String url, Component parent) {
		try {
			open(url);
		}
		catch (IOException | RuntimeException e) {
			// Runtime errors are caught as well, so a failing launch never reaches the caller.
			ErrorLogger.logWarning(e);
			Dialogs.showMessage(parent, Messages.getInstance().format("Failed to open the URL\n{0}", url),
					Messages.getInstance().text("Open URL"), JOptionPane.ERROR_MESSAGE);
		}
	}
}
