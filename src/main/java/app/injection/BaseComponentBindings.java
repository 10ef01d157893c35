package app.injection;

/**
 * Groups the binding interfaces listed here for one generated component; it declares no members of
 * its own.
 */
public abstract class BaseComponentBindings implements
    yf.e_2,
    cg.d_2.b_2,
    fg.a_2 {

}
