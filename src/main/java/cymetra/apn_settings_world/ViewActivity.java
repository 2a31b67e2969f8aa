/*
 * Shows every field of one carrier record as read-only text, with the carrier as the title. It
 * gets the record from the "data" extra that MainActivity sets. It also fetches the shared
 * interstitial from AdSeeder and shows it as soon as it loads. The listener is cleared on destroy,
 * since the ad object outlives the screen.
 */
package cymetra.apn_settings_world;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ViewActivity extends AppCompatActivity {
    private PassData passData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view);
        // This activity's own preferences hold AdSeeder's alternation flag.
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // The listener is replaced on every visit because the ad instance is shared across visits.
        final InterstitialAd interstitialAd = AdSeeder.getAd(this, prefs, editor);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitialAd.show();
            }
        });
        // This fails if the activity is started without the "data" extra.
        passData = (PassData) getIntent().getExtras().getSerializable("data");
        setTitle(passData.getData().get("_carrier"));

        String displayText="";
        for(Map.Entry<String,String> item : passData.getData().entrySet()){
            String key=item.getKey();
            String value=item.getValue();
            // Each field becomes a capitalized key without underscores, then its value, e.g.
            // "_carrier" becomes "Carrier : value". Lines follow the map's iteration order.
            displayText+= StringUtils.capitalize(key.replace("_","")) +" : "+value+"\n\n";
        }
        EditText textView = findViewById(R.id.editText);
        textView.setText(displayText);
        // keeps the text read-only: typed input is dropped, deletions restore the removed text
        InputFilter filter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                if (source.length() < 1){
                    return dest.subSequence(dstart, dend);
                }
                return "";
            }
        };
        // This replaces any filters the layout set on the field.
        textView.setFilters(new InputFilter[] {filter});
    }

    @Override
    protected void onDestroy() {
        // The shared ad outlives this screen; drop the listener so it no longer holds the activity.
        AdSeeder.interstitialAd.setAdListener(null);
        super.onDestroy();
    }
}
