/*
 * Lazily builds one interstitial ad that the whole process shares through a static field, then
 * starts loading it. On first creation it reads a boolean "time" flag from the given preferences
 * (true if absent), picks one of two ad unit ids and writes the flipped flag back. Later calls
 * return the same instance and ignore their arguments.
 */
package cymetra.apn_settings_world;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class AdSeeder {
    static InterstitialAd interstitialAd;
    public static InterstitialAd getAd(Context context, SharedPreferences prefs, SharedPreferences.Editor editor){
        if(interstitialAd==null){
            interstitialAd = new InterstitialAd(context.getApplicationContext());
            // Flipping the flag makes the next fresh creation, e.g. after a process restart, use
            // the other unit id.
            if(prefs.getBoolean("time",true)){
                interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
                editor.putBoolean("time",false);
                editor.commit();
            } else {
                interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
                editor.putBoolean("time",true);
                editor.commit();
            }
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        return interstitialAd;
    }
}
