/*
 * Shows MenuItem rows in a ListView, inflating the given row layout and putting each item's text
 * and icon image into it. A ViewHolder stored as the row's tag lets recycled rows skip the view
 * lookups. mSelect records which row is selected, and changeSelected redraws the list only when
 * that position actually changes.
 */
package com.evlenix.lubai.drawer;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenix.lubai.R;

import java.util.List;

public class MenuItemAdapter extends ArrayAdapter<MenuItem> {
  /**
   * Kept here because getView inflates this layout itself rather than through the ArrayAdapter
   * superclass.
   */
  private int resourceId;
  /**
   * Starts at 0, so the first row counts as selected before any click.
   */
  private int mSelect = 0;   // 选中项

  public MenuItemAdapter(Context context, int resource, List<MenuItem> objects) {
    super(context, resource, objects);
    resourceId = resource;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    MenuItem item = getItem(position);
    View view;
    ViewHolder viewHolder;
    // A layout is inflated only when there is no recycled row; a recycled row gets its cached
    // holder back from the tag.
    if (convertView == null) {

      view = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
      viewHolder = new ViewHolder();
      viewHolder.itemText = view.findViewById(R.id.item_text_zh);
      viewHolder.itemIcon = view.findViewById(R.id.sliding_image);

      view.setTag(viewHolder);
    } else {
      view = convertView;
      viewHolder = (ViewHolder) view.getTag();
    }
    viewHolder.itemText.setText(item.getText());
    // setImageResource treats getId as a drawable resource id, so the item must carry one.
    viewHolder.itemIcon.setImageResource(item.getId());
    if (mSelect == position) {
      view.findViewById(R.id.mark).setBackgroundColor(Color.TRANSPARENT);
    } else {
      view.findViewById(R.id.mark).setBackgroundColor(Color.TRANSPARENT);
    }
    return view;
  }

  /*
      改变选中项，并notifyDataSetChanged,ListView重新布局
      参数：position 选中项position
   */
  public void changeSelected(int position) { //刷新方法
    // For example, tapping row 2 twice sets mSelect to 2 and redraws once; the second tap changes
    // nothing and skips the redraw.
    if (position != mSelect) {
      mSelect = position;
      notifyDataSetChanged();
    }
  }

  class ViewHolder {
    TextView itemText;
    ImageView itemIcon;
  }
}
