/*
 * Holds a node's selected background color as part of its format colors. The color is seeded from
 * the parent's default with a non-recording change set.
 */
package icons;

import java.awt.Color;

public class SelectedBackgroundStyle extends FormatColors
{
    private Color selectedBackgroundColor;

    public SelectedBackgroundStyle( ComponentNode parent )
    {
        super( parent);
        applySelectedBackgroundColor(readSelectedBackgroundColor( parent),
            new ChangeSet(false));
    }

    public void applySelectedBackgroundColor( Color backgroundColor,
                                      ChangeSet undo )
    {
        // The undo entry is added while the previous color is still in the field.
        undo.add( new UndoColorPaletteE( this ));
        this.selectedBackgroundColor = backgroundColor;

        ComponentNode element = getElement();
        element.firePropertyChanged( "formatSelectedBackgroundColor" );
    }
    
    public Color getSelectedBackgroundColor()
    {
        return selectedBackgroundColor;
    }
}
