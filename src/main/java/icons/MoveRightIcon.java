/*
 * A triangle with a vertical back edge at x 6 and its tip at (13, 8).
 */
package icons;

/**
 * An arrow pointing right (move the selected column right). 16 x 16.
 */
public class MoveRightIcon extends MoveArrowIcon {

    public MoveRightIcon() {
        super(new int[] {6, 13, 6}, new int[] {3, 8, 13});
    }
}
