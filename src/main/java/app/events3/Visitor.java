/*
 * Declares one callback that takes another Visitor as its argument.
 */
package app.events3;

public interface Visitor {

    public void accept(Visitor target);
}
