/*
 * Exposes the MemberOrder payload from data; getMemberOrder returns it unchanged, null when the
 * field was never filled.
 */
package tv.lanlelia.fitness.provider.dal.net.http.response;

import tv.lanlelia.fitness.provider.dal.net.http.entity.MemberOrder;

public class MemberOrderResponse extends BaseHttpResponse {

    private MemberOrder data;

    public MemberOrder getMemberOrder() {
        return data;
    }
}
