/*
 * Feeds a Spinner from SpinnerItem objects. The selected view and every drop-down row go through
 * the same bind routine and layout, so the closed and open spinner look alike.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.hyperChap.R;

import java.util.List;

import model.SpinnerItem;

/**
 * Spinner rows, closed and dropped down alike, show the item's label and description.
 */
public class SpinnerItemAdapter extends ArrayAdapter<SpinnerItem>
{
    public SpinnerItemAdapter(Context context, List<SpinnerItem> items)
    {
        // The layout id given to ArrayAdapter is not what draws the rows. Both view methods are
        // overridden to call bind, so ArrayAdapter's own single-TextView binding never runs.
        super(context, R.layout.spinner_item_row, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        return bind(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        return bind(position, convertView, parent);
    }

    private View bind(int position, View view, ViewGroup parent)
    {
        // A recycled view is reused as it is, and only a null one is inflated. attachToRoot is
        // false because the spinner adds the row to its parent itself.
        if (view == null)
        {
            view = LayoutInflater.from(getContext()).inflate(R.layout.spinner_item_row, parent, false);
        }

        // Both texts are set on every bind, so a reused row never keeps the previous item's label
        // or description.
        SpinnerItem item = getItem(position);

        ((TextView) view.findViewById(R.id.labelText)).setText(item.label);
        ((TextView) view.findViewById(R.id.descriptionText)).setText(item.description);

        return view;
    }
}
