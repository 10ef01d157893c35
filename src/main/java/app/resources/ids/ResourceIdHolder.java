/*
 * Holds one integer id fixed in a static initializer.
 */
package app.resources.ids;

public final class ResourceIdHolder {

  public ResourceIdHolder() {
  }

  public static final int resourceId;

  static {
    resourceId = 2131100443;
  }
}
