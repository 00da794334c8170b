/*
 * Offers two more method names that both set the shared width of the added buttons through
 * setMinimumWidth.
 */
package icons;

/**
 * A ButtonWidthEqualizer under the names some dialogs use.
 */
public class ButtonSizer extends ButtonWidthEqualizer {

	public void applyMinimumWidth(int width) {
		setMinimumWidth(width);
	}

	public void setButtonWidth(int width) {
		setMinimumWidth(width);
	}
}
