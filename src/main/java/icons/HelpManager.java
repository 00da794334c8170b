/*
 * Static entry point for showing help. It holds one HelpHandler and creates a DefaultHelpHandler
 * on first use if none was set. showHelp first asks a DefaultHelpHandler to confirm the help file
 * exists and is valid, then passes the page id to HelpViewer. The dialog helpers look up an id in
 * HelpIndex, with a fixed fallback id. Exceptions are logged, not thrown.
 */
package icons;

import java.awt.Component;

/**
 * The class manages the help request
 */
public class HelpManager {
	private static HelpHandler handler;

	public static void setHandler(HelpHandler aHandler) {
		handler = aHandler;
	}

	public static HelpHandler getHandler() {
		if(handler == null) {
			handler = new DefaultHelpHandler();
		}

		return handler;
	}

	/**
	 * Shows the specific page
	 * @param dialogId the id of the page
	 */
	public static void showHelp(String dialogId, Component parent) {
		showHelp(dialogId, parent, true);
	}

	/**
	 * Returns quietly when checkHelpAvailable is false, since that method has already told the
	 * user why.
	 */
	public static void showHelp(String dialogId, Component parent, boolean openWindow) {
		try {
			HelpHandler aHandler = getHandler();

			if(aHandler instanceof DefaultHelpHandler) {
				boolean haveHelp = ((DefaultHelpHandler)aHandler).checkHelpAvailable(parent);

				if(!haveHelp) {
					return;
				}
			}

			HelpViewer.getInstance().show(dialogId, parent, openWindow);
		}
		catch(Throwable ex) {
			ErrorLogger.error(ex);
		}
	}

	public static boolean isHelpAvailable() {
		return getHandler().isHelpAvailable();
	}

	public static void showSpecificationDialog(String meta, Component parent) {
		try {
			// A null lookup result falls back to the generic specification-dialog page.
			String id = HelpIndex.getInstance().lookup(meta);

			if(id == null) {
				id = "modelOpenSpecificationDialog";
			}

			showHelp(id, parent);
		}
		catch(Throwable e) {
			ErrorLogger.error(e);
		}
	}

	public static void showDiagramDialog(String meta, Component parent) {
		try {
			String id = HelpIndex.getInstance().lookup(meta);

			if(id == null) {
				id = "diagramOpenSpecificationDialog";
			}

			showHelp(id, parent);
		}
		catch(Throwable e) {
			ErrorLogger.error(e);
		}
	}

	public static void setHelpFile(String name) {
		HelpFileLocator.getInstance().setHelpFilePath(name);
	}

	/**
	 * Returns false only for edition 'a'; every other edition returns true.
	 */
	public static boolean isHelpSupported() {
		if(AppInfo.edition == 'a') {
			return false;
		}

		if(AppInfo.edition == 'p') {
			return true;
		}

		if(AppInfo.edition == 'g') {
			return true;
		}

		return true;
	}
}
