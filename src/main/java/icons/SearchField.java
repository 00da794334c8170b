/*
 * Models a search field as a ComponentNode whose text, search-field flag and placeholder live in a
 * TextFieldState holder. Each public setter skips equal values; otherwise it applies the value
 * into a fresh ChangeSet, records the old and new values and commits. The protected hooks move
 * values between the holder and SearchFieldSchema, or copy them into another SearchField. The
 * static placeholderColor picks a text colour from the current text and placeholder.
 */
package icons;

import java.awt.Color;

public class SearchField
       extends ComponentNode
{
    /**
     * Key names for the schema writes in writeElementHolderToSchema and
     * writeDefaultElementHolderToSchema.
     */
    static public final String TEXT_KEY            = "text";
    static public final String SEARCH_FIELD_KEY    = "searchField";
    static public final String PLACEHOLDER_KEY     = "placeholder";
    
    public SearchField(ModelElement2 i_modelElement, 
                ComponentFactory2 i_factory, 
                ComponentNode i_parent)
    {
        super(i_modelElement,
              i_factory,
              i_parent);
    }
    
    //
    // Inquiries
    //

    public final boolean hasTextStyle()
    {
        return true;
    }

    public final boolean hasElementState()
    {
        return true;
    }

    public final boolean isResizable()
    {
        return true;
    }

    //
    // Element holder creation and editing
    //

    protected ElementHolder createElementHolder(ComponentNode i_componentToCopyFrom, ChangeSet io_changeSet)
    {
        // The holder type is TextFieldState, so every cast in this class assumes that type. With a
        // source, the holder is installed into io_changeSet and takes the source's text, flag and
        // placeholder; without a source, it keeps the TextFieldState defaults.
        TextFieldState r_elementHolder = new TextFieldState(this);
        
        if (i_componentToCopyFrom != null)
        {
            installElementHolder(r_elementHolder, io_changeSet);
            TextFieldState oldState = (TextFieldState)i_componentToCopyFrom.getEditableElementHolder();
            r_elementHolder.setText(oldState.getText(), io_changeSet);
            r_elementHolder.setSearchField(oldState.isSearchField(), io_changeSet);
            r_elementHolder.setPlaceholder(oldState.getPlaceholder(), io_changeSet);
        }
        
        return r_elementHolder;
    }

    //
    // Getting/setting properties
    //

    public void setText(String i_text)
    {
        // The casts to Object route the check to areEqual's Object overload, so a null text can be
        // compared with a new one; going from null to "abc" commits one change.
        String oldText = getText();
        if (!areEqual((Object)oldText, (Object)i_text))
        {   
            ChangeSet changeSet = new ChangeSet();
            applyText(i_text, changeSet);
            changeSet.recordChange(oldText, i_text);
            commitChanges(changeSet);
        }
    }

    public void applyText(String i_text, ChangeSet io_changeSet)
    {
        ensureEditableElementHolder(io_changeSet);
        ((TextFieldState)getEditableElementHolder()).setText(i_text, io_changeSet);
    }

    public String getText()
    {
        return ((TextFieldState)getElementHolder()).getText();
    }

    public void setSearchField(boolean i_searchField)
    {
        // The current flag comes from isSearchField and is compared through areEqual's boolean
        // form, so only a real flip commits.
        boolean oldSearchField = isSearchField();
        if (!areEqual(oldSearchField, i_searchField))
        {   
            ChangeSet changeSet = new ChangeSet();
            applySearchField(i_searchField, changeSet);
            changeSet.recordChange(oldSearchField, i_searchField);
            commitChanges(changeSet);
        }
    }

    public void applySearchField(boolean i_searchField, ChangeSet io_changeSet)
    {
        ensureEditableElementHolder(io_changeSet);
        ((TextFieldState)getEditableElementHolder()).setSearchField(i_searchField, io_changeSet);
    }

    public boolean isSearchField()
    {
        return ((TextFieldState)getElementHolder()).isSearchField();
    }

    public void setPlaceholder(String i_placeholder)
    {
        String oldPlaceholder = getPlaceholder();
        if (!areEqual((Object)oldPlaceholder, (Object)i_placeholder))
        {   
            ChangeSet changeSet = new ChangeSet();
            applyPlaceholder(i_placeholder, changeSet);
            changeSet.recordChange(oldPlaceholder, i_placeholder);
            commitChanges(changeSet);
        }
    }

    public void applyPlaceholder(String i_placeholder, ChangeSet io_changeSet)
    {
        ensureEditableElementHolder(io_changeSet);
        ((TextFieldState)getEditableElementHolder()).setPlaceholder(i_placeholder, io_changeSet);
    }

    public String getPlaceholder()
    {
        return ((TextFieldState)getElementHolder()).getPlaceholder();
    }
    

    //
    // Initialization
    //

    protected void initElementHolderFromSchema()
    {
        // Each value is applied with its own ChangeSet(false) that this method never commits.
        SearchFieldSchema schema = (SearchFieldSchema)getModelElement();
        applyText(schema.getText(), new ChangeSet(false));
        applySearchField(schema.isSearchField(), new ChangeSet(false));
        applyPlaceholder(schema.getPlaceholder(), new ChangeSet(false));
    }

    
    //
    // Reading/writing the state into schema fields
    //

    protected void writeElementHolderToSchema(ChangeSet io_changeSet)
    {
        SearchFieldSchema schema = (SearchFieldSchema)getModelElement();
        TextFieldState state = (TextFieldState)getEditableElementHolder();
        io_changeSet.setProperty(schema, TEXT_KEY, state.getText());
        io_changeSet.setProperty(schema, SEARCH_FIELD_KEY, state.isSearchField());
        io_changeSet.setProperty(schema, PLACEHOLDER_KEY, state.getPlaceholder());
    }

    protected void writeDefaultElementHolderToSchema(ChangeSet io_changeSet)
    {
        SearchFieldSchema schema = (SearchFieldSchema)getModelElement();
        // Writes the TextFieldState defaults, the values a fresh holder starts with.
        io_changeSet.setProperty(schema, TEXT_KEY, TextFieldState.DEFAULT_TEXT);
        io_changeSet.setProperty(schema, SEARCH_FIELD_KEY, TextFieldState.DEFAULT_SEARCH_FIELD);
        io_changeSet.setProperty(schema, PLACEHOLDER_KEY, TextFieldState.DEFAULT_PLACEHOLDER);
    }


    //
    // Duplication and replacement
    //

    protected void copyElementHolderTo(ComponentNode i_target, ChangeSet io_changeSet)
    {
        // The target must be a SearchField or the cast throws ClassCastException; the values are
        // written into the target in the caller's ChangeSet.
        SearchField st = (SearchField)i_target;
        st.applyText(getText(), io_changeSet);
        st.applySearchField(isSearchField(), io_changeSet);
        st.applyPlaceholder(getPlaceholder(), io_changeSet);
    }

    //
    // Helper methods for creation
    //
    
    // Lighter gray only when the text is empty and a non-blank placeholder is shown
    public static Color placeholderColor (String i_text, String i_placeholder)

    {
        Color r_color;
        // Null and "" both count as empty text. For example, text "" with placeholder "Search"
        // gives (128,128,128); text "" with placeholder "   " trims to length 0 and gives
        // (64,64,64); text "a" gives (64,64,64) whatever the placeholder is.
        if (i_text==null || i_text.length()==0)
        {
            r_color = (i_placeholder!=null &&  i_placeholder.trim().length() > 0) 
                ? new Color(128,128,128) 
                : new Color(64,64,64);
        }
        else
            r_color = new Color(64,64,64);
        
        // A new Color is built on every call.
        return r_color;
    }
}
