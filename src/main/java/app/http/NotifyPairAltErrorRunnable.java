/*
 * Holds two strings and an IOException as a Runnable, so the error notification can be run later;
 * run forwards them to RequestListener.Defaults.notifyPairAltError with null as the first
 * argument.
 */
package app.http;

import java.io.IOException;

public final class NotifyPairAltErrorRunnable implements Runnable {

	public final String param0;
	public final String param1;
    public final IOException error;

    public NotifyPairAltErrorRunnable(CallbackDispatcher caller, String param0,
                                 String param1,
                                 IOException error) {
    	super();
        this.param0 = param0;
        this.param1 = param1;
        this.error = error;
    }
    @Override
    public final void run() {
        RequestListener.Defaults.notifyPairAltError(null, param0, param1, error);
    }
}
