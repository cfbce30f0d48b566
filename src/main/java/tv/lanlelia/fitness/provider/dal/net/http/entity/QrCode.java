/*
 * Holds a QR code reply: a uniqueCode string and a url, kept as plain strings with no checks on
 * either value.
 */
package tv.lanlelia.fitness.provider.dal.net.http.entity;

import java.io.Serializable;

/**
 * @功能描述 二维码
 **/

public class QrCode implements Serializable {

    private String uniqueCode;
    private String url;

    public String getUniqueCode() {
        return uniqueCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
