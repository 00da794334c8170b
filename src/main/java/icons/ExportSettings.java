/*
 * Mutable bag of options for one documentation export. It extends ExportContext, so a single
 * object carries both the user's choices and the state of the running export. The fields fall into
 * two groups: how text is written, and how diagrams are rendered and annotated. The setters store
 * values without any checks. Defaults are on for image maps and both kinds of anti-aliasing,
 * NameAndLabel for labels and "Original size" for images; everything else starts false or 0.
 */
package icons;

/**
 * The choices of one documentation export: what to write besides the diagrams, how to label
 * them, whether to show element ids, and the output mode (0 plain, 1 HTML markup). As an
 * {@link ExportContext} it also carries the state of the export.
 */
public class ExportSettings extends ExportContext {
	private WatermarkSettings watermark = new WatermarkSettings(false, null);

	/**
	 * Of the text options, only image maps default to true; the other booleans start false.
	 */
	private boolean imageMapEnabled = true;
	private boolean writeFlowItems;
	private boolean writeExtraContent;
	private boolean flattenNewlines;
	private boolean showIds;
	private boolean translated;
	/**
	 * The value is not range-checked, so any int is stored as given, even though only 0 and 1 have
	 * a documented meaning.
	 */
	private int outputMode;
	/**
	 * Starts as NameAndLabel; setLabelMode may replace it with null, because nothing here restores
	 * the default.
	 */
	private LabelMode labelMode = LabelMode.NameAndLabel;

	public boolean isImageMapEnabled() {
		return imageMapEnabled;
	}

	public void setImageMapEnabled(boolean imageMapEnabled) {
		this.imageMapEnabled = imageMapEnabled;
	}

	public boolean isWriteFlowItems() {
		return writeFlowItems;
	}

	public void setWriteFlowItems(boolean writeFlowItems) {
		this.writeFlowItems = writeFlowItems;
	}

	public boolean isWriteExtraContent() {
		return writeExtraContent;
	}

	public void setWriteExtraContent(boolean writeExtraContent) {
		this.writeExtraContent = writeExtraContent;
	}

	/** Whether line breaks in names are written as spaces. */
	public boolean isFlattenNewlines() {
		return flattenNewlines;
	}

	public void setFlattenNewlines(boolean flattenNewlines) {
		this.flattenNewlines = flattenNewlines;
	}

	public boolean isShowIds() {
		return showIds;
	}

	public void setShowIds(boolean showIds) {
		this.showIds = showIds;
	}

	/** Whether property names and values are written translated to the user's language. */
	public boolean isTranslated() {
		return translated;
	}

	public void setTranslated(boolean translated) {
		this.translated = translated;
	}

	/** 0 for plain text, 1 for HTML markup. */
	public int getOutputMode() {
		return outputMode;
	}

	public void setOutputMode(int outputMode) {
		this.outputMode = outputMode;
	}

	public LabelMode getLabelMode() {
		return labelMode;
	}

	public void setLabelMode(LabelMode labelMode) {
		this.labelMode = labelMode;
	}

	// ---------------------------------------------------------------- diagrams

	private final ModelTableOptions exportOptions = new ModelTableOptions();
	/**
	 * The default of 0 is not 3, so documentation is written as HTML until it is set to 3 for
	 * plain text.
	 */
	private int documentationFormat;
	/**
	 * Both kinds of anti-aliasing default to on, while shape indicators default to off.
	 */
	private boolean graphicAntiAliasing = true;
	private boolean textAntiAliasing = true;
	private boolean showIndicatorsOnShapes;
	/**
	 * Held as the option's display text rather than an enum, so it is a plain string that a caller
	 * must keep in one of the listed forms.
	 */
	private String imageSizeOption = "Original size";

	/** What is written after each diagram: its model table and its references. */
	public ModelTableOptions getExportOptions() {
		// This always returns the same nested instance, because the field is final; callers change
		// the table options through it rather than replacing it.
		return exportOptions;
	}

	/** How documentation is written: 3 as plain text, other values as HTML. */
	public int getDocumentationFormat() {
		return documentationFormat;
	}

	public void setDocumentationFormat(int documentationFormat) {
		this.documentationFormat = documentationFormat;
	}

	public boolean isGraphicAntiAliasing() {
		return graphicAntiAliasing;
	}

	public void setGraphicAntiAliasing(boolean graphicAntiAliasing) {
		this.graphicAntiAliasing = graphicAntiAliasing;
	}

	public boolean isTextAntiAliasing() {
		return textAntiAliasing;
	}

	public void setTextAntiAliasing(boolean textAntiAliasing) {
		this.textAntiAliasing = textAntiAliasing;
	}

	/** Whether diagram images show the indicators drawn on shapes (sub-diagrams, references). */
	public boolean isShowIndicatorsOnShapes() {
		return showIndicatorsOnShapes;
	}

	public void setShowIndicatorsOnShapes(boolean showIndicatorsOnShapes) {
		this.showIndicatorsOnShapes = showIndicatorsOnShapes;
	}

	/** The mark painted over exported diagram images (disabled until set). */
	public WatermarkSettings getWatermark() {
		// Returns the stored object itself; after setWatermark(null), this returns null.
		return watermark;
	}

	public void setWatermark(WatermarkSettings watermark) {
		// Replaces the whole watermark object; changes made to the old object no longer affect
		// this export.
		this.watermark = watermark;
	}

	/**
	 * How wide diagram images are shown: "Original size", or "100% of browser window" (also 75%,
	 * 50%, 25%).
	 */
	public String getImageSizeOption() {
		return imageSizeOption;
	}

	public void setImageSizeOption(String imageSizeOption) {
		this.imageSizeOption = imageSizeOption;
	}

	/**
	 * Whether the table of a diagram's model elements, and the diagram's references, are written
	 * after the diagram.
	 */
	public static class ModelTableOptions {
		/**
		 * Both flags default to false, so neither the model table nor the references are written
		 * unless the caller sets them.
		 */
		private boolean enabled;
		private boolean writeReferences;

		public boolean isEnabled() {
			return enabled;
		}

		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}

		public boolean isWriteReferences() {
			return writeReferences;
		}

		public void setWriteReferences(boolean writeReferences) {
			this.writeReferences = writeReferences;
		}
	}
}
