/*
 * Exposes one hard-coded int identifier as a public constant for other code.
 */
package app.resources2;

public final class LayoutResources {

    public final static int RESOURCE_ID = 2131558682;
}
