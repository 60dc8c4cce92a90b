/*
 * Binds a list of SquadData to item_player rows, reading name, photo and number through nullable
 * nested getters, with "-" as the fallback. Whether a row shows a group header is decided at bind
 * time by comparing its position name with the previous row's. The list must therefore keep equal
 * positions next to each other. The adapter holds the caller's list itself and reads it again at
 * bind and click time.
 */
package app.ui.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landenex.mysport.R;
import com.landenex.mysport.api.listener.PlayerClickListener;
import com.landenex.mysport.api.models.SquadData;
import com.landenex.mysport.helper.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * A team's squad, one row per player with photo, shirt number and name. The list comes sorted by
 * position, and the position name heads the first row of each group. A tap hands the row's player
 * to the listener.
 */
public class PlayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    List<SquadData> squad;
    /**
     * May be null, in which case taps are ignored.
     */
    PlayerClickListener listener;

    public PlayerAdapter(Activity activity, List<SquadData> squad, PlayerClickListener listener) {
        this.activity = activity;
        this.squad = squad;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return squad.size();
    }

    /**
     * Returns "-" when any link of position, data or name is missing or the name is empty. All
     * such players therefore fall into one "-" group.
     */
    private String positionName(SquadData data) {
        if (data.getPosition() != null && data.getPosition().getData() != null && !TextUtils.isEmpty(data.getPosition().getData().getName())) {
            return data.getPosition().getData().getName();
        }
        return "-";
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlayerViewHolder viewHolder = (PlayerViewHolder) holder;
        SquadData data = squad.get(position);

        String name = "-";
        String photo = null;
        if (data.getPlayer() != null && data.getPlayer().getData() != null) {
            // Only the common name is shown; a null or empty one shows "-".
            name = !TextUtils.isEmpty(data.getPlayer().getData().getCommon_name()) ? data.getPlayer().getData().getCommon_name() : "-";
            photo = data.getPlayer().getData().getImage_path();
        }
        viewHolder.nameText.setText(name);
        // Joining with "" turns the Integer into text: 10 becomes "10".
        viewHolder.numberText.setText(data.getNumber() != null ? "" + data.getNumber() : "-");
        if (!TextUtils.isEmpty(photo)) {
            // Glide loads the picture into the recycled view. The else branch sets the default
            // picture so that a reused row does not keep the previous player's photo.
            Glide.with(viewHolder.photo.getContext()).load(photo).into(viewHolder.photo);
        } else {
            viewHolder.photo.setImageResource(R.drawable.ic_default_profile_pic_drawer);
        }

        // The header shows on the first row of each position group.
        String group = positionName(data);
        viewHolder.groupText.setText(group);
        // The comparison ignores case. Example: for positions [Goalkeeper, goalkeeper, Defender],
        // rows 0 and 2 show a header and row 1 hides it. Both branches set the visibility because
        // rows are recycled.
        if (position == 0 || !group.equalsIgnoreCase(positionName(squad.get(position - 1)))) {
            viewHolder.topLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.topLayout.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_player, parent, false);
        return new PlayerViewHolder(view);
    }

    public class PlayerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CircleImageView photo;
        MyTextView numberText;
        MyTextView nameText;
        MyTextView groupText;
        LinearLayout topLayout;
        RelativeLayout rowLayout;

        public PlayerViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.imgUserPhoto);
            numberText = itemView.findViewById(R.id.tvSquadeNumber);
            nameText = itemView.findViewById(R.id.tvName);
            groupText = itemView.findViewById(R.id.tvSqude);
            topLayout = itemView.findViewById(R.id.toplayout);
            rowLayout = itemView.findViewById(R.id.rowPlayerParentView);
            // Taps are taken on the row layout, and the holder itself is the listener.
            rowLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while a row is being removed or is not yet
            // laid out. The check stops a lookup at -1.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.choosePosition(squad.get(position));
            }
        }
    }
}
