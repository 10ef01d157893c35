/*
 * Holds three integer ids fixed in a static initializer; instances have no state of their own.
 */
package app.resources.ids;

public final class DrawableIdHolder {

  public DrawableIdHolder() {
  }

  public static final int firstResourceId;

  public static final int secondResourceId;

  public static final int thirdResourceId;

  static {
    firstResourceId = 2131230844;
    secondResourceId = 2131231062;
    thirdResourceId = 2131231063;
  }
}
