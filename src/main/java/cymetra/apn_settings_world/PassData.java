/*
 * Wraps one record's string map as a Serializable so it can travel as an Intent extra.
 */
package cymetra.apn_settings_world;

import java.io.Serializable;
import java.util.Map;

//serializable class to hold map
public class PassData implements Serializable{
    private Map<String,String> data;
    public Map<String, String> getData(){
        return data;
    }
    public PassData(Map<String,String> data){
        this.data=data;
    }
}
