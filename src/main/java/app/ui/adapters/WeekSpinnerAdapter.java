/*
 * Supplies spinner rows for an array of labels. The closed spinner uses item_spinner_week and the
 * open dropdown uses item_spinner_dropdown, each filling its txt_title view with the label at that
 * position. Every call inflates a new row, and convertView is never reused.
 */
package app.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.landenex.mysport.R;
import com.landenex.mysport.helper.MyTextView;

public class WeekSpinnerAdapter extends ArrayAdapter<String> {
    Activity activity;
    /**
     * The same array given to the superclass, indexed directly by position in both row builders.
     */
    String[] items;

    public WeekSpinnerAdapter(Activity activity, int textViewResourceId,
                              String[] objects) {
        super(activity, textViewResourceId, objects);
        this.activity = activity;
        this.items = objects;
    }

    /**
     * Builds one dropdown row. position must be a valid index into items.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View row = inflater.inflate(R.layout.item_spinner_dropdown, parent, false);
        MyTextView label = (MyTextView) row.findViewById(R.id.txt_title);
        label.setText(items[position]);
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View row = inflater.inflate(R.layout.item_spinner_week, parent, false);
        MyTextView label = (MyTextView) row.findViewById(R.id.txt_title);
        label.setText(items[position]);
        return row;
    }


}
