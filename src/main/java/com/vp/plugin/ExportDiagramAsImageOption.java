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
		void paint(Graphics2D g, int width, int height);
	}

	private final int imageType;
	private boolean graphicAntiAliasing = true;
	private boolean textAntiAliasing = true;
	private boolean showIndicatorsOnShapes;
	private boolean showSubLevelFlowInfo;
	private Dimension maxSize;
	private Watermark watermark;
	private ExportDiagramAsImageResult result;

	/** @param imageType the image format code of the export (e.g. PNG or SVG) */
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
