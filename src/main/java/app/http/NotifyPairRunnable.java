/*
 * Holds two strings as a Runnable; run forwards them to RequestListener.Defaults.notifyPair with
 * null as the first argument.
 */
package app.http;

public final class NotifyPairRunnable implements Runnable {
    public final String first;
    public final String second;

    public NotifyPairRunnable(CallbackDispatcher caller, String first, String second) {
        super();
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        RequestListener.Defaults.notifyPair(null, first, second);
    }
}
