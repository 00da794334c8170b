/*
 * Immutable outcome of one image export. It holds the widths before and after scaling and an array
 * of per-shape groups, each listing the drawn items with their bounds and model elements.
 */
package com.vp.plugin;

import com.vp.plugin.diagram.IShapeUIModel;
import com.vp.plugin.model.IModelElement;

import java.awt.Rectangle;

/**
 * What an image export produced: the diagram's width before and after scaling, and the areas
 * drawn for sub-level flows inside shapes (when the option asked for them).
 */
public class ExportDiagramAsImageResult
{
	/** The items of a sub-level flow drawn inside one shape. */
	public static class SubLevelFlowInfo
	{
		/** One drawn item: its bounds (in diagram coordinates) and the element it shows. */
		public static class RenderItem
		{
			/**
			 * These public final fields are set once in the constructor; the Rectangle itself is a
			 * mutable object.
			 */
			public final Rectangle bounds;
			public final IModelElement elementRef;

			public RenderItem(Rectangle bounds, IModelElement elementRef)
			{
				this.bounds = bounds;
				this.elementRef = elementRef;
			}
		}

		public final IShapeUIModel ownerShape;
		/**
		 * Stored as given, without a copy.
		 */
		public final RenderItem[] renderItems;

		public SubLevelFlowInfo(IShapeUIModel ownerShape, RenderItem[] renderItems)
		{
			this.ownerShape = ownerShape;
			this.renderItems = renderItems;
		}
	}

	/**
	 * The ratio of the two widths gives the scale of the export: an original width of 2000 and a
	 * scaled width of 1000 give 0.5.
	 */
	private final int originalWidth;
	private final int scaledWidth;
	/**
	 * Stored and returned as given, without a copy.
	 */
	private final SubLevelFlowInfo[] subLevelFlowInfos;

	public ExportDiagramAsImageResult(int originalWidth, int scaledWidth, SubLevelFlowInfo[] subLevelFlowInfos)
	{
		this.originalWidth = originalWidth;
		this.scaledWidth = scaledWidth;
		this.subLevelFlowInfos = subLevelFlowInfos;
	}

	public int getOriginalWidth()
	{
		return originalWidth;
	}

	public int getScaledWidth()
	{
		return scaledWidth;
	}

	public SubLevelFlowInfo[] getSubLevelFlowInfos()
	{
		return subLevelFlowInfos;
	}
}
