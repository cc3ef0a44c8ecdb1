package com.dradario.familytracker.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.dradario.familytracker.data.converter.GeofenceConverter;
import com.dradario.familytracker.history.data.LocationDebugEntity;
import com.dradario.familytracker.db.DateConvertersKt;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class LocationDebugDaoImpl implements LocationDebugDao {

    public LocationDebugDaoImpl(final RoomDatabase database) {
        new d<LocationDebugEntity>(database) {
            @Override
            public String c() {
                // The placeholder order must match the bindings in a: date, latitude, longitude,
                // historyState, speed, placeId, accuracy, altitude.
                return "INSERT OR REPLACE INTO `location_debug` (`date`,`latitude`,`longitude`,`historyState`,`speed`,`placeId`,`accuracy`,`altitude`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(SupportSQLiteStatement stmt, LocationDebugEntity value) {
                // The date column gets the value from DateConvertersKt.toTimestamp, not the date
                // object itself.
                stmt.a(1, DateConvertersKt.toTimestamp(value.getDate()));
                stmt.a(2, value.getLatitude());
                stmt.a(3, value.getLongitude());
                // historyState is stored as the string from GeofenceConverter. When that string is
                // null, the one-argument call is used instead.
                final String _tmp = GeofenceConverter.transitionTypeToString(value.getHistoryState());
                if (_tmp == null) {
                    stmt.a(4);
                } else {
                    stmt.a(4, _tmp);
                }
                stmt.a(5, value.getSpeed());
                if (value.getPlaceId() == null) {
                    stmt.a(6);
                } else {
                    stmt.a(6, value.getPlaceId());
                }
                stmt.a(7, value.getAccuracy());
                stmt.a(8, value.getAltitude());
            }
        };
    }
}
