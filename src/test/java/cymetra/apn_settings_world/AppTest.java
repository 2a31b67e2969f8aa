package cymetra.apn_settings_world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The tall h1000dp screen lets all six rows be laid out at once, since rows only sees children
 * that are attached.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AppTest {
    private static final List<String> ALL = Arrays.asList(
            "AT&T", "T-Mobile US", "Vodafone UK", "Orange France", "Telcel", "Telstra");

    private static List<String> rows(MainActivity activity) {
        // Pending main-thread work such as adapter updates and layout must finish before the
        // children are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.listView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return names;
    }

    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Builds the same kind of PassData extra that a row tap sends, with only the carrier key
     * filled in.
     */
    private static ViewActivity openDetails(String carrier) {
        Map<String, String> map = new HashMap<>();
        map.put("_carrier", carrier);
        Intent intent = new Intent().putExtra("data", new PassData(map));
        return Robolectric.buildActivity(ViewActivity.class, intent).setup().get();
    }

    @Test
    public void listShowsEveryCarrierCapitalizedWithActionBarAndBanner() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(ALL, rows(activity));
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals("APN Settings", activity.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("banner loaded"), logged("AdView"));
    }

    @Test
    public void reopeningListsEachCarrierOnce() {
        assertEquals(ALL, rows(Robolectric.setupActivity(MainActivity.class)));
        assertEquals(ALL, rows(Robolectric.setupActivity(MainActivity.class)));
        // A recreated activity must not append a second copy of the data, because duplicates would
        // show up as extra rows.
        assertEquals(ALL, rows(Robolectric.buildActivity(MainActivity.class).setup().recreate().get()));
    }

    @Test
    public void searchFiltersByTrimmedCaseInsensitiveSubstring() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        SearchView search = activity.findViewById(R.id.txtSearch);
        // The query is trimmed and lowercased to "tel", which is found in "telcel" and "telstra"
        // but not in the other four names.
        search.setQuery(" TEL ", false);
        assertEquals(Arrays.asList("Telcel", "Telstra"), rows(activity));
        search.setQuery("", false);
        assertEquals(ALL, rows(activity));
        search.setQuery("none", false);
        assertEquals(Arrays.asList(), rows(activity));
    }

    @Test
    public void tappingRowOpensReadOnlyDetails() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Rows are laid out first, so child 2 is Vodafone UK, matching its place in ALL.
        rows(activity);
        ((RecyclerView) activity.findViewById(R.id.listView)).getChildAt(2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewActivity.class.getName(), intent.getComponent().getClassName());

        ViewActivity details = Robolectric.buildActivity(ViewActivity.class, intent).setup().get();
        assertEquals("vodafone UK", details.getSupportActionBar().getTitle());
        Editable text = ((EditText) details.findViewById(R.id.editText)).getText();
        String shown = text.toString();
        assertTrue(shown.contains("Carrier : vodafone UK\n\n"));
        assertTrue(shown.contains("Apn : wap.vodafone.co.uk\n\n"));
        assertTrue(shown.contains("Mmsport : 8799\n\n"));
        // The editor ignores both edits, so the text still equals the string captured earlier.
        text.insert(0, "typed");
        text.delete(0, 10);
        assertEquals(shown, text.toString());
    }

    @Test
    public void interstitialIsCreatedOncePerRunAndAlternatesUnits() {
        // The static is cleared so that this run starts without an existing interstitial.
        AdSeeder.interstitialAd = null;
        openDetails("AT&T");
        openDetails("Telstra");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("show ca-app-pub-0000000000000000/0000000001"), logged("InterstitialAd"));

        AdSeeder.interstitialAd = null;
        openDetails("AT&T");
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 is used because this test's first show is still in the log, and the second run
        // must use a different unit.
        assertEquals("show ca-app-pub-0000000000000000/0000000002", logged("InterstitialAd").get(1));
    }
}
