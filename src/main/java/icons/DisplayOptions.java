/*
 * Holder of three display flags that all default to true; the getters only read them and nothing
 * changes them after construction.
 */
package icons;

public class DisplayOptions
{
    private boolean primaryEnabled = true;
    private boolean secondaryEnabled = true;
    private boolean tertiaryEnabled = true;

    public DisplayOptions()
    {
    }

    /**
     * The tertiary flag stays on, so callers that set only two flags still get the third enabled.
     */
    public DisplayOptions(boolean primaryEnabled, boolean secondaryEnabled)
    {
        this(primaryEnabled, secondaryEnabled, true);
    }

    public DisplayOptions(boolean primaryEnabled, boolean secondaryEnabled, boolean tertiaryEnabled) {
        this.primaryEnabled = primaryEnabled;
        this.secondaryEnabled = secondaryEnabled;
        this.tertiaryEnabled = tertiaryEnabled;
    }

    public boolean isSecondaryEnabled() {
        return secondaryEnabled;
    }

    public boolean isPrimaryEnabled() {
        return primaryEnabled;
    }

    public boolean isTertiaryEnabled() {
        return tertiaryEnabled;
    }
}
