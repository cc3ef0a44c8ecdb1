// Stand-in for Google Maps' OnMapReadyCallback (play-services-maps needs Google Play services and a
// map key): told when a MapView's map stand-in is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
