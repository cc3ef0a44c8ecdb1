/*
 * Builds the Singles the history sheet subscribes to. loadAvatar finds the user in the cached
 * profile or among the active group's members. loadLastLocation pairs the last known location with
 * the cached places. loadDay first asks whether the day is past the history limit, and only
 * otherwise fetches the day's items for the active group and folds them into rows. Place lookups
 * go through places(), which turns a cache failure into an empty list, and loadDay reports each
 * outcome to analytics.
 */
package com.dradario.familytracker.feature.map.vm;

import android.location.Location;

import com.dradario.familytracker.analytics.history.HistoryAnalytics;
import com.dradario.familytracker.analytics.history.HistoryAnalyticsEvent;
import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.business.groups.domain.model.GroupMember;
import com.dradario.familytracker.business.groups.domain.model.Place;
import com.dradario.familytracker.business.map.domain.usecase.GetHistoryItemsUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GetLastKnownLocationUseCase;
import com.dradario.familytracker.common.business.usecase.GetUserInitialsUseCase;
import com.dradario.familytracker.error.DefaultErrorHandler;
import com.dradario.familytracker.groups.usecase.GetActiveGroupIdUseCase;
import com.dradario.familytracker.groups.usecase.GetGroupMembersUseCase;
import com.dradario.familytracker.groups.usecase.GetPlacesFromCacheUseCase;
import com.dradario.familytracker.history.HistoryAvatar;
import com.dradario.familytracker.history.HistoryModel;
import com.dradario.familytracker.history.LastLocation;
import com.dradario.familytracker.map.factory.ScreenFactory;
import com.dradario.familytracker.map.mapper.MapperKt;
import com.dradario.familytracker.map.model.HistoryItem;
import com.dradario.familytracker.map.model.LocationHistoryState;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.presentation.mapper.history.HistoryMapper;
import com.dradario.familytracker.presentation.mapper.history.HistoryTextFactory;
import com.dradario.familytracker.profile.di.GetProfileFromCache;
import com.dradario.familytracker.profile.mapper.Profile;
import com.dradario.familytracker.purchases.usecase.ExceededHistoryDaysChecker;
import com.dradario.familytracker.purchases.usecase.PremiumCheckUseCase;
import com.dradario.familytracker.ui.viewmodel.LoadingViewModel;
import com.dradario.familytracker.util.promo.config.RemoteConfig;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A member's (or the user's own) location history for one day: who it is and where they were
 * last seen, then the day's places and trips, newest first. A day further back than the free (or
 * premium) limit gives the premium prompt instead, whose button opens the premium offer.
 */
public final class HistoryViewModel extends LoadingViewModel {
    private final GetProfileFromCache getProfileFromCache;
    private final GetGroupMembersUseCase getGroupMembers;
    private final GetUserInitialsUseCase getUserInitials;
    private final GetHistoryItemsUseCase getHistoryItems;
    private final ExceededHistoryDaysChecker isExceededHistory;
    private final GetActiveGroupIdUseCase getActiveGroupId;
    private final GetPlacesFromCacheUseCase getPlacesFromCache;
    private final GetLastKnownLocationUseCase getLastKnownLocation;
    private final PremiumCheckUseCase checkIsPremium;
    private final HistoryTextFactory textFactory;
    private final HistoryMapper lastLocationMapper;
    private final ScreenRouter router;
    private final ScreenFactory navigationProvider;
    private final DefaultErrorHandler errorHandler;
    private final HistoryAnalytics analytics;

    public HistoryViewModel(GetProfileFromCache getProfileFromCache, GetGroupMembersUseCase getGroupMembers,
                            GetUserInitialsUseCase getUserInitials, GetHistoryItemsUseCase getHistoryItems,
                            ExceededHistoryDaysChecker isExceededHistory, GetActiveGroupIdUseCase getActiveGroupId,
                            GetPlacesFromCacheUseCase getPlacesFromCache, GetLastKnownLocationUseCase getLastKnownLocation,
                            PremiumCheckUseCase checkIsPremium, RemoteConfig remoteConfig, HistoryTextFactory textFactory,
                            HistoryMapper lastLocationMapper, ScreenRouter router, ScreenFactory navigationProvider,
                            DefaultErrorHandler errorHandler, HistoryAnalytics analytics) {
        Intrinsics.checkParameterIsNotNull(getHistoryItems, "getHistoryItems");
        Intrinsics.checkParameterIsNotNull(router, "router");
        this.getProfileFromCache = getProfileFromCache;
        this.getGroupMembers = getGroupMembers;
        this.getUserInitials = getUserInitials;
        this.getHistoryItems = getHistoryItems;
        this.isExceededHistory = isExceededHistory;
        this.getActiveGroupId = getActiveGroupId;
        this.getPlacesFromCache = getPlacesFromCache;
        this.getLastKnownLocation = getLastKnownLocation;
        this.checkIsPremium = checkIsPremium;
        this.textFactory = textFactory;
        this.lastLocationMapper = lastLocationMapper;
        this.router = router;
        this.navigationProvider = navigationProvider;
        this.errorHandler = errorHandler;
        this.analytics = analytics;
    }

    /** Who the history belongs to: the user's own profile or a member of the active group. */
    public final Single<HistoryAvatar> loadAvatar(String userId) {
        // The cached profile is checked first, and the group members are fetched only when its id
        // differs.
        return getProfileFromCache.invoke().flatMap((Profile profile) -> {
            if (Intrinsics.areEqual(profile.getId(), userId)) {
                return Single.just(MapperKt.createHistoryAvatar(profile, getUserInitials.invoke(String.valueOf(profile.getName()))));
            }
            return getGroupMembers.invoke().map(members -> {
                for (GroupMember member : members) {
                    if (Intrinsics.areEqual(member.getId(), userId)) {
                        return MapperKt.createHistoryAvatar(member, getUserInitials.invoke(member.getName()));
                    }
                }
                // Thrown inside map, so the Single fails with this exception instead of emitting.
                throw new IllegalArgumentException("No member " + userId + " in the active group");
            });
        });
    }

    /** Where and when the user was seen last. */
    public final Single<LastLocation> loadLastLocation(String userId) {
        // zip waits for both sources. places() cannot fail, so only the location load can fail
        // this.
        return Single.zip(getLastKnownLocation.invoke(userId), places(), (item, places) -> lastLocationMapper.toHistoryItem(item, new ArrayList<Place>(places)));
    }

    /**
     * The day's rows, newest first, or the premium prompt for a day past the limit. The day is
     * counted back from today: 0 is today, 1 yesterday.
     */
    public final Single<List<HistoryModel>> loadDay(String userId, String userName, int daysAgo, Placement source) {
        // One now feeds both bounds and the limit check, so all three agree on which day is today.
        Date now = new Date();
        Date from = startOfDay(now, daysAgo);
        // The end is 1 ms before the next day starts. For daysAgo 1, from is yesterday
        // 00:00:00.000 and to is yesterday 23:59:59.999. For daysAgo 0, startOfDay with -1 gives
        // tomorrow's midnight, so to ends at today's last millisecond.
        Date to = new Date(startOfDay(now, daysAgo - 1).getTime() - 1);
        // Set when loadDay is called, not on subscribe. doFinally clears it after success, error
        // or dispose.
        setLoading(true);
        return isExceededHistory.invoke(now, from).flatMap(exceeded -> {
            if (exceeded) {
                // Past the limit, the prompt is the only row and no history is fetched.
                return Single.just(Collections.<HistoryModel>singletonList(HistoryModel.Promo.INSTANCE));
            }
            return getActiveGroupId.invoke().flatMap(groupId -> Single.zip(
                    getHistoryItems.invoke(new GetHistoryItemsUseCase.Args(userId, groupId, now, from, to)),
                    places(),
                    (items, places) -> toRows(items.getItems(), places, daysAgo, from, userName)));
        }).doOnSuccess(rows -> analytics.trackShowHistory(new HistoryAnalyticsEvent(source, rows.isEmpty() || rows.get(rows.size() - 1) instanceof HistoryModel.Empty, false), false))
                .doOnError(error -> analytics.trackShowHistory(new HistoryAnalyticsEvent(source, true, true), false))
                .doFinally(() -> setLoading(false));
    }

    /** The premium prompt's button: the premium offer for the history placement. */
    public final void onPromoClicked() {
        // Logs the history placement, then opens the screen the factory builds.
        analytics.trackPlacement(Placement.History.instance);
        router.navigateTo(navigationProvider.createScreen());
    }

    public final void onHistoryHidden() {
        analytics.trackHideHistory();
    }

    public final String errorText(Throwable error) {
        return String.valueOf(errorHandler.handle(error));
    }

    private Single<List<? extends Place>> places() {
        // A failed cache read gives no places, so rows still build but match no places.
        return getPlacesFromCache.invoke().onErrorReturnItem(new ArrayList<Place>());
    }

    private List<HistoryModel> toRows(List<HistoryItem> items, List<? extends Place> places, int daysAgo, Date day, String userName) {
        List<HistoryItem> sorted = new ArrayList<>();
        for (HistoryItem item : items) {
            // IGNORE items are dropped before grouping.
            if (item.getState() != LocationHistoryState.IGNORE) {
                sorted.add(item);
            }
        }
        // Sorted oldest first for the grouping below; the timeline is reversed at the end.
        Collections.sort(sorted, (a, b) -> a.getDate().compareTo(b.getDate()));
        List<HistoryModel> rows = new ArrayList<>();
        // The heading always comes first, even on an empty day.
        rows.add(textFactory.sectionHeader(daysAgo, day));
        if (sorted.isEmpty()) {
            // When nothing is left after filtering, the rows are the heading plus the empty row,
            // which carries the member's name.
            rows.add(new HistoryModel.Empty(userName));
            return rows;
        }
        // Runs of the same state: a still run is a stay (at a place if one is known), a moving
        // run a trip from where the last stay ended.
        List<HistoryModel> timeline = new ArrayList<>();
        int start = 0;
        HistoryItem lastStop = null;
        while (start < sorted.size()) {
            int end = start;
            // Any state other than WALKING counts as still. So still, still, walking, walking,
            // still gives three runs: a stay, a trip and a stay.
            boolean walking = sorted.get(start).getState() == LocationHistoryState.WALKING;
            while (end + 1 < sorted.size() && (sorted.get(end + 1).getState() == LocationHistoryState.WALKING) == walking) {
                end++;
            }
            HistoryItem first = sorted.get(start);
            HistoryItem last = sorted.get(end);
            if (walking) {
                // A trip starts where the last stay ended, or at its own first item when the day
                // begins with moving.
                HistoryItem from = lastStop != null ? lastStop : first;
                float distance = 0f;
                HistoryItem previous = from;
                for (int i = start; i <= end; i++) {
                    // Sums the legs: after a stay ending at A, walking items B and C give d(A,B) +
                    // d(B,C). With no earlier stay, the first leg runs from the item to itself and
                    // adds 0.
                    distance += distance(previous, sorted.get(i));
                    previous = sorted.get(i);
                }
                // The flag is true only when this trip runs up to the newest item.
                timeline.add(textFactory.buildWalkItem(from, last, distance, end == sorted.size() - 1));
            } else {
                Place place = placeOf(first, places);
                // A stay passes its last and first items and the place found from its first item.
                // It also passes a flag that is true only for the day's first entry, and whether a
                // place was found.
                timeline.add(textFactory.buildItem(last, first, place, timeline.isEmpty(), place != null, null));
                // Only stays move lastStop. Runs alternate, so each trip follows the stay before
                // it.
                lastStop = last;
            }
            start = end + 1;
        }
        // Built oldest first, shown newest first under the heading.
        Collections.reverse(timeline);
        rows.addAll(timeline);
        return rows;
    }

    /** The place the item names, else the place whose circle holds the point. */
    private static Place placeOf(HistoryItem item, List<? extends Place> places) {
        float[] distance = new float[1];
        for (Place place : places) {
            // An item that carries a place id matches by that id alone.
            if (item.getPlaceId() != null && Intrinsics.areEqual(place.getId(), item.getPlaceId())) {
                return place;
            }
        }
        // Distance matching applies only to items with no place id, and the first place in list
        // order whose radius reaches the point wins. An item whose id matches no place gets null.
        for (Place place : places) {
            Location.distanceBetween(item.getLatitude(), item.getLongitude(), place.getLat(), place.getLng(), distance);
            if (item.getPlaceId() == null && distance[0] <= place.getRadius()) {
                return place;
            }
        }
        return null;
    }

    private static float distance(HistoryItem from, HistoryItem to) {
        float[] result = new float[1];
        // distanceBetween writes the distance in metres into result[0].
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), result);
        return result[0];
    }

    /**
     * Takes midnight in the default time zone, then moves back daysAgo calendar days, so a
     * negative daysAgo moves forward. Calendar.add rolls over months and years.
     */
    private static Date startOfDay(Date now, int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return calendar.getTime();
    }
}
