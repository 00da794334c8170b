/*
 * Resolves help page names to resource URLs using two properties files on the class path. It also
 * checks, before help is shown, that the help file is present and valid. Both Properties tables
 * are loaded lazily by loadProperties, which most lookups call first if a table is still null;
 * setClassLoader reloads them from the new loader. A page name is mapped in two steps:
 * ideProperties turns the trimmed name into an id, and mapperProperties turns the id into a URL,
 * falling back to the default page's entry. The open methods only log a warning and do nothing.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Iterator;
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class DefaultHelpHandler implements HelpHandler {
	public static final String HELP_SET_NAME_KEY = "HELP_SET_NAME";
	public static final String DEFAULT_PAGE_KEY = "DEFAULT_PAGE";
	public static final String HELP_IDE_PROPERTIES_PATH = "helpsupport/helpide.properties";
	public static final String HELP_MAPPER_PROPERTIES_PATH = "helpsupport/helpmapper.properties";
	private Properties ideProperties;
	private ClassLoader classLoader;
	/**
	 * Static, so it is shared by all instances and each loadProperties call replaces it for every
	 * handler.
	 */
	private static Properties mapperProperties;
	/**
	 * Captured once in the constructor. checkHelpAvailable later sets it false after a successful
	 * backup, so later calls show the restart message instead of asking again.
	 */
	protected boolean helpFileExists;
	/**
	 * When true, checkHelpAvailable shows the missing-file message without asking DialogGuard
	 * first.
	 */
	public static boolean forceDialogs = false;

	public DefaultHelpHandler() {
		helpFileExists = new File(HelpFileLocator.getInstance().getHelpFilePath()).exists();
		classLoader = getClass().getClassLoader();
	}

	/**
	 * Example: with ideProperties entry Save=save.id and mapperProperties entry save.id=page.html,
	 * getPageUrl(" Save ") trims to Save, gets save.id and returns page.html. An unknown page, or
	 * an id without a mapping, returns the mapping of getDefaultPage() instead, which is null if
	 * that key is also unmapped.
	 */
	public String getPageUrl(String page) {
		if(ideProperties == null || mapperProperties == null) {
			loadProperties();
		}

		if(page == null) {
			ErrorLogger.debug("Page is null, activate default page");
			return (String) mapperProperties.get(getDefaultPage());
		}

		String id = getPageId(page);
		String url = id == null ? null : (String) mapperProperties.get(id);
		if(url == null) {
			ErrorLogger.debug("id[" + id + "] not found, activate default page");
			return (String) mapperProperties.get(getDefaultPage());
		}

		ErrorLogger.debug("[" + id + "] url=" + (url == null ? "Not Found" : url));
		return url;
	}

	private String getPageId(String page) {
		if(ideProperties == null || mapperProperties == null) {
			loadProperties();
		}

		// The page must be non-null because it is trimmed here; getPageUrl handles null before
		// calling.
		return (String) ideProperties.get(page.trim());
	}

	public String getDefaultPage() {
		if(ideProperties == null) {
			loadProperties();
		}

		Object page = ideProperties.get(DEFAULT_PAGE_KEY);
		// A missing key yields an empty string, so callers never get null here.
		return page == null ? "" : (String) page;
	}

	public void setClassLoader(ClassLoader classLoader) {
		this.classLoader = classLoader;
		// Reloads immediately so later lookups use the new loader's resources.
		loadProperties();
	}

	public void loadProperties() {
		// Both tables are replaced before reading, so a missing resource leaves that table empty
		// rather than keeping old entries.
		ideProperties = new Properties();
		mapperProperties = new Properties();

		try {
			InputStream ideIs = classLoader.getResourceAsStream(HELP_IDE_PROPERTIES_PATH);
			InputStream mapperIs = classLoader.getResourceAsStream(HELP_MAPPER_PROPERTIES_PATH);

			if(ideIs != null) {
				ideProperties.load(ideIs);
			}

			if(mapperIs != null) {
				mapperProperties.load(mapperIs);
			}
		}
		catch(Throwable ex) {
			// Any failure, including a load error, is logged and leaves whatever entries were read
			// so far.
			ErrorLogger.error("Cannot load help properties");
			ErrorLogger.debug(ex);
		}
	}

	public ClassLoader getClassLoader2() {
		return classLoader;
	}

	public String getHelpSetName() {
		// The help set name is stored in ideProperties under HELP_SET_NAME_KEY, so it is read
		// through the same page-id lookup.
		return getPageId(HELP_SET_NAME_KEY);
	}

	/**
	 * Returns false if any ideProperties value lacks a mapping, or maps to a path the class loader
	 * cannot find. The values equal to the help set name or the default page are skipped. Every
	 * problem is logged; the check does not stop at the first one.
	 */
	public boolean isHelpAvailable() {
		if(ideProperties == null) {
			loadProperties();
		}

		String helpSetName = getHelpSetName();
		String defaultPage = getDefaultPage();
		boolean valid = true;
		// The class path is listed for debugging only, and only when the loader is a
		// URLClassLoader.
		URL[] urls = classLoader instanceof URLClassLoader ? ((URLClassLoader) classLoader).getURLs() : new URL[0];

		for(int i = 0; i < urls.length; i++) {
			ErrorLogger.debug("ClassPath[" + i + "] = " + urls[i]);
		}

		// every id referenced by the IDE properties must map to a resource on the class path
		for(Iterator it = ideProperties.values().iterator(); it.hasNext(); ) {
			String value = (String) it.next();

			if(!value.equals(helpSetName) && !value.equals(defaultPage)) {
				String id = value.trim();
				String path = (String) mapperProperties.get(id);

				if(path == null) {
					valid = false;
					ErrorLogger.error("No mapping for id[" + id + "]!");
				}
				else {
					// An anchor is dropped before the resource lookup, so page.html#top is
					// resolved as page.html.
					int index = path.indexOf("#");
					if(index != -1) {
						path = path.substring(0, index);
					}
					URL res = classLoader.getResource(path);

					if(res == null) {
						ErrorLogger.error("Cannot found :" + path);
						valid = false;
					}
				}
			}
		}

		return valid;
	}

	/**
	 * Returns true only when the help file exists and HelpIndex reports it valid. Otherwise it
	 * informs the user and returns false, so HelpManager skips showing help.
	 */
	boolean checkHelpAvailable(Component parent) {
		ErrorLogger.debug("Check help file:" + HelpFileLocator.getInstance().getHelpFilePath());

		if(!helpFileExists) {
			String msg = Messages.getInstance().get("The Help system will be available when the application is restarted.");
			String title = Messages.getInstance().get("Help System");
			// Unless forceDialogs is set, DialogGuard.canShow decides whether the message may
			// appear.
			if(!forceDialogs) {
				if(DialogGuard.canShow(parent)) {
					JOptionPane.showMessageDialog(parent, msg, title, JOptionPane.INFORMATION_MESSAGE);
				}
			}
			else {
				JOptionPane.showMessageDialog(parent, msg, title, JOptionPane.INFORMATION_MESSAGE);
			}

			return false;
		}

		if(!HelpIndex.getInstance().isValid()) {
			String title = Messages.getInstance().get("Help System");
			String msg = Messages.getInstance().get("Invalid online help detected. Do you want to download again?");
			int i = Dialogs.confirm(parent, msg, title, JOptionPane.YES_NO_OPTION);

			if(i == JOptionPane.YES_OPTION) {
				// Backup name example: help.jar becomes help_backup.jar, then help_backup2.jar,
				// help_backup3.jar and so on while those exist. A name without .jar keeps its full
				// name before _backup.
				File originalFile = new File(HelpFileLocator.getInstance().getHelpFilePath());
				String fname = originalFile.getName();
				if(fname.toLowerCase().endsWith(".jar")) {
					fname = fname.substring(0, fname.length() - 4);
				}
				String prefix = fname + "_backup";
				String ext = ".jar";
				File backup = new File(originalFile.getParentFile(), prefix + ext);
				int suffix = 2;

				while(backup.exists()) {
					backup = new File(originalFile.getParentFile(), prefix + suffix + ext);
					++suffix;
				}

				// Success needs both a true result from the copy and the backup file existing
				// afterwards.
				boolean b = FileCopier2.copy(originalFile, backup) && backup.exists();

				if(!b) {
					Dialogs.showMessage(parent, Messages.getInstance().get("Backup {0} failied.", new String[] {backup.getAbsolutePath()}), title, JOptionPane.INFORMATION_MESSAGE);
				}
				else {
					// Marks the file as missing so later calls take the restart-message path
					// instead of asking again.
					helpFileExists = false;
					if(DialogGuard.canShow(parent)) {
						JOptionPane.showMessageDialog(parent, Messages.getInstance().get("The Help system will be available when the application is restarted."), title, JOptionPane.INFORMATION_MESSAGE);
					}
				}
			}

			return false;
		}

		return true;
	}

	private void showWebHelpFallback(Component parent) {
		String url = "http://www.vendor.example/support/documents/userguide/2381_ideintegrati.html";
		String title = Messages.getInstance().get("User Guide");
		String msg = Messages.getInstance().get("Failed to open Help Contents. It is because the library for Help Content has conflicts with NetBeans's libraries. Please visit the User's Guide on Visual Paradigm's website.<br><br>The web browser will soon open the User's Guide page of Visual Paradigm's website. If it does not, please copy the link below and open it in the web browser.");
		showLinkDialog(parent, url, title, msg);
	}

	/**
	 * The browser is opened on a separate thread while the modal panel shows the same URL in a
	 * wrapping text area the user can copy from.
	 */
	private void showLinkDialog(Component parent, String url, String title, String msg) {
		BrowserOpenTask task = new BrowserOpenTask(this, url);
		new Thread(task).start();
		JTextArea linkArea = new JTextArea(url);
		linkArea.setLineWrap(true);
		linkArea.setWrapStyleWord(true);
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(new JLabel("<html><body>" + msg + "<br><br>" + Messages.getInstance().get("Link:") + "</body></html>"), BorderLayout.NORTH);
		panel.add(new JScrollPane(linkArea), BorderLayout.CENTER);
		panel.setPreferredSize(new Dimension(400, 180));
		Dialogs.showPanel(parent, panel, title, JOptionPane.INFORMATION_MESSAGE, null);
	}

	/**
	 * Opening is not supported by this handler; returns false after logging.
	 */
	public boolean openPage(String id, Component parent) {
		ErrorLogger.warn("DefaultHelpHandler does not support open");
		return false;
	}

	public void openTopic(String topicId, Component parent) {
		ErrorLogger.warn("DefaultHelpHandler does not support open");
	}

	public void openContents(Component parent) {
		ErrorLogger.warn("DefaultHelpHandler does not support open");
	}

	public void openWindow(String id, Component parent) {
		ErrorLogger.warn("DefaultHelpHandler does not support open");
	}
}
