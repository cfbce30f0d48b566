/*
 * A single boxed status; as an Integer it can be null as well as one of the four codes.
 */
package tv.lanlelia.fitness.provider.dal.net.http.entity;

import java.io.Serializable;

/**
 * The state of an order's payment: 0 unpaid, 1 paying, 2 paid, 3 failed.
 */
public class PayResult implements Serializable {

    private Integer status;

    public Integer getStatus() {
        return status;
    }
}
