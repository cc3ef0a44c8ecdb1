/*
 * Builds the Context-backed boarding-pass handler. The optional onboarding migration in the given
 * data is turned into BoardingPassMigrationData.
 */
package analytics.event.boardingpass;

import android.content.Context;

import analytics.boardingpass.migration.BoardingPassMigrationData;
import analytics.handler.AndroidCommonEventHandler;
import analytics.handler.CommonEventHandler;
import analytics.logger.CommonEventLogger;

public final class BoardingPassHandlerKt {
    
    @org.jetbrains.annotations.NotNull
    public static final CommonEventHandler createBoardingPassHandler(@org.jetbrains.annotations.NotNull
    Context context, @org.jetbrains.annotations.NotNull
    CommonEventLogger logger, @org.jetbrains.annotations.NotNull
    AndroidCommonEventHandler.Data data) {
        AndroidCommonEventHandler.OnboardingMigration boardingPassData = data.getOnboardingMigration();
        // Without onboarding migration the handler gets null and copies nothing; otherwise the
        // shown and logged flags are carried over into its holder.
        BoardingPassMigrationData migrationData = boardingPassData != null
                ? new BoardingPassMigrationData(boardingPassData.isBoardingShown(), boardingPassData.isEventsLogged())
                : null;
        return new ContextBoardingPassHandler(context, logger, migrationData);
    }
}
