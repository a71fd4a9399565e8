package host;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

/**
 * Stands in for the map renderer's start, which Google Play services gives on a phone and the host lacks:
 * getMapAsync hands the app's callback, on the main looper and only while this map fragment is still added, a
 * GoogleMap on {@link MapStandIn}. One map per map fragment, as on a phone. Installed for every Robolectric run by
 * robolectric.properties.
 */
@Implements(value = SupportMapFragment.class, isInAndroidSdk = false)
public class ShadowSupportMapFragment {

    @RealObject
    private SupportMapFragment fragment;
    private MapStandIn map;

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!fragment.isAdded()) return;
            if (map == null) map = new MapStandIn();
            callback.onMapReady(map.map);
        });
    }

    /** The map that this map fragment has handed out, or null before its first getMapAsync. */
    public static MapStandIn mapOf(Fragment mapFragment) {
        return ((ShadowSupportMapFragment) Shadow.extract(mapFragment)).map;
    }
}
