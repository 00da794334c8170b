/*
 * Mutable settings for one image export. Only the format is fixed in the constructor; the other
 * settings have defaults and setters. The exporter stores its outcome back into the option through
 * setResult.
 */
package com.vp.plugin;

import java.awt.Dimension;
import java.awt.Graphics2D;

/**
 * Settings for exporting a diagram as an image: the image format, rendering hints, the largest
 * size, an optional watermark, and whether to report the areas of sub-level flows. After the
 * export the option carries the result.
 */
public class ExportDiagramAsImageOption
{
	/** A mark painted over the exported image. */
	public interface Watermark
	{
		/**
		 * Receives the graphics of the image together with the image's width and height.
		 */
		void paint(Graphics2D g, int width, int height);
	}

	/** JPEG image (no transparency). */
	public static final int IMAGE_TYPE_JPG = 1;
	/** PNG image. */
	public static final int IMAGE_TYPE_PNG = 2;
	/** SVG drawing, texts kept as text. */
	public static final int IMAGE_TYPE_SVG = 4;
	/** SVG drawing, texts drawn as outlines (looks the same without the fonts). */
	public static final int IMAGE_TYPE_SVG_TEXT_AS_SHAPES = 6;

	/**
	 * Fixed when the option is created; the constructor does not check the code against the
	 * constants.
	 */
	private final int imageType;
	/**
	 * Both anti-aliasing settings start on, while the indicator and sub-level flow settings start
	 * off.
	 */
	private boolean graphicAntiAliasing = true;
	private boolean textAntiAliasing = true;
	private boolean showIndicatorsOnShapes;
	private boolean showSubLevelFlowInfo;
	/**
	 * Null until set; the Dimension is stored by reference, so later changes to that object take
	 * effect.
	 */
	private Dimension maxSize;
	/**
	 * Null until a watermark is set.
	 */
	private Watermark watermark;
	/**
	 * Written through setResult, so an option reused for several exports keeps only the latest
	 * result.
	 */
	private ExportDiagramAsImageResult result;

	/** @param imageType the image format code of the export (one of the IMAGE_TYPE constants) */
	public ExportDiagramAsImageOption(int imageType)
	{
		this.imageType = imageType;
	}

	public int getImageType()
	{
		return imageType;
	}

	public boolean isGraphicAntiAliasing()
	{
		return graphicAntiAliasing;
	}

	public void setGraphicAntiAliasing(boolean graphicAntiAliasing)
	{
		this.graphicAntiAliasing = graphicAntiAliasing;
	}

	public boolean isTextAntiAliasing()
	{
		return textAntiAliasing;
	}

	public void setTextAntiAliasing(boolean textAntiAliasing)
	{
		this.textAntiAliasing = textAntiAliasing;
	}

	public boolean isShowIndicatorsOnShapes()
	{
		return showIndicatorsOnShapes;
	}

	public void setShowIndicatorsOnShapes(boolean showIndicatorsOnShapes)
	{
		this.showIndicatorsOnShapes = showIndicatorsOnShapes;
	}

	public boolean isShowSubLevelFlowInfo()
	{
		return showSubLevelFlowInfo;
	}

	/** When set, the result lists the areas drawn for sub-level flows inside shapes. */
	public void setShowSubLevelFlowInfo(boolean showSubLevelFlowInfo)
	{
		this.showSubLevelFlowInfo = showSubLevelFlowInfo;
	}

	/** The largest image size; a zero width or height leaves that side unbounded. */
	public Dimension getMaxSize()
	{
		return maxSize;
	}

	public void setMaxSize(Dimension maxSize)
	{
		this.maxSize = maxSize;
	}

	public Watermark getWatermark()
	{
		return watermark;
	}

	public void setWatermark(Watermark watermark)
	{
		this.watermark = watermark;
	}

	/** The result of the last export with this option, or null before it. */
	public ExportDiagramAsImageResult getResult()
	{
		return result;
	}

	public void setResult(ExportDiagramAsImageResult result)
	{
		this.result = result;
	}
}
