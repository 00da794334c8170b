/*
 * Holds a text field's text, search-field flag and placeholder, each starting at its model
 * default. Every setter follows one order: queue its own undo entry in the given changeSet,
 * assign, then fire a property change named after the field.
 */
package icons;

public class TextFieldState extends ElementHolder {

    public static final String DEFAULT_TEXT = (String) ModelDefaults.get("WFIOSTextField", "text");
    /**
     * The string defaults may be null, but searchField is unboxed, so a null default here fails
     * class initialization with NullPointerException.
     */
    public static final boolean DEFAULT_SEARCH_FIELD = (Boolean) ModelDefaults.get("WFIOSTextField", "searchField");
    public static final String DEFAULT_PLACEHOLDER = (String) ModelDefaults.get("WFIOSTextField", "placeholder");

    private String text = DEFAULT_TEXT;
    private boolean searchField = DEFAULT_SEARCH_FIELD;
    private String placeholder = DEFAULT_PLACEHOLDER;

    public TextFieldState(ComponentNode control) {
        super(control);
    }

    public void setText(String newValue, ChangeSet changeSet) {
        changeSet.addUndo(new UndoTextFieldText(this));
        this.text = newValue;
        getElement().propertyChanged("text");
    }

    public String getText() {
        return text;
    }

    public void setSearchField(boolean newValue, ChangeSet changeSet) {
        changeSet.addUndo(new UndoSearchFieldToggle(this));
        this.searchField = newValue;
        getElement().propertyChanged("searchField");
    }

    public boolean isSearchField() {
        return searchField;
    }

    public void setPlaceholder(String newValue, ChangeSet changeSet) {
        changeSet.addUndo(new UndoPlaceholderText(this));
        this.placeholder = newValue;
        getElement().propertyChanged("placeholder");
    }

    public String getPlaceholder() {
        return placeholder;
    }
}
