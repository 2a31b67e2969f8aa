package cymetra.apn_settings_world;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

//Listadapter class
public class ListAdapter extends RecyclerView.Adapter<ListAdapter.AtributeHolder> {

    //onItemclick interface to hold click event for an item
    public interface OnItemClick {
        void ItemClick(Map<String,String> map);
    }

    /**
     * Must be set before a row is clicked; onClick calls it without checking.
     */
    private OnItemClick onItemClick;

    //set the listener
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    //constructor sets the shared node list
    public ListAdapter(List<Map<String, String>> listItems) {
        // The adapter keeps no list of its own and reads MainActivity.nodes on every call, so
        // replacing that field, as filtering does, changes what is shown.
        MainActivity.nodes = listItems;
    }

    //create viewholder with a template in xml res/layout/list_item.xml
    @NonNull
    @Override
    public AtributeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new AtributeHolder(v);
    }

    //bind data to the recycled view
    @Override
    public void onBindViewHolder(@NonNull AtributeHolder holder, final int position) {
        // The map is captured at bind time, so a recycled holder's listener always reports the
        // item currently bound to it.
        final Map<String,String> attributes = MainActivity.nodes.get(position);
        //this is basicly ListView onItemClick implemented for this type of list
        holder.itemText.setText(StringUtils.capitalize(attributes.get("_carrier")));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //call click event here
                onItemClick.ItemClick(attributes);
            }
        });
    }

    //get total list size
    @Override
    public int getItemCount() {
        return MainActivity.nodes.size();
    }

    //viewholder class for the view
    public class AtributeHolder extends RecyclerView.ViewHolder {
        public TextView itemText;

        public AtributeHolder(View itemView) {
            super(itemView);
            itemText = itemView.findViewById(R.id.itemText);
        }
    }



}
