/*
 * Sets the contract for sending a batch of device locations with one battery level, signalling
 * only completion or failure.
 */
package com.dradario.familytracker.business.map.data.remote.datasource;

import com.dradario.familytracker.map.model.ProfileLocation;

import io.reactivex.Completable;

import java.util.List;

/**
 *  Defines an interface to upload device locations
 *
 */
public interface LocationUploader {

    Completable send(
            List<ProfileLocation> locations,
            int batteryLevel
    );
}
