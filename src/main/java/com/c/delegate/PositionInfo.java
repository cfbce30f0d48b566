/*
 * An immutable record of where one adapter row sits, as a delegate index plus four positions
 * counted from different origins; the class comment defines each.
 */
package com.c.delegate;

/**
 * Where a row of a DelegateAdapter sits: the index of the delegate that owns it (-1 for the
 * adapter's own header and footer), its adapter position, its position after the adapter's header,
 * its position within the delegate, and its position among the delegate's content rows.
 */
public class PositionInfo {
    private final int delegateIndex;
    private final int adapterPosition;
    private final int delegatePosition;
    private final int position;
    private final int contentPosition;

    /**
     * The arguments are stored unchanged in the order the class comment lists them, so callers
     * must pass the five ints in that order.
     */
    public PositionInfo(int delegateIndex, int adapterPosition, int delegatePosition, int position, int contentPosition) {
        this.delegateIndex = delegateIndex;
        this.adapterPosition = adapterPosition;
        this.delegatePosition = delegatePosition;
        this.position = position;
        this.contentPosition = contentPosition;
    }

    public int getDelegateIndex() {
        return delegateIndex;
    }

    /**
     * The position within the owning delegate, its header row included.
     */
    public int getPosition() {
        return position;
    }

    /**
     * This differs from getPosition by the delegate's header row, which getPosition counts and
     * this does not.
     */
    public int getContentPosition() {
        return contentPosition;
    }
}
