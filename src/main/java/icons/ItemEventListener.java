package icons;

/**
 * Hears the selection of story cards and the mouse presses and releases on them, as a view that
 * holds cards of a story board (see {@link ItemSelectionListener}).
 */
public interface ItemEventListener extends ItemSelectionListener {
}
