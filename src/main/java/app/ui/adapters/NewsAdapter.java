/*
 * Shows RSS news items as cards, with the card size taken from the screen width once per adapter.
 * The constructor computes itemWidth and itemHeight, and each ViewHolder applies them to its image
 * and text containers when it is created, so every card gets the same box. Binding pulls the first
 * image URL out of the item's HTML description and loads it with Glide, or else shows a default
 * image. Taps pass the tapped item to the supplied listener. addItems appends to the same list the
 * caller passed in and announces only the new range.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.news.RSSItems;
import app.util.RssItemListener;
import com.landenex.mysport.helper.MyNewsTextView;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Activity activity;
    List<RSSItems> items;
    RssItemListener listener;

    public class NewsViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        AppCompatImageView image;
        MyNewsTextView title;
        CardView card;
        LinearLayout newsContainer,imageContainer;
        RelativeLayout mainRow;
        public NewsViewHolder(View itemView) {
            super(itemView);
            image = (AppCompatImageView) itemView.findViewById(R.id.ivNewsImage);
            imageContainer = itemView.findViewById(R.id.lin_image);
            newsContainer = itemView.findViewById(R.id.lin_news);
            title = (MyNewsTextView) itemView.findViewById(R.id.tvNewsText);
            card = (CardView) itemView.findViewById(R.id.cardNews);
            mainRow = itemView.findViewById(R.id.mainRow);
            this.itemView
                    .setOnClickListener(this);
            // Casting to RelativeLayout.LayoutParams requires both containers to sit directly
            // inside a RelativeLayout in item_home_news.
            RelativeLayout.LayoutParams imageParam = (RelativeLayout.LayoutParams) imageContainer.getLayoutParams();
            RelativeLayout.LayoutParams newsParam = (RelativeLayout.LayoutParams) newsContainer.getLayoutParams();


            // These outer-instance fields are already set because the adapter constructor finishes
            // before any ViewHolder is created.
            int hh = itemHeight;
            int ww = itemWidth;

            imageParam.height = hh;
            imageParam.width = ww;
            // The text container gets only the width, so its height follows its content while the
            // image box is fixed in both directions.
            newsParam.width = ww ;

            imageContainer.setLayoutParams(imageParam);
            newsContainer.setLayoutParams(newsParam);
        }

        @Override
        public void onClick(View v) {
            // A holder that is being removed has no position, and skipping the tap avoids reading
            // the list with an invalid index.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            listener.onItemReceived(items.get(getAdapterPosition()));
        }
    }

    public NewsAdapter(Activity activity,List<RSSItems> items,RssItemListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);
        // Item is 70% of the screen width; its height follows a fixed aspect ratio, scaled down by 0.7.
        itemWidth = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.7);
        // Example: a 1080 px wide screen gives itemWidth 756, then 756 / 1.2372… = 611, then 611 ×
        // 0.7 = 427 px for itemHeight. Each int cast truncates rather than rounds.
        itemHeight = (int) (itemWidth / 1.23720930233);
        itemHeight = (int) (itemHeight * 0.7);
    }

    private String extractImageUrl(RSSItems item) {

        try {
            // Parses the description as HTML and takes the src of the first img element. A null
            // description, a missing img element or any parse failure lands in the catch. An img
            // without src yields an empty string. In all of these cases the method returns null.
            String imgUrl = org.jsoup.Jsoup.parse(item.description).select("img").first().attr("src");

            if (!TextUtils.isEmpty(imgUrl)) {
                return imgUrl;
            }

        } catch (Exception ignored) { }

        return null;
    }
    /**
     * Set in the constructor and read by each NewsViewHolder. The width comes from the system
     * display metrics, not from the activity window.
     */
    int itemWidth,itemHeight;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewsViewHolder viewHolder = (NewsViewHolder) holder;
        RSSItems item = items.get(position);
        String imageUrl = extractImageUrl(item);
        if (!TextUtils.isEmpty(imageUrl)) {
            // The ALL disk cache strategy keeps both the fetched data and the resized image, so
            // rows that scroll back can reuse them.
            Glide
                    .with(activity)
                    .load(imageUrl)
                    .dontAnimate()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(viewHolder.image);
        } else {
            // Clears before setting the placeholder so a load started for the previous item on
            // this recycled view cannot replace it.
            Glide.with(activity).clear(viewHolder.image);
            viewHolder.image.setImageResource(R.drawable.ic_sidebar_news_default);
        }

        viewHolder.title.setText(item.title);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View news = inflater.inflate(R.layout.item_home_news, parent, false);
        NewsViewHolder viewHolder = new NewsViewHolder(news);
        return viewHolder;
    }

    public void addItems(List<RSSItems> res) {
        // The old size is taken before addAll so the insertion notice starts exactly at the first
        // new item. For example, 10 items plus 5 gives positions 10 to 14.
        int old_size = items.size();
        items.addAll(res);
        notifyItemRangeInserted(old_size,res.size());
    }
}
