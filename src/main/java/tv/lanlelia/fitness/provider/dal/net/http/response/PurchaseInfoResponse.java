/*
 * Holds the PurchaseInfo payload in data; getPurchaseInfo returns it as is and passes a null
 * through.
 */
package tv.lanlelia.fitness.provider.dal.net.http.response;

import tv.lanlelia.fitness.provider.dal.net.http.entity.PurchaseInfo;

public class PurchaseInfoResponse extends BaseHttpResponse {

    private PurchaseInfo data;

    public PurchaseInfo getPurchaseInfo() {
        return data;
    }
}
