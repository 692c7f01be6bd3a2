package unnamed;

import java.io.IOException;

/**
 * Failure to write a message.
 */
public class IoException extends IOException {
  public IoException(String message) {
    super(message);
  }
}
