/*
 * Feeds a list view with user search results, each row showing an avatar, the nickname and one
 * secondary line. Which field fills the secondary line depends on callType, set by the caller
 * before the rows are drawn. The e-mail variant passes through getEmailMask, which hides all but
 * the first two characters before the "@". Rows are recycled through a ViewHolder stored in the
 * view's tag.
 */
package com.belrelor.mls.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belrelor.mls.R;
import com.belrelor.mls.message.manager.ImageDisplayManager;
import com.belrelor.mls.message.model.SearchUserModel;

import java.util.ArrayList;
import java.util.List;

public class SearchUserAdapter extends BaseAdapter {
	private Context context;
	private List<SearchUserModel> models = new ArrayList<>();
	private LayoutInflater layoutInflater;
	/**
	 * Defaults to 0, which selects the name branch in getView. Changing it does not refresh the
	 * list, so it applies to rows drawn afterwards.
	 */
	private int callType;	
	

	public SearchUserAdapter(Context context) {
		this.context = context;
		this.layoutInflater = LayoutInflater.from(context);
	}

	/**
	 * Appends results rather than replacing them, so clear() is needed before showing a new
	 * search.
	 */
	public void addModels(List<SearchUserModel> models) {
		this.models.addAll(models);
		notifyDataSetChanged();
	}
	
	public void clear() {
		this.models.clear();
		notifyDataSetChanged();
	}
	
	public void setCallType (int callType) {
		this.callType = callType;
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
		// Replaced by the holder saved in the tag when the row is recycled.
		ViewHolder holder = new ViewHolder();
		
		if (view == null) {
			view = this.layoutInflater.inflate(R.layout.ms_cell_user, null);
			holder.userNameLabel = (TextView) view.findViewById(R.id.cellUserName);
			holder.typeLabel = (TextView) view.findViewById(R.id.cellTypeLabel);
			holder.avatarImageView = (ImageView) view.findViewById(R.id.avatarImageView);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		
		SearchUserModel model = (SearchUserModel) getItem(i);

		// The avatar request carries the avatar size in pixels and is sent only once the image
		// loader is initialised; without a URL the placeholder is shown.
		if (model.getImgUrl() != null) {
			if(ImageLoader.getInstance().isInited()) {
				ImageDisplayManager.getInstance().displayImageLoadRound(model.getImgUrl()
						, holder.avatarImageView
						, context.getResources().getDimensionPixelSize(R.dimen.AVATAR_IMAGE_SIZE));
			}
		} else {
			holder.avatarImageView.setImageResource(R.drawable.profile_noimg);
		}
		holder.userNameLabel.setText(model.getNickname());
		// call type 1: masked e-mail, 2: school name, otherwise: name
		if(callType == 1) {	
			holder.typeLabel.setText(getEmailMask(model.getEmail()));
		} else if(callType == 2) {
			holder.typeLabel.setText(model.getSchulNm());			
		} else {
			holder.typeLabel.setText(model.getName());				
		}
		return view;
	}

	public class ViewHolder {
		private ImageView avatarImageView;
		private TextView userNameLabel;
		private TextView typeLabel;
	}
	
	//이메일 가리기
	private String getEmailMask(String email) {
		try {
			// Splits at the first "@": emailSub keeps the "@" and the domain, emailHead keeps the
			// local part. With no "@", indexOf returns -1 and substring throws, so the catch
			// returns the input unchanged, and a null input comes back as null.
			String emailSub = email.substring(email.indexOf("@"), email.length());
			String emailHead = email.substring(0,email.indexOf("@"));
			int emailLength = emailHead.length();	
			char[] emailArr = emailHead.toCharArray();
			
			// A local part of two characters or fewer, including an empty one, becomes a single
			// "*". A longer one keeps its length with the first two characters shown, so "abcde"
			// becomes "ab***".
			if (emailLength <= 2) {
				emailHead = "*";
			} else if (emailLength > 2) {
				emailHead = "";
				for (int i= 0; i < emailLength; i++){
					if (i < 2) {
						emailHead += emailArr[i];
					} else {
						emailHead += "*";
					}
				}
			}
			email = emailHead + emailSub;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return email;
	}	
	

}
