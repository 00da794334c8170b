/*
 * Lets the code that picks mnemonics ask whether a character is taken and which entry's text uses
 * it.
 */
package icons;

/**
 * Tells which mnemonics are taken (by the menus of the main window), so that a new one can
 * avoid them.
 */
interface MnemonicProvider {

	boolean hasMnemonic(char ch);

	/** The text of the entry that uses the mnemonic; null when none does. */
	String getMnemonicText(char ch);
}
