/*
 * Holds two strings as a Runnable; run forwards them to RequestListener.Defaults.notifyPairAlt
 * with null as the first argument.
 */
package app.http;

public final class NotifyPairAltRunnable implements Runnable {
    public final String first;
    public final String second;

    public NotifyPairAltRunnable(CallbackDispatcher cl, String first, String second) {
        super();
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        RequestListener.Defaults.notifyPairAlt(null, first, second);
    }
}
