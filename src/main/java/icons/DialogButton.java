/*
 * Each constant carries an untranslated label, looked up in Messages on each getLabel call, and a
 * mnemonic character.
 */
package icons;

/**
 * A standard button of a {@link StandardDialogContent}: its label and mnemonic. Pressing it calls
 * the content's hook of the same name (onOk, onCancel, onGenerate, onClose, onRefresh).
 */
public enum DialogButton {
	OK("OK", 'o'),
	CANCEL("Cancel", 'c'),
	GENERATE("Generate", 'g'),
	CLOSE("Close", 'c'),
	REFRESH("Refresh", 'r');

	private final String label;
	private final char mnemonic;

	DialogButton(String label, char mnemonic) {
		this.label = label;
		this.mnemonic = mnemonic;
	}

	/** The label, translated. */
	public String getLabel() {
		return Messages.getInstance().getText(label);
	}

	public char getMnemonic() {
		return mnemonic;
	}

	/** Whether the button dismisses the dialog, so Escape presses it. */
	public boolean isDismissing() {
		// Only CANCEL and CLOSE count as dismissing; OK, GENERATE and REFRESH do not.
		return this == CANCEL || this == CLOSE;
	}
}
