/*
 * Stacks editor item cells (text, image, video, audio) vertically in a RelativeLayout between an
 * optional header and footer, chaining each cell BELOW its predecessor in mItems order;
 * layoutItemCell rebuilds that chain after each list change. In editable mode taps select a cell,
 * a long press starts a drag that reorders mItems, onLayout animates cells into their new slots,
 * style calls act on the selected text cell, and additions or deletions keep an empty text item
 * last. In read mode taps go to the item click listener by type. Audio cells share one
 * MediaPlayer. Call setEditable before adding items, because cells are built according to
 * mEditable.
 */
package com.belrelor.mls.editor.editor;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.belrelor.mls.editor.R;
import com.belrelor.mls.editor.editor.style.XTextStyle;
import com.belrelor.mls.editor.editor.widget.view.XEditText;
import com.belrelor.mls.editor.editor.widget.view.XTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class XEditorViewContainer extends RelativeLayout {

    /**
     * Read when a cell is created and when items are added or tapped; changing it later does not
     * rebuild existing cells, so text cells keep the EditText or TextView layout they were
     * inflated with.
     */
    private boolean mEditable = false;
    private View mHeaderView;
    private View mFooterView;
    /**
     * Logical order of the items. View child order does not matter for placement: layoutItemCell
     * derives the on-screen order from this list by BELOW rules, so any reorder must be followed
     * by layoutItemCell.
     */
    private List<XEditorItem> mItems = new ArrayList<>();
    /**
     * Currently selected item, or null. unselectItem resets only this field, so mSelectedItemCell
     * can keep pointing at the last selected cell after deselection.
     */
    private XEditorItem mSelectedItem;
    /**
     * Target of the most recent reorder during a drag. A move event over the same target is
     * ignored, so the list is not reshuffled on every pixel of movement; ACTION_UP clears it.
     */
    private XEditorItem mLastSwapItem;

    /**
     * Becomes true only when the long-press shrink animation ends, and false on ACTION_UP or
     * ACTION_CANCEL; move events reposition the cell only while it is true.
     */
    private boolean mDragging;
    /**
     * Cell of the selected item; the drag and drop animation in onLayout moves and rescales this
     * view.
     */
    private View mSelectedItemCell;

    /**
     * Set when a swap or a drop needs onLayout to animate cells from remembered positions to their
     * new layout positions; the animation's end listener clears it, and while it is true no
     * further swap is tested.
     */
    private boolean mAnimating = false;
    /**
     * Left and top of the dragged cell as last recorded. During a drag onLayout puts the cell back
     * here after the framework moves it to its new slot; on drop the cell animates from here to
     * that slot.
     */
    private int mDraggingCellX = 0;
    private int mDraggingCellY = 0;
    /**
     * Cell that was displaced by the last swap, with its position before the swap in
     * mSwappingCellX and mSwappingCellY, so onLayout can slide it from there to its new slot.
     */
    private View mSwappingItemCell;
    private int mSwappingCellX = 0;
    private int mSwappingCellY = 0;

    /**
     * Shared image options for previews: memory and disk caching, ARGB_8888 bitmaps, power-of-two
     * downsampling and EXIF orientation.
     */
    private DisplayImageOptions mDisplayImageOptions;

    /**
     * Drives the progress loop of mAudioDurationRunnable on the thread that built this view.
     */
    private Handler mAudioDurationHandler = new Handler();
    private MediaPlayer mMediaPlayer;
    /**
     * Audio item whose cell shows playback progress; the runnable and stopAudioItemPlay both read
     * its cell, so it must be non-null while they run.
     */
    private XEditorItem mPlayingAudioItem;

    private XEditorView.ItemClickListener mItemClickListener;

    /**
     * Animates child additions and removals; the CHANGING type, which animates siblings shifting,
     * is switched on only by the trash button and switched off again after each transition ends.
     */
    private LayoutTransition mLayoutTransition = new LayoutTransition();


    /**
     * Progress loop for the playing audio cell. Position 75500 ms gives 75 s, which is 1 minute
     * and 15 seconds, shown as "01:15"; with a duration of 151000 ms the bar gets 75500 / 151000 *
     * 100 = 50.
     */
    private Runnable mAudioDurationRunnable = new Runnable() {
        @Override
        public void run() {
            int currentPosition = mMediaPlayer.getCurrentPosition();
            int resultSecond = currentPosition / 1000;
            int resultMinute = resultSecond / 60;
            resultSecond = resultSecond % 60;
            TextView durationLabel = (TextView) mPlayingAudioItem.getItemCell().findViewById(R.id.durationLabel);
            durationLabel.setSelected(true);
            durationLabel.setText(String.format("%02d:%02d", resultMinute, resultSecond));


            // The cast to float comes first so the division keeps its fraction; in integer
            // arithmetic any position below the duration would give 0.
            float percentFloat = (float)currentPosition / mMediaPlayer.getDuration() * 100;
            int percent = Math.round(percentFloat);

            ProgressBar progressBar = (ProgressBar) mPlayingAudioItem.getItemCell().findViewById(R.id.id_audio_progress);
            progressBar.setProgress(percent);

            // 반복문
            if (currentPosition <= mMediaPlayer.getDuration()) {
                // Reposts itself every 100 ms; the loop ends only when stopAudioItemPlay or
                // onPrepared removes the pending callback, or when the position passes the
                // duration.
                mAudioDurationHandler.postDelayed(this, 100); // 100ms 주기
            }
        }
    };

    /**
     * Sets up the container, the layout transition, the shared MediaPlayer and the image options;
     * it does not add any cells.
     */
    public XEditorViewContainer(Context context) {
        super(context);

        // Making the container focusable lets unselectItem hand focus to it, so focus leaves the
        // text cell without landing on another EditText.
        setFocusable(true);
        setFocusableInTouchMode(true);

        // Children may draw outside their bounds and the padding, so a dragged or scaled cell
        // stays visible while it moves past its slot.
        setClipToPadding(false);
        setClipChildren(false);
        setBackgroundColor(Color.WHITE);

        setLayoutTransition(mLayoutTransition);
        mLayoutTransition.setDuration(100);
        // Switching CHANGING off after every transition means only the trash button, which
        // switches it on just before a removal, produces the sibling-shift animation.
        mLayoutTransition.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition layoutTransition, ViewGroup viewGroup, View view, int i) {

            }

            @Override
            public void endTransition(LayoutTransition layoutTransition, ViewGroup viewGroup, View view, int i) {
                mLayoutTransition.disableTransitionType(LayoutTransition.CHANGING);
            }
        });

        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            // On completion the playing cell is reset to its idle look and no item counts as
            // playing, so the next tap on a play button starts afresh.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    stopAudioItemPlay();
                    mPlayingAudioItem = null;
                }
            });
            // Playback starts only here, after the asynchronous prepare. Removing the callback
            // before posting it keeps a single progress loop running even if a previous one was
            // still scheduled.
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();

                    mAudioDurationHandler.removeCallbacks(mAudioDurationRunnable);
                    mAudioDurationHandler.post(mAudioDurationRunnable); // 작업 큐에 배치
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


        mDisplayImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .considerExifParams(true)
                .build();
    }

    /**
     * After RelativeLayout has placed the children by their rules, animates the cells involved in
     * a swap or drop from their remembered coordinates to the positions just computed; without
     * mAnimating or a selected cell it is a plain layout.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (!mAnimating) {
            return;
        }

        if (mSelectedItemCell == null) {
            return;
        }

        AnimatorSet animatorSet = new AnimatorSet();

        if (mSwappingItemCell != null) {
            // Mid-drag: the displaced cell slides from its old spot, while the dragged cell is put
            // straight back under the finger, because super.onLayout has just moved it to its new
            // slot.
            if (mDragging) {
                animatorSet.playTogether(ObjectAnimator.ofFloat(mSwappingItemCell, "x", mSwappingCellX, mSwappingItemCell.getLeft()),
                        ObjectAnimator.ofFloat(mSwappingItemCell, "y", mSwappingCellY, mSwappingItemCell.getTop()));

                mSelectedItemCell.layout(mDraggingCellX, mDraggingCellY, mDraggingCellX + mSelectedItemCell.getWidth(), mDraggingCellY + mSelectedItemCell.getHeight());

            } else {
                // Drop after a swap: the displaced cell and the dragged cell both glide into
                // place, and the dragged cell grows back from its 0.85 long-press scale to 1.
                animatorSet.playTogether(ObjectAnimator.ofFloat(mSwappingItemCell, "x", mSwappingCellX, mSwappingItemCell.getLeft()),
                        ObjectAnimator.ofFloat(mSwappingItemCell, "y", mSwappingCellY, mSwappingItemCell.getTop()),
                        ObjectAnimator.ofFloat(mSelectedItemCell, "x", mDraggingCellX, mSelectedItemCell.getLeft()),
                        ObjectAnimator.ofFloat(mSelectedItemCell, "y", mDraggingCellY, mSelectedItemCell.getTop()),
                        ObjectAnimator.ofFloat(mSelectedItemCell, "scaleX", mSelectedItemCell.getScaleX(), 1),
                        ObjectAnimator.ofFloat(mSelectedItemCell, "scaleY", mSelectedItemCell.getScaleY(), 1)
                );
            }
        } else {
            // Drop without a pending swap: only the dragged cell returns to its slot and regains
            // full scale.
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(mSelectedItemCell, "x", mDraggingCellX, mSelectedItemCell.getLeft()),
                    ObjectAnimator.ofFloat(mSelectedItemCell, "y", mDraggingCellY, mSelectedItemCell.getTop()),
                    ObjectAnimator.ofFloat(mSelectedItemCell, "scaleX", mSelectedItemCell.getScaleX(), 1),
                    ObjectAnimator.ofFloat(mSelectedItemCell, "scaleY", mSelectedItemCell.getScaleY(), 1)
            );
        }

        animatorSet.setDuration(200);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }
            @Override
            public void onAnimationEnd(Animator animator) {
                // Clearing the swapping cell here means the next layout pass without a swap uses
                // the single-cell branch.
                mAnimating = false;
                mSwappingItemCell = null;

                //XText 삭제 로직
                if (!mDragging) {
                    // After a drop, every empty text item is dropped, scanning from the end so
                    // removals do not shift the indexes still to be visited. For [text "a", image,
                    // text ""] this leaves [text "a", image], and the block below then appends a
                    // fresh empty text item, giving [text "a", image, text ""].
                    if(mItems.size() > 0) {
                        for (int i = mItems.size() - 1; i >= 0; i--) {
                            if (i >= 0) {
                                XEditorItem editorItem = mItems.get(i);
                                String text = editorItem.getText();
                                if (editorItem.getType() == XEditorItem.TYPE_TEXT && (text == null || text.isEmpty())) {
                                    mItems.remove(editorItem);
                                    removeView(editorItem.getItemCell());
                                }
                            }
                        }

                        // Text Layout 맨 마지막에 없으면.. Text Layout을 자동으로 생성해준다.
                        if(mItems.size() > 0) {
                            // Keeps a text item last so there is always somewhere to type below
                            // the final media item.
                            XEditorItem last = mItems.get(mItems.size() - 1);
                            if (last.getType() != XEditorItem.TYPE_TEXT) {
                                XEditorItem item = new XEditorItem();
                                item.setType(XEditorItem.TYPE_TEXT);
                                item.setText("");
                                item.setPlaceholderText("");
                                addItem(item, false);
                            }
                        }
                    }
                }
            }
            @Override
            public void onAnimationCancel(Animator animator) {
            }
            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animatorSet.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Only stops current playback; the player object itself is kept.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
    }

    public void hideSpeechButton(){
        this.hideSpeechButton=true;
    }
    private boolean hideSpeechButton;

    /**
     * Replaces any previous header. The header needs an id because the first item cell is placed
     * BELOW it; -1 is View.NO_ID, so a header without an id gets a generated one.
     */
    void setHeaderView(View headerView) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = headerView;
        if (-1 == mHeaderView.getId()) {
            mHeaderView.setId(generateViewId());
        }
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mHeaderView, layoutParams);

        layoutItemCell();
    }

    /**
     * The footer is positioned BELOW the last item cell by layoutItemCell; with no items it gets
     * no BELOW rule and sits at the top of the container.
     */
    void setFooterView(View footerView) {
        mFooterView = footerView;
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mFooterView.setLayoutParams(layoutParams);
        addView(mFooterView);

        layoutItemCell();
    }

    void setEditable(boolean editable) {
        mEditable = editable;
    }

    /**
     * Public entry point: in editable mode the editable flag is passed on as the focus argument.
     */
    void addItem(XEditorItem editorItem) {
        addItem(editorItem, mEditable);
    }

    /**
     * Appends each item in list order; in editable mode each addition also tidies empty text items
     * and the trailing text item.
     */
    void addItems(List<XEditorItem> list) {
        for (XEditorItem editorItem : list) {
            addItem(editorItem, false);
        }
    }

    /**
     * Removes every item cell but leaves the header and footer in place; an empty list is left
     * untouched, so no relayout happens.
     */
    void clearItems() {
        if (mItems.size() > 0) {
            for (XEditorItem editorItem : mItems) {
                removeView(editorItem.getItemCell());
            }
            mItems.clear();


            layoutItemCell();

            requestLayout();
        }
    }

    /**
     * addItem appends newItem and wires its cell; it is then taken from that appended slot and
     * written over targetItem's slot, so it inherits the target's position. targetItem must still
     * be in mItems, or indexOf gives -1 and set throws IndexOutOfBoundsException.
     */
    void replaceItem(XEditorItem targetItem, XEditorItem newItem) {
        removeView(targetItem.getItemCell());

        addItem(newItem, false);

        mItems.remove(newItem);
        mItems.set(mItems.indexOf(targetItem), newItem);

        layoutItemCell();

        requestLayout();
    }

    /**
     * addItem appends the new cell, then it is moved to index. With [A, B, C] in read mode,
     * insertItem(N, 1) gives [A, B, C, N], then [A, B, C], then [A, N, B, C]. index must lie
     * between 0 and the list size after the removal, or add throws.
     */
    void insertItem(XEditorItem newItem, int index) {
        addItem(newItem, false);
        mItems.remove(newItem);
        mItems.add(index, newItem);

        layoutItemCell();

        requestLayout();
    }

    /**
     * Returns a new list holding the same item objects. As a side effect each text item's styles
     * list is rebuilt from the styles currently held by its text view, so callers see edits made
     * since the item was loaded.
     */
    List<XEditorItem> getItems() {
        List<XEditorItem> items = new ArrayList<>();
        for (XEditorItem editorItem : mItems) {
            items.add(editorItem);

            if (editorItem.getType() == XEditorItem.TYPE_TEXT) {
                editorItem.getStyles().clear();
                // Editable text cells hold an XEditText and read-only ones an XTextView under the
                // same id, so the view class decides which cast reads the styles.
                if( editorItem.getItemCell().findViewById(R.id.textLabel) instanceof XEditText){
                    final List<XTextStyle> textStyles = ((XEditText) editorItem.getItemCell().findViewById(R.id.textLabel)).getTextStyles();
                    for (XTextStyle textStyle : textStyles) {
                        editorItem.getStyles().add(textStyle.getIdentity());
                    }
                }
                else{
                    final List<XTextStyle> textStyles = ((XTextView) editorItem.getItemCell().findViewById(R.id.textLabel)).getTextStyles();
                    for (XTextStyle textStyle : textStyles) {
                        editorItem.getStyles().add(textStyle.getIdentity());
                    }
                }
            }
        }
        return items;
    }

    /**
     * Selects the last text item in the list, focuses its EditText and asks for the keyboard; a
     * selected non-text item is deselected first. Does nothing when not editable or when there is
     * no text item.
     */
    void startItemEditing() {
        if (!mEditable) {
            return;
        }

        if (mSelectedItem != null && mSelectedItem.getType() != XEditorItem.TYPE_TEXT) {
            unselectItem();
        }

        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (mItems.get(i).getType() == XEditorItem.TYPE_TEXT) {
                mSelectedItem = mItems.get(i);
                mSelectedItemCell = mSelectedItem.getItemCell();

                final EditText editText = ((EditText) mSelectedItemCell.findViewById(R.id.textLabel));
                editText.requestFocus();
                // The delayed request runs 100 ms after the immediate one, so the keyboard is
                // requested only after the view has had a chance to take focus.
                editText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        editText.requestFocus();
                        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                    }
                }, 100);

                break;
            }
        }
    }

    /**
     * Acts only when the selected item is a text item: if its EditText has focus it loses it, and
     * unselectItem then hides the selection and moves focus to the container.
     */
    void stopItemEditing() {
        if (!mEditable) {
            return;
        }

        if (mSelectedItem != null && mSelectedItem.getType() == XEditorItem.TYPE_TEXT) {
            final EditText editText = ((EditText) mSelectedItemCell.findViewById(R.id.textLabel));
            if (editText.hasFocus()) {
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                editText.clearFocus();

                editText.setEnabled(false);
                editText.setEnabled(true);
            }

            unselectItem();
        }
    }

    /**
     * Maps 0 to SMALLEST, 1 SMALL, 2 NORMAL, 3 LARGE and 4 LARGEST; any other number stays NORMAL.
     * This scale starts at 0, while the stored "font" values read in createItemCell run from 1 to
     * 5.
     */
    void setEditingItemTextSize(int fontSize) {
        XTextStyle.FONT_SIZE fontSizeEnum = XTextStyle.FONT_SIZE.NORMAL;
        switch (fontSize) {
            case 0:
                fontSizeEnum = XTextStyle.FONT_SIZE.SMALLEST;
                break;
            case 1:
                fontSizeEnum = XTextStyle.FONT_SIZE.SMALL;
                break;
            case 2:
                fontSizeEnum = XTextStyle.FONT_SIZE.NORMAL;
                break;
            case 3:
                fontSizeEnum = XTextStyle.FONT_SIZE.LARGE;
                break;
            case 4:
                fontSizeEnum = XTextStyle.FONT_SIZE.LARGEST;
                break;
        }

        // The casts require the selected cell to be an editable text cell holding an XEditText.
        if (mEditable && mSelectedItem != null) {
            ((XEditText)mSelectedItemCell.findViewById(R.id.textLabel)).applyStyle(new XTextStyle(XTextStyle.Style.FONT_SIZE, fontSizeEnum));
            ((XEditText)mSelectedItemCell.findViewById(R.id.textLabel)).notiryStyle();
        }
    }

    /**
     * The number is stored on the item and mapped 0 to LEFT, 1 to CENTER_HORIZONTAL and 2 to
     * RIGHT, always combined with TOP; for example 1 gives TOP | CENTER_HORIZONTAL, and any other
     * value leaves only TOP.
     */
    void setEditingItemTextAlignment(int textAlign) {
        if (mEditable && mSelectedItem != null) {
            mSelectedItem.setTextAlign(textAlign);

            int align = 0;
            if(textAlign == 0) {
                align = Gravity.LEFT;
            }
            else if( 1 == textAlign) {
                align = Gravity.CENTER_HORIZONTAL;
            }
            else if( 2 == textAlign) {
                align = Gravity.RIGHT;
            }

            ((XEditText)mSelectedItemCell.findViewById(R.id.textLabel)).setGravity(Gravity.TOP | align);
            ((XEditText)mSelectedItemCell.findViewById(R.id.textLabel)).notiryStyle();
        }
    }

    /**
     * Applies a bold XTextStyle to the selected EditText; which range it covers is decided inside
     * applyStyle. Like the other style setters it needs editable mode and a selected text cell.
     */
    void setEditingItemTextBold() {
        if (mEditable && mSelectedItem != null) {
            ((XEditText)mSelectedItemCell.findViewById(R.id.textLabel)).applyStyle(new XTextStyle(XTextStyle.Style.BOLD));

            ((XEditText)mSelectedItemCell.findViewById(R.id.textLabel)).notiryStyle();
        }
    }

    void setEditingItemTextUnderline() {
        if (mEditable && mSelectedItem != null) {
            ((XEditText)mSelectedItemCell.findViewById(R.id.textLabel)).applyStyle(new XTextStyle(XTextStyle.Style.UNDERLINE));
            ((XEditText)mSelectedItemCell.findViewById(R.id.textLabel)).notiryStyle();
        }
    }

    void setEditingItemTextStrike() {
        if (mEditable && mSelectedItem != null) {
            ((XEditText)mSelectedItemCell.findViewById(R.id.textLabel)).applyStyle(new XTextStyle(XTextStyle.Style.STRIKE));
            ((XEditText)mSelectedItemCell.findViewById(R.id.textLabel)).notiryStyle();
        }
    }

    void setEditingItemTextItalic() {
        if (mEditable && mSelectedItem != null) {
            ((XEditText)mSelectedItemCell.findViewById(R.id.textLabel)).applyStyle(new XTextStyle(XTextStyle.Style.ITALIC));
            ((XEditText)mSelectedItemCell.findViewById(R.id.textLabel)).notiryStyle();
        }
    }

    /**
     * The colour is passed as the int given by the caller and wrapped in a FONT_COLOR style for
     * the selected EditText.
     */
    void setEditingItemTextColor(int color) {
        if (mEditable && mSelectedItem != null) {

            ((XEditText)mSelectedItemCell.findViewById(R.id.textLabel)).applyStyle(new XTextStyle(XTextStyle.Style.FONT_COLOR, color ));
            ((XEditText)mSelectedItemCell.findViewById(R.id.textLabel)).notiryStyle();
        }
    }

    /**
     * Stores the URL on the selected item and, if the image loader is set up, loads it into that
     * cell's imageView: the placeholder is shown when loading starts and hidden when it completes,
     * while a failure leaves it showing. Returns the selected item, or null when nothing is
     * selected.
     */
    XEditorItem setEditingItemMediaUrl(String mediaUrl) {
        if (mEditable && mSelectedItem != null) {
            mSelectedItem.setMediaUrl(mediaUrl);
            if (ImageLoader.getInstance().isInited()) {
                ImageLoader.getInstance().displayImage(mediaUrl, (ImageView) mSelectedItem.getItemCell().findViewById(R.id.imageView), new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {
                        mSelectedItem.getItemCell().findViewById(R.id.placeholderLayout).setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        mSelectedItem.getItemCell().findViewById(R.id.placeholderLayout).setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
            }
        }

        return mSelectedItem;
    }

    void setItemClickListener(XEditorView.ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Rebuilds the BELOW chain from mItems and asks for a new layout pass.
     */
    public void updateLayout() {
        layoutItemCell();
        requestLayout();
    }

    /**
     * Builds a 0 to 1 animator that lays the view out along a straight line between two frames;
     * the caller must set the duration and start it. From (0, 0, 100, 50) to (0, 200, 100, 250),
     * the value 0.5 gives top 100 and height 50.
     */
    private Animator applyViewAnimator(final View view, final Rect fromFrame, Rect toFrame) {
        int xOffset = toFrame.left - fromFrame.left;
        int yOffset = toFrame.top - fromFrame.top;
        int widthOffset = toFrame.width() - fromFrame.width();
        int heightOffset = toFrame.height() - fromFrame.height();

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                int left = fromFrame.left + (int) (xOffset * value);
                int top = fromFrame.top + (int) (yOffset * value);
                int width = fromFrame.width() + (int) (widthOffset * value);
                int height = fromFrame.height() + (int) (heightOffset * value);
                view.layout(left, top, left + width, top + height);
            }
        });

        return valueAnimator;
    }

    /**
     * Creates and wires the cell for item, adds it to the view and to mItems, then in editable
     * mode keeps exactly one empty text item at the end. The generated id is what BELOW rules in
     * layoutItemCell refer to, and the tag links the view back to its item.
     */
    private void addItem(final XEditorItem item, boolean focus) {
        final View itemCell = createItemCell(item);
        item.setItemCell(itemCell);
        itemCell.setId(generateViewId());
        itemCell.setTag(item);

        // Read-only text cells get no touch, click or long-click handlers; every other cell is
        // made interactive here.
        if (item.getType() != XEditorItem.TYPE_TEXT || mEditable) {
            itemCell.setOnTouchListener(mTouchListener);

            itemCell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In editable mode a tap only selects: any other selection is cleared, the
                    // selection overlay is shown and, for images, the cover label and button
                    // reflect isCoverImage.
                    if (mEditable) {
                        if (mSelectedItem != item && mSelectedItem != null) {
                            unselectItem();
                        }
                        View selectionLayout = itemCell.findViewById(R.id.selectionLayout);
                        if (selectionLayout != null) {
                            selectionLayout.setVisibility(View.VISIBLE);
                        }
                        if (item.getType() == XEditorItem.TYPE_IMAGE) {
                            itemCell.findViewById(R.id.coverLabel).setVisibility(item.isCoverImage() ? View.VISIBLE : View.INVISIBLE);
                            itemCell.findViewById(R.id.coverButton).setEnabled(!item.isCoverImage());
                        }
                        mSelectedItemCell = itemCell;
                        mSelectedItem = item;
                    }
                    else if (mItemClickListener != null) {
                        switch (item.getType()) {
                            case XEditorItem.TYPE_AUDIO:
                                mItemClickListener.onAudioItemClick(item);
                                break;
                            case XEditorItem.TYPE_IMAGE:
                                // Collects every image URL in list order for the viewer; index
                                // ends as the mItems position of the last image whose URL equals
                                // the tapped one.
                                List<String> imageUrls = new ArrayList<>();
                                int index = 0;
                                for (int i = 0; i < mItems.size(); i++) {
                                    if (XEditorItem.TYPE_IMAGE == mItems.get(i).getType()) {
                                        imageUrls.add(mItems.get(i).getMediaUrl());
                                        if (item.getMediaUrl().equals(mItems.get(i).getMediaUrl())) {
                                            index = i;
                                        }
                                    }
                                }
                                mItemClickListener.onImageItemClick(item, imageUrls, index);
                                break;
                            case XEditorItem.TYPE_VIDEO:
                                mItemClickListener.onVideoItemClick(item);
                                break;
                            default:
                                mItemClickListener.onItemClick(item);
                        }
                    }
                }
            });

            itemCell.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning false leaves the long press unconsumed, so when the finger lifts
                    // the click listener also runs and selects the same item again.
                    if (mEditable) {
                        if (mSelectedItem != item && mSelectedItem != null) {
                            unselectItem();
                        }

                        if (mSelectedItem != item) {
                            View selectionLayout = itemCell.findViewById(R.id.selectionLayout);
                            if (selectionLayout != null) {
                                selectionLayout.setVisibility(View.VISIBLE);
                            }
                            if (item.getType() == XEditorItem.TYPE_IMAGE) {
                                itemCell.findViewById(R.id.coverLabel).setVisibility(item.isCoverImage() ? View.VISIBLE : View.INVISIBLE);
                                itemCell.findViewById(R.id.coverButton).setEnabled(!item.isCoverImage());
                            }
                            mSelectedItemCell = itemCell;
                            mSelectedItem = item;
                        }

                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(ObjectAnimator.ofFloat(itemCell, "scaleX", 1.0f, 0.85f), ObjectAnimator.ofFloat(itemCell, "scaleY", 1.0f, 0.85f));
                        animatorSet.setDuration(200);
                        animatorSet.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                // Dragging begins only after the shrink finishes, and bringToFront
                                // lets the cell draw above its siblings while it moves.
                                mDragging = true;
                                itemCell.bringToFront();
                            }
                            @Override
                            public void onAnimationCancel(Animator animator) {
                            }
                            @Override
                            public void onAnimationRepeat(Animator animator) {
                            }
                        });
                        animatorSet.start();
                        // Stops ancestors such as a scroll container from taking the following
                        // move events; ACTION_UP and ACTION_CANCEL release this.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return false;
                }
            });
        }

        // Placement comes from layoutItemCell below, not from the order children are added in.
        addView(itemCell, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // A new non-text item is slotted in before a trailing empty text item so that item stays
        // last. Adding an image to [text "hi", text ""] gives [text "hi", image, text ""].
        boolean isTextSpace = false;
        if (mEditable) {
            if (mItems.size() > 0 && item.getType() != XEditorItem.TYPE_TEXT) {
                XEditorItem last = mItems.get(mItems.size() - 1);
                if (last.getType() == XEditorItem.TYPE_TEXT && (last.getText() == null || last.getText().isEmpty())) {
                    mItems.add(mItems.size() - 1, item);
                    isTextSpace = true;
                }
            }
            if (!isTextSpace) {
                mItems.add(item);
            }
        }
        else {
            mItems.add(item);
        }


        // Placeholders and hints are cleared on every text item except the new one.
        if (mEditable) {
            for (XEditorItem anotherItem : mItems) {
                if (anotherItem.getType() == XEditorItem.TYPE_TEXT && anotherItem != item) {
                    anotherItem.setPlaceholderText("");
                    ((TextView) ((TextView) anotherItem.getItemCell().findViewById(R.id.textLabel))).setHint(null);
                }
            }
            // Removes empty text items other than the new one, scanning backwards so indexes stay
            // valid. In the example above the trailing text "" goes, leaving [text "hi", image];
            // the check below then appends a fresh empty text item.
            for (int i = mItems.size() - 1; i >= 0; i--) {
                XEditorItem anotherItem = mItems.get(i);
                String text = anotherItem.getText();
                if (anotherItem.getType() == XEditorItem.TYPE_TEXT && anotherItem != item && (text == null || text.isEmpty())) {
                    mItems.remove(anotherItem);
                    removeView(anotherItem.getItemCell());
                }
            }
            // mItems cannot be empty here because the new item was just added and is never removed
            // by the loop above. The recursive call adds a text item, so its own check finds a
            // text item last and stops.
            XEditorItem last = mItems.get(mItems.size() - 1);
            if (last.getType() != XEditorItem.TYPE_TEXT) {
                XEditorItem newItem = new XEditorItem();
                newItem.setType(XEditorItem.TYPE_TEXT);
                newItem.setText("");
                newItem.setPlaceholderText("");
                addItem(newItem, false);
            }
        }

        layoutItemCell();

        requestLayout();
    }

    /**
     * Inflates a type-specific layout and fills it from the item; editable text gets a styled
     * XEditText with focus and text listeners, read-only text gets an XTextView with styles and
     * web links. The shared cover, editing and trash buttons are wired for any layout that
     * contains them.
     */
    private View createItemCell(final XEditorItem item) {
        View itemCell = null;
        if (item.getType() == XEditorItem.TYPE_TEXT) {
            if (mEditable) {
                itemCell = View.inflate(getContext(), R.layout.x_editor_cell_text, null);
                final ViewGroup textParentCell = (ViewGroup) itemCell;
                final XEditText editText = ((XEditText) itemCell.findViewById(R.id.textLabel));
                editText.setEnabled(mEditable);


                // <editor-fold desc="스타일은 즉시 적용함.">

                int textAlign = 0;
                // Alignment uses the same 0, 1, 2 mapping as setEditingItemTextAlignment, combined
                // with TOP.
                if(item.getTextAlign() == 0) {
                    textAlign = Gravity.LEFT;
                }
                else if( 1 == item.getTextAlign()) {
                    textAlign = Gravity.CENTER_HORIZONTAL;
                }
                else if( 2 == item.getTextAlign()) {
                    textAlign = Gravity.RIGHT;
                }

                editText.enableStyle(true);

                editText.setGravity(Gravity.TOP | textAlign);
                // Style detection from the EditText is forwarded to the listener only in editable
                // mode and only when a listener is set.
                editText.setOnStyleListener(new XEditText.OnStyleListener() {
                    @Override
                    public void onDetectStyle(int start, int end, boolean bold, boolean italic, boolean underline, boolean strike, int fontSize) {
                        if (!mEditable) {
                            return;
                        }
                        if (mEditable && mItemClickListener != null) {
                            mItemClickListener.onDetectStyle(start, end, bold, italic, underline, strike, fontSize);
                        }
                    }
                });


                // Text is set before the styles because each style carries start and end positions
                // into that text.
                editText.setText(item.getText());
                // Each style map needs Integer "start" and "end" values and a "style" name; names
                // other than the six handled here are skipped. "font" is compared against Integers
                // 1 to 5, so a value of another boxed type, such as a Long 3, matches none and
                // stays NORMAL.
                List<Map<String, Object>> styles = item.getStyles();
                for (Map<String, Object> style : styles) {
                    int start = (int) style.get("start");
                    int end = (int) style.get("end");
                    if (style.get("style").equals("BOLD")) {
                        XTextStyle xTextStyle = new XTextStyle(XTextStyle.Style.BOLD);
                        xTextStyle.setStartPosition(start);
                        xTextStyle.setEndPosition(end);
                        editText.addStyle(xTextStyle);
                    }
                    else if (style.get("style").equals("ITALIC")) {
                        XTextStyle xTextStyle = new XTextStyle(XTextStyle.Style.ITALIC);
                        xTextStyle.setStartPosition(start);
                        xTextStyle.setEndPosition(end);
                        editText.addStyle(xTextStyle);
                    }
                    else if (style.get("style").equals("UNDERLINE")) {
                        XTextStyle xTextStyle = new XTextStyle(XTextStyle.Style.UNDERLINE);
                        xTextStyle.setStartPosition(start);
                        xTextStyle.setEndPosition(end);
                        editText.addStyle(xTextStyle);
                    }
                    else if (style.get("style").equals("STRIKE")) {
                        XTextStyle xTextStyle = new XTextStyle(XTextStyle.Style.STRIKE);
                        xTextStyle.setStartPosition(start);
                        xTextStyle.setEndPosition(end);
                        editText.addStyle(xTextStyle);
                    }
                    else if (style.get("style").equals("FONT_SIZE")) {
                        XTextStyle.FONT_SIZE font_size = XTextStyle.FONT_SIZE.NORMAL;
                        if(style.get("font").equals(1)) {
                            font_size = XTextStyle.FONT_SIZE.SMALLEST;
                        }
                        else if(style.get("font").equals(2)) {
                            font_size = XTextStyle.FONT_SIZE.SMALL;
                        }
                        else if(style.get("font").equals(3)) {
                            font_size = XTextStyle.FONT_SIZE.NORMAL;
                        }
                        else if(style.get("font").equals(4)) {
                            font_size = XTextStyle.FONT_SIZE.LARGE;
                        }
                        else if(style.get("font").equals(5)) {
                            font_size = XTextStyle.FONT_SIZE.LARGEST;
                        }

                        XTextStyle xTextStyle = new XTextStyle(XTextStyle.Style.FONT_SIZE, font_size);
                        xTextStyle.setStartPosition(start);
                        xTextStyle.setEndPosition(end);
                        editText.addStyle(xTextStyle);
                    }
                    else if (style.get("style").equals("FONT_COLOR")) {
                        // A FONT_COLOR entry without a "color" key adds no style.
                        if(style.containsKey("color")) {
                            XTextStyle xTextStyle = new XTextStyle(XTextStyle.Style.FONT_COLOR, (int) style.get("color"));
                            xTextStyle.setStartPosition(start);
                            xTextStyle.setEndPosition(end);
                            editText.addStyle(xTextStyle);
                        }
                    }
                }
                // </editor-fold>
                editText.setFilters(new InputFilter[]{specialCharacterFilter});
                // setFilters above replaces any filters set on the view by its layout. Transition
                // names are only supported from Lollipop onward, hence the version check.
                editText.setHint(item.getPlaceholderText());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    editText.setTransitionName(item.getTransitionName());
                }

                // Each editable text cell asks for focus 400 ms after creation; when several are
                // built together, the request that runs last decides which one keeps focus.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        editText.requestFocus();
                    }
                }, 400);

                // Gaining focus makes this the selected item, clearing a non-text selection first,
                // and removes the cell's drag touch listener so touches go to editing. On losing
                // focus to a view without a textLabel, or to nothing, focusability and enabled
                // state are toggled, and the drag listener is restored either way.
                editText.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean focus) {
                        if (focus) {
                            if (mSelectedItem != item && mSelectedItem != null && mSelectedItem.getType() != XEditorItem.TYPE_TEXT) {
                                unselectItem();
                            }
                            mSelectedItem = item;
                            mSelectedItemCell = item.getItemCell();

                            editText.notiryStyle();

                            textParentCell.setOnTouchListener(null);
                        }
                        else {
                            View focusedChild = getFocusedChild();
                            if (focusedChild == null || focusedChild.findViewById(R.id.textLabel) == null) {
                                editText.setFocusable(false);
                                editText.setFocusableInTouchMode(false);
                                editText.setFocusable(true);
                                editText.setFocusableInTouchMode(true);
                                editText.setEnabled(false);
                                editText.setEnabled(true);
                            }
                            textParentCell.setOnTouchListener(mTouchListener);
                        }
                    }
                });
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        item.setText(editable.toString());
                        editText.setHint(" ");
                        if (mEditable) {
                            notifyPublishable();
                        }
                    }
                });
            }
            else {
                // Read-only text: alignment and styles are applied as in the editable branch, but
                // nothing listens for focus or edits.
                itemCell = View.inflate(getContext(), R.layout.x_editor_cell_textview, null);
                XTextView textView = ((XTextView) itemCell.findViewById(R.id.textLabel));

                int align = 0;
                if(item.getTextAlign() == 0) {
                    align = Gravity.LEFT;
                }
                else if( 1 == item.getTextAlign()) {
                    align = Gravity.CENTER_HORIZONTAL;
                }
                else if( 2 == item.getTextAlign()) {
                    align = Gravity.RIGHT;
                }

                textView.setGravity(Gravity.TOP | align);

                textView.setText(item.getText()
                        .replace("/<SCRIPT/g","&lt;SCRIPT")
                        .replace("/<!—/g","&lt;!—"));

                // Unlike the editable branch, a null styles list is tolerated here and simply
                // skips styling.
                List<Map<String, Object>> styles = item.getStyles();
                if(styles != null) {
                    for (Map<String, Object> style : styles) {
                        int start = (int) style.get("start");
                        int end = (int) style.get("end");

                        if (style.get("style").equals("BOLD")) {
                            XTextStyle xTextStyle = new XTextStyle(XTextStyle.Style.BOLD);
                            xTextStyle.setStartPosition(start);
                            xTextStyle.setEndPosition(end);
                            textView.addStyle(xTextStyle);
                        } else if (style.get("style").equals("ITALIC")) {
                            XTextStyle xTextStyle = new XTextStyle(XTextStyle.Style.ITALIC);
                            xTextStyle.setStartPosition(start);
                            xTextStyle.setEndPosition(end);
                            textView.addStyle(xTextStyle);
                        } else if (style.get("style").equals("UNDERLINE")) {
                            XTextStyle xTextStyle = new XTextStyle(XTextStyle.Style.UNDERLINE);
                            xTextStyle.setStartPosition(start);
                            xTextStyle.setEndPosition(end);
                            textView.addStyle(xTextStyle);
                        } else if (style.get("style").equals("STRIKE")) {
                            XTextStyle xTextStyle = new XTextStyle(XTextStyle.Style.STRIKE);
                            xTextStyle.setStartPosition(start);
                            xTextStyle.setEndPosition(end);
                            textView.addStyle(xTextStyle);
                        } else if (style.get("style").equals("FONT_SIZE")) {
                            XTextStyle.FONT_SIZE font_size = XTextStyle.FONT_SIZE.NORMAL;
                            if(style.get("font").equals(1)) {
                                font_size = XTextStyle.FONT_SIZE.SMALLEST;
                            }
                            else if(style.get("font").equals(2)) {
                                font_size = XTextStyle.FONT_SIZE.SMALL;
                            }
                            else if(style.get("font").equals(3)) {
                                font_size = XTextStyle.FONT_SIZE.NORMAL;
                            }
                            else if(style.get("font").equals(4)) {
                                font_size = XTextStyle.FONT_SIZE.LARGE;
                            }
                            else if(style.get("font").equals(5)) {
                                font_size = XTextStyle.FONT_SIZE.LARGEST;
                            }

                            XTextStyle xTextStyle = new XTextStyle(XTextStyle.Style.FONT_SIZE, font_size);
                            xTextStyle.setStartPosition(start);
                            xTextStyle.setEndPosition(end);
                            textView.addStyle(xTextStyle);
                        } else if (style.get("style").equals("FONT_COLOR")) {
                            Log.d("SSSSS", style.toString());
                            if(style.containsKey("color")) {
                                XTextStyle xTextStyle = new XTextStyle(XTextStyle.Style.FONT_COLOR, (int) style.get("color"));
                                xTextStyle.setStartPosition(start);
                                xTextStyle.setEndPosition(end);
                                textView.addStyle(xTextStyle);
                            }
                            else{
                                Log.d("SSSSS", item.toString());
                            }
                        }
                    }
                }

              // Links are added after the styles, turning web URLs in the displayed text into
              // clickable spans.
              Linkify.addLinks(textView,Linkify.WEB_URLS);
            }
        }
        else if (item.getType() == XEditorItem.TYPE_IMAGE) {
            itemCell = View.inflate(getContext(), R.layout.x_editor_cell_photo, null);
            ImageView imageView = (ImageView) itemCell.findViewById(R.id.imageView);

            // Previews load only if the image loader has been initialised elsewhere; otherwise the
            // image view stays empty.
            if (ImageLoader.getInstance().isInited()) {
                ImageLoader.getInstance().displayImage(item.getPreviewUrl(), imageView, mDisplayImageOptions);
            }
            // In editable mode the placeholder is hidden straight away; in read mode it is left as
            // inflated.
            if (mEditable) {
                itemCell.findViewById(R.id.placeholderLayout).setVisibility(View.GONE);
            }
        }
        else if (item.getType() == XEditorItem.TYPE_VIDEO) {
            itemCell = View.inflate(getContext(), R.layout.x_editor_cell_video, null);
            ImageView imageView = (ImageView) itemCell.findViewById(R.id.previewImageView);

            if (ImageLoader.getInstance().isInited()) {
                ImageLoader.getInstance().displayImage(item.getPreviewUrl(), imageView, mDisplayImageOptions);
            }
            if (mEditable) {
                itemCell.findViewById(R.id.placeholderLayout).setVisibility(View.GONE);
            }
        }
        else if (item.getType() == XEditorItem.TYPE_AUDIO) {
            itemCell = View.inflate(getContext(), R.layout.x_editor_cell_audio, null);

            // While any audio plays, tapping any play button only stops the current playback; a
            // second tap then starts the tapped item. Playback itself starts in onPrepared once
            // the asynchronous prepare finishes.
            itemCell.findViewById(R.id.playButton).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mMediaPlayer.isPlaying()) {
                        stopAudioItemPlay();
                    }
                    else {
                        if (mPlayingAudioItem == null || mPlayingAudioItem != item) {
                            mPlayingAudioItem = item;
                        }

                        try {
                            // reset is required before setDataSource on a player that has already
                            // been used.
                            mMediaPlayer.reset();
                            mMediaPlayer.setDataSource(item.getMediaUrl());
                            mMediaPlayer.prepareAsync();


                            TextView durationLabel = (TextView) mPlayingAudioItem.getItemCell().findViewById(R.id.durationLabel);
                            durationLabel.setText(String.format("00:00"));
                            durationLabel.setSelected(true);

                            view.setSelected(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            // The duration is in milliseconds: 125000 gives 2 minutes and 5 seconds, shown as
            // "02:05". Minutes are not wrapped into hours, so 3600000 shows "60:00".
            int duration = (int) (item.getDuration() / 1000 / 60);
            int second = (int) (item.getDuration() / 1000 % 60);
            ((TextView) itemCell.findViewById(R.id.durationLabel)).setText(String.format("%02d:%02d", duration, second));
            ((TextView) itemCell.findViewById(R.id.fileNameLabel)).setText(item.getFileName());
        }

        View coverButton = (View) itemCell.findViewById(R.id.coverButton);
        if (coverButton != null) {
            coverButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // At most one item is the cover. Only this cell's label and button are updated
                    // here; other image cells read isCoverImage again when they are next selected.
                    for (XEditorItem anotherItem : mItems) {
                        anotherItem.setCoverImage(false);
                    }
                    item.setCoverImage(true);
                    item.getItemCell().findViewById(R.id.coverButton).setEnabled(false);
                    item.getItemCell().findViewById(R.id.coverLabel).setVisibility(View.VISIBLE);
                }
            });
        }
        View editingButton = (View) itemCell.findViewById(R.id.editingButton);
        if (editingButton != null) {
            editingButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Assumes a listener has been set; the tap is passed on with its item.
                    mItemClickListener.onItemEditClick(item);
                }
            });
        }
        View trashButton = (View) itemCell.findViewById(R.id.trashButton);
        if (trashButton != null) {
            trashButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the item and its cell with the CHANGING animation on, so the cells
                    // below slide up. It then drops every remaining empty text item and makes sure
                    // a text item ends the list, creating one even when the list became empty.
                    mItems.remove(item);
                    mLayoutTransition.enableTransitionType(LayoutTransition.CHANGING);
                    removeView(item.getItemCell());
                    for (int i = mItems.size() - 1; i >= 0; i--) {
                        XEditorItem anotherItem = mItems.get(i);
                        String text = anotherItem.getText();
                        if (anotherItem.getType() == XEditorItem.TYPE_TEXT && anotherItem != item && (text == null || text.isEmpty())) {
                            mItems.remove(anotherItem);
                            removeView(anotherItem.getItemCell());
                        }
                    }

                    if(mItems.size() > 0) {
                        if (mItems.get(mItems.size() - 1).getType() != XEditorItem.TYPE_TEXT) {
                            XEditorItem newItem = new XEditorItem();
                            newItem.setType(XEditorItem.TYPE_TEXT);
                            newItem.setText("");
                            newItem.setPlaceholderText("");
                            addItem(newItem, false);
                        }
                    }
                    else{
                        // With nothing left, an empty text item is added so the editor still has a
                        // place to type.
                        XEditorItem newItem = new XEditorItem();
                        newItem.setType(XEditorItem.TYPE_TEXT);
                        newItem.setText("");
                        newItem.setPlaceholderText("");
                        addItem(newItem, false);
                    }

                    layoutItemCell();

                    requestLayout();
                }
            });
        }
        return itemCell;
    }

    /**
     * Rebuilds the vertical chain: the first cell gets the top margin and sits BELOW the header if
     * one exists, each later cell sits BELOW its predecessor in mItems. addRule overwrites an
     * earlier BELOW rule, so calling this after a reorder relinks the moved cells.
     */
    private void layoutItemCell() {
        for (int i = 0; i < mItems.size(); i++) {
            View itemCell = mItems.get(i).getItemCell();
            LayoutParams layoutParams = (LayoutParams) itemCell.getLayoutParams();
            if (i == 0) {
                layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.x_editor_top_margin);
                if (mHeaderView != null) {
                    layoutParams.addRule(RelativeLayout.BELOW, mHeaderView.getId());
                }
            }
            else {
                layoutParams.topMargin = 0;
                View anotherItemCell = mItems.get(i - 1).getItemCell();
                layoutParams = (LayoutParams) itemCell.getLayoutParams();
                layoutParams.addRule(RelativeLayout.BELOW, anotherItemCell.getId());
            }
        }
        // 아이템이 없으면 footer를 붙일 기준 셀이 없다.
        if (mFooterView != null && mItems.size() > 0) {
            // The footer follows the last cell in mItems, which in editable mode is normally the
            // trailing empty text item.
            View lastItemCell = mItems.get(mItems.size() - 1).getItemCell();
            LayoutParams footerLayoutParams = (LayoutParams) mFooterView.getLayoutParams();
            footerLayoutParams.addRule(RelativeLayout.BELOW, lastItemCell.getId());
        }
        // Every relayout in editable mode also reports whether the content can be published.
        if (mEditable) {
            notifyPublishable();
        }
    }

    /**
     * Moves the selected cell with the finger once mDragging is set and swaps it into the list
     * slot of the first other cell it overlaps. Raw screen coordinates are used because the view
     * itself moves, which would skew coordinates relative to it.
     */
    private OnTouchListener mTouchListener = new OnTouchListener() {
        private float mPreviousX = 0;
        private float mPreviousY = 0;
        @Override
        public boolean onTouch(View v, MotionEvent motionEvent) {
            float currentX = motionEvent.getRawX();
            float currentY = motionEvent.getRawY();
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    if (mEditable) {
                        mPreviousX = currentX;
                        mPreviousY = currentY;
                    }
                }
                break;
                case MotionEvent.ACTION_MOVE: {
                    if (mEditable && mDragging) {
                        // The cell is moved by the finger's change since the last event, by laying
                        // it out directly rather than through layout params, so only this view
                        // moves and the others keep their slots.
                        int changeX = (int) (currentX - mPreviousX);
                        int changeY = (int) (currentY - mPreviousY);
                        mDraggingCellX = v.getLeft();
                        mDraggingCellY = v.getTop();
                        int right = v.getRight();
                        int bottom = v.getBottom();
                        int updatedLeft = mDraggingCellX + changeX;
                        int updatedTop = mDraggingCellY + changeY;
                        Rect draggingFrame = new Rect(updatedLeft, updatedTop, right + changeX, bottom + changeY);
                        v.layout(draggingFrame.left, draggingFrame.top, draggingFrame.right, draggingFrame.bottom);
                        if (!mAnimating) {
                            int index = -1;
                            for (int i = 0; i < mItems.size(); i++) {
                                XEditorItem editorItem = mItems.get(i);
                                // Empty text items and the dragged item itself are never swap
                                // targets.
                                if (editorItem != mSelectedItem && !(editorItem.getType() == XEditorItem.TYPE_TEXT && (editorItem.getText() == null || editorItem.getText().isEmpty()))) {
                                    View draggingLeftTopView = editorItem.getItemCell();
                                    // The target frame is narrowed by scaling its absolute top and
                                    // bottom: a cell at top 400 and bottom 600 is tested as 460 to
                                    // 510, so a swap needs real overlap rather than a touching
                                    // edge.
                                    Rect draggingLeftTopFrame = new Rect(draggingLeftTopView.getLeft(), (int) (draggingLeftTopView.getTop() * 1.15d), draggingLeftTopView.getRight(), (int) (draggingLeftTopView.getBottom() * 0.85f));
                                    if (Rect.intersects(draggingFrame, draggingLeftTopFrame)) {
                                        index = i;
                                        break;
                                    }
                                }
                            }
                            if (index != -1) {
                                XEditorItem targetItem = mItems.get(index);
                                View targetItemCell = targetItem.getItemCell();
                                boolean currentSlotChanged = false;
                                int originalIndex = mItems.indexOf(mSelectedItem);
                                // Moving down inserts after the target then removes the old slot:
                                // dragging A over C in [A, B, C] gives [A, B, C, A] then [B, C,
                                // A]. Moving up inserts before the target, so the old slot shifts
                                // by one: dragging C over A gives [C, A, B, C] then [C, A, B].
                                if(originalIndex < index) {
                                    if(mLastSwapItem == targetItem) { }
                                    else {
                                        mItems.add(index + 1, mSelectedItem);
                                        mItems.remove(originalIndex);
                                        mLastSwapItem = targetItem;
                                        currentSlotChanged = true;
                                    }
                                }
                                else{
                                    if(mLastSwapItem == targetItem) { }
                                    else {
                                        mItems.add(index, mSelectedItem);
                                        mItems.remove(originalIndex + 1);
                                        mLastSwapItem = targetItem;
                                        currentSlotChanged = true;
                                    }
                                }
                                // The target's current position is remembered so onLayout can
                                // slide it from there, and the layout request is posted 50 ms
                                // later and skipped if the drag has ended meanwhile.
                                if (currentSlotChanged) {
                                    mSwappingItemCell = targetItemCell;
                                    mSwappingCellX = targetItemCell.getLeft();
                                    mSwappingCellY = targetItemCell.getTop();
                                    mAnimating = true;
                                    layoutItemCell();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mDragging) {
                                                requestLayout();
                                            }
                                        }
                                    }, 50);
                                }
                            }
                        }
                        // Previous coordinates are updated only while dragging, so the first move
                        // after dragging starts measures from the position recorded on
                        // ACTION_DOWN.
                        mPreviousX = currentX;
                        mPreviousY = currentY;
                    }
                }
                break;
                case MotionEvent.ACTION_CANCEL:
                // Ending a drag records where the cell was released and requests a layout with
                // mAnimating set, so onLayout animates it back into its slot at full scale; parent
                // interception is released in any editable case.
                case MotionEvent.ACTION_UP: {
                    System.out.println("ZM ACTION_UP");
                    if (mEditable) {
                        if (mDragging) {
                            mDragging = false;
                            mAnimating = true;
                            mLastSwapItem = null;
                            mDraggingCellX = v.getLeft();
                            mDraggingCellY = v.getTop();
                            requestLayout();
                        }
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            }
            // Returning false lets the view continue its own touch handling, which is what fires
            // the click and long-click listeners.
            return false;
        }
    };

    /**
     * Hides the selection overlay of the selected cell. For text cells, focusability and enabled
     * state are toggled, focus is cleared and then handed to the container, so it does not move on
     * to another EditText.
     */
    private void unselectItem() {
        if (mSelectedItem != null) {
            View selectionView = mSelectedItemCell.findViewById(R.id.selectionLayout);
            if (selectionView != null) {
                selectionView.setVisibility(View.GONE);
            }

            if (mSelectedItem.getType() == XEditorItem.TYPE_TEXT) {
                EditText editText = ((EditText) mSelectedItemCell.findViewById(R.id.textLabel));

                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);

                editText.clearFocus();

                editText.setEnabled(false);
                editText.setEnabled(true);

                requestFocus();
            }
            mSelectedItem = null;
        }
    }

    /**
     * Returning null tells the framework to keep the input as typed, so this filter leaves every
     * edit unchanged.
     */
    private InputFilter specialCharacterFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
            return null;
        }
    };

    /**
     * Requires a playing item. Stops the player, ends the progress loop, resets the bar and play
     * button, and restores the item's full duration label using the same minutes and seconds split
     * as createItemCell.
     */
    private void stopAudioItemPlay() {
        mMediaPlayer.stop();

        mAudioDurationHandler.removeCallbacks(mAudioDurationRunnable);

        ProgressBar progressBar = (ProgressBar) mPlayingAudioItem.getItemCell().findViewById(R.id.id_audio_progress);
        progressBar.setProgress(0);

        mPlayingAudioItem.getItemCell().findViewById(R.id.playButton).setSelected(false);

        int duration = (int) (mPlayingAudioItem.getDuration() / 1000 / 60);
        int second = (int) (mPlayingAudioItem.getDuration() / 1000 % 60);
        TextView durationLabel = (TextView) mPlayingAudioItem.getItemCell().findViewById(R.id.durationLabel);
        durationLabel.setSelected(false);
        durationLabel.setText(String.format("%02d:%02d", duration, second));
    }

    /**
     * Content is publishable as soon as one item is an image, video or audio item, or has
     * non-empty text; the scan stops at the first such item. [text "", image] is publishable,
     * while [text ""] and an empty list are not.
     */
    private void notifyPublishable() {
        boolean isPublishable = false;
        for (XEditorItem editorItem : mItems) {
            int type = editorItem.getType();
            if (type == XEditorItem.TYPE_IMAGE) {
                isPublishable = true;
                break;
            }
            else if (type == XEditorItem.TYPE_VIDEO) {
                isPublishable = true;
                break;
            }
            else if (type == XEditorItem.TYPE_AUDIO) {
                isPublishable = true;
                break;
            }
            if (editorItem.getText() != null && !editorItem.getText().isEmpty()) {
                isPublishable = true;
                break;
            }
            isPublishable = false;
        }
        // The result is only reported when a listener is set; nothing is stored on this view.
        if(mItemClickListener != null) {
            mItemClickListener.onPublishable(isPublishable);
        }
    }
}
