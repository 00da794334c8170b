/*
 * Declares an empty public class with no fields, methods or constructors of its own.
 */
package v;

public class Empty{}
