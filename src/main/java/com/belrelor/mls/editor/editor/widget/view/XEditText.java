/*
 * Keeps a list of styled character ranges for an editable text field and keeps the Editable's
 * spans in step with that list. addStyle and applyStyle add or reshape ranges when the user styles
 * text, and the text watcher, once attached by enableStyle(true), shifts, grows or drops ranges
 * after each edit and then sets every span again from the list. Every selection change runs
 * notifyStyle, which reads the list to find the styles in force at the caret or selection and
 * reports them, with an alignment code taken from the gravity, through OnStyleListener.
 * mTextStyles is the state all of these read and write, and addStyle and applyStyle sort it after
 * changing it.
 */
package com.belrelor.mls.editor.editor.widget.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import com.belrelor.mls.common.manager.TypefaceManager;
import com.belrelor.mls.editor.editor.style.XTextStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each styled range is held twice: as an XTextStyle in mTextStyles and as a span on the Editable.
 * The watcher rebuilds spans only from the list, so code that changes one must change the other in
 * the same step.
 */
public class XEditText extends EditText {

    // =============================================================
    // VARIABLE
    // =============================================================

    private List<XTextStyle> mTextStyles = new ArrayList<>();
    /**
     * Gets the result of notifyStyle. While it is null the style state is still worked out, but it
     * is not reported.
     */
    private OnStyleListener mOnStyleListener;

    private static final Map<XStyle, Class<? extends CharacterStyle>> STYLE_MAP = new HashMap<>();

    /**
     * TextWatcher : 에디트 텍스트 내에서 문자가 입력되고 지워질때 Callback Method를 오버라이드한 객체
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        // These hold the position, replaced length and inserted length from the latest
        // onTextChanged call. afterTextChanged receives only the Editable, so it reads these
        // fields to learn where the text moved and by how much.
        private int mStart = 0;
        private int mBefore = 0;
        private int mCount = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // start is where the change begins, before is the number of characters replaced and
            // count is the number that took their place. So mStart + mBefore is the old end of the
            // changed range and mCount - mBefore is the net shift in length.
            mStart = start;
            mBefore = before;
            mCount = count;

            // Writes the whole current text to the log under the tag "character" on every change.
            Log.d("character", s + "");
        }

        // Rebuilds the tracked spans after each edit. It detaches every span, moves each stored
        // range to follow the edit, then attaches the span again at its new range, or drops the
        // range when it no longer fits inside the text.
        @Override
        public void afterTextChanged(Editable s) {
            Spannable spannable = getText();
            List<XTextStyle> deleteStyleList = new ArrayList<>();

            // Every tracked span is detached first. Each surviving range attaches its own span
            // again below, so only ranges still in the list end up on the text.
            for (XTextStyle style : mTextStyles) {
                spannable.removeSpan(style.getCharacterStyle());
            }

            // When the text is empty, no range can cover a character, so the whole list is cleared
            // and no span is set again.
            if (s.toString().isEmpty()) { //문자가 모두 지워졌을때
                mTextStyles.clear(); //벗기
            } else {
                // The loop walks the list by index. Ranges that fail the bounds check are gathered
                // in deleteStyleList and removed after the loop, so the list does not change while
                // it is being walked.
                for (int i = 0; i < mTextStyles.size(); i++) {
                    XTextStyle style = mTextStyles.get(i);
                    // There are three cases, all measured against p = mStart + mBefore, the old
                    // end of the edited range, with net change d = mCount - mBefore. The first is
                    // a range ending exactly at p. The second is a range lying at or after p,
                    // which moves whole. The third is a range straddling p, whose end alone moves
                    // by d: inserting 1 character at 3 into [2,5] gives [2,6]. Ranges that end
                    // before p keep their positions. For example, typing 2 characters at offset 5
                    // after a range [2,5] gives p = 5 and d = +2, so this branch runs.
                    if (style.getEndPosition() == mStart + mBefore) { //시작하는 위치가 해당 스타일이 적용된 끝자리 바로 다음일 경우

                        //동일한 종류의 스타일 개체가 있는지 조사
                        boolean hasSameStyle = false;
                        // This looks for a different range with the same Style, a compatible
                        // class, starting where this one ends, while the text grew. If one is
                        // found, this range is not stretched over the typed text, so two
                        // neighbouring ranges do not both claim it.
                        for (XTextStyle searchStyle : mTextStyles) {
                            if (style.getClass().isAssignableFrom(searchStyle.getClass()) //같은 스타일이면서
                                    && searchStyle.getStartPosition() == style.getEndPosition() //시작점 지점이 같으면서
                                    && style != searchStyle //서로 다른 객체이면서
                                    && style.getStyle() == searchStyle.getStyle() //스타일 속성이 같을 경우
                                    && mCount > mBefore) { //수가 늘어났을 경우

                                //만약 FONT_SIZE, FONT_COLOR스타일일 경우 속성 값이 같으면 기존 스타일을 늘려 쓴다
                                if (style.getStyle() == XTextStyle.Style.FONT_COLOR || style.getStyle() == XTextStyle.Style.FONT_SIZE) {
                                    if ((style.getStyle() == XTextStyle.Style.FONT_COLOR && style.getColor() == searchStyle.getColor()) //폰트 넓혀 쓸 때 색상이 기존 색상과 같을 경우
                                            || (style.getStyle() == XTextStyle.Style.FONT_SIZE && style.getFontSize() == searchStyle.getFontSize())) { //폰트 넓혀 쓸 때 사이즈가 기존 사이즈와 같을 경우
                                        // A FONT_COLOR or FONT_SIZE neighbour with the same color
                                        // or size does not count as a conflict. This range may
                                        // still grow.
                                        hasSameStyle = false;
                                        break;
                                    }
                                }

                                // Any other match blocks the growth. Examples are a BOLD range
                                // starting right where this BOLD range ends, or a color neighbour
                                // with a different color.
                                hasSameStyle = true;
                                break;
                            }
                        }

                        //풀로 처리
                        if (!hasSameStyle) {
                            // A range grows over new text only when isContinue is true. Any net
                            // deletion (d <= 0) moves its end whatever the flag says. For [2,5]
                            // with isContinue true, typing 2 characters at 5 gives [2,7]; with
                            // isContinue false it stays [2,5] and the new text is unstyled.
                            // Deleting the character at 4 gives mStart 4, mBefore 1 and mCount 0,
                            // so p is 5, d is -1 and the end moves to 4.
                            if (style.isContinue() || mCount - mBefore <= 0) {
                                //isContinue가 true상태에서 새로운 문자열이 추가되거나 문자가 지워지면 해당 스타일의 end point를 갱신시켜 준다.
                                style.setEndPosition(style.getEndPosition() + (mCount - mBefore));
                            }

                            // After a deletion at its end, a range that had stopped growing is
                            // reopened, so the next characters typed at that end extend it again.
                            if (!style.isContinue() && mCount - mBefore <= 0) {
                                //isContinue가 false인 상태에서 문자가 지워지면 true로 변경한다.
                                style.setContinue(true);
                            }
                        }

                    } else if (style.getStartPosition() >= mStart + mBefore && style.getEndPosition() > mStart + mBefore) {
                        //해당 스타일의 속성 범위 앞으로 글자를 추가했을 때
                        style.setStartPosition(style.getStartPosition() + (mCount - mBefore));
                        // A range starting at or after p moves whole by d. Inserting 3 characters
                        // at 1 in front of [4,6] gives p = 1 and d = 3, so the range becomes
                        // [7,9].
                        style.setEndPosition(style.getEndPosition() + (mCount - mBefore));
                    } else if (style.getStartPosition() < mStart + mBefore && style.getEndPosition() > mStart + mBefore) {
                        //해당 스타일의 속성 범위 중간에 글자를 추가했을 때
                        style.setEndPosition(style.getEndPosition() + (mCount - mBefore));
                    }

                    //EXCEPTION
                    //=================================================================================================
                    if (style.getStartPosition() <= style.getEndPosition()
                            && s.toString().length() >= style.getStartPosition() && s.toString().length() >= style.getEndPosition()) {

                        // A range is set again only if start <= end and both ends lie within the
                        // text length. Empty ranges, where start equals end, are kept. Anything
                        // else is queued for removal: a range moved to [6,9] on a text now 7
                        // characters long fails because 9 > 7.
                        spannable.setSpan(style.getCharacterStyle(), style.getStartPosition(), style.getEndPosition(), style.getFlags());
                    } else {
                        deleteStyleList.add(style);
                    }
                    //=================================================================================================
                }

                // Ranges are removed here, after the loop, so that none is skipped by the index
                // walk above.
                mTextStyles.removeAll(deleteStyleList);

                //FOR PRINT
                //=================================================================================================
                //모든 실행이 끝난다음 로그를 찍음
                System.out.println("CHANGED STYLE ==================================== ");
                // Prints every remaining range to standard output after each non-empty edit.
                for (XTextStyle style : mTextStyles) {
                    System.out.println("STYLE : " + style);
                }
            }

        }
    };

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text.toString().replace("/<SCRIPT/g", "&lt;SCRIPT"), type);
        super.setText(text.toString().replace("/<!—/g", "&lt;!—"), type);
    }


    // =============================================================
    // CONSTRUCTOR
    // =============================================================

    public XEditText(Context context) {
        super(context);
        // Each constructor applies the same typeface, obtained from TypefaceManager by file name.
        // It ORs SUBPIXEL_TEXT_FLAG into the paint flags so the flags already set are kept.
        Typeface tf = TypefaceManager.getInstance().getTypeface(context, "NotoSans-Regular.ttf");
        setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG); //글자가 깨지거나 뭉칠때 셋팅, true가 가장 낫다.
        setTypeface(tf);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Same setup as the one-argument constructor, run after the attribute-based superclass
        // construction.
        Typeface tf = TypefaceManager.getInstance().getTypeface(context, "NotoSans-Regular.ttf");
        setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG); //글자가 깨지거나 뭉칠때 셋팅, true가 가장 낫다.
        setTypeface(tf);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Same setup again, applied on top of whatever the default style attribute configured.
        Typeface tf = TypefaceManager.getInstance().getTypeface(context, "NotoSans-Regular.ttf");
        setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG); //글자가 깨지거나 뭉칠때 셋팅, true가 가장 낫다.
        setTypeface(tf);
    }

    // =============================================================
    // INHERENT METHOD
    // =============================================================

    public List<XTextStyle> getTextStyles() {
        // Returns the live list, not a copy. A caller that adds, removes or edits entries changes
        // what the watcher and notifyStyle see, but does not touch the spans already on the text.
        return mTextStyles;
    }

    /**
     * Only one listener is held; setting another replaces it, and setting null stops the reports.
     */
    public void setOnStyleListener(OnStyleListener onStyleListener) {
        mOnStyleListener = onStyleListener;
    }

    public OnStyleListener getOnStyleListener() {
        return mOnStyleListener;
    }

    // =============================================================
    // INNER CLASS
    // =============================================================

    public interface OnStyleListener {
        /**
         * Receives the style state at the caret or selection. align is 0 for left, 1 for centre
         * and 2 for right. fontSize and textColor come from a covering range or, failing that,
         * from the defaults set in notifyStyle.
         */
        void onDetectStyle(int fontSize, int align, boolean isBold, boolean isUnderLine, boolean isStrikeThough, boolean isItalic, int textColor);
    }

    public enum XStyle {
        FONT_SIZE,
        FONT_COLOR,
        BOLD,
        UNDERLINE,
        STRIKE,
        ITALIC
    }

    // =============================================================
    // FUNCTIONS
    // =============================================================

    /**
     * 선택 영역이 바뀌면 해당 위치의 스타일을 알린다
     **/
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // Runs on every caret or selection move, so the listener tracks the cursor. A call made
        // before this class's field initializers have run, for example from the superclass
        // constructor, still sees mTextStyles as null, and notifyStyle then reports nothing.
        super.onSelectionChanged(selStart, selEnd);

        notifyStyle(selStart, selEnd);
    }

    /**
     * 텍스트 변화를 감지할 수 있게 해주는 함수
     */
    public void enableStyle(boolean enableStyle) {
        // Stored positions follow edits only while the watcher is attached. Edits made while it is
        // detached leave the ranges in mTextStyles unchanged, even though the Editable moves its
        // own spans as text is inserted or deleted.
        if (enableStyle) {
            addTextChangedListener(mTextWatcher);
        } else {
            removeTextChangedListener(mTextWatcher);
        }
    }

    /**
     * @param style the style
     */
    public void addStyle(XTextStyle style) {
        // Stores the range exactly as given and attaches its span with the end clamped to the
        // current text length. On a 4-character text, a range [1,10] is spanned over [1,4] while
        // the stored end stays 10; the start is not clamped. Unlike applyStyle, this neither
        // merges with nor removes existing ranges.
        mTextStyles.add(style);

        Spannable spannable = getText();
        int last = getText().length();
        spannable.setSpan(style.getCharacterStyle(), style.getStartPosition(), Math.min(last, style.getEndPosition()), style.getFlags());

        // Keeps the list in XTextStyle's own order. notifyStyle lets the first qualifying range
        // win, so this order affects what gets reported.
        Collections.sort(mTextStyles);
    }

    /**
     * Applies textStyle to the current selection by reconciling it with existing ranges of the
     * same Style. Matching ranges are found first; each is then removed, trimmed, merged or split
     * according to where it sits against the selection. Every new or reshaped range goes into
     * updateStyleList, and that list is appended to mTextStyles at the end. Each span change is
     * made together with its list change.
     */
    @SuppressWarnings("unchecked")
    //단순히 기존 쓰고있는 스타일에 대한 불필요한 formatting을 처리하는 메서드
    //해당 스타일이 적용되기 전에 기존 스타일들에 대한 정리를 한다거나 empty된 span들을 insertion한다거나
    public void applyStyle(XTextStyle textStyle) {
        // Any exception is printed and swallowed, and sorting and printing below run either way.
        // Ranges removed from the list and spans changed before the exception stay as they are.
        try {
            /*
            기존에 적용된 스타일들에 대한 처리
            ========================================================================
             */
            int selectionStart = getSelectionStart();
            // With a caret and no selection both values are equal, so the code works on an empty
            // range at the caret.
            int selectionEnd = getSelectionEnd();
            Spannable spannable = getText();

            //해당 스타일이 적용될 범위 내에서 기존 스타일들과 기존 스타일들이 적용된 범위간에 낙관적 탐색
            //이때 스팬의 end point와 start point를 간과할 수 있도록 조건 설정
            //따라서 기존 스타일과 겹치는 스타일들만을 fetching 해야함.
            List<XTextStyle> filterStyleList = new ArrayList<>();
            // When selectionStart <= selectionEnd, these conditions together keep every range of
            // the same Style that overlaps or merely touches the selection, treating both as
            // closed intervals. With selection [5,7], ranges [2,5], [6,9] and [7,8] match, and
            // [8,9] does not.
            for (XTextStyle style : mTextStyles) {
                if (style.getStyle() == textStyle.getStyle()
                        &&
                        (
                                (selectionStart >= style.getStartPosition() && selectionEnd <= style.getEndPosition())
                                        || selectionStart == style.getEndPosition()
                                        || selectionEnd == style.getStartPosition()
                                        || (selectionStart > style.getStartPosition() && selectionStart <= style.getEndPosition())
                                        || (selectionEnd > style.getStartPosition() && selectionEnd < style.getEndPosition())
                                        || selectionStart == style.getStartPosition()
                                        || selectionEnd == style.getEndPosition()
                                        || (selectionStart <= style.getStartPosition() && selectionEnd >= style.getEndPosition())
                                        || ((selectionStart < style.getStartPosition()) && (selectionEnd > style.getEndPosition()))
                        )
                        ) {
                    filterStyleList.add(style);
                }
            }

            //기존에 적용된 스타일를 삭제하거나 스타일을 재설정하는 기능
            List<XTextStyle> updateStyleList = new ArrayList<>();
            // No match: a clone of textStyle is set over the selection, even when the selection is
            // empty.
            if (filterStyleList.isEmpty()) { //문자에 최초로 스타일 적용시킬 때

                //TODO 공백 구간에 스팬을 적용시켜 놓고 지워지지 않은 버틸이 있는지 확인
                //해당 문제가 생기는 조건 : 스팬을 선택한 구간 내에 적용시키지 않을 경우
                XTextStyle newTextStyle = textStyle.clone();
                newTextStyle.setStartPosition(selectionStart);
                newTextStyle.setEndPosition(selectionEnd);

                spannable.setSpan(newTextStyle.getCharacterStyle(), newTextStyle.getStartPosition(), newTextStyle.getEndPosition(), newTextStyle.getFlags());
                updateStyleList.add(newTextStyle);

            } else if (filterStyleList.size() == 1) { // 한개의 스타일이 겹칠때

                // Exactly one match. The branches below go by where it lies relative to the
                // selection, and the order of the tests decides which one wins.
                XTextStyle filterTextStyle = filterStyleList.get(0);
                //겹치는 스타일 전체를 포함할 때
                if (filterTextStyle.getStartPosition() >= selectionStart && filterTextStyle.getEndPosition() <= selectionEnd) {
                    // The match lies wholly inside the selection, so it is removed. For FONT_COLOR
                    // and FONT_SIZE the selection then gets the new value. For any other style
                    // nothing replaces the match, so the style is taken off that text.
                    spannable.removeSpan(filterTextStyle.getCharacterStyle());
                    mTextStyles.remove(filterTextStyle);

                    if (textStyle.getStyle() == XTextStyle.Style.FONT_COLOR || textStyle.getStyle() == XTextStyle.Style.FONT_SIZE) {//글씨 색상, 크기를 다를 색으로 설정할 때
                        XTextStyle newTextStyle = textStyle.clone();
                        newTextStyle.setStartPosition(selectionStart);
                        newTextStyle.setEndPosition(selectionEnd);

                        spannable.setSpan(newTextStyle.getCharacterStyle(), newTextStyle.getStartPosition(), newTextStyle.getEndPosition(), newTextStyle.getFlags());
                        updateStyleList.add(newTextStyle);
                    }
                } else if (filterTextStyle.getStartPosition() < selectionStart && selectionEnd < filterTextStyle.getEndPosition()) { //겹치는 스타일들의 중간점 부분에 적용시킬 때
                    // The match strictly encloses the selection. If isOverwritable is true,
                    // textStyle replaces it over the match's own range, because that range joined
                    // with the selection is the range itself. Otherwise the match is split: [2,9]
                    // with selection [4,6] leaves [2,4] and [6,9]. The front piece is marked not
                    // to continue, so typing at 4 does not extend it.
                    spannable.removeSpan(filterTextStyle.getCharacterStyle());
                    mTextStyles.remove(filterTextStyle);

                    if (filterTextStyle.isOverwritable(textStyle)) {
                        int minStylePosition = Math.min(filterTextStyle.getStartPosition(), selectionStart);
                        int maxStylePosition = Math.max(filterTextStyle.getEndPosition(), selectionEnd);

                        XTextStyle newTextStyle = textStyle.clone();
                        newTextStyle.setStartPosition(minStylePosition);
                        newTextStyle.setEndPosition(maxStylePosition);

                        spannable.setSpan(newTextStyle.getCharacterStyle(), newTextStyle.getStartPosition(), newTextStyle.getEndPosition(), newTextStyle.getFlags());
                        updateStyleList.add(newTextStyle);
                    } else {

                        //for css stylesheet 앞 부분
                        int startPosition = filterTextStyle.getStartPosition();
                        XTextStyle oStyle = filterTextStyle.clone();
                        oStyle.setStartPosition(startPosition);
                        oStyle.setEndPosition(selectionStart);
                        oStyle.setContinue(false);
                        spannable.setSpan(oStyle.getCharacterStyle(), oStyle.getStartPosition(), oStyle.getEndPosition(), oStyle.getFlags());
                        updateStyleList.add(oStyle);

                        //for css stylesheet 뒷 부분
                        int endPosition = filterTextStyle.getEndPosition();
                        XTextStyle eStyle = filterTextStyle.clone();
                        eStyle.setStartPosition(selectionEnd);
                        eStyle.setEndPosition(endPosition);
                        spannable.setSpan(eStyle.getCharacterStyle(), eStyle.getStartPosition(), eStyle.getEndPosition(), eStyle.getFlags());
                        updateStyleList.add(eStyle);

                        //color or pointer 설정
                        if (textStyle.getStyle() == XTextStyle.Style.FONT_COLOR || textStyle.getStyle() == XTextStyle.Style.FONT_SIZE) { //글씨 색상을 다를 색으로 설정할 때
                            XTextStyle newTextStyle = textStyle.clone();
                            newTextStyle.setStartPosition(selectionStart);
                            newTextStyle.setEndPosition(selectionEnd);

                            spannable.setSpan(newTextStyle.getCharacterStyle(), newTextStyle.getStartPosition(), newTextStyle.getEndPosition(), newTextStyle.getFlags());
                            updateStyleList.add(newTextStyle);
                        }
                    }
                } else {
                    //오버라이드가 아닐 가능성이 큰 케이스
                    if (filterTextStyle.getStartPosition() == selectionEnd || filterTextStyle.getEndPosition() == selectionStart) {
                        //선택 구간이 기존 스타일과 맞닿아 있을 때
                        if (filterTextStyle.isOverwritable(textStyle)) {
                            // This block handles the selection touching the match at one end only.
                            // When isOverwritable is true, both are joined under textStyle: match
                            // [2,5] with selection [5,7] becomes a single range [2,7].
                            spannable.removeSpan(filterTextStyle.getCharacterStyle());
                            mTextStyles.remove(filterTextStyle);

                            int minStylePosition = Math.min(filterTextStyle.getStartPosition(), selectionStart);
                            int maxStylePosition = Math.max(filterTextStyle.getEndPosition(), selectionEnd);

                            XTextStyle newTextStyle = textStyle.clone();
                            newTextStyle.setStartPosition(minStylePosition);
                            newTextStyle.setEndPosition(maxStylePosition);

                            spannable.setSpan(newTextStyle.getCharacterStyle(), newTextStyle.getStartPosition(), newTextStyle.getEndPosition(), newTextStyle.getFlags());
                            updateStyleList.add(newTextStyle);
                        } else if (textStyle.getStyle() != XTextStyle.Style.FONT_COLOR && textStyle.getStyle() != XTextStyle.Style.FONT_SIZE) {
                            // Touching, not overwritable, and not a color or size style: a clone
                            // of the match is stretched over both the match and the selection, and
                            // its isContinue flag is flipped from the match's value.
                            spannable.removeSpan(filterTextStyle.getCharacterStyle());
                            mTextStyles.remove(filterTextStyle);

                            int minStylePosition = Math.min(filterTextStyle.getStartPosition(), selectionStart);
                            int maxStylePosition = Math.max(filterTextStyle.getEndPosition(), selectionEnd);

                            XTextStyle newTextStyle = filterTextStyle.clone();
                            newTextStyle.setStartPosition(minStylePosition);
                            newTextStyle.setEndPosition(maxStylePosition);

                            spannable.setSpan(newTextStyle.getCharacterStyle(), newTextStyle.getStartPosition(), newTextStyle.getEndPosition(), newTextStyle.getFlags());
                            newTextStyle.setContinue(!filterTextStyle.isContinue());
                            updateStyleList.add(newTextStyle);
                        } else {
                            // Touching color or size that is not overwritable: the match keeps its
                            // range but stops growing at its end. Text typed there goes to the new
                            // range set over the selection instead.
                            filterTextStyle.setContinue(false);

                            XTextStyle newTextStyle = textStyle.clone();
                            newTextStyle.setStartPosition(selectionStart);
                            newTextStyle.setEndPosition(selectionEnd);

                            spannable.setSpan(newTextStyle.getCharacterStyle(), newTextStyle.getStartPosition(), newTextStyle.getEndPosition(), newTextStyle.getFlags());
                            updateStyleList.add(newTextStyle);
                        }
                    } else if (selectionStart == filterTextStyle.getStartPosition() && (selectionEnd < filterTextStyle.getEndPosition())) { //클레식한 케이스
                        //중간에 끼워넣기 작업
                        spannable.removeSpan(filterTextStyle.getCharacterStyle());
                        // The selection starts at the match's start and ends inside it, for
                        // example match [2,9] with selection [2,5]. The match is removed. It is
                        // then either replaced by textStyle over [2,9] when overwritable, or cut
                        // back to its tail [5,9], with the new value over [2,5] for color and
                        // size.
                        mTextStyles.remove(filterTextStyle);

                        if (filterTextStyle.isOverwritable(textStyle)) {
                            int minStylePosition = Math.min(filterTextStyle.getStartPosition(), selectionStart);
                            int maxStylePosition = Math.max(filterTextStyle.getEndPosition(), selectionEnd);

                            XTextStyle newTextStyle = textStyle.clone();
                            newTextStyle.setStartPosition(minStylePosition);
                            newTextStyle.setEndPosition(maxStylePosition);

                            spannable.setSpan(newTextStyle.getCharacterStyle(), newTextStyle.getStartPosition(), newTextStyle.getEndPosition(), newTextStyle.getFlags());
                            updateStyleList.add(newTextStyle);
                        } else {
                            if (textStyle.getStyle() == XTextStyle.Style.FONT_COLOR || textStyle.getStyle() == XTextStyle.Style.FONT_SIZE) { //글씨 색상을 다를 색으로 설정할 때
                                XTextStyle newTextStyle = textStyle.clone();
                                newTextStyle.setStartPosition(selectionStart);
                                newTextStyle.setEndPosition(selectionEnd);

                                spannable.setSpan(newTextStyle.getCharacterStyle(), newTextStyle.getStartPosition(), newTextStyle.getEndPosition(), newTextStyle.getFlags());
                                updateStyleList.add(newTextStyle);
                            }

                            int endPosition = filterTextStyle.getEndPosition();
                            XTextStyle eStyle = filterTextStyle.clone();
                            eStyle.setStartPosition(selectionEnd);
                            eStyle.setEndPosition(endPosition);
                            spannable.setSpan(eStyle.getCharacterStyle(), eStyle.getStartPosition(), eStyle.getEndPosition(), eStyle.getFlags());
                            updateStyleList.add(eStyle);
                        }
                    } else if (selectionEnd == filterTextStyle.getEndPosition() && selectionStart > filterTextStyle.getStartPosition()) {
                        //중간에 끼워넣기 작업
                        spannable.removeSpan(filterTextStyle.getCharacterStyle());
                        // Mirror of the case above: the selection ends at the match's end and
                        // starts inside it, so the head [start, selectionStart] is the piece kept
                        // when the match is not overwritable.
                        mTextStyles.remove(filterTextStyle);

                        if (filterTextStyle.isOverwritable(textStyle)) {
                            int minStylePosition = Math.min(filterTextStyle.getStartPosition(), selectionStart);
                            int maxStylePosition = Math.max(filterTextStyle.getEndPosition(), selectionEnd);

                            XTextStyle newTextStyle = textStyle.clone();
                            newTextStyle.setStartPosition(minStylePosition);
                            newTextStyle.setEndPosition(maxStylePosition);

                            spannable.setSpan(newTextStyle.getCharacterStyle(), newTextStyle.getStartPosition(), newTextStyle.getEndPosition(), newTextStyle.getFlags());
                            updateStyleList.add(newTextStyle);
                        } else {
                            if (textStyle.getStyle() == XTextStyle.Style.FONT_COLOR || textStyle.getStyle() == XTextStyle.Style.FONT_SIZE) { //글씨 색상을 다를 색으로 설정할 때
                                XTextStyle newTextStyle = textStyle.clone();
                                newTextStyle.setStartPosition(selectionStart);
                                newTextStyle.setEndPosition(selectionEnd);

                                spannable.setSpan(newTextStyle.getCharacterStyle(), newTextStyle.getStartPosition(), newTextStyle.getEndPosition(), newTextStyle.getFlags());
                                updateStyleList.add(newTextStyle);
                            }

                            int startPosition = filterTextStyle.getStartPosition();
                            XTextStyle oStyle = filterTextStyle.clone();
                            oStyle.setStartPosition(startPosition);
                            oStyle.setEndPosition(selectionStart);
                            spannable.setSpan(oStyle.getCharacterStyle(), oStyle.getStartPosition(), oStyle.getEndPosition(), oStyle.getFlags());
                            updateStyleList.add(oStyle);
                        }
                    } else if (filterTextStyle.getStartPosition() < selectionStart) {
                        //아래와 조건 대응을 같이 해줘야 한다.
                        spannable.removeSpan(filterTextStyle.getCharacterStyle());
                        // Remaining partial overlap where the match starts first, for example
                        // match [2,6] with selection [4,8]. When overwritable, the two join as
                        // [2,8] under textStyle. Otherwise the head [2,4] is kept, and the rest
                        // loses the style unless it is color or size.
                        mTextStyles.remove(filterTextStyle);

                        if (filterTextStyle.isOverwritable(textStyle)) {
                            int minStylePosition = Math.min(filterTextStyle.getStartPosition(), selectionStart);
                            int maxStylePosition = Math.max(filterTextStyle.getEndPosition(), selectionEnd);

                            XTextStyle newTextStyle = textStyle.clone();
                            newTextStyle.setStartPosition(minStylePosition);
                            newTextStyle.setEndPosition(maxStylePosition);

                            spannable.setSpan(newTextStyle.getCharacterStyle(), newTextStyle.getStartPosition(), newTextStyle.getEndPosition(), newTextStyle.getFlags());
                            updateStyleList.add(newTextStyle);
                        } else {
                            if (textStyle.getStyle() == XTextStyle.Style.FONT_COLOR || textStyle.getStyle() == XTextStyle.Style.FONT_SIZE) { //글씨 색상을 다를 색으로 설정할 때
                                XTextStyle newTextStyle = textStyle.clone();
                                newTextStyle.setStartPosition(selectionStart);
                                newTextStyle.setEndPosition(selectionEnd);

                                spannable.setSpan(newTextStyle.getCharacterStyle(), newTextStyle.getStartPosition(), newTextStyle.getEndPosition(), newTextStyle.getFlags());
                                updateStyleList.add(newTextStyle);
                            }

                            int startPosition = filterTextStyle.getStartPosition();
                            XTextStyle oStyle = filterTextStyle.clone();
                            oStyle.setStartPosition(startPosition);
                            oStyle.setEndPosition(selectionStart);
                            spannable.setSpan(oStyle.getCharacterStyle(), oStyle.getStartPosition(), oStyle.getEndPosition(), oStyle.getFlags());
                            updateStyleList.add(oStyle);
                        }

                    } else if (selectionStart < filterTextStyle.getStartPosition()) {

                        spannable.removeSpan(filterTextStyle.getCharacterStyle());
                        // Partial overlap from the other side, for example match [6,10] with
                        // selection [4,8]. When overwritable, the two join as [4,10]. Otherwise
                        // the tail [8,10] is kept, and the new value covers [4,8] only for color
                        // and size.
                        mTextStyles.remove(filterTextStyle);

                        if (filterTextStyle.isOverwritable(textStyle)) {
                            int minStylePosition = Math.min(filterTextStyle.getStartPosition(), selectionStart);
                            int maxStylePosition = Math.max(filterTextStyle.getEndPosition(), selectionEnd);

                            XTextStyle newTextStyle = textStyle.clone();
                            newTextStyle.setStartPosition(minStylePosition);
                            newTextStyle.setEndPosition(maxStylePosition);

                            spannable.setSpan(newTextStyle.getCharacterStyle(), newTextStyle.getStartPosition(), newTextStyle.getEndPosition(), newTextStyle.getFlags());
                            updateStyleList.add(newTextStyle);
                        } else {
                            if (textStyle.getStyle() == XTextStyle.Style.FONT_COLOR || textStyle.getStyle() == XTextStyle.Style.FONT_SIZE) { //글씨 색상을 다를 색으로 설정할 때
                                XTextStyle newTextStyle = textStyle.clone();
                                newTextStyle.setStartPosition(selectionStart);
                                newTextStyle.setEndPosition(selectionEnd);

                                spannable.setSpan(newTextStyle.getCharacterStyle(), newTextStyle.getStartPosition(), newTextStyle.getEndPosition(), newTextStyle.getFlags());
                                updateStyleList.add(newTextStyle);
                            }

                            int endPosition = filterTextStyle.getEndPosition();
                            XTextStyle eStyle = filterTextStyle.clone();
                            eStyle.setStartPosition(selectionEnd);
                            eStyle.setEndPosition(endPosition);

                            //empty처리
                            spannable.setSpan(eStyle.getCharacterStyle(), eStyle.getStartPosition(), eStyle.getEndPosition(), eStyle.getFlags());
                            updateStyleList.add(eStyle);
                        }
                    }
                }
            } else if (filterStyleList.size() >= 2) {
                // Two or more matches are handled one by one. A match inside the selection is
                // removed. One starting before the selection keeps [start, selectionStart]. Any
                // other keeps [selectionEnd, end]. When isOverwritable is true, the match's own
                // clone, not textStyle, is stretched over the match joined with the selection, so
                // the match's value is kept.
                for (XTextStyle filterTextStyle : filterStyleList) {
                    if (filterTextStyle.getStartPosition() >= selectionStart && filterTextStyle.getEndPosition() <= selectionEnd) {
                        spannable.removeSpan(filterTextStyle.getCharacterStyle());
                        mTextStyles.remove(filterTextStyle);

                    } else if (filterTextStyle.getStartPosition() < selectionStart) {
                        if (filterTextStyle.isOverwritable(textStyle)) { //겹치는 두개의 스타일이 겹치는 범위가 동일한 계열의 스타일이면 허용된다.
                            spannable.removeSpan(filterTextStyle.getCharacterStyle());
                            mTextStyles.remove(filterTextStyle);

                            // Cloning the match carries its color, size and flags over to the
                            // widened range.
                            XTextStyle newTextStyle = filterTextStyle.clone();
                            int minStylePosition = Math.min(selectionStart, filterTextStyle.getStartPosition());
                            int maxStylePosition = Math.max(selectionEnd, filterTextStyle.getEndPosition());

                            newTextStyle.setStartPosition(minStylePosition);
                            newTextStyle.setEndPosition(maxStylePosition);

                            spannable.setSpan(newTextStyle.getCharacterStyle(), newTextStyle.getStartPosition(), newTextStyle.getEndPosition(), newTextStyle.getFlags());
                            updateStyleList.add(newTextStyle);
                        } else {
                            spannable.removeSpan(filterTextStyle.getCharacterStyle());
                            mTextStyles.remove(filterTextStyle);

                            // The match is trimmed so that it ends where the selection begins.
                            int startPosition = filterTextStyle.getStartPosition();
                            int endPosition = selectionStart;

                            XTextStyle newTextStyle = filterTextStyle.clone();

                            //empty처리
                            newTextStyle.setStartPosition(startPosition);
                            newTextStyle.setEndPosition(endPosition);

                            spannable.setSpan(newTextStyle.getCharacterStyle(), newTextStyle.getStartPosition(), newTextStyle.getEndPosition(), newTextStyle.getFlags());
                            updateStyleList.add(newTextStyle);
                        }
                    } else {
                        if (filterTextStyle.isOverwritable(textStyle)) {
                            spannable.removeSpan(filterTextStyle.getCharacterStyle());
                            mTextStyles.remove(filterTextStyle);

                            XTextStyle newTextStyle = filterTextStyle.clone();
                            int minStylePosition = Math.min(selectionStart, filterTextStyle.getStartPosition());
                            int maxStylePosition = Math.max(selectionEnd, filterTextStyle.getEndPosition());

                            newTextStyle.setStartPosition(minStylePosition);
                            newTextStyle.setEndPosition(maxStylePosition);

                            spannable.setSpan(newTextStyle.getCharacterStyle(), newTextStyle.getStartPosition(), newTextStyle.getEndPosition(), newTextStyle.getFlags());
                            updateStyleList.add(newTextStyle);
                        } else {

                            spannable.removeSpan(filterTextStyle.getCharacterStyle());
                            mTextStyles.remove(filterTextStyle);

                            // The match is trimmed so that it begins where the selection ends.
                            int startPosition = selectionEnd;
                            int endPosition = filterTextStyle.getEndPosition();

                            XTextStyle newTextStyle = filterTextStyle.clone();

                            //empty처리
                            newTextStyle.setStartPosition(startPosition);
                            newTextStyle.setEndPosition(endPosition);

                            spannable.setSpan(newTextStyle.getCharacterStyle(), newTextStyle.getStartPosition(), newTextStyle.getEndPosition(), newTextStyle.getFlags());
                            updateStyleList.add(newTextStyle);
                        }
                    }
                }
            }

            //만일 delete작업이 끝난 상태에서 완전히 스타일이 없는 부분에 대해서 앞으로 빈 txt에 대한 스타일을 적용할 수 있도록 한다.
            //TODO 색상, 사이즈 등의 값은 임의로 정해주도록 하자
            if (textStyle.getStyle() == XTextStyle.Style.FONT_COLOR || textStyle.getStyle() == XTextStyle.Style.FONT_SIZE) {
                // For color and size, this makes sure the selection ends up carrying the new
                // value. Unless a range collected in this call covers the whole selection,
                // textStyle is cloned over it. With ranges [0,3] and [5,9] of another color and
                // selection [2,6], the steps above leave [0,2] and [6,9]; neither covers [2,6], so
                // a new range [2,6] is added. Only updateStyleList is checked here, not ranges
                // left untouched in mTextStyles.
                boolean insertable = false; //init
                for (XTextStyle textStyle2 : updateStyleList) {
                    if (textStyle2.getStartPosition() <= selectionStart && textStyle2.getEndPosition() >= selectionEnd) {
                        insertable = true;
                        break;
                    } else {
                        insertable = false;
                    }
                }

                if (!insertable) {
                    XTextStyle newTextStyle = textStyle.clone();
                    newTextStyle.setStartPosition(selectionStart);
                    newTextStyle.setEndPosition(selectionEnd);

                    spannable.setSpan(newTextStyle.getCharacterStyle(), newTextStyle.getStartPosition(), newTextStyle.getEndPosition(), newTextStyle.getFlags());
                    updateStyleList.add(newTextStyle);
                }
            }

            //업데이트된 스타일 리스트를 추가한다.
            mTextStyles.addAll(updateStyleList);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The list is sorted again after the additions, and also after a caught exception.
        Collections.sort(mTextStyles);

        //For Print Style
        //=================================================================================================
        System.out.println("APPLY STYLE ==================================== ");
        // Prints every range to standard output after each apply.
        for (XTextStyle style : mTextStyles) {
            System.out.println("STYLE : " + style);
        }
    }

    /**
     * Public entry point that works out and reports the style state for the current selection
     * without waiting for a selection change.
     */
    public void notiryStyle() {
        notifyStyle(getSelectionStart(), getSelectionEnd());
    }

    /**
     * 글로벌 버튼 스타일 갱신을 위한 기능을 담당하는 메소드
     *
     * @param selectionStart 현재 선택된 block의 시작 위치
     * @param selectionEnd   현재 선택된 block의 끝 위치
     **/
    private void notifyStyle(int selectionStart, int selectionEnd) {
        // Each flag starts false, and color and size start at fixed defaults that are reported
        // when no covering range supplies a value. Alignment is read from the gravity, not from
        // the ranges.
        if (mTextStyles != null) {
            boolean isBold = false;
            boolean isUnderLine = false;
            boolean isStrikeThough = false;
            boolean isItalic = false;
            int textColor = 0xff505050;

            boolean getFontSize = false;
            int fontSize = 2;

            boolean allowBold = false;
            boolean allowUnderLine = false;
            boolean allowStrikeThough = false;
            boolean allowItalic = false;
            boolean allowTextColor = false;

            // Only ranges covering the whole selection count, that is start <= selectionStart and
            // end >= selectionEnd. They are read in list order.
            for (XTextStyle textStyle : mTextStyles) {
                if (textStyle.getStartPosition() <= selectionStart && textStyle.getEndPosition() >= selectionEnd) {

                    switch (textStyle.getStyle()) {
                        case BOLD: {
                            // Bold, and by the same pattern underline, strike and italic below:
                            // the first range that switches the flag on settles it. With a caret
                            // at a range's end, the range counts only if isContinue is true,
                            // because only then would typed text join it. A caret inside or at the
                            // range's start, or a real selection, counts as on. With the caret at
                            // 5, a non-continuing bold range [2,5] leaves isBold false, but a
                            // later range [3,8] still sets it.
                            if (!allowBold) {
                                if (selectionStart == selectionEnd) {
                                    if (textStyle.getEndPosition() == selectionEnd) {
                                        isBold = textStyle.isContinue();
                                        allowBold = textStyle.isContinue();
                                    } else {
                                        isBold = true;
                                        allowBold = true;
                                    }
                                } else {
                                    isBold = true;
                                    allowBold = true;
                                }
                            }
                            break;
                        }
                        case UNDERLINE: {
                            if (!allowUnderLine) {
                                if (selectionStart == selectionEnd) {
                                    if (textStyle.getEndPosition() == selectionEnd) {
                                        isUnderLine = textStyle.isContinue();
                                        allowUnderLine = textStyle.isContinue();
                                    } else {
                                        isUnderLine = true;
                                        allowUnderLine = true;
                                    }
                                } else {
                                    isUnderLine = true;
                                    allowUnderLine = true;
                                }

                            }
                            break;
                        }
                        case STRIKE: {
                            if (!allowStrikeThough) {
                                if (selectionStart == selectionEnd) {
                                    if (textStyle.getEndPosition() == selectionEnd) {
                                        isStrikeThough = textStyle.isContinue();
                                        allowStrikeThough = textStyle.isContinue();
                                    } else {
                                        isStrikeThough = true;
                                        allowStrikeThough = true;
                                    }
                                } else {
                                    isStrikeThough = true;
                                    allowStrikeThough = true;
                                }
                            }
                            break;
                        }
                        case ITALIC: {
                            if (!allowItalic) {
                                if (selectionStart == selectionEnd) {
                                    if (textStyle.getEndPosition() == selectionEnd) {
                                        isItalic = textStyle.isContinue();
                                        allowItalic = textStyle.isContinue();
                                    } else {
                                        isItalic = true;
                                        allowItalic = true;
                                    }
                                } else {
                                    isItalic = true;
                                    allowItalic = true;
                                }
                            }
                            break;
                        }
                        case FONT_COLOR: {
                            // At a caret, color differs from the toggles. A range ending at the
                            // caret is skipped unless it continues, and a range starting at the
                            // caret is skipped as well, since the watcher moves such a range past
                            // the inserted text. Each continue statement skips to the next range.
                            // A caret strictly inside keeps looking when the range does not
                            // continue, so a later covering range can replace the color.
                            if (!allowTextColor) {
                                if (selectionStart == selectionEnd) {
                                    if (textStyle.getEndPosition() == selectionEnd) {
                                        if (!textStyle.isContinue()) {
                                            continue;
                                        }
                                        textColor = textStyle.getColor();
                                        allowTextColor = textStyle.isContinue();
                                    } else {
                                        if (selectionStart == textStyle.getStartPosition()) {
                                            continue;
                                        } else {
                                            textColor = textStyle.getColor();
                                            allowTextColor = textStyle.isContinue();
                                        }
                                    }
                                } else {
                                    textColor = textStyle.getColor();
                                    allowTextColor = true;
                                }
                            }
                            break;
                        }
                        case FONT_SIZE: {
                            // Size follows the same skipping rules as color. However, getFontSize
                            // is set as soon as any range supplies a value, whatever its
                            // isContinue flag, so the first qualifying range decides the size.
                            if (!getFontSize) {
                                if (selectionStart == selectionEnd) {
                                    if (textStyle.getEndPosition() == selectionEnd) {
                                        if (textStyle.isContinue()) {
                                            fontSize = textStyle.getFontSize();
                                        } else {
                                            continue;
                                        }
                                    } else {
                                        if (selectionStart == textStyle.getStartPosition()) {
                                            continue;
                                        } else {
                                            fontSize = textStyle.getFontSize();
                                        }
                                    }
                                } else {
                                    fontSize = textStyle.getFontSize();
                                }
                                getFontSize = true;
                            }
                        }
                    }
                }
            }

            int align = 0;
            // The horizontal bits of the gravity map to 0, 1 or 2. The relative START and END
            // flags mask down to LEFT and RIGHT, so they give 0 and 2 whatever the layout
            // direction. Any other value falls back to 0.
            switch (getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    align = 0;
                    break;
                case Gravity.CENTER_HORIZONTAL:
                    align = 1;
                    break;
                case Gravity.RIGHT:
                    align = 2;
                    break;
                default:
                    align = 0;
            }

            // The listener gets a call only if one is set. The values above are worked out on
            // every selection change either way.
            if (mOnStyleListener != null) {
                mOnStyleListener.onDetectStyle(fontSize, align, isBold, isUnderLine, isStrikeThough, isItalic, textColor);
            }
        }
    }
}
