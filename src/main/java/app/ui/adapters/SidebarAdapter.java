/*
 * Backs a ListView-style sidebar menu built from SampleItem entries. Each row reuses its views
 * through a holder that is kept in the view's tag. A row's icon, tint, text colour and background
 * all depend on whether the item is selected.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.landenex.mysport.R;
import com.landenex.mysport.api.models.SampleItem;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.helper.TintableImageView;

import java.util.ArrayList;

public class SidebarAdapter extends BaseAdapter {

    Activity activity;
    ArrayList<SampleItem> items;

    public SidebarAdapter(Activity activity, ArrayList<SampleItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the position, so ids follow list order and aren't stable when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SidebarRowHolder holder;
        // A new row is inflated only when there is no view to recycle. Otherwise the holder stored
        // in its tag is reused, so findViewById isn't repeated.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_sidebar, null);
            holder = new SidebarRowHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SidebarRowHolder) convertView.getTag();
        }

        // The background is hidden on every bind because a recycled view may come from a selected
        // row. The selected branch below shows it again.
        holder.background.setVisibility(View.GONE);

        holder.title.setText(items.get(position).getTitle());

        if (items.get(position).isSelected()) {
            holder.icon.setImageResource(items.get(position).getIconSelected());
            holder.background.setVisibility(View.VISIBLE);
            // SRC_IN paints the icon's shape entirely in the tint colour: white when the item is
            // selected, the unselected drawer tint when it isn't.
            holder.icon.setColorFilter(this.activity.getResources().getColor(R.color.color_white),
                    PorterDuff.Mode.SRC_IN);
        } else {
            holder.icon.setImageResource(items.get(position).getIconDefault());
            holder.icon.setColorFilter(this.activity.getResources().getColor(R.color.drawer_unselected_tint),
                    PorterDuff.Mode.SRC_IN);
        }

        // The title colour follows the same selection flag as the icon: white when selected, the
        // drawer tint otherwise.
        if (items.get(position).isSelected()) {
            holder.title.setTextColor(ContextCompat.getColor(activity, R.color.color_white));
        } else {
            holder.title.setTextColor(ContextCompat.getColor(activity, R.color.drawer_unselected_tint));
        }

        return convertView;
    }

    /**
     * Holds the icon, background and title views of one row, looked up once when the row is
     * inflated.
     */
    public class SidebarRowHolder {
        public TintableImageView icon;
        public AppCompatImageView background;
        public MyTextView title;

        public SidebarRowHolder(View v) {
            icon = v.findViewById(R.id.row_icon);
            title = v.findViewById(R.id.row_title);
            background = v.findViewById(R.id.ivBackground);
        }
    }
}
