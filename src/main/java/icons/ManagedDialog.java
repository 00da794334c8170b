/*
 * A plain JDialog subclass whose type alone marks a dialog as the program's own. The constructor
 * passes the owner and modality straight to JDialog, and the class adds no behaviour of its own.
 */
package icons;

import java.awt.Window;

import javax.swing.JDialog;

/**
 * A dialog that the program opens over one of its windows (see {@link ModalDialog}). Windows that
 * track their activation (such as a full screen diagram window) treat focus moving to such a
 * dialog of theirs as staying within them.
 */
public class ManagedDialog extends JDialog {

	public ManagedDialog(Window owner, ModalityType modality) {
		super(owner, modality);
	}
}
