package icons;

/**
 * A container that holds property for the image
 */
public class ImageStyle extends ElementHolder
{
    /** The default value for image type */
    public static final int defaultImageType = (( Long )
        PropertyDefaults.get( "WFIOSImage", "imageType" )).intValue();

    /** The default value for image path */
    public static final String defaultImagePath = ( String )
        PropertyDefaults.get( "WFIOSImage", "imagePath" );

    /**
     * Both fields start at defaults read once at class load. A missing or mistyped entry stops the
     * class from initializing.
     */
    private int imageType = defaultImageType;
    private String imagePath = defaultImagePath;

    /**
     * Construct using the parent component node
     *
     * @param parent The parent component node
     */
    public ImageStyle( ComponentNode parent )
    {
        super( parent);
    }

    /**
     * Apply the image type property
     *
     * @param imageType The image type property
     * @param undo      Will receive undo actions generated due to update
     */
    public void applyImageType( int imageType, ChangeSet undo )
    {
        // The undo record is created before the field changes, while the old value is still in
        // place.
        undo.add( new UndoIntEditorB( this ));
        this.imageType = imageType;

        ComponentNode element = getElement();
        element.firePropertyChanged( "imageType" );
    }

    /**
     * Returns the image type
     * @return the image type
     */
    public int getImageType()
    {
        return imageType;
    }

    /**
     * Apply the image path property
     *
     * @param imagePath The image path property
     * @param undo      Will receive undo actions generated due to update
     */
    public void applyImagePath( String imagePath, ChangeSet undo )
    {
        undo.add( new UndoStringEditorC( this ));
        // Null and empty paths are stored as given. ImageControl skips the resource copy for both.
        this.imagePath = imagePath;

        ComponentNode element = getElement();
        element.firePropertyChanged( "imagePath" );
    }

    /**
     * Returns the image path
     * @return the image path
     */
    public String getImagePath()
    {
        return imagePath;
    }
}
