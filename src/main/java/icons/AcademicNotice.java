/*
 * Shows one information message box through Dialogs, with its text and title taken from Messages;
 * the private constructor keeps the class from being instantiated.
 */
package icons;

import java.awt.Component;

import javax.swing.JOptionPane;

/** Tells the user, once a licence is granted by an academic key, what the licence allows. */
public class AcademicNotice {

	private AcademicNotice() {
	}

	public static void show(Component parent) {
		Dialogs.showMessage(parent,
				Messages.getInstance().get("This copy is licensed for academic use: teaching, learning and non-commercial research only."),
				Messages.getInstance().get("Academic License"), JOptionPane.INFORMATION_MESSAGE);
	}
}
