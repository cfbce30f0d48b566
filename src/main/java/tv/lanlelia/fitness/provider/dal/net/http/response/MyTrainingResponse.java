/*
 * Response whose data field is a MyTraining; getMyTraining reads it directly, so a null stays
 * null.
 */
package tv.lanlelia.fitness.provider.dal.net.http.response;

import tv.lanlelia.fitness.provider.dal.net.http.entity.MyTraining;

public class MyTrainingResponse extends BaseHttpResponse {

    private MyTraining data;

    public MyTraining getMyTraining() {
        return data;
    }
}
