package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;

/**
 * A left-aligned flow of components on their text baseline, with the given gaps between them and
 * no gap at the edges of the container.
 */
public class TightFlowLayout extends FlowLayout {

    public TightFlowLayout(int hgap, int vgap) {
        super(LEFT, hgap, vgap);
        setAlignOnBaseline(true);
    }

    @Override
    public Dimension preferredLayoutSize(Container target) {
        Dimension size = super.preferredLayoutSize(target);
        size.width -= 2 * getHgap();
        size.height -= 2 * getVgap();
        return size;
    }

    @Override
    public Dimension minimumLayoutSize(Container target) {
        Dimension size = super.minimumLayoutSize(target);
        size.width -= 2 * getHgap();
        size.height -= 2 * getVgap();
        return size;
    }

    @Override
    public void layoutContainer(Container target) {
        super.layoutContainer(target);
        int count = target.getComponentCount();
        for (int i = 0; i < count; i++) {
            Component c = target.getComponent(i);
            c.setLocation(c.getX() - getHgap(), c.getY() - getVgap());
        }
    }
}
