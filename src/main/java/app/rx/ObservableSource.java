package app.rx;

/**
 * Source that pushes items to an Observer once it subscribes.
 */
public interface ObservableSource<T> {

    /**
     * Subscribes the given Observer to this ObservableSource instance.
     * @param observer the observer
     */
    void subscribe(Observer<? super T> observer);

}
