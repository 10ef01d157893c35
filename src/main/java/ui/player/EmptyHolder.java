/*
 * Declares a class with no fields, constructors or methods.
 */
package ui.player;

public class EmptyHolder {

  // empty
}
