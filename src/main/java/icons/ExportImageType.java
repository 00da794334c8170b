/*
 * The constants are lowercase, so name() gives "png" and "jpg" exactly as written.
 */
package icons;

/**
 * The raster image types an exported image can be made as. A jpg image has no transparency.
 */
enum ExportImageType {
  png,

  jpg
}
