/*
 * Stores the result, the default result, the resizable flag and the close operation, and hands the
 * title, default button and size to OptionsDialogBase's setters.
 */
package icons;

import java.awt.Dimension;

import javax.swing.JButton;

/**
 * A dialog content shown in a DialogHost that keeps the result the user chose: a button sets it
 * (setResult) and closes the dialog (dispose); closing the window otherwise leaves the result -1.
 * The title, size and default button go to the host.
 */
public class DialogBase extends OptionsDialogBase {
	/**
	 * -1 means no button has set a result, as when the window was closed.
	 */
	private int result = -1;
	private int defaultResult = -1;
	private boolean resizable = true;
	private int closeOperation;

	public void setTitle(String title) {
		setDialogTitle(title);
	}

	public void setResizable(boolean resizable) {
		this.resizable = resizable;
	}

	/** What closing the window does (as BasePanel's close operation). */
	public void setCloseOperation(int closeOperation) {
		this.closeOperation = closeOperation;
	}

	/** The button Enter presses. */
	public void setDefaultButton(JButton button) {
		setOkButton(button);
	}

	/** The size set on the content becomes the dialog's size; without one the dialog fits the content. */
	public void finishLayout() {
		// A content never given a size is 0 by 0, so nothing is set and the dialog keeps the size
		// that fits the content.
		if (getWidth() > 0 && getHeight() > 0) {
			setDialogSize(new Dimension(getWidth(), getHeight()));
		}
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	/** The result the default button stands for. */
	public void setDefaultResult(int defaultResult) {
		this.defaultResult = defaultResult;
	}

	/** Closes the dialog. */
	public void dispose() {
		// Closing does not touch the result, so a button sets it with setResult before calling
		// this.
		closeDialog();
	}
}
