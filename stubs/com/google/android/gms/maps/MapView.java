// Stand-in for Google Maps' MapView (play-services-maps needs Google Play services, a map key and
// tiles from the network). It holds one GoogleMap stand-in, hands it to getMapAsync's callbacks on
// the main thread once created, and draws what the map keeps (no tiles): a plain background for the
// map type, the circles and the marker images, placed by Web Mercator around the camera.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this::invalidate);
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean created;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** The map this view shows (for a test or a run to look at). */
    public GoogleMap getMap() {
        return map;
    }

    /**
     * No main-thread check here; Play services' getMapAsync throws when called off the main
     * thread.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        waiting.add(callback);
        if (created) {
            handler.post(this::deliver);
        }
    }

    private void deliver() {
        List<OnMapReadyCallback> callbacks = new ArrayList<>(waiting);
        waiting.clear();
        for (OnMapReadyCallback callback : callbacks) {
            callback.onMapReady(map);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        if (!waiting.isEmpty()) {
            handler.post(this::deliver);
        }
    }

    /**
     * onStart, onResume, onPause, onStop, onLowMemory and onSaveInstanceState do nothing here,
     * whereas the real MapView passes each on to its map, the last saving the map's state into the
     * bundle.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /**
     * Only callbacks still waiting are dropped here; the map itself is not destroyed and keeps its
     * markers, circles and camera, so a later onCreate hands the same map out again.
     */
    public void onDestroy() {
        created = false;
        waiting.clear();
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int type = map.getMapType();
        canvas.drawColor(type == GoogleMap.MAP_TYPE_SATELLITE || type == GoogleMap.MAP_TYPE_HYBRID
                ? Color.rgb(60, 80, 60) : Color.rgb(236, 234, 228));
        float zoom = map.getCameraPosition().zoom;
        LatLng target = map.getCameraPosition().target;
        float[] centre = worldPixels(target, zoom);
        float dx = getWidth() / 2f - centre[0];
        float dy = getHeight() / 2f - centre[1];
        paint.setStyle(Paint.Style.FILL);
        for (Circle circle : map.getCircles()) {
            float[] at = worldPixels(circle.getCenter(), zoom);
            paint.setColor(circle.getFillColor());
            canvas.drawCircle(at[0] + dx, at[1] + dy, (float) (circle.getRadius() / metersPerPixel(circle.getCenter(), zoom)), paint);
        }
        for (Marker marker : map.getMarkers()) {
            float[] at = worldPixels(marker.getPosition(), zoom);
            Bitmap bitmap = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, at[0] + dx - bitmap.getWidth() * marker.getAnchorU(),
                        at[1] + dy - bitmap.getHeight() * marker.getAnchorV(), null);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(at[0] + dx, at[1] + dy, 12 * getResources().getDisplayMetrics().density, paint);
            }
        }
    }

    private float worldSize(float zoom) {
        return (float) (256 * Math.pow(2, zoom) * getResources().getDisplayMetrics().density);
    }

    private float[] worldPixels(LatLng point, float zoom) {
        double size = worldSize(zoom);
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, point.latitude))));
        double x = (point.longitude + 180) / 360 * size;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new float[] {(float) x, (float) y};
    }

    private double metersPerPixel(LatLng point, float zoom) {
        return 40075016.686 * Math.cos(Math.toRadians(point.latitude)) / worldSize(zoom);
    }
}
