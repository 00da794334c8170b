/*
 * Each profile is an index into the user settings, with its values under "user.profile.<i>.name"
 * and "user.profile.<i>.diagrams" and the count under "user.profiles". A Profile object holds only
 * the settings and its index, and it reads or writes the values on every call. Profiles are only
 * ever added at the end, by raising the count first and then writing the new slot. initDefaults
 * clears every slot and rebuilds the profiles from the defaults, while refreshDefaults only
 * appends the defaults that are missing by name.
 */
package v;

import icons.AppContext2;
import icons.ProfileInfo;
import icons.UserSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * A diagram profile of the user: a name and the diagram types offered together, kept in the
 * user settings. The defaults come from the application's profile definitions (ProfileManager);
 * the user may rename a profile and change its diagram types.
 */
public class Profile {
    private final UserSettings settings;
    /**
     * Position among the user's profiles; after initDefaults, an older Profile object reads
     * whatever profile now sits at its index.
     */
    private final int index;

    private Profile(UserSettings settings, int index) {
        this.settings = settings;
        this.index = index;
    }

    private String key(String name) {
        return "user.profile." + index + "." + name;
    }

    public String getName() {
        return settings.getValue(key("name"));
    }

    public void setName(String name) {
        settings.setValue(key("name"), name);
    }

    /** The diagram types of the profile; null when it has none. */
    public String[] getDiagramNames() {
        String value = settings.getValue(key("diagrams"));
        // Types are joined with commas, so {"A", "B"} is stored as "A,B"; an empty string reads as
        // null, so removing the last type leaves null.
        return value == null || value.length() == 0 ? null : value.split(",");
    }

    public void setDiagramNames(String[] names) {
        settings.setValue(key("diagrams"), names == null ? null : String.join(",", names));
    }

    /** Removes every occurrence of the diagram type (a null name removes null entries). */
    public void removeDiagramName(String name) {
        String[] names = getDiagramNames();
        if (names != null) {
            List<String> kept = new ArrayList<String>();
            for (String each : names) {
                // Entries from split are never null, so a null name keeps every entry.
                if (name == null ? each != null : !name.equals(each)) {
                    kept.add(each);
                }
            }
            setDiagramNames(kept.toArray(new String[kept.size()]));
        }
    }

    private static int getCount(UserSettings settings) {
        try {
            String value = settings.getValue("user.profiles");
            // A missing or non-numeric count means no profiles, so a stored "x" gives 0.
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The user's profiles. */
    public static Profile[] getProfiles(UserSettings settings) {
        int count = getCount(settings);
        Profile[] profiles = new Profile[count];
        for (int i = 0; i < count; i++) {
            profiles[i] = new Profile(settings, i);
        }
        return profiles;
    }

    /** The user's profile of that name, or null. */
    public static Profile find(UserSettings settings, String name) {
        for (Profile profile : getProfiles(settings)) {
            // equals is called on the searched name, so profiles whose name is null never match.
            if (name.equals(profile.getName())) {
                return profile;
            }
        }
        return null;
    }

    /** Adds a profile at the end of the user's profiles. */
    public static Profile add(UserSettings settings, String name, String[] diagramNames) {
        int count = getCount(settings);
        // The count is raised before the slot is filled; with a count of 2, the new profile takes
        // index 2 and the count becomes "3".
        settings.setValue("user.profiles", String.valueOf(count + 1));
        Profile profile = new Profile(settings, count);
        profile.setName(name);
        profile.setDiagramNames(diagramNames);
        return profile;
    }

    private static ProfileInfo[] getDefaults() {
        return AppContext2.getInstance().getProfileManager().getProfiles();
    }

    /**
     * Replaces the user's profiles with the default ones and marks the profiles as set up
     * (level 1).
     */
    public static void initDefaults(UserSettings settings) {
        // Clears the slots from the last down and then resets the count, so no old name or types
        // are left for later adds to mix with.
        for (int i = getCount(settings) - 1; i >= 0; i--) {
            settings.setValue("user.profile." + i + ".name", null);
            settings.setValue("user.profile." + i + ".diagrams", null);
        }
        settings.setValue("user.profiles", "0");
        for (ProfileInfo info : getDefaults()) {
            add(settings, info.getName(), info.getDiagramTypes());
        }
        settings.setLevel((byte) 1);
    }

    /**
     * Adds each default profile the user has not got (by name). The user's own profiles keep
     * their names and diagram types.
     */
    public static void refreshDefaults(UserSettings settings) {
        for (ProfileInfo info : getDefaults()) {
            // Matching is by name, so a default profile the user has renamed is added again under
            // its default name.
            if (find(settings, info.getName()) == null) {
                add(settings, info.getName(), info.getDiagramTypes());
            }
        }
    }
}
