/*
 * Hands FusedLocationProviderClient calls to the LocationManager's GPS provider; unlike Play
 * services, which fuses GPS, network and other sources, no other provider is consulted.
 */
package host;

import android.app.Activity;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the device's place that Google Play services' fused location provider gives on a phone and the host
 * lacks: the client answers getLastLocation() with the LocationManager's last known GPS place (null when the device
 * has none) and hands requestLocationUpdates/removeLocationUpdates on to that LocationManager's GPS updates. A test
 * sets the device's place with Robolectric's ShadowLocationManager. Only the members the app calls; any other throws.
 * Installed for every Robolectric run by robolectric.properties.
 */
@Implements(value = LocationServices.class, isInAndroidSdk = false)
public class ShadowLocationServices {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return client(activity);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client(context);
    }

    private static FusedLocationProviderClient client(Context context) {
        LocationManager device = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Map<LocationCallback, LocationListener> updates = new HashMap<>();
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (self, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? self == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(self) : "fused location stand-in";
                    }
                    if (is(method, "getLastLocation")) {
                        return Tasks.forResult(device.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                    }
                    // Only this overload is served, and only the request's interval is passed on;
                    // priority, minimum distance and other request settings are ignored, and the
                    // client's other overloads throw.
                    if (is(method, "requestLocationUpdates", LocationRequest.class, LocationCallback.class, Looper.class)) {
                        LocationCallback callback = (LocationCallback) args[1];
                        LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                        updates.put(callback, listener);
                        device.requestLocationUpdates(LocationManager.GPS_PROVIDER, ((LocationRequest) args[0]).getIntervalMillis(), 0f, listener, (Looper) args[2]);
                        return Tasks.forResult(null);
                    }
                    if (is(method, "removeLocationUpdates", LocationCallback.class)) {
                        LocationListener listener = updates.remove(args[0]);
                        if (listener != null) device.removeUpdates(listener);
                        return Tasks.forResult(null);
                    }
                    throw new UnsupportedOperationException(method + " is not in the location stand-in");
                });
    }

    private static boolean is(Method method, String name, Class<?>... parameters) {
        List<Class<?>> expected = Arrays.asList(parameters);
        return method.getName().equals(name) && Arrays.asList(method.getParameterTypes()).equals(expected);
    }
}
