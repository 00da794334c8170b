/*
 * Declares a package-private marker interface with no members.
 */
package v;

interface ShapeMarker { 
}
