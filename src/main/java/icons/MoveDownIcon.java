/*
 * A triangle with a flat top edge at y 6 and its tip at (8, 13).
 */
package icons;

/**
 * An arrow pointing down (move the selected row down, or the selected rule right). 16 x 16.
 */
public class MoveDownIcon extends MoveArrowIcon {

    public MoveDownIcon() {
        super(new int[] {3, 13, 8}, new int[] {6, 6, 13});
    }
}
