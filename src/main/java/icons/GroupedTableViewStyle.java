package icons;

/**
 * A container that holds property for the group table view
 */
public class GroupedTableViewStyle extends ElementHolder
{
    /** The default value for row count */
    public static final int defaultRowCount = (( Long )
        PropertyDefaults.get( "WFIOSGroupedTableView", "rowCount" )).intValue();

    /** The default value for row height */
    public static final int defaultRowHeight = (( Long )
        PropertyDefaults.get( "WFIOSGroupedTableView", "rowHeight" )).intValue();

    /** The default value for grid line x position */
    public static final int defaultGridLineX = (( Long )
        PropertyDefaults.get( "WFIOSGroupedTableView", "gridLineX" )).intValue();

    /** The default value for caption text */
    public static final String defaultCaption = ( String )
        PropertyDefaults.get( "WFIOSGroupedTableView", "caption" );

     /** The default value for footer text */
    public static final String defaultFooter = ( String )
        PropertyDefaults.get( "WFIOSGroupedTableView", "footer" );

    /** The default value for show caption */
    public static final boolean defaultShowCaption = ( Boolean )
        PropertyDefaults.get( "WFIOSGroupedTableView", "showCaption" );

    /** The default value for show footer */
    public static final boolean defaultShowFooter = ( Boolean )
        PropertyDefaults.get( "WFIOSGroupedTableView", "showFooter" );

    /**
     * The defaults above are read once, when the class loads. A missing entry fails on unboxing
     * and a mistyped one fails the cast. Either way the class cannot initialize.
     */
    private int rowCount = defaultRowCount;
    private int rowHeight = defaultRowHeight;
    private int gridLineX = defaultGridLineX;
    private String caption = defaultCaption;
    private String footer = defaultFooter;
    private boolean showCaption = defaultShowCaption;
    private boolean showFooter = defaultShowFooter;

    /**
     * Construct using the parent component node
     *
     * @param parent The parent component node
     */
    public GroupedTableViewStyle( ComponentNode parent )
    {
        // Every field already holds its class-load default, so the constructor sets nothing
        // further.
        super( parent );
    }

    /**
     * Apply the row count property
     *
     * @param rowCount The row count property
     * @param undo     Will receive undo actions generated due to update
     */
    public void applyRowCount( int rowCount, ChangeSet undo )
    {
        // The undo record is created before the field is overwritten, while the old value is still
        // in place.
        undo.add( new UndoIntShapeB( this ));
        this.rowCount = rowCount;

        ComponentNode element = getElement();
        // The fired names match the attribute keys in GroupedTableViewControl. No comparison is
        // made here, so the event fires even when the value is unchanged.
        element.firePropertyChanged( "rowCount" );
    }

    /**
     * Returns the row count
     * @return the row count
     */
    public int getRowCount()
    {
        return rowCount;
    }

    /**
     * Apply the row height property
     *
     * @param rowHeight The row height property
     * @param undo      Will receive undo actions generated due to update
     */
    public void applyRowHeight( int rowHeight, ChangeSet undo )
    {
        undo.add( new UndoIntShapeC( this ));
        this.rowHeight = rowHeight;

        ComponentNode element = getElement();
        element.firePropertyChanged( "rowHeight" );
    }

    /**
     * Returns the row height
     * @return the row height
     */
    public int getRowHeight()
    {
        return rowHeight;
    }

    /**
     * Apply the grid line x position property
     *
     * @param gridLineX The grid line x position
     * @param undo      Will receive undo actions generated due to update
     */
    public void applyGridLineX( int gridLineX, ChangeSet undo )
    {
        undo.add( new UndoIntShapeD( this ));
        this.gridLineX = gridLineX;

        ComponentNode element = getElement();
        element.firePropertyChanged( "gridLineX" );
    }

    /**
     * Returns the line x position
     * @return the line x position
     */
    public int getGridLineX()
    {
        return gridLineX;
    }

    /**
     * Apply the caption property
     *
     * @param caption The caption text
     * @param undo    Will receive undo actions generated due to update
     */
    public void applyCaption( String caption, ChangeSet undo )
    {
        undo.add( new UndoStringShapeE( this ));
        // The caption is stored as given; null is not rejected.
        this.caption = caption;

        ComponentNode element = getElement();
        element.firePropertyChanged( "caption" );
    }

    /**
     * Returns the caption
     * @return the caption text
     */
    public String getCaption()
    {
        return caption;
    }

    /**
     * Apply the footer property
     *
     * @param footer The footer text
     * @param undo   Will receive undo actions generated due to update
     */
    public void applyFooter( String footer, ChangeSet undo )
    {
        undo.add( new UndoStringShapeF( this ));
        this.footer = footer;

        ComponentNode element = getElement();
        element.firePropertyChanged( "footer" );
    }

    /**
     * Returns the footer
     * @return the footer text
     */
    public String getFooter()
    {
        return footer;
    }

    /**
     * Apply the show caption property
     *
     * @param caption Whether the caption is shown
     * @param undo    Will receive undo actions generated due to update
     */
    public void applyShowCaption( boolean caption, ChangeSet undo )
    {
        undo.add( new UndoBoolShapeG( this ));
        // Here the parameter named caption is the visibility flag, not the caption text.
        this.showCaption = caption;

        ComponentNode element = getElement();
        element.firePropertyChanged( "showCaption" );
    }

    /**
     * Returns whether the caption is shown
     * @return the show caption flag
     */
    public boolean isShowCaption()
    {
        return showCaption;
    }

    /**
     * Apply the show footer property
     *
     * @param footer Whether the footer is shown
     * @param undo   Will receive undo actions generated due to update
     */
    public void applyShowFooter( boolean footer, ChangeSet undo )
    {
        undo.add( new UndoBoolShapeH( this ));
        // Here the parameter named footer is the visibility flag, not the footer text.
        this.showFooter = footer;

        ComponentNode element = getElement();
        element.firePropertyChanged( "showFooter" );
    }

    /**
     * Returns whether the footer is shown
     * @return the show footer flag
     */
    public boolean isShowFooter()
    {
        return showFooter;
    }
}
