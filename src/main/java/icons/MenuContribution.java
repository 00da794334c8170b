/*
 * Base for objects that add entries through a MenuFolderContext in install and remove them in
 * uninstall.
 */
package icons;

public abstract class MenuContribution
{
	public abstract void install(MenuFolderContext context);

	public abstract void uninstall(MenuFolderContext context);
}
