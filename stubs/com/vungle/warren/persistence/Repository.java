// Stand-in for the Vungle SDK's Repository: called members only, plain defaults.
package com.vungle.warren.persistence;

public class Repository {
  public <T> Repository.FutureResult<T> load(String a0, Class<T> a1) { return null; }
  public static class FutureResult<T> {
    public T get() { return null; }
  }
}
