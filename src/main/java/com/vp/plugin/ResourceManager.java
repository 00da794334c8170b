/*
 * Loads images and byte streams on a plug-in's behalf, each either by resource name or from an
 * absolute file path.
 */
package com.vp.plugin;

import java.io.InputStream;

import javax.swing.ImageIcon;

/**
 * Plug-in access to the program's resources (images and files), by resource name or by absolute
 * path.
 */
public interface ResourceManager
{
	ImageIcon loadImage(String imageFileName);

	ImageIcon loadImageFromPath(String absolutePathName);

	InputStream loadInputStreamResource(String name);

	InputStream loadInputStreamResourceFromPath(String absolutePathName);
}
