/*
 * A holder for the numbering kind and the prefix and level arrays of a generated document, plus a
 * nested Options object of report flags that is created together with the settings. The arrays are
 * stored and returned without copies. The setters replace null with empty arrays, so getPrefixes
 * and getLevels never return null. The figure prefix methods turn a figure index that counts from
 * 0 into a caption label that counts from 1, built on the translated report.figure text.
 */
package icons;

/**
 * The heading numbering of a generated document (kind, per-level prefixes and levels) and the
 * options that decide which captions and parts go beside each diagram figure.
 */
public class NumberingSettings {
    /** Numbering kind that uses the document's own heading numbering. */
    public static final int KIND_DEFAULT = 0;
    /** Numbering kind that uses the custom prefixes and levels. */
    public static final int KIND_CUSTOM = 1;

    private int kind = KIND_DEFAULT;
    /**
     * The arrays start empty rather than null, so readers can check lengths without null checks.
     */
    private String[] prefixes = new String[0];
    private int[] levels = new int[0];
    private final Options options = new Options();

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String[] getPrefixes() {
        return prefixes;
    }

    public void setPrefixes(String[] prefixes) {
        this.prefixes = prefixes == null ? new String[0] : prefixes;
    }

    public int[] getLevels() {
        return levels;
    }

    public void setLevels(int[] levels) {
        this.levels = levels == null ? new int[0] : levels;
    }

    /** Whether the headings use the custom prefixes instead of the document's numbering. */
    public boolean useCustomHeadingNumbering() {
        // Only KIND_CUSTOM counts; any other kind value, not just KIND_DEFAULT, means the
        // document's own numbering.
        return kind == KIND_CUSTOM;
    }

    public Options getOptions() {
        return options;
    }

    /**
     * The text written before a figure's name caption. Index is the figure's number from 0, or
     * -1 for a figure without number, which gets no prefix.
     */
    public String getFigureNamePrefix(int index) {
        if (index < 0) {
            return "";
        }
        // Index 0 gives the translated figure word, a space, "1" and ": ". The type prefix below
        // differs only in ending with " - ".
        return Messages.getInstance().getString("report.figure") + " " + (index + 1) + ": ";
    }

    /** The text written before a figure's type caption, numbered like the name caption. */
    public String getFigureTypePrefix(int index) {
        if (index < 0) {
            return "";
        }
        return Messages.getInstance().getString("report.figure") + " " + (index + 1) + " - ";
    }

    /**
     * Which parts a report writes for each diagram.
     */
    public static class Options {
        /**
         * By default the figure name is included as the name only and the summary is written. The
         * other flags start false, and the documentation mode starts at 0.
         */
        private FigureNameIncluded figureNameIncluded = FigureNameIncluded.NameOnly;
        private int documentationMode;
        private boolean numberIncluded;
        private boolean summaryIncluded = true;
        private boolean associatedIncluded;
        private boolean plainText;
        /**
         * Created once and always returned as the same object, so callers change the style in
         * place; there is no setter.
         */
        private final IncludedStyle includedStyle = new IncludedStyle();

        /** Which parts of each diagram's figure are written beside its image. */
        public IncludedStyle getIncludedStyle() {
            return includedStyle;
        }

        public FigureNameIncluded getFigureNameIncluded() {
            return figureNameIncluded;
        }

        public void setFigureNameIncluded(FigureNameIncluded figureNameIncluded) {
            this.figureNameIncluded = figureNameIncluded;
        }

        /** How documentation is written: 3 writes it as plain text, other modes as rich text. */
        public int getDocumentationMode() {
            return documentationMode;
        }

        public void setDocumentationMode(int documentationMode) {
            this.documentationMode = documentationMode;
        }

        public boolean isNumberIncluded() {
            return numberIncluded;
        }

        public void setNumberIncluded(boolean numberIncluded) {
            this.numberIncluded = numberIncluded;
        }

        public boolean isSummaryIncluded() {
            return summaryIncluded;
        }

        public void setSummaryIncluded(boolean summaryIncluded) {
            this.summaryIncluded = summaryIncluded;
        }

        /** Whether names and documentation are written as plain text instead of rich text. */
        public boolean isPlainText() {
            return plainText;
        }

        public void setPlainText(boolean plainText) {
            this.plainText = plainText;
        }

        public boolean isAssociatedIncluded() {
            return associatedIncluded;
        }

        public void setAssociatedIncluded(boolean associatedIncluded) {
            this.associatedIncluded = associatedIncluded;
        }
    }
}
