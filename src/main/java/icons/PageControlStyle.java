package icons;

/**
 * A container that holds property for the page control
 */
public class PageControlStyle extends ElementHolder
{
    /** The default value for page count */
    public static final int defaultPageCount = (( Long )
        PropertyDefaults.get( "WFIOSPageControl", "pageCount" )).intValue();

    /** The default value for selected index */
    public static final int defaultSelectedIndex = (( Long )
        PropertyDefaults.get( "WFIOSPageControl", "selectedIndex" )).intValue();

    /**
     * Both fields start at defaults read once at class load. A missing or non-Long entry stops the
     * class from initializing.
     */
    private int pageCount = defaultPageCount;
    private int selectedIndex = defaultSelectedIndex;

    /**
     * Construct using the parent component node
     *
     * @param parent The parent component node
     */
    public PageControlStyle( ComponentNode parent )
    {
        super( parent );
    }

    /**
     * Apply the page count property
     *
     * @param pageCount The page count property
     * @param undo      Will receive undo actions generated due to update
     */
    public void applyPageCount( int pageCount, ChangeSet undo )
    {
        // The undo record is created before the field changes, while the old value is still in
        // place.
        undo.add( new UndoIntCounterB( this ));
        this.pageCount = pageCount;

        ComponentNode element = getElement();
        element.firePropertyChanged( "pageCount" );
    }

    /**
     * Returns the page count
     * @return the page count
     */
    public int getPageCount()
    {
        return pageCount;
    }

    /**
     * Apply the page selectedIndex property
     *
     * @param selectedIndex The selected index property
     * @param undo          Will receive undo actions generated due to update
     */
    public void applySelectedIndex( int selectedIndex, ChangeSet undo )
    {
        undo.add( new UndoIntCounterC( this ));
        // Nothing ties the index to pageCount; any int is stored and fired as given.
        this.selectedIndex = selectedIndex;

        ComponentNode element = getElement();
        element.firePropertyChanged( "selectedIndex" );
    }

    /**
     * Returns the selected index
     * @return the selected index
     */
    public int getSelectedIndex()
    {
        return selectedIndex;
    }
}
