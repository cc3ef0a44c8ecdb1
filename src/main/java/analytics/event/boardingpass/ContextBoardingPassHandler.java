/*
 * BoardingPassHandler whose flags live in a ContextDataHolder built from the given Context; all
 * event handling is inherited.
 */
package analytics.event.boardingpass;

import android.content.Context;

import analytics.boardingpass.migration.BoardingPassMigrationData;
import analytics.logger.CommonEventLogger;

public final class ContextBoardingPassHandler extends analytics.event.boardingpass.BoardingPassHandler {
    
    public ContextBoardingPassHandler(@org.jetbrains.annotations.NotNull
    Context context, @org.jetbrains.annotations.NotNull
    CommonEventLogger logger, @org.jetbrains.annotations.Nullable
    BoardingPassMigrationData migrationData) {
        // The holder exists before the base constructor runs its migration step against it.
        super(new ContextDataHolder(context), logger, migrationData);
    }
}
