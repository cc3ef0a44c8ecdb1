package analytics.handler;

import analytics.event.CommonEvent;
import analytics.event.BoardingEvent;
import analytics.event.boardingpass.BoardingPassHandler;

import kotlin.jvm.functions.Function1;

/**
 * Abstract implementation of {@link CommonEventHandler}.
 */
public abstract class ConditionalEventHandler<T> implements CommonEventHandler {

  /**
   * Should return true for handling event and false for skipping.
   */
  public abstract Function1<? super CommonEvent, Boolean> getCondition();

  /**
   * Handles given event if {@link #getCondition()} returns true for it.
   *
   * @param event event to handle
   */
  public abstract void handle(T event);

  @Override
  public final void handleEvent(CommonEvent event) {
    if (this.getCondition().invoke(event)) {
      // The cast is unchecked. getCondition() must accept only events that really are of type T,
      // or a ClassCastException is thrown once handle() is reached.
      this.handle((T) event);
    }

  }

  /**
   * Prints that the given event is skipped and should be handled elsewhere.
   */
  protected final void logSkipped(BoardingEvent event) {
    // Both messages go to standard output, not to the event logger.
    String skipped = BoardingPassHandler.class + " skips " + event.getClass();

    System.out.println(skipped);

    String hint = event.getClass() + " should be handled by another" + CommonEventHandler.class;

    System.out.println(hint);
  }

}
