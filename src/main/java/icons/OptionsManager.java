/*
 * Creates one UserOptions when the class loads, backed by the "options" child of the user
 * preferences node for this class's package, and hands that same instance to every caller.
 */
package icons;

import java.util.prefs.Preferences;

/**
 * Holds the user's options (see {@link UserOptions}) for the whole program.
 */
public final class OptionsManager
{
	private static final OptionsManager INSTANCE = new OptionsManager();

	private final UserOptions options = new UserOptions(Preferences.userNodeForPackage(OptionsManager.class).node("options"));

	private OptionsManager()
	{
	}

	public static OptionsManager getInstance()
	{
		return INSTANCE;
	}

	public UserOptions getOptions()
	{
		return options;
	}
}
