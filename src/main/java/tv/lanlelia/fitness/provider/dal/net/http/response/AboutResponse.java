/*
 * An envelope whose data payload is About, whose only field is a text string read through
 * getAbout.
 */
package tv.lanlelia.fitness.provider.dal.net.http.response;

public class AboutResponse extends BaseHttpResponse {

    private About data;

    public About getAbout() {
        return data;
    }

    public static class About {

        private String text;

        public String getText() {
            return text;
        }
    }
}
