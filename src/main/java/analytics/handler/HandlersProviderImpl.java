package analytics.handler;

/**
 * Basic implementation of {@link HandlersProvider}.
 *
 * @property boardingPass          the {@link CommonEventHandler} for boarding pass events
 * @property boardingPage          the {@link CommonEventHandler} for boarding page events
 * @property sessionStart          the {@link CommonEventHandler} for session start events
 */
final class HandlersProviderImpl implements HandlersProvider {

  @Override
  public CommonEventHandler boardingPass() {

    return this.boardingPass;
  }

  @Override
  public CommonEventHandler boardingPage() {

    return this.boardingPage;
  }

  @Override
  public CommonEventHandler sessionStart() {

    return this.sessionStart;
  }

  /**
   * Stores the handlers as given, with no null check. Each getter returns the same instance every
   * time, so whoever registers them gets exactly these objects.
   */
  public HandlersProviderImpl(CommonEventHandler boardingPass,
      CommonEventHandler boardingPage,
      CommonEventHandler sessionStart) {

    this.boardingPass = boardingPass;
    this.boardingPage = boardingPage;
    this.sessionStart = sessionStart;
  }

  private final CommonEventHandler boardingPass;
  private final CommonEventHandler boardingPage;
  private final CommonEventHandler sessionStart;
}
