/*
 * Builds styled text for TextViews and pulls mention data out of message markup, where a mentioned
 * member is wrapped as an opening tag carrying memNo in single quotes, then the visible name, then
 * a closing tag. The three parsers scan character by character and cut tags containing the letter
 * m out of a working copy of the string. They read positions from that shortened copy, so any
 * index they record refers to the text with tags removed. parseMarkUp feeds its Mention ranges to
 * getColoredReply for coloring, while the input filter and setSpannableStringText stand alone.
 */
package com.belrelor.mls.util;

import android.graphics.Color;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrelor.mls.domain.entity.HashMemberInfo;
import com.belrelor.mls.domain.entity.Mention;
import com.belrelor.mls.util.Log.LogMLS;

import java.util.ArrayList;
import java.util.List;

public class TextViewUtil {
    /**
     * Rejects an edit whose inserted text holds any UTF-16 surrogate, that is any character
     * outside the Basic Multilingual Plane such as most emoji; returning an empty string drops the
     * whole insertion, while null keeps the source as typed.
     */
    public static InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int index = start; index < end; index++) {
                int type = Character.getType(source.charAt(index));

                if (type == Character.SURROGATE) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Colors only the first occurrence of target in source; color is a color resource id resolved
     * through the view's context, not an ARGB value. When target is absent the TextView keeps its
     * old text and only an error is logged, and exceptions from resolving the color or setting the
     * span are swallowed.
     */
    public static void setSpannableStringText(TextView textView, int color, String source, String target) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(source);

        int idx = source.indexOf(target);
        try {
            if (idx >= 0) {
                int len = target.length();
                LogMLS.v(String.format("%s (%s) - %d. %d", source, target, idx, len));
                ForegroundColorSpan generalColor = new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), color));
                spannableString.setSpan(generalColor, idx, idx + len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(spannableString);
            } else {
                LogMLS.e(String.format("%s (%s)", source, target));
            }
        } catch (Exception e) {
        }
    }

    public static List<HashMemberInfo> getMarkupUserInfo(String content) {
        List<HashMemberInfo> mList = new ArrayList<>();

        HashMemberInfo mInfo = new HashMemberInfo();
        int startIndex = -1;

        try {
            for (int i = 0; i < content.length(); i++) {
                // m태그의 시작 인덱스
                if ("<".equals("" + content.charAt(i))) {
                    String tmp = "" + content.charAt(i);
                    // Unlike the other two parsers, this scan does not stop at a second <, so a
                    // tag here runs from < to the next >.
                    for (int j = 1; j + i < content.length(); j++) {

                        tmp += content.charAt(i + j);

                        // 태그가 종료된 경우.
                        if (">".equals("" + content.charAt(i + j))) {
                            // Any tag text containing the letter m is treated as mention markup
                            // and removed from content, so later indices are positions in the
                            // tag-free text.
                            if (tmp.contains("m")) {
                                // 제거
                                StringBuffer spb = new StringBuffer(content);
                                spb.delete(i, i + j + 1);
                                content = spb.toString();

                                // 추가.
                                if (tmp.contains("memNo")) {
                                    // Stripping the literal prefix and suffix leaves only the
                                    // number, e.g. <m memNo='7'> gives 7; a value that does not
                                    // parse throws, the outer catch ends the scan, and the members
                                    // collected so far are returned.
                                    String strNo = tmp.replaceAll("<m memNo='", "").replaceAll("'>", "");
                                    System.out.println(strNo);
                                    mInfo.setMemNo(Integer.parseInt(strNo));
                                }

                                // A slash marks the closing tag, which completes the current
                                // member and starts a fresh object; otherwise this is an opening
                                // tag and its position is remembered as the start of the name.
                                if (tmp.contains("/")) {
                                    mInfo.setNickname(content.substring(startIndex + 1, i));
                                    System.out.println(mInfo.getNickname());

                                    mList.add(mInfo);
                                    System.out.println("add " + mInfo);
                                    mInfo = new HashMemberInfo();
                                    System.out.println("new object");
                                } else {
                                    startIndex = i;
                                }
                                break;
                            }
                        } else {
                            if (tmp.contains("</m")) {
                            }
                        }

                        if (j + i >= content.length()) {
                            break;
                        }
                    }
                    ;
                }
                ;
            }
            ;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    /**
     * Collects only the memNo values of opening tags, in order of appearance, without names or
     * positions. Example: hi <m memNo='3'>a</m> <m memNo='9'>b</m> yields [3, 9]; the caller's
     * string is not changed because message is only reassigned locally.
     */
    public static List<Integer> parseMarkupToMention(String message) {
        List<Integer> mList = new ArrayList<>();

        try {
            for (int i = 0; i < message.length(); i++) {
                // m태그의 시작 인덱스
                if ("<".equals("" + message.charAt(i))) {
                    String tmp = "" + message.charAt(i);
                    for (int j = 1; j + i < message.length(); j++) {
                        // 시작태그가 다시 들어온 경우.
                        if ("<".equals("" + message.charAt(i + j))) {
                            break;
                        }

                        tmp += message.charAt(i + j);

                        // 태그가 종료된 경우.
                        if (">".equals("" + message.charAt(i + j))) {
                            if (tmp.contains("m")) {
                                // 추가.
                                if (tmp.contains("memNo")) {
                                    // A memNo that is not a valid int throws
                                    // NumberFormatException; the outer catch stops parsing and the
                                    // numbers found so far are returned.
                                    int memNo = Integer.parseInt(tmp.replaceAll("<m memNo='", "").replaceAll("'>", ""));
                                    mList.add(memNo);
                                }

                                // 제거
                                StringBuffer spb = new StringBuffer(message);
                                spb.delete(i, i + j + 1);
                                message = spb.toString();

                                if (tmp.contains("/")) {

                                } else {

                                }
                                break;
                            }
                        }

                        if (j + i >= message.length()) {
                            break;
                        }
                    }
                    ;
                }
                ;
            }
            ;
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (Integer item : mList) {

        }

        return mList;
    }

    public static SpannableStringBuilder parseMarkUp(String content) {
        List<Mention> mList = new ArrayList<>();
        int startIndex = -1;

        try {
            for (int i = 0; i < content.length(); i++) {
                // m태그의 시작 인덱스
                if ("<".equals("" + content.charAt(i))) {
                    String tmp = "" + content.charAt(i);
                    for (int j = 1; j + i < content.length(); j++) {
                        // 시작태그가 다시 들어온 경우.
                        if ("<".equals("" + content.charAt(i + j))) {
                            break;
                        }

                        tmp += content.charAt(i + j);

                        // 태그가 종료된 경우.
                        if (">".equals("" + content.charAt(i + j))) {
                            if (tmp.contains("m")) {
                                // 제거
                                StringBuffer spb = new StringBuffer(content);
                                spb.delete(i, i + j + 1);
                                content = spb.toString();

                                if (tmp.contains("/")) {
                                    // A closing tag with no opening tag before it yields a start
                                    // of -1, which getColoredReply skips.
                                    Mention mention = new Mention(startIndex, i, "");
                                    mList.add(mention);
                                } else {
                                    startIndex = i;
                                }
                                break;
                            }
                        }

                        if (j + i >= content.length()) {
                            break;
                        }
                    }
                    ;
                }
                ;
            }
            ;
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (Mention item : mList) {

        }

        return getColoredReply(mList, content);
    }

    /**
     * Applies one fixed red foreground span per mention over end-exclusive indices into
     * rawContent; any mention with a negative start or end is ignored.
     */
    public static SpannableStringBuilder getColoredReply(List<Mention> mList, String rawContent) {

        SpannableStringBuilder content = new SpannableStringBuilder(rawContent);

        for (Mention item : mList) {
            if (-1 < item.getStartIndex() && -1 < item.getEndIndex()) {
                content.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4852")), item.getStartIndex(), item.getEndIndex(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return content;

    }
}
