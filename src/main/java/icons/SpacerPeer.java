/*
 * Empty element holder for Spacer; it is bound to its node and carries no properties.
 */
package icons;

public class SpacerPeer extends ElementHolder
{
    public SpacerPeer(ComponentNode i_spacer)
    {
        super(i_spacer) ;
    }
}
