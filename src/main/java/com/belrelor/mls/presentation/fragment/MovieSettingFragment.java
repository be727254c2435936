/*
 * Builds the movie settings screen: a title field, an introduction field, a background-music
 * picker with preview playback and a visibility picker, and returns their values as an
 * ItemVideoEdit. In onViewCreated the visibility list is filled locally, the music list is
 * requested asynchronously through MovieApi, and the views are bound. Every edit re-checks both
 * text fields and toggles the register button of the host, which must be a MakeMovieActivity.
 * Music and visibility choices live as an isSelect flag on list items, which the dialogs, getters
 * and setItemVideoEdit read or rewrite. One MediaPlayer is reset after each preview and released
 * in onDestroy.
 */
package com.belrelor.mls.presentation.fragment;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.MovieApi;
import com.belrelor.mls.api.model.ItemVideoEdit;
import com.belrelor.mls.presentation.activity.MakeMovieActivity;
import com.belrelor.mls.presentation.component.CommonEditTextWithDel;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.presentation.contract.IFragmentLoadCompleteListener;
import com.belrelor.mls.presentation.model.LifeVideoMusic;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

/**
 *
 * 인생영상 제작
 * 영상 설정
 */

public class MovieSettingFragment extends Fragment implements View.OnClickListener {

  /**
   * Set in onAttach only when the host implements the interface; onResume calls it once and then
   * clears it.
   */
  private IFragmentLoadCompleteListener iFragmentLoadCompleteListener;
  private Context mContext;
  /**
   * Null until the first music request succeeds; after that, index 0 is the locally built entry
   * with code M00, followed by the server items.
   */
  private ArrayList<LifeVideoMusic> mMusicList;
  /**
   * Built in onViewCreated before initView, which reads the selected item's title from it.
   */
  private ArrayList<SpinnerItem> mSettingShowingList;
  private CommonEditTextWithDel mTitleEditTxt,et_intro;



  private LinearLayout mRootLayout;
  private LinearLayout mMusicImgLayout;
  private ImageView setting_select_music_img;


  /**
   * Created in initView. Between previews onStopMusic stops and resets it to idle, so
   * setDataSource can be called again.
   */
  private MediaPlayer player;
  private MLTextView mSelectMusicTxt, mSettingShowingTxt;
  private AlertDialog mMusicSelectDialog, mSettingShowingDialog;

  @Override
  public void onAttach(Context activity) {
    super.onAttach(activity);

    // Without this interface the host gets no load-complete callback in onResume.
    if (activity != null && activity instanceof IFragmentLoadCompleteListener) {
      iFragmentLoadCompleteListener = (IFragmentLoadCompleteListener) activity;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savebundle) {

    // Inflated with a null root, so the XML root's layout parameters are not resolved against the
    // container.
    View inflateView = inflater.inflate(
        R.layout.fragment_movie_setting, null);

    return inflateView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    mContext = getActivity();

    // Passing null keeps the default entry selected once the fetch succeeds; until then the music
    // list is null.
    requestMusic(null);


    // Must run before initView, which calls getSettingShowing().getTitle() on this list.
    initSettingShowing();
    initView(view);

    // Both fields show a cursor only while the soft keyboard is open.
    KeyboardVisibilityEvent.setEventListener(getActivity(),
        new KeyboardVisibilityEventListener() {

          @Override public void onVisibilityChanged(boolean isOpen) {
            mTitleEditTxt.setCursorVisible(isOpen);
            et_intro.setCursorVisible(isOpen);
          }
        });


  }

  @Override
  public void onResume() {
    super.onResume();

    // Reports completion with index 0, then drops the reference so later resumes do not report
    // again.
    if (iFragmentLoadCompleteListener != null) {
      iFragmentLoadCompleteListener.completeCreateView(0);
      iFragmentLoadCompleteListener = null;
    }
  }


  private void initView(View view) {

    // When a preview ends on its own it goes through onStopMusic, which resets the player and
    // restores the play or disabled icon.
    player = new MediaPlayer();
    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mp) {
        onStopMusic();
      }
    });

    setting_select_music_img = (ImageView) view.findViewById(R.id.setting_select_music_img);
    mRootLayout = (LinearLayout) view.findViewById(R.id.movie_setting_layout);
    mMusicImgLayout = (LinearLayout) view.findViewById(R.id.setting_select_music_layout);
    mTitleEditTxt = (CommonEditTextWithDel) view.findViewById(R.id.setting_title_edit);
    // The default texts make both fields non-empty, so the check at the end of this method enables
    // the register button.
    mTitleEditTxt.setText("나의 인생영상");
    et_intro = (CommonEditTextWithDel) view.findViewById(R.id.et_intro);
    et_intro.setText("나만의 추억이 담긴 영상입니다.");
    mSelectMusicTxt = (MLTextView) view.findViewById(R.id.setting_select_music_dropbox_txt);
    mSettingShowingTxt = (MLTextView) view.findViewById(R.id.setting_showing_txt);

    mSelectMusicTxt.setOnClickListener(this);
    mSettingShowingTxt.setOnClickListener(this);
    mMusicImgLayout.setOnClickListener(this);


    mTitleEditTxt.setEditTextTypeFaceNotoRegular(mContext);
    et_intro.setEditTextTypeFaceNotoRegular(mContext);

    mSettingShowingTxt.setText(getSettingShowing().getTitle());

    // Touching the background hides the keyboard for both fields, removes their focus and cursors,
    // and stops any preview. Returning false leaves the touch unconsumed.
    mRootLayout.setOnTouchListener(new View.OnTouchListener() {

      @Override
      public boolean onTouch(View v, MotionEvent event) {
        keyboardHidden(mContext,mTitleEditTxt);
        keyboardHidden(mContext, et_intro);
        mTitleEditTxt.setCursorVisible(false);
        et_intro.setCursorVisible(false);
        mTitleEditTxt.clearFocus();
        et_intro.clearFocus();
        onStopMusic();
        return false;
      }
    });

    // Both watchers re-run validation after every edit, so clearing either field disables the
    // register button at once.
    mTitleEditTxt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        checkVaildation();
      }
    });

    et_intro.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        checkVaildation();
      }
    });

    // Initial check against the default texts set above.
    checkVaildation();
  }

  /**
   * 항목값 변경 체크
   */
  public void update() {
    checkVaildation();
  }

  /**
   * The button is enabled only when title and introduction each have at least one character;
   * whitespace counts as content.
   */
  private void checkVaildation(){
    if (!TextUtils.isEmpty(mTitleEditTxt.getText()) && !TextUtils.isEmpty(et_intro.getText())){
      ((MakeMovieActivity)getActivity()).setEnableRegisterBtn(true);
    }else {
      ((MakeMovieActivity)getActivity()).setEnableRegisterBtn(false);
    }
  }


  /**
   * list dialog.
   */
  public void showMusicSelectDialog() {
    AlertDialog.Builder mMusicSelectDialogBuilder = new AlertDialog.Builder(
        getActivity());
    View mMusicSelectContainerView = LayoutInflater.from(getActivity())
        .inflate(R.layout.mls_famly_select_dialog, null);
    MLTextView mTitle = (MLTextView) mMusicSelectContainerView
        .findViewById(R.id.select_dialog_title);
    LinearLayout mListLayout = (LinearLayout) mMusicSelectContainerView
        .findViewById(R.id.list_layout);

    mTitle.setText(getString(R.string.make_movie_select_music));

    // One row per music item; before the list has loaded, the dialog opens with only its title.
    if (mMusicList != null && mMusicList.size() != 0) {
      for (int i = 0; i < mMusicList.size(); i++) {
        View mMusicSelectListRaw = LayoutInflater.from(getActivity())
            .inflate(R.layout.item_family_select_dialog, null);
        final RadioButton mRadioBtn = (RadioButton) mMusicSelectListRaw
            .findViewById(R.id.btn_radio);
        MLTextView mRadioTxt = (MLTextView) mMusicSelectListRaw
            .findViewById(R.id.tv_radio);

        mRadioTxt.setText(mMusicList.get(i).getNm());

        // The row's position is stored as its tag so the click handler can find the chosen item.
        mMusicSelectListRaw.setTag(i);
        mMusicSelectListRaw.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            // Clears every flag and then sets only the chosen one, so exactly one track stays
            // selected. Example: tapping row 2 flags only mMusicList.get(2) and shows its name.
            int tag = (Integer) v.getTag();
            for(int i=0; i<mMusicList.size(); i++){
              mMusicList.get(i).setSelect(false);
            }
            mMusicList.get(tag).setSelect(true);

            mRadioBtn.setChecked(true);
            mSelectMusicTxt.setText(mMusicList.get(tag).getNm());
            mMusicSelectDialog.dismiss();
            // A playing preview is stopped so it does not keep playing the previous track. The
            // icon is then disabled for M00 and play for any other code.
            if (player.isPlaying()){
              onStopMusic();
            }
            if("M00".equals(mMusicList.get(tag).getMp3Code())){
              setting_select_music_img.setImageResource(R.drawable.selector_btn_music_disable);
            }else{
              setting_select_music_img.setImageResource(R.drawable.selector_btn_music_play);
            }
          }
        });

        // Pre-checks the radio of the item already flagged, so the dialog opens on the current
        // choice.
        if(mMusicList.get(i).isSelect()){
          mRadioBtn.setChecked(true);
        }

        // The last row hides its divider line.
        if(i == mMusicList.size() - 1){
          mMusicSelectListRaw.findViewById(R.id.under_line).setVisibility(View.GONE);
        }
        mListLayout.addView(mMusicSelectListRaw);
      }
    }

    mMusicSelectDialogBuilder.setView(mMusicSelectContainerView);
    // A new dialog is created on each open and kept in the field so a row click can dismiss it.
    mMusicSelectDialog = mMusicSelectDialogBuilder.create();
    mMusicSelectDialog.show();

  }

  private void showSettingShowingDialog() {
    AlertDialog.Builder mSettingShowingDialogBuilder = new AlertDialog.Builder(
        getActivity());
    View mSettingShowingContainerView = LayoutInflater.from(getActivity())
        .inflate(R.layout.mls_famly_select_dialog, null);
    MLTextView mTitle = (MLTextView) mSettingShowingContainerView
        .findViewById(R.id.select_dialog_title);
    LinearLayout mListLayout = (LinearLayout) mSettingShowingContainerView
        .findViewById(R.id.list_layout);

    mTitle.setText(getString(R.string.make_movie_setting_showing));

      // Same row-building scheme as the music dialog, over the visibility items; a choice only
      // changes the flag and the label.
      for (int i = 0; i < mSettingShowingList.size(); i++) {
        View mShowingListRaw = LayoutInflater.from(getActivity())
            .inflate(R.layout.item_family_select_dialog, null);
        final RadioButton mRadioBtn = (RadioButton) mShowingListRaw
            .findViewById(R.id.btn_radio);
        MLTextView mRadioTxt = (MLTextView) mShowingListRaw
            .findViewById(R.id.tv_radio);

        mRadioTxt.setText(mSettingShowingList.get(i).getTitle());

        mShowingListRaw.setTag(i);
        mShowingListRaw.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            int tag = (Integer) v.getTag();
            for(int i=0; i<mSettingShowingList.size(); i++){
              mSettingShowingList.get(i).setSelect(false);
            }
            mSettingShowingList.get(tag).setSelect(true);
            mRadioBtn.setChecked(true);
            mSettingShowingTxt.setText(mSettingShowingList.get(tag).getTitle());
            mSettingShowingDialog.dismiss();
          }
        });

        if(mSettingShowingList.get(i).isSelect()){
          mRadioBtn.setChecked(true);
        }

        if(i == mSettingShowingList.size() - 1){
          mShowingListRaw.findViewById(R.id.under_line).setVisibility(View.GONE);
        }
        mListLayout.addView(mShowingListRaw);
      }

    mSettingShowingDialogBuilder.setView(mSettingShowingContainerView);
    mSettingShowingDialog = mSettingShowingDialogBuilder.create();
    mSettingShowingDialog.show();

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.setting_select_music_dropbox_txt:
        showMusicSelectDialog();
        break;
      case R.id.setting_showing_txt:
        showSettingShowingDialog();
        break;
      case R.id.setting_select_music_layout:
        // Toggles the preview of the flagged track. Nothing happens before the list loads or for
        // M00, and a tap during playback stops the preview instead of restarting it.
        LifeVideoMusic selectMusic = getSelectMusic();
        // music list not loaded yet
        if(selectMusic == null) return;
        if("M00".equals(selectMusic.getMp3Code())) return;
        if(player.isPlaying()){
          onStopMusic();
        }else{
          onPlayMusic(selectMusic.getFileUrl());
        }
        break;
    }
  }

  /**
   * Returns the first flagged item, or null while the list is unloaded or nothing is flagged.
   */
  private LifeVideoMusic getSelectMusic(){
    if(mMusicList != null){
      for(int i=0; i<mMusicList.size(); i++){
        if(mMusicList.get(i).isSelect()){
          return mMusicList.get(i);
        }
      }
    }

    return null;
  }
  /**
   * Clears every flag, then flags and returns the first item whose code equals mp3Code. If none
   * matches, all flags stay cleared and null is returned. mp3Code must be non-null because equals
   * is called on it.
   */
  private LifeVideoMusic getSelectMusic(String mp3Code){
    for(int i=0; i<mMusicList.size(); i++){
      mMusicList.get(i).setSelect(false);
    }
    for(int i=0; i<mMusicList.size(); i++){
      if(mp3Code.equals(mMusicList.get(i).getMp3Code())){
        mMusicList.get(i).setSelect(true);
        return mMusicList.get(i);
      }
    }
    return null;
  }

  /**
   * First flagged visibility item, or null if none is flagged.
   */
  private SpinnerItem getSettingShowing(){

    for(int i=0; i<mSettingShowingList.size(); i++){
      if(mSettingShowingList.get(i).isSelect){
        return mSettingShowingList.get(i);
      }
    }
    return null;
  }
  /**
   * Scans in order, clearing each item's flag. It flags and returns the first item whose code
   * equals cd, or returns null if none matches. cd must be non-null.
   */
  private SpinnerItem getSettingShowing(String cd){
    for(int i=0; i<mSettingShowingList.size(); i++){
      mSettingShowingList.get(i).setSelect(false);
      if(cd.equals(mSettingShowingList.get(i).getCd())){
        mSettingShowingList.get(i).setSelect(true);
        return mSettingShowingList.get(i);
      }
    }
    return null;
  }

  /**
   * Reads both field texts plus the codes of the flagged music and visibility items. The music
   * code comes from the flagged list item, so the music list must have loaded before this is
   * called.
   */
  public ItemVideoEdit getItemVideoEdit(){
    ItemVideoEdit entity = new ItemVideoEdit();
    entity.setSubject(mTitleEditTxt.getText().toString());
    entity.setIntrcn(et_intro.getText().toString());
    entity.setBgm(getSelectMusic().getMp3Code());
    entity.setOthbcEstbsCd(getSettingShowing().getCd());

    return entity;
  }

  /**
   * Title, introduction and visibility are applied at once. The music choice waits for a fresh
   * fetch, which rebuilds the list and flags the item whose code equals bgm.
   */
  public void setItemVideoEdit(ItemVideoEdit item){
    String subject = item.getSubject();
    String intrcn = item.getIntrcn();
    String bgm = item.getBgm();
    String cd = item.getOthbcEstbsCd();

    mTitleEditTxt.setText(subject);
    et_intro.setText(intrcn);
    SpinnerItem settingShowing = getSettingShowing(cd);
    mSettingShowingTxt.setText(settingShowing.getTitle());

    requestMusic(bgm);
  }

  /**
   * On success the list is rebuilt, which resets the selection to the M00 entry. With a null cd
   * the default entry's name is shown; otherwise the item matching cd is flagged and both label
   * and icon are updated.
   */
  private void requestMusic(final String cd){
    MovieApi api = MovieApi.getInstance(getActivity());
    api.getMp3FileInfo(new Api.ApiHandler<List<LifeVideoMusic>>() {
      @Override
      public void onApiSuccess(List<LifeVideoMusic> response) {
        initMusicList(response);
        if(cd == null){
          mSelectMusicTxt.setText(getSelectMusic().getNm());
        }else{
          LifeVideoMusic music = getSelectMusic(cd);
          mSelectMusicTxt.setText(music.getNm());

          if("M00".equals(music.getMp3Code())){
            setting_select_music_img.setImageResource(R.drawable.selector_btn_music_disable);
          }else{
            setting_select_music_img.setImageResource(R.drawable.selector_btn_music_play);
          }
        }

      }

      @Override
      public boolean onApiError(Exception e) {
        // Errors only return false; the list and labels stay as they were.
        return false;
      }
    });
  }


  /**
   * Replaces the whole list, so earlier selections are lost. The M00 entry, named from
   * R.string.no_bg, goes first and starts flagged; the server items follow in response order.
   */
  private void initMusicList(List<LifeVideoMusic> list){
    mMusicList = new ArrayList<>();

    LifeVideoMusic lifeVideoMusic = new LifeVideoMusic();
    lifeVideoMusic.setNm(getResources().getString(R.string.no_bg));
    lifeVideoMusic.setMp3Code("M00");
    lifeVideoMusic.setSelect(true);

    mMusicList.add(lifeVideoMusic);
    mMusicList.addAll(list);
  }

  /**
   * Four fixed options, each pairing a display string with a code; the first one (B01) starts
   * selected.
   */
  private void initSettingShowing(){
    mSettingShowingList = new ArrayList<>();


    mSettingShowingList.add(new SpinnerItem(getResources().getString(R.string.story_visible_all), "B01"));
    mSettingShowingList.add(new SpinnerItem(getResources().getString(R.string.story_visible_family), "B04"));
    mSettingShowingList.add(new SpinnerItem(getResources().getString(R.string.story_visible_friend), "B03"));
    mSettingShowingList.add(new SpinnerItem(getResources().getString(R.string.story_visible_only_me), "B02"));

    mSettingShowingList.get(0).setSelect(true);
  }


  /**
   * Chooses the icon from the current state: stop while playing; disabled when nothing is flagged
   * or M00 is flagged; play otherwise.
   */
  private void checkPlay(){
    if(player.isPlaying()){
      setting_select_music_img.setImageResource(R.drawable.selector_btn_music_stop);
    }else{
      LifeVideoMusic selectMusic = getSelectMusic();
      if(selectMusic == null || "M00".equals(selectMusic.getMp3Code())){
        setting_select_music_img.setImageResource(R.drawable.selector_btn_music_disable);
      }else{
        setting_select_music_img.setImageResource(R.drawable.selector_btn_music_play);
      }

    }
  }


  /**
   * stop then reset returns the player to idle, so onPlayMusic's next setDataSource call starts
   * from a clean state. The icon is refreshed afterwards.
   */
  public void onStopMusic(){
    if (player != null) {
      player.stop();
      player.reset();
    }

    checkPlay();
  }

  /**
   * prepare is synchronous and blocks the calling thread until the source is ready. An IOException
   * is only printed, and the icon is left unchanged.
   */
  private void onPlayMusic(String url) {
    try {
      if (player != null) {
        player.setDataSource(url);
        player.prepare();
        player.start();
        checkPlay();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Stops and resets the player before releasing its resources.
    if (player != null) {
      onStopMusic();
      player.release();
    }
  }

  /**
   * Holder for one visibility option: a display title, a code, and the selection flag read by
   * getSettingShowing and the dialog.
   */
  class SpinnerItem {
    private boolean isSelect = false;
    private String title;
    private String cd;

    public SpinnerItem(){

    }

    public SpinnerItem(String title, String cd) {
      this.title = title;
      this.cd = cd;
    }

    public boolean isSelect() {
      return isSelect;
    }

    public void setSelect(boolean select) {
      isSelect = select;
    }

    public String getTitle() {
      return title;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public String getCd() {
      return cd;
    }

    public void setCd(String cd) {
      this.cd = cd;
    }
  }

  /**
   * Hides the soft keyboard using the window token of v.
   */
  protected void keyboardHidden(Context context, View v) {
    // hide keypad.
    InputMethodManager imm = (InputMethodManager) context
        .getSystemService(this.getActivity().INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
  }
}
