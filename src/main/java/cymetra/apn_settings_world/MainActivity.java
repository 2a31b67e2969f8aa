/*
 * Loads carrier APN records from a JSON asset into a searchable list, and opens a detail screen
 * for a tapped record. The static nodes list holds the visible rows and is read by the adapter on
 * each bind and count call. The instance list fullNodes keeps every parsed record so filtering can
 * rebuild nodes from it. Each search keystroke rebuilds nodes and tells the adapter to redraw. A
 * tap wraps the record's map in PassData and hands it to ViewActivity through an intent extra.
 */
package cymetra.apn_settings_world;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SearchView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements ListAdapter.OnItemClick, View.OnClickListener, SearchView.OnQueryTextListener {
    private SearchView searchView;
    /**
     * Static so ListAdapter can read it directly; filter may replace it with a new list, and the
     * adapter sees the change because it never keeps its own reference.
     */
    public static List<Map<String,String>> nodes = new LinkedList<>();
    /**
     * Unfiltered source of truth; it is a separate list from nodes, so clearing nodes during a
     * search never loses records.
     */
    private List<Map<String,String>> fullNodes = new ArrayList<>();
    private ListAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        AdView mAdView = findViewById(R.id.adview);
        mAdView.loadAd(new AdRequest.Builder().build());


        searchView = findViewById(R.id.txtSearch);
        searchView.setOnQueryTextListener(this);



        //Read json from assets
        nodes.clear();
        StringBuilder json = new StringBuilder();
        try
        {
            // The whole asset is joined into one string without line breaks, which JSON parsing
            // tolerates because breaks are only whitespace there.
            BufferedReader asset = new BufferedReader(new InputStreamReader(getAssets().open("MetaData")));
            String line;
            while ((line = asset.readLine())!=null){
                json.append(line);
            }
            asset.close();
            // The asset's top-level object must hold an "apn" array; each element becomes one flat
            // map of string values.
            JSONObject root = new JSONObject(json.toString());
            JSONArray array = root.getJSONArray("apn");
            //read the array elements one by one
            for(int i=0; i<array.length(); i++){
                //get element from json array
                JSONObject item = array.getJSONObject(i);
                Iterator<String> keys = item.keys();
                Map<String,String> element = new HashMap<>();
                //get all keys from the json object
                while(keys.hasNext()){
                    String key = keys.next();
                    // getString turns every value into text, so numbers and booleans are stored as
                    // their string form.
                    element.put(key,item.getString(key));
                }
                //add to main node list
                nodes.add(element);
                // The same map object goes into both lists, so a filtered row and its full-list
                // entry are one instance.
                fullNodes.add(element);
            }
        } catch (Exception e){
            // On any read or parse failure the records parsed so far remain, and the finally block
            // still wires up the list, which shows them or shows nothing.
            e.printStackTrace();
        } finally {
            //construct list adapter
            adapter = new ListAdapter(nodes);
            //add click event listener
            adapter.setOnItemClick(this);
            //add view controller
            RecyclerView list = findViewById(R.id.listView);
            //set layout manager to list
            list.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            //add animation
            list.setItemAnimator(new DefaultItemAnimator());
            //set adapter with actual list adapter
            list.setAdapter(adapter);
        }
    }
    @Override
    public void ItemClick(Map<String, String> map) {
        //click event (view data in new activity
        Intent intent = new Intent(this, ViewActivity.class);
        //serialize map through custom serializable class
        PassData data= new PassData(map);
        //send the data
        intent.putExtra("data", data);
        // The detail screen gets a serialized copy of the map, so edits there never reach this
        // list.
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        filter(newText);
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Emptiness is checked before trimming, so "  " goes to the else branch, trims to "", and
     * matches every record because every string contains "".
     */
    private void filter(String newText) {
        if(newText.isEmpty()) {
            // A fresh copy is needed because a later search clears nodes in place.
            nodes = new LinkedList<>(fullNodes);
        } else {
            // Matching is a case-insensitive substring test: " ABC " becomes "abc" and matches a
            // carrier named "xAbcNet".
            newText = newText.trim().toLowerCase();
            nodes.clear();
            for (Map<String, String> map : fullNodes) {
                String name = map.get("_carrier").toLowerCase();
                if (name.contains(newText)) {
                    nodes.add(map);
                }
            }
        }
        // A full refresh is used because rows can appear, vanish and reorder all at once.
        adapter.notifyDataSetChanged();
    }
}
