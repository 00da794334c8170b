package icons;

/**
 * The settings of a document {@link Section}, set and read through setSettings and getSettings.
 */
public class SectionSettings {
}
