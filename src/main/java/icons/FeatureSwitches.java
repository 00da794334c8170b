/*
 * Two constants copied from FeatureFlags. The private constructor leaves the class as a holder of
 * these static values only.
 */
package icons;

/**
 * Switches of features that depend on the running edition, fixed when the class is first used;
 * the levels come from {@link FeatureFlags}.
 */
public final class FeatureSwitches {

    /** The glossary (terms linked from texts, the glossary grid). */
    public static final boolean GLOSSARY_ENABLED = FeatureFlags.glossaryGridEnabled;

    /** The project features beyond plain modelling, from the Standard edition up. */
    public static final boolean PROJECT_FEATURES = FeatureFlags.ANALYSIS_FEATURES;

    private FeatureSwitches() {
    }
}
