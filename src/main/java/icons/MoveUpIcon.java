/*
 * A triangle with its tip at (8, 3) and a flat bottom at y 10.
 */
package icons;

/**
 * An arrow pointing up (move the selected row up, or the selected rule left). 16 x 16.
 */
public class MoveUpIcon extends MoveArrowIcon {

    public MoveUpIcon() {
        super(new int[] {8, 3, 13}, new int[] {3, 10, 10});
    }
}
