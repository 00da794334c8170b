package icons;

import java.awt.Color;

/**
 * View for a GroupedTableView control.
 */
public class GroupedTableViewControl extends ComponentNode
{
    /** Name for rowCount attribute. */
    public static final String rowCountKey = "rowCount";

    /** Name for rowHeight attribute. */
    public static final String rowHeightKey = "rowHeight";

    /** Name for gridLineX attribute. */
    public static final String gridLineXKey = "gridLineX";

    /** Name for caption attribute. */
    public static final String captionKey = "caption";

    /** Name for footer attribute. */
    public static final String footerKey = "footer";

    /** Name for showCaption attribute. */
    public static final String showCaptionKey = "showCaption";

    /** Name for showFooter attribute. */
    public static final String showFooterKey = "showFooter";

    /**
     * Initialize a new instance of the GroupedTableViewControl class.
     *
     * @param element The underlying model element
     * @param factory The component factory
     * @param parent The parent node
     */
    public GroupedTableViewControl(
        ModelElement2 element,
        ComponentFactory2 factory,
        ComponentNode parent)
    {
        super(element, factory, parent);
    }

    /**
     * These capability flags are final, so subclasses cannot turn them off.
     */
    @Override
    public final boolean supportsCaption() {
        return true;
    }

    @Override
    public final boolean supportsFooterFontColor() {
        return true;
    }

    @Override
    public final boolean supportsWidthResize() {
        return true;
    }

    @Override
    public final boolean supportsHeightResize() {
        return true;
    }

    @Override
    public final boolean supportsHeaderBackgroundColor() {
        return true;
    }

    @Override
    public final boolean supportsFooterBackgroundColor() {
        return true;
    }

    @Override
    public void setFooterFontColor(Color backColor) {
        Color old = getFooterFontColor();
        // An unchanged color returns early, so no undo step is made and nothing is committed.
        if (!areEqual(old, backColor))
        {
            ChangeSet undo = new ChangeSet();
            applyFooterFontColor( backColor, undo);
            undo.recordChange(old, backColor);
            commitChanges(undo);
        }
    }

    @Override
    public void applyFooterFontColor(
        Color backColor,
        ChangeSet undo)
    {
        // beginFontStateChange runs before the write. The cast holds only while the state comes
        // from newFontState.
        beginFontStateChange(undo);
        ((FooterFontColorStyle)getFontState()).applyFooterFontColor(
            backColor,
            undo);
    }

    @Override
    public Color getFooterFontColor()
    {
        // Reads use the current font state, while writes go to getFontState.
        return ((FooterFontColorStyle)getCurrentFontState())
            .getFooterFontColor();
    }
    /**
     * Method to initialize the graphical style holder for a newly
     * created node.
     */
    @Override
    protected FontState newFontState()
    {
        // Every cast to FooterFontColorStyle in this class depends on this return type.
        return new FooterFontColorStyle( this );
    }

    /**
     * Method to initialize the graphical style for newly created node
     * or from the design-time state
     *
     * @param designTime Node whose values are copied into the new style
     * state, or null
     * @param undo Will receive undo actions generated during construction
     * @return Newly created style state
     */
    @Override
    protected FontState buildFontState(
        ComponentNode designTime,
        ChangeSet undo)
    {
        // The cast holds only while the state built by super is a FooterFontColorStyle.
        FooterFontColorStyle holder = (FooterFontColorStyle)super.
            buildFontState(designTime, undo);

        // Without a design-time node, the holder keeps the color its constructor read.
        if (null != designTime)
        {
            // The design-time node's font state must also be a FooterFontColorStyle.
            FooterFontColorStyle fooCol = 
                (FooterFontColorStyle)designTime.getFontState();
            holder.applyFooterFontColor( 
                fooCol.getFooterFontColor(), undo);
        }

        return holder;
    }

    /**
     * Initialize the runtime style state.
     */
    @Override
    protected void initRuntimeFontState()
    {
        // super runs first, so the base runtime values are in place before the footer color is
        // added.
        super.initRuntimeFontState();

        GroupedTableViewModel model = ( GroupedTableViewModel ) getModel();

        // The model stores a packed int, and a saved color keeps its top byte as alpha. For
        // example, 0x80FF0000 loads as semi-transparent red; a color never saved stays opaque.
        applyFooterFontColor( new Color(model.getFooterFontColor(),
            model.getModelPropertyByName(GroupedTableViewModel.FOOTER_FONT_COLOR) != null),
            new ChangeSet(false) );
    }

    /**
     * Commit font color properties to the model attributes
     *
     * @param undo Accumulates undo records
     */
    @Override
    protected void commitFontState(ChangeSet undo)
    {
        super.commitFontState(undo);

        GroupedTableViewModel model = ( GroupedTableViewModel ) getModel();

        // getRGB packs alpha, red, green and blue into one int: opaque red 255,0,0 is stored as
        // 0xFFFF0000, which is -65536. The color must be non-null here, or this throws
        // NullPointerException.
        undo.setAttribute( model, "footerFontColor",
            ((FooterFontColorStyle)getFontState()).
            getFooterFontColor().getRGB());
    }

    /**
     * Apply the default footer font color to the model attribute
     *
     * @param undo Accumulates undo records
     */
    @Override
    protected void resetFontState(ChangeSet undo)
    {
        super.resetFontState(undo);

        GroupedTableViewModel model = ( GroupedTableViewModel ) getModel();

        // The default comes from FontState.readFooterFontColor for this node rather than from a
        // constant. Only the model attribute is reset.
        Color footerFontColor = FontState.readFooterFontColor(this);

        undo.setAttribute( model, "footerFontColor",
            footerFontColor.getRGB() );
    }

    /**
     * Copy this view's font state to another view of the
     * same type.
     *
     * @param fromNode The view of the same type that receives the state
     * @param undo Accumulates undo records
     */
    @Override
    protected void copyFontStateTo(ComponentNode fromNode, ChangeSet undo)
    {
        // super copies the base font state before the footer color is applied to the receiving
        // node.
        super.copyFontStateTo(fromNode, undo);
        ((GroupedTableViewControl)fromNode).applyFooterFontColor( getFooterFontColor(), undo);
    }

    @Override
    public void setHeaderBackgroundColor( Color bkColor )
    {
        Color old = getHeaderBackgroundColor();

        // An unchanged color returns early, so no undo step is made and nothing is committed.
        if (!areEqual(old, bkColor))
        {
            ChangeSet undo = new ChangeSet();
            applyHeaderBackgroundColor( bkColor, undo);
            undo.recordChange(old, bkColor);
            commitChanges(undo);
        }
    }

    @Override
    public void applyHeaderBackgroundColor(
        Color bkColor,
        ChangeSet undo )
    {
        // beginFormatColorsChange runs before the write. The cast holds only while the colors come
        // from newFormatColors.
        beginFormatColorsChange(undo);
        ((HeaderFooterBackgroundStyle)getFormatColors()).applyHeaderBackgroundColor(
            bkColor,
            undo);
    }

    @Override
    public Color getHeaderBackgroundColor()
    {
        // Reads use the current format colors, while writes go to getFormatColors.
        return ((HeaderFooterBackgroundStyle)getCurrentFormatColors())
            .getHeaderBackgroundColor();
    }

    @Override
    public void setFooterBackgroundColor( Color bkColor )
    {
        Color old = getFooterBackgroundColor();

        if (!areEqual(old, bkColor))
        {
            ChangeSet undo = new ChangeSet();
            applyFooterBackgroundColor( bkColor, undo);
            undo.recordChange(old, bkColor);
            commitChanges(undo);
        }
    }

    @Override
    public void applyFooterBackgroundColor(
        Color bkColor,
        ChangeSet undo )
    {
        beginFormatColorsChange(undo);
        ((HeaderFooterBackgroundStyle)getFormatColors()).applyFooterBackgroundColor(
            bkColor,
            undo);
    }

    @Override
    public Color getFooterBackgroundColor()
    {
        return ((HeaderFooterBackgroundStyle)getCurrentFormatColors())
            .getFooterBackgroundColor();
    }

    @Override
    protected FormatColors newFormatColors()
    {
        // Every cast to HeaderFooterBackgroundStyle in this class depends on this return type.
        return new HeaderFooterBackgroundStyle( this );
    }

    @Override
    protected FormatColors buildFormatColors(
        ComponentNode designTime,
        ChangeSet undo)
    {
        // The cast holds only while the colors built by super are a HeaderFooterBackgroundStyle.
        HeaderFooterBackgroundStyle holder
            = (HeaderFooterBackgroundStyle)super.buildFormatColors(designTime, undo);

        // if (design-time)
        if (null != designTime)
        {
            // The design-time node's format colors must also be a HeaderFooterBackgroundStyle.
            HeaderFooterBackgroundStyle dtHolder
                = (HeaderFooterBackgroundStyle)designTime.getFormatColors();
            holder.applyHeaderBackgroundColor( 
                dtHolder.getHeaderBackgroundColor(), undo );
            holder.applyFooterBackgroundColor( 
                dtHolder.getFooterBackgroundColor(), undo );
        }

        return holder;
    }

    /**
     * Initialize the runtime style state.
     */
    @Override
    protected void initRuntimeFormatColors()
    {
        // super runs first, so the base runtime colors are in place before the two background
        // colors are added.
        super.initRuntimeFormatColors();

        GroupedTableViewModel model = ( GroupedTableViewModel ) getModel();

        // Both colors load from packed ints and keep the top byte as alpha when saved; a color
        // never saved stays opaque.
        applyHeaderBackgroundColor( new Color(model.getHeaderBackgroundColor(),
            model.getModelPropertyByName(GroupedTableViewModel.HEADER_BACKGROUND_COLOR) != null),
            new ChangeSet(false) );
        applyFooterBackgroundColor( new Color(model.getFooterBackgroundColor(),
            model.getModelPropertyByName(GroupedTableViewModel.FOOTER_BACKGROUND_COLOR) != null),
            new ChangeSet(false) );
    }

    @Override
    protected void commitFormatColors(ChangeSet undo)
    {
        super.commitFormatColors(undo);

        GroupedTableViewModel model = ( GroupedTableViewModel ) getModel();
        HeaderFooterBackgroundStyle form
            = (HeaderFooterBackgroundStyle)getFormatColors();

        // Both colors must be non-null. Each is stored as its packed ARGB int from getRGB.
        undo.setAttribute( model, "headerBackgroundColor",
            form.getHeaderBackgroundColor().getRGB());
        undo.setAttribute( model, "footerBackgroundColor",
            form.getFooterBackgroundColor().getRGB());
    }

    /**
     * Reset the format color attributes of the model element
     * to their default values.
     *
     * @param undo Accumulates undo records
     */
    @Override
    protected void resetFormatColors(ChangeSet undo)
    {
        // The defaults are read from FormatColors for this node. The holder's colors are not
        // changed.
        super.resetFormatColors(undo);

        GroupedTableViewModel model = ( GroupedTableViewModel ) getModel();

        undo.setAttribute( model, "headerBackgroundColor",
            FormatColors.readHeaderBackgroundColor(this).getRGB());
        undo.setAttribute( model, "footerBackgroundColor",
            FormatColors.readFooterBackgroundColor(this).getRGB());
    }

    /**
     * Copy this node's format colors to another node of the
     * same type.
     *
     * @param fromNode The node of the same type that receives the colors
     * @param undo Will receive undo actions generated due to update
     */
    @Override
    protected void copyFormatColorsTo(
        ComponentNode fromNode,
        ChangeSet undo)
    {
        super.copyFormatColorsTo(fromNode, undo);

        // fromNode receives the colors and must be a GroupedTableViewControl.
        GroupedTableViewControl other = (GroupedTableViewControl)fromNode;
        other.applyHeaderBackgroundColor(getHeaderBackgroundColor(), undo);
        other.applyFooterBackgroundColor(getFooterBackgroundColor(), undo);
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
        // A new holder is built on every call, starting from the GroupedTableViewStyle defaults.
        GroupedTableViewStyle holder = new GroupedTableViewStyle(this);

        // if design-time
        if (null != designTime)
        {
            // initHolder runs first, so the seven values copied after it override anything it sets
            // for these attributes.
            initHolder(holder, undo);

            // The design-time node's holder must be a GroupedTableViewStyle, or this cast throws.
            GroupedTableViewStyle dtHolder =
                (GroupedTableViewStyle)designTime.getElementHolder();
            holder.applyRowCount(dtHolder.getRowCount(), undo);
            holder.applyRowHeight(dtHolder.getRowHeight(), undo);
            holder.applyGridLineX(dtHolder.getGridLineX(), undo);
            holder.applyCaption(dtHolder.getCaption(), undo);
            holder.applyFooter(dtHolder.getFooter(), undo);
            holder.applyShowCaption(dtHolder.isShowCaption(), undo);
            holder.applyShowFooter(dtHolder.isShowFooter(), undo);
        }

        return holder;
    }

    /**
     * Set the value of the rowCount attribute.
     *
     * @param value New value of rowCount.
     */
    public void setRowCount(int value)
    {
        int old = getRowCount();
        // Equal values return early, so setting the current row count leaves no undo step.
        if (!areEqual(old, value))
        {
            ChangeSet undo = new ChangeSet();
            applyRowCount(value, undo);
            undo.recordChange(old, value);
            commitChanges(undo);
        }
    }

    /**
     * Apply a new value for the rowCount attribute.
     *
     * @param value New value of rowCount.
     * @param undo Will receive undo actions generated due to update
     */
    public void applyRowCount(int value, ChangeSet undo)
    {
        // beginElementHolderChange runs before the write. The write goes to getElementHolder,
        // while reads use getCurrentElementHolder.
        beginElementHolderChange(undo);
        ((GroupedTableViewStyle)getElementHolder()).applyRowCount( value, undo);
    }

    /**
     * Get the current value of the rowCount attribute.
     *
     * @return Current value of rowCount.
     */
    public int getRowCount()
    {
        return ((GroupedTableViewStyle)getCurrentElementHolder()).getRowCount();
    }

    /**
     * Set the value of the rowHeight attribute.
     *
     * @param value New value of rowHeight.
     */
    public void setRowHeight(int value)
    {
        int old = getRowHeight();
        if (!areEqual(old, value))
        {
            ChangeSet undo = new ChangeSet();
            applyRowHeight(value, undo);
            undo.recordChange(old, value);
            commitChanges(undo);
        }
    }

    /**
     * Apply a new value for the rowHeight attribute.
     *
     * @param value New value of rowHeight.
     * @param undo Will receive undo actions generated due to update
     */
    public void applyRowHeight(int value, ChangeSet undo)
    {
        beginElementHolderChange(undo);
        ((GroupedTableViewStyle)getElementHolder()).applyRowHeight( value, undo);
    }

    /**
     * Get the current value of the rowHeight attribute.
     *
     * @return Current value of rowHeight.
     */
    public int getRowHeight()
    {
        return ((GroupedTableViewStyle)getCurrentElementHolder()).getRowHeight();
    }

    /**
     * Set the value of the gridLineX attribute.
     *
     * @param value New value of gridLineX.
     */
    public void setGridLineX(int value)
    {
        int old = getGridLineX();
        if (!areEqual(old, value))
        {
            ChangeSet undo = new ChangeSet();
            applyGridLineX(value, undo);
            undo.recordChange(old, value);
            commitChanges(undo);
        }
    }

    /**
     * Apply a new value for the gridLineX attribute.
     *
     * @param value New value of gridLineX.
     * @param undo Will receive undo actions generated due to update
     */
    public void applyGridLineX(int value, ChangeSet undo)
    {
        beginElementHolderChange(undo);
        ((GroupedTableViewStyle)getElementHolder()).applyGridLineX( value, undo);
    }

    /**
     * Get the current value of the gridLineX attribute.
     *
     * @return Current value of gridLineX.
     */
    public int getGridLineX()
    {
        return ((GroupedTableViewStyle)getCurrentElementHolder()).getGridLineX();
    }

    /**
     * Set the value of the caption attribute.
     *
     * @param value New value of caption.
     */
    public void setCaption(String value)
    {
        String old = getCaption();
        // Casting to Object selects the object overload of areEqual for the two strings.
        if (!areEqual((Object) old, (Object) value))
        {
            ChangeSet undo = new ChangeSet();
            applyCaption(value, undo);
            undo.recordChange(old, value);
            commitChanges(undo);
        }
    }

    /**
     * Apply a new value for the caption attribute.
     *
     * @param value New value of caption.
     * @param undo Will receive undo actions generated due to update
     */
    public void applyCaption(String value, ChangeSet undo)
    {
        beginElementHolderChange(undo);
        ((GroupedTableViewStyle)getElementHolder()).applyCaption( value, undo);
    }

    /**
     * Get the current value of the caption attribute.
     *
     * @return Current value of caption.
     */
    public String getCaption()
    {
        return ((GroupedTableViewStyle)getCurrentElementHolder()).getCaption();
    }

    /**
     * Set the value of the footer attribute.
     *
     * @param value New value of footer.
     */
    public void setFooter(String value)
    {
        String old = getFooter();
        if (!areEqual((Object) old, (Object) value))
        {
            ChangeSet undo = new ChangeSet();
            applyFooter(value, undo);
            undo.recordChange(old, value);
            commitChanges(undo);
        }
    }

    /**
     * Apply a new value for the footer attribute.
     *
     * @param value New value of footer.
     * @param undo Will receive undo actions generated due to update
     */
    public void applyFooter(String value, ChangeSet undo)
    {
        beginElementHolderChange(undo);
        ((GroupedTableViewStyle)getElementHolder()).applyFooter( value, undo);
    }

    /**
     * Get the current value of the footer attribute.
     *
     * @return Current value of footer.
     */
    public String getFooter()
    {
        return ((GroupedTableViewStyle)getCurrentElementHolder()).getFooter();
    }
    /**
     * Set the value of the showCaption attribute.
     *
     * @param value New value of showCaption.
     */
    public void setShowCaption(boolean value)
    {
        boolean old = isShowCaption();
        // Equal flags return early, so no undo step is made.
        if (!areEqual(old, value))
        {
            ChangeSet undo = new ChangeSet();
            applyShowCaption(value, undo);
            undo.recordChange(old, value);
            commitChanges(undo);
        }
    }

    /**
     * Apply a new value for the showCaption attribute.
     *
     * @param value New value of show caption.
     * @param undo Will receive undo actions generated due to update
     */
    public void applyShowCaption(boolean value, ChangeSet undo)
    {
        beginElementHolderChange(undo);
        ((GroupedTableViewStyle)getElementHolder()).applyShowCaption( value, undo);
    }

    /**
     * Get the current value of the showCaption attribute.
     *
     * @return Current value of showCaption.
     */
    public boolean isShowCaption()
    {
        return ((GroupedTableViewStyle)getCurrentElementHolder()).isShowCaption();
    }

    /**
     * Set the value of the showFooter attribute.
     *
     * @param value New value of show footer.
     */
    public void setShowFooter(boolean value)
    {
        boolean old = isShowFooter();
        if (!areEqual(old, value))
        {
            ChangeSet undo = new ChangeSet();
            applyShowFooter(value, undo);
            undo.recordChange(old, value);
            commitChanges(undo);
        }
    }

    /**
     * Apply a new value for the show footer attribute.
     *
     * @param value New value of show footer.
     * @param undo Will receive undo actions generated due to update
     */
    public void applyShowFooter(boolean value, ChangeSet undo)
    {
        beginElementHolderChange(undo);
        ((GroupedTableViewStyle)getElementHolder()).applyShowFooter( value, undo);
    }

    /**
     * Get the current value of the showFooter attribute.
     *
     * @return Current value of show footer.
     */
    public boolean isShowFooter()
    {
        return ((GroupedTableViewStyle)getCurrentElementHolder()).isShowFooter();
    }

    /**
     * Initialize the runtime element holder for this view
     * from the model element.
     */
    @Override
    protected void initRuntimeElementHolder()
    {
        // Each value loads through its own uncommitted ChangeSet(false), and each apply fires its
        // own property change.
        GroupedTableViewModel entity = ( GroupedTableViewModel ) getModel();

        applyRowCount(entity.getRowCount(), new ChangeSet(false));
        applyRowHeight(entity.getRowHeight(), new ChangeSet(false));
        applyGridLineX(entity.getGridLineX(), new ChangeSet(false));
        applyCaption(entity.getCaption(), new ChangeSet(false));
        applyFooter(entity.getFooter(), new ChangeSet(false));
        applyShowCaption(entity.isShowCaption(), new ChangeSet(false));
        applyShowFooter(entity.isShowFooter(), new ChangeSet(false));
    }

    /**
     * Copy state from this node's holder to the model element.
     *
     * @param undo Will receive undo actions generated due to update
     */
    @Override
    protected void commitElementHolder(ChangeSet undo)
    {
        GroupedTableViewModel entity = ( GroupedTableViewModel ) getModel();

        GroupedTableViewStyle holder = ( GroupedTableViewStyle ) getElementHolder();
        // All seven attributes go into the caller's ChangeSet under the public keys. These keys
        // match the names the style fires.
        undo.setAttribute( entity, GroupedTableViewControl.rowCountKey,
            holder.getRowCount());
        undo.setAttribute( entity, GroupedTableViewControl.rowHeightKey,
            holder.getRowHeight());
        undo.setAttribute( entity, GroupedTableViewControl.gridLineXKey,
            holder.getGridLineX());
        undo.setAttribute( entity, GroupedTableViewControl.captionKey,
            holder.getCaption());
        undo.setAttribute( entity, GroupedTableViewControl.footerKey,
            holder.getFooter());
        undo.setAttribute( entity, GroupedTableViewControl.showCaptionKey,
            holder.isShowCaption());
        undo.setAttribute( entity, GroupedTableViewControl.showFooterKey,
            holder.isShowFooter());
    }

    /**
     * Reset the model element's attributes to their default values.
     *
     * @param undo Will receive undo actions generated due to update
     */
    @Override
    protected void resetElementHolder(ChangeSet undo)
    {
        GroupedTableViewModel entity = ( GroupedTableViewModel ) getModel();

        // Only the model is set to the style's class-load defaults; the holder is left as it is.
        undo.setAttribute( entity, GroupedTableViewControl.rowCountKey,
            GroupedTableViewStyle.defaultRowCount );
        undo.setAttribute( entity, GroupedTableViewControl.rowHeightKey,
            GroupedTableViewStyle.defaultRowHeight );
        undo.setAttribute( entity, GroupedTableViewControl.gridLineXKey,
            GroupedTableViewStyle.defaultGridLineX );
        undo.setAttribute( entity, GroupedTableViewControl.captionKey,
            GroupedTableViewStyle.defaultCaption );
        undo.setAttribute( entity, GroupedTableViewControl.footerKey,
            GroupedTableViewStyle.defaultFooter );
        undo.setAttribute( entity, GroupedTableViewControl.showCaptionKey,
            GroupedTableViewStyle.defaultShowCaption );
        undo.setAttribute( entity, GroupedTableViewControl.showFooterKey,
            GroupedTableViewStyle.defaultShowFooter );
    }

    /**
     * Copy this node's property values to another node
     * of the same type.
     *
     * @param fromNode The node of the same type that receives the values
     * @param undo Will receive undo actions generated due to update
     */
    @Override
    protected void copyElementHolderTo(
        ComponentNode fromNode,
        ChangeSet undo)
    {
        // fromNode receives the values. They are applied in the same order that
        // commitElementHolder writes them.
        GroupedTableViewControl other = ( GroupedTableViewControl ) fromNode;
        other.applyRowCount( getRowCount(), undo );
        other.applyRowHeight( getRowHeight(), undo );
        other.applyGridLineX( getGridLineX(), undo );
        other.applyCaption( getCaption(), undo );
        other.applyFooter( getFooter(), undo );
        other.applyShowCaption( isShowCaption(), undo );
        other.applyShowFooter( isShowFooter(), undo );
    }
}
