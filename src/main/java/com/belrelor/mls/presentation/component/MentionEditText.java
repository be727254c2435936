/*
 * An EditText that lets the user type "@" mentions and keeps each chosen mention as one colored
 * block of text. Two input filters and a key listener share state with a text watcher. The filters
 * follow what is typed after "@" and report it to a ReplyHashListener. The text watcher keeps
 * track of the caret. Once the listener's side picks a name, setHashText swaps the typed query for
 * that name and colors it. Any ForegroundColorSpan in the text counts as a mention.
 * getMentionReplyString turns those spans into markup that carries the number of the member with
 * the matching nickname.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.belrelor.mls.domain.entity.HashMemberInfo;
import com.belrelor.mls.domain.entity.Mention;
import com.belrelor.mls.util.Log.LogMLS;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MentionEditText extends AppCompatEditText {
    private static final String TAG = MentionEditText.class.getSimpleName();
    /**
     * Members picked so far, kept unique by nickname; getMentionReplyString finds memNo values
     * here by matching a mention's text against nicknames.
     */
    private List<HashMemberInfo> mMemberList = new ArrayList<>();


    private ReplyHashListener listener;
    private static final String MARKUP_START = "<m memNo='%s'>";
    private static final String MARKUP_END = "</m>";

    /**
     * False when the "@" just typed follows a character that is not a space; set back to true when
     * the text is emptied or an "@" follows a space.
     */
    private boolean isMentionPossible = true;
    /**
     * True from the time an "@" is typed until initMentionSelection runs; while true, the text
     * watcher moves cursorEnd along with the caret.
     */
    private boolean isMentionAdd = false;
    /**
     * cursorStart and cursorEnd mark the query typed after "@", as [cursorStart, cursorEnd); -1
     * means no mention is being typed, and setHashText does nothing until both are set.
     */
    private int cursorStart = -1;
    private int cursorEnd = -1;


    public void setHashListener(ReplyHashListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the mention query: start when a usable "@" is typed, the current query text as
     * it grows, cancel when typing no longer forms a query, and the name of a mention removed with
     * backspace.
     */
    public interface ReplyHashListener {

        void onHashStart();

        void onHash(String filterText);

        void onHashCancel();

        void onRemovedString(String remove);
    }

    public MentionEditText(Context context) {
        super(context);
        init();
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Filters, key listener and watcher together drive all the mention tracking, so every
     * constructor has to call this.
     */
    private void init() {
        this.setFilters(metLengthInputFilter);
        this.setOnKeyListener(metKeyListener);

        this.addTextChangedListener(metTextWatcher);
    }

    /**
     * Ends the current mention query, so the text watcher stops moving cursorEnd and setHashText
     * returns at once.
     */
    public void initMentionSelection() {
        isMentionAdd = false;
        cursorStart = -1;
        cursorEnd = -1;
    }

    /**
     * Left empty so select-all does nothing, which keeps a selection from reaching across mention
     * spans.
     */
    @Override
    public void selectAll() {
    }

    /*
        EditText Cursor Position Tracking
    */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // Empty text resets the rule about the character before "@".
        if (getText().toString().length() == 0) {
            isMentionPossible = true;
        }

        // Only a collapsed caret is checked, so a range selection leaves isStandByHidden as it
        // was.
        if (selStart == selEnd) {
            if (selStart > 0) {
                //@일때 : 1 : 트리거 발생
                LogMLS.d(TAG, "TextFLAG : " + getText().toString().substring(selStart - 1, selStart));
                if ("@".equals(getText().toString().substring(selStart - 1, selStart))) {
                    if (1 < selStart) { //캐럿 전에 두 글자 이상 있다면
                        if (" ".equals(getText().toString().substring(selStart - 1, selStart))) {
                            isMentionPossible = true;
                        }
                    }
                    // Marks that the caret sits right after an "@", so the next backspace will
                    // cancel the mention query in the key listener.
                    isStandByHidden = true;
                } else isStandByHidden = false;
            }
        }
    }

    private boolean isStandByHidden = false;

    TextWatcher metTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Runs after the filters have accepted the change, so getSelectionStart() is already past
        // the new characters; cursorEnd ends up at the end of the typed query.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (isMentionAdd && cursorStart != -1) {
                cursorEnd = getSelectionStart();
            }
        }
    };

    /**
     * The first filter blocks edits inside a mention and the second tracks the "@" query. Both
     * override filter() without calling super, and returning null keeps the input as typed.
     */
    InputFilter.LengthFilter[] metLengthInputFilter = new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(1000) {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            //멘션 내에서 텍스트 변경인지 체크
            boolean isRangeInput = false;
            for (ForegroundColorSpan span : getColorSpans()) {
                int spanStart = getText().getSpanStart(span);
                // Uses end - 1 so the blocked caret range is (spanStart, spanEnd - 1]: for a span
                // [3,8), carets 4 to 7 are blocked, while 3 (before the "@") and 8 (right after
                // the name) still take input.
                int spanEnd = getText().getSpanEnd(span) - 1;

                LogMLS.d("InputBlock( end - 1 )", spanStart + ", " + spanEnd + " / " + getSelectionStart());
                if (spanStart < getSelectionStart() && spanEnd >= getSelectionStart()) {
                    isRangeInput = true;
                }
            }
            //멘션영역 수정을 불가
            if (isRangeInput) {
                // Returning "" throws away the inserted text, so typing inside a mention has no
                // effect.
                return "";
            }

            LogMLS.d("Filter_@", "isMentionPossible : " + isMentionPossible);
            return null;
        }

    }, new InputFilter.LengthFilter(1000) {
        // Tracks the mention query: an "@" starts one, and every other input rebuilds the query
        // from the text between the "@" and the caret, then reports it or cancels.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String filterText = "";
            boolean isFilter = false;

            //@추가 발생
            if ("@".equals(source.toString())) {
                // With the caret at position 0 or 1, isMentionPossible is left as it was.
                if (1 < dstart) { //캐럿 전에 두 글자 이상 있다면
                    String preChar = "" + getText().toString().charAt(dstart - 1); //캐럿전 문자
                    if (!" ".equals(preChar)) { //스페이스가 아니면
                        LogMLS.d("MentionBlock", "preChar : " + preChar);
                        isMentionPossible = false;
                    } else { //스페이스임
                        isMentionPossible = true;
                    }
                }

                isMentionAdd = true;
                // dend + 1 is the index just after the inserted "@" when nothing is selected
                // (dstart == dend). For example, typing "@" at 3 gives cursorStart 4.
                cursorStart = (dend + 1);
                LogMLS.d("Filter_old", "isMentionPossible : " + isMentionPossible);

                //멘션추가
                if (isMentionPossible) {
                    if (listener != null) listener.onHashStart();
                } else {
                    if (listener != null) listener.onHashCancel();
                }

                // The "@" itself is always accepted; only the listener hears whether a query
                // started.
                return null;
            }
            LogMLS.d("Filter_old", "isMentionAdd && isMentionPossible : " + (isMentionAdd && isMentionPossible));

            LogMLS.d(TAG, "start : " + start + " end : " + end +
                    " dstart : " + dstart + " dend : " + dend +
                    " selection : " + getSelectionStart());

            // The backward search starts here and only positions before dstart are tested. The
            // text from that position to the caret, plus the last typed character, must contain
            // the marker.
            int textLength = (dend + end);
            //index : @위치 (범위를 설정해야됨. 안그러면 빠짐)
            for (int index = textLength - 1; index >= 0; index--) {
                if (index < dstart) {
                    try {

                        // When the "@" is past position 1, the marker is " @", so the query must
                        // follow a space. With text "hi @ab" (cursorStart 4), typing "c" at 6 is
                        // first matched at index 2, giving " @abc".
                        String filter = "@";
                        if (1 < cursorStart) {
                            filter = " " + filter;
                        }

                        //@이 감지되면 입력하고자 하는 글자+(배열첫 글자~ 현재 입력 직전 글자)
                        String filterTemp = "" + getText().toString().substring(index, dstart)
                                + source.subSequence((source.length() > 0) ? source.length() - 1 : source.length(), source.length());

                        if (filterTemp.contains(filter)) {
                            isFilter = true;

                            // Input longer than one character, such as a batch from the keyboard,
                            // becomes the whole query. Otherwise index + 2 skips " @" and index +
                            // 1 skips a bare "@". In the example above that gives substring(4,6) +
                            // "c" = "abc".
                            if (1 < source.length()) {
                                filterText = source.toString();
                            } else if (1 < cursorStart) {
                                filterText = getText().toString().substring(index + 2, dstart) +
                                        source.subSequence((source.length() > 0) ? source.length() - 1 : source.length(), source.length());
                            } else {
                                filterText = getText().toString().substring(index + 1, dstart) +
                                        source.subSequence((source.length() > 0) ? source.length() - 1 : source.length(), source.length());
                            }

                            isFilter = true;
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }

                }
            }

            // A query is reported only while a mention is open, allowed, and its marker was found;
            // any other input cancels.
            if (listener != null) {
                if (isMentionAdd && isMentionPossible && isFilter) {
                    listener.onHash(filterText);
                } else {
                    listener.onHashCancel();
                }
            }

            return null;
        }
    }};

    //키이벤트
    View.OnKeyListener metKeyListener = new View.OnKeyListener() {
        // Backspace with the caret inside a mention or just after it, in (spanStart, spanEnd],
        // deletes the whole mention, drops its member and tells the listener.
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            boolean isFilterDelete = false;
            //키다운 아이벤트
            if (event.getAction() == KeyEvent.ACTION_DOWN) {

                String removeString = "";

                int deleteStart = -1;
                int deleteEnd = -1;

                // Each span is checked, and the last one holding the caret gives the delete range.
                for (ForegroundColorSpan span : getColorSpans()) {
                    int spanStart = getText().getSpanStart(span);
                    int spanEnd = getText().getSpanEnd(span);

                    // removeString is the span text minus its first character, which is the name
                    // without the "@".
                    removeString = getText().toString().substring(spanStart + 1, spanEnd); //remove string
                    LogMLS.d(TAG, "Mention 삭제 전 : " + spanStart + ", " + spanEnd + " / " + getSelectionStart());

                    //멘션색상 끝글자에서 백스페이스 눌렀을 시 백스페이스 막기
                    if (spanStart < getSelectionStart() && spanEnd >= getSelectionStart()) {
                        isFilterDelete = true;
                        deleteStart = spanStart;
                        deleteEnd = spanEnd;
                    }
                }

                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    LogMLS.d(TAG, "KEYCODE_DEL Selection_" + getSelectionStart());

                    // Backspace right after an "@" ends the query tracking, but only while a
                    // listener is set.
                    if (isStandByHidden) { //@ string 추가 여부 확인
                        if (listener != null) {
                            initMentionSelection();
                            isStandByHidden = false;
                        }
                    }

                    //@ + string 삭제 했을 때
                    if (isFilterDelete) {
                        // Deletes the whole [spanStart, spanEnd) range so no part of a name is
                        // left behind.
                        getText().delete(deleteStart, deleteEnd);
                        removeSelectedInfo(removeString); //remove 이름이 있을 시에 remove 한다.
                        Log.d(TAG, "removed >>> " + removeString);
                        if (listener != null) listener.onRemovedString(removeString);

                        LogMLS.d(TAG, "RANGE (" + deleteStart + ", " + deleteEnd + ") DELETE");

                        for (ForegroundColorSpan span : getColorSpans()) {
                            deleteStart = getText().getSpanStart(span);
                            deleteEnd = getText().getSpanEnd(span);
                            LogMLS.d(TAG, "Mention 삭제 후 : " + deleteStart + ", " + deleteEnd + " / " + getSelectionStart());
                        }
                        // Returning true consumes the key, so the normal one-character backspace
                        // does not run as well.
                        return true;
                    }
                }
                return false;
            }
            // isFilterDelete is set only on ACTION_DOWN, so every other key action returns false
            // here.
            return isFilterDelete;

        }
    };

    /**
     * Orders mentions by start index, smallest first; getMentionReplyString depends on this order
     * to add up its offsets.
     */
    class DescendingObj implements Comparator<Mention> {

        public int compare(Mention obj, Mention anotherObj) {
            Integer startIndex = new Integer(obj.getStartIndex());
            Integer anotherStartIndex = new Integer(anotherObj.getStartIndex());
            return startIndex.compareTo(anotherStartIndex);
        }
    }

    /**
     * Every ForegroundColorSpan in the text, in whatever order getSpans returns them.
     */
    private ForegroundColorSpan[] getColorSpans() {
        ForegroundColorSpan[] foregroundSpanMentions = getText().getSpans(0, getText().length(), ForegroundColorSpan.class);
        for (ForegroundColorSpan span : foregroundSpanMentions) {
            int spanStart = getText().getSpanStart(span);
            int spanEnd = getText().getSpanEnd(span);
            LogMLS.d("SPANS", spanStart + ", " + spanEnd + " -> " + getText().toString().substring(spanStart + 1, spanEnd));
        }

        return foregroundSpanMentions;
    }

    /*
        텍스트 추가 멘션관련
    */
    public void setHashText(String string) {

        // Only a query opened by "@" with a tracked end can be replaced.
        if (cursorStart < 0 || cursorEnd < 0) return;

        try {
            //현재 텍스트
            StringBuffer focus = new StringBuffer(getText().toString());
            // Swaps the typed query [cursorStart, cursorEnd) for the name plus one space. With "hi
            // @ab", cursorStart 4, cursorEnd 6 and "alice", the result is "hi @alice ".
            focus.delete(cursorStart, cursorEnd);
            focus.insert(cursorStart, string + " ");

            int inputLength = cursorEnd - cursorStart;      //입력길이
            int clickLength = string.length();          //추가 이름 길이
            LogMLS.d(TAG, "inputLength : " + inputLength + ", clickLength : " + clickLength);

            // The old spans and the Editable holding them are captured before setText so their
            // positions can be read back in addColorMention.
            ForegroundColorSpan[] foregroundSpanMentions = getColorSpans(); //게시글 색상 넣기
            Editable spannableStringBuilder = getText();

            for (ForegroundColorSpan span : foregroundSpanMentions) {
                int spanStart = spannableStringBuilder.getSpanStart(span);
                int spanEnd = spannableStringBuilder.getSpanEnd(span);
                LogMLS.d(TAG, "index : (" + spanStart + ", " + spanEnd + ")");
            }
            //글자 추가
            setText(focus.toString());

            // The new color runs from the "@" at cursorStart - 1 to the end of the name and leaves
            // out the space. In the example that is [3,9).
            int startColor = (cursorStart - 1);
            int endColor = (cursorStart + string.length());
            LogMLS.d("addColorMention", startColor + ", " + endColor);
            // Spans after the query move by the change in length, name + space - query = 5 + 1 - 2
            // = 4 in the example.
            addColorMention(startColor, endColor, foregroundSpanMentions, spannableStringBuilder, (clickLength - inputLength) + 1);

            // Puts the caret after the added space; in the example that is 4 + 5 + 1 = 10.
            int cursorPosition = (cursorStart + string.length()) + 1;
            setSelection(cursorPosition); //커서 위치

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //선택 멘션 위치 추적 초기화
            initMentionSelection();
        }
    }

    /**
     * 색상 넣기
     */
    private void addColorMention(int start, int end, ForegroundColorSpan[] foregroundSpanMentions, Editable spannableStringBuilder, int cursorPosition) {
        //builder
        SpannableStringBuilder spannable = new SpannableStringBuilder(getText().toString());
        // Rebuilds the whole text as a new spannable so the old mention colors and the new one are
        // laid again together.
        LogMLS.d("addColorMention_length", "" + foregroundSpanMentions.length);

        //게시글 색상 넣기
        for (ForegroundColorSpan span : foregroundSpanMentions) {
            int spanStart = spannableStringBuilder.getSpanStart(span);
            int spanEnd = spannableStringBuilder.getSpanEnd(span);

            // Only spans starting at or after the replaced query shift; earlier ones keep their
            // places.
            if (spanStart >= cursorStart) {
                spanStart += cursorPosition;
                spanEnd += cursorPosition;
            }
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4852")), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //새로운 멘션
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4852")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // All mentions share one color and are SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either
        // edge is not colored.
        setText(spannable);

        ForegroundColorSpan[] _foregroundSpanMentions = getColorSpans();
        for (ForegroundColorSpan span : _foregroundSpanMentions) {
            int spanStart = spannableStringBuilder.getSpanStart(span);
            int spanEnd = spannableStringBuilder.getSpanEnd(span);
            LogMLS.d(TAG, "index : (" + spanStart + ", " + spanEnd + ")");
        }
    }


    /**
     * 멘션검색을 위한 Markup Index String 설정
     */
    public String getMentionReplyString() {
        // With no members recorded, the result is "" and no plain text is returned.
        if (mMemberList.size() == 0) return "";

        int totalOffset = 0;
        StringBuilder content = new StringBuilder(getText().toString());
        // Text that already contains the MARKUP_START string is returned unchanged.
        if (content.toString().contains(MARKUP_START)) return content.toString();

        // Mentions go from left to right, so totalOffset holds how much markup was inserted before
        // the current mention.
        for (Mention mention : getMentionFromET()) {

            int memberNo = -1;

            // The last member whose nickname equals the mention text supplies memNo. A mention
            // with no match keeps -1 and is left as plain text.
            for (HashMemberInfo info : mMemberList) {
                if (mention.getName().equals(info.getNickname())) {
                    memberNo = info.getMemNo();
                }
            }

            if (memberNo < 0) {
                LogMLS.d("MarkupText", mention.getName() + " : memNo must not be " + memberNo);
                continue;
            }

            String markUpStart = String.format(MARKUP_START, memberNo + "");
            String markUpEnd = String.format(MARKUP_END);


            LogMLS.d(TAG,
                    "getMentionReplyString() start\t"
                            + (mention.getStartIndex() + totalOffset) + "("
                            + mention.getStartIndex() + " + "
                            + totalOffset + ")");
            LogMLS.d(TAG,
                    "getMentionReplyString() end\t"
                            + (mention.getEndIndex() + totalOffset
                            + markUpStart.length()) + "("
                            + mention.getEndIndex() + " + "
                            + totalOffset + " + "
                            + markUpStart.length() + ")");

            //XML 문법에 맞춰서 markUp길이 만큼 plus
            mention.setStartIndex(mention.getStartIndex() + totalOffset);
            // The end moves by the offset plus the opening tag just inserted. For "@bob hi" with
            // memNo 7, the tag "<m memNo='7'>" is 13 characters, so the end goes from 4 to 17 and
            // the result is "<m memNo='7'>@bob</m> hi".
            mention.setEndIndex(mention.getEndIndex() + totalOffset + markUpStart.length());
            content.insert(mention.getStartIndex(), markUpStart);
            content.insert(mention.getEndIndex(), markUpEnd);
            // Adds both tags' lengths (13 + 4 = 17 in the example) so later mentions land right.
            totalOffset += markUpStart.length() + markUpEnd.length();
        }

        return content.toString();

    }

    /**
     * Skips a member whose nickname is already in the list.
     */
    public void addMenberInfo(HashMemberInfo info) {

        boolean isBooleanAdd = true;
        for (HashMemberInfo array : mMemberList) {
            if (info != null && array.getNickname().equals(info.getNickname())) {
                isBooleanAdd = false;
                break;
            }
        }

        if (mMemberList != null && isBooleanAdd) {
            mMemberList.add(info);
        }

    }

    /**
     * Removes the first member with that nickname. The break right after remove stops the loop
     * before it steps past the changed list.
     */
    public void removeSelectedInfo(String removeName) {
        int index = 0;
        for (HashMemberInfo array : mMemberList) {
            if (array.getNickname().equals(removeName)) {
                mMemberList.remove(index);
                break;
            }
            index++;
        }
    }

    public void clearMemberinfo() {
        mMemberList.clear();
    }

    /**
     * Returns the list itself, so changes made by callers affect this view's members.
     */
    public List<HashMemberInfo> getMemberInfo() {
        return mMemberList;
    }

    public List<Mention> getMentionFromET() {
        List<Mention> mentionList = new ArrayList<>();
        ForegroundColorSpan[] foregroundSpanMentions = getColorSpans();

        for (ForegroundColorSpan span : foregroundSpanMentions) {
            int spanStart = getText().getSpanStart(span);
            int spanEnd = getText().getSpanEnd(span);

            // The mention name is the span text without its first character, the "@"; start and
            // end are the span's own bounds, with the "@" included.
            mentionList.add(new Mention(spanStart, spanEnd, getText().toString().substring(spanStart + 1, spanEnd)));
            LogMLS.d("getMentionFromET()", spanStart + ", " + spanEnd + " -> " + getText().toString().substring(spanStart + 1, spanEnd));
        }

        Collections.sort(mentionList, new DescendingObj());
        return mentionList;
    }


    // 한글 체크
    public void setFilterLimit(boolean kor, int length) {

        // The Korean mode puts a single LengthFilter in place of the mention filters, which turns
        // off mention tracking. The other mode puts the mention filters back and ignores length.
        InputFilter[] FilterArray;

        if (kor) {
            FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(length);
            setFilters(FilterArray);
        } else setFilters(metLengthInputFilter);

    }
}
