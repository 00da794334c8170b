package icons;

/**
 * View for an Image control.
 */
public class ImageControl extends ComponentNode
{
    /** Name for imageType attribute. */
    public static final String imageTypeKey = "imageType";

    /** Name for imagePath attribute. */
    public static final String imagePathKey = "imagePath";

    /** Values for the imageType attribute. */
    public static final int imageKind30 = 30;
    /**
     * The imageType values cover every int from 0 to 45, listed out of numeric order. Each
     * constant's name carries its value.
     */
    public static final int imageKind2 = 2;
    public static final int imageKind37 = 37;
    public static final int imageKind6 = 6;
    public static final int imageKind18 = 18;
    public static final int imageKind7 = 7;
    public static final int imageKind8 = 8;
    public static final int imageKind28 = 28;
    public static final int imageKind19 = 19;
    public static final int imageKind42 = 42;
    public static final int imageKind9 = 9;
    public static final int imageKind20 = 20;
    public static final int imageKind33 = 33;
    public static final int imageKind31 = 31;
    public static final int imageKind32 = 32;
    public static final int imageKind10 = 10;
    public static final int imageKind43 = 43;
    public static final int imageKind11 = 11;
    public static final int imageKind12 = 12;
    public static final int imageKind13 = 13;
    public static final int imageKind1 = 1;
    public static final int imageKind14 = 14;
    public static final int imageKind21 = 21;
    public static final int imageKind22 = 22;
    public static final int imageKind4 = 4;
    public static final int imageKind44 = 44;
    public static final int imageKind38 = 38;
    public static final int imageKind39 = 39;
    public static final int imageKind40 = 40;
    public static final int imageKind23 = 23;
    public static final int imageKind41 = 41;
    public static final int imageKind45 = 45;
    public static final int imageKind24 = 24;
    public static final int imageKind29 = 29;
    public static final int imageKind15 = 15;
    public static final int imageKind25 = 25;
    public static final int imageKind34 = 34;
    public static final int imageKind16 = 16;
    public static final int imageKind17 = 17;
    public static final int imageKind26 = 26;
    public static final int imageKind0 = 0;
    public static final int imageKind27 = 27;
    public static final int imageKind35 = 35;
    public static final int imageKind36 = 36;
    public static final int imageKind3 = 3;
    public static final int imageKind5 = 5;

    /**
     * Initialize a new instance of the ImageControl class.
     *
     * @param element The underlying model element
     * @param factory The component factory
     * @param parent The parent node
     */
    public ImageControl(
        ModelElement2 element,
        ComponentFactory2 factory,
        ComponentNode parent )
    {
        super(element, factory, parent);
    }

    @Override
    public final boolean supportsText() {
        // Image controls never take text.
        return false;
    }

    @Override
    public final boolean supportsWidthResize() {
        // Only kinds 0, 2, 3 and 4 (imageKind0, imageKind2, imageKind3, imageKind4) can be
        // resized; a kind such as 30 cannot. The answer follows the current imageType, so it
        // changes whenever the type does.
        int kind = getImageType();
        return (0 == kind) || (2 == kind) || (3 == kind) || (4 == kind);
    }

    @Override
    public final boolean supportsHeightResize() {
        int kind = getImageType();
        // This uses the same four kinds as supportsWidthResize, and the two must stay in step.
        return (0 == kind) || (2 == kind) || (3 == kind) || (4 == kind);
    }

    /**
     * Create the element holder for this view.
     *
     * @param designTime Node whose values are copied into the new holder,
     * or null
     * @param undo Will receive undo actions generated during construction
     * @return The new element holder for this view
     */
    @Override
    protected ElementHolder buildElementHolder(
        ComponentNode designTime,
        ChangeSet undo)
    {
        // No initHolder call is made here. The holder starts from the ImageStyle defaults.
        ImageStyle holder = new ImageStyle( this );

        // if design-time
        if (null != designTime)
        {
            ImageStyle dtHolder = ( ImageStyle ) designTime.getElementHolder();
            // The type is applied before the path.
            holder.applyImageType( dtHolder.getImageType(), undo );
            holder.applyImagePath( dtHolder.getImagePath(), undo );
        }

        return holder;
    }

    /**
     * Set the value of the imageType attribute.
     *
     * @param value New value of imageType.
     */
    public void setImageType( int value )
    {
        int old = getImageType();
        // Equal values return early, so setting the current type leaves no undo step.
        if (!areEqual(old, value))
        {
            ChangeSet undo = new ChangeSet();
            applyImageType( value, undo );
            undo.recordChange( old, value );
            commitChanges( undo );
        }
    }

    /**
     * Apply a new value for the imageType attribute.
     *
     * @param value New value of imageType.
     * @param undo Will receive undo actions generated due to update
     */
    public void applyImageType( int value, ChangeSet undo )
    {
        beginElementHolderChange( undo );
        (( ImageStyle ) getElementHolder()).applyImageType( value, undo );
    }

    /**
     * Get the current value of the imageType attribute.
     *
     * @return Current value of imageType.
     */
    public int getImageType()
    {
        return (( ImageStyle ) getCurrentElementHolder()).getImageType();
    }

    /**
     * Set the value of the imagePath attribute.
     *
     * @param value New value of imagePath.
     */
    public void setImagePath( String value )
    {
        String old = getImagePath();
        if (!areEqual((Object) old, (Object) value))
        {
            ChangeSet undo = new ChangeSet();
            applyImagePath( value, undo );
            undo.recordChange( old, value );
            commitChanges( undo );
        }
    }

    /**
     * Apply a new value for the imagePath attribute.
     *
     * @param value New value of imagePath.
     * @param undo Will receive undo actions generated due to update
     */
    public void applyImagePath( String value, ChangeSet undo )
    {
        beginElementHolderChange( undo );
        (( ImageStyle ) getElementHolder()).applyImagePath( value, undo );
    }

    /**
     * Get the current value of the imagePath attribute.
     *
     * @return Current value of imagePath.
     */
    public String getImagePath()
    {
        return (( ImageStyle ) getCurrentElementHolder()).getImagePath();
    }


    /**
     * Initialize the runtime element holder for this view
     * from the model element.
     */
    @Override
    protected void initRuntimeElementHolder()
    {
        ImageModel image = ( ImageModel ) getModel();

        applyImageType( image.getImageType(),
            new ChangeSet(false) );
        applyImagePath( image.getImagePath(),
            new ChangeSet(false) );
    }

    /**
     * Copy state from this node's holder to the model element.
     *
     * @param undo Will receive undo actions generated due to update
     */
    @Override
    protected void commitElementHolder(ChangeSet undo)
    {
        ImageModel image = ( ImageModel ) getModel();
        ImageStyle holder = ( ImageStyle ) getElementHolder();

        undo.setAttribute( image, ImageControl.imageTypeKey, holder.getImageType() );
        undo.setAttribute( image, ImageControl.imagePathKey, holder.getImagePath() );
    }

    /**
     * Reset the model element's attributes to their default values.
     *
     * @param undo Will receive undo actions generated due to update
     */
    @Override
    protected void resetElementHolder(ChangeSet undo)
    {
        ImageModel image = ( ImageModel ) getModel();

        undo.setAttribute( image, ImageControl.imageTypeKey, ImageStyle.defaultImageType );
        undo.setAttribute( image, ImageControl.imagePathKey, ImageStyle.defaultImagePath );
    }

    /**
     * Copy this node's property values to another node
     * of the same type.
     *
     * @param fromNode The node of the same type that receives the values
     * @param undo Will receive undo actions generated due to update
     */
    @Override
    protected void copyElementHolderTo( ComponentNode fromNode, ChangeSet undo )
    {
        ImageControl other = ( ImageControl ) fromNode;
        // Type and path are copied as they are. The path is replaced below whenever the image is
        // copied to a new resource.
        other.applyImageType( getImageType(), undo );
        other.applyImagePath( getImagePath(), undo );

        // If the image exists, copy it to the other model
        String imageName = getImagePath();
        // A null or empty path means there is no image, so no resource is copied and the target
        // keeps the same path.
        if (( null != imageName ) && ( 0 < imageName.length()))
        {
            // The source and the target each look up their own project's resource store.
            FileStore fromStore = getModel().getModelRepository().getProject().getFileStore();
            FileStore toStore = other.getModel().getModelRepository().getProject().getFileStore();

            // The copy gets a freshly generated name rather than the source name.
            String fullName = ResourceNames.fromId(IdGenerator.next());

            try
            {
                FileEntry streamEntry = fromStore.find(imageName);

                // A path with no entry in the source store leaves nothing to copy.
                if (null != streamEntry)
                {
                    FileEntry copyEntry = toStore.create(fullName);
                    ElementNamer.copy( streamEntry.openStream(), copyEntry );

                    // The target is pointed at the generated name within the same ChangeSet.
                    other.applyImagePath( fullName, undo );
                }
            }
            catch (Exception whoopsies)
            {
                // A failure in the lookup, create or stream copy is logged and not rethrown, so
                // the copy of the other properties still completes and the target keeps the
                // source path.
                ErrorLogger.log( whoopsies );
            }
        }
    }
}
