/*
 * Holds a PayResult in data; getPayResult returns that object without any check, so it may be
 * null.
 */
package tv.lanlelia.fitness.provider.dal.net.http.response;

import tv.lanlelia.fitness.provider.dal.net.http.entity.PayResult;

public class PayResultResponse extends BaseHttpResponse {

    private PayResult data;

    public PayResult getPayResult() {
        return data;
    }
}
