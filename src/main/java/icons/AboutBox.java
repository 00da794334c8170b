/*
 * Builds the text of the About dialog from product, message and licence lookups and shows it in a
 * plain information dialog. getText is separate from show, so the text can be built without
 * opening a window.
 */
package icons;

import java.awt.Window;

import javax.swing.JOptionPane;

/**
 * The About box: the product, its edition, version and build, the licence state, and the open
 * project (when there is one).
 */
final class AboutBox {

	/**
	 * Private, so the class serves only as a holder for its static methods.
	 */
	private AboutBox() {
	}

	/** The text of the box. */
	static String getText(Project project) {
		Messages messages = Messages.getInstance();
		StringBuilder text = new StringBuilder();
		text.append(ProductInfo.getTitle()).append('\n');
		text.append(messages.get("Version")).append(' ').append(ProductInfo.versionString);
		text.append(" (").append(messages.get("Build")).append(' ').append(ProductInfo.buildNumber).append(")\n");
		text.append(messages.get("Licence")).append(": ").append(LicenseService.getState());
		// The project line is added only when a project is open, so with none the text ends at the
		// licence line.
		if (project != null) {
			text.append('\n').append(messages.get("Project")).append(": ").append(project.getName());
		}
		return text.toString();
	}

	static void show(Window parent, Project project) {
		// The title comes from the "About {0}" message given the product name, and the parent
		// window centers the dialog.
		JOptionPane.showMessageDialog(parent, getText(project),
				Messages.getInstance().get("About {0}", ProductInfo.getName()), JOptionPane.INFORMATION_MESSAGE);
	}
}
