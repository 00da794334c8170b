/*
 * Holds the default heading numbering for six levels. It starts with the document kind, empty
 * prefixes and style 0 on every level, and loadDefaults overwrites these value by value from a
 * properties resource on the classpath. A missing resource or a failed read keeps all the built-in
 * values. A bad number is logged, and only that value keeps its default. The getters return copies
 * of the arrays, and getLevelChoices loads a fresh instance on every call.
 */
package icons;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The default heading numbering of generated documents, read by {@link #loadDefaults()} from
 * icons/numbering-defaults.properties: the kind (see {@link NumberingSettings}), a prefix per
 * heading level ("prefixes", separated by '|') and a number style per level ("levels", separated
 * by ','; 0 arabic, 1 upper case letter, 2 lower case letter, 3 upper case roman, 4 lower case
 * roman). Before loading, or for values the file lacks, the built-in defaults apply: the
 * document's own numbering, empty prefixes and arabic numbers on all six levels.
 */
public class NumberingDefaults {

    private static final String RESOURCE = "/icons/numbering-defaults.properties";
    private static final int LEVEL_COUNT = 6;

    private int defaultKind = NumberingSettings.KIND_DEFAULT;
    private String[] defaultPrefixes = new String[LEVEL_COUNT];
    private int[] defaultLevels = new int[LEVEL_COUNT];

    public NumberingDefaults() {
        // Prefixes start empty rather than null; the level array already holds 0 for each level.
        java.util.Arrays.fill(defaultPrefixes, "");
    }

    /** Reads the defaults from the resource; values it lacks or can not be read keep the built-in ones. */
    public void loadDefaults() {
        Properties properties = new Properties();
        InputStream in = NumberingDefaults.class.getResourceAsStream(RESOURCE);
        if (in == null) {
            return;
        }
        try {
            properties.load(in);
        } catch (IOException e) {
            ErrorLogger.log(e);
            return;
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                // nothing more to read
            }
        }
        String kind = properties.getProperty("kind");
        if (kind != null) {
            try {
                defaultKind = Integer.parseInt(kind.trim());
            } catch (NumberFormatException e) {
                ErrorLogger.log(e);
            }
        }
        String prefixes = properties.getProperty("prefixes");
        if (prefixes != null) {
            // The limit -1 keeps empty parts. For example, "A||C" gives three prefixes with an
            // empty second one, and a trailing '|' still yields an empty last part.
            String[] parts = prefixes.split("\\|", -1);
            // Parts beyond the sixth are ignored, and levels without a part keep their current
            // value.
            for (int i = 0; i < parts.length && i < LEVEL_COUNT; i++) {
                defaultPrefixes[i] = parts[i];
            }
        }
        String levels = properties.getProperty("levels");
        if (levels != null) {
            // Without a limit, trailing empty parts are dropped, and each part is trimmed. For
            // example, "0, 1, 3" sets styles 0, 1 and 3 on the first three levels.
            String[] parts = levels.split(",");
            for (int i = 0; i < parts.length && i < LEVEL_COUNT; i++) {
                try {
                    defaultLevels[i] = Integer.parseInt(parts[i].trim());
                } catch (NumberFormatException e) {
                    ErrorLogger.log(e);
                }
            }
        }
    }

    public int getDefaultKind() {
        return defaultKind;
    }

    public String[] getDefaultPrefixes() {
        return defaultPrefixes.clone();
    }

    public int[] getDefaultLevels() {
        return defaultLevels.clone();
    }

    /** The number style selected by default for each heading level. */
    public static int[] getLevelChoices() {
        NumberingDefaults defaults = new NumberingDefaults();
        defaults.loadDefaults();
        return defaults.getDefaultLevels();
    }
}
