/*
 * Holds what a payment screen needs: an expiry value and the list of items offered. Each item has
 * a name, a current and an original price, an item type code and an intro text. Gson maps the JSON
 * keys "expired" and "items" onto the renamed fields, while PurchaseItem's fields use their own
 * names as keys.
 */
package tv.lanlelia.fitness.provider.dal.net.http.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @功能描述 付款信息
 **/

public class PurchaseInfo implements Serializable {

    /**
     * expiration is a Long whose unit and epoch come from the server, so compare it only with
     * values from the same source.
     */
    @SerializedName("expired")
    private Long expiration;
    @SerializedName("items")
    private List<PurchaseItem> purchaseItemList;

    public Long getExpiration() {
        return expiration;
    }

    public List<PurchaseItem> getPurchaseItemList() {
        return purchaseItemList;
    }

    public void setExpiration(Long expiration) {
        this.expiration = expiration;
    }

    public void setPurchaseItemList(List<PurchaseItem> purchaseItemList) {
        this.purchaseItemList = purchaseItemList;
    }

    public static class PurchaseItem implements Serializable{
        private String item;
        /**
         * price and originPrice are Integers here, while MemberOrder holds its price as a Long;
         * convert explicitly when passing one to the other.
         */
        private Integer price;
        private Integer originPrice;
        /**
         * orderItemType is a bare Integer code; this class does not define its values.
         */
        private Integer orderItemType;
        private String intro;

        public String getIntro() {
            return intro;
        }

        public String getItem() {
            return item;
        }

        public Integer getOrderItemType() {
            return orderItemType;
        }

        public Integer getOriginPrice() {
            return originPrice;
        }

        public Integer getPrice() {
            return price;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setItem(String item) {
            this.item = item;
        }

        public void setOrderItemType(Integer orderItemType) {
            this.orderItemType = orderItemType;
        }

        public void setOriginPrice(Integer originPrice) {
            this.originPrice = originPrice;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }
    }
}
