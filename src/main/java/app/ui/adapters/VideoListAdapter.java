/*
 * Lists video items in a RecyclerView, each row showing a title, a reformatted publish date and a
 * thumbnail loaded with Glide, plus a play button. Pressing play hides the thumbnail and shows an
 * embedded YouTubePlayerView. Each holder creates its player once, on the first play, and reuses
 * it afterwards. The chosen id waits in pendingVideoId until onReady. Binding a recycled holder
 * puts it back into thumbnail mode and pauses its player.
 */
package app.ui.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.Item;
import com.landenex.mysport.helper.MyNewsTextView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {

    private List<Item> items;
    /**
     * One instance is shared by all holders and refilled from the window's display on every bind.
     */
    DisplayMetrics displayMetrics = new DisplayMetrics();

    public VideoListAdapter(List<Item> items) {
        this.items = items;
    }
    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_videolist, parent, false));
    }

    @Override
    public int getItemCount() {
        // Reports one row when the list is null or empty, otherwise the list size.
        return  (items!=null && items.size() > 0) ? items.size() : 1;
    }


    @Override
    public int getItemViewType(int position) {
        // Every row has the same view type, so all rows share one holder pool.
        return 1;
    }


    @Override
    public void onBindViewHolder(VideoListAdapter.VideoViewHolder holder, int position) {
         holder.bind(position);

    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        MyNewsTextView titleText;
        MyNewsTextView dateText;
        AppCompatImageView playButton;
        AppCompatImageView thumbnailImage;
        YouTubePlayerView youtubeView;
        /**
         * Set in onReady and kept for the holder's lifetime, so later plays call loadVideo
         * directly without initializing again.
         */
        YouTubePlayer player;
        /**
         * Ensures initialize runs at most once per holder, even when play is tapped again before
         * onReady arrives.
         */
        boolean playerInitialized;
        /**
         * Holds the most recently requested id. onReady loads it, so a tap made while the player
         * is still starting plays the last video chosen.
         */
        String pendingVideoId;

        public VideoViewHolder(View itemView) {
            super(itemView);
            titleText=(MyNewsTextView)itemView.findViewById(R.id.textViewTitle);
            dateText=(MyNewsTextView)itemView.findViewById(R.id.tvNewsTime);
            playButton=itemView.findViewById(R.id.btnPlay);
            thumbnailImage=(AppCompatImageView) itemView.findViewById(R.id.imageViewItem);
            youtubeView = itemView.findViewById(R.id.youtube_view);
        }
        public void    bind(int p) {
            Item item= items.get(p);
            ((Activity) itemView.getContext()).getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;

            // When the title is missing, the text view keeps whatever it showed before.
            if (item.getSnippet() != null && !TextUtils.isEmpty(item.getSnippet().getTitle())) {
                titleText.setText(item.getSnippet().getTitle());
            }
            if (item.getSnippet() != null && !TextUtils.isEmpty(item.getSnippet().getPublishedAt())) {
                try {
                    // Expects a UTC timestamp with milliseconds and a trailing Z. Any parse
                    // failure hides the date instead of showing raw text. The output uses US month
                    // names and 12-hour time with AM/PM.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date startDate = sdf.parse(item.getSnippet().getPublishedAt());
                    SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy - hh:mm a", Locale.US);
                    String s = formatter.format(startDate);
                    dateText.setText(s);
                    dateText.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    dateText.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            } else {
                dateText.setVisibility(View.GONE);
            }
            // A thumbnail is loaded only when a high-resolution URL exists. Otherwise the image
            // view is left untouched.
            if (item.getSnippet() != null && item.getSnippet().getThumbnails() != null && item.getSnippet().getThumbnails().getHigh() != null && !TextUtils.isEmpty(item.getSnippet().getThumbnails().getHigh().getUrl())) {
                Glide.with(itemView.getContext()).load(item.getSnippet().getThumbnails().getHigh().getUrl()).into(thumbnailImage);
            }

            // Resets the holder to thumbnail mode and clears any pending id, so a recycled row
            // does not keep another row's player visible or playing.
            thumbnailImage.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);
            youtubeView.setVisibility(View.GONE);
            pendingVideoId = null;
            if (player != null) {
                player.pause();
            }
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    thumbnailImage.setVisibility(View.GONE);
                    youtubeView.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.GONE);
                    // The listener captures this bind's item, so a tap always plays the video of
                    // the row currently shown.
                    pendingVideoId = item.getId().getVideoId();
                    if (player != null) {
                        player.loadVideo(pendingVideoId, 0f);
                    } else if (!playerInitialized) {
                    playerInitialized = true;
                    youtubeView.initialize(new AbstractYouTubePlayerListener() {
                            @Override
                            public void onReady(YouTubePlayer youTubePlayer) {
                                player = youTubePlayer;
                                if (pendingVideoId != null) {
                                    youTubePlayer.loadVideo(pendingVideoId, 0f);
                                }
                            }
                    }, true);
                    }
                }
            });
        }

    }
}
