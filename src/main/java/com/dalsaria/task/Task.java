/*
 * A unit of work run for its side effects, returning nothing.
 */
package com.dalsaria.task;

public interface Task {

    void execute();

}
