package icons;

/**
 * Constants for export formats.
 */
enum ExportFormat {
  png,

  jpg,

  svg;

  /**
   * @return a copy of the values
   */
  public static ExportFormat[] copyValues() {
    // Callers can modify the returned array freely.
    return values().clone();
  }

  /**
   * Just call {@link Enum#valueOf}.
   *
   * @param name
   * @return
   */
  public static ExportFormat fromName(String name) {
    // Names are lowercase, as "png". An unknown name throws IllegalArgumentException.
    return Enum.valueOf(ExportFormat.class, name);
  }

}
