package icons;

/**
 * Base of the settings encoded in a document section (such as view settings).
 */
public abstract class SettingBase {
}
