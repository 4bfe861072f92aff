// Stand-in for App Inventor's RetValManager, the companion's link back to the blocks editor: it
// keeps what was sent, in order, until the editor takes it.
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.List;

public class RetValManager {
  private static final List<String> QUEUE = new ArrayList<>();

  public static synchronized void sendError(String error) {
    // Queues bare text; App Inventor's wraps each error in JSON.
    QUEUE.add(error);
  }

  /** What was sent since the last call, oldest first. */
  public static synchronized List<String> popQueue() {
    List<String> sent = new ArrayList<>(QUEUE);
    QUEUE.clear();
    return sent;
  }
}
