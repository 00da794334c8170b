/*
 * Property-specific undo entry that passes its target, name and type straight to SettingChange.
 */
package icons;

/**
 * Undo of one named property of a shape or element; see SettingChange.
 */
public class PropertyChange extends SettingChange {
	public PropertyChange(Object target, String name, Class type) {
		super(target, name, type);
	}
}
