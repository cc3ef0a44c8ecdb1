package analytics.handler;

import analytics.event.CommonEvent;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Composite implementation of {@link CommonEventHandler}. handleEvent call will forwarded to each
 * registered handler's handleEvent method.
 */
public final class CompositeEventHandler implements CommonEventHandler {

  /**
   * Performs handleEvent call for each registered handler.
   *
   * @param event event to handle
   */
  @Override
  public void handleEvent(CommonEvent event) {
    Iterator<CommonEventHandler> iterator = this.handlers.iterator();

    // Handlers run in insertion order on the calling thread, and an exception from one stops the
    // rest from receiving the event.
    while (iterator.hasNext()) {
      CommonEventHandler it = iterator.next();
      it.handleEvent(event);
    }
  }

  /**
   * Adds given handler to list of {@link #handlers}. All events will be forwarded to this handler.
   *
   * @param handler handler for adding
   */
  public final void addHandler(CommonEventHandler handler) {
    this.handlers.add(handler);
  }

  /**
   * Adds given handler to {@link #handlers} list of handlers,
   * calls {@link #addHandler(CommonEventHandler)} internally.
   *
   * @param handler handler to add
   */
  public final void registerHandler(CommonEventHandler handler) {
    // Duplicates are not filtered, so a handler added twice receives every event twice.
    this.addHandler(handler);
  }

  /**
   * Adding a handler while events are dispatched causes a ConcurrentModificationException.
   */
  private final ArrayList<CommonEventHandler> handlers = new ArrayList<>();
}
