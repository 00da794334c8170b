/*
 * Wraps an AnalysisPanel in a dialog with a Close button. create builds the dialog once, hidden.
 * analyze can then be called any number of times to refill the panel and set the title. show makes
 * the dialog visible, and blocks when the dialog is modal.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Impact analysis of model elements (see {@link AnalysisPanel}), in a dialog.
 */
class AnalysisView {

	private final JDialog dialog;

	/**
	 * The panel starts empty, with no project and no elements, and analyze refills it.
	 */
	private final AnalysisPanel panel = new AnalysisPanel(null, new ModelElement2[0]);

	private AnalysisView(Component parent, boolean modal) {
		// The dialog is owned by the parent's window; with no parent it has no owner.
		Window window = parent == null ? null : SwingUtilities.getWindowAncestor(parent);
		Messages messages = Messages.getInstance();
		dialog = new JDialog(window, messages.translate("Analysis"),
				modal ? Dialog.ModalityType.APPLICATION_MODAL : Dialog.ModalityType.MODELESS);
		JButton close = new JButton(messages.translate("Close"));
		close.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dialog.dispose();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(close);
		dialog.getContentPane().add(panel, BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		// Close is the default button, so Enter closes the dialog.
		dialog.getRootPane().setDefaultButton(close);
		dialog.setSize(500, 400);
		// The dialog is centred on the parent, or on the screen when the parent is null.
		dialog.setLocationRelativeTo(parent);
	}

	static AnalysisView create(Component parent, boolean modal) {
		return new AnalysisView(parent, modal);
	}

	/** Shows the analysis of the request's elements (replacing an earlier one). */
	void analyze(AnalysisRequest request) {
		Project project = request.getProject();
		// The title keeps its plain form unless the project has a name.
		if (project != null && project.getName() != null) {
			dialog.setTitle(Messages.getInstance().translate("Analysis") + " - " + project.getName());
		}
		panel.analyze(request);
	}

	void show() {
		// For a modal dialog this call returns only after the dialog is closed.
		dialog.setVisible(true);
	}
}
