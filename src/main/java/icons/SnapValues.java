/*
 * Holds four nullable measurements that stay null until set; SnapGeometry reads center and size.
 */
package icons;

class SnapValues {

  private Double start, center, end, size;
  final ConnectorRouter manager;

  SnapValues(ConnectorRouter manager) {
    this.manager = manager;
  }

  public void setStart(Double start) {
    this.start = start;
  }

  public Double getStart() {
    return this.start;
  }

  public void setCenter(Double center) {
    this.center = center;
  }

  public Double getCenter() {
    return this.center;
  }

  public void setEnd(Double end) {
    this.end = end;
  }

  public Double getEnd() {
    return this.end;
  }

  public void setSize(Double size) {
    this.size = size;
  }

  public Double getSize() {
    return this.size;
  }
}
