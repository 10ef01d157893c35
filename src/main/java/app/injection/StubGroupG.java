/*
 * A final class with no fields or methods, so it carries no state or behaviour.
 */
package app.injection;

public final class StubGroupG {
}
