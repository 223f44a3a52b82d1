package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device's last known location for the SDK's web pages: {"latitude", "longitude"} when the
 * app may read the location and one is known, else an empty object.
 */
public final class LocationChecker {

    public static JSONObject getLocation(Context context) {
        JSONObject json = new JSONObject();
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return json;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    json.put("latitude", location.getLatitude());
                    json.put("longitude", location.getLongitude());
                    break;
                }
            }
        } catch (SecurityException | JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
