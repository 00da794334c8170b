/*
 * Handler for converting highlighted text to HTML: two flags about image links and alignment, plus
 * a mapping from one image path to another.
 */
package com.vp.plugin.model;

/**
 * Plug-in view of a Highlighted Text With Style As Html Convert Handler.
 */
public interface IHighlightedTextWithStyleAsHtmlConvertHandler
{
	boolean isSupportLinkToImage();

	boolean isAlignImageToTop();

	String convertImagePath(String path);
}
