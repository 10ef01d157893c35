/*
 * Holds two strings and an IOException as a Runnable; run forwards them to
 * RequestListener.Defaults.notifyPairError with null as the first argument.
 */
package app.http;

import java.io.IOException;

public final class NotifyPairErrorRunnable implements Runnable {

    public final String first;
    public final String second;

    public final IOException error;

    public NotifyPairErrorRunnable( CallbackDispatcher caller, String first, String second, IOException error) {
        super();
        this.first = first;

        this.second = second;

        this.error = error;
    }

    @Override
    public final void run() {
        RequestListener.Defaults.notifyPairError(null, first, second, error);
    }
}
