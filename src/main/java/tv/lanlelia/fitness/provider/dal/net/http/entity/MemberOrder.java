/*
 * Holds the reply to a member order request: an order number and id, the user id, a price, a code
 * URL and a callback URI, each read and written through plain accessors. Being Serializable, an
 * instance can be passed whole between components. All numbers are boxed, so an absent value stays
 * null and unboxing it throws.
 */
package tv.lanlelia.fitness.provider.dal.net.http.entity;

import java.io.Serializable;

/**
 * @功能: 会员订单返回实体
 **/

public class MemberOrder implements Serializable{
    private String orderNo;
    private Long orderId;
    private Long userId;
    /**
     * The price is a Long with no unit fixed in this class; convert it where it is shown.
     */
    private Long price;
    private String codeUrl;
    private String callbackUri;

    public String getCallbackUri() {
        return callbackUri;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Long getPrice() {
        return price;
    }

    public Long getUserId() {
        return userId;
    }

    public void setCallbackUri(String callbackUri) {
        this.callbackUri = callbackUri;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
