/*
 * A triangle with its tip at (3, 8) and a vertical back edge at x 10.
 */
package icons;

/**
 * An arrow pointing left (move the selected column left). 16 x 16.
 */
public class MoveLeftIcon extends MoveArrowIcon {

    public MoveLeftIcon() {
        super(new int[] {3, 10, 10}, new int[] {8, 3, 13});
    }
}
