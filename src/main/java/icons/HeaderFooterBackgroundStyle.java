/*
 * Holds a node's header and footer background colors as part of its format colors. The constructor
 * seeds both from the parent's defaults with non-recording change sets. Each apply method adds an
 * undo entry for this holder, stores the color, then notifies the owning element.
 */
package icons;

import java.awt.Color;

public class HeaderFooterBackgroundStyle extends FormatColors
{
    private Color headerBackgroundColor;
    private Color footerBackgroundColor;


    public HeaderFooterBackgroundStyle( ComponentNode parent )
    {
        super( parent);
        applyHeaderBackgroundColor(readHeaderBackgroundColor( parent),
            new ChangeSet(false));
        applyFooterBackgroundColor(readFooterBackgroundColor(parent),
            new ChangeSet(false));
    }

    public void applyHeaderBackgroundColor( Color backgroundColor,
                                      ChangeSet undo )
    {
        // The undo entry is added before the assignment, while the old color is still stored.
        undo.add( new UndoColorEditorE( this ));
        this.headerBackgroundColor = backgroundColor;

        ComponentNode element = getElement();
        // Header and footer fire different event names, so listeners can tell which color changed.
        element.firePropertyChanged( "formatHeaderBackgroundColor" );
    }
    
    public Color getHeaderBackgroundColor()
    {
        return headerBackgroundColor;
    }
    
    public void applyFooterBackgroundColor( Color backgroundColor,
                                      ChangeSet undo )
    {
        undo.add( new UndoColorEditorF( this ));
        this.footerBackgroundColor = backgroundColor;

        ComponentNode element = getElement();
        element.firePropertyChanged( "formatFooterBackgroundColor" );
    }
    
    public Color getFooterBackgroundColor()
    {
        return footerBackgroundColor;
    }
}
