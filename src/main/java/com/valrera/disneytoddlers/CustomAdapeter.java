/*
 * Adapter that turns the RowItem list into list rows, each showing an icon, a name and an install
 * button. Rows are recycled through a ViewHolder kept in the view's tag. The install button opens
 * the Play Store details page for that row's package.
 */
package com.valrera.disneytoddlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class CustomAdapeter extends BaseAdapter {
    Context context;
    ArrayList<RowItem> rowItems;

    public CustomAdapeter(Context context, ArrayList<RowItem> rowItemList) {
        this.context = context;
        this.rowItems = rowItemList;
    }

    /*private view holder class*/
    private class ViewHolder {
        ImageView appimages;
        TextView apptext;
        Button btn_install;
    }

    @Override
    public int getCount() {
        return rowItems.size();
    }

    @Override
    public Object getItem(int position) {
        return rowItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Items have no ids of their own, so the position serves as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated and its child views are looked up only when the list offers no
        // recycled view; the holder stored in the tag saves those lookups on later binds.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.list_adapter, parent, false);

            holder.appimages = convertView.findViewById(R.id.btn_appicon);
            holder.apptext = convertView.findViewById(R.id.txt_appname);
            holder.btn_install = convertView.findViewById(R.id.btn_install);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.appimages.setImageResource(rowItems.get(position).getAppimage());
        holder.apptext.setText(rowItems.get(position).getApptext());

        // The listener is set on every bind, not only on inflation, so a recycled row opens the
        // package for its current position rather than the one it first showed.
        holder.btn_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String packageName = rowItems.get(position).getPackageName();

                Intent detailsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                // NO_HISTORY keeps the store page out of the back stack once the user leaves it.
                detailsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(detailsIntent);
            }
        });
        return convertView;
    }
}
