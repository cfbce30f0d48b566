/*
 * A unit of work that produces a value of type Result when computed.
 */
package com.dalsaria.task;

public interface ResultTask<Result> {

    Result compute();

}
