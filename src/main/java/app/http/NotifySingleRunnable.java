/*
 * Holds one string as a Runnable; run forwards it to RequestListener.Defaults.notifySingle with
 * null as the first argument.
 */
package app.http;

public final class NotifySingleRunnable implements Runnable {

    public final String value;

    public NotifySingleRunnable(CallbackDispatcher caller, String value) {
        super();
        this.value = value;
    }

    @Override
    public final void run() {
        RequestListener.Defaults.notifySingle(null, value);
    }
}
