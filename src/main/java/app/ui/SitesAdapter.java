/*
 * Builds the home grid of site tiles from two parallel string arrays, names and urls, read once
 * from resources when the adapter is made. Each tile is a plain TextView sized in code. Binding
 * gives each tile its name and a colour, and a click that either loads the address in the browser
 * or, for an empty address, opens the status screen through the activity.
 */
package app.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import selreria.downvids.MainActivity;
import selreria.downvids.R;

/**
 * The home grid: a tile a video site, which opens the site in the browser; the tile with no
 * address opens the WhatsApp screen.
 */
public class SitesAdapter extends RecyclerView.Adapter<SitesAdapter.Tile> {
    public final MainActivity activity;
    public final String[] names;
    /**
     * Read by the same index as names, but getItemCount counts only names, so this array must be
     * at least as long or binding a later tile throws.
     */
    public final String[] urls;

    public SitesAdapter(MainActivity activity) {
        this.activity = activity;
        this.names = activity.getResources().getStringArray(R.array.site_names);
        this.urls = activity.getResources().getStringArray(R.array.site_urls);
    }

    @Override
    public Tile onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sizes are given in dp and turned into pixels with the screen density: at density 2.0 a
        // tile is 128 px high with 4 px margins on each side.
        float dp = parent.getResources().getDisplayMetrics().density;
        TextView view = new TextView(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (64 * dp));
        params.setMargins((int) (2 * dp), (int) (2 * dp), (int) (2 * dp), (int) (2 * dp));
        view.setLayoutParams(params);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setTextSize(11);
        return new Tile(view);
    }

    @Override
    public void onBindViewHolder(Tile tile, final int position) {
        TextView view = (TextView) tile.itemView;
        view.setText(names[position]);
        // An empty address marks the status tile, drawn green; every other tile is blue.
        view.setBackgroundColor(urls[position].isEmpty() ? 0xFF2E7D32 : 0xFF1565C0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // loadUrl on the browser opens a first page when none is open, so a tap works from
                // the bare home grid.
                if (urls[position].isEmpty()) activity.showWhatsapp();
                else activity.getBrowser().loadUrl(urls[position]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    public static class Tile extends RecyclerView.ViewHolder {
        public Tile(View itemView) {
            super(itemView);
        }
    }
}
