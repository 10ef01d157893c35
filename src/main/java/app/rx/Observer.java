package app.rx;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Receiver of pushed items: first onSubscribe, then any number of onNext, ending in at most one
 * onError or onComplete.
 */
public interface Observer<T> {

    /**
     * Hands the Observer the handle of its subscription.
     * 
     * @param d
     *            the subscription handle
     */
    void onSubscribe(Disposable d);

    /**
     * Provides the Observer with a new item to observe.
     * 
     * @param t
     *            the item emitted by the ObservableSource
     */
    void onNext(T t);

    /**
     * Notifies the Observer that the {@link ObservableSource} has experienced an error condition.
     * 
     * @param e
     *            the exception encountered by the ObservableSource
     */
    void onError(Throwable e);

    /**
     * Notifies the Observer that the {@link ObservableSource} has finished sending notifications.
     */
    void onComplete();
}
