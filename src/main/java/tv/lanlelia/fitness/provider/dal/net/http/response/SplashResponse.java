/*
 * Wraps a Data holder with one image URL; getData returns the holder, so callers must null-check
 * it before calling getImageUrl.
 */
package tv.lanlelia.fitness.provider.dal.net.http.response;

public class SplashResponse extends BaseHttpResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
