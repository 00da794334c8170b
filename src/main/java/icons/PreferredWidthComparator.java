/*
 * Orders ribbon band resize policies widest first by their preferred width at the stored index.
 */
package icons;

import org.pushingpixels.flamingo.api.ribbon.resize.RibbonBandResizePolicy;

final class PreferredWidthComparator implements java.util.Comparator {
    
    PreferredWidthComparator(int widthIndex) {
        this.widthIndex = widthIndex;
    }

    public int comparePreferredWidth(RibbonBandResizePolicy rbrp1,RibbonBandResizePolicy rbrp2) {
        // Subtracting the first width from the second sorts descending: widths 120 and 80 give 80
        // - 120 = -40, so the 120-wide policy comes first.
        return rbrp2.getPreferredWidth(widthIndex,4) - rbrp1.getPreferredWidth(widthIndex,4);
    }

    public int compare(Object o,Object o1) {
        return comparePreferredWidth((RibbonBandResizePolicy) o,(RibbonBandResizePolicy) o1);
    }
    final int widthIndex;
}
