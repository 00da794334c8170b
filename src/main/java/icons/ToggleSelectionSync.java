/*
 * Copies a value source's state onto a command button's selected flag whenever sync is called; the
 * static helper can also be used without an instance.
 */
package icons;

import org.pushingpixels.flamingo.api.common.AbstractCommandButton;

/**
 * Sync for toggle button selections
 */
class ToggleSelectionSync implements Syncable {
  protected final AbstractCommandButton button;
  private final ValueSource source;
  
  public ToggleSelectionSync( AbstractCommandButton button, ValueSource source) {
    this.button = button;
    this.source = source;
  }

  public void sync() {
    syncSelected( button, source);
  }

	/**
	 * The instanceof check comes before unboxing, so a null value deselects instead of throwing.
	 */
	static void syncSelected(final AbstractCommandButton button, ValueSource source) {
		// Only a Boolean TRUE selects the button
		final Object value = source.getValue();
		button.getActionModel().setSelected(value instanceof Boolean && (Boolean) value);
	}
}
