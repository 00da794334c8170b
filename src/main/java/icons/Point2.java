/*
 * Mutable int coordinate pair; the no-arg constructor uses Defaults.DEFAULT_X and DEFAULT_Y.
 */
package icons;

public class Point2 {
  public int x;
  public int y;

  public Point2() {
    this.x = Defaults.DEFAULT_X;
    this.y = Defaults.DEFAULT_Y;
  }

  public Point2(int x, int y) {
    this.x = x;
    this.y = y;
  }
}
