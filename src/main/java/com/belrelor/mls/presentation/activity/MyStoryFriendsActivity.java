/*
 * Shows a fixed list of five friends, each with a name and a drawable photo, in a ListView under a
 * toolbar whose left button closes the screen. onCreate builds the FriendItem list in memory
 * through prepareData and hands it to FriendsAdapter. The adapter inflates one cell layout per row
 * and reuses recycled rows through a ViewHolder stored in the view's tag. Nothing is loaded from
 * elsewhere, so the list is the same on every launch.
 */
package com.belrelor.mls.presentation.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

public class MyStoryFriendsActivity extends SuperActivity {

  private ListView listView;
  private ArrayAdapter adapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mystory_friends);
    CommonToolbar toolbar = (CommonToolbar) findViewById(R.id.commonToolbar);
    toolbar.setOnLeftClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // finish() closes only this activity and returns to the screen that started it.
        finish();
      }
    });
    listView = (ListView) findViewById(R.id.lv_friends);
    List<FriendItem> items = prepareData();
    adapter = new FriendsAdapter(this, items);
    listView.setAdapter(adapter);
  }

  /**
   * Rows are built in display order; the adapter shows them in list order, so the first item added
   * is the top row.
   */
  private List<FriendItem> prepareData() {

    List<FriendItem> items = new ArrayList<>();

    // A new FriendItem is made for each row because the list stores references; reusing one object
    // would make every row show the last values.
    FriendItem item = new FriendItem();
    item.name = "별님이";
    item.gender = FriendItem.GENDER_MALE;
    item.photoRes = R.drawable.profile_img3;
    items.add(item);

    item = new FriendItem();
    item.name = "강민우";
    item.gender = FriendItem.GENDER_MALE;
    item.photoRes = R.drawable.profile_img2;
    items.add(item);

    item = new FriendItem();
    item.name = "윤소희";
    item.gender = FriendItem.GENDER_FEMALE;
    item.photoRes = R.drawable.profile_img5;
    items.add(item);

    item = new FriendItem();
    item.name = "임미정";
    item.gender = FriendItem.GENDER_FEMALE;
    item.photoRes = R.drawable.complete_con_img2;
    items.add(item);

    item = new FriendItem();
    item.name = "조성훈";
    item.gender = FriendItem.GENDER_MALE;
    item.photoRes = R.drawable.complete_con_img1;
    items.add(item);

    return items;
  }

  /**
   * Plain row model: gender holds GENDER_MALE (1) or GENDER_FEMALE (2), and photoRes is a drawable
   * resource id passed straight to setImageResource.
   */
  public static class FriendItem {
    public String name;
    public short gender;
    public static short GENDER_MALE = 1;
    public static short GENDER_FEMALE = 2;
    public int photoRes;
  }

  public static class FriendsAdapter extends ArrayAdapter<FriendItem> {
    public FriendsAdapter(Context context, List<FriendItem> users) {
      // Resource id 0 is passed because getView is overridden and inflates its own layout, so
      // ArrayAdapter's default row creation is never used.
      super(context, 0, users);
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      final FriendItem item = getItem(position);
      ViewHolder viewHolder;
      // A null convertView means no recycled row is available, so the cell is inflated and its
      // children looked up once; otherwise the holder saved in the tag skips those lookups.
      if (convertView == null) {
        viewHolder = new ViewHolder();
        // attachToRoot is false because the ListView adds the row itself; parent only supplies the
        // layout params.
        convertView =
            LayoutInflater.from(getContext()).inflate(R.layout.cell_mystory_friends, parent, false);
        viewHolder.ivPhoto = (ImageView) convertView.findViewById(R.id.iv_photo);
        viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
        convertView.setTag(viewHolder);
      } else {
        viewHolder = (ViewHolder) convertView.getTag();
      }

      if (item.gender != FriendItem.GENDER_MALE || item.gender == FriendItem.GENDER_FEMALE) {
        //TODO female 대응
      }

      // Both fields are set on every call, since a recycled row still shows the previous item's
      // photo and name.
      viewHolder.ivPhoto.setImageResource(item.photoRes);
      viewHolder.tvName.setText(item.name);

      return convertView;
    }

    public static class ViewHolder {
      ImageView ivPhoto;
      TextView tvName;
    }
  }
}
