package icons;

/**
 * The settings a group of drawn shapes keeps besides its style and stroke (see
 * {@link GroupTarget}); an undo edit ({@link GroupSettingsBinding}) swaps them as a whole.
 */
public class GroupSettings {
}
