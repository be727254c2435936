/*
 * Feeds a list view with received messages, each row showing the sender's avatar, shortened
 * nickname, message text, a reformatted send time and a "new" marker. Callers fill it with
 * addModels, which appends, or empty it with clear; both refresh the list. Rows are recycled
 * through a ViewHolder stored in the view's tag. The avatar's tag holds the sender's member
 * number, which the click listener reads to open that user's story screen.
 */
package com.belrelor.mls.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belrelor.mls.R;
import com.belrelor.mls.message.manager.ImageDisplayManager;
import com.belrelor.mls.message.model.MessageModel;
import com.belrelor.mls.presentation.activity.UserMyStoryActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ReceivedAdapter extends BaseAdapter {
	private Context context;
	private List<MessageModel> models = new ArrayList<>();
	private LayoutInflater layoutInflater;
    /**
     * dtFormat parses the incoming send time, and displayFormat writes it back without the seconds
     * field.
     */
    private SimpleDateFormat dtFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
    private SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");

	public ReceivedAdapter(Context context) {
		this.context = context;
		this.layoutInflater = LayoutInflater.from(context);
	}

	/**
	 * Appends to the current rows instead of replacing them, so a paged load can call this once
	 * per page and clear() resets the list.
	 */
	public void addModels(List<MessageModel> models) {
		this.models.addAll(models);
		notifyDataSetChanged();
	}

	public void clear() {
		this.models.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return models.size();
	}

	@Override
	public Object getItem(int i) {
		return models.get(i);
	}

	/**
	 * Every row reports id 0, so the list cannot tell rows apart by id.
	 */
	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		// The new holder is used only for a freshly inflated row; a recycled row swaps it for the
		// holder saved in its tag.
		ViewHolder holder = new ViewHolder();

		if (view == null) {
			view = this.layoutInflater.inflate(R.layout.ms_cell_message, null);
			holder.userNameLabel = (TextView) view.findViewById(R.id.cellUserName);
			holder.messageLabel = (TextView) view.findViewById(R.id.cellReceiveMessage);
			holder.avatarImageView = (ImageView) view.findViewById(R.id.avatarImageView);
			holder.cellDateLabel = (TextView) view.findViewById(R.id.cellDateLabel);
			// The listener is attached once, when the row is inflated, and reads the view's tag at
			// click time, so it follows whichever message the recycled row currently shows.
			holder.avatarImageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(v.getTag() != null) {
						// The tag is the sender's member number set in getView; its string form
						// must parse as an int or the click throws.
						int userId = Integer.parseInt(v.getTag().toString());
						Intent intent = new Intent(context, UserMyStoryActivity.class);
						intent.putExtra("intent.value.userId", userId);
						context.startActivity(intent);
					}
				}
			});
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		MessageModel model = (MessageModel) getItem(i);
		if (model.getImgUrl() != null) {
			// The avatar request carries the avatar size in pixels and is sent only once the image
			// loader is initialised.
			if(ImageLoader.getInstance().isInited()) {
				ImageDisplayManager.getInstance().displayImageLoadRound(model.getImgUrl()
						, holder.avatarImageView
						, context.getResources().getDimensionPixelSize(R.dimen.AVATAR_IMAGE_SIZE));
			}
		} else {
			holder.avatarImageView.setImageResource(R.drawable.profile_noimg);
		}

		String nickname = model.getNickname();
		// A nickname longer than 8 characters keeps its first 6 plus "...": a 9-character name
		// becomes 6 characters followed by the dots. A null nickname would throw here.
		if (nickname.length() > 8) {
			nickname = nickname.substring(0, 6) + "...";
		}

		holder.userNameLabel.setText(nickname);
		holder.messageLabel.setText(model.getMssageCn());
		// The raw send time is shown first so that it stays visible when the parse below fails.
		holder.cellDateLabel.setText(model.getSendTime());
		holder.avatarImageView.setTag(model.getSenderMemNo());

		// A parse failure is swallowed, leaving the raw text from the line above in place.
		try {
			holder.cellDateLabel.setText(displayFormat.format(dtFormat.parse(model.getSendTime())));
		} catch (Exception e) {

		}

		// Any non-null value other than "N" shows the new icon. The else branch must clear it,
		// because a recycled row may still carry the icon from an earlier message.
		if (model.getNewYn() != null && !model.getNewYn().equals("N")) {
			holder.userNameLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_story_new, 0);	
		} else {
			holder.userNameLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);	
		}

		return view;
	}

	public class ViewHolder {
		private ImageView avatarImageView;
		private TextView newIconLabel;
		private TextView userNameLabel;
		private TextView messageLabel;
		private TextView cellDateLabel;
	}
}
