/*
 * Couples a key listener that turns the search on at the first typed character with a document
 * listener that passes on the full text after each insert or removal while the search is on. Text
 * set by code before any typing, or after setSearchActive(false), reaches no listener. Key
 * listeners run before Swing inserts the typed character, so the first keystroke already starts a
 * search.
 */
package icons;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A search field that tells its listener the text while a search is active. Typing in it starts a
 * search; {@link #setSearchActive(boolean) setSearchActive(false)} ends it, so that the text can
 * then be changed without a search.
 */
public class SearchField4 extends JTextField {
	private final SearchListener listener;
	private boolean searchActive;

	public SearchField4(SearchListener listener) {
		this.listener = listener;
		addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent e) {
				searchActive = true;
			}
		});
		getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				changed();
			}

			public void removeUpdate(DocumentEvent e) {
				changed();
			}

			// Attribute-only changes leave the text as it was, so they start no search.
			public void changedUpdate(DocumentEvent e) {
			}
		});
	}

	private void changed() {
		if (searchActive) {
			listener.scheduleSearch(getText());
		}
	}

	public boolean isSearchActive() {
		return searchActive;
	}

	public void setSearchActive(boolean searchActive) {
		this.searchActive = searchActive;
	}
}
