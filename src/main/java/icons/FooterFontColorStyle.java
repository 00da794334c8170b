package icons;

import java.awt.Color;

/**
 * A container that holds property for the footer font color style
 */
public class FooterFontColorStyle extends FontState
{
    private Color footerFontColor;

    /**
     * Construct using the parent component node
     *
     * @param parent The parent component node
     */
    public FooterFontColorStyle( ComponentNode parent )
    {
        // The color is seeded from readFooterFontColor through a ChangeSet(false) that is never
        // committed.
        super( parent);
        applyFooterFontColor(readFooterFontColor( parent),
            new ChangeSet(false));
    }

    /**
     * Apply the footer font color property
     *
     * @param fontColor The footer font color property
     * @param undo      Will receive undo actions generated due to update
     */
    public void applyFooterFontColor( Color fontColor, ChangeSet undo )
    {
        undo.add( new UndoColorSettings( this ));
        this.footerFontColor = fontColor;

        ComponentNode element = getElement();
        // Listeners receive the name fontFooterFontColor, which differs from the model attribute
        // footerFontColor.
        element.firePropertyChanged( "fontFooterFontColor" );
    }
    /**
     * Returns the color of the footer text
     * @return the font color
     */
    public Color getFooterFontColor()
    {
        return footerFontColor;
    }
}
