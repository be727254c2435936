/*
 * Lists a profile's family entries in a RecyclerView, mixing section label rows with member rows.
 * The entry's request type picks the row: 99 inflates a label row whose nickname carries the
 * heading text and an optional count, and any other value inflates a ProfileFamilyListViewHolder.
 * Member holders report taps and request actions back to this adapter, which forwards each one to
 * the outer Listener if one is set. The adapter works on one mutable list shared with whoever
 * passed it to setItems; the mutators change it in place and then redraw every row.
 */
package com.belrelor.mls.presentation.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelor.mls.R;
import com.belrelor.mls.api.model.FamilyList;
import com.belrelor.mls.presentation.adapter.holder.ProfileFamilyListViewHolder;
import com.belrelor.mls.presentation.component.MLTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfileFamilyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ProfileFamilyListViewHolder.FamilyListListener {

    private List<FamilyList.Family> familyData = new ArrayList<>();

    public interface Listener {
        void familyListClicked(FamilyList.Family familyData);
        void familyReqRefused(FamilyList.Family familyData);
        void familyReqAgreed(FamilyList.Family familyData);
        void familyReqCancel(FamilyList.Family familyData);
        void familyManagement(FamilyList.Family familyData);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself, so later addItems, setFriendList and removeFriendItem calls
     * change that same list object.
     */
    public void setItems(List<FamilyList.Family> familyData) {
        this.familyData = familyData;
        notifyDataSetChanged();
    }

    public void addItems(FamilyList.Family familyData) {
        this.familyData.add(familyData);
        notifyDataSetChanged();
    }

    public void addAllItems(List<FamilyList.Family> familyData) {
        this.familyData.addAll(familyData);
        notifyDataSetChanged();
    }

    public void replaceItem(List<FamilyList.Family> familyData) {

    }

    /**
     * Empties the current list in place, going back to front so no removal shifts an index still
     * to be visited (for 3 entries: indices 2, 1, 0), then copies familyList in order.
     */
    public void setFriendList(List<FamilyList.Family> familyList) {
        for(int i=getItems().size()-1; i>=0; i--) {
            getItems().remove(i);
        }

        for(FamilyList.Family data : familyList) {
            getItems().add(data);
        }

        notifyDataSetChanged();
    }

    /**
     * The entry must be in the list, matched by equals; otherwise indexOf gives -1 and remove(-1)
     * throws IndexOutOfBoundsException. Only the first equal entry is removed.
     */
    public void removeFriendItem(FamilyList.Family familyData) {
        int position = getItems().indexOf(familyData);
        getItems().remove(position);

        notifyDataSetChanged();
    }

    public List<FamilyList.Family> getItems() {
        return familyData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;

        // viewType is the entry's request type from getItemViewType, so 99 means the label layout
        // and every other value the member layout.
        switch (viewType) {
            case 99:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.profile_friend_list_label, parent, false);
                holder = new ProfileFamilyListAdapter.ProfileFamilyLabelViewHolder(view);
                break;
            default:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.profile_friend_list_item, parent, false);
                holder = new ProfileFamilyListViewHolder(view, viewType);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the same request type that getItemViewType returns, so the cast below matches the
        // holder built for that type.
        int friendType = getItems().get(position).getRequstTp();

        if (99 == friendType) {
            ProfileFamilyListAdapter.ProfileFamilyLabelViewHolder familyHolder = (ProfileFamilyListAdapter.ProfileFamilyLabelViewHolder) holder;
            // Appending "" turns a null nickname into the text "null" instead of passing null on.
            familyHolder.setLabel(familyData.get(position).getNickName() + "");
        } else {
            ProfileFamilyListViewHolder familyHolder = (ProfileFamilyListViewHolder) holder;
            familyHolder.bind(familyData.get(position));
            // Registering this adapter on each bind sends the holder's callbacks through the
            // null-checked forwarders below.
            familyHolder.setListListener(this);
        }
    }

    private Map<String, String> getItem(int position) {
        return new HashMap<String, String>();
    }

    @Override
    public int getItemViewType(int position) {
        int type = familyData.get(position).getRequstTp();
        return type;
    }

    @Override
    public int getItemCount() {
        return familyData.size();
    }

    /**
     * Each forwarder does nothing while no Listener is set, so actions taken before setListener
     * are dropped.
     */
    @Override
    public void familyListClicked(FamilyList.Family familyData) {
        if (listener != null) {
            listener.familyListClicked(familyData);
        }
    }

    @Override
    public void familyReqRefused(FamilyList.Family familyData) {
        if (listener != null) {
            listener.familyReqRefused(familyData);
        }
    }

    @Override
    public void familyReqAgreed(FamilyList.Family familyData) {
        if (listener != null) {
            listener.familyReqAgreed(familyData);
        }
    }

    @Override
    public void familyReqCancel(FamilyList.Family familyData) {
        if (listener != null) {
            listener.familyReqCancel(familyData);
        }
    }

    @Override
    public void familyManagement(FamilyList.Family familyData) {
        if (listener != null) {
            listener.familyManagement(familyData);
        }
    }


    public class ProfileFamilyLabelViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private com.belrelor.mls.presentation.component.MLTextView tv_count;

        public ProfileFamilyLabelViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_name);
            tv_count = itemView.findViewById(R.id.tv_count);
        }

        /**
         * A label like "Family@3" splits at "@" into the heading "Family" and the count "3" shown
         * in red with a black suffix; text after a second "@" is ignored. Without "@" the count
         * view is hidden, so a recycled label row shows no old count.
         */
        public void setLabel(String label) {
            if (label.contains("@")) {
                String[] parts = label.split("@");
                String s1 = parts[0];
                String s2 = "<font color='#ff4852'>"+parts[1]+"</font><font color='#000'>명";
                tvName.setText(s1);
                tv_count.setText(Html.fromHtml(s2));
                tv_count.setVisibility(View.VISIBLE);
            } else {
                tvName.setText(label+"");
                tv_count.setVisibility(View.GONE);
            }
        }
    }


}
