/*
 * Unchecked exception offering RuntimeException's four constructor forms, so methods that throw it
 * need no throws clause.
 */
package com.google.android.tv.mediadevices;

public class MediaDeviceException extends RuntimeException
{
  public MediaDeviceException()
  {
  }

  public MediaDeviceException(String message)
  {
    super(message);
  }

  public MediaDeviceException(String message, Throwable cause)
  {
    super(message, cause);
  }

  public MediaDeviceException(Throwable cause)
  {
    super(cause);
  }
}
