package icons;

import java.awt.Color;
import java.io.IOException;

/**
 * A tag with documentation and colors.
 */
public class Tag extends DescribedElement
{
    // the name of the model properties
    public static final String DOCUMENTATION_PROPERTY = "documentation";
    public static final String BACKGROUND_COLOR_PROPERTY = "backgroundColor";
    public static final String FOREGROUND_COLOR_PROPERTY = "foregroundColor";

    // private attributes
    private String documentation;
    /**
     * Starts empty, not null. r_save leaves it out only while it is exactly "".
     */
    private String plainDocumentation = "";
    /**
     * Colors are ARGB ints as returned by Color.getRGB(). White is 0xFFFFFFFF, i.e. -1, and black
     * is 0xFF000000, i.e. -16777216. r_save does not write these defaults.
     */
    private int backgroundColor = Color.WHITE.getRGB();
    private int foregroundColor = Color.BLACK.getRGB();

    public Tag(Project aProject)
    {
        super(aProject);
        // New tags get the default name "Tag".
        setDefaultName("Tag");
    }

    /** Made by the repository for the "UserStoryTag" model type. */
    public Tag(ModelRepository repository)
    {
        this(repository == null ? null : repository.getProject());
    }

    /** The icon shown for the tag in a story's tag labels; made by createIcon. */
    private transient javax.swing.Icon icon;

    /** The icon made for the tag, or null when none was made yet. */
    public javax.swing.Icon getIcon()
    {
        return icon;
    }

    /** Makes (and keeps) the tag's icon, sized to the text of the component that shows it. */
    public javax.swing.Icon createIcon(java.awt.Component component)
    {
        TagIcon tagIcon = new TagIcon();
        int size = component.getFont() == null ? 16 : component.getFont().getSize() + 4;
        tagIcon.setDimension(new java.awt.Dimension(size, size));
        icon = tagIcon;
        return icon;
    }

// --- save & load ----------------------------------------------------------------------------------------------------------------

    @Override
    protected JsonObject r_save(SaveContext sessionData)
    throws IOException
    {
        // Only values that differ from the defaults are written, so a missing key on load keeps
        // the field's initial value.
        final JsonObject result = super.r_save(sessionData);
        if (documentation != null)
            r_saveSetProperty(result, DOCUMENTATION_PROPERTY, documentation);
        // A null value is written too; only the empty string is left out.
        if (plainDocumentation == null || plainDocumentation.equals("") == false) // don't store if empty string
            r_saveSetProperty(result, "documentation_plain", plainDocumentation);
        if (backgroundColor != Color.WHITE.getRGB())
            r_saveSetProperty(result, BACKGROUND_COLOR_PROPERTY, backgroundColor);
        if (foregroundColor != Color.BLACK.getRGB())
            r_saveSetProperty(result, FOREGROUND_COLOR_PROPERTY, foregroundColor);
        return result;
    }

    @Override
    protected void r_load(JsonObject loadData, LoadSession loadSession)
    throws IOException, LoadException
    {
        super.r_load(loadData, loadSession);
        // super.r_load runs first. Each read then falls back to the current field value, so keys
        // absent from loadData keep the defaults set at construction.
        documentation= r_loadGetPropertyAsString(loadData, DOCUMENTATION_PROPERTY, documentation);
        plainDocumentation= r_loadGetPropertyAsString(loadData, "documentation_plain", plainDocumentation);
        backgroundColor = r_loadGetPropertyAsInt(loadData, BACKGROUND_COLOR_PROPERTY, backgroundColor);
        foregroundColor = r_loadGetPropertyAsInt(loadData, FOREGROUND_COLOR_PROPERTY, foregroundColor);
    }

// --- model properties ------------------------------------------------------------------------------------------------

    @Override
    public ModelProperty getModelPropertyByName(String propertyName)
    {
        ModelProperty result = null;

        // Both colors are exposed as IntProperty with the same white and black defaults as the
        // fields.
        if (DOCUMENTATION_PROPERTY.equals(propertyName)) {
            result = new StringProperty(this, DOCUMENTATION_PROPERTY, "Documentation", true, null);
        } else
        if (BACKGROUND_COLOR_PROPERTY.equals(propertyName)) {
            result = new IntProperty(this, BACKGROUND_COLOR_PROPERTY, "Background Color", true, Color.WHITE.getRGB());
        } else
        if (FOREGROUND_COLOR_PROPERTY.equals(propertyName)) {
            result = new IntProperty(this, FOREGROUND_COLOR_PROPERTY, "Foreground Color", true, Color.BLACK.getRGB());
        } else
            result = super.getModelPropertyByName(propertyName);

        return result;
    }

    /**
     * Returns a PropertyReference for the specified property.
     *
     * @param propertyName      the property to get
     *
     * @return      the property reference
     */
    @Override
    public PropertyReference getOrCreatePropertyReferencedBy(String propertyName)
    {
        return super.getOrCreatePropertyReferencedBy(propertyName);
    }

    /**
     * Set the specified model property to the specified value which is expected
     * in HTML format (if applicable).
     *
     * @param name      the property to be set
     * @param value     the value as an HTML string
     *
     * @return      true, if the property could be set; false, else
     */
    @Override
    public boolean setModelPropertyAsHTMLString(String name, String value)
    {
        boolean result = false;

        // The HTML setter writes the documentation field, while setModelPropertyAsString writes
        // plainDocumentation. Both fire DOCUMENTATION_PROPERTY.
        if (DOCUMENTATION_PROPERTY.equals(name)) {
            setDocumentation(value);
            result = true;
        } else
            result = super.setModelPropertyAsHTMLString(name, value);

        return result;
    }

    /**
     * Get the specified model property value as a html string (if applicable).
     *
     * @param name          the property to get
     * @param withLinks     if true, the documentation is returned as HTML
     *
     * @return      the property value, as an HTML string
     */
    @Override
    public String getModelPropertyAsHTMLString(String name, boolean withLinks)
    {
        String result = null;

        // Returns the HTML documentation if set. Otherwise returns the plain text, converted to
        // HTML only when withLinks is true.
        if (DOCUMENTATION_PROPERTY.equals(name))
            result = getDocumentation(withLinks);
        else
            result = super.getModelPropertyAsHTMLString(name, withLinks);

        return result;
    }

    @Override
    public boolean setModelPropertyAsString(String name, String value)
    {
        boolean result = false;

        if (DOCUMENTATION_PROPERTY.equals(name)) {
            setPlainDocumentation(value);
            result = true;
        } else
            result = super.setModelPropertyAsString(name, value);

        return result;
    }

    @Override
    public String getModelPropertyAsString(String name)
    {
        String result = null;

        // Returns plainDocumentation even when HTML documentation is set. Colors come back as
        // signed decimals, so white reads "-1".
        if (DOCUMENTATION_PROPERTY.equals(name))
            result = getPlainDocumentation();
        else
        if (BACKGROUND_COLOR_PROPERTY.equals(name))
            result = String.valueOf(getBackgroundColor());
        else
        if (FOREGROUND_COLOR_PROPERTY.equals(name))
            result = String.valueOf(getForegroundColor());
        else
            result = super.getModelPropertyAsString(name);

        return result;
    }

    @Override
    public boolean setModelPropertyAsInt(String name, int value)
    {
        boolean result = false;

        // Any int is accepted as a color, with no range check.
        if (BACKGROUND_COLOR_PROPERTY.equals(name)) {
            setBackgroundColor(value);
            result = true;
        } else
        if (FOREGROUND_COLOR_PROPERTY.equals(name)) {
            setForegroundColor(value);
            result = true;
        } else
            result = super.setModelPropertyAsInt(name, value);

        return result;
    }

    @Override
    public int getModelPropertyAsInt(String name)
    {
        int result = 0;

        if (BACKGROUND_COLOR_PROPERTY.equals(name))
            result = getBackgroundColor();
        else
        if (FOREGROUND_COLOR_PROPERTY.equals(name))
            result = getForegroundColor();
        else
            result = super.getModelPropertyAsInt(name);

        return result;
    }

// --- model properties ------------------------------------------------------------------------------------------------

    /**
     * @param org     the model documentation as an html string
     */
    public void setDocumentation(String org)
    {
        // Proceeds only on a real change. The identity test covers equal references, including
        // both null, and equals covers equal text. Setting null over a value counts as a change.
        if (documentation != org && (documentation == null || documentation.equals(org) == false)) {
            String oldValue = documentation;
            documentation = org;
            // The order is modified, then the property event, then the ticket update, then the
            // "htmlDocumentation" event.
            modified();
            r_firePropertyChange(DOCUMENTATION_PROPERTY, oldValue, org);

            // trigger an update for the task ticket, if applicable
            r_updateTicketFromProject();
            // The old and new values are the constants false and true, so this event carries no
            // documentation text.
            r_firePropertyChange("htmlDocumentation", false, true);
        }
    }

    public String getDocumentation()
    {
        return getDocumentation(true);
    }

    public String getDocumentation(boolean html)
    {
        // A non-null documentation is returned whatever html says. Only the plain fallback is
        // converted.
        if (documentation != null)
            return documentation;
        else {
            if (html)
                return HtmlUtils.toHtml(plainDocumentation);
            else return plainDocumentation;
        }
    }

    public void setPlainDocumentation(String org)
    {
        // Uses the same change test and event order as setDocumentation. It fires the same
        // DOCUMENTATION_PROPERTY name, with plain-text values.
        if (plainDocumentation != org && (plainDocumentation == null || plainDocumentation.equals(org) == false)) {
            String oldValue = plainDocumentation;
            plainDocumentation = org;
            modified();
            r_firePropertyChange(DOCUMENTATION_PROPERTY, oldValue, org);

            // trigger an update for the task ticket, if applicable
            r_updateTicketFromProject();
            // trigger an update for the 'htmlDocumentation' model property
            r_firePropertyChange("htmlDocumentation", false, true);
        }
    }

    public String getPlainDocumentation()
    {
        return plainDocumentation;
    }

    public void setBackgroundColor(int org)
    {
        // Fires no event and no ticket update when the value is unchanged. Unlike the
        // documentation setters, no "htmlDocumentation" event follows.
        if (backgroundColor != org) {
            int oldValue = backgroundColor;
            backgroundColor = org;
            modified();
            r_firePropertyChange(BACKGROUND_COLOR_PROPERTY, oldValue, org);

            // trigger an update for the task ticket, if applicable
            r_updateTicketFromProject();
        }
    }

    public int getBackgroundColor()
    {
        return backgroundColor;
    }

    public void setForegroundColor(int org)
    {
        if (foregroundColor != org) {
            int oldValue = foregroundColor;
            foregroundColor = org;
            modified();
            r_firePropertyChange(FOREGROUND_COLOR_PROPERTY, oldValue, org);

            // trigger an update for the task ticket, if applicable
            r_updateTicketFromProject();
        }
    }

    public int getForegroundColor()
    {
        return foregroundColor;
    }
}
