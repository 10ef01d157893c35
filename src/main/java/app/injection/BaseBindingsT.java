package app.injection;

/**
 * Groups the binding interfaces listed here for one generated component; it declares no members of
 * its own.
 */
public abstract class BaseBindingsT implements
    yf.b_2,
    dagger.hilt.android.internal.managers.a_2.a_3,
    dagger.hilt.android.internal.managers.b_2.d_2,
    fg.a_2 {

}
