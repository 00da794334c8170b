/*
 * Same corners as MoveDownIcon: flat top at y 6, tip at (8, 13).
 */
package icons;

/**
 * An arrow pointing down (move the selected row down). 16 x 16.
 */
public class MoveDownIcon2 extends MoveArrowIcon {

    public MoveDownIcon2() {
        super(new int[] {3, 13, 8}, new int[] {6, 6, 13});
    }
}
