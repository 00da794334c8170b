/*
 * Empty border whose left inset can be changed later through the inherited protected field.
 */
package icons;

import javax.swing.border.EmptyBorder;

class PaddingBorder extends EmptyBorder {
    public PaddingBorder(int top, int left, int bottom, int right) {
        super(top, left, bottom, right);
    }

    public void setLeft(int left) {
        this.left = left;
    }
}
