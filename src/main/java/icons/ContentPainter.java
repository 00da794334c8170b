/*
 * Paints a ViewNode with a Theme, with or without default text.
 */
package icons;

public interface ContentPainter {

  public void paintWithHint(RenderContext rc, ViewNode n, String defaultText, Theme theme);

  public void paint(RenderContext rc, ViewNode n, Theme theme);
}
