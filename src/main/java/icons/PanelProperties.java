/*
 * Gives a panel node two groups of editable state: border settings (has-border flag and corner
 * rounding) kept in a PanelBorderFormat reached through the color-format hooks, and layout
 * settings (panel type, title, tab side, tab range and tab size) kept in a PanelLayoutFormat
 * holder. Each property has a public setter that submits one change set only when the value
 * differs, an apply method that prepares the right store and writes into its writable form, and a
 * getter. The read, write, defaults and copy overrides move all eight values to or from the
 * PanelBinding model element and other panel nodes.
 */
package icons;

public class PanelProperties extends ComponentNode {

    public PanelProperties(ModelElement2 modelElementAdapter, ComponentFactory2 factoryAdapter, ComponentNode parent) {
        super(modelElementAdapter, factoryAdapter, parent);
    }

    /**
     * Property names used as keys when values are recorded against the PanelBinding model element.
     */
    public static final String PROP_HAS_BORDER = "hasBorder";
    public static final String PROP_ROUND_CORNER = "roundCorner";

    public static final String PROP_PANEL_TYPE = "panelType";
    public static final String PROP_TITLE = "title";
    public static final String PROP_TAB_SIDE = "tabSide";
    public static final String PROP_TAB_MIN_POSITION = "tabMinPosition";
    public static final String PROP_TAB_MAX_POSITION = "tabMaxPosition";
    public static final String PROP_TAB_SIZE = "tabSize";

    /**
     * Panel type codes start at 0 while tab side codes start at 1; the setters below check neither
     * and pass any int through.
     */
    public static final int PANEL_TYPE_NORMAL = 0;
    public static final int PANEL_TYPE_TABBED = 1;
    public static final int PANEL_TYPE_SPLIT = 2;

    public static final int TAB_SIDE_TOP = 1;
    public static final int TAB_SIDE_BOTTOM = 2;
    public static final int TAB_SIDE_LEFT = 3;
    public static final int TAB_SIDE_RIGHT = 4;

    /**
     * Final capability overrides: every panel, including subclasses, is borderable, resizable, a
     * container and deletable.
     */
    @Override
    public final boolean isBorderable() { return true; }
    @Override
    public final boolean isResizable() { return true; }
    @Override
    public final boolean isContainer() { return true; }
    @Override
    public final boolean isDeletable() { return true; }

    /**
     * Worked case: with the border off, setHasBorder(true) builds a change set, applies true
     * through applyHasBorder, records the false-to-true change and submits it; setHasBorder(false)
     * in the same state returns without submitting anything.
     */
    public void setHasBorder(boolean value) {
        boolean oldValue = isHasBorder();
        if (!valuesEqual(oldValue, value)) {
            ChangeSet changeSet = new ChangeSet();
            applyHasBorder(value, changeSet);
            changeSet.recordChange(oldValue, value);
            submitCommand(changeSet);
        }
    }

    public void applyHasBorder(boolean value, ChangeSet changeSet) {
        // The color format is prepared with the caller's change set before the writable format is
        // fetched; the cast relies on createColorFormat returning a PanelBorderFormat.
        prepareColorFormat(changeSet);
        ((PanelBorderFormat) getWritableFormat()).setHasBorder(value, changeSet);
    }

    public boolean isHasBorder() {
        // Reads via getFormat without calling prepareColorFormat.
        return ((PanelBorderFormat) getFormat()).isHasBorder();
    }

    /**
     * Corner rounding is an int with no range check here; the same equality guard skips submission
     * when the value is unchanged.
     */
    public void setRoundCorner(int value) {
        int oldValue = getRoundCorner();
        if (!valuesEqual(oldValue, value)) {
            ChangeSet changeSet = new ChangeSet();
            applyRoundCorner(value, changeSet);
            changeSet.recordChange(oldValue, value);
            submitCommand(changeSet);
        }
    }

    public void applyRoundCorner(int value, ChangeSet changeSet) {
        prepareColorFormat(changeSet);
        ((PanelBorderFormat) getWritableFormat()).setRoundCorner(value, changeSet);
    }

    public int getRoundCorner() {
        return ((PanelBorderFormat) getFormat()).getRoundCorner();
    }

    @Override
    protected FormatColors createColorFormat() {
        return new PanelBorderFormat(this);
    }

    @Override
    protected FormatColors copyColorFormat(ComponentNode source, ChangeSet changeSet) {
        // Border values are copied only when a source exists; the source's writable format must be
        // a PanelBorderFormat or the cast throws.
        PanelBorderFormat target = (PanelBorderFormat) super.copyColorFormat(source, changeSet);
        if (source != null) {
            PanelBorderFormat sourceFormat = (PanelBorderFormat) source.getWritableFormat();

                target.setHasBorder(sourceFormat.isHasBorder(), changeSet);
                target.setRoundCorner(sourceFormat.getRoundCorner(), changeSet);
        }

        return target;
    }

    @Override
    protected void readFormatFromModel() {
        // Inherited format values are read first, then each border value is applied with its own
        // ChangeSet(false), the same form the format classes use in their constructors.
        super.readFormatFromModel();
        PanelBinding modelElement = (PanelBinding) getModelElement();

        applyHasBorder(modelElement.getHasBorder(), new ChangeSet(false));
        applyRoundCorner(modelElement.getRoundCorner(), new ChangeSet(false));
    }

    @Override
    protected void writeFormat(ChangeSet changeSet) {
        // super records the inherited format values before the two border properties are added to
        // the same change set.
        super.writeFormat(changeSet);
        PanelBinding modelElement = (PanelBinding) getModelElement();
        PanelBorderFormat format = (PanelBorderFormat) getWritableFormat();

        changeSet.recordProperty(modelElement, PROP_HAS_BORDER, format.isHasBorder());
        changeSet.recordProperty(modelElement, PROP_ROUND_CORNER, format.getRoundCorner());
    }

    @Override
    protected void writeFormatDefaults(ChangeSet defaultChangeSet) {
        // Defaults come from PanelBorderFormat constants, not from the node's current values.
        super.writeFormatDefaults(defaultChangeSet);
        PanelBinding modelElement = (PanelBinding) getModelElement();

        defaultChangeSet.recordProperty(modelElement, PROP_HAS_BORDER, PanelBorderFormat.DEFAULT_HAS_BORDER);
        defaultChangeSet.recordProperty(modelElement, PROP_ROUND_CORNER, PanelBorderFormat.DEFAULT_ROUND_CORNER);
    }

    @Override
    protected void copyFormatTo(ComponentNode target, ChangeSet changeSet) {
        // Goes through the target's apply methods so the target prepares its own color format
        // within this change set; the target must be a PanelProperties.
        super.copyFormatTo(target, changeSet);
        PanelProperties targetNode = (PanelProperties) target;

        targetNode.applyHasBorder(isHasBorder(), changeSet);
        targetNode.applyRoundCorner(getRoundCorner(), changeSet);
    }

    @Override
    protected ElementHolder createHolder(ComponentNode source, ChangeSet changeSet) {
        PanelLayoutFormat target = new PanelLayoutFormat(this);
        // Without a source the holder keeps PanelLayoutFormat's initial values and initHolder is
        // not called; with one, initHolder runs before the six layout fields are copied from the
        // source's writable holder, which must also be a PanelLayoutFormat.
        if (source != null) {
            initHolder(target, changeSet);
            PanelLayoutFormat sourceHolder = (PanelLayoutFormat) source.getWritableHolder();

            target.setPanelType(sourceHolder.getPanelType(), changeSet);
            target.setTitle(sourceHolder.getTitle(), changeSet);
            target.setTabSide(sourceHolder.getTabSide(), changeSet);
            target.setTabMinPosition(sourceHolder.getTabMinPosition(), changeSet);
            target.setTabMaxPosition(sourceHolder.getTabMaxPosition(), changeSet);
            target.setTabSize(sourceHolder.getTabSize(), changeSet);
        }

        return target;
    }

    public void setPanelType(int value) {
        int oldValue = getPanelType();
        // Same guard as the border setters: an unchanged type, such as PANEL_TYPE_TABBED set on a
        // tabbed panel, submits nothing.
        if (!valuesEqual(oldValue, value)) {
            ChangeSet changeSet = new ChangeSet();
            applyPanelType(value, changeSet);
            changeSet.recordChange(oldValue, value);
            submitCommand(changeSet);
        }
    }
    

    public void applyPanelType(int value, ChangeSet changeSet) {
        // Layout properties prepare the holder instead of the color format, then write through
        // getWritableHolder.
        prepareHolder(changeSet);
        ((PanelLayoutFormat) getWritableHolder()).setPanelType(value, changeSet);
    }

    public int getPanelType() {
        return ((PanelLayoutFormat) getHolder()).getPanelType();
    }
    public void setTitle(String value) {
        String oldValue = getTitle();
        // Title is the panel's only String property; whether two titles count as equal, including
        // null, is decided by valuesEqual.
        if (!valuesEqual(oldValue, value)) {
            ChangeSet changeSet = new ChangeSet();
            applyTitle(value, changeSet);
            changeSet.recordChange(oldValue, value);
            submitCommand(changeSet);
        }
    }
    

    public void applyTitle(String value, ChangeSet changeSet) {
        prepareHolder(changeSet);
        ((PanelLayoutFormat) getWritableHolder()).setTitle(value, changeSet);
    }

    public String getTitle() {
        return ((PanelLayoutFormat) getHolder()).getTitle();
    }
    /**
     * Tab side, min, max and size each get a separate command, so editing several tab values
     * submits one change set per value.
     */
    public void setTabSide(int value) {
        int oldValue = getTabSide();
        if (!valuesEqual(oldValue, value)) {
            ChangeSet changeSet = new ChangeSet();
            applyTabSide(value, changeSet);
            changeSet.recordChange(oldValue, value);
            submitCommand(changeSet);
        }
    }
    

    public void applyTabSide(int value, ChangeSet changeSet) {
        prepareHolder(changeSet);
        ((PanelLayoutFormat) getWritableHolder()).setTabSide(value, changeSet);
    }

    public int getTabSide() {
        return ((PanelLayoutFormat) getHolder()).getTabSide();
    }
    public void setTabMinPosition(int value) {
        int oldValue = getTabMinPosition();
        if (!valuesEqual(oldValue, value)) {
            ChangeSet changeSet = new ChangeSet();
            applyTabMinPosition(value, changeSet);
            changeSet.recordChange(oldValue, value);
            submitCommand(changeSet);
        }
    }
    

    public void applyTabMinPosition(int value, ChangeSet changeSet) {
        prepareHolder(changeSet);
        ((PanelLayoutFormat) getWritableHolder()).setTabMinPosition(value, changeSet);
    }

    public int getTabMinPosition() {
        return ((PanelLayoutFormat) getHolder()).getTabMinPosition();
    }
    public void setTabMaxPosition(int value) {
        int oldValue = getTabMaxPosition();
        if (!valuesEqual(oldValue, value)) {
            ChangeSet changeSet = new ChangeSet();
            applyTabMaxPosition(value, changeSet);
            changeSet.recordChange(oldValue, value);
            submitCommand(changeSet);
        }
    }
    

    public void applyTabMaxPosition(int value, ChangeSet changeSet) {
        prepareHolder(changeSet);
        ((PanelLayoutFormat) getWritableHolder()).setTabMaxPosition(value, changeSet);
    }

    public int getTabMaxPosition() {
        return ((PanelLayoutFormat) getHolder()).getTabMaxPosition();
    }
    public void setTabSize(int value) {
        int oldValue = getTabSize();
        if (!valuesEqual(oldValue, value)) {
            ChangeSet changeSet = new ChangeSet();
            applyTabSize(value, changeSet);
            changeSet.recordChange(oldValue, value);
            submitCommand(changeSet);
        }
    }
    

    public void applyTabSize(int value, ChangeSet changeSet) {
        prepareHolder(changeSet);
        ((PanelLayoutFormat) getWritableHolder()).setTabSize(value, changeSet);
    }

    public int getTabSize() {
        return ((PanelLayoutFormat) getHolder()).getTabSize();
    }

    @Override
    protected void readHolderFromModel() {
        // Holder values are applied in the same order writeHolder and copyHolderTo use: type,
        // title, side, min, max, size; unlike readFormatFromModel there is no super call here.
        PanelBinding modelElement = (PanelBinding) getModelElement();

        applyPanelType(modelElement.getPanelType(), new ChangeSet(false));
        applyTitle(modelElement.getTitle(), new ChangeSet(false));
        applyTabSide(modelElement.getTabSide(), new ChangeSet(false));
        applyTabMinPosition(modelElement.getTabMinPosition(), new ChangeSet(false));
        applyTabMaxPosition(modelElement.getTabMaxPosition(), new ChangeSet(false));
        applyTabSize(modelElement.getTabSize(), new ChangeSet(false));
    }

    @Override
    protected void writeHolder(ChangeSet changeSet) {
        PanelBinding modelElement = (PanelBinding) getModelElement();
        PanelLayoutFormat format = (PanelLayoutFormat) getWritableHolder();

        // Values are taken from the writable holder, so the recorded state is what the apply
        // methods last wrote.
        changeSet.recordProperty(modelElement, PROP_PANEL_TYPE, format.getPanelType());
        changeSet.recordProperty(modelElement, PROP_TITLE, format.getTitle());
        changeSet.recordProperty(modelElement, PROP_TAB_SIDE, format.getTabSide());
        changeSet.recordProperty(modelElement, PROP_TAB_MIN_POSITION, format.getTabMinPosition());
        changeSet.recordProperty(modelElement, PROP_TAB_MAX_POSITION, format.getTabMaxPosition());
        changeSet.recordProperty(modelElement, PROP_TAB_SIZE, format.getTabSize());
    }

    @Override
    protected void writeHolderDefaults(ChangeSet defaultChangeSet) {
        PanelBinding modelElement = (PanelBinding) getModelElement();

        // Each default is a PanelLayoutFormat constant, pairing one-to-one with the properties
        // recorded in writeHolder.
        defaultChangeSet.recordProperty(modelElement, PROP_PANEL_TYPE, PanelLayoutFormat.DEFAULT_PANEL_TYPE);
        defaultChangeSet.recordProperty(modelElement, PROP_TITLE, PanelLayoutFormat.DEFAULT_TITLE);
        defaultChangeSet.recordProperty(modelElement, PROP_TAB_SIDE, PanelLayoutFormat.DEFAULT_TAB_SIDE);
        defaultChangeSet.recordProperty(modelElement, PROP_TAB_MIN_POSITION, PanelLayoutFormat.DEFAULT_TAB_MIN_POSITION);
        defaultChangeSet.recordProperty(modelElement, PROP_TAB_MAX_POSITION, PanelLayoutFormat.DEFAULT_TAB_MAX_POSITION);
        defaultChangeSet.recordProperty(modelElement, PROP_TAB_SIZE, PanelLayoutFormat.DEFAULT_TAB_SIZE);
    }

    @Override
    protected void copyHolderTo(ComponentNode target, ChangeSet changeSet) {
        // The cast requires a PanelProperties target; each value goes through the target's apply
        // method, so the target's holder is prepared inside the caller's change set before the
        // first write.
        PanelProperties targetNode = (PanelProperties) target;

        targetNode.applyPanelType(getPanelType(), changeSet);
        targetNode.applyTitle(getTitle(), changeSet);
        targetNode.applyTabSide(getTabSide(), changeSet);
        targetNode.applyTabMinPosition(getTabMinPosition(), changeSet);
        targetNode.applyTabMaxPosition(getTabMaxPosition(), changeSet);
        targetNode.applyTabSize(getTabSize(), changeSet);
    }
}
