/*
 * Feeds a list view with sent messages, using the same cell layout as the received list but keyed
 * on the recipient. Each row shows the recipient's avatar, shortened nickname, message text and a
 * reformatted send time, and never shows a "new" marker. addModels appends and clear empties, and
 * both refresh the list; rows are recycled through a ViewHolder in the view's tag. Tapping the
 * avatar opens the story screen of the member number stored in its tag.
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

public class SendedAdapter extends BaseAdapter {
	private Context context;
	private List<MessageModel> models = new ArrayList<>();
	private LayoutInflater layoutInflater;
    /**
     * dtFormat parses the stored send time, and displayFormat prints it without seconds.
     */
    private final SimpleDateFormat dtFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
    private final SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");


	
	public SendedAdapter(Context context) {
		this.context = context;
		this.layoutInflater = LayoutInflater.from(context);
	}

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

	@Override
	public long getItemId(int i) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder = new ViewHolder();
		
		if (view == null) {
			view = this.layoutInflater.inflate(R.layout.ms_cell_message, null);
			holder.userNameLabel = (TextView) view.findViewById(R.id.cellUserName);
			holder.messageLabel = (TextView) view.findViewById(R.id.cellReceiveMessage);
			holder.avatarImageView = (ImageView) view.findViewById(R.id.avatarImageView);
			holder.cellDateLabel = (TextView) view.findViewById(R.id.cellDateLabel);
			// Attached once per inflated row and reading the tag at click time, so a recycled row
			// opens the member it now shows.
			holder.avatarImageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(v.getTag() != null) {
						// The tag holds the receiver's member number, which must parse as an int
						// or the click throws.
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
		// The receiver's number goes into the tag here, whereas the received list stores the
		// sender's.
		holder.avatarImageView.setTag(model.getReceiverMemNo());
		String nickname = model.getNickname();
		// The limit is one character tighter than the received list: more than 7 characters keeps
		// the first 5 plus "...", so an 8-character name shows 5 characters and the dots.
		if (nickname.length() > 7) {
			nickname = nickname.substring(0, 5) + "...";	
		}
		holder.userNameLabel.setText(nickname);
		// Always cleared, because the shared cell layout is also used for the received list's new
		// icon.
		holder.userNameLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		holder.messageLabel.setText(model.getMssageCn());
		// Shown raw first so that a failed parse below still leaves the original text.
		holder.cellDateLabel.setText(model.getSendTime());

		try {
			holder.cellDateLabel.setText(displayFormat.format(dtFormat.parse(model.getSendTime())));
		} catch (Exception e) {

		}
		
		return view;
	}

	public class ViewHolder {
		private ImageView avatarImageView;
		private TextView userNameLabel;
		private TextView messageLabel;
		private TextView cellDateLabel;
	}

	
}
