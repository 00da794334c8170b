/*
 * Lets a text area report a pixel height cap that layout must not exceed.
 */
package icons;

interface MaxHeightSource {
	int getMaxHeight();
}
