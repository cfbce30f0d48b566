/*
 * Wraps a QrCode in data; getQrCode returns it with no checks.
 */
package tv.lanlelia.fitness.provider.dal.net.http.response;

import tv.lanlelia.fitness.provider.dal.net.http.entity.QrCode;

public class QrCodeResponse extends BaseHttpResponse {

    private QrCode data;

    public QrCode getQrCode() {
        return data;
    }
}
