/*
 * Lazily creates one registry that fills the shared checker's words from all user dictionaries and
 * subscribes it to settings changes, then hands out a fresh checker for each text component.
 */
package icons;

import javax.swing.text.JTextComponent;

/**
 * Attaches spell checkers to text components. On first use the shared checker gets the words of
 * all user dictionaries of the spell-check settings and starts following the settings' changes.
 */
final class SpellCheckerRegistry {

	private static SpellCheckerRegistry instance;

	static synchronized SpellCheckerRegistry getInstance() {
		// The method is synchronized and instance is assigned last, so concurrent callers load
		// only once, and if loading throws, instance stays null and the next call tries again.
		if (instance == null) {
			DictionarySettings settings = new DictionarySettingsAdapter();
			DictionaryHelper.loadAll(SpellChecker.getInstance(), settings);
			// Later changes of the options reach the shared checker.
			AppContext2.getInstance().getSpellCheckSettings().addPropertyChangeListener(new SpellCheckSettingsListener());
			instance = new SpellCheckerRegistry(settings);
		}
		return instance;
	}

	private final DictionarySettings settings;

	private SpellCheckerRegistry(DictionarySettings settings) {
		this.settings = settings;
	}

	/** A new checker for the component; it checks against the shared checker's words. */
	SpellChecker attach(JTextComponent component) {
		// Each call makes a new checker and listener, so attaching twice to one component gives
		// two of them.
		return new SpellChecker(component);
	}

	/** Whether spelling is checked, by the settings and the shared checker's switch. */
	boolean isSpellingEnabled() {
		// The settings flag and the shared switch must both be on.
		return settings.isSpellCheckEnabled() && SpellChecker.getInstance().isEnabled();
	}
}
