package com.lantatra.dlc.task;

/**
 * Outcome of a task; errno is one of the DLC error codes.
 */
public interface ITaskCallback {
    void onFinished();

    void onError(String message, int errno);
}
