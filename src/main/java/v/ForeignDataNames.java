package v;

/**
 * Element names used for foreign (embedded) data in Visio shapes.
 */
public class ForeignDataNames {

    /**
     * These names are matched exactly against child element names, so their spelling must follow
     * the XML.
     */
    public static final String FOREIGN = "Foreign";
    public static final String IMG_OFFSET_X = "ImgOffsetX";
    public static final String IMG_OFFSET_Y = "ImgOffsetY";
    public static final String IMG_WIDTH = "ImgWidth";
    public static final String IMG_HEIGHT = "ImgHeight";
    public static final String FOREIGN_DATA = "ForeignData";
}
