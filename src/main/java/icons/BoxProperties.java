/*
 * Mutable settings for one report-page box. Each size dimension is held either in pixels or as a
 * percentage: setting one form resets the other to -1, so at most one is ever set by the setters.
 */
package icons;

/**
 * Placement and content of a box in a report page: its position and size in pixels (a size may
 * instead be a percentage of the enclosing box; -1 means unset), its text and the image file it
 * shows.
 */
public class BoxProperties {

  /**
   * The position starts at 0,0; both sizes start unset, the texts null and the box visible.
   */
  private int x;
  private int y;
  private int width = -1;
  private int height = -1;
  private int widthPercent = -1;
  private int heightPercent = -1;
  private String text;
  private String filePath;
  private boolean visible = true;

  public int getX() {
    return x;
  }

  public void setX(int x) {
    this.x = x;
  }

  public int getY() {
    return y;
  }

  public void setY(int y) {
    this.y = y;
  }

  /** The width in pixels, or -1 when not given in pixels. */
  public int getWidth() {
    return width;
  }

  /** Sets the width in pixels; a percentage set before is dropped. */
  public void setWidth(int width) {
    this.width = width;
    this.widthPercent = -1;
  }

  /** The width as a percentage of the enclosing box, or -1. */
  public int getWidthPercent() {
    return widthPercent;
  }

  /** Sets the width as a percentage; a pixel width set before is dropped. */
  public void setWidthPercent(int widthPercent) {
    this.widthPercent = widthPercent;
    this.width = -1;
  }

  public int getHeight() {
    return height;
  }

  /**
   * Works like setWidth: the pixel height clears any percentage, and setHeightPercent clears a
   * pixel height.
   */
  public void setHeight(int height) {
    this.height = height;
    this.heightPercent = -1;
  }

  public int getHeightPercent() {
    return heightPercent;
  }

  public void setHeightPercent(int heightPercent) {
    this.heightPercent = heightPercent;
    this.height = -1;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public String getFilePath() {
    return filePath;
  }

  public void setFilePath(String filePath) {
    this.filePath = filePath;
  }

  /** Whether the box itself is drawn; a hidden box still holds its children's output. */
  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }
}
