// Stand-in for the Fyber SDK's TPNVideoValidationResult: the constants that the code names.
package com.fyber.ads.videos.mediation;

public enum TPNVideoValidationResult {
  AdapterNotIntegrated, DiskError, Error, NetworkError, NoVideoAvailable, Success, Timeout
}
