package host;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.internal.maps.zzk;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzav;
import com.google.android.gms.maps.internal.zzp;
import com.google.android.gms.maps.internal.zzv;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

/**
 * Stands in for the Google Maps renderer, which is not on the host (no Google Play services under Robolectric):
 * a real GoogleMap on a plain delegate that keeps what the app sets (the camera, the markers with their position and
 * icon, the polygons and polylines, the map type, my-location, the listeners) and answers the getters from that.
 * As a renderer does, when a camera move that the app makes comes to rest, the camera-idle listener is told. It
 * offers what a finger does on a map: tap a marker, drag the camera to a place. The camera-update and marker-icon
 * factories get their stand-ins once. The zz... names are play-services-maps 20.1.0's.
 */
public final class MapStandIn {

    static {
        // A camera update is what it does to the camera; a marker icon is what it was made from (a Bitmap, a resource id).
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (method, args) -> {
            switch (method.getName()) {
                case "newLatLngZoom":
                    return update(p -> new CameraPosition((LatLng) args[0], (Float) args[1], p.tilt, p.bearing));
                case "newLatLngBounds":
                    return update(p -> new CameraPosition(((LatLngBounds) args[0]).getCenter(), p.zoom, p.tilt, p.bearing));
                default:
                    throw new UnsupportedOperationException(method.getName());
            }
        }));
        BitmapDescriptorFactory.zza(proxy(zzk.class, (method, args) -> ObjectWrapper.wrap(args == null ? "default" : args[0])));
    }

    /** A marker the app added: where it stands and the icon it shows (what the icon was made from). */
    public final class Placed {
        public LatLng position;
        public Object icon;
        zzaj delegate;

        Placed(MarkerOptions options) {
            position = options.getPosition();
            icon = options.getIcon() == null ? null : ObjectWrapper.unwrap(options.getIcon().zza());
            delegate = proxy(zzaj.class, (method, args) -> {
                switch (method.getName()) {
                    case "zzj": return position; // getPosition
                    case "zzw": position = (LatLng) args[0]; return null; // setPosition
                    case "zzt": icon = ObjectWrapper.unwrap((IObjectWrapper) args[0]); return null; // setIcon
                    case "zzo": markers.remove(this); return null; // remove
                    case "zzE": return args[0] == delegate; // equals
                    case "zzg": return System.identityHashCode(this); // hashCode
                    default: return none(method.getReturnType());
                }
            });
        }
    }

    public final GoogleMap map;
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    public final List<Placed> markers = new ArrayList<>();
    public final List<PolygonOptions> polygons = new ArrayList<>();
    public final List<PolylineOptions> polylines = new ArrayList<>();
    public int mapType = GoogleMap.MAP_TYPE_NORMAL;
    public boolean myLocationEnabled;
    private final Map<String, Object> listeners = new HashMap<>();
    private boolean moving;

    MapStandIn() {
        map = new GoogleMap(proxy(IGoogleMapDelegate.class, (method, args) -> {
            String name = method.getName();
            switch (name) {
                case "getCameraPosition": return camera;
                case "moveCamera":
                case "animateCamera":
                    camera = cast(ObjectWrapper.unwrap((IObjectWrapper) args[0])).apply(camera);
                    comeToRest();
                    return null;
                case "addMarker":
                    Placed marker = new Placed((MarkerOptions) args[0]);
                    markers.add(marker);
                    return marker.delegate;
                case "addPolygon": polygons.add((PolygonOptions) args[0]); return shape(method.getReturnType());
                case "addPolyline": polylines.add((PolylineOptions) args[0]); return shape(method.getReturnType());
                case "clear": markers.clear(); polygons.clear(); polylines.clear(); return null;
                case "setMapType": mapType = (Integer) args[0]; return null;
                case "getMapType": return mapType;
                case "setMyLocationEnabled": myLocationEnabled = (Boolean) args[0]; return null;
                case "isMyLocationEnabled": return myLocationEnabled;
                case "getUiSettings": return shape(IUiSettingsDelegate.class);
                default:
                    if (name.startsWith("setOn")) listeners.put(name, args[0]);
                    return none(method.getReturnType());
            }
        }));
    }

    /** A finger's tap on a marker: the app's marker-click listener gets it. */
    public boolean tap(Placed marker) {
        zzav listener = (zzav) listeners.get("setOnMarkerClickListener");
        try {
            return listener != null && listener.zzb(marker.delegate);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A finger's drag that leaves the camera over a place: the move starts by a gesture, then comes to rest. */
    public void dragCameraTo(LatLng place) {
        try {
            zzv started = (zzv) listeners.get("setOnCameraMoveStartedListener");
            if (started != null) started.zzb(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
        camera = new CameraPosition(place, camera.zoom, camera.tilt, camera.bearing);
        tellIdle();
    }

    /** The camera comes to rest once the app's moves of this turn of the main looper are done. */
    private void comeToRest() {
        if (moving) return;
        moving = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            moving = false;
            tellIdle();
        });
    }

    private void tellIdle() {
        zzp idle = (zzp) listeners.get("setOnCameraIdleListener");
        try {
            if (idle != null) idle.zzb();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    private static IObjectWrapper update(UnaryOperator<CameraPosition> update) {
        return ObjectWrapper.wrap(update);
    }

    @SuppressWarnings("unchecked")
    private static UnaryOperator<CameraPosition> cast(Object update) {
        return (UnaryOperator<CameraPosition>) update;
    }

    /** A drawn shape or settings object: it takes what it is told and answers defaults. */
    private static Object shape(Class<?> type) {
        return proxy(type, (method, args) -> none(method.getReturnType()));
    }

    private static Object none(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == long.class) return 0L;
        return null;
    }

    interface Answer {
        Object answer(java.lang.reflect.Method method, Object[] args) throws Throwable;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Answer answer) {
        InvocationHandler handler = (self, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals": return self == args[0];
                    case "hashCode": return System.identityHashCode(self);
                    default: return type.getSimpleName() + " stand-in";
                }
            }
            return method.getName().equals("asBinder") ? null : answer.answer(method, args);
        };
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
