/*
 * A single callback through which an owner receives script settings.
 */
package icons;

/**
 * Owns the script settings of its entities: offers them under their command names.
 */
public interface EntityOwner {
	void addSetting(ScriptSetting setting);
}
