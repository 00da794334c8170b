/*
 * A holder for a single static File field; the private constructor keeps the class from being
 * instantiated.
 */
package app;

import java.io.File;

/**
 * When set, ProductEdition reads the product and edition from this file instead of searching the
 * install folders (used by tools and tests that run outside an install).
 */
public class EditionFileOverride {
	/**
	 * null means no override is set.
	 */
	public static File file;

	private EditionFileOverride() {
	}
}
