/*
 * Underlines words that the known-word set lacks, skipping addresses, all-caps words and words
 * with digits. A checker with no component serves as the shared holder of the words and options.
 * Each checker made for a component listens to its document and, on every insert or removal,
 * schedules checkNow on the event thread; checkNow clears its own wave highlights and adds one for
 * each unknown word. options() routes option reads and the setWords write to the shared holder, so
 * the enabled switch is the only setting kept per component.
 */
package icons;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;

/**
 * Checks the words of a text component against the known words and underlines the unknown ones
 * with a red wave. The shared instance (getInstance) holds the options the settings set; checkers
 * attached to components (SpellCheckerRegistry.attach) read those options and have their own
 * enabled switch.
 */
public class SpellChecker {

	/**
	 * It is built with a null component, so it attaches no listener and checkNow does nothing on
	 * it.
	 */
	private static final SpellChecker instance = new SpellChecker(null);

	public static SpellChecker getInstance() {
		return instance;
	}

	/**
	 * A word is a run of letters, digits, apostrophes, underscores and hyphens, so "don't" and
	 * "well-known" are each checked as a single word.
	 */
	private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{N}'_\\-]+");
	private static final Pattern ADDRESS = Pattern.compile("(?i)(\\w+://|www\\.|mailto:|[a-z]:\\\\|/)\\S*|\\S+@\\S+\\.\\S+");

	/**
	 * Null only for the shared instance.
	 */
	private final JTextComponent component;
	/**
	 * Known words, lower case, kept by the shared instance; an empty set means no dictionary is
	 * loaded and nothing is marked.
	 */
	private Set<String> words = Collections.emptySet();
	/**
	 * Each checker's own switch; the shared instance's switch also gates every attached checker.
	 */
	private boolean enabled = true;
	private boolean checkAsYouType = true;
	private boolean ignoreAddresses = true;
	private boolean ignoreUpperCase = true;
	private boolean ignoreNumbers = true;

	SpellChecker(JTextComponent component) {
		this.component = component;
		if (component != null) {
			component.getDocument().addDocumentListener(new DocumentListener() {
				public void insertUpdate(DocumentEvent e) {
					textChanged();
				}

				public void removeUpdate(DocumentEvent e) {
					textChanged();
				}

				// Attribute changes leave the text unchanged, so they start no check.
				public void changedUpdate(DocumentEvent e) {
				}
			});
		}
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		// Turning off an attached checker removes its waves at once; the shared instance has no
		// component to clear.
		if (!enabled && component != null) {
			clearMarks();
		}
	}

	public void setCheckAsYouType(boolean checkAsYouType) {
		this.checkAsYouType = checkAsYouType;
	}

	public void setIgnoreAddresses(boolean ignoreAddresses) {
		this.ignoreAddresses = ignoreAddresses;
	}

	public void setIgnoreUpperCase(boolean ignoreUpperCase) {
		this.ignoreUpperCase = ignoreUpperCase;
	}

	public void setIgnoreNumbers(boolean ignoreNumbers) {
		this.ignoreNumbers = ignoreNumbers;
	}

	/** Replaces the known words (kept lower case) that the checkers check against. */
	void setWords(Collection<String> known) {
		Set<String> set = new HashSet<String>();
		for (String word : known) {
			// Words are lower-cased with the English locale, so "Paris" and "paris" count as one
			// entry.
			set.add(word.toLowerCase(Locale.ENGLISH));
		}
		// Called on an attached checker, this still replaces the shared word set.
		options().words = set;
	}

	/** The shared instance's options apply to every attached checker. */
	private SpellChecker options() {
		return component == null ? this : instance;
	}

	private void textChanged() {
		if (enabled && options().enabled && options().checkAsYouType) {
			// The highlighter may not be changed while the document notifies its listeners.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					checkNow();
				}
			});
		}
	}

	/** Whether the word is to be marked, by the known words and the ignore options. */
	boolean isMisspelled(String word) {
		SpellChecker options = options();
		// An empty word set marks nothing, and one-character words are never marked.
		if (options.words.isEmpty() || word.length() < 2) {
			return false;
		}
		// For example, "mp3" stays unmarked while ignoreNumbers is on.
		if (options.ignoreNumbers && word.matches(".*\\p{N}.*")) {
			return false;
		}
		// A word equal to its upper-case form, such as "NASA", is skipped; letterless words such
		// as "--" also pass this test.
		if (options.ignoreUpperCase && word.equals(word.toUpperCase(Locale.ENGLISH))) {
			return false;
		}
		String key = word.toLowerCase(Locale.ENGLISH);
		// The second lookup strips leading and trailing apostrophes, so "'hello'" is found as
		// "hello".
		return !options.words.contains(key) && !options.words.contains(key.replaceAll("^'+|'+$", ""));
	}

	/** Marks the unknown words of the component's text again. */
	public void checkNow() {
		if (component == null) {
			return;
		}
		// Marks are cleared before the enabled test, so a disabled checker leaves none behind.
		clearMarks();
		if (!enabled || !options().enabled) {
			return;
		}
		String text = component.getText();
		boolean[] skip = new boolean[text.length()];
		if (options().ignoreAddresses) {
			Matcher address = ADDRESS.matcher(text);
			while (address.find()) {
				for (int i = address.start(); i < address.end(); i++) {
					skip[i] = true;
				}
			}
		}
		Highlighter highlighter = component.getHighlighter();
		Matcher matcher = WORD.matcher(text);
		while (matcher.find()) {
			if (!skip[matcher.start()] && isMisspelled(matcher.group())) {
				try {
					// Word bounds come from the text read above, so a later edit can make them
					// invalid.
					highlighter.addHighlight(matcher.start(), matcher.end(), WAVE);
				} catch (BadLocationException e) {
					// The text changed meanwhile; the next check marks it again.
				}
			}
		}
	}

	private void clearMarks() {
		// Only highlights drawn with WAVE are removed, so the selection and other highlights stay;
		// this needs a non-null component.
		Highlighter highlighter = component.getHighlighter();
		for (Highlighter.Highlight highlight : highlighter.getHighlights()) {
			if (highlight.getPainter() == WAVE) {
				highlighter.removeHighlight(highlight);
			}
		}
	}

	/** Draws a red wave under the marked text. */
	private static final Highlighter.HighlightPainter WAVE = new Highlighter.HighlightPainter() {
		public void paint(Graphics g, int p0, int p1, Shape bounds, JTextComponent c) {
			try {
				Rectangle r0 = c.getUI().modelToView2D(c, p0, Position.Bias.Forward).getBounds();
				Rectangle r1 = c.getUI().modelToView2D(c, p1, Position.Bias.Backward).getBounds();
				// A mark that spans two rows draws nothing, because its start and end lie on
				// different lines.
				if (r0.y != r1.y) {
					return;
				}
				g.setColor(Color.RED);
				int y = r0.y + r0.height - 2;
				// The zigzag has a 4-pixel period and is 2 pixels tall, starting 2 pixels above
				// the line's bottom; from x 10 to x 20 it draws teeth at 10, 14 and 18.
				for (int x = r0.x; x < r1.x; x += 4) {
					g.drawLine(x, y, x + 2, y + 2);
					g.drawLine(x + 2, y + 2, x + 4, y);
				}
			} catch (BadLocationException e) {
				// Nothing to draw for a position outside the text.
			}
		}
	};
}
