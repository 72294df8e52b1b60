// Stand-in for Google Maps' MapView: the real map draws only through Google Play services, which
// can't be had here. This view draws a plain map instead: a light background with a grid that moves
// with the camera, and each marker as a dot with its title. Positions use a flat projection around
// the camera's centre, at 360 / (256 * 2^zoom) degrees per pixel, latitude up; a tap (touch down
// and up without moving) becomes a LatLng click on the GoogleMap handed out by getMapAsync.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Draws a plain View with no tiles and no lifecycle methods, unlike the Google Maps MapView, which
 * is a FrameLayout that shows Play services tiles and needs its host's lifecycle calls forwarded.
 * Drags and pinches never pan or zoom the map here; a move past the touch slop only cancels the
 * tap. The projection is flat and in raw pixels, not Web Mercator in dp, so points far from the
 * equator land elsewhere than on a real map. Each marker's title is always drawn above its dot,
 * instead of opening in an info window when the marker is tapped.
 */
public class MapView extends View {

    private static final int BACKGROUND_COLOR = Color.rgb(0xEE, 0xF2, 0xE6);
    private static final int GRID_COLOR = Color.rgb(0xD0, 0xD8, 0xC4);
    private static final int MARKER_COLOR = Color.rgb(0xD3, 0x2F, 0x2F);
    private static final int GRID_SPACING_PX = 64;

    private final GoogleMap map = new GoogleMap(this);
    private final Paint gridPaint = new Paint();
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerEdgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float markerRadius;
    private int touchSlop;
    private float downX;
    private float downY;
    private boolean tapping;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setColor(GRID_COLOR);
        gridPaint.setStrokeWidth(1f);
        markerPaint.setColor(MARKER_COLOR);
        markerPaint.setStyle(Paint.Style.FILL);
        markerEdgePaint.setColor(Color.WHITE);
        markerEdgePaint.setStyle(Paint.Style.STROKE);
        markerEdgePaint.setStrokeWidth(dp(2));
        titlePaint.setColor(Color.DKGRAY);
        titlePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        titlePaint.setTextAlign(Paint.Align.CENTER);
        markerRadius = dp(6);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    /** Hands this view's map to callback on the main looper. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawColor(BACKGROUND_COLOR);

        LatLng centre = map.getCameraTarget();
        double degreesPerPixel = degreesPerPixel();
        double leftWorld = (centre.longitude + 180.0) / degreesPerPixel - width / 2.0;
        double topWorld = (90.0 - centre.latitude) / degreesPerPixel - height / 2.0;
        float firstX = (float) -positiveModulo(leftWorld, GRID_SPACING_PX);
        float firstY = (float) -positiveModulo(topWorld, GRID_SPACING_PX);
        for (float x = firstX; x <= width; x += GRID_SPACING_PX) {
            canvas.drawLine(x, 0, x, height, gridPaint);
        }
        for (float y = firstY; y <= height; y += GRID_SPACING_PX) {
            canvas.drawLine(0, y, width, y, gridPaint);
        }

        for (MarkerOptions marker : map.getMarkers()) {
            LatLng position = marker.getPosition();
            double longitudeOffset = positiveModulo(position.longitude - centre.longitude + 180.0, 360.0) - 180.0;
            float x = (float) (width / 2.0 + longitudeOffset / degreesPerPixel);
            float y = (float) (height / 2.0 - (position.latitude - centre.latitude) / degreesPerPixel);
            canvas.drawCircle(x, y, markerRadius, markerPaint);
            canvas.drawCircle(x, y, markerRadius, markerEdgePaint);
            if (marker.getTitle() != null) {
                canvas.drawText(marker.getTitle(), x, y - markerRadius * 2, titlePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                tapping = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                    tapping = false;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (tapping) {
                    tapping = false;
                    map.performClick(latLngAt(event.getX(), event.getY()));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                tapping = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private LatLng latLngAt(float x, float y) {
        LatLng centre = map.getCameraTarget();
        double degreesPerPixel = degreesPerPixel();
        double latitude = centre.latitude - (y - getHeight() / 2.0) * degreesPerPixel;
        double longitude = centre.longitude + (x - getWidth() / 2.0) * degreesPerPixel;
        return new LatLng(latitude, longitude);
    }

    private double degreesPerPixel() {
        return 360.0 / (256.0 * Math.pow(2.0, map.getCameraZoom()));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static double positiveModulo(double value, double modulus) {
        return ((value % modulus) + modulus) % modulus;
    }
}
