// Stand-in for the Play services Task API: a task that has already completed, with a result or a failure.
package com.google.android.gms.tasks;

public class Task<TResult> {
  private final TResult result;
  private final Exception exception;

  public Task(TResult result, Exception exception) {
    this.result = result;
    this.exception = exception;
  }

  public boolean isSuccessful() {
    return exception == null;
  }

  public TResult getResult() {
    return result;
  }

  public Exception getException() {
    return exception;
  }

  /** The task is already complete, so the listener runs at once. */
  public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
    listener.onComplete(this);
    return this;
  }
}
