/*
 * Supplies the three handlers that AndroidCommonEventHandler.start registers. Companion.create
 * builds the standard set: a boarding pass handler made from the context, logger and data, plus
 * boarding page and session start handlers, all sharing one logger.
 */
package analytics.handler;

import android.content.Context;

import analytics.event.boardingpass.BoardingPageOpenedHandler;
import analytics.event.boardingpass.BoardingPassHandlerKt;
import com.example.analytics.common.event.session.SessionStartHandler;
import analytics.logger.CommonEventLogger;

/**
 * Common interface for providers of event handlers.
 */
public interface HandlersProvider {

  Companion COMPANION = Companion.INSTANCE;

  public CommonEventHandler boardingPass();

  public CommonEventHandler sessionStart();

  public CommonEventHandler boardingPage();

  public final static class Companion {

    public final HandlersProvider create(Context context, CommonEventLogger logger,
        AndroidCommonEventHandler.Data data) {

      // The arguments go in the order HandlersProviderImpl expects: boardingPass, boardingPage,
      // then sessionStart.
      return (new HandlersProviderImpl(BoardingPassHandlerKt.createBoardingPassHandler(context, logger, data),
          new BoardingPageOpenedHandler(logger), new SessionStartHandler(logger)));
    }

    /**
     * The private constructor keeps INSTANCE as the only Companion.
     */
    private Companion() {
    }

    static final Companion INSTANCE;

    static {
      // The static initializer creates the single Companion when the class loads, and COMPANION
      // exposes it.
      Companion companion = new Companion();
      INSTANCE = companion;
    }
  }
}
