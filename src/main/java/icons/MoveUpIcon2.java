/*
 * Same triangle as MoveUpIcon, with its base corners listed in reverse order.
 */
package icons;

/**
 * An arrow pointing up (move the selected row up). 16 x 16.
 */
public class MoveUpIcon2 extends MoveArrowIcon {

    public MoveUpIcon2() {
        super(new int[] {8, 13, 3}, new int[] {3, 10, 10});
    }
}
