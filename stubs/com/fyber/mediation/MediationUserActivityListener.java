// Stand-in for the Fyber SDK's MediationUserActivityListener: the methods that the own wrappers implement.
package com.fyber.mediation;

public interface MediationUserActivityListener {
  boolean notifyOnBackPressed();
  void notifyOnUserLeft();
}
