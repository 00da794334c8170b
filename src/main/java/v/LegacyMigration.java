/*
 * Fills the id and label of each stored perspective from its name when either is null or empty,
 * then saves the user settings only if at least one value changed. Perspectives with no name are
 * left as they are.
 */
package v;

import icons.AppContext2;
import icons.ElementHandle;
import icons.UserSettings;

/**
 * Brings perspectives saved by older versions up to date: a perspective kept without an id or a
 * label gets its name for them.
 */
public class LegacyMigration {

    public static void migrate(AppContext2 context) {
        UserSettings settings = context.getUserSettings();
        boolean changed = false;
        for (ElementHandle handle : settings.getPerspectives()) {
            if (handle.getName() == null) {
                continue;
            }
            if (handle.getId() == null || handle.getId().length() == 0) {
                handle.setId(handle.getName());
                changed = true;
            }
            if (handle.getLabel() == null || handle.getLabel().length() == 0) {
                handle.setLabel(handle.getName());
                changed = true;
            }
        }
        if (changed) {
            settings.save();
        }
    }
}
