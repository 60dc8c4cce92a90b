/*
 * Shows one mixed list of RSS news items and native ads. getItemViewType splits rows by class:
 * RSSItems entries get a news layout, and every other entry, null included, gets an ad layout. For
 * ad rows, onBindViewHolder first asks nextNativeAd for an ad from the list set through
 * setNativeAds, cycling through it as rows bind. Only when that list is null or empty does it use
 * the ad stored in items at that position, and it shows an empty placeholder when that entry is
 * null. News rows load the first image from the item's HTML description and show its title and raw
 * publication string.
 */
package app.ui.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.news.RSSItems;
import app.util.MatchUtils;
import app.util.RssItemListener;
import com.landenex.mysport.helper.MyNewsTextView;
import com.landenex.mysport.helper.MyTextView;

import java.util.List;

public class NewsWithAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private static final int AD_VIEW = 1;
    private static final int FEED_VIEW = 0;
    /**
     * Holds RSSItems and NativeAd entries, or null for an ad slot with no ad. Any other type would
     * fail the NativeAd cast when its ad row binds.
     */
    List<Object> items;
    private List<NativeAd> nativeAds;
    RssItemListener listener;
    /**
     * Shared cursor into nativeAds that advances on every ad bind. Which ad a row shows therefore
     * depends on bind order, not on its position.
     */
    private int adIndex = 0;
    private final Activity activity;

    public class NewsItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        AppCompatImageView image;
        MyNewsTextView title,time;
        public NewsItemViewHolder(View itemView) {
            super(itemView);
            image = (AppCompatImageView) itemView.findViewById(R.id.ivNewsImage);
            title = (MyNewsTextView) itemView.findViewById(R.id.tvNewsText);
            time = (MyNewsTextView) itemView.findViewById(R.id.tvNewsTime);
            this.itemView
                    .setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Only news rows register this listener, so the cast to RSSItems holds for any tapped
            // position.
            listener.onItemReceived((RSSItems) items.get(getAdapterPosition()));
        }
    }

    /**
     * ViewHolder for the native ads view.
     */
    public static class NativeAdViewHolder extends RecyclerView.ViewHolder {

        private NativeAdView nativeAdView;
        private LinearLayout emptyAdContainer;

        /**
         * Asset views are registered once per holder, and populateNativeAdView later reads them
         * back through the same getters.
         */
        NativeAdViewHolder(View view) {
            super(view);
            emptyAdContainer = view.findViewById(R.id.ivEmptyAdsView);
            nativeAdView = view.findViewById(R.id.ad_view);

            // Register the view used for each individual asset.
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        }

        public NativeAdView getNativeAdView() {
            return nativeAdView;
        }

        public LinearLayout getEmptyAdContainer() {
            return emptyAdContainer;
        }
    }

    public NewsWithAdAdapter(Activity activity, List<Object> items, RssItemListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;

    }

    private String extractImageUrl(RSSItems item) {

        try {
            String imgUrl = org.jsoup.Jsoup.parse(item.description).select("img").first().attr("src");

            if (!TextUtils.isEmpty(imgUrl)) {
                return imgUrl;
            }

        } catch (Exception ignored) { }

        return null;
    }

    /**
     * The casts require ad_headline, ad_body and ad_call_to_action to be MyTextView and ad_icon to
     * be an AppCompatImageView in item_native_ad. setNativeAd runs last, after the text and icon
     * are in place.
     */
    private void populateNativeAdView(NativeAd nativeAd,
                                      NativeAdView adView) {
        // Set the text assets.
        ((MyTextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((MyTextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((MyTextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // The icon may be missing, so check before showing it.
        NativeAd.Image icon = nativeAd.getIcon();

        // Setting visibility in both branches also undoes a state left by a different ad shown
        // earlier on this recycled view.
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((AppCompatImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }



        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is not an instance of RSSItems, so it becomes an ad row.
        if (items.get(position) instanceof RSSItems) {
            return FEED_VIEW;
        }
        return AD_VIEW;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewsItemViewHolder) {
            NewsItemViewHolder viewHolder = (NewsItemViewHolder) holder;
            RSSItems item = (RSSItems) items.get(position);
            String imageUrl = extractImageUrl(item);
            if (!TextUtils.isEmpty(imageUrl)) {
                Glide
                        .with(activity)
                        .load(imageUrl)
                        .dontAnimate()
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .into(viewHolder.image);
            } else {
                Glide.with(activity).clear(viewHolder.image);
                viewHolder.image.setImageResource(R.drawable.ic_sidebar_news_default);
            }

            viewHolder.title.setText(item.title);

            MatchUtils.getSelectedTimeMillis();

            // The publication string is shown as received, without parsing or reformatting.
            String timeStamp = item.pubdate;

            viewHolder.time.setText(timeStamp);

        } else {

            // Select a native ad from the list.
            NativeAd nativeAd = nextNativeAd();
            // With no rotating ads, the entry at this position decides: a NativeAd is shown and a
            // null shows the empty placeholder. Both visibilities are set each time so a recycled
            // holder never keeps the other state.
            if(nativeAd == null){
                if ((NativeAd) items.get(position) != null) {
                    ((NativeAdViewHolder) holder).getEmptyAdContainer().setVisibility(View.GONE);
                    ((NativeAdViewHolder) holder).getNativeAdView().setVisibility(View.VISIBLE);
                    populateNativeAdView((NativeAd) items.get(position), ((NativeAdViewHolder) holder).getNativeAdView());
                } else {
                    ((NativeAdViewHolder) holder).getEmptyAdContainer().setVisibility(View.VISIBLE);
                    ((NativeAdViewHolder) holder).getNativeAdView().setVisibility(View.GONE);
                }
            } else {
                ((NativeAdViewHolder) holder).getEmptyAdContainer().setVisibility(View.GONE);
                ((NativeAdViewHolder) holder).getNativeAdView().setVisibility(View.VISIBLE);
                // A rotating ad takes precedence over any ad stored in items at this position.
                populateNativeAdView(nativeAd, ((NativeAdViewHolder) holder).getNativeAdView());
            }


        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater li = LayoutInflater.from(parent.getContext());

        // Any type other than FEED_VIEW falls through to the ad layout, which matches how
        // getItemViewType labels non-news rows.
        if (viewType == FEED_VIEW) {
            View news = li.inflate(R.layout.item_news, parent, false);
            NewsItemViewHolder viewHolder = new NewsItemViewHolder(news);
            return viewHolder;
        }

        return new NativeAdViewHolder(
                li.inflate(R.layout.item_native_ad, parent, false));
    }

    /**
     * Set nativeAds list and update the views.
     */
    public void setNativeAds(List<NativeAd> nativeAds) {
        // The list is kept by reference, and adIndex is not reset, so the rotation carries on from
        // its current index.
        this.nativeAds = nativeAds;

        if (getItemCount() > 0) {
            // Only position 1 is rebound here. Other ad rows pick up the new ads the next time
            // they are bound.
            notifyItemChanged(1);
        }
    }

    /**
     * An algorithm to alternate ads.
     * For example, given two native ads A and B, repeating this method will create the
     * following sequence: A, B, A, B, ...
     */
    public NativeAd nextNativeAd() {
        if (nativeAds == null || nativeAds.isEmpty()) {
            return null;
        }
        int position = adIndex;
        // Wraps to 0 after the last ad. Example with three ads: successive calls return indices 0,
        // 1, 2, 0, 1 while adIndex moves to 1, 2, 0, 1, 2.
        adIndex = adIndex < nativeAds.size() - 1 ? adIndex + 1 : 0;
        return nativeAds.get(position);
    }
}
