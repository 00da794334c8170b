/*
 * Serves copies from a Swing component by handing out the handler itself as the transferable, so a
 * subclass only has to give the flavor list and getTransferData.
 */
package icons;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

/**
 * A transfer handler that is itself the data it hands out: a subclass gives the flavors and the
 * data (see {@link Transferable}), and each export from a component transfers this object.
 * Exports copy; nothing is imported.
 */
public abstract class BaseTransferHandler extends TransferHandler implements Transferable {

	public int getSourceActions(JComponent component) {
		return COPY;
	}

	protected Transferable createTransferable(JComponent component) {
		// Every export returns this same object, so a receiver gets whatever the subclass gives
		// when it asks, not a copy taken at export.
		return this;
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		DataFlavor[] flavors = getTransferDataFlavors();
		for (int i = 0; i < flavors.length; i++) {
			if (flavors[i].equals(flavor)) {
				return true;
			}
		}
		return false;
	}
}
