/*
 * Pairs a model with a view type for list adapters; the model is set once, and getData and
 * getModel return the same object.
 */
package tv.lanlelia.fitness.provider.support.vm;

/**
 * A list item wrapping one model. The adapters read its view type under three names, all one
 * value: a subclass overrides whichever its adapter reads.
 */
public class BaseItem<T> {

    private final T data;

    public BaseItem(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public T getModel() {
        return data;
    }

    /**
     * Every item reports type 0 unless overridden. getItemViewType and getViewType call this
     * method, so overriding it changes all three, while overriding one of those two changes only
     * that one.
     */
    public int getItemType() {
        return 0;
    }

    public int getItemViewType() {
        return getItemType();
    }

    public int getViewType() {
        return getItemType();
    }
}
