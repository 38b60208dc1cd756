// Stand-in for the Fyber SDK's RequestError: called members only, plain defaults.
package com.fyber.requesters;

/**
 * Constants carry no description, unlike the SDK's RequestError, whose getDescription() gives a
 * message.
 */
public class RequestError {
  public static final RequestError CONNECTION_ERROR = new RequestError();
  public static final RequestError DEVICE_NOT_SUPPORTED = new RequestError();
  public static final RequestError ERROR_REQUESTING_ADS = new RequestError();
  public static final RequestError MISMATCH_CALLBACK_TYPE = new RequestError();
  public static final RequestError NULL_CONTEXT_REFERENCE = new RequestError();
  public static final RequestError SDK_NOT_STARTED = new RequestError();
  public static final RequestError SECURITY_TOKEN_NOT_PROVIDED = new RequestError();
  public static final RequestError UNABLE_TO_REQUEST_ADS = new RequestError();
  public static final RequestError UNKNOWN_ERROR = new RequestError();
}
