/*
 * Reads and writes two ints in a java.util.prefs node handed in by the caller. The node holds the
 * values, not this object, so every UserOptions over the same node sees the others' writes.
 */
package icons;

import java.util.prefs.Preferences;

/**
 * The user's layout options, kept in his preferences: the widths of the storyboard editor's left
 * (scenario list) and right panes; -1 until the user has placed them.
 */
public class UserOptions
{
	private static final String STORYBOARD_LEFT_WIDTH = "storyboardLeftWidth";
	private static final String STORYBOARD_RIGHT_WIDTH = "storyboardRightWidth";

	private final Preferences preferences;

	public UserOptions(Preferences preferences)
	{
		this.preferences = preferences;
	}

	public int getStoryboardLeftWidth()
	{
		// The -1 default is returned whenever the key is missing from the node.
		return preferences.getInt(STORYBOARD_LEFT_WIDTH, -1);
	}

	public void setStoryboardLeftWidth(int width)
	{
		// The value is visible to getInt at once; putInt may write it to the backing store later.
		preferences.putInt(STORYBOARD_LEFT_WIDTH, width);
	}

	public int getStoryboardRightWidth()
	{
		return preferences.getInt(STORYBOARD_RIGHT_WIDTH, -1);
	}

	public void setStoryboardRightWidth(int width)
	{
		preferences.putInt(STORYBOARD_RIGHT_WIDTH, width);
	}

	/** The listener hears each change of an option from now on (on the preferences' own thread). */
	public void addOptionsListener(java.util.prefs.PreferenceChangeListener listener)
	{
		// The listener is added to the node itself, so it also hears changes made through other
		// objects over that node.
		preferences.addPreferenceChangeListener(listener);
	}
}
