/*
 * Contract for the help back end that HelpManager uses, with DefaultHelpHandler as its fallback.
 * setClassLoader chooses where help resources are read from, and getClassLoader2 returns that
 * loader.
 */
package icons;

import java.awt.Component;

/**
 * It handles the help request.
 */
public interface HelpHandler {
	/**
	 * Check whether help is available.
	 */
	public boolean isHelpAvailable();
	public void setClassLoader(ClassLoader cl);

	/**
	 * It obtains the default Help Set name.
	 */
	public String getHelpSetName();
	/**
	 * Shows the window of the help system
	 */
	public void openWindow(String helpSetName, Component parent);
	/**
	 * Opens the specified page
	 */
	public boolean openPage(String id, Component parent);

	/**
	 * Opens the specified topic
	 */
	public void openTopic(String topicId, Component parent);
	/**
	 * Open the current helpset content
	 */
	public void openContents(Component parent);

	public ClassLoader getClassLoader2();
}
