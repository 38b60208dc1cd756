// Stand-in for the Play services Tasks helper: waits for a task, which here has always completed.
package com.google.android.gms.tasks;

import java.util.concurrent.ExecutionException;

public final class Tasks {
  private Tasks() {}

  /** The task's result, or its failure wrapped in an ExecutionException. */
  public static <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException {
    if (!task.isSuccessful()) {
      throw new ExecutionException(task.getException());
    }
    return task.getResult();
  }
}
