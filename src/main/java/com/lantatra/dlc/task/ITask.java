package com.lantatra.dlc.task;

/**
 * One unit of queued DLC work; reports its outcome to the callback.
 */
public interface ITask {
    void execute(ITaskCallback callback);

    void setPriority(int priority);

    int getPriority();

    String getType();

    Object getData();
}
