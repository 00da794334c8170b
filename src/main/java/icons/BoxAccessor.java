/*
 * Lets callers read or replace one chosen box of a link.
 */
package icons;

interface BoxAccessor {
  Box getBox(FolderValue linkedelement);

  void setBox(FolderValue linkedelement, Box box);
}
