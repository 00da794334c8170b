/*
 * A FlowLayout fixed to left alignment with baseline alignment on; only the gaps are chosen by the
 * caller.
 */
package icons;

import java.awt.FlowLayout;

/**
 * A left-aligned flow of components on their text baseline, with the given gaps (the panels use
 * none, so the components touch each other and the container's edges).
 */
public class TightFlowLayout extends FlowLayout {

    public TightFlowLayout(int hgap, int vgap) {
        super(LEFT, hgap, vgap);
        // Baseline alignment lines up components of different heights on their text.
        setAlignOnBaseline(true);
    }
}
