/*
 * Static-only holder that adds the help folder location to ProductInfo; the private constructor
 * prevents instances.
 */
package icons;

import java.io.File;

/**
 * The product as the IDE integration and the help viewer name it: ProductInfo's names and
 * edition, plus where the installed help files are.
 */
public final class Product extends ProductInfo
{
	private Product()
	{
	}

	/** The "help" folder of the installation (the working folder the program was started in). */
	public static String getHelpDirectory()
	{
		// Resolved from the working folder on every call, so starting the program from another
		// folder points it at that folder's help.
		return new File(System.getProperty("user.dir"), "help").getAbsolutePath();
	}
}
